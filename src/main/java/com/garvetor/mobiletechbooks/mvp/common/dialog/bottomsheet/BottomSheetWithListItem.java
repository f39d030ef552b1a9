/*
 * Abstract bottom sheet that lists selection items under a title. Subclasses give the title and
 * may swap the adapter through getAdapter. onViewCreated builds and attaches the adapter and
 * setData fills it. A tap on a row passes that row's name to the dialog listener and closes the
 * sheet.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.mvp.common.BottomSheetMenuDialog;

import java.util.List;

public abstract class BottomSheetWithListItem extends BottomSheetMenuDialog implements IBottomSheetListListener {

    @BindView(R.id.rcv_items)
    RecyclerView rcvItems;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    protected IBottomSheetDialogListener mBottomMenuListener;
    protected abstract String getDialogTitleRes();
    private BottomSheetListAdapter mBottomSheetListAdapter;
    private ISelectionItemProperties mSelectedItems;

    /**
     * Init Elements
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default adapter starts empty and routes row taps back to onItemClick. The adapter
        // exists only from here on, so setData must not run before this.
        mBottomSheetListAdapter = getAdapter();
        rcvItems.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        // Given before setAdapter so holders created on first layout see the chosen item.
        mBottomSheetListAdapter.setSelectedItems(mSelectedItems);
        rcvItems.setAdapter(mBottomSheetListAdapter);

        tvTitle.setText(getDialogTitleRes());

    }

    @Override
    public void onItemClick(ISelectionItemProperties selectionItem, int position) {
        // The listener is optional; the sheet closes either way.
        if (mBottomMenuListener != null) {
            mBottomMenuListener.onItemSelected(selectionItem.getName());
        }
        dismiss();
    }

    public void setBottomMenuListener(IBottomSheetDialogListener listener) {
        this.mBottomMenuListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_sheet_with_list;
    }

    /**
     * The rows must be selection items; callers may hold them in a list of their base type.
     */
    @SuppressWarnings("unchecked")
    protected void setData(List<? extends IBaseProperties> data) {
        // The cast through List<?> is unchecked, so an element that is not an
        // ISelectionItemProperties does not fail here but with a ClassCastException later, when it
        // is read as one.
        mBottomSheetListAdapter.setDataList((List<ISelectionItemProperties>) (List<?>) data);
    }

    protected BottomSheetListAdapter getAdapter() {
        return new BottomSheetListAdapter(null, this);
    }

}
