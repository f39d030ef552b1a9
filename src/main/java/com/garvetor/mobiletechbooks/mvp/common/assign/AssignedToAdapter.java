/*
 * Shows AssignUser items as rows with a name and a check box. When editable, a tap on the row or
 * the box writes the item's selected flag. Selection is stored directly on the AssignUser objects
 * in the list, so reading isSelected from that list afterwards returns the user's choices.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.AssignUser;

import java.util.List;

public class AssignedToAdapter extends BaseRcvAdapter<AssignUser, IBaseRcvListener<AssignUser>> {

    /**
     * Fixed at construction and given to every holder; it decides whether rows react to taps.
     */
    private boolean isEditable;

    public AssignedToAdapter(List<AssignUser> list, boolean isEditable, IBaseRcvListener<AssignUser> listener) {
        super(list, listener);
        this.isEditable = isEditable;
    }

    @NonNull
    @Override
    protected BaseViewHolder<AssignUser, IBaseRcvListener<AssignUser>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_work_order_assigned_to, parent, false);
        return new BodyHolder(view, isEditable);
    }

    static class BodyHolder extends BaseViewHolder<AssignUser, IBaseRcvListener<AssignUser>> {

        @BindView(R.id.tv_tech_name)
        TextView tvTechName;
        @BindView(R.id.cb_checked)
        CheckBox cbChecked;

        private boolean isEditable;

        public BodyHolder(View itemView, boolean isEditable) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.isEditable = isEditable;
        }

        @Override
        public void onBindData(AssignUser model) {
            tvTechName.setText(model.getName());
            // Detach the listener of a recycled item before restoring the state
            cbChecked.setOnCheckedChangeListener(null);
            cbChecked.setChecked(model.isSelected());
            // A row tap flips the model flag and then sets the box. setChecked fires the box
            // listener, which writes the same value again, so both paths leave model and box in
            // agreement.
            if (isEditable) {
                cbChecked.setOnCheckedChangeListener((compoundButton, b) -> {
                    model.setSelected(b);
                });
                itemView.setOnClickListener(view -> {
                    model.setSelected(!model.isSelected());
                    cbChecked.setChecked(model.isSelected());
                });
            } else {
                // In read-only mode neither the row nor the box listener writes to the model.
                cbChecked.setOnCheckedChangeListener(null);
                itemView.setOnClickListener(null);
            }
        }
    }
}
