/*
 * Shows a list of estimates, work orders or invoices in a RecyclerView, with swipe-out action
 * buttons and a search row. The adapter uses a search layout for items without an id and a swipe
 * row layout for the rest. Before each bind it hands the row holder the current selection-mode
 * flag and permission level. EstimateHolder fills the row from the item, greys out actions by
 * permission, and forwards button taps, long presses and single taps to the listener. SearchHolder
 * forwards changed search text and scan taps, and every callback is skipped when no listener is
 * set.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.circleimage.CircleImageView;
import com.garvetor.mobiletechbooks.customview.circleimage.CirclePlaceholder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.EstimateList;
import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.WorkOrderList;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.RecyclerSwipeAdapter;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeItemMangerImpl;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.List;

/**
 * Generic over the item model, so one adapter serves the three document types through one listener
 * type that receives every row action.
 */
public class ESTWOIVListAdapter<E extends BaseESTWOIV> extends RecyclerSwipeAdapter<E, IESTWOIVListener<E>> {

    /**
     * Kept here and copied into each row holder on bind, since holders are reused across
     * positions.
     */
    private boolean mEnableSelectionMode;
    private int mPermission;

    public ESTWOIVListAdapter(@Nullable List<E> data, @Nullable IESTWOIVListener<E> listener) {
        super(data, listener);
        // Turns on the extra bottom margin that EstimateHolder adds below each row.
        setEnableBottomPadding(true);
    }

    @Override
    protected BaseViewHolder<E, IESTWOIVListener<E>> createViewHolderNonLoadMoreItem(@NonNull LayoutInflater inflater,
                                                                                     @NonNull ViewGroup parent,
                                                                                     int itemType) {
        // Type 0 comes from getOtherItemType for the search row. Any other value gets the estimate
        // row, which receives the adapter's swipe item manager.
        if (itemType == 0) {
            View view = inflater.inflate(R.layout.layout_estimate_search, parent, false);
            return new SearchHolder<>(view);
        }
        View view = inflater.inflate(R.layout.layout_row_item_estimate, parent, false);
        return new EstimateHolder<>(view, mItemManger);
    }

    /**
     * The flags are pushed before super.onBindViewHolder, so the holder sees the adapter's current
     * state when its data is bound. The search holder takes neither flag.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<E, IESTWOIVListener<E>> holder, int position) {
        if (holder instanceof EstimateHolder) {
            EstimateHolder estimateHolder = (EstimateHolder) holder;
            estimateHolder.setEnableSelectionMode(mEnableSelectionMode);
            estimateHolder.setPermission(mPermission);
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Returns 0 for the search row and 1 otherwise; createViewHolderNonLoadMoreItem switches on
     * these values.
     */
    @Override
    protected int getOtherItemType(int position) {
        E item = getItem(position);
        // an item without id stands for the search row
        if (item.get_id() == null) {
            return 0;
        }
        return 1;
    }

    /**
     * With shouldNotify false only the stored flag changes, so rows already on screen keep their
     * checkbox visibility until they are bound again.
     */
    public void setEnableSelectionMode(boolean enableSelectionMode, boolean shouldNotify) {
        mEnableSelectionMode = enableSelectionMode;
        if (shouldNotify) {
            notifyDataSetChanged();
        }
    }

    public boolean isEnableSelectionMode() {
        return mEnableSelectionMode;
    }

    /**
     * There is no notify here, so a new level takes effect only as rows are next bound.
     */
    public void setPermission(int permission) {
        mPermission = permission;
    }

    /**
     * Every position reports the same swipe layout id.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeItem;
    }

    /**
     * One list row, used for all three document types. Swiping it reveals the email, print, delete
     * and invoice or work order buttons.
     */
    static class EstimateHolder<E extends BaseESTWOIV> extends BaseViewHolder<E, IESTWOIVListener<E>> {

