/*
 * Base for fragments that edit one repair on a named glass panel. On initData and on each Observer
 * update, it reloads the panel's repair list from the injected PreferManager, using the panel name
 * in the arguments. getGlassRepair then picks the repair at the arguments' position from that
 * list. Subclasses call super in initData and update before reading the repair.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.model.services.glass.GlassRepair;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

public abstract class BaseGlassRepairDeatailFragment extends BaseFragment implements Observer {
    /**
     * Arguments key for the panel name, set by the subclasses' newInstance methods.
     */
    protected static String EXT_PANEL_NAME = "ext_panel_name";

    @Nullable
    private List<GlassRepair> mGlassRepairList;
    @Inject
    PreferManager mPreferManager;

    @Override
    protected void initData() {
        initRepairData();
    }

    @Nullable
    protected GlassRepair getGlassRepair() {
        Bundle bundle = getArguments();
        GlassRepair glassRepair = null;
        if (bundle != null) {
            int position = bundle.getInt("key_position_repair");
            // A position outside the list, or no list at all, gives null. Bundle.getInt returns 0
            // when the key is absent, so a missing position selects the first repair if there is
            // one.
            if (mGlassRepairList != null && position > -1 && position < mGlassRepairList.size()) {
                glassRepair = mGlassRepairList.get(position);
            }
        }
        return glassRepair;
    }

    @Override
    public void update(Observable o, Object arg) {
        initRepairData();
    }

    private void initRepairData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String panelName = bundle.getString(EXT_PANEL_NAME);
            // mPreferManager must be injected before this runs. When no panel has the name, the
            // previous list is kept rather than cleared.
            GlassPanel glassPanel = mPreferManager.getServiceGlass().getGlassPanels(panelName);
            if (glassPanel != null) {
                mGlassRepairList = glassPanel.getGlassRepairs();
            }
        }
    }
}
