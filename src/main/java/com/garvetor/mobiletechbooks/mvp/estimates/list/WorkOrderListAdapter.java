/*
 * RecyclerView adapter for work order lists. View type 0 gets a search row, and any other type
 * gets a swipeable work order row. The adapter keeps a selection-mode flag and a permission level,
 * and copies both into each WorkOrderHolder in onBindViewHolder before delegating to super.
 * onBindData fills the row's texts, package service icons and margins, wires the click, swipe and
 * gesture handlers, and greys out action buttons by permission. Row events reach the listener
 * returned by getListener; a LongClickDetector built on every bind turns long presses and
 * confirmed single taps on the swipe layout into onShowMenu and onItemClick.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.WorkOrderList;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeItemMangerImpl;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.List;

/**
 * Rows cast the item to WorkOrderList for amount, VIN and assignment data, so items bound to work
 * order rows must be WorkOrderList instances at runtime or the cast throws.
 */
public class WorkOrderListAdapter<E extends BaseESTWOIV> extends ESTWOIVListAdapter<E> {

    /**
     * Copied into every work order holder on bind, so a change shows only once the rows rebind.
     */
    private boolean mEnableSelectionMode;
    /**
     * Compared against the Permission constants both to hide the total and to disable action
     * buttons.
     */
    private int mPermission;

    public WorkOrderListAdapter(@Nullable List<E> listData, @Nullable IESTWOIVListener<E> listener) {
        super(listData, listener);
        // Bottom padding is turned on for every instance of this adapter, right after the base
        // adapter is set up.
        setEnableBottomPadding(true);
    }


