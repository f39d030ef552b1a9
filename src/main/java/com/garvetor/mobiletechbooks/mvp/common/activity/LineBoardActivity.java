/*
 * Full-screen activity that fills a vertical layout with alternating black and white stripes about
 * 5 mm tall each, and offers a seek bar that sets this window's brightness. At start it reads the
 * system brightness, stores it as a fraction, and sets the bar to match. Moving the bar overrides
 * the brightness in steps of 0.05. The close button puts back the stored value and finishes the
 * activity.
 */
package com.garvetor.mobiletechbooks.mvp.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class LineBoardActivity extends BaseActivity {
    @BindView(R.id.ln_measure) LinearLayout lnMeasure;
    @BindView(R.id.seekBar) SeekBar seekBar;

    /**
     * Fraction of full brightness read at start, from the system setting or else from the window's
     * own attribute. It is the value put back on close.
     */
    private float mScreenBrightness;

    public static void startActivity(@NonNull Context context) {
        Intent i = new Intent(context, LineBoardActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dent_measure);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {

        try {
            int currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // The system setting is on a 0–255 scale, so 128 becomes about 0.502.
            mScreenBrightness = currentBrightness / 255.0f;
        } catch (Settings.SettingNotFoundException e) {
            mScreenBrightness = getWindow().getAttributes().screenBrightness;
            e.printStackTrace();
        }

        // This uses the same 0.05-per-step scale as the listener: 0.502 × 20 = 10.04, which
        // truncates to progress 10.
        seekBar.setProgress((int) (mScreenBrightness * 20));

        // Stack alternating black and white 5 mm stripes to fill the screen height
        int screenHeight = CommonUtil.getScreenHeight(this);
        int distance = (int) CommonUtil.convertMMtoPixel(this,5);

        int lastColorMeasure = R.color.black_color;
        // Only whole stripes are added here. For example, a height of 2000 px with a distance of
        // 31 px gives 64 stripes, and the even indices are black.
        for (int i = 0; i < (screenHeight/distance); i++){
            View view = new View(this);
            int colorMeasure = R.color.white_color;

            if (i % 2 == 0) {
                colorMeasure = R.color.black_color;
            }

            view.setBackgroundColor(ContextCompat.getColor(this, colorMeasure));

            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, distance));

            lnMeasure.addView(view);

            // The last colour is remembered so that the extra stripe below continues the
            // alternation.
            lastColorMeasure = colorMeasure;

        }

        // Any leftover height gets one more stripe. With 2000 px and 31 px, 16 px are left over;
        // the stripe after index 63 (white) is black. The stripe is still a full distance tall, so
        // it runs past the screen edge.
        if (screenHeight % distance != 0){
            View view = new View(this);

            int color = R.color.black_color;
            if (lastColorMeasure == R.color.black_color) {
                color = R.color.white_color;
            }

            view.setBackgroundColor(ContextCompat.getColor(this, color));

            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, distance));

            lnMeasure.addView(view);
        }

    }

    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Progress 10 gives 0.5. This changes only this window's attributes, not the
                // system setting.
                lp.screenBrightness = progress * 0.05f;
                getWindow().setAttributes(lp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onCloseClick() {
        // The brightness saved at start is put back before finish so the override ends with the
        // screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = mScreenBrightness;
        getWindow().setAttributes(lp);
        finish();
    }
}
