/*
 * Lists checklist items in a recycler view, one plain text row per item showing only its name.
 * Each row inflates `item_caradas_package_check_list` and gets its text view filled through Butter
 * Knife field binding when the holder is built. The list and the optional listener go straight to
 * the base adapter, and this class adds no click handling of its own.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasChecklistItem;

import java.util.List;

public class CaradasPackageCheckListAdapter extends BaseRcvAdapter<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> {

    public CaradasPackageCheckListAdapter(@Nullable List<CaradasChecklistItem> listData, @Nullable IBaseRcvListener<CaradasChecklistItem> listener) {
        super(listData, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caradas_package_check_list, parent, false);
        return new CheckListViewHolder(v);
    }

    /**
     * The holder must not be private, because the generated binding class writes `contentText`
     * directly.
     */
    class CheckListViewHolder extends BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> {

        @BindView(R.id.text_item_caradas_package_check_list_content)
        TextView contentText;

        public CheckListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding happens once per holder, so `contentText` is set before any `onBindData`
            // call reuses it for another item.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(CaradasChecklistItem data) {
            // Every bind overwrites the text, so a recycled row never keeps the previous item's
            // name.
            contentText.setText(data.getName());
        }
    }
}
