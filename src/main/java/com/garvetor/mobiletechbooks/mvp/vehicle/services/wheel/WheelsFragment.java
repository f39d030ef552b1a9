/*
 * Hosts the wheels service screen: on tablets the visual and list panes sit in two containers, on
 * phones they go into a swipe tab layout. An injected presenter holds the wheel list and total.
 * Edits from the child panes come back through IWheelServiceProperties and go to the presenter,
 * and updateData pushes its list into both panes and its total into the amount view and the grand
 * total. Picking one wheel, or several in the multiple-estimate dialog, saves local data, shows a
 * loading dialog and adds a detail fragment; onLoadDataComplete hides the loading again.
 * initListener depends on initData having created the dialog.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IWheelServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class WheelsFragment extends BaseServiceFragment implements WheelsContract.View, IWheelServiceProperties, WheelDetailFragment.OnLoadDataCompleteListener {
    /**
     * Nullable because a layout may lack it; on phones getAmountView reads the amount view from
     * it.
     */
    @BindView(R.id.swpTab)
    @Nullable
    SwipeTabLayout swpTab;
    /**
     * Read by getAmountView only when isTablet is true.
     */
    @BindView(R.id.ctAmount)
    @Nullable
    CustomAmountLayout mAmountForTablet;

    /**
     * Both panes are created in initData, and updateData gives each of them the presenter's
     * current list.
     */
    WheelsVisualFragment visualFragment;
    WheelsListFragment listFragment;
    /**
     * Built only on phones, visual pane first and list pane second, and handed to swpTab.
     */
    private List<Fragment> mFragments;

    @Inject
    WheelsPresenter mPresenter;
    /**
     * Created once in initData and reused for every ESTIMATE_MULTIPLE selection.
     */
    private WheelsMultipleEstDialogFragment mWheelsMultipleEstDialog;

    /**
     * Stores the flag in the arguments under KEY_SHOW_BUTTON_DONE.
     */
    public static WheelsFragment newInstance(boolean showButtonDone) {
        Bundle args = new Bundle();
        WheelsFragment fragment = new WheelsFragment();
        args.putBoolean("KEY_SHOW_BUTTON_DONE", showButtonDone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_wheels;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar bar) {
        super.setUpNavigationTopBar(bar);
        bar.setTopTitle(R.string.wheels);
    }

    @Override
    public boolean saveServiceData() {
        mPresenter.saveDataListToLocal();
        return true;
    }

    @Override
    protected void initData() {
        // The view is attached before the other presenter calls so that those calls can reach this
        // fragment.
        mPresenter.onAttachView(this);
        mPresenter.initWheelData(Objects.requireNonNull(getContext()));
        mPresenter.getCurrency(Objects.requireNonNull(getContext()));
        visualFragment = WheelsVisualFragment.newInstance();
        // Only the list pane gets the currency, passed through its arguments.
        listFragment = WheelsListFragment.newInstance(mPresenter.getCurrency(Objects.requireNonNull(getContext())));
        // WheelsListFragment.initData builds its adapter from this list, so the list must be set
        // before the panes are added.
        visualFragment.setListWheel(mPresenter.getListWheelInLocal());
        listFragment.setListWheel(mPresenter.getListWheelInLocal());
        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.WHEELS);
        }
        // Tablets place each pane in its own container; phones put both into tabs instead.
        if (isTablet()) {
            ActivityUtils.replaceFragment(R.id.content_visual, getChildFragmentManager(), visualFragment, false);
            ActivityUtils.replaceFragment(R.id.content_list, getChildFragmentManager(), listFragment, false);
        } else {
            mFragments = new ArrayList<>();
            mFragments.add(visualFragment);
            mFragments.add(listFragment);
            createTabMain();
        }
        // Shows the stored total at start, which also reports it to the grand total.
        updateTotal(mPresenter.getTotal());
        // Uses this fragment's own fragment manager, not the child manager used for the panes.
        mWheelsMultipleEstDialog = new WheelsMultipleEstDialogFragment(getFragmentManager());
    }

    @Override
    protected void initListener() {
        // Continue passes the names of the wheels marked damaged. The presenter resets its list to
        // those names and saves it, and then one detail screen opens for all of them.
        mWheelsMultipleEstDialog.setListener(wheelNames -> {
            showLoading();
            mPresenter.resetDataListWheel(wheelNames);
            mPresenter.saveDataToLocal();
            openWheelDetail(wheelNames);
        });
    }

    @Override
    public void onDetach() {
        // The presenter lets go of the view before the fragment finishes detaching.
        mPresenter.onDetachView();
        super.onDetach();
    }

    @Override
    public void notifyUIDataChange() {
        // Returns when the fragment has no activity, since getContext would then be null and
        // requireNonNull would throw.
        if (getActivity() == null) {
            return;
        }
        // Reloads the presenter's data first, so updateData pushes fresh values.
        mPresenter.initWheelData(Objects.requireNonNull(getContext()));
        updateData();
        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.WHEELS);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        switch (menuItem.getMenuItemType()) {
            case CLEAR_ALL:
                // The data is cleared only when the user confirms with OK.
                showConfirmDialog(getString(R.string.confirm_clear), type -> {
                    if (type == EstimateDialog.TypeButtonDialog.OK) {
                        mPresenter.clearAllData(Objects.requireNonNull(getContext()));
                    }
                });
                break;

            case ESTIMATE_MULTIPLE:
                // The visible total reads 0 while the dialog is in use; the next updateData sets
                // it from the presenter again.
                updateTotal(0);
                mWheelsMultipleEstDialog.showDialogMultipleEst();
                break;
        }
    }

    /*--- Wheel data listener ---*/
    @Override
    public <E extends Panel> void onViewDetailService(E panel) {
        // Throws ClassCastException if the panel is not a Wheel.
        Wheel wheel = (Wheel) panel;
        String wheelName = wheel.getName();
        // A wheel with an empty name gets a warning and no detail screen.
        if (TextUtils.isEmpty(wheelName)) {
            showInformationDialog(getString(R.string.custom_item_empty_warning));
        } else {
            showLoading();
            // Local data is saved before the detail screen opens.
            mPresenter.saveDataToLocal();
            String wheelSide = wheel.getSide();
            // The side is put in front of the name in lower case: side "Left" with name "front"
            // gives "left front". Any other side leaves the name unchanged.
            if (wheelSide.equalsIgnoreCase("left")) {
                wheelName = String.format("%s %s", "left", wheelName);
            } else if (wheelSide.equalsIgnoreCase("right")) {
                wheelName = String.format("%s %s", "right", wheelName);
            }
            // A one-element list lets the single-wheel path use the same detail entry as the
            // multiple path.
            ArrayList<String> name = new ArrayList<>();
            name.add(wheelName);
            openWheelDetail(name);
        }
    }

    private CustomAmountLayout getAmountView() {
        if (isTablet()) {
            return mAmountForTablet;
        }
        // On phones the amount view belongs to the tab layout.
        return swpTab.getAmountView();
    }

    private void createTabMain() {
        if (swpTab != null) {
            swpTab.initData(getChildFragmentManager(),
                    TabItemGenerator.getGlassMainTabItem(),
                    TabItemGenerator.getGlassPricingTabItem(),
                    mFragments);
        }
    }

    /**
     * Updates the amount view on this screen and reports the same total as the WHEELS share of the
     * grand total.
     */
    void updateTotal(double total) {
        getAmountView().setTotal(total);
        updateGrandTotal(ServiceType.WHEELS, total);
    }

    @Override
    public void onResetDataWheel(Wheel wheel, int position) {
        // After the presenter replaces its copy, updateData refreshes both panes and the total.
        mPresenter.updateWheelItem(wheel);
        updateData();
    }

    @Override
    public void onAddCustomWheel() {
        mPresenter.addCustomWheel();
    }

    @Override
    public void onDeleteCustomWheel(Wheel wheel, int position) {
        // The presenter removes the wheel by list position.
        mPresenter.removeCustomWheel(position);
    }

    @Override
    public void updateWheelItem(Wheel wheel) {
        mPresenter.updateWheelItem(wheel);
        // Both panes show the changed wheel (its state and services), not only the total.
        updateData();
    }

    @Override
    public void updateData() {
        // The total is updated first, then each pane gets the presenter's current list.
        updateTotal(mPresenter.getTotal());
        visualFragment.setListWheel(mPresenter.getListWheelInLocal());
        listFragment.setListWheel(mPresenter.getListWheelInLocal());
    }

    /*--- Callback ---*/
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onVehicleDiagramChanged() {
        // A change of the vehicle diagram throws away all wheel data.
        mPresenter.clearAllData(Objects.requireNonNull(getContext()));
    }

    private void openWheelDetail(ArrayList<String> wheelNames) {
        // The detail fragment reports back to this fragment both for wheel changes and for load
        // completion.
        WheelDetailFragment fragment = WheelDetailFragment.newInstance(wheelNames);
        fragment.setIWheelServiceProperties(this);
        fragment.setOnLoadDataCompleteListener(this);
        // Without an activity nothing is added; otherwise the detail goes into flContainer with
        // the back-stack flag set to true.
        if (getActivity() != null) {
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
        }
    }

    @Override
    public void onLoadDataComplete() {
        hideLoading();
        // The dialog is dismissed only if it is showing, so on the single-wheel path this only
        // hides the loading.
        if (mWheelsMultipleEstDialog != null && mWheelsMultipleEstDialog.isShowing()) {
            mWheelsMultipleEstDialog.dismiss();
        }
    }
}
