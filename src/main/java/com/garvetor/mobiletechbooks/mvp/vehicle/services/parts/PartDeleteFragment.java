/*
 * Overlay for deleting parts, made of a selection top bar and a delete button. Select-all, cancel
 * and delete actions are forwarded to OnPartDeleteListener. The parts list reports its selected
 * count through INumOfSelectedPartsListener, and the bar then shows that count and switches
 * between select-all and deselect-all states.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.TopBarSelectionView;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo.OnPartDeleteListener;

public class PartDeleteFragment extends BaseFragment implements PartsFragment.INumOfSelectedPartsListener {
    /**
     * Argument key whose true value means nothing was selected when the overlay was created, which
     * disables the delete button.
     */
    private static final String EMPTY_PART = "ext_empty_part";

    @BindView(R.id.btn_delete_part)
    AppCompatButton btnDeletePart;
    @BindView(R.id.top_bar)
    NormalTopNavigationBar topBar;

    /**
     * Set through setOnPartDeleteListener; until then, every top-bar action and the delete button
     * do nothing.
     */
    @Nullable
    private OnPartDeleteListener mOnPartDeleteListener;

    public static PartDeleteFragment newInstance(boolean noPartSelected) {
        PartDeleteFragment deleteFragment = new PartDeleteFragment();
        Bundle args = new Bundle();
        args.putBoolean(EMPTY_PART, noPartSelected);
        deleteFragment.setArguments(args);
        return deleteFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parts_delete;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-clickable root does not consume taps on its own, so touches outside the controls
        // can reach the views underneath.
        view.setClickable(false);
        if (getArguments() != null) {
            // The button is enabled only here at creation; for example, newInstance(true) leaves
            // it disabled, and onNumOfSelectedPartChanged never changes it.
            btnDeletePart.setEnabled(!getArguments().getBoolean(EMPTY_PART));
        }
    }

    @Override
    protected void initData() {
        topBar.setEnableSelectionMode(true);
        topBar.getTopBarSelectionView().setOnTopBarSelectionListener(new TopBarSelectionView.OnTopBarSelectionListener() {
            @Override
            public void onSelected(boolean isSelectedAll) {
                if (mOnPartDeleteListener != null) {
                    mOnPartDeleteListener.onSelectAll(isSelectedAll);
                    // On deselect-all the shown count is reset to zero here, and nothing is reset
                    // on select-all.
                    if (!isSelectedAll) {
                        topBar.getTopBarSelectionView().setSelectedItems(0);
                    }
                }
            }

            @Override
            public void onCancelSelection() {
                if (mOnPartDeleteListener != null) {
                    mOnPartDeleteListener.onExitDeleteMode();
                }
            }
        });
    }

    @OnClick(R.id.btn_delete_part)
    public void onDeletePart() {
        if (mOnPartDeleteListener != null) {
            mOnPartDeleteListener.onPartsDelete();
        }
    }

    public void setOnPartDeleteListener(OnPartDeleteListener onPartDeleteListener) {
        this.mOnPartDeleteListener = onPartDeleteListener;
    }

    @Override
    public void onNumOfSelectedPartChanged(int numOfSelectedParts, boolean isSelectAll) {
        // The count is shown first, then the toggle is set; for example, 5 of 5 selected with
        // isSelectAll true shows 5 and offers deselect-all.
        topBar.getTopBarSelectionView().setSelectedItems(numOfSelectedParts);
        if (isSelectAll) {
            topBar.getTopBarSelectionView().returnDeselectAllState();
        } else {
            topBar.getTopBarSelectionView().returnSelectAllState();
        }
    }

    @Override
    public void onDeleted() {
        // After parts are deleted, the selection counter returns to zero.
        topBar.getTopBarSelectionView().setSelectedItems(0);
    }
}
