/*
 * Shows one interior panel, looked up by name from the parent interior screen, and passes every
 * edit from its two child tabs to its own presenter. When the parent is the interior fragment,
 * onCreate takes that parent's presenter, fetches the panel and hands it with the pricing type to
 * the detail presenter. The tabs then read the panel's lists and report changes through the
 * delegate methods. After each change, notifyInterior pushes the edited panel back to the parent
 * presenter and stores it. With no interior parent, edits stay in a new blank panel and are never
 * stored.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.interfaces.InteriorDetailDelegate;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item.InteriorItemFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.notes.InteriorNotesFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail of one interior panel, pushed on the interior screen's own back stack: its items and its
 * notes as two tabs. Every change is written through to the interior screen, which stores it.
 */
public class InteriorDetailFragment extends FragmentWithNavigationBar
        implements InteriorDetailDelegate, InteriorDetailContract.View {
    /**
     * Argument keys; the panel name is both the lookup key into the parent's panels and the bar
     * title.
     */
    private static final String KEY_PANEL_NAME = "KEY_PANEL_NAME";
    private static final String KEY_PRICING_TYPE = "KEY_PRICING_TYPE";

    @Inject
    InteriorDetailPresenter mPresenter;

    private SwipeTabLayout swpTab;
    /**
     * Null unless the parent fragment is the interior screen; every use checks for null.
     */
    @Nullable
    private InteriorPresenter mInteriorPresenter;

    public static InteriorDetailFragment newInstance(String panelName, PricingType pricingType) {
        Bundle args = new Bundle();
        args.putString(KEY_PANEL_NAME, panelName);
        args.putSerializable(KEY_PRICING_TYPE, pricingType);
        InteriorDetailFragment fragment = new InteriorDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The panel is set here in onCreate, before initData builds the tabs, because the tabs'
        // lists come from the presenter's panel.
        mPresenter.onAttachView(this);
        if (getParentFragment() instanceof InteriorFragment) {
            mInteriorPresenter = ((InteriorFragment) getParentFragment()).getPresenter();
        }
        InteriorPanel panel = mInteriorPresenter != null ? mInteriorPresenter.getPanelFromName(getPanelName()) : null;
        // A panel that isn't found becomes a new InteriorPanel(true), so the presenter is never
        // handed null.
        mPresenter.setPanel(panel != null ? panel : new InteriorPanel(true), getPricingType());
    }

    private String getPanelName() {
        // With no arguments the name is empty.
        return getArguments() != null ? getArguments().getString(KEY_PANEL_NAME, "") : "";
    }

    private PricingType getPricingType() {
        PricingType type = getArguments() != null ? (PricingType) getArguments().getSerializable(KEY_PRICING_TYPE) : null;
        // A missing type falls back to flat pricing, under which the presenter leaves the panel
        // amount as it is.
        return type != null ? type : PricingType.INTERIOR_FLAT;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_interior_detail;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setShowOptionMenu(false);
        navigationBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        navigationBar.setTopTitleColor(R.color.white);
        navigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        navigationBar.setTopTitle(getPanelName());
    }

    @Override
    protected void initData() {
        swpTab = requireView().findViewById(R.id.swpTab);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InteriorItemFragment.newInstance(getPricingType()));
        fragments.add(InteriorNotesFragment.newInstance());
        // The tabs live in this fragment's child manager, items first and then notes; only the
        // items tab is given the pricing type.
        swpTab.initData(getChildFragmentManager(), TabItemGenerator.generateItemNotesTabItems(), fragments);
    }

    @Override
    protected void onBack() {
        // Pops this detail off the manager that holds it, which returns to the interior screen.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public List<InteriorItem> getPanelItems() {
        return mPresenter.getItems();
    }

    @Override
    public List<Note> getNotes() {
        return mPresenter.getNotes();
    }

    @Override
    public String getCurrency() {
        // Empty when there is no interior parent.
        return mInteriorPresenter != null ? mInteriorPresenter.getCurrencyUnit(requireContext()) : "";
    }

    @Override
    public void onItemCheckedChange(boolean isActive, int position) {
        mPresenter.setItemActive(position, isActive);
        notifyInterior();
    }

    @Override
    public void onPriceInput(double amount, int position) {
        mPresenter.setItemAmount(position, amount);
        notifyInterior();
    }

    @Override
    public void onEditCustomItem(InteriorItem item, int position) {
        mPresenter.editCustomItem(item, position);
        notifyInterior();
    }

    @Override
    public void onAddCustomItem(InteriorItem item) {
        mPresenter.addCustomItem(item);
        notifyInterior();
    }

    @Override
    public void updateTotal() {
        // Recounts from the panel's current lists before passing the panel on.
        mPresenter.calculateTotal();
        notifyInterior();
    }

    @Override
    public void updateUI() {
        // Passes the panel on as it is, without a recount.
        notifyInterior();
    }

    @Override
    public void onNoteCheckedChange(boolean checked, int position) {
        mPresenter.setNoteActive(position, checked);
        notifyInterior();
    }

    /**
     * The panel is the interior's own, edited in place: the interior screen recounts its total,
     * redraws and stores it.
     */
    private void notifyInterior() {
        // Each edit hands the whole panel back and stores the interior, so with no interior parent
        // nothing is stored.
        if (mInteriorPresenter != null) {
            mInteriorPresenter.updatePanel(mPresenter.getPanel(), true);
            mInteriorPresenter.saveDataToLocal();
        }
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
    public void onDestroy() {
        // Detaches in onDestroy to match the attach in onCreate.
        mPresenter.onDetachView();
        super.onDestroy();
    }
}
