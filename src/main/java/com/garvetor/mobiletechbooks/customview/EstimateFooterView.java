/*
 * Bottom bar for an estimate list that forwards taps on its action, new, filter and sort buttons
 * to one OnEstFooterListener. The constructor inflates and binds the layout, and the stored
 * permission level decides there whether the new button is usable. Callers then set the listener,
 * call showAction with the selected menu type to label and show the action row, update the filter
 * count badge with setNumberFilter, and toggle the add-new group. Every button handler does
 * nothing while no listener is set.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Permission;

public class EstimateFooterView extends FrameLayout {
    @BindView(R.id.llAction)
    View llAction;
    @BindView(R.id.llFilter)
    View llFilter;
    @BindView(R.id.tvNumber)
    AppCompatTextView tvNumber;
    @BindView(R.id.rootFooter)
    ConstraintLayout rootFooter;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnNew)
    View btnNew;
    @BindView(R.id.fl_add_new)
    View vAddNewGroup;
    @BindView(R.id.v_line1)
    View vLine1;
    /**
     * Receives all button events; it stays null until setOnEstFooterListener is called, and taps
     * are dropped while it is null.
     */
    private OnEstFooterListener mOnEstFooterListener;
    /**
     * Last type passed to showAction, handed back unchanged by onAction so the listener learns
     * which action the button was showing; it may be null.
     */
    private MenuItem.MenuItemType mCurrentMenuType;
    private PreferManager mPreferManager;

    /**
     * Callbacks fired by the footer buttons; onResetFilter comes from a long press on the filter
     * button, not a separate button.
     */
    public interface OnEstFooterListener {
        void onAction(MenuItem.MenuItemType type);
        void onNew();
        void onFilter();
        void onResetFilter();
        void onSort();
    }

    public EstimateFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @OnClick(R.id.btnAction)
    void onAction() {
        if (mOnEstFooterListener != null) {
            mOnEstFooterListener.onAction(mCurrentMenuType);
        }
    }

    @OnClick(R.id.btnNew)
    void onNew() {
        if (mOnEstFooterListener != null) {
            mOnEstFooterListener.onNew();
        }
    }

    @OnClick(R.id.btnFilter)
    void onFilter() {
        if (mOnEstFooterListener != null) {
            mOnEstFooterListener.onFilter();
        }
    }

    /**
     * A long press clears the filters through the listener and hides the count badge by setting it
     * to zero. Returning true consumes the long press even without a listener, so Android does not
     * also deliver it as a normal click to onFilter.
     */
    @OnLongClick(R.id.btnFilter)
    boolean onResetFilter() {
        if (mOnEstFooterListener != null) {
            mOnEstFooterListener.onResetFilter();
            setNumberFilter(0);
        }

        return true;
    }

    @OnClick(R.id.btnSort)
    void onSort() {
        if (mOnEstFooterListener != null) {
            mOnEstFooterListener.onSort();
        }
    }

    /**
     * Must run before any setter is used, because the bound view fields stay null until
     * ButterKnife.bind has run on the inflated layout.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_estimate_footer_content, this);

        ButterKnife.bind(this);

        mPreferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
        // Users whose stored permission is below STANDARD get a disabled, gray new button. The
        // check runs once at construction, so a later permission change is not reflected by an
        // existing view.
        if (mPreferManager.getPermission() < Permission.STANDARD) {
            btnNew.setEnabled(false);
            btnNew.setBackgroundResource(R.drawable.bg_gray_with_left_corner);
        }

    }

    /**
     * Shows the badge only for positive counts: 3 shows "3", while 0 or a negative value hides the
     * badge, although its text is still set.
     */
    public void setNumberFilter(int numberFilter) {
        tvNumber.setVisibility(numberFilter > 0 ? VISIBLE : GONE);
        tvNumber.setText(String.valueOf(numberFilter));
    }

    public void setOnEstFooterListener(OnEstFooterListener onEstFooterListener) {
        mOnEstFooterListener = onEstFooterListener;
    }

    /**
     * Labels the action button from the menu type and shows or hides the action row. A null or
     * unlisted type leaves the label empty on the blue background. DELETE switches to the red
     * background after the blue one has been applied.
     */
    public void showAction(boolean isShow, MenuItem.MenuItemType menuType) {
        String strValue = "";

        mCurrentMenuType = menuType;
        if (menuType != null) {
            btnAction.setBackgroundResource(R.drawable.bg_blue_selection_with_corner);
            switch (menuType) {
                case MARK_PAYMENT:
                    strValue = getResources().getString(R.string.mark_payment);
                    break;
                case EMAIL:
                    strValue = getResources().getString(R.string.email);
                    break;
                case DELETE:
                    strValue = getResources().getString(R.string.delete);
                    btnAction.setBackgroundResource(R.drawable.bg_red_selection_with_corner);
                    break;
                case INVOICE_WORK_ORDER:
                    strValue = getResources().getString(R.string.invoice_work_order);
                    break;
                case ADD_SIGNATURE:
                    strValue = getResources().getString(R.string.add_signature);
                    break;
            }
        }

        btnAction.setText(strValue);
        // While the action row is visible the footer gets no bottom padding; when the row is
        // hidden, a small_10dp bottom padding is applied to the root instead.
        if (isShow) {
            llAction.setVisibility(VISIBLE);
            rootFooter.setPadding(0, 0, 0, 0);
        } else {
            rootFooter.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.small_10dp));
            llAction.setVisibility(GONE);
        }
    }

    /**
     * The add-new group and the vLine1 separator always share one visibility.
     */
    public void showAddNewButton(boolean isShow) {
        int visibility = isShow ? VISIBLE : GONE;
        vLine1.setVisibility(visibility);
        vAddNewGroup.setVisibility(visibility);
    }
}
