/*
 * Lets the user mark one damage type for a glass repair by tapping one of six layouts, and reports
 * the choice as a lowercase name. initData compares the repair's damage type, ignoring case, with
 * the enum names and selects the matching layout. onTypeClick clears all layouts, then selects the
 * tapped one and records it in glassType. getType turns glassType into its name, or an empty
 * string when nothing is chosen. update clears both the highlighted layouts and glassType.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

import java.util.Observable;

public class GlassTypeFragment extends BaseGlassRepairDeatailFragment {

    /**
     * Each constant carries the string used as the damage type. half_moon maps to "halfmoon",
     * without the underscore.
     */
    enum GlassType {
        bullseye("bullseye"),
        combo("combo"),
        crack("crack"),
        half_moon("halfmoon"),
        star("star"),
        pit("pit");

        String name;

        GlassType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    @BindView(R.id.lay_bullseye)
    LinearLayout lay_bullseye;
    @BindView(R.id.lay_combo)
    LinearLayout lay_combo;
    @BindView(R.id.lay_crack)
    LinearLayout lay_crack;
    @BindView(R.id.lay_half_moon)
    LinearLayout lay_half_moon;
    @BindView(R.id.lay_pit)
    LinearLayout lay_pit;
    @BindView(R.id.lay_star)
    LinearLayout lay_star;

    /**
     * Raw damage type read from the repair; the current selection is held in glassType.
     */
    String type;
    private GlassType glassType;

    public static GlassTypeFragment newInstance(String panelName, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(BaseGlassRepairDeatailFragment.EXT_PANEL_NAME, panelName);
        bundle.putInt("key_position_repair", position);
        GlassTypeFragment fragment = new GlassTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getGlassRepair() != null) {
            type = getGlassRepair().getDamageType();
            // Case is ignored, so "Crack" or "CRACK" selects crack. A null or unknown value
            // matches nothing and leaves the layouts as they are.
            if (GlassType.bullseye.getName().equalsIgnoreCase(type))
                setType(GlassType.bullseye);
            else if (GlassType.combo.getName().equalsIgnoreCase(type)) setType(GlassType.combo);
            else if (GlassType.crack.getName().equalsIgnoreCase(type)) setType(GlassType.crack);
            else if (GlassType.half_moon.getName().equalsIgnoreCase(type))
                setType(GlassType.half_moon);
            else if (GlassType.star.getName().equalsIgnoreCase(type)) setType(GlassType.star);
            else if (GlassType.pit.getName().equalsIgnoreCase(type)) setType(GlassType.pit);
        }
    }

    @OnClick({R.id.lay_bullseye, R.id.lay_combo, R.id.lay_crack, R.id.lay_star, R.id.lay_pit, R.id.lay_half_moon})
    void onTypeClick(View v) {
        // Clearing first keeps at most one layout selected after a tap.
        clearSelected();
        switch (v.getId()) {
            case R.id.lay_bullseye:
                lay_bullseye.setSelected(true);
                glassType = GlassType.bullseye;
                break;
            case R.id.lay_combo:
                lay_combo.setSelected(true);
                glassType = GlassType.combo;
                break;
            case R.id.lay_crack:
                lay_crack.setSelected(true);
                glassType = GlassType.crack;
                break;
            case R.id.lay_star:
                lay_star.setSelected(true);
                glassType = GlassType.star;
                break;
            case R.id.lay_half_moon:
                lay_half_moon.setSelected(true);
                glassType = GlassType.half_moon;
                break;
            case R.id.lay_pit:
                lay_pit.setSelected(true);
                glassType = GlassType.pit;
                break;
        }
    }

    private void clearSelected() {
        lay_bullseye.setSelected(false);
        lay_combo.setSelected(false);
        lay_crack.setSelected(false);
        lay_half_moon.setSelected(false);
        lay_star.setSelected(false);
        lay_pit.setSelected(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_glass_type;
    }

    /**
     * Returns an empty string, never null, when nothing is chosen, for example right after update.
     */
    public String getType() {
        return (glassType == null) ? "" : glassType.getName();
    }

    /**
     * Records the type and marks its layout selected without clearing the others; onTypeClick does
     * its own clearing.
     */
    void setType(GlassType glassType) {
        this.glassType = glassType;
        switch (glassType) {
            case bullseye:
                lay_bullseye.setSelected(true);
                break;
            case combo:
                lay_combo.setSelected(true);
                break;
            case crack:
                lay_crack.setSelected(true);
                break;
            case star:
                lay_star.setSelected(true);
                break;
            case pit:
                lay_pit.setSelected(true);
                break;
            case half_moon:
                lay_half_moon.setSelected(true);
                break;
        }
    }

    /**
     * Resets to no selection; the damage type is not read from the repair again here.
     */
    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        clearSelected();
        glassType = null;
    }
}
