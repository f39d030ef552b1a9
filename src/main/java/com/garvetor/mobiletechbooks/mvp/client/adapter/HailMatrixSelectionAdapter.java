/*
 * Lists Matrix choices for selection and highlights the one whose name matches the current
 * selection. The adapter keeps the selected Matrix and copies it into each matrix row holder just
 * before the base class binds that row. The holder shows the name, marks its root frame selected
 * on a case-insensitive name match, and reports clicks to the shared listener. Rows that are
 * already bound change only when they are rebound.
 */
package com.garvetor.mobiletechbooks.mvp.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseRcvWithCustomActionAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.mvp.common.OnSelectionItemListener;

import java.util.List;

public class HailMatrixSelectionAdapter
        extends BaseRcvWithCustomActionAdapter<Matrix, OnSelectionItemListener<Matrix>> {
    private Matrix mItemSelected;

    public HailMatrixSelectionAdapter(@Nullable List<Matrix> items,
            @Nullable OnSelectionItemListener<Matrix> listener) {
        super(items, listener);
    }

    /**
     * Stores the selection without notifying, so visible rows keep their old highlight until the
     * caller refreshes the adapter.
     */
    public void setItemSelected(Matrix item) {
        mItemSelected = item;
    }

    @Override
    protected int getCustomTitleRes() {
        return R.string.custom;
    }

    @NonNull
    @Override
    protected BaseViewHolder<Matrix, OnSelectionItemListener<Matrix>> createNormalViewHolderInstance(
            @NonNull ViewGroup parent, @NonNull LayoutInflater inflater, int viewType) {
        return new HailMatrixSelectionItemViewHolder(
                inflater.inflate(R.layout.layout_selection_item, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseViewHolder<Matrix, OnSelectionItemListener<Matrix>> holder, int position) {
        // Only matrix rows get the selection; other holder types the base adapter creates pass
        // straight through to the base binding.
        if (holder instanceof HailMatrixSelectionItemViewHolder) {
            ((HailMatrixSelectionItemViewHolder) holder).setItemSelected(mItemSelected);
        }
        super.onBindViewHolder(holder, position);
    }

    static class HailMatrixSelectionItemViewHolder
            extends BaseViewHolder<Matrix, OnSelectionItemListener<Matrix>> {
        @BindView(R.id.tv_name)
        TextView     tvName;
        @BindView(R.id.flRoot)
        FrameLayout  flRoot;
        private Matrix mItemSelected;

        HailMatrixSelectionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setItemSelected(Matrix item) {
            mItemSelected = item;
        }

        @Override
        public void onBindData(Matrix item) {
            tvName.setText(item.getName());
            // Comparison ignores case, so a selection named "Ford" highlights an item named
            // "FORD"; a null selection or selection name highlights nothing.
            flRoot.setSelected(
                    (mItemSelected != null && mItemSelected.getName() != null) && mItemSelected.getName()
                            .equalsIgnoreCase(item.getName()));
            flRoot.setOnClickListener(view -> {
                if (getListener() != null) {
                    // The position is read when the click happens, not when the row was bound.
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });
        }
    }
}
