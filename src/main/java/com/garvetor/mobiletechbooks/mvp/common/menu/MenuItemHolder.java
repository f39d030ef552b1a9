/*
 * Binds one configurable menu row whose look and behavior depend on the item's MenuItemType. The
 * row can be a plain titled entry, the logout row with a user name, or an editable setting:
 * discount, tax rate, labor or parts taxation, or MARKUP_OS_DENTS. Edits are written straight into
 * the MenuItem and then reported through the listener's onItemClick with the item and its adapter
 * position. onBindData first resets every shared view and listener to a neutral state and only
 * then applies the type-specific setup, because holders are reused across items. Taps on the row
 * itself are forwarded only for types that are not editable.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.rows.SwitchCustom;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class MenuItemHolder extends BaseViewHolder<MenuItem, IBaseRcvListener<MenuItem>> {

    @BindView(R.id.ivIcon)
    public AppCompatImageView mIcon;

    @BindView(R.id.tvMenuTitle)
    public AppCompatTextView mMenuTitle;

    @BindView(R.id.text_layout_item_menu_total_notification)
    AppCompatTextView totalNotificationText;

    @BindView(R.id.clMenuItemRoot)
    public FrameLayout mMenuItemRoot;

    @BindView(R.id.clHolder)
    public RelativeLayout clHolder;

    @BindView(R.id.tvUserName)
    public AppCompatTextView mUserName;

    @BindView(R.id.tvUnit)
    AppCompatTextView mUnit;

    @BindView(R.id.edtValue)
    PrefixEditText mInputValue;

    @BindView(R.id.swTax)
    Switch mSwTax;

    @BindView(R.id.llValue)
    public View mRootValue;

    @BindView(R.id.fl_root_switcher)
    public View mRootSwitcher;

    @BindView(R.id.switcherText)
    SwitchCustom mSwitcherText;

    /**
     * Alternates between true and false across TAX_RATE commit events, so that of a keyboard
     * action and the focus loss that may follow it, only one notifies the listener. Example: a
     * keyboard action with the flag true notifies and sets it false; the next focus loss sees
     * false, skips, and sets it back to true.
     */
    private boolean isSendListener = true;

    public MenuItemHolder(@NonNull View itemView) {
        super(itemView);
        // The views must already be bound by the base constructor, since this field is used right
        // after super. No clear icon and an empty prefix are the defaults, which DISCOUNT later
        // overrides per item.
        mInputValue.setAddClearIcon(false);
        mInputValue.setPrefix("");
    }

    @Override
    public void onBindData(MenuItem item) {
        mMenuItemRoot.setVisibility(View.VISIBLE);
        mIcon.setVisibility(View.VISIBLE);
        mUserName.setVisibility(View.GONE);
        mMenuTitle.setText(item.getTitle());
        mIcon.setImageResource(item.getIconId());
        mMenuTitle.setSelected(item.isSelected());
        mMenuItemRoot.setTag(item);
        // Hidden items stay in the list but are disabled and drawn at half opacity instead of
        // being removed.
        mMenuItemRoot.setEnabled(!item.isHidden());
        mSwitcherText.setEnabled(!item.isHidden());
        mSwTax.setEnabled(!item.isHidden());
        mInputValue.setEnabled(!item.isHidden());
        clHolder.setAlpha(item.isHidden() ? 0.5f : 1.0f);
        // Only the left padding differs: MAIN_MENU rows get the large_20dp inset, and any other
        // menu type gets the small_10dp one.
        if (MenuItem.MenuType.MAIN_MENU == item.getMenuType()) {
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.large_20dp);
            mMenuItemRoot.setPadding(padding, 0, 0, 0);
        } else {
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.small_10dp);
            mMenuItemRoot.setPadding(padding, 0, 0, 0);
        }
        MenuItem.MenuItemType menuType = item.getMenuItemType();
        // A recycled holder may still show another type's value field, switch or listeners. So all
        // of them are hidden or detached here before the switch below turns on what this type
        // needs.
        mRootValue.setVisibility(View.GONE);
        mRootSwitcher.setVisibility(View.GONE);
        mSwTax.setVisibility(View.GONE);
        mSwTax.setOnCheckedChangeListener(null);
        mUnit.setVisibility(View.GONE);
        mInputValue.setVisibility(View.VISIBLE);
        mInputValue.setOnFocusChangeListener(null);
        // A no-op listener, not null, replaces whatever text listener an earlier TAX_RATE binding
        // left. Typing here then no longer writes a tax rate into that old item.
        mInputValue.setOnTextChangeListener(text -> { });
        String currency = item.getCurrencyUnit();
        mUnit.setText(currency);

        int numberNotification = item.getTotalNotification();
        // The badge appears only for a positive count; zero or a negative count hides it.
        if (numberNotification > 0) {
            totalNotificationText.setVisibility(View.VISIBLE);
            totalNotificationText.setText(numberNotification + "");
        } else {
            totalNotificationText.setVisibility(View.GONE);
        }

        switch (menuType) {
            case LOGOUT:
                mIcon.setVisibility(View.GONE);
                mUserName.setVisibility(View.VISIBLE);
                mUserName.setText(item.getUserName());
                break;
            // Discount type 1 means a flat amount shown with the currency as a prefix. Any other
            // value means a percentage, stored as a fraction and shown times 100 with a "%" unit.
            case DISCOUNT:
                int discountType = item.getDiscountType();
                mRootSwitcher.setVisibility(View.VISIBLE);
                mUnit.setVisibility(discountType == 1 ? View.INVISIBLE : View.VISIBLE);
                mRootValue.setVisibility(View.VISIBLE);
                mUnit.setText(discountType == 1 ? "" : "%");
                mInputValue.setPrefix(discountType == 1 ? item.getCurrencyUnit() : "");
                mSwitcherText.setTextOff("%");
                mSwitcherText.setTextOn(item.getCurrencyUnit());
                mSwitcherText.setSelected(discountType == 1);
                // Toggling reloads the field from the other stored value rather than converting
                // the typed number. For example, a stored rate of 0.1 shows 10 when switched back
                // to percent, even if the flat field held 25.
                mSwitcherText.setRowSwitchListener((name, isOn) -> {
                    double discountValue;
                    if (isOn) {
                        item.setDiscountType(1);
                        discountValue = item.getDiscountFlat();
                        mInputValue.setPrefix(item.getCurrencyUnit());
                        mUnit.setText("");
                        mUnit.setVisibility(View.INVISIBLE);
                    } else {
                        item.setDiscountType(0);
                        discountValue = item.getDiscountRate() * 100.0;
                        mInputValue.setPrefix("");
                        mUnit.setText("%");
                        mUnit.setVisibility(View.VISIBLE);
                    }
                    mInputValue.setText(CommonUtil.double2Str(discountValue));
                    if (getListener() != null)
                        getListener().onItemClick(item, getAdapterPosition());
                });
                mInputValue.setText(CommonUtil.double2Str(getDiscountValue(item)));
                // On keyboard confirm, the text without its prefix is parsed and stored by
                // discount type. Percent input is divided by 100 and rounded to 4 places, so
                // "12.5" stores 0.125. The field is then rewritten from the stored value so it
                // shows the normalized number.
                mInputValue.setOnKeyboardListener(text -> {
                    double valueInput = CommonUtil.convertStringToDouble(mInputValue.getValueNotPrefix());
                    if (item.getDiscountType() == 1)
                        item.setDiscountFlat(valueInput);
                    else
                        item.setDiscountRate(CommonUtil.roundAmount(valueInput / 100.0, 4));
                    mInputValue.setText(CommonUtil.double2Str(getDiscountValue(item)));
                    if (getListener() != null)
                        getListener().onItemClick(item, getAdapterPosition());
                });
                resizeSwitcher();
                break;
            case TAX_RATE:
                mInputValue.setPrefix("");
                mUnit.setText("%");
                mUnit.setVisibility(View.VISIBLE);
                mRootValue.setVisibility(View.VISIBLE);
                mInputValue.setHint(CommonUtil.double4Str(0.0));
                mInputValue.setText(CommonUtil.double4Str(item.getTaxRate() *100));
                // Losing focus commits the edit: the listener is told at most once (see
                // isSendListener), and the text is reset from the stored rate.
                mInputValue.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        if (getListener() != null && isSendListener) {
                            isSendListener = false;
                            getListener().onItemClick(item, getAdapterPosition());
                            mInputValue.setText(CommonUtil.double4Str(item.getTaxRate() *100));
                        } else
                            isSendListener = true;

                    }
                });
                // Each text change while the field is focusable stores the typed percent as a
                // fraction rounded to 6 places, so "8.25" becomes 0.0825. Empty text stores 0.
                mInputValue.setOnTextChangeListener(text -> {
                    if (mInputValue.isFocusable()) {
                        double rate = 0.0;
                        if (!TextUtils.isEmpty(text))
                            rate = CommonUtil.convertStringToDouble(text) / 100.0;
                        item.setTaxRate(CommonUtil.roundAmount(rate, 6));
                    }
                });
                // The keyboard action reformats the field from the stored rate before notifying,
                // so the shown value matches what was saved.
                mInputValue.setOnKeyboardListener(text -> {
                    mInputValue.setText(CommonUtil.double4Str(item.getTaxRate() *100));
                    if (getListener() != null && isSendListener) {
                        isSendListener = false;
                        getListener().onItemClick(item, getAdapterPosition());
                    } else
                        isSendListener = true;
                });
                break;
            case TAX_LABOR:
                mInputValue.setVisibility(View.GONE);
                mRootValue.setVisibility(View.VISIBLE);
                mSwTax.setVisibility(View.VISIBLE);
                mSwTax.setChecked(item.isTaxLabor());
                // The checked state is set while no listener is attached, so binding itself does
                // not report a change. Later toggles write into the item and then notify.
                mSwTax.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    item.setTaxLabor(isChecked);
                    if (getListener() != null)
                        getListener().onItemClick(item, getAdapterPosition());
                });
                break;
            case TAX_PARTS:
                mInputValue.setVisibility(View.GONE);
                mRootValue.setVisibility(View.VISIBLE);
                mSwTax.setVisibility(View.VISIBLE);
                mSwTax.setChecked(item.isTaxParts());
                mSwTax.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    item.setTaxParts(isChecked);
                    if (getListener() != null)
                        getListener().onItemClick(item, getAdapterPosition());
                });
                break;
            // The switch's on side is labeled R.string.no and its off side R.string.yes, so the
            // item's flag is the inverse of the switch state. A true markup flag shows the switch
            // unselected, and turning the switch on stores false.
            case MARKUP_OS_DENTS:
                mRootValue.setVisibility(View.GONE);
                mRootSwitcher.setVisibility(View.VISIBLE);
                mSwitcherText.setTextOff(getContext().getString(R.string.yes));
                mSwitcherText.setTextOn(getContext().getString(R.string.no));
                mSwitcherText.setSelected(!item.isMarkupOSDent());
                mSwitcherText.setRowSwitchListener((name, isOn) -> {
                    item.setMarkupOSDent(!isOn);
                    if (getListener() != null)
                        getListener().onItemClick(item, getAdapterPosition());
                });
                resizeSwitcher();
                break;
            default:
                break;
        }
    }

    /**
     * Waits until the switcher container has been measured, then sizes the switch to that measured
     * width and to the markup_os_dent_height dimension.
     */
    private void resizeSwitcher() {
        CommonUtil.waitForMeasure(mRootSwitcher, (heightView, widthView, layoutParams) -> {
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.markup_os_dent_height);
            mSwitcherText.updateSwitchSize(widthView, height);
        });
    }

    /**
     * Returns the value to display: the flat amount for type 1, otherwise the stored fraction
     * times 100, so 0.075 gives 7.5.
     */
    private double getDiscountValue(MenuItem item) {
        double discountRate = item.getDiscountRate() * 100;
        return item.getDiscountType() == 1 ? item.getDiscountFlat() : discountRate;
    }

    /**
     * The item comes from the tag set in onBindData. Editable setting rows ignore row taps because
     * their own controls report changes, while every other type reports the tap to the listener.
     */
    @OnClick(R.id.clMenuItemRoot)
    public void onItemClicked(View v) {
        MenuItem item = (MenuItem) v.getTag();
        if (item != null && getListener() != null) {
            switch (item.getMenuItemType()) {
                case DISCOUNT:
                case TAX_RATE:
                case TAX_LABOR:
                case TAX_PARTS:
                case MARKUP_OS_DENTS:
                    break;
                default:
                    getListener().onItemClick(item, getAdapterPosition());
                    break;
            }
        }
    }

}