        @BindView(R.id.tvEstimateName)
        TextView mNameView;
        @BindView(R.id.tvEstimateTotal)
        TextView mTotalView;
        @BindView(R.id.tvEstimateInfo)
        TextView mAllInfoView;
        @BindView(R.id.ivSelection)
        CheckBox mPickView;
        @BindView(R.id.ivClientAvatar)
        CircleImageView mClientAvatarView;
        @BindView(R.id.tvDateCreated)
        TextView mDateCreatedView;
        @BindView(R.id.tvByUser)
        TextView mByUserView;
        @BindView(R.id.ivSupplement)
        ImageView mSupplementView;
        @BindView(R.id.ivPhoto)
        ImageView mPhotoView;
        @BindView(R.id.ivSignature)
        ImageView mSignatureView;
        @BindView(R.id.ivEmail)
        ImageView mEmailView;
        @BindView(R.id.swipeItem)
        SwipeLayout mSwipeLayoutView;
        @BindView(R.id.btnEmail)
        FrameLayout mSendEmailEstView;
        @BindView(R.id.btnPrint)
        FrameLayout mPrintEstView;
        @BindView(R.id.btnDelete)
        FrameLayout mDeleteEstView;
        @BindView(R.id.ivPO)
        View mPOView;
        @BindView(R.id.llInfo)
        View mInfoView;
        @BindView(R.id.llIcon)
        View mIconView;
        @BindView(R.id.btnInvoiceWorkOrder)
        FrameLayout mInvoiceWorkOrderView;
        @BindView(R.id.tvVin)
        TextView mVinView;
        @BindView(R.id.tvStock)
        TextView mStockView;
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
        /**
         * Filled in pixels by the binding class; used for the row's top margin and to size its
         * bottom margin.
         */
        @BindDimen(R.dimen.small_10dp)
        int margin10;

        private boolean mEnableSelectionMode;
        private int mPermission;
        /**
         * Shared with the adapter and every other row, so one manager tracks which swipe rows are
         * open.
         */
        private SwipeItemMangerImpl mItemManger;
        /**
         * Rebuilt on each bind so that taps and long presses report the item now shown.
         */
        private GestureDetector mGestureDetector;

