/*
 * Edits one wheel, or several at once, in three tabs: services, notes and internal notes. initData
 * looks up the first name (a stored wheel, then a default wheel, then a new custom wheel). It
 * marks the wheel repairable unless it is unrepairable, merges the priced services with the
 * wheel's own and builds the tabs. The tabs report changes through onUpdateTotal,
 * updateNoteAndHollander and updateInternalNote, and each of these ends in saveWheel. Edits are
 * only passed on once setIWheelServiceProperties has been called, and mCanBack, set through
 * onDisableSystemBackPress, gates both back paths.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;


import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.model.WheelHollander;
import com.garvetor.mobiletechbooks.model.WheelNote;
import com.garvetor.mobiletechbooks.model.WheelService;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IWheelServiceProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Detail of one wheel, or of several wheels estimated together: services, notes and internal
 * notes as three tabs. The first named wheel is edited and every change is written through to all
 * the named wheels.
 */
public class WheelDetailFragment extends FragmentWithNavigationBar
        implements WheelServicesFragment.OnWheelServicesFragmentListener {
    /**
     * Key of the wheel-name list in the arguments; getWheelNames reads it on every call instead of
     * caching it.
     */
    private static final String KEY_WHEEL_NAMES = "KEY_WHEEL_NAMES";

    SwipeTabLayout swpTab;

    @Inject
    PreferManager mPreferManager;

    /**
     * Receiver of saved wheels. While it is null, saveWheel does nothing and edits stay only in
     * mWheel.
     */
    private IWheelServiceProperties mWheelServiceProperties;
    private OnLoadDataCompleteListener mOnLoadDataCompleteListener;
    private Wheel mWheel;
    /**
     * Starts true; false while onDisableSystemBackPress asks to block back. Both onBack and
     * doBackPressSystem check it.
     */
    private boolean mCanBack = true;

    /**
     * @param wheelNames full wheel names, "side name" for the standard wheels, e.g. "left front".
     */
    public static WheelDetailFragment newInstance(ArrayList<String> wheelNames) {
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_WHEEL_NAMES, wheelNames);
        WheelDetailFragment fragment = new WheelDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setIWheelServiceProperties(IWheelServiceProperties properties) {
        mWheelServiceProperties = properties;
    }

    public void setOnLoadDataCompleteListener(OnLoadDataCompleteListener listener) {
        mOnLoadDataCompleteListener = listener;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_wheel_detail;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setShowOptionMenu(false);
        navigationBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        navigationBar.setTopTitleColor(R.color.white);
        navigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        List<String> names = getWheelNames();
        // Joins all names with commas, e.g. ["left front", "right front"] gives "left front, right
        // front"; an empty list gives an empty title.
        navigationBar.setTopTitle(names.isEmpty() ? "" : android.text.TextUtils.join(", ", names));
    }

    @Override
    protected void initData() {
        swpTab = requireView().findViewById(R.id.swpTab);
        List<String> names = getWheelNames();
        // An empty name list looks up "" instead of failing. findWheel never returns null, so
        // mWheel is set from here on.
        mWheel = findWheel(names.isEmpty() ? "" : names.get(0));
        // A wheel opened here is being repaired: damaged, as the list's Damaged tap marks it.
        if (!mWheel.isUnrepairable()) {
            mWheel.setDamageType("damaged");
            mWheel.setDamageStatus("repairable");
        }
        // mWheel now holds every priced service, with its own services marked selected, until
        // onUpdateTotal narrows the list back to the selected ones.
        mWheel.setServices(mergeServices(mWheel.getServices()));

        WheelServicesFragment servicesFragment = WheelServicesFragment.newInstance(
                mPreferManager.getClientCurrencyUnit(getActivity()));
        // The services tab starts from the merged list built above.
        servicesFragment.setListService(mWheel.getServices());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(servicesFragment);
        fragments.add(WheelNotesFragment.newInstance());
        fragments.add(WheelNotesInternalFragment.newInstance());
        swpTab.setLimitOffset(true);
        swpTab.initData(getChildFragmentManager(), TabItemGenerator.getWheelTabItem(), fragments);
        // Called only after the tabs are set up; a listener set after initData is not told.
        if (mOnLoadDataCompleteListener != null) {
            mOnLoadDataCompleteListener.onLoadDataComplete();
        }
    }

    @Override
    protected void onBack() {
        // Back is ignored entirely while mCanBack is false.
        if (!mCanBack) return;
        if (getActivity() != null) {
            // Pops the activity's back stack, not the child manager that holds the tabs.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean doBackPressSystem() {
        // When back is blocked, the superclass handler is skipped and false is returned.
        return mCanBack && super.doBackPressSystem();
    }

    private List<String> getWheelNames() {
        ArrayList<String> names = getArguments() != null ? getArguments().getStringArrayList(KEY_WHEEL_NAMES) : null;
        // Missing arguments or a missing key give an empty list, never null, so callers can use
        // isEmpty and get directly.
        return names != null ? names : new ArrayList<>();
    }

    /**
     * The stored wheel of that name, else the vehicle's default wheel, else a new custom wheel.
     */
    private Wheel findWheel(String fullName) {
        // Stored wheels are searched first, so a saved wheel wins over a default of the same name
        // and keeps its services and notes.
        for (Wheel wheel : mPreferManager.getServiceWheels()) {
            if (wheel.checkWheel(fullName)) return wheel;
        }
        // requireNonNull throws if the fragment has no context, that is, if it is not attached.
        for (Wheel wheel : Wheel.initialWheels(Objects.requireNonNull(getContext()))) {
            if (wheel.checkWheel(fullName)) return wheel;
        }
        // Only the name is set; the side is whatever the Wheel(true) constructor leaves.
        Wheel custom = new Wheel(true);
        custom.setName(fullName);
        return custom;
    }

    /**
     * The priced list of all wheel services, with the wheel's own services selected in place of the
     * matching entries and any other service of the wheel after them.
     */
    private List<WheelService> mergeServices(@Nullable List<WheelService> wheelServices) {
        // Prices come from the local vehicle's pricing. When there is no default pricing, the
        // vehicle's own wheel pricing is passed for both arguments.
        Pricing pricing = mPreferManager.getVehicleFromLocal().getPricing();
        Pricing defaultPricing = mPreferManager.getDefaultPricing();
        List<WheelService> services = WheelService.initListServices(Objects.requireNonNull(getContext()),
                pricing.getWheelsPricing(), defaultPricing != null ? defaultPricing.getWheelsPricing() : pricing.getWheelsPricing());
        if (wheelServices == null) return services;
        // Example: priced list [A, B, C] and own services [b, X] give [A, b, C, X], with b and X
        // selected. Names match ignoring case, and only the first matching entry is replaced.
        for (WheelService own : wheelServices) {
            boolean matched = false;
            for (int i = 0; i < services.size(); i++) {
                if (services.get(i).getName().equalsIgnoreCase(own.getName())) {
                    own.setSelected(true);
                    services.set(i, own);
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                own.setSelected(true);
                services.add(own);
            }
        }
        return services;
    }

    public Wheel getWheelDetail() {
        return mWheel;
    }

    public List<WheelNote> getListNote() {
        return mWheel.getNotes();
    }

    public WheelHollander getWheelHollander() {
        return mWheel.getHollander();
    }

    public void updateNoteAndHollander(List<WheelNote> notes, WheelHollander hollander) {
        mWheel.setNotes(notes);
        mWheel.setHollander(hollander);
        saveWheel();
    }

    public void updateInternalNote(Wheel wheel) {
        mWheel = wheel;
        saveWheel();
    }

    /**
     * The selected services are the wheel's services and their total its amount.
     */
    @Override
    public void onUpdateTotal(List<WheelService> wheelServices) {
        // Example: selected services priced 20.0 and 35.5 plus an unselected one at 10 give an
        // amount of 55.5 and a two-item service list.
        double total = 0;
        List<WheelService> selected = new ArrayList<>();
        for (WheelService service : wheelServices) {
            if (service.isSelected()) {
                total += service.getPrice();
                selected.add(service);
            }
        }
        // Unselected services are dropped from the wheel; the next merge in initData restores them
        // from pricing.
        mWheel.setServices(selected);
        mWheel.setAmount(total);
        saveWheel();
    }

    @Override
    public void onDisableSystemBackPress(boolean isEnable) {
        // The flag is stored as is: true allows back, false blocks it.
        mCanBack = isEnable;
    }

    /**
     * Writes the edited wheel to every named wheel through the wheel screen.
     */
    private void saveWheel() {
        // Nothing is saved before the properties are set or before initData has found the wheel.
        if (mWheelServiceProperties == null || mWheel == null) return;
        List<String> names = getWheelNames();
        for (int i = 0; i < names.size(); i++) {
            if (i == 0) {
                // The first name belongs to mWheel itself, so it is sent unchanged.
                mWheelServiceProperties.updateWheelItem(mWheel);
            } else {
                // Each other name is looked up afresh and copied from mWheel, then given back its
                // own side and name. Without that restore, every copy would carry the first
                // wheel's side and name.
                Wheel target = findWheel(names.get(i));
                String side = target.getSide();
                String name = target.getName();
                target.copyWheel(mWheel);
                target.setSide(side);
                target.setName(name);
                // Each wheel is sent on its own, so the receiver gets one update per named wheel.
                mWheelServiceProperties.updateWheelItem(target);
            }
        }
    }

    /**
     * Told once the tabs are built, so the wheel screen can end its loading.
     */
    public interface OnLoadDataCompleteListener {
        void onLoadDataComplete();
    }
}
