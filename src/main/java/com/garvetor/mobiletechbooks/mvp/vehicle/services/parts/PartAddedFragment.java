/*
 * Confirmation screen shown after a part is added, naming the part and showing its panel as the
 * title. From it the user can add another part, open the remove-and-install or paint service for
 * the same panel, or finish with Done. Each of these paths unwinds the activity's back stack
 * according to which part-selection screens it finds there. When the screen is opened from another
 * service, the follow-up actions are hidden and Done uses the base behaviour. When its view is
 * destroyed, it sends a local broadcast so that either the service screen or the parts list
 * refreshes.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartOfferFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartCategoryProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

import javax.inject.Inject;

public class PartAddedFragment extends FragmentWithNavigationBar implements IPartCategoryProperties {
    /**
     * Key under which newInstance stores shortPanelName; initData reads it back into
     * mShortPanelName.
     */
    private static String EXT_SHORT_PART_NAME = "ext_short_part_name";
    private static String EXT_PART_NAME = "ext_part_name";
    @BindView(R.id.tvPartNameAdded)
    AppCompatTextView tvPartNameAdded;
    @BindView(R.id.llAction)
    View llAction;
    @Inject
    PreferManager mPreferManager;
    /**
     * Read in initData, used to build the title, and passed on as the panel for the
     * remove-and-install screen.
     */
    private String mShortPanelName;

    /**
     * partShortName and showDone are stored under "key_title" and "KEY_SHOW_BUTTON_DONE", and this
     * class never reads those keys itself.
     */
    public static PartAddedFragment newInstance(String shortPanelName, String partName, String partShortName, boolean showDone) {
        Bundle args = new Bundle();
        args.putString(EXT_PART_NAME, partName);
        args.putString(EXT_SHORT_PART_NAME, shortPanelName);
        args.putString("key_title", partShortName);
        args.putBoolean("KEY_SHOW_BUTTON_DONE", showDone);
        PartAddedFragment fragment = new PartAddedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_part_added;
    }

    @Override
    protected ServiceType getServiceType() {
        return ServiceType.PARTS;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        // With no back icon shown, the screen is left only through its buttons.
        normalTopNavigationBar.hideNaviIcon();
        normalTopNavigationBar.setShowOptionMenu(false);
        normalTopNavigationBar.setTopTitleColor(R.color.black_color);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mShortPanelName = getArguments().getString(EXT_SHORT_PART_NAME);
            // The title is the short panel name mapped through CommonUtil using the vehicle type
            // from preferences, not the raw name.
            String title = CommonUtil.mapPanelNameWithUKVersion(getActivity(), mShortPanelName, mPreferManager.getVehicleType());
            getNormalTopNavigationBar().setTopTitle(title);
            tvPartNameAdded.setText(getString(R.string.msg_part_added, getArguments().getString(EXT_PART_NAME)));
            // When another service opened this screen, the llAction container is hidden so only
            // the message remains.
            if (isStartFromOtherService()) {
                llAction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The broadcast goes out before super.onDestroyView: "update_service_action" when started
        // from another service, otherwise "update_part_ui".
        if (isStartFromOtherService()) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("update_service_action"));

        } else {
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("update_part_ui"));
        }
        super.onDestroyView();
    }

    @OnClick(R.id.btnAddMore)
    void onAddMorePart() {
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {
            boolean isOEMPartFragmentShow = false;
            boolean isNonOEMInputShow = false;
            List<Fragment> fragments = fragmentManager.getFragments();
            // Scans every fragment the activity's manager holds, and sets the flags only for those
            // that also implement IPartCategoryProperties.
            for (Fragment fragment : fragments) {
                if (fragment instanceof IPartCategoryProperties) {
                    if (fragment instanceof OEMPartOfferFragment) {
                        isOEMPartFragmentShow = true;
                    }
                    if (fragment instanceof NonOEMPartInputPriceFragment) {
                        isNonOEMInputShow = true;
                    }
                }
            }
            // When an OEM offer screen exists, one call pops up to and including the entry named
            // "OEMPartOfferFragment". Otherwise the top entry is popped, plus one more when a
            // non-OEM price screen exists; for example, with the price screen directly under this
            // one, the two pops remove both screens.
            if (isOEMPartFragmentShow) {
                fragmentManager.popBackStack("OEMPartOfferFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fragmentManager.popBackStack();
                if (isNonOEMInputShow) {
                    fragmentManager.popBackStack();
                }
            }
        }
    }

    @Override
    protected void onDoneAction() {
        // Outside another service, the code pops once for each fragment that implements
        // IPartCategoryProperties or is a PartsTypeFragment, and this screen counts too. For
        // example, a categories screen, a price screen and this screen give three pops.
        if (isStartFromOtherService()) {
            super.onDoneAction();
        } else if (getActivity() != null) {
            // remove part categories fragment
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                List<Fragment> fragments = fragmentManager.getFragments();

                for (Fragment fragment : fragments) {
                    if (fragment instanceof IPartCategoryProperties || fragment instanceof PartsTypeFragment) {
                        fragmentManager.popBackStack();
                    }
                }
            }
        }
    }

    @OnClick(R.id.btnRI)
    void onMoveToRIService() {
        // The new screen receives mShortPanelName and is marked as started from another service,
        // the same flag this class checks through isStartFromOtherService.
        FragmentWithNavigationBar removeAndInstallFragment = RemoveAndInstallFragment.newInstance(true, false, mShortPanelName, true);
        removeAndInstallFragment.setStartFromOtherService(true);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), removeAndInstallFragment, true);
    }

    @OnClick(R.id.btnPaint)
    void onMoveToPaintService() {
        // Same pattern as onMoveToRIService, with the paint screen added to flContainer.
        FragmentWithNavigationBar paintBodyFragment = PaintBodyFragment.newInstance(true);
        paintBodyFragment.setStartFromOtherService(true);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), paintBodyFragment, true);
    }
}
