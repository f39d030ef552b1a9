/*
 * Full-screen dialog that lists selectable items under a title and has a close button. It is set
 * up through Builder, which copies the title, list, listener, current selection and custom flag
 * into the fragment's fields. onViewCreated passes those fields into a SelectionAdapter and makes
 * this fragment the adapter's item listener. Tapping an item dismisses the dialog and forwards the
 * item to the dialog listener with an empty string as the second argument. The settings exist only
 * in fields, so an instance that the framework recreates closes itself.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.List;

public class SelectionDialogFragment extends DaggerAppCompatDialogFragment
    implements OnSelectionItemListener<ISelectionItemProperties> {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rv_content) RecyclerView rvContent;

    private String mTitle;
    private OnSelectionDialogListener<ISelectionItemProperties> mListener;
    private List<ISelectionItemProperties> mListData;
    private boolean mEnableCustom;
    private ISelectionItemProperties mItemSelected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the full-screen theme to
        // apply to the dialog window.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated by the framework: Builder's list, title and listener are gone, so it closes.
            dismissAllowingStateLoss();
            return;
        }
        // Views are bound only after the recreation check, so an instance that dismisses itself
        // never touches views or a null list.
        ButterKnife.bind(this, view);

        tvTitle.setText(mTitle);

        SelectionAdapter adapter = new SelectionAdapter(mListData, this);
        rvContent.setLayoutManager(new LinearLayoutManager(view.getContext(),
            LinearLayoutManager.VERTICAL, false));

        // The selection and custom flag are given to the adapter before it is attached, so the
        // very first bind already uses them.
        adapter.setItemSelected(mItemSelected);
        adapter.setEnableCustomItem(mEnableCustom);
        rvContent.setAdapter(adapter);
    }

    private void setListData(List<ISelectionItemProperties> listData) {
        mListData = listData;
    }

    private void setListener(OnSelectionDialogListener<ISelectionItemProperties> listener) {
        mListener = listener;
    }

    private void setTitle(String title) {
        mTitle = title;
    }

    private void setEnableCustom(boolean enable) {
        mEnableCustom = enable;
    }

    private void setItemSelected(ISelectionItemProperties itemSelected) {
        mItemSelected = itemSelected;
    }

    @Override
    public void onItemClick(ISelectionItemProperties item, int pos) {
        // Dismissal is requested before the listener is told. With no listener, the tap just
        // closes the dialog.
        dismiss();
        if (mListener != null) {
            mListener.onItemSelected(item, "");
        }
    }

    @Override
    public void onAddCustomView() {

    }

    @OnClick(R.id.ib_close)
    void onClose() {
        dismiss();
    }

    /**
     * Each setter returns this builder so calls can be chained. Any setter left uncalled leaves a
     * null value, or false for the custom flag.
     */
    public static class Builder {
        private String mTitle;
        private List<ISelectionItemProperties> mListData;
        private OnSelectionDialogListener<ISelectionItemProperties> mListener;
        private boolean enableCustom = false;
        private ISelectionItemProperties mItemSelected;

        public Builder() {

        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setListData(List<ISelectionItemProperties> listData) {
            mListData = listData;
            return this;
        }

        public Builder setListener(OnSelectionDialogListener<ISelectionItemProperties> listener) {
            mListener = listener;
            return this;
        }

        public Builder setItemSelected(ISelectionItemProperties itemSelected) {
            mItemSelected = itemSelected;
            return this;
        }

        public Builder setEnableCustom(boolean enable) {
            enableCustom = enable;

            return this;
        }

        /**
         * Every call creates a new fragment. The list and listener references are passed through
         * as they are, so the dialog shares the caller's list object.
         */
        public SelectionDialogFragment build() {
            SelectionDialogFragment dialog = new SelectionDialogFragment();

            dialog.setListData(mListData);
            dialog.setListener(mListener);
            dialog.setTitle(mTitle);
            dialog.setItemSelected(mItemSelected);
            dialog.setEnableCustom(enableCustom);

            return dialog;
        }
    }
}
