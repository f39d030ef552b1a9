/*
 * Shows scheduling services as selectable grid cells. Each cell has an upper-cased name, an icon,
 * and a check mark that is visible only while its item is selected. A tap flips the selected flag
 * directly on the model object at that position and then tells the optional listener. It then asks
 * for that one cell to be redrawn, so onBindData reads the new flag. Selection is held in the
 * model objects themselves, not in the adapter.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.scheduling.service.SchedulingServiceModel;

import java.util.List;
import java.util.Locale;

public class SchedulingServicesAdapter extends BaseRcvAdapter<SchedulingServiceModel, IBaseRcvListener<SchedulingServiceModel>> {

    public SchedulingServicesAdapter(@Nullable List<SchedulingServiceModel> list,
                                     @Nullable IBaseRcvListener<SchedulingServiceModel> listener) {
        super(list, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<SchedulingServiceModel, IBaseRcvListener<SchedulingServiceModel>> createViewHolderInstance(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the cell itself, and passing the
        // parent still lets the layout's size parameters apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scheduling_services, viewGroup, false);

        return new SchedulingViewHolder(itemView);
    }

    class SchedulingViewHolder extends BaseViewHolder<SchedulingServiceModel, IBaseRcvListener<SchedulingServiceModel>> {

        @BindView(R.id.text_item_scheduling_services_name)
        TextView nameText;
        @BindView(R.id.image_item_scheduling_services_icon)
        ImageView imvService;
        @BindView(R.id.image_item_scheduling_services_checked)
        ImageView checkedImage;


        public SchedulingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding once per holder fills the three annotated view fields before onBindData can
            // use them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {
                // get position
                int pos = getAdapterPosition();
                // holder is no longer bound to an item
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // retrieve schedulingServiceModel
                SchedulingServiceModel schedulingServiceModel = getDataList().get(pos);
                // Toggle isSelected
                schedulingServiceModel.setSelected(!schedulingServiceModel.isSelected());

                // notify to listener
                if (getListener() != null) {
                    // The model is already toggled here, so the listener receives the new selected
                    // value along with the tapped position.
                    getListener().onItemClick(schedulingServiceModel, pos);
                }

                // Update changed item
                if (pos != RecyclerView.NO_POSITION) {
                    notifyItemChanged(pos);
                }
            });
        }

        @Override
        public void onBindData(SchedulingServiceModel dataObj) {
            // bind to UI
            nameText.setText(dataObj.getDisplayName().toUpperCase(Locale.getDefault()));
            // The model's getDrawable value is used as a drawable resource id and resolved against
            // the holder's context.
            imvService.setImageDrawable(ContextCompat.getDrawable(getContext(), dataObj.getDrawable()));

            // Visibility is set on every bind because holders are reused, so a recycled cell must
            // not keep the previous item's check mark.
            checkedImage.setVisibility(dataObj.isSelected() ? View.VISIBLE : View.GONE);
        }
    }
}
