/*
 * Shows a grid of vehicle service categories and opens the chosen category's screen in a child
 * fragment container inside this fragment. onCreate attaches this view to the injected presenter.
 * initData then builds the adapter and asks the presenter for the list, which arrives through
 * initListServiceDone together with a formatted total. A shared-preferences listener asks for the
 * list again when the preference manager marks a changed key as service-related. Child screens
 * added by pushFragment get this fragment as their open-service listener, so they can open other
 * services through the same switch, and onPopAllChild walks the child back stack one level at a
 * time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.DetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.NoPackageDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

public class ServicesFragment extends FragmentWithNavigationBar implements IPhoneServiceView,
    ISlideMenuListener, IOpenServiceListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Stores the done-button flag and the external client name in the arguments bundle, so the
   * system can restore them when it re-creates the fragment; onCreate passes the client name to
   * the no-package dialog.
   */
  public static ServicesFragment newInstance(boolean isShowDone, String extClientName) {
    Bundle args = new Bundle();
    args.putBoolean("KEY_SHOW_BUTTON_DONE", isShowDone);
    args.putString("ext_client_name", extClientName);

    ServicesFragment fragment = new ServicesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Must be injected before onCreate runs, because onCreate attaches this view to it straight
   * away.
   */
  @Inject
  ServicePresenter mPresenter;
  @BindView(R.id.rcv_services)
  RecyclerView mServices;
  /**
   * Bound as optional, so this is null when the layout has no tv_services_total, and every use
   * checks for null.
   */
  @BindView(R.id.tv_services_total)
  @Nullable
  TextView mServicesTotal;

  /**
   * Created in initData and null until then, so initListServiceDone needs initData to have run
   * first.
   */
  private ServiceAdapter mAdapter;
  @Inject
  PreferManager mPreferManager;

  /**
   * Created once in onCreate and reused each time the adapter reports that no package is saved.
   */
  private NoPackageDialog mNoPackageDialog;

  @Override protected int getContentLayoutRes() {
    return R.layout.fragment_services;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter.attachView(this);
    mPresenter.onCreate();
    mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);

    // With no arguments bundle, the dialog gets an empty client name.
    mNoPackageDialog = NoPackageDialog.newInstance(
        getArguments() != null ? getArguments().getString("ext_client_name") : "");
  }

  @Override protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
    topNavigationBar.setTopTitle(R.string.services);
    topNavigationBar.setNaviIcon(R.drawable.ic_black_back,
        NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    topNavigationBar.setShowOptionMenu(false);
    topNavigationBar.setTopTitleColor(R.color.black);
  }

  @Override protected void initData() {
    mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    if (mServicesTotal != null) {
      // Placeholder total: the client currency unit followed by "0.00", so a unit of "$" shows
      // "$0.00" until initListServiceDone sets the real total.
      String currenyt = mPreferManager.getClientCurrencyUnit(getActivity()) + "0.00";
      mServicesTotal.setText(currenyt);
    }

    String currencyUnit = mPresenter.getCurrency(getActivity());
    // The adapter starts with no data. A tap on an item opens that item's service type with no
    // extra text and isSecond set to false.
    mAdapter = new ServiceAdapter(null, currencyUnit, new ServiceAdapter.IServiceListener() {
      @Override public void onShowNoPackagedSaved() {
        if (!canClick()) return;
        // Without a fragment manager the dialog cannot be shown, so the tap is ignored.
        if (getFragmentManager() == null) return;
        mNoPackageDialog.showDialog(getFragmentManager());
      }

      @Override public void onItemClick(ServiceDto dto, int position) {
        onOpenService(dto.getType(), null, false);
      }
    });
    mServices.setAdapter(mAdapter);
    // Four columns on tablets and three on other devices.
    mServices.setLayoutManager(
        new GridLayoutManager(getActivity(), isTablet() ? 4 : 3));
    // The load is requested only after the adapter is attached, so the list has a place to go.
    mPresenter.initServiceList(getActivity());
  }

  /**
   * A null fragment is ignored. Otherwise the child gets this fragment as its listener and is
   * added to rootContainer through the child fragment manager.
   */
  public void pushFragment(BaseServiceFragment fragment) {
    if (fragment == null) return;
    fragment.setIOpenServiceListener(this);
    ActivityUtils.addFragment(getFragmentContainerResId(), getChildFragmentManager(), fragment,
        true);
  }

  /**
   * Requires initData to have created the adapter. The formatted total replaces the placeholder
   * total.
   */
  @Override public void initListServiceDone(List<ServiceDto> list, String formattedTotal) {
    mAdapter.setDataList(list);
    if (mServicesTotal != null) {
      mServicesTotal.setText(formattedTotal);
    }
  }

  /**
   * The view is detached before the presenter's own onDestroy runs.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    mPresenter.detachView();
    mPresenter.onDestroy();
  }

  /**
   * Unregistering here stops preference changes from reloading the list once the views are gone.
   */
  @Override public void onDestroyView() {
    mPreferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onDestroyView();
  }

  /**
   * Returns true only when the child back stack is empty, which means there is nothing left to pop
   * here. It returns false when the fragment is not added, and also after it pops one level.
   */
  public boolean onPopAllChild() {
    if (!isAdded()) {
      return false;
    }
    if (getChildFragmentManager().getBackStackEntryCount() == 0) {
      return true;
    }

    boolean canBack = true;
    Fragment currentFragment = getChildFragmentManager().findFragmentById(
        getFragmentContainerResId());
    // Navigation-bar children other than InteriorFragment get to run their own back handling
    // first. Only a DetailFragment can block the pop this way; other children are popped whatever
    // doBackPressSystem returns.
    if (currentFragment instanceof FragmentWithNavigationBar
        && !(currentFragment instanceof InteriorFragment)) {
      canBack = ((FragmentWithNavigationBar) currentFragment).doBackPressSystem();
    }

    if (currentFragment instanceof DetailFragment) {
      if (canBack) getChildFragmentManager().popBackStack();
    } else if (currentFragment instanceof InteriorFragment) {
      if (currentFragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
        getChildFragmentManager().popBackStack();
      } else {
        currentFragment.getChildFragmentManager().popBackStack();
      }
    } else {
      getChildFragmentManager().popBackStack();
    }

    return false;
  }

  /**
   * Closing the menu needs no action here.
   */
  @Override public void onCloseMenu() {

  }

  /**
   * Passes the menu selection on to the visible child screen, but only when that child listens for
   * menu events.
   */
  @Override public void onMenuItemSelected(MenuItem menuItem) {
    Fragment fragment = getChildFragmentManager().findFragmentById(getFragmentContainerResId());
    if (fragment instanceof ISlideMenuListener) {
      ((ISlideMenuListener) fragment).onMenuItemSelected(menuItem);
    }
  }

  /**
   * A null type is ignored. The t and isSecond parameters are not read here. Each case builds its
   * child screen with the same done flag, and types not listed open nothing.
   */
  @Override public void onOpenService(ServiceType type, String t, boolean isSecond) {
    if (!canClick()) return;
    if (type == null) return;
    switch (type) {
      case PDR:
        pushFragment(PdrFragment.newInstance(isShowDone()));
        break;
      case PPF:
        pushFragment(PpfFragment.newInstance(isShowDone()));
        break;
      case HAIL:
        pushFragment(HailFragment.newInstance(isShowDone()));
        break;
      case PRICE_A_DENT:
        pushFragment(PriceADentFragment.newInstance(isShowDone()));
        break;
      case RI_RR:
        // Remove-and-install is the only case that passes more than the done flag: true, an empty
        // string and false.
        pushFragment(RemoveAndInstallFragment.newInstance(isShowDone(), true, "", false));
        break;
      case PARTS:
        pushFragment(PartsFragment.newInstance(isShowDone()));
        break;
      case PAINT_BODY:
        pushFragment(PaintBodyFragment.newInstance(isShowDone()));
        break;
      case WHEELS:
        pushFragment(WheelsFragment.newInstance(isShowDone()));
        break;
      case GLASS:
        pushFragment(GlassFragment.newInstance(isShowDone()));
        break;
      case TINT:
        pushFragment(TintFragment.newInstance(isShowDone()));
        break;
      case MISC:
        pushFragment(MiscFragment.newInstance(isShowDone()));
        break;
      case DETAIL:
        pushFragment(DetailFragment.newInstance(isShowDone()));
        break;
      case INTERIOR:
        pushFragment(InteriorFragment.newInstance(isShowDone()));
        break;
      case PACKAGE:
        pushFragment(PackageServiceFragment.newInstance(isShowDone()));
        break;
      case CARADAS:
        pushFragment(CaradasFragment.newInstance(isShowDone()));
        break;
      default:
        break;
    }

  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // The reload needs an activity as its context, so it is skipped while the fragment is
    // detached.
    if (mPreferManager.checkServiceChange(key) && getActivity() != null) {
      mPresenter.initServiceList(getActivity());
    }
  }

  /**
   * Asks the visible child screen to save its data, but only if that child implements
   * IServiceProperties. Nothing happens when this fragment is not added.
   */
  public void saveCurrentService() {
    if (!isAdded()) return;
    Fragment fragment = getChildFragmentManager().findFragmentById(getFragmentContainerResId());
    if (fragment instanceof IServiceProperties) {
      ((IServiceProperties) fragment).saveServiceData();
    }
  }

  public void sendNotifyAddOrUpdateVehicle() {
    // Sends the broadcast through LocalBroadcastManager, so only receivers registered in this
    // app's process get the "update_service_action" intent with add_vehicle set to true.
    Intent intent = new Intent("update_service_action");
    intent.putExtra("add_vehicle", true);
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
  }

  /**
   * The single container for all child service screens; pushFragment, onPopAllChild,
   * onMenuItemSelected and saveCurrentService all look it up here.
   */
  private int getFragmentContainerResId() {
    return R.id.rootContainer;
  }
}
