/*
 * Binds each package or service of a Detail to a swipe-layout row and turns row taps and
 * check-icon taps into IListAllListener calls. The adapter passes the shared swipe manager, the
 * package flag and the currency unit into every view holder it creates. Each bind registers the
 * row with that manager before filling the views. Active packages show a base, factors and total
 * breakdown; all other rows show a description and a single amount.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.RecyclerSwipeAdapter;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeItemMangerImpl;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;
import java.util.Map;

public class ListAllAdapter extends RecyclerSwipeAdapter<DetailPackageService, IListAllListener> {

    private boolean isAdminAccount;
    private boolean isPackage;
    /**
     * Currency unit passed to CommonUtil.formatAmountToString for every amount shown in a row.
     */
    private String mCurrentUnit;

    public ListAllAdapter(@Nullable List<DetailPackageService> data, @Nullable IListAllListener listener,
                          boolean isAdminAccount, boolean isPackage, String currentUnit) {
        super(data, listener);
        this.isAdminAccount = isAdminAccount;
        this.isPackage = isPackage;
        mCurrentUnit = currentUnit;
    }

    @NonNull
    @Override
    protected BaseViewHolder<DetailPackageService, IListAllListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_list_all, parent, false);
        // Every row uses the same layout; mItemManger comes from RecyclerSwipeAdapter and is
        // shared by all holders.
        return new DetailPackageListViewHolder(itemView, mItemManger, isAdminAccount, isPackage, mCurrentUnit);
    }

    @Override
    protected BaseViewHolder<DetailPackageService, IListAllListener> createViewHolderNonLoadMoreItem(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected int getOtherItemType(int position) {
        return 0;
    }

    /**
     * The swipe layout id is the same at every position, because there is only one row layout.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.item_details_list_all_swipe_layout;
    }

    static class DetailPackageListViewHolder extends BaseViewHolder<DetailPackageService, IListAllListener> {

        @BindView(R.id.actv_name)
        AppCompatTextView actvName;
        @BindView(R.id.actv_amount)
        AppCompatTextView actvAmount;
        @BindView(R.id.actv_amount_bold)
        AppCompatTextView actvAmountBold;
        @BindView(R.id.item_detail_list_base)
        AppCompatTextView tvBase;
        @BindView(R.id.item_detail_list_factors)
        AppCompatTextView tvFactor;
        @BindView(R.id.actv_description)
        AppCompatTextView actvDescription;

        @BindView(R.id.aciv_check)
        AppCompatImageView acivCheck;

        @BindView(R.id.item_detail_list_all_edit)
        View llEdit;
        @BindView(R.id.item_detail_list_all_delete)
        View llDelete;
        @BindView(R.id.item_details_list_all_swipe_layout)
        SwipeLayout swipeLayout;
        @BindView(R.id.llViewClick)
        View llViewClick;

        private SwipeItemMangerImpl mItemManger;
        private String mCurrentUnit;
        private boolean isPackage;

        DetailPackageListViewHolder(@NonNull View itemView, SwipeItemMangerImpl swipeItemManger, boolean isAdminAccount,
                                    boolean isPackage, String currentUnit) {
            super(itemView);
            mItemManger = swipeItemManger;
            mCurrentUnit = currentUnit;
            this.isPackage = isPackage;
            // Swiping is turned off for every row when the holder is created.
            swipeLayout.setSwipeEnabled(false);
        }

        @Override
        public void onBindData(DetailPackageService detailPackageService) {
            // Registers this row's view with the swipe manager under its current adapter position
            // before the views are filled.
            mItemManger.bind(itemView, getAdapterPosition());
            // A null or empty name leaves the text view unchanged.
            if (!TextUtils.isEmpty(detailPackageService.getName())) {
                actvName.setText(detailPackageService.getName());
            }
            acivCheck.setVisibility(detailPackageService.isActive() ? View.VISIBLE : View.GONE);
            // The breakdown layout is used only for an active package. For example, an active
            // package shows its base price, summed factors and a bold total, while an inactive
            // package or any service shows the description and the plain amount.
            if (detailPackageService.isActive() && isPackage) {
                tvBase.setVisibility(View.VISIBLE);
                actvAmountBold.setVisibility(View.VISIBLE);
                actvDescription.setVisibility(View.GONE);
                actvAmount.setVisibility(View.GONE);
                tvBase.setText(getContext().getString(R.string.base_value,
                        CommonUtil.formatAmountToString(detailPackageService.getBasePrice(), mCurrentUnit)));
                tvFactor.setVisibility(View.VISIBLE);
                // The factor is cast to a map of names to values, and getFactorsValue reduces it
                // to one number; a null map leaves the factor text as it was.
                Map<String, Double> factorMap = (Map<String, Double>) detailPackageService.getFactor();
                if (factorMap != null) {
                    double factors = CommonUtil.getFactorsValue(factorMap);
                    tvFactor.setText(getContext().getString(R.string.factors_value,
                            CommonUtil.formatAmountToString(factors, mCurrentUnit)));
                }
                actvAmountBold.setText(getContext().getString(R.string.total_value_select,
                        CommonUtil.formatAmountToString(detailPackageService.getAmount(), mCurrentUnit)));
            } else {
                tvFactor.setVisibility(View.GONE);
                tvBase.setVisibility(View.GONE);
                actvAmountBold.setVisibility(View.GONE);
                actvAmount.setVisibility(View.VISIBLE);
                actvDescription.setVisibility(View.VISIBLE);
                actvDescription.setText(detailPackageService.getDescription());
                actvAmount.setText(CommonUtil.formatAmountToString(detailPackageService.getAmount(), mCurrentUnit));
            }
            acivCheck.setVisibility(detailPackageService.isActive() ? View.VISIBLE : View.GONE);
            // Listeners are set again on each bind. Reading getAdapterPosition inside the lambda
            // gives the row's position at click time rather than at bind time.
            llViewClick.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onItemClick(detailPackageService, getAdapterPosition());
                }
            });
            // The check icon is visible only on active items, so this runs from an active row. The
            // item is flipped to inactive in place before the listener redraws the row and reports
            // the change.
            acivCheck.setOnClickListener(view -> {
                if (getListener() != null) {
                    detailPackageService.setActive(false);
                    getListener().deActivePackageService(detailPackageService, getAdapterPosition());
                }
            });
        }
    }
}
