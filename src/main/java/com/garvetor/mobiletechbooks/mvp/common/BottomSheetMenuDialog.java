/*
 * Gives bottom sheets one layout hook and a ButterKnife binding tied to the view's lifetime.
 * onCreateView inflates the subclass layout, onViewCreated binds fields to it, and onDestroyView
 * releases them. showDialog adds the sheet under its class simple name as tag.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the bottom sheets (photo menu, list picker, card reader status): inflates
 * getLayoutId() and binds the subclass's views before its onViewCreated goes on.
 */
public abstract class BottomSheetMenuDialog extends BottomSheetDialogFragment {
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private Unbinder mUnbinder;

    @LayoutRes
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses that override onViewCreated must call super first, or their bound views stay
        // null.
        mUnbinder = ButterKnife.bind(this, view);
    }

    /**
     * Shows the sheet unless it is already showing.
     */
    public void showDialog(FragmentManager fragmentManager) {
        // Runs queued transactions first, so a sheet added just before is counted by the check
        // below.
        fragmentManager.executePendingTransactions();
        if (getDialog() == null || !getDialog().isShowing()) {
            show(fragmentManager, getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
