/*
 * Shows the vehicle's interior paint color from the stored vehicle info, toggling between a color
 * group (swatch, code, name) and an empty-state group. The fragment listens to the shared
 * preferences behind PreferManager, and when the "object_vehicle_info" key changes it reruns
 * initData to redraw from the new value. It stops listening when its view is destroyed.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

public class InteriorPaintCodeFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.group_empty)
    Group gEmpty;
    @BindView(R.id.group_color)
    Group gColor;
    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.tv_color_code)
    TextView tvColorCode;
    @BindView(R.id.tv_color_name)
    TextView tvColorName;
    @BindView(R.id.tv_color_empty)
    TextView tvColorEmpty;
    /**
     * Assigned by InteriorPaintCodeFragment_MembersInjector; onCreate dereferences it, so it has
     * to be filled in before onCreate runs.
     */
    @Inject
    PreferManager preferManager;

    public InteriorPaintCodeFragment() {
        // Required empty public constructor
    }

    public static InteriorPaintCodeFragment newInstance() {
        Bundle args = new Bundle();
        InteriorPaintCodeFragment fragment = new InteriorPaintCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets a change to the stored vehicle info reach
        // onSharedPreferenceChanged and redraw this screen.
        preferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_paint_body_code;
    }

    @Override
    protected void initData() {
        preferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
        // The color is read fresh on every call, so a rerun after a preference change picks up the
        // new value.
        PaintVehicleResponse.PaintColor data = preferManager.getVehicleInfo().getInteriorColor();
        tvColorEmpty.setText(getString(R.string.interior_empty_color_content));
        // A color counts as present only when it exists and has a name or a simple name; a color
        // with only a code falls through to the empty state.
        if (data != null && (!TextUtils.isEmpty(data.getName()) || !TextUtils.isEmpty(data.getSimpleName()))) {
            gEmpty.setVisibility(View.GONE);
            gColor.setVisibility(View.VISIBLE);
            // Custom colors show a black question icon; any other color tints a gray circle with
            // its own color code.
            if (data.isTypeCustom()) {
                ivColor.setImageResource(R.drawable.ic_question);
                ivColor.setColorFilter(Color.BLACK);
            } else {
                ivColor.setImageResource(R.drawable.bg_gray_circle);
                ivColor.setColorFilter(data.getColorCode());
            }
            // With no code the code line is hidden and the name is shown in capitals; with a code,
            // the name keeps its own case.
            if (TextUtils.isEmpty(data.getCode())) {
                tvColorCode.setVisibility(View.GONE);
                tvColorName.setAllCaps(true);
            } else {
                tvColorCode.setVisibility(View.VISIBLE);
                tvColorName.setAllCaps(false);
                tvColorCode.setText(TextUtils.isEmpty(data.getCode()) ? data.getHex() : data.getCode());
            }
            // Falls back to getSimple() when the name is empty.
            tvColorName.setText(TextUtils.isEmpty(data.getName()) ? data.getSimple() : data.getName());
        } else {
            gEmpty.setVisibility(View.VISIBLE);
            gColor.setVisibility(View.GONE);
            tvColorCode.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration above, so no change callback reaches initData after the
        // bound views are gone.
        preferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the vehicle-info key triggers a refresh, compared without regard to case.
        if (key.equalsIgnoreCase("object_vehicle_info")) {
            initData();
        }
    }
}