        EstimateHolder(View itemView, SwipeItemMangerImpl itemManger) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mItemManger = itemManger;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onBindData(E item) {
            // The item and adapter position are captured at bind time, so gestures report where
            // the row sat when it was last bound.
            mGestureDetector = new GestureDetector(getContext(), new LongClickDetector<>(item, getAdapterPosition(), getListener()));

            mPickView.setVisibility(mEnableSelectionMode ? View.VISIBLE : View.GONE);
            mPickView.setChecked(item.isSelected());
            mSwipeLayoutView.setShowMode(SwipeLayout.ShowMode.LayDown);
            mNameView.setText(item.getClient().getName());
            String currency = CommonUtil.getCurrencyUnitSymbol(getContext(), item.getCurrency());
            // The total is hidden under LIMITED_PERMISSION. Under LIMITED_PERMISSION_V2 it is
            // shown only for estimates, and at any other level it is shown. For example, an
            // invoice row under LIMITED_PERMISSION_V2 hides its total, while an estimate row at
            // the same level shows it.
            mTotalView.setVisibility(mPermission != Permission.LIMITED_PERMISSION && (mPermission != Permission.LIMITED_PERMISSION_V2 || item instanceof EstimateList) ? View.VISIBLE : View.GONE);
            boolean isWorkOrder = false;
            // Work orders show their amount instead of the total, and isWorkOrder later selects
            // the VIN and stock layout.
            if (item instanceof WorkOrderList) {
                WorkOrderList workOrderList = (WorkOrderList) item;
                mTotalView.setText(CommonUtil.formatAmountToString(workOrderList.getAmount(), currency));
                isWorkOrder = true;
            } else {
                mTotalView.setText(CommonUtil.formatAmountToString(item.getTotal(), currency));
            }
            mAllInfoView.setText(item.showMakeModelCar());
            mPickView.setSelected(item.isSelected());
            mDateCreatedView.setText(DateUtils.formatDate(item.getDateCreated()));
            // Status is expressed through the selected state of the date and total views, leaving
            // their selectors to show it.
            mDateCreatedView.setSelected(item.isStatus());
            mTotalView.setSelected(item.isStatus());
            ImageLoader.loadCircleImage(mClientAvatarView,
                    new CirclePlaceholder(getContext(), item.getClient().getName()),
                    AmazonS3.getS3PhotoLink(item.getClient().getAvatarUrl()));
            // Registers this row with the shared swipe manager under its current position.
            mItemManger.bind(itemView, getAdapterPosition());
            mSendEmailEstView.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onSendEmail(item);
                }
            });
            mPrintEstView.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onPrint(item);
                }
            });
            updateActionButtonsWithPermission();
            // After telling the listener, this row's swipe layout is dropped from the manager's
            // shown set and every open row is closed.
            mDeleteEstView.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onDelete(item, getAdapterPosition());
                    mItemManger.removeShownLayouts(mSwipeLayoutView);
                    mItemManger.closeAllItems();
                }
            });
            mPickView.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });
            mInvoiceWorkOrderView.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onInvoiceWorkOrder(item, getAdapterPosition());
                }
            });
            // Touches on the swipe layout go to the gesture detector. Through LongClickDetector, a
            // long press calls onShowMenu and a confirmed single tap calls onItemClick.
            mSwipeLayoutView.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
            mGestureDetector.setIsLongpressEnabled(true);

            // Estimates credit their creator and invoices their repairer. For work orders the
            // empty default is later replaced by the assigned status, with the prefix "to "
            // instead of "by ".
            String byUser = item instanceof EstimateList ? ((EstimateList) item).getCreatedBy() : "";
            byUser = item instanceof InvoiceList ? ((InvoiceList) item).showRepairedBy() : byUser;
            // The format takes the document number, a prefix word and the name that follows it.
            String numberAndUser = getContext().getString(R.string.est_wo_iv_number_and_user_format, item.getNumber(), "by ", byUser);
            if (isWorkOrder) {
                WorkOrderList tmp = (WorkOrderList) item;
                String vinLastEightCode = tmp.getVinLastEightDigits();
                // Missing VIN digits or a missing stock value become an empty string, so the
                // formatted label still shows, with no value.
                String vinText = getContext().getString(R.string.vin_code, TextUtils.isEmpty(vinLastEightCode) ? "" : vinLastEightCode);
                String stock = item.getVehicle().getStock();
                String stockText = getContext().getString(R.string.stock_ro, TextUtils.isEmpty(stock) ? "" : stock);

                mVinView.setText(vinText);
                mStockView.setText(stockText);
                numberAndUser = getContext().getString(R.string.est_wo_iv_number_and_user_format, item.getNumber(), "to ", tmp.getAssignedStatus(getContext()));

                // The assignment line turns red unless checkAssignAllAmount reports the whole
                // amount as assigned.
                if (tmp.checkAssignAllAmount()) {
                    mByUserView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_opacity50));
                } else {
                    mByUserView.setTextColor(ContextCompat.getColor(getContext(), R.color.red_opacity50));
                }
                // Work orders show the info block with VIN and stock, plus the invoice button, and
                // hide the icon strip.
                mInvoiceWorkOrderView.setVisibility(View.VISIBLE);
                mInfoView.setVisibility(View.VISIBLE);
                mSendEmailEstView.setVisibility(View.VISIBLE);
                mPrintEstView.setVisibility(View.VISIBLE);
                mIconView.setVisibility(View.GONE);
            } else {
                // Estimates and invoices hide the info block and show the icon strip of
                // supplement, photo, signature and email marks.
                mInfoView.setVisibility(View.GONE);
                mIconView.setVisibility(View.VISIBLE);
                mSendEmailEstView.setVisibility(View.VISIBLE);
                mPrintEstView.setVisibility(View.VISIBLE);

                mSupplementView.setVisibility(item.isHasSupplement() ? View.VISIBLE : View.GONE);
                mPhotoView.setVisibility(item.isPhotos() ? View.VISIBLE : View.GONE);
                mSignatureView.setVisibility(TextUtils.isEmpty(item.getSignature()) ? View.GONE : View.VISIBLE);
                mEmailView.setVisibility(item.isHasEmail() ? View.VISIBLE : View.GONE);
                // For invoices the supplement slot becomes a payment icon whose visibility follows
                // the paid state, overriding the line above. The purchase order mark is set only
                // here.
                if (item instanceof InvoiceList) {
                    InvoiceList invoiceList = (InvoiceList) item;
                    mSupplementView.setImageResource(R.drawable.ic_payment);
                    mSupplementView.setVisibility(invoiceList.getPayment().isPaid() ? View.VISIBLE : View.GONE);
                    mPOView.setVisibility(invoiceList.isPurchaseOrder() ? View.VISIBLE : View.GONE);
                } else {
                    mSupplementView.setImageResource(R.drawable.ic_supplement_gray);
                }
            }
            mByUserView.setText(numberAndUser);

            // RecyclerView supplies these layout params, hence the cast. With bottom padding on,
            // the bottom margin is button_height plus three margins. For example, a 48 px button
            // with a 10 px margin10 gives 10 px at the top and 48 + 30 = 78 px at the bottom.
            ViewGroup.MarginLayoutParams margins = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isEnableBottomPadding()) {
                margins.setMargins(0, margin10, 0, getContext().getResources().getDimensionPixelSize(R.dimen.button_height) + margin10 * 3);
            } else {
                margins.setMargins(0, margin10, 0, 0);
            }
            itemView.setLayoutParams(margins);
        }

        /**
         * Permission levels are compared as numbers. At or below STANDARD the delete button is
         * disabled, and strictly below STANDARD email and the invoice or work order button are
         * disabled too. The two limited levels reach the else branch only when their values exceed
         * STANDARD; there email, print and delete are disabled.
         */
        private void updateActionButtonsWithPermission() {
            @ColorInt
            int grayColor = ContextCompat.getColor(getContext(), R.color.gray);
            // A colour resource loaded as a drawable and laid over each disabled button as its
            // foreground to dim it.
            Drawable disableDrawable = ContextCompat.getDrawable(getContext(), R.color.white_opacity60);
            if (mPermission <= Permission.STANDARD) {
                mDeleteEstView.setForeground(disableDrawable);
                mDeleteEstView.setEnabled(false);
                tvDelete.setTextColor(grayColor);
                ivDelete.setImageResource(R.drawable.ic_delete_gray_17dp);
                if (mPermission < Permission.STANDARD) {
                    mSendEmailEstView.setEnabled(false);
                    mSendEmailEstView.setForeground(disableDrawable);
                    tvEmail.setTextColor(grayColor);
                    ivEmail.setImageResource(R.drawable.ic_email_gray_17dp);

                    mInvoiceWorkOrderView.setEnabled(false);
                    mInvoiceWorkOrderView.setForeground(disableDrawable);
                    tvIVWO.setTextColor(grayColor);
                    ivWOIV.setImageResource(R.drawable.ic_invoice_gray_17dp);
                }
            } else if (mPermission == Permission.LIMITED_PERMISSION || mPermission == Permission.LIMITED_PERMISSION_V2) {
                mSendEmailEstView.setEnabled(false);
                mSendEmailEstView.setForeground(disableDrawable);
                tvEmail.setTextColor(grayColor);
                ivEmail.setImageResource(R.drawable.ic_email_gray_17dp);

                mPrintEstView.setEnabled(false);
                mPrintEstView.setForeground(disableDrawable);
                tvPrint.setTextColor(grayColor);
                ivPrint.setImageResource(R.drawable.ic_print_gray_17dp);

                mDeleteEstView.setEnabled(false);
                mDeleteEstView.setForeground(disableDrawable);
                tvDelete.setTextColor(grayColor);
                ivDelete.setImageResource(R.drawable.ic_delete_gray_17dp);
            }
        }

        /**
         * Set by the adapter before every bind.
         */
        private void setEnableSelectionMode(boolean enableSelectionMode) {
            mEnableSelectionMode = enableSelectionMode;
        }

        public void setPermission(int permission) {
            mPermission = permission;
        }

        /**
         * Reports gestures on a row to the listener, using the item and position fixed when the
         * detector was created.
         */
        static class LongClickDetector<E extends BaseESTWOIV> extends GestureDetector.SimpleOnGestureListener {

            private E mItem;
            private int mItemPosition;
            private IESTWOIVListener<E> mListener;

            private LongClickDetector(E item, int itemPosition, IESTWOIVListener<E> listener) {
                mItem = item;
                mListener = listener;
                mItemPosition = itemPosition;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mListener != null) {
                    mListener.onShowMenu(mItem, mItemPosition, null);
                }
            }

            /**
             * Returns true even without a listener, marking the tap as handled.
             */
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onItemClick(mItem, mItemPosition);
                }
                return true;
            }

        }
    }

    /**
     * Row that holds the search field and the VIN scan button.
     */
    protected static class SearchHolder<E extends BaseESTWOIV> extends BaseViewHolder<E, IESTWOIVListener<E>> {

        @BindView(R.id.edtInputSearchKey)
        EditTextWithClearIcon mInputSearchKey;
        /**
         * Last search text sent to the listener. Because it starts empty, an empty field triggers
         * no search until some other text has been sent.
         */
        private String oldValueSearch = "";

        public SearchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the item's stored search key. When the keyboard listener fires with text that
         * differs from the last sent value, that text is saved back into the item, so a rebind
         * restores it, and is passed to onSearchData. For example, submitting "abc" twice sends
         * one search.
         */
        @Override
        public void onBindData(BaseESTWOIV item) {
            mInputSearchKey.setText(item.getSearchKey());
            mInputSearchKey.setOnKeyboardListener(textView -> {
                Editable editable = textView.getText();
                if (editable != null) {
                    String value = editable.toString();
                    if (!value.equals(oldValueSearch)) {
                        oldValueSearch = value;
                        item.setSearchKey(oldValueSearch);
                        if (getListener() != null) {
                            getListener().onSearchData(oldValueSearch);
                        }
                    }
                }
            });
        }

        /**
         * Called from the binding's debounced click listener on the scan icon.
         */
        @OnClick(R.id.ivSearchScan)
        void onScanVin() {
            if (getListener() != null) {
                getListener().onScanVinCode();
            }
        }
    }
}
