/*
 * Shows a glass diagram of the vehicle whose panels mirror the tint panels held by the presenter,
 * and reacts to a tap on a panel. In onCreate it takes the presenter from a parent TintFragment;
 * initData then registers the panel listener and draws the saved state through updateUI. A tap
 * marks the tapped side, passes it to the presenter, and asks the parent to refresh its list and
 * switch to its list tab. Any touch on the diagram also hides the soft keyboard.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.visual;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.diagram.GlassVehicleDiagram;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.IInfoFragment;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.List;
import java.util.Objects;

public class TintVisualFragment extends BaseFragment implements IInfoFragment, TintContract.View {


    @BindView(R.id.glassVisual)
    GlassVehicleDiagram mGlassVisualDiagram;
    /**
     * Stays null unless the parent is a TintFragment; updateUI and the tap handler both skip
     * presenter work when it is null.
     */
    @Nullable
    TintPresenter mTintPresenter;

    /**
     * Returns false so the touch still reaches the diagram's own handling after the keyboard is
     * hidden.
     */
    private View.OnTouchListener hideKeyBoard = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            KeyboardUtil.hideSoftInput(getActivity());
            return false;
        }
    };

    public static TintVisualFragment newInstance() {
        Bundle args = new Bundle();
        TintVisualFragment fragment = new TintVisualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tint_visual;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getParentFragment() instanceof TintFragment){
            mTintPresenter = ((TintFragment)getParentFragment()).getTintPresenter();
        }
    }

    @Override
    protected void initData() {
        // The side is marked and handed to the presenter before the parent refreshes its list, so
        // the refresh runs after the presenter update.
        mGlassVisualDiagram.setPanelVisualListener(side -> {
            mGlassVisualDiagram.setPanelState(side, true);
            if(mTintPresenter != null) {
                // requireNonNull throws if the fragment is detached when the tap arrives.
                mTintPresenter.updatePanelSide(Objects.requireNonNull(getActivity()), side);
            }
            Fragment fragment = getParentFragment();
            if (fragment instanceof TintFragment) {
                ((TintFragment) fragment).updateDataList();
                ((TintFragment) fragment).selectTintListTab();
            }
        });
        updateUI();
        mGlassVisualDiagram.setOnTouchListener(hideKeyBoard);
    }

    public void updateUI() {
        // Clears every panel before redrawing, so panels absent from the saved list end up reset
        // instead of keeping an old state.
        mGlassVisualDiagram.resetStateAll();
        if (mTintPresenter != null) {
            List<TintPanel> tintPanels = mTintPresenter.getTintData().getTintPanels();
            if (tintPanels != null) {
                for (TintPanel tintPanel : tintPanels) {
                    updateUI(tintPanel);
                }
            }
        }
    }

    /**
     * Applies one panel through the presenter; does nothing while the diagram is unbound or no
     * presenter is set.
     */
    public void updateUI(TintPanel panel) {
        if (mGlassVisualDiagram != null && mTintPresenter != null) {
            mTintPresenter.updateVisualPanel(mGlassVisualDiagram, panel);
        }
    }

    @Override
    public void doSave(double currentTotal) {

    }

    @Override
    public void hideLoading() {

    }
}