    @Override
    protected BaseViewHolder<E, IESTWOIVListener<E>> createViewHolderNonLoadMoreItem(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent,
            int viewType) {
        // Only view type 0 produces the search row; every other value falls through to a work
        // order row.
        if (viewType == 0) { // work order search
            View searchView = inflater.inflate(R.layout.layout_estimate_search, parent, false);
            return new SearchHolder<>(searchView);
        }
        View workOrderView = inflater.inflate(R.layout.layout_row_item_work_order, parent, false);
        // Every work order holder receives the same mItemManger, so swipe open and close state is
        // tracked across rows rather than per holder.
        return new WorkOrderHolder<>(workOrderView, mItemManger);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<E, IESTWOIVListener<E>> holder, int position) {
        // Holder state is set before super.onBindViewHolder, so the flag and permission are
        // already in place when the row's data is bound.
        if (holder instanceof WorkOrderHolder) {
            WorkOrderHolder<E> vh = (WorkOrderHolder<E>) holder;
            vh.setEnableSelectionMode(mEnableSelectionMode);
            vh.setPermission(mPermission);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void setEnableSelectionMode(boolean enableSelectionMode, boolean needNotify) {
        mEnableSelectionMode = enableSelectionMode;
        if (needNotify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isEnableSelectionMode() {
        return mEnableSelectionMode;
    }

    @Override
    public void setPermission(int permission) {
        // Nothing is notified here, so the new level reaches rows only on their next bind.
        this.mPermission = permission;
    }

    static class WorkOrderHolder<E extends BaseESTWOIV> extends BaseViewHolder<E, IESTWOIVListener<E>> {

        @BindView(R.id.tvEstimateName)
        TextView mNameView;
        @BindView(R.id.tvEstimateTotal)
        TextView mTotalView;
        @BindView(R.id.tvEstimateInfo)
        TextView mAllInfoView;
        @BindView(R.id.tvDateCreated)
        TextView mDateCreatedView;
        @BindView(R.id.tvByUser)
        TextView mByUserView;
        @BindView(R.id.clientPackageGroup)
        LinearLayoutCompat clientPackageGroup;
        @BindView(R.id.clientPackageGroup1)
        LinearLayout clientPackageGroup1;
        @BindView(R.id.swipeItem)
        SwipeLayout mSwipeLayoutView;
        @BindView(R.id.btnEmail)
        FrameLayout mSendEmailEstView;
        @BindView(R.id.btnPrint)
        FrameLayout mPrintEstView;
        @BindView(R.id.btnDelete)
        FrameLayout mDeleteEstView;
        @BindView(R.id.llInfo)
        View mInfoView;
        @BindView(R.id.btnInvoiceWorkOrder)
        FrameLayout mInvoiceWorkOrderView;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.tvEmail)
        TextView tvEmail;
        @BindView(R.id.tvPrint)
        TextView tvPrint;
        @BindView(R.id.tv_iv_wo)
        TextView tvIVWO;
        @BindView(R.id.iv_wo_to_iv)
        AppCompatImageView ivWOIV;
        @BindView(R.id.iv_print_iv)
        AppCompatImageView ivPrint;
        @BindView(R.id.iv_email)
        AppCompatImageView ivEmail;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.text_row_item_estimate_vin_content)
        TextView mVinContentText;
        @BindView(R.id.text_row_item_estimate_stock_content)
        TextView mStockContentText;
        @BindView(R.id.check_item_work_order_selection)
        CheckBox mSelectionCheck;
        @BindDimen(R.dimen.small_10dp)
        int margin10;

        private SwipeItemMangerImpl mItemManger;
        private boolean mEnableSelectionMode;
        /**
         * Rebuilt on each bind so the touch listener always reports the item and position from the
         * latest bind.
         */
        private GestureDetector mGestureDetector;
        private int mPermission;

        WorkOrderHolder(View itemView, SwipeItemMangerImpl itemManger) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemManger = itemManger;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onBindData(E wo) {
            // The checkbox is shown only in selection mode; the checked state still follows
            // wo.isSelected() either way.
            mSelectionCheck.setVisibility(mEnableSelectionMode ? View.VISIBLE : View.GONE);
            mSelectionCheck.setChecked(wo.isSelected());
            // getAdapterPosition() is read now, so long presses and taps report the position this
            // row had at bind time.
            mGestureDetector = new GestureDetector(getContext(),
                    new LongClickDetector<>(wo, getAdapterPosition(), getListener()));
            mSwipeLayoutView.setShowMode(SwipeLayout.ShowMode.LayDown);
            // Registers this row and its position with the shared swipe manager, which keeps the
            // open or closed state across recycling.
            mItemManger.bind(itemView, getAdapterPosition());

            mNameView.setText(wo.getClient().getName());
            String currencyUnit = CommonUtil.getCurrencyUnitSymbol(getContext(), wo.getCurrency());
            // Only LIMITED_PERMISSION hides the total; every other level shows it.
            mTotalView.setVisibility(mPermission == Permission.LIMITED_PERMISSION ? View.GONE : View.VISIBLE);
            mTotalView.setText(CommonUtil.formatAmountToString(((WorkOrderList) wo).getAmount(), currencyUnit));
            mAllInfoView.setText(wo.showMakeModelCar());
            mSelectionCheck.setSelected(wo.isSelected());
            mDateCreatedView.setText(DateUtils.formatDate(wo.getDateCreated()));
            // The selected state of the date and total follows wo.isStatus(), not the item's
            // selection flag.
            mDateCreatedView.setSelected(wo.isStatus());
            mTotalView.setSelected(wo.isStatus());
            mSendEmailEstView.setOnClickListener(view -> {
                if (getListener() != null) getListener().onSendEmail(wo);
            });
            mPrintEstView.setOnClickListener(view -> {
                if (getListener() != null) getListener().onPrint(wo);
            });
            updateActionButtonsWithPermission();
            // After the listener handles the delete, this row's swipe layout is dropped from the
            // manager's shown list and every open row is closed, so no swiped menu stays open on a
            // recycled row.
            mDeleteEstView.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onDelete(wo, getAdapterPosition());
                    mItemManger.removeShownLayouts(mSwipeLayoutView);
                    mItemManger.closeAllItems();
                }
            });

            mSelectionCheck.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onItemClick(wo, getAdapterPosition());
                }
            });

            mInvoiceWorkOrderView.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onInvoiceWorkOrder(wo, getAdapterPosition());
                }
            });

            // Every touch on the swipe layout goes through this row's detector; the layout takes
            // the whole touch, so the detector sees the finger lift.
            mSwipeLayoutView.setOnTouchListener((view, e) -> mGestureDetector.onTouchEvent(e));

            getContext().getString(R.string.est_wo_iv_number_and_user_format,
                    wo.getNumber(), "by ", "");
            // An empty VIN or stock value writes an empty string, which clears text a recycled row
            // may still show from an earlier item.
            if (!TextUtils.isEmpty(((WorkOrderList) wo).getVinLastEightDigits())) {
                mVinContentText.setText(((WorkOrderList) wo).getVinLastEightDigits());
            } else {
                mVinContentText.setText("");
            }
            if (!TextUtils.isEmpty(wo.getVehicle().getStock())) {
                mStockContentText.setText(wo.getVehicle().getStock());
            } else {
                mStockContentText.setText("");
            }
            // The format gets the number, the prefix "to " and the assigned status text, and the
            // result becomes the by-user line.
            String earnedUser = getContext().getString(R.string.est_wo_iv_number_and_user_format,
                    wo.getNumber(), "to ", ((WorkOrderList) wo).getAssignedStatus(getContext()));
            // The by-user line is grey-black when checkAssignAllAmount() is true and red
            // otherwise.
            if (((WorkOrderList) wo).checkAssignAllAmount()) {
                mByUserView.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.black_opacity50));
            } else {
                mByUserView.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.red_opacity50));
            }
            // These visibilities are set back to visible on every bind.
            mInvoiceWorkOrderView.setVisibility(View.VISIBLE);
            mInfoView.setVisibility(View.VISIBLE);
            mSendEmailEstView.setVisibility(View.VISIBLE);
            mPrintEstView.setVisibility(View.VISIBLE);
            mByUserView.setText(earnedUser);

            // The bottom margin leaves room below each row; for example, with margin10 at 20px and
            // button_height at 96px, it is 20 * 3 + 96 = 156px, while the top margin is always
            // margin10.
            ViewGroup.MarginLayoutParams params =
                    (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isEnableBottomPadding()) {
                params.setMargins(0, margin10, 0,
                        margin10 * 3 + getContext().getResources().getDimensionPixelSize(R.dimen.button_height));
            } else {
                params.setMargins(0, margin10, 0, 0);
            }
            itemView.setLayoutParams(params);

            // Icons from the previous bind are removed first, because this holder may be reused
            // for another item.
            clientPackageGroup1.removeAllViews();

            if (wo instanceof WorkOrderList) {
                clientPackageGroup.setVisibility(View.VISIBLE);
                PackageClient packageClient = wo.getVehicle().getPackageClient();
                if (packageClient != null && packageClient.getServices() != null
                        && !packageClient.getServices().isEmpty()) {
                    // Services with an empty name are skipped, and an icon is added only for
                    // indexes 0 to 3, so at most four icons appear.
                    for (int index = 0; index < packageClient.getServices().size(); index++) {
                        String packageName = packageClient.getServices().get(index).getName();
                        if (!TextUtils.isEmpty(packageName)) {
                            ImageView imageView = new ImageView(itemView.getContext());
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelOffset(R.dimen.normal_24dp),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.normal_24dp));
                            lp.setMargins(getContext().getResources().getDimensionPixelOffset(R.dimen.mini),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.mini),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.mini),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.mini));
                            CommonUtil.setPackageService(packageName, imageView, packageClient.getServices().get(index).isComplete());
                            imageView.setLayoutParams(lp);
                            if (index < 4) {
                                clientPackageGroup1.addView(imageView);
                            }
                        }
                    }
                    // The count of extra services uses the full list size; for example, six
                    // services give a "more" label with value 2.
                    if (packageClient.getServices().size() > 4) {
                        int value = packageClient.getServices().size() - 4;
                        String packageNumber = getContext().getString(R.string.package_client_more, value);
                        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_package_load_more, null, false);
                        tv.setPadding(0, 0, 0, 0);
                        tv.setText(packageNumber);
                        clientPackageGroup1.addView(tv);
                    }
                }

            }
        }

        /**
         * Greys out action buttons by permission level. The first branch is based on the ordering
         * of the constants; the else-if branches run only when mPermission is above STANDARD. This
         * method only disables buttons.
         */
        private void updateActionButtonsWithPermission() {
            int grayColor = ContextCompat.getColor(getContext(), R.color.gray);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.color.white_opacity60);
            // At STANDARD or below, delete is disabled; below STANDARD, email and invoice are
            // disabled as well.
            if (mPermission <= Permission.STANDARD) {
                mDeleteEstView.setForeground(drawable);
                mDeleteEstView.setEnabled(false);
                tvDelete.setTextColor(grayColor);
                ivDelete.setImageResource(R.drawable.ic_delete_gray_17dp);
                if (mPermission < Permission.STANDARD) {
                    mSendEmailEstView.setEnabled(false);
                    mSendEmailEstView.setForeground(drawable);
                    tvEmail.setTextColor(grayColor);
                    mInvoiceWorkOrderView.setEnabled(false);
                    mInvoiceWorkOrderView.setForeground(drawable);
                    tvIVWO.setTextColor(grayColor);
                    ivWOIV.setImageResource(R.drawable.ic_invoice_gray_17dp);
                }
            } else if (mPermission == Permission.LIMITED_PERMISSION) {
                mSendEmailEstView.setEnabled(false);
                mSendEmailEstView.setForeground(drawable);
                tvEmail.setTextColor(grayColor);
                mPrintEstView.setEnabled(false);
                mPrintEstView.setForeground(drawable);
                tvPrint.setTextColor(grayColor);
                ivPrint.setImageResource(R.drawable.ic_print_gray_17dp);
                mDeleteEstView.setEnabled(false);
                mDeleteEstView.setForeground(drawable);
                tvDelete.setTextColor(grayColor);
                ivDelete.setImageResource(R.drawable.ic_delete_gray_17dp);
            } else if (mPermission == Permission.LIMITED_PERMISSION_V2) {
                disableAction(mSendEmailEstView, tvEmail, ivEmail, drawable, grayColor);
                disableAction(mPrintEstView, tvPrint, ivPrint, drawable, grayColor);
                disableAction(mInvoiceWorkOrderView, tvIVWO, ivWOIV, drawable, grayColor);
            }
        }

        /**
         * Disables one action: it stops clicks, lays the translucent drawable over the button,
         * greys the label and swaps the icon.
         */
        private void disableAction(FrameLayout frameLayout, TextView tv,
                                   AppCompatImageView imageView, Drawable drawable, int grayColor) {
            frameLayout.setEnabled(false);
            frameLayout.setForeground(drawable);
            tv.setTextColor(grayColor);
            imageView.setImageResource(R.drawable.ic_print_gray_17dp);
        }

        /**
         * Called by the adapter on every bind, before the data is bound.
         */
        private void setEnableSelectionMode(boolean enableSelectionMode) {
            mEnableSelectionMode = enableSelectionMode;
        }

        /**
         * Set by the adapter on every bind and read by onBindData and
         * updateActionButtonsWithPermission.
         */
        public void setPermission(int permission) {
            this.mPermission = permission;
        }

        /**
         * Instances of this class are fed into a
         * {@link android.view.GestureDetector}, which will then execute the
         * callbacks here.
         */
        static class LongClickDetector<E extends BaseESTWOIV> extends
                GestureDetector.SimpleOnGestureListener {
            private E mItem;
            private IESTWOIVListener<E> mListener;
            private int mItemPosition;

            /**
             * Item, position and listener are fixed when the detector is built, so each bind needs
             * a new instance.
             */
            private LongClickDetector(E item, int itemPosition, IESTWOIVListener<E> listener) {
                mItem = item;
                mListener = listener;
                mItemPosition = itemPosition;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The menu request passes null as the third argument, and nothing happens without
                // a listener.
                if (mListener != null) {
                    mListener.onShowMenu(mItem, mItemPosition, null);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onItemClick(mItem, mItemPosition);
                }
                // Returns true even with no listener, marking the tap as handled.
                return true;
            }
        }
    }
}
