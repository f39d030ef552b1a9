/*
 * Shows a list of CaradasService items as fixed-width rows, all built from one layout. The holder
 * kind is picked once for the whole adapter from the DetailType given at construction, not per
 * row. Each bind sets the check state, the name and the amount, which is formatted with the
 * adapter's currency. It also gives the first row no start margin and every other row small_12dp.
 * A tap on the row reports onItemClick. A tap on the radio button flips the model's active flag
 * and then reports deActivePackageService, so the listener gets the item already in its new state.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class CaradasPackageServiceAdapter extends BaseRcvAdapter<CaradasService, ICaradasPackageServiceListener> {

    /**
     * Currency code passed to CommonUtil.formatAmountToString for every row's amount.
     */
    private String mCurrency;
    /**
     * Row width in pixels forced onto every row; 0 keeps the width the layout declares.
     */
    private int itemWidth;
    /**
     * Fixes the holder kind for every row; the viewType argument is ignored.
     */
    private DetailPackageService.DetailType type;

    public CaradasPackageServiceAdapter(@Nullable List<CaradasService> dataSet,
                                 @Nullable ICaradasPackageServiceListener listener, DetailPackageService.DetailType type,
                                 String currency,int itemWidth) {
        super(dataSet, listener);
        this.type = type;
        this.mCurrency = currency;
        this.itemWidth = itemWidth;
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasService, ICaradasPackageServiceListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the root view layout params from
        // the RecyclerView. That is why the holder constructors can read and resize them without
        // getting null.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caradas_main_package_service, parent, false);
        // Any type other than TYPE_PACKAGE, including null, yields a service holder.
        if(type == DetailPackageService.DetailType.TYPE_PACKAGE){
            return new CaradasPackageViewHolder(view,itemWidth);
        }

        return new CaradasServiceViewHolder(view);
    }

    public class CaradasServiceViewHolder extends BaseViewHolder<CaradasService, ICaradasPackageServiceListener> {
        @BindView(R.id.text_item_caradas_item_title)
        AppCompatTextView actvServiceName;
        @BindView(R.id.inactive_amount_tv)
        AppCompatTextView actvServiceAmount;
        @BindView(R.id.radio_item_caradas_item_check)
        RadioButton acivServiceCheck;
        @BindView(R.id.text_item_caradas_item_description)
        AppCompatTextView actvPackageDescription;

        /**
         * Reads the adapter's itemWidth directly, unlike the package holder, which receives it as
         * an argument.
         */
        CaradasServiceViewHolder(@NonNull View itemView) {
            super(itemView);

            if(itemWidth != 0) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = CaradasPackageServiceAdapter.this.itemWidth;
                itemView.setLayoutParams(layoutParams);
            }

        }

        @Override
        public void onBindData(CaradasService caradasService) {
            // The margin is recomputed on every bind because recycled rows move between positions.
            // For example, position 0 gets a start margin of 0 and position 3 gets small_12dp in
            // pixels. The instanceof check guards the cast.
            if (itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if (getAdapterPosition() == 0) {
                    layoutParams.setMarginStart(0);
                } else {
                    layoutParams.setMarginStart(getContext().getResources().
                            getDimensionPixelOffset(R.dimen.small_12dp));
                }
            }

            // This sets the check state before the listeners are attached. It is an
            // OnClickListener, not a checked-change listener, so calling setChecked does not
            // trigger the callback.
            acivServiceCheck.setChecked(caradasService.isActive());

            // Service rows never show a description.
            actvPackageDescription.setVisibility(View.GONE);

            // A null or empty name leaves whatever text the reused view last showed.
            if (!TextUtils.isEmpty(caradasService.getName())) {
                actvServiceName.setText(caradasService.getName());
            }

            actvServiceAmount.setText(CommonUtil.formatAmountToString(caradasService.getAmount(), mCurrency));

            // The listener is set again on each bind so that it captures the current item. The
            // position is read at click time, so it reflects moves made after binding.
            itemView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onItemClick(caradasService, getAdapterPosition());
                }
            });

            acivServiceCheck.setOnClickListener(v -> {
                if (getListener() != null) {
                    // The model is changed only when a listener exists. The toggle happens before
                    // the callback, so the listener sees the new active state.
                    caradasService.setActive(!caradasService.isActive());
                    getListener().deActivePackageService(caradasService, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Package row: it adds a checklist status and sets the amount and description through
     * initUnActiveItem.
     */
    public class CaradasPackageViewHolder extends BaseViewHolder<CaradasService, ICaradasPackageServiceListener> {
        @BindView(R.id.text_item_caradas_item_title)
        AppCompatTextView actvPackageName;
        @BindView(R.id.inactive_amount_tv)
        AppCompatTextView actvPackageAmount;
        @BindView(R.id.text_item_caradas_item_description)
        AppCompatTextView actvPackageDescription;
        @BindView(R.id.radio_item_caradas_item_check)
        RadioButton acivPackageCheck;
        @BindView(R.id.text_item_caradas_item_total)
        AppCompatTextView actvAmountBold;
        @BindView(R.id.tv_state_checklist)
        AutofitTextView tvStateCheckList;
        @BindView(R.id.tv_state_incomplete_checklist)
        TextView tvStateIncompleteChecklist;

        CaradasPackageViewHolder(@NonNull View itemView,int itemWidth) {
            super(itemView);
            // 0 means no override and the width from the layout is kept.
            if(itemWidth != 0) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = itemWidth;
                itemView.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void onBindData(CaradasService caradasPackage) {
            acivPackageCheck.setChecked(caradasPackage.isActive());

            // Status text appears only for an active package whose checklist is present and has
            // items. getItems() is expected never to be null here.
            if (caradasPackage.isActive() && caradasPackage.getChecklist() != null &&!caradasPackage.getChecklist().getItems().isEmpty()) {

                // A complete checklist shows the black label and hides the blue prompt; an
                // incomplete one does the reverse.
                if(caradasPackage.isCompleteCheckList()){
                    tvStateCheckList.setText(R.string.caradas_checklist_complete);
                    tvStateCheckList.setTextColor(getContext().getColor(R.color.black));
                    tvStateCheckList.setVisibility(View.VISIBLE);
                    tvStateIncompleteChecklist.setVisibility(View.GONE);
                }else{
                    tvStateIncompleteChecklist.setText(R.string.caradas_need_to_complete_checklist);
                    tvStateIncompleteChecklist.setTextColor(getContext().getColor(R.color.base_blue));
                    tvStateCheckList.setVisibility(View.GONE);
                    tvStateIncompleteChecklist.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE keeps the space of the complete-status label, so inactive or
                // checklist-free rows keep the same height, while the prompt is removed from
                // layout entirely.
                tvStateCheckList.setVisibility(View.INVISIBLE);
                tvStateIncompleteChecklist.setVisibility(View.GONE);
            }

            if (itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                if (getAdapterPosition() == 0) {
                    layoutParams.setMarginStart(0);
                } else {
                    layoutParams.setMarginStart(getContext().getResources().
                            getDimensionPixelOffset(R.dimen.small_12dp));
                }
            }
            if (!TextUtils.isEmpty(caradasPackage.getName())) {
                actvPackageName.setText(caradasPackage.getName());
            }

            // Runs on every bind, whatever the active state.
            initUnActiveItem(caradasPackage);

            itemView.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onItemClick(caradasPackage, getAdapterPosition());
                }
            });
            acivPackageCheck.setOnClickListener(v -> {
                if (getListener() != null) {
                    // As in the service row, the flag is flipped in the model before the listener
                    // hears about it.
                    caradasPackage.setActive(!caradasPackage.isActive());
                    getListener().deActivePackageService(caradasPackage, getAdapterPosition());
                }
            });


        }

        /**
         * Hides the bold total and shows the plain amount and the description. A null or empty
         * description keeps the view's previous text.
         */
        private void initUnActiveItem(CaradasService caradasPackage) {
            actvAmountBold.setVisibility(View.GONE);
            actvPackageAmount.setVisibility(View.VISIBLE);

            actvPackageDescription.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(caradasPackage.getDescription())) {
                actvPackageDescription.setText(caradasPackage.getDescription());
            }

            actvPackageAmount.setText(CommonUtil.formatAmountToString(caradasPackage.getAmount(), mCurrency));
        }
    }
}
