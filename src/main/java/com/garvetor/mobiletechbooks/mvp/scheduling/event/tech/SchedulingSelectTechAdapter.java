/*
 * Supplies rows for the tech selection list on top of LoadMoreRcvAdapter, which takes the data
 * list and the listener for load-more and item callbacks. Each row is a checkbox whose checked
 * state mirrors the selected flag on its AssignUser, so a recycled row shows the right state when
 * it is bound again. A tap updates the model first, then the font, then tells the listener.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.base.adapter.LoadMoreRcvAdapter;
import com.garvetor.mobiletechbooks.model.AssignUser;

import java.util.List;

public class SchedulingSelectTechAdapter extends LoadMoreRcvAdapter<AssignUser, ILoadMoreListener<AssignUser>>
{
    public SchedulingSelectTechAdapter(@Nullable List<AssignUser> dataList, @Nullable ILoadMoreListener<AssignUser> loadMoreListener) {
        super(dataList, loadMoreListener);
    }

    @Override
    protected BaseViewHolder<AssignUser, ILoadMoreListener<AssignUser>> createViewHolderNonLoadMoreItem(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType)
    {
        // Inflates from the parent's context instead of the supplied inflater, without attaching,
        // so the RecyclerView can add the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduling_select_tech, parent, false);
        return new SchedulingSelectTechAdapter.SelectTechHolder(itemView);
    }

    @Override
    protected int getOtherItemType(int position) {
        // Every position that is not the load-more row reports type 1.
        return 1;
    }

    static class SelectTechHolder extends BaseViewHolder<AssignUser, ILoadMoreListener<AssignUser>>
    {
        @BindView(R.id.cb_tech)
        AppCompatCheckBox cbTech;

        public SelectTechHolder(@NonNull View view) { super(view); }

        @Override
        public void onBindData(AssignUser tech)
        {
            // State comes from the model on every bind because holders are reused.
            cbTech.setChecked(tech.isSelected());
            cbTech.setText(tech.getName());
            updateStatusText();
            // A new click listener replaces the previous one on each bind, so it always captures
            // the tech currently bound.
            cbTech.setOnClickListener(v -> {
                tech.setSelected(cbTech.isChecked());
                updateStatusText();
                if (getListener() != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION if the row is being
                    // removed when tapped.
                    getListener().onItemClick(tech, getAdapterPosition());
                }
            });
        }

        private void updateStatusText() {
            // Checked rows use the semi-bold font and unchecked rows the regular one; the font is
            // loaded from assets on every call.
            if (cbTech.isChecked()) {
                cbTech.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/SourceSansPro-SemiBold.ttf"));
            } else {
                cbTech.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/SourceSansPro-Regular.ttf"));
            }
        }
    }
}
