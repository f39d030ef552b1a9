/*
 * Holds shared navigation helpers for the app's screens. buildIntentByActivityType maps an
 * ActivityType to an Intent, choosing the tablet subclass whenever CommonUtil.isTablet reports a
 * tablet, so callers never name the concrete activity. The fragment helpers tag each fragment with
 * its class's simple name; they remove an existing fragment with that tag before adding or
 * replacing, and they swallow IllegalStateException from commits made at an illegal time.
 * popOtherService walks the attached fragments for the given service type and pops the back stack
 * once for each one whose saveServiceData returns true.
 */
package com.garvetor.mobiletechbooks.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvetor.mobiletechbooks.mvp.camera.CameraActivity;
import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.login.LoginActivity;
import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintActivity;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.ResourcePrintActivity;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.tutorial.TutorialActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsTypeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPaintBodyServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartCategoryProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IRIServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.mvp.webView.WebViewActivity;
import com.garvetor.mobiletechbooks.scanner.VinScannerActivity;
import com.garvetor.mobiletechbooks.tablet.TabletCameraActivity;
import com.garvetor.mobiletechbooks.tablet.TabletLoginActivity;
import com.garvetor.mobiletechbooks.tablet.TabletMainActivity;
import com.garvetor.mobiletechbooks.tablet.TabletPrintPdfActivity;
import com.garvetor.mobiletechbooks.tablet.TabletReportPrintActivity;
import com.garvetor.mobiletechbooks.tablet.TabletResourcePrintActivity;
import com.garvetor.mobiletechbooks.tablet.TabletTutorialActivity;
import com.garvetor.mobiletechbooks.tablet.TabletVehicleActivity;
import com.garvetor.mobiletechbooks.tablet.TabletVinScannerActivity;
import com.garvetor.mobiletechbooks.tablet.TabletWebViewActivity;

import java.util.List;

public class ActivityUtils {

    /**
     * All ten ActivityType constants have a case, so a non-null type always yields an Intent. null
     * is returned only for a constant added without a matching case. A null activityType throws
     * NullPointerException at the switch.
     */
    public static Intent buildIntentByActivityType(Context context, ActivityType activityType) {
        Intent intent = null;
        // Evaluated once, before the switch, so every branch uses the same phone-or-tablet
        // decision.
        boolean isTabletMode = CommonUtil.isTablet(context);
        Class clazz;
        switch (activityType) {
            case WEB:
                clazz = isTabletMode ? TabletWebViewActivity.class : WebViewActivity.class;
                intent = new Intent(context, clazz);
                break;
            case LOGIN:
                clazz = isTabletMode ? TabletLoginActivity.class : LoginActivity.class;
                intent = new Intent(context, clazz);
                break;
            case MAIN:
                clazz = isTabletMode ? TabletMainActivity.class : MainActivity.class;
                intent = new Intent(context, clazz);
                break;
            case TUTORIAL:
                clazz = isTabletMode ? TabletTutorialActivity.class : TutorialActivity.class;
                intent = new Intent(context, clazz);
                break;
            case PRINT:
                clazz = isTabletMode ? TabletPrintPdfActivity.class : PrintPdfActivity.class;
                intent = new Intent(context, clazz);
                break;
            case SCAN_VIN:
                clazz = isTabletMode ? TabletVinScannerActivity.class : VinScannerActivity.class;
                intent = new Intent(context, clazz);
                break;
            case VEHICLE:
                clazz = isTabletMode ? TabletVehicleActivity.class : VehicleActivity.class;
                intent = new Intent(context, clazz);
                break;
            case REPORT_PRINT:
                clazz = isTabletMode ? TabletReportPrintActivity.class : ReportPrintActivity.class;
                intent = new Intent(context, clazz);
                break;
            case RESOURCE_PRINT:
                clazz = isTabletMode ? TabletResourcePrintActivity.class : ResourcePrintActivity.class;
                intent = new Intent(context, clazz);
                break;
            case CAMERA:
                clazz = isTabletMode ? TabletCameraActivity.class : CameraActivity.class;
                intent = new Intent(context, clazz);
                break;
        }
        return intent;
    }

