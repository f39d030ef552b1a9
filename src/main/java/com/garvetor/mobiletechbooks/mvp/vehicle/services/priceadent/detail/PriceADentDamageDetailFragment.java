/*
 * Shows and edits one dent of a panel as four tabbed child pages (size, factor, CP, notes) above a
 * shared total. The arguments carry the dent, the title, the panel short name and the list
 * position. onCreate hands the panel name to the injected presenter and keeps the dent, and
 * initData builds the tabs. The presenter calls back through the view methods to set the default
 * amount, map add-ons into the factor tab and push the total into the dent. On save the notes are
 * copied in, and the dent is saved or removed at its position depending on the clear-all flag. The
 * listener is then asked to refresh.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.listeners.OnPriceADentDataChangeListener;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PriceADentDamageDetailFragment extends FragmentWithNavigationBar implements PriceADentDamageContract.View,
        IServiceProperties {

    /**
     * Argument keys written by newInstance and read back in onCreate, setUpNavigationTopBar,
     * initData and saveDentData.
     */
    public static final String EXT_DENT_DATA = "ext_dent_data";
    public static final String EXT_TITLE = "ext_title";
    public static final String EXT_DENT_PANEL_SHORT_NAME = "ext_dent_panel_short_name";
    public static final String EXT_DENT_POSITION = "ext_dent_position";
    @BindView(R.id.price_a_dent_damage_tab)
    SwipeTabLayout mSwipeTabLayout;
    @Inject
    PriceADentDamagePresenter mPriceADentDamagePresenter;
    private PriceADentSizeFragment mPriceADentSizeFragment;
    private PriceADentFactorFragment mPriceADentFactorFragment;
    private PriceADentCPFragment mCPFragment;
    private PriceADentNoteFragment mPriceADentNoteFragment;
    /**
     * The screen that opened this one, set through setDamageListener; it is told to refresh after
     * each save and is released in onDoneAction.
     */
    private OnPriceADentDataChangeListener mPriceADentDataChangeListener;
    /**
     * The dent being edited, taken from the arguments; it stays null when no arguments were set.
     */
    private Dent mDent;

    /**
     * Set when the user confirms clear all, so that saveDentData removes the dent instead of
     * saving it; only reSetClearAllFlag sets it back to false.
     */
    private boolean isClearAll;

    /**
     * Everything goes into the argument Bundle so that it survives fragment recreation; the dent
     * travels through putSerializable, and the position is its index in the panel's dent list,
     * used later for save or remove.
     */
    public static PriceADentDamageDetailFragment newInstance(String title,String dentNameKey, int position, Dent dent) {
        Bundle args = new Bundle();
        args.putSerializable(EXT_DENT_DATA, dent);
        args.putString(EXT_TITLE, title);
        args.putString(EXT_DENT_PANEL_SHORT_NAME, dentNameKey);
        args.putInt(EXT_DENT_POSITION, position);
        PriceADentDamageDetailFragment fragment = new PriceADentDamageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_price_a_dent_damage_deatail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before the presenter is used, and the stored panel name is what
        // getPanelName returns later in initData and saveDentData.
        mPriceADentDamagePresenter.onAttachView(this);
        if (getArguments() != null){
            mPriceADentDamagePresenter.setPanelName(getArguments().getString(EXT_DENT_PANEL_SHORT_NAME));
            mDent = (Dent) getArguments().getSerializable(EXT_DENT_DATA);
        }
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
        topNavigationBar.setShowOptionMenu(true);

        if (getArguments() != null){
            topNavigationBar.setTopTitle(getArguments().getString(EXT_TITLE));
        }

        topNavigationBar.setNaviBackground(new ColorDrawable(Color.WHITE));
        topNavigationBar.setTopTitleColor(R.color.black);
        topNavigationBar.setOptionMenuIcon(R.drawable.ic_black_option_menu);
        topNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected void initData() {
        // Attaches the view again as well as in onCreate; this pairs with the detach in
        // onDestroyView.
        mPriceADentDamagePresenter.onAttachView(this);
        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.PRICE_A_DENT_PANEL);
        }
        mSwipeTabLayout.setLimitOffset(true);
        // Pages are added in the order size, factor, CP, note and passed alongside the tab items
        // from TabItemGenerator, so the two orders are expected to line up.
        List<Fragment> fragmentList = new ArrayList<>();
        mPriceADentSizeFragment = PriceADentSizeFragment.newInstance();
        mPriceADentFactorFragment = PriceADentFactorFragment.newInstance();
        // Without arguments mCPFragment is not created here and the list receives null in its
        // slot.
        if (getArguments() != null){
            mCPFragment = PriceADentCPFragment.newInstance(mPriceADentDamagePresenter.getPanelName());
        }
        mPriceADentNoteFragment = PriceADentNoteFragment.newInstance();
        fragmentList.add(mPriceADentSizeFragment);
        fragmentList.add(mPriceADentFactorFragment);
        fragmentList.add(mCPFragment);
        fragmentList.add(mPriceADentNoteFragment);

        mSwipeTabLayout.initData(getChildFragmentManager(), TabItemGenerator.getPriceADentDamageTabItem(), fragmentList);
        mSwipeTabLayout.getAmountView().setLabel(R.string.dent_total);
        // The currency unit comes from the presenter using the host activity; requireNonNull
        // throws NullPointerException if the fragment is not attached.
        mSwipeTabLayout.getAmountView().setCurrencyUnit(
                mPriceADentDamagePresenter.getClientCurrencyUnit(Objects.requireNonNull(getActivity())));
    }

    @OnClick(R.id.iv_line_board)
    public void onViewLineBoard() {
        LineBoardActivity.startActivity(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void getPriceADentValueSuccess(Double defaultValue) {
        // A null default becomes 0, otherwise the value is rounded to two places by
        // CommonUtil.roundAmount; the stored amount is then passed to the factor tab.
        mDent.setDefaultAmount(defaultValue == null ? 0 : CommonUtil.roundAmount(defaultValue, 2));
        mPriceADentFactorFragment.updateDefaultAmountDent(mDent.getDefaultAmount());
    }

    @Override
    public void mappingFactorDone(List<DentAddon> addonList) {
        mPriceADentFactorFragment.mappingFactorDone(addonList);
    }

    @Override
    public void updateAmount(double amount) {
        // The total is both shown and written into the dent, so a later save carries the latest
        // amount.
        mSwipeTabLayout.getAmountView().setTotal(amount);
        mDent.setAmount(amount);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPriceADentDamagePresenter.onDetachView();
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
            // Clearing happens only on YES; the flag is set before the tabs are cleared, so the
            // next save removes this dent at its position rather than saving an empty one.
            showYesNoConfirmDialog(getString(R.string.price_a_dent_confirm_clear_all_dent), typeButtonDialog -> {
                if (typeButtonDialog == EstimateDialog.TypeButtonDialog.YES) {
                    isClearAll = true;
                    mPriceADentFactorFragment.clearAll();
                    mCPFragment.clearAll();
                    mPriceADentNoteFragment.clearAll();
                    mPriceADentSizeFragment.clearAll();
                }
            });
        }
    }

    @Override
    protected void onDoneAction() {
        // Tells the list screen to reset first, which sets its isResetCallbackDataChange and drops
        // its own listener so its later saves do nothing; the reference is then dropped here too.
        if (mPriceADentDataChangeListener != null) {
            mPriceADentDataChangeListener.resetCallBack();
            mPriceADentDataChangeListener = null;
        }
        super.onDoneAction();
    }


    @Override
    public boolean saveServiceData() {
        saveDentData();
        return true;
    }

    public PriceADentDamageContract.Presenter getPresenter() {
        return mPriceADentDamagePresenter;
    }

    public Dent getDent() {
        return mDent;
    }

    public void setDamageListener(OnPriceADentDataChangeListener listener) {
        mPriceADentDataChangeListener = listener;
    }

    /**
     * The only place in this class that clears the clear-all flag.
     */
    public void reSetClearAllFlag() {
        isClearAll = false;
    }

    private void saveDentData() {
        // Notes are read from the note tab at save time; the amounts are already in the dent
        // through getPriceADentValueSuccess and updateAmount.
        mDent.setNoteList(mPriceADentNoteFragment.getSelectedNote());
        if (getArguments() != null) {
            // Without arguments neither save nor remove runs, but the listener below is still
            // notified.
            int position = getArguments().getInt(EXT_DENT_POSITION);
            if (!isClearAll) {
                mPriceADentDamagePresenter.saveDent(mPriceADentDamagePresenter.getPanelName(),mDent, position);
            } else {
                mPriceADentDamagePresenter.removeDent(mDent, mPriceADentDamagePresenter.getPanelName(),position);
            }
        }
        if (mPriceADentDataChangeListener != null) {
            // On the list screen this reloads its rows from the presenter's stored PriceADent.
            mPriceADentDataChangeListener.onUpdateUIData();
        }
    }
}
