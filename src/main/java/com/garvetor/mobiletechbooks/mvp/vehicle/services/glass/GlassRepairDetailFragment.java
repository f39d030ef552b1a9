/*
 * A screen for adding or editing one repair on one glass panel. It uses swipe tabs for quadrant,
 * damage type, resin and notes, plus an amount view. initData reads the panel name, repair index,
 * pricing type and rate from the arguments and builds the tab fragments. saveServiceData later
 * reads those fragments into a GlassRepair and writes it into the Glass kept by PreferManager, so
 * it depends on initData having run. The options menu can clear the panel's repairs. When the view
 * is destroyed, the registered IGlassServiceProperties listener is notified unless onDoneAction
 * cleared it first.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.pricing.GlassPricing;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.model.services.glass.GlassRepair;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassNoteFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassQuadrantFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassResinFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassTypeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IGlassServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GlassRepairDetailFragment extends FragmentWithNavigationBar implements IServiceProperties {
    @Inject
    PreferManager mPreferManager;

    @BindView(R.id.repairTab)
    SwipeTabLayout mRepairTab;
    /**
     * Tab fragments in display order. The quadrant tab comes first and is present only for
     * windshield panels.
     */
    private List<Fragment> dataList;
    private boolean hasQuadrant = false;
    private IGlassServiceProperties mIGlassServiceProperties;
    private String strPanel = "";
    /**
     * A negative value means a new repair is appended. Otherwise it is the index of the repair
     * being edited.
     */
    private int posRepair = -1;
    private double currentRate;
    private PricingType mPricingType;

    /**
     * Marks the screen as an add action with no rate. initData then takes the rate from the
     * vehicle's glass pricing when pricing is GLASS_REPAIR.
     */
    public static GlassRepairDetailFragment newInstance(String title, String panelName, int repairPos, PricingType pricingType) {
        Bundle args = new Bundle();
        args.putString("key_title", title);
        args.putString("key_panel_name", panelName);
        args.putInt("key_position_repair", repairPos);
        args.putSerializable("ex_pricing_type", pricingType);
        args.putBoolean("key_add_action", true);
        GlassRepairDetailFragment fragment = new GlassRepairDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes an explicit rate and no add flag, so under GLASS_REPAIR initData shows this rate
     * instead of looking one up.
     */
    public static GlassRepairDetailFragment newInstance(String title, String panelName, int repairPos, PricingType pricingType, double currentRate) {
        Bundle args = new Bundle();

        args.putString("key_title", title);
        args.putString("key_panel_name", panelName);
        args.putInt("key_position_repair", repairPos);
        args.putDouble("key_current_rate", currentRate);
        args.putSerializable("ex_pricing_type", pricingType);

        GlassRepairDetailFragment fragment = new GlassRepairDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean saveServiceData() {
        GlassRepair repair = new GlassRepair();
        // Copies the value from each tab fragment into the new repair. A tab that is absent leaves
        // that field at its default.
        for (Fragment fragment : dataList) {
            if (fragment instanceof GlassQuadrantFragment) {
                repair.setQuadrantNumber(((GlassQuadrantFragment) fragment).getQuadrant());
            } else if (fragment instanceof GlassTypeFragment) {
                repair.setDamageType(((GlassTypeFragment) fragment).getType());
            } else if (fragment instanceof GlassResinFragment) {
                repair.setGlassResin(((GlassResinFragment) fragment).getResin());
            } else if (fragment instanceof GlassNoteFragment) {
                repair.setNotes(((GlassNoteFragment) fragment).getNote());
            }
        }

        //Check repair tab has any data or not
        boolean isRepairTab = mPricingType == PricingType.GLASS_REPAIR;
        // Writes only when some tab has data, the pricing is not per repair, or the entered amount
        // is non-zero. An empty per-repair entry with amount 0 saves nothing.
        if (repair.getQuadrantNumber() > 0 || !TextUtils.isEmpty(repair.getDamageType()) ||
                (repair.getGlassResin() != null && !repair.getGlassResin().isEmptyData())
                || (repair.getNotes() != null && !repair.getNotes().isEmpty())
                || !isRepairTab
                || mRepairTab.getAmountView().getAmount() != 0) {

            //Save data
            Glass glass = mPreferManager.getServiceGlass();
            // The pricing code of this screen is stored even when no repair is written.
            glass.setGlassPricing(mPricingType.getCode());
            GlassPanel glassPanel = glass.getGlassPanels(strPanel);
            // With tab data the repair is stored. Without it, this branch was reached only through
            // the pricing or amount condition, and the repair at posRepair is deleted instead.
            if (repair.getQuadrantNumber() > 0 || !TextUtils.isEmpty(repair.getDamageType()) ||
                    (repair.getGlassResin() != null && !repair.getGlassResin().isEmptyData()) ||
                    (repair.getNotes() != null && !repair.getNotes().isEmpty())) {

                // Only per-repair pricing takes the amount typed in the amount view.
                if (isRepairTab) {
                    repair.setAmount(mRepairTab.getAmountView().getAmount());
                }

                if (glassPanel == null) {
                    List<GlassRepair> list = new ArrayList<>();
                    glassPanel = new GlassPanel(strPanel, 0);

                    list.add(repair);
                    glassPanel.setGlassRepairs(list);
                    if (glass.getGlassPanels() != null) {
                        glass.getGlassPanels().add(glassPanel);
                    } else {
                        List<GlassPanel> glassArrayList = new ArrayList<>();
                        glassArrayList.add(glassPanel);
                        glass.setGlassPanels(glassArrayList);
                    }
                } else {
                    List<GlassRepair> temp = glassPanel.getGlassRepairs();
                    // Same placement rule as the presenter's saveGlassRepair: a negative index
                    // appends, an index in range replaces, and any other index appends.
                    if (posRepair < 0) {
                        if (temp != null) {
                            temp.add(repair);
                        } else {
                            List<GlassRepair> glassRepairTemp = new ArrayList<>();
                            glassRepairTemp.add(repair);
                            glassPanel.setGlassRepairs(glassRepairTemp);
                        }
                    } else {
                        if (temp != null) {
                            if (posRepair < glassPanel.getGlassRepairs().size()) {
                                glassPanel.getGlassRepairs().set(posRepair, repair);
                            } else {
                                glassPanel.getGlassRepairs().add(repair);
                            }
                        } else {
                            List<GlassRepair> glassRepairTemp = new ArrayList<>();
                            glassRepairTemp.add(repair);
                            glassPanel.setGlassRepairs(glassRepairTemp);
                        }
                    }
                }

            } else {
                if (glass.hasData()) {
                    //Delete
                    if (glassPanel != null) {
                        List<GlassRepair> glassRepairs = glassPanel.getGlassRepairs();
                        // Deletes only when the record already has data and posRepair is a valid
                        // index, so a new empty repair removes nothing.
                        if (glassRepairs != null && CommonUtil.arrayPositionValid(posRepair, glassRepairs.size())) {
                            glassRepairs.remove(posRepair);
                        }
                    }
                }
            }

            // Amounts are recomputed only under per-repair pricing. Flat and panel pricing keep
            // the amounts already stored.
            if (isRepairTab && glassPanel != null) {
                glassPanel.setAmount(glassPanel.getAllRepairAmount());
                glass.setAmount(glass.getAllPanelAmount());
            }
            mPreferManager.setServiceGlass(glass);
        }

        // Always returns true, whether or not anything was written.
        return true;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationTopBar) {
        navigationTopBar.setShowOptionMenu(true);
        navigationTopBar.setNaviBackground(new ColorDrawable(Color.WHITE));
        navigationTopBar.setTopTitleColor(R.color.black);
        navigationTopBar.setOptionMenuIcon(R.drawable.ic_black_option_menu);
        navigationTopBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            strPanel = getArguments().getString("key_panel_name");
            // A missing position argument reads as 0, meaning the first repair.
            posRepair = getArguments().getInt("key_position_repair");
            currentRate = getArguments().getDouble("key_current_rate", 0);
            mPricingType = (PricingType) getArguments().getSerializable("ex_pricing_type");
            getNormalTopNavigationBar().setTopTitle(getArguments().getString("key_title"));
        }
        // The amount can be typed in only under GLASS_REPAIR. Under flat or panel pricing the
        // amount view is hidden.
        mRepairTab.getAmountView().enableInputMode(mPricingType == PricingType.GLASS_REPAIR);
        if (mPricingType == PricingType.GLASS_FLAT || mPricingType == PricingType.GLASS_PANEL) {
            mRepairTab.getAmountView().setVisibility(View.GONE);
        }

        //Check quadrant
        hasQuadrant = strPanel != null
                && (strPanel.contains(getString(R.string.windshield)) || strPanel.contains(Constant.PanelEnum.WS.name()));
        dataList = new ArrayList<>();
        if (hasQuadrant) {
            dataList.add(GlassQuadrantFragment.newInstance(strPanel, posRepair));
        }
        dataList.add(GlassTypeFragment.newInstance(strPanel, posRepair));
        dataList.add(GlassResinFragment.newInstance(strPanel, posRepair));
        dataList.add(GlassNoteFragment.newInstance(strPanel, posRepair));

        // Init data
        mRepairTab.setLimitOffset(true);
        // The tab labels get the same hasQuadrant flag, so they line up with the fragments in
        // dataList.
        mRepairTab.initData(getChildFragmentManager(), TabItemGenerator.getGlassRepairTabItem(hasQuadrant), dataList);

        if (mPricingType == PricingType.GLASS_REPAIR) {
            if (getArguments().getBoolean("key_add_action")) {
                Glass glass = mPreferManager.getServiceGlass();
                GlassPricing pricing = mPreferManager.getVehicleFromLocal().getPricing().getGlassPricing();
                // For a new repair the rate depends on the record: it is the first-repair price
                // when the glass record has no data yet, and the additional-repairs price
                // otherwise.
                currentRate = !glass.hasData() ? pricing.getFirstRepair() : pricing.getAdditionalRepairs();
            }

            mRepairTab.getAmountView().setTotal(currentRate);
        }
    }

    public void setGlassServiceProperties(IGlassServiceProperties glassServiceProperties) {
        this.mIGlassServiceProperties = glassServiceProperties;
    }

    @Override
    protected void onDoneAction() {
        // Dropping the listener here stops onDestroyView from notifying it after Done.
        mIGlassServiceProperties = null;
        super.onDoneAction();
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Clear all empties this panel's repairs but keeps the panel. Under GLASS_REPAIR pricing the
        // panel amount and glass total are recomputed. Only the tabs and the shown total are reset to 0.
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
            showConfirmDialog(getString(R.string.confirm_clear), dialog -> {
                if (dialog == EstimateDialog.TypeButtonDialog.OK) {
                    Glass glass = mPreferManager.getServiceGlass();
                    GlassPanel panel = glass.getGlassPanels(strPanel);
                    if (panel != null) {
                        panel.setGlassRepairs(new ArrayList<>());
                        if (mPricingType == PricingType.GLASS_REPAIR) {
                            panel.setAmount(panel.getAllRepairAmount());
                            glass.setAmount(glass.getAllPanelAmount());
                        }
                    }
                    mPreferManager.setServiceGlass(glass);

                    mRepairTab.notifyUIChange(null);
                    mRepairTab.getAmountView().setTotal(0);
                }
            });
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_repair_detail;
    }

    @Override
    public void onDestroyView() {
        // Tells the listener that the data may have changed once this screen goes away without
        // Done.
        if (mIGlassServiceProperties != null) {
            mIGlassServiceProperties.notifyUIDataChange();
        }
        super.onDestroyView();
    }
}
