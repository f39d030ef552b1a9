package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item.PaintBodyItemFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes.PaintBodyNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsTypeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPaintBodyServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.IInfoFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Registers itself as the item fragment's AmountListener, so totals worked out in the item tab end
 * up in this screen's amount view.
 */
public class PaintBodyDetailFragment extends FragmentWithNavigationBar implements PaintBodyItemFragment.AmountListener,
        IPaintBodyServiceProperties {

    @BindView(R.id.repairTab)
    SwipeTabLayout mRepairTab;

    @BindView(R.id.llFilter)
    View llFilter;

    @BindView(R.id.fl_part)
    View btnPart;

    @BindView(R.id.v_line)
    View vLine;

    /**
     * Replaced by the key_panel_name argument in initData. It is then the key for looking up saved
     * panel data and is passed to every child and follow-on fragment.
     */
    private String mPanelName = "";
    /**
     * Stays PAINT_FLAT when nothing is stored, or when the stored pricing code matches none of
     * item, panel or labor. Flat pricing keeps the amount view hidden.
     */
    private PricingType mPricingType = PricingType.PAINT_FLAT;
    /**
     * Order matters: the item fragment is at index 0 and the notes fragment is last. The tab
     * listener hides the amount view on the last position.
     */
    private List<Fragment> mDataList;
    private PaintBodyItemFragment mPaintBodyItemFragment;
    private PaintBodyNotesFragment mPaintBodyNotesFragment;
    private PaintBody mPaintBody;

    /**
     * Optional. It is set through setPaintBodyServiceProperties, cleared in onDoneAction, and told
     * about data changes after each save.
     */
    private IPaintBodyServiceProperties mIPaintBodyServiceProperties;

    /**
     * Must be set before initData runs, because it is copied into the item fragment only when that
     * fragment is created.
     */
    private boolean mIsEstimateFlowArg;

    @Inject
    PreferManager mPreferManager;

    @Override
    protected ServiceType getServiceType() {
        return ServiceType.PAINT_BODY;
    }

    /**
     * Puts the panel name under key_panel_name and the done-button flag under KEY_SHOW_BUTTON_DONE
     * in the fragment's arguments.
     */
    public static PaintBodyDetailFragment newInstance(String panelName, boolean showBtnDone) {
        Bundle bundle = new Bundle();
        bundle.putString("key_panel_name", panelName);
        bundle.putBoolean("KEY_SHOW_BUTTON_DONE", showBtnDone);

        PaintBodyDetailFragment fragment = new PaintBodyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps the stored pricing code to an enum value. For example, a code equal to
        // PAINT_PANEL.getCode() selects PAINT_PANEL, which later makes the amount editable.
        mPaintBody = mPreferManager.getServicePaint();
        if (mPaintBody != null) {
            if (mPaintBody.getPricing() == PricingType.PAINT_ITEM.getCode()) {
                mPricingType = PricingType.PAINT_ITEM;
            } else if (mPaintBody.getPricing() == PricingType.PAINT_PANEL.getCode()) {
                mPricingType = PricingType.PAINT_PANEL;
            } else if (mPaintBody.getPricing() == PricingType.PAINT_LABOR.getCode()) {
                mPricingType = PricingType.PAINT_LABOR;
            }
        } else {
           // Gives later steps an empty PaintBody to query when nothing is stored. The pricing
           // type keeps its flat default.
           mPaintBody = new PaintBody();
        }

    }

    @Override
    protected void initData() {
        // Without arguments, the panel name, input mode and button visibility set up here are all
        // skipped.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPanelName = bundle.getString("key_panel_name");
            // Only panel pricing lets the user type an amount. For the other types the view just
            // shows totals pushed by the item fragment.
            if (mPricingType == PricingType.PAINT_PANEL) {
                mRepairTab.getAmountView().enableInputMode(true);
            } else {
                mRepairTab.getAmountView().enableInputMode(false);
            }
            mRepairTab.clearFocus();
            getNormalTopNavigationBar().setTopTitle(bundle.getString("key_title"));
            // In done mode the whole filter row is hidden. Otherwise only the part button and its
            // divider are hidden, and only for the tint-entire-vehicle panel.
            if (isShowDone()) {
                llFilter.setVisibility(View.GONE);
            } else {
                int visibility = (mPanelName.equalsIgnoreCase(getString(R.string.tint_entire_vehicle))) ? View.GONE : View.VISIBLE;
                btnPart.setVisibility(visibility);
                vLine.setVisibility(visibility);
            }
        }
        mDataList = new ArrayList<>();
        // Builds the item fragment from the pricing type and panel name, then registers this
        // fragment so the item tab's totals come back through onUpdateAmount.
        mPaintBodyItemFragment = PaintBodyItemFragment.newInstance(mPricingType, mPanelName);
        mPaintBodyItemFragment.setIsEstimateFlowArg(mIsEstimateFlowArg);
        mPaintBodyItemFragment.setAmountListener(this);
        mPaintBodyNotesFragment = PaintBodyNotesFragment.newInstance(mPanelName);

        // Restores the saved amount for this panel. If the panel has no saved entry, the amount
        // view keeps its initial value.
        if (mPaintBody != null) {
            Panel paintBodyPanels = mPaintBody.getPaintBodyPanels(mPanelName);
            if (paintBodyPanels != null) {
                mRepairTab.getAmountView().setTotal(paintBodyPanels.getAmount());
            }
        }
        // Flat pricing never shows the amount view. Every other pricing type shows it on the item
        // tab.
        mRepairTab.getAmountView().setVisibility(mPricingType == PricingType.PAINT_FLAT ? View.GONE : View.VISIBLE);

        mDataList.add(mPaintBodyItemFragment);
        mDataList.add(mPaintBodyNotesFragment);
        mRepairTab.setLimitOffset(true);
        mRepairTab.initData(getChildFragmentManager(),
                TabItemGenerator.generateItemNotesTabItems(),
                mDataList);
        // The amount view is hidden on the last (notes) tab
        mRepairTab.setSwipeTabListener((tab, position) -> {
            // Leaving the notes tab applies the same flat-pricing rule that initData used.
            if (position == mDataList.size() - 1) {
                mRepairTab.getAmountView().setVisibility(View.GONE);
            } else {
                mRepairTab.getAmountView().setVisibility(mPricingType == PricingType.PAINT_FLAT ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_paint_body_detail;
    }

    @Override
    protected void onDoneAction() {
        // Drops the properties listener before the base done handling, so any later
        // saveServiceData call on this instance does not notify it.
        mIPaintBodyServiceProperties = null;
        super.onDoneAction();
    }

    @Override
    public boolean saveServiceData() {
        if (mDataList != null) {
            for (Fragment fragment : mDataList) {
                if (fragment instanceof IInfoFragment) {
                    ((IInfoFragment) fragment).doSave(getAmount());
                }
            }
        }

        if (mIPaintBodyServiceProperties != null) {
            mIPaintBodyServiceProperties.notifyUIDataChange();
        }

        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .sendBroadcast(new Intent("update_service_action"));
        }
        return true;
    }

    public void setPaintBodyServiceProperties(IPaintBodyServiceProperties paintBodyServiceProperties) {
        mIPaintBodyServiceProperties = paintBodyServiceProperties;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);
        switch (item.getMenuItemType()) {
            case CLEAR_ALL:
                showCommonDialog(getString(R.string.just_checking_dot),
                        getString(R.string.confirm_clear),
                        getString(R.string.touch_yes_to_continue),
                        new ArrayList<String>() {{
                            add(EstimateDialog.TypeButtonDialog.YES.getValue());
                            add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
                        }}, button -> {
                    if (button == EstimateDialog.TypeButtonDialog.YES) {
                        if (mPaintBodyNotesFragment != null) {
                            mPaintBodyNotesFragment.clearAllData();
                        }
                        if (mPaintBodyItemFragment != null) {
                            mPaintBodyItemFragment.clearAllData();
                        }
                    }
                });
                break;
            case VIEW_LINE_BOARD:
                // Throws NullPointerException if the fragment is not attached to an activity.
                LineBoardActivity.startActivity((Context) Objects.requireNonNull(getActivity()));
                break;
        }
    }

    @Override
    public void onCloseMenu() {
        // Do nothing
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationTopBar) {
        // The option menu is offered only when not in done mode. The title is the panel name
        // mapped for the stored vehicle type.
        navigationTopBar.setShowOptionMenu(!isShowDone());
        navigationTopBar.setTopTitle(CommonUtil.mapPanelNameWithUKVersion(getActivity(),
                mPanelName, mPreferManager.getVehicleType()));
        navigationTopBar.setNaviBackground(new ColorDrawable(Color.WHITE));
        navigationTopBar.setTopTitleColor(R.color.black);
        navigationTopBar.setOptionMenuIcon(R.drawable.ic_black_option_menu);
        navigationTopBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    /**
     * Reads from the amount view, so the value is whatever the user typed (panel pricing) or the
     * total the item fragment last pushed.
     */
    public double getAmount() {
        return mRepairTab.getAmountView().getAmount();
    }

    public void setAmount(double amount) {
        mRepairTab.getAmountView().setTotal(amount);
    }

    /**
     * Both buttons add a follow-on fragment into the host activity's flContainer, marked as
     * started from another service and given this panel's name. Nothing happens while the fragment
     * is detached.
     */
    @OnClick({R.id.btn_ri, R.id.btn_part})
    public void onAction(View view) {
        if (getActivity() != null) {
            FragmentWithNavigationBar fragment = null;
            switch (view.getId()) {
                case R.id.btn_ri:
                    fragment = RemoveAndInstallFragment.newInstance(true,
                            false, mPanelName, true);
                    fragment.setStartFromOtherService(true);
                    ActivityUtils.addFragment(R.id.flContainer,
                            getActivity().getSupportFragmentManager(), fragment, true);
                    break;
                case R.id.btn_part:
                    fragment = PartsTypeFragment.newInstance(mPanelName, mPanelName, true);
                    fragment.setStartFromOtherService(true);
                    ActivityUtils.addFragment(R.id.flContainer,
                            getActivity().getSupportFragmentManager(), fragment, true);
                    break;
            }
        }
    }

    @Override
    public void onUpdateAmount(double amount) {
        setAmount(amount);
    }

    /**
     * Has effect only if called before initData creates the item fragment.
     */
    public void setIsEstimateFlowArg(boolean isEstimateFlowArg) {
        mIsEstimateFlowArg = isEstimateFlowArg;
    }
}