    /**
     * && binds tighter than ||, so the condition has three alternatives: RI_RR with
     * IRIServiceProperties; PARTS with PartsTypeFragment or IPartCategoryProperties; PAINT_BODY
     * with IPaintBodyServiceProperties. Each match is cast to IServiceProperties.
     */
    public static void popOtherService(@NonNull FragmentManager fragmentManager,
                                       @NonNull ServiceType serviceType) {
        try {
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fragment : fragments) {
                if (serviceType == ServiceType.RI_RR && fragment instanceof IRIServiceProperties
                        || serviceType == ServiceType.PARTS
                        && (fragment instanceof PartsTypeFragment
                        || fragment instanceof IPartCategoryProperties)
                        || serviceType == ServiceType.PAINT_BODY
                        && fragment instanceof IPaintBodyServiceProperties) {
                    IServiceProperties serviceProperties = (IServiceProperties) fragment;
                    // A fragment is popped only when its save reports success. popBackStack is
                    // queued rather than immediate, and it pops the top entry, not necessarily
                    // this fragment. Two matching fragments that both save cause two pops.
                    if (serviceProperties.saveServiceData()) {
                        fragmentManager.popBackStack();
                    }
                }
            }
        } catch (IllegalStateException ignored) {

        }
    }

    /**
     * The tag is the fragment's simple class name, so at most one fragment per class is meant to
     * be tracked. An earlier one is removed in its own committed transaction before the add. Both
     * commits are asynchronous and run in order. The back-stack entry uses the same tag as its
     * name. Null arguments and IllegalStateException from commit make the call a silent no-op.
     */
    public static void addFragment(@IdRes int containerViewId, FragmentManager supportFragmentManager, Fragment fragment, boolean addToBackStack) {
        if (fragment == null || supportFragmentManager == null) return;
        try {
            String tag = fragment.getClass().getSimpleName();

            Fragment preFragment = supportFragmentManager.findFragmentByTag(tag);
            if (preFragment != null) {
                supportFragmentManager.beginTransaction().remove(preFragment).commit();
            }

            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(containerViewId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            transaction.commit();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Behaves like addFragment but uses replace, which also removes every other fragment in
     * containerViewId. The separate removal still matters when the same-tag fragment sits in a
     * different container.
     */
    public static void replaceFragment(@IdRes int containerViewId, FragmentManager supportFragmentManager, Fragment fragment, boolean addToBackStack) {
        if (fragment == null || supportFragmentManager == null) return;
        try {
            String tag = fragment.getClass().getSimpleName();

            Fragment preFragment = supportFragmentManager.findFragmentByTag(tag);
            if (preFragment != null) {
                supportFragmentManager.beginTransaction().remove(preFragment).commit();
            }

            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(containerViewId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            transaction.commit();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Behaves like addFragment with enter and exit animations. setCustomAnimations must come
     * before add, because it applies only to operations added after it. The two-argument form sets
     * no pop animations, so going back through this entry runs none.
     */
    public static void addFragmentWithAnimation(@IdRes int containerViewId, FragmentManager supportFragmentManager, Fragment fragment, boolean addToBackStack,
                                                int enterAnim, int exitAnim) {
        if (fragment == null || supportFragmentManager == null) return;
        try {
            String tag = fragment.getClass().getSimpleName();

            Fragment preFragment = supportFragmentManager.findFragmentByTag(tag);
            if (preFragment != null) {
                supportFragmentManager.beginTransaction().remove(preFragment).commit();
            }

            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(enterAnim, exitAnim);
            transaction.add(containerViewId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            transaction.commit();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Lists the screens buildIntentByActivityType can open. Each constant needs a case in that
     * switch, or the method returns null for it.
     */
    public enum ActivityType {
        CAMERA,
        LOGIN,
        MAIN,
        PRINT,
        REPORT_PRINT,
        RESOURCE_PRINT,
        VEHICLE,
        SCAN_VIN,
        WEB,
        TUTORIAL
    }
}
