/*
 * Collects a list price and a cost for a part entered by hand, under a title passed in at
 * creation. newInstance stores the title in the arguments bundle but keeps the listener only in a
 * field, so the listener is lost when the framework recreates the fragment, and onCreate then pops
 * the screen. initData prefixes both inputs with the client currency unit, starts them at zero,
 * and makes each keyboard callback reformat its own field. Tapping Done parses both fields and
 * hands the two doubles to the listener, and the top action button leads back through the
 * navigation controller.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartCategoryProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.Objects;

import javax.inject.Inject;

public class NonOEMPartInputPriceFragment extends FragmentWithNavigationBar implements IPartCategoryProperties {
    /**
     * Argument key for the navigation bar title; PartAddedFragment writes the same literal
     * "key_title" into its own arguments.
     */
    private static final String KEY_TITLE = "key_title";
    @BindView(R.id.edt_list_price)
    PrefixEditText edtListPrice;
    @BindView(R.id.edt_cost)
    PrefixEditText edtCost;
    @Inject
    PreferManager mPreferManager;
    /**
     * Set only by newInstance through the private setter and held in memory, so it is null after
     * recreation and onDone then does nothing.
     */
    private OnNonOEMPartInputPriceListener mOnNonOEMPartInputPriceListener;

    public interface OnNonOEMPartInputPriceListener {
        /**
         * Both values arrive already parsed by CommonUtil.convertStringToDouble from the field
         * text with the currency prefix removed.
         */
        void onInputDone(double listPrice, double cost);
    }

    /**
     * The title goes into the arguments so it is restored with the fragment; the listener is
     * attached directly and has no such restore path.
     */
    public static NonOEMPartInputPriceFragment newInstance(String title, OnNonOEMPartInputPriceListener onNonOEMPartInputPriceListener) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        NonOEMPartInputPriceFragment fragment = new NonOEMPartInputPriceFragment();
        fragment.setArguments(args);
        fragment.setOnNonOEMPartInputPriceListener(onNonOEMPartInputPriceListener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state bundle only occurs on restore, and comparing the container's current
        // fragment with this instance skips the pop when another screen covers this one.
        if (savedInstanceState != null && getParentFragmentManager().findFragmentById(getId()) == this) {
            // Recreated by the framework while shown: the listener, which only the category screen
            // hands in, is gone and Done could not save, so this screen goes back to that list.
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_nonoem_input_price;
    }

    @Override
    protected ServiceType getServiceType() {
        return ServiceType.PARTS;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        normalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        normalTopNavigationBar.setShowOptionMenu(false);
        normalTopNavigationBar.setTitleAllCaps(true);
        normalTopNavigationBar.setTopTitleColor(R.color.black_color);
        if (getArguments() != null) {
            normalTopNavigationBar.setTopTitle(getArguments().getString(KEY_TITLE));
        }
        // The action button is restyled as a close icon, and onClick sends its taps to onBack.
        showActionButton(true,true);
        getActionButton().setBackgroundResource(R.drawable.bg_grey_white_radius_4);
        getActionButton().setImageResource(R.drawable.ic_close_black);
    }

    @Override
    protected void initData() {
        // requireNonNull throws if the fragment is no longer attached, so initData must run while
        // an activity is present.
        String currencyUnit = mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity()));
        edtCost.setPrefix(currencyUnit);
        edtListPrice.setPrefix(currencyUnit);
        // Both fields start at zero formatted by double2Str, so pressing Done with no edits
        // reports 0 and 0.
        edtListPrice.setText(CommonUtil.double2Str(0));
        edtCost.setText(CommonUtil.double2Str(0));
        // After a keyboard event, the text without the prefix is parsed and written back in
        // double2Str form, so the field keeps showing a normalised number.
        edtListPrice.setOnKeyboardListener(text -> {
            double priceDouble = CommonUtil.convertStringToDouble(edtListPrice.getValueNotPrefix());
            edtListPrice.setText(CommonUtil.double2Str(priceDouble));
        });
        edtCost.setOnKeyboardListener(text -> {
            double priceDouble = CommonUtil.convertStringToDouble(edtCost.getValueNotPrefix());
            edtCost.setText(CommonUtil.double2Str(priceDouble));
        });
    }

    @OnClick(R.id.btn_done)
    public void onDone() {
        if (mOnNonOEMPartInputPriceListener != null) {
            // getValueNotPrefix drops the currency unit so that only the number reaches the
            // parser.
            String listPrice = edtListPrice.getValueNotPrefix();
            String cost = edtCost.getValueNotPrefix();
            mOnNonOEMPartInputPriceListener.onInputDone(CommonUtil.convertStringToDouble(listPrice), CommonUtil.convertStringToDouble(cost));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the top action button is handled, and nothing happens when no navigation controller
        // is available.
        if (view.getId() == R.id.btnAction && getTopNavigationController() != null) {
            getTopNavigationController().onBack();
        }
    }

    private void setOnNonOEMPartInputPriceListener(OnNonOEMPartInputPriceListener mOnNonOEMPartInputPriceListener) {
        this.mOnNonOEMPartInputPriceListener = mOnNonOEMPartInputPriceListener;
    }
}
