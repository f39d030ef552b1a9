/*
 * Shows the vehicle's paint colour from the stored vehicle info, or an empty state when there is
 * none. The fragment listens to the shared preferences and redraws through initData when the
 * "object_vehicle_info" key changes. It registers in onCreate and again in initData and
 * unregisters in onDestroyView. The colour group and the empty group are toggled so that one of
 * them is visible at a time, and the code line is hidden whenever there is no code to show.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

public class PaintCodeFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.tv_color_code)
    TextView tvColorCode;
    @BindView(R.id.tv_color_name)
    TextView tvColorName;
    @BindView(R.id.group_color)
    Group gColor;
    @BindView(R.id.group_empty)
    Group gEmpty;

    @Inject
    PreferManager preferManager;

    public static PaintCodeFragment newInstance() {
        Bundle bundle = new Bundle();
        PaintCodeFragment fragment = new PaintCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_paint_body_code;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration starts at creation, before the view exists.
        preferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        preferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
        PaintVehicleResponse.PaintColor paintColor = preferManager.getVehicleInfo().getPaintInfo();

        // A colour is shown when one exists and either its name or its simple name is non-empty.
        if(paintColor != null && (!TextUtils.isEmpty(paintColor.getName()) || !TextUtils.isEmpty(paintColor.getSimpleName()))) {
            gEmpty.setVisibility(View.GONE);
            gColor.setVisibility(View.VISIBLE);
            // A custom colour gets a black question icon; any other colour tints a gray circle
            // with its colour code.
            if (paintColor.isTypeCustom()) {
                ivColor.setImageResource(R.drawable.ic_question);
                ivColor.setColorFilter(Color.BLACK);
            } else {
                ivColor.setImageResource(R.drawable.bg_gray_circle);
                ivColor.setColorFilter(paintColor.getColorCode());
            }
            // Without a code the code line is hidden and the name is shown in capitals; with a
            // code both are shown and the name keeps its case.
            if(TextUtils.isEmpty(paintColor.getCode())) {
                tvColorCode.setVisibility(View.GONE);
                tvColorName.setAllCaps(true);
            } else {
                tvColorCode.setVisibility(View.VISIBLE);
                tvColorName.setAllCaps(false);
                tvColorCode.setText(TextUtils.isEmpty(paintColor.getCode()) ? paintColor.getHex() : paintColor.getCode());
            }
            // The full name is preferred; the simple name is used only when the name is empty.
            tvColorName.setText(TextUtils.isEmpty(paintColor.getName()) ? paintColor.getSimpleName() : paintColor.getName());
        } else {
            // The code line is hidden here too so an earlier colour's code does not stay on
            // screen.
            gEmpty.setVisibility(View.VISIBLE);
            gColor.setVisibility(View.GONE);
            tvColorCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops later preference changes from calling initData on
        // cleared views.
        preferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // key is null when the preferences are cleared
        if("object_vehicle_info".equalsIgnoreCase(key)) {
            initData();
        }
    }
}
