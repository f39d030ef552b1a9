/*
 * Shared activity base that gives subclasses injected managers, a session-expiry listener, and
 * ways to show loading dialogs, message dialogs and snackbar-style notices. onCreate registers a
 * local broadcast receiver for the "expire_session" action, and onDestroy unregisters it. A
 * broadcast goes to handleExpiredSession, which shows one OK dialog; clicking OK calls resetApp,
 * which clears stored data and relaunches the login screen. Loading dialogs live in mLoadingDialog
 * and message dialogs in mCommonDialog, and each show replaces the previous one. The canShowDialog
 * and mPendingCommonDialog flags, set in onSaveInstanceState and onStart, keep message dialogs
 * from being shown after state is saved.
 */
package com.garvetor.mobiletechbooks.base;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.SnackbarInformation;
import com.garvetor.mobiletechbooks.firebase.FATracker;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.NetworkMonitor;
import com.garvetor.mobiletechbooks.interactor.event.EventManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.login.LoginActivity;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.uxcam.UXCam;

import dagger.android.support.DaggerAppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Main base activity all activities will extend
 */
public abstract class BaseActivity extends DaggerAppCompatActivity
    implements OnPlusFragmentFromActivityListener,
    SnackbarInformation.OnSnakbarListener {

  /**
   * Simple name of the runtime subclass, so each screen logs under its own tag;
   * BaseCollapseActivity logs with it.
   */
  protected final String TAG = getClass().getSimpleName();
  /**
   * Current loading dialog; null when none is shown, after dismissLoadingDialog, or when
   * createLoading refused because the activity is finishing or destroyed.
   */
  @Nullable
  private AlertDialog mLoadingDialog;
  /**
   * Most recent message dialog; any showCommonDialog overload dismisses it and replaces it with a
   * new instance.
   */
  private EstimateDialog mCommonDialog;
  /**
   * True when the last dialog from the three-argument showCommonDialog was held back because
   * state was saved; it is shown in onStart.
   */
  private boolean mPendingCommonDialog;
  /**
   * Keeps repeated expiry broadcasts from stacking dialogs: set when the first expiry dialog
   * shows, cleared again in resetApp.
   */
  private boolean isShowExpiredDialog;

  /**
   * The message arrives in the "expire_session_message" extra and may be null, in which case
   * showInfoDialog substitutes the generic error string.
   */
  private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String message = intent.getStringExtra("expire_session_message");
      handleExpiredSession(message);
    }
  };

  /**
   * These public fields are written by BaseActivity_MembersInjector when DaggerAppCompatActivity
   * injects during super.onCreate, so they are still null inside setFeatureRequest.
   */
  @Inject
  public EventManager mEventManager;

  @Inject
  public PreferManager mPreferManager;

  @Inject
  public ApiManager mApiManager;

  /**
   * Gate read only by the five-argument showCommonDialog: false before the first onStart, true
   * from onStart until the next onSaveInstanceState.
   */
  protected boolean canShowDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs before super.onCreate, so an override of setFeatureRequest cannot rely on the injected
    // managers yet.
    setFeatureRequest();
    super.onCreate(savedInstanceState);
    // Passing 0 for both animation resources turns off the enter transition for every subclass.
    overridePendingTransition(0, 0);
    FATracker.getInstance(this).sendEvent(this.getClass().getSimpleName());
    LocalBroadcastManager.getInstance(this).
        registerReceiver(mBroadcastReceiver, new IntentFilter("expire_session"));
    {
      // UXCam is started on every activity creation with a key from resources; automatic naming is
      // turned off so each screen is tagged with its own class name instead.
      UXCam.startWithKey(getString(R.string.ux_cam_key));
      UXCam.setAutomaticScreenNameTagging(false);
      UXCam.tagScreenName(this.getClass().getSimpleName());
      // The user id is attached only for a logged-in user with a non-empty id; the null check
      // covers a missing injection.
      if (mPreferManager != null && mPreferManager.isLogin() && !TextUtils.isEmpty(mPreferManager.getUserId())) {
        UXCam.setUserIdentity(mPreferManager.getUserId());
      }
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context routes this activity's view inflation through ViewPump.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  protected void setFeatureRequest() {
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  /**
   * On the login screen only the loading dialog is closed and stored data is kept. Anywhere else
   * it clears the remembered report, user, default price, vehicle data, sort and filter, and part
   * settings, cancels this app's notifications, and starts login.
   */
  protected void resetApp() {
    isShowExpiredDialog = false;
    if (this instanceof LoginActivity) {
      dismissLoadingDialog();
    } else {
      mPreferManager.resetRememberReport();
      mPreferManager.resetUser();
      mPreferManager.resetPriceADentDefault();
      mPreferManager.clearVehicleData();
      mPreferManager.resetSortAndFilter();
      mPreferManager.clearPartSetting();
      ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
      Intent intent = ActivityUtils.buildIntentByActivityType(this, ActivityUtils.ActivityType.LOGIN);
      // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so back
      // cannot return to the expired screen.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }
  }

  /**
   * Replaces any current loading dialog with a fresh one that back and outside touches cannot
   * cancel.
   */
  protected void showDialog(String message) {
    dismissLoadingDialog();
    mLoadingDialog = createLoading();
    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
      mLoadingDialog.setCancelable(false);
      mLoadingDialog.setCanceledOnTouchOutside(false);
      mLoadingDialog.show();
    }
  }

  protected void showLoadingDialog() {
    dismissLoadingDialog();
    mLoadingDialog = createLoading();
    if (mLoadingDialog != null && !mLoadingDialog.isShowing() && (!isDestroyed() || !isFinishing())) {
      mLoadingDialog.setCancelable(false);
      mLoadingDialog.setCanceledOnTouchOutside(false);
      mLoadingDialog.show();
    }
  }

  /**
   * Works when no dialog exists. The reference is cleared even when dismiss is skipped on a
   * destroyed activity, so the next show always builds a new dialog.
   */
  protected void dismissLoadingDialog() {
    if (mLoadingDialog != null && mLoadingDialog.isShowing() && !isDestroyed()) {
      mLoadingDialog.dismiss();
    }
    mLoadingDialog = null;
  }

  /**
   * A null or empty message becomes the generic error text. The single OK button goes through the
   * three-argument showCommonDialog, which holds the dialog until onStart if state is already
   * saved.
   */
  public void showInfoDialog(String message, EstimateDialog.EstimateDialogListener listener) {
    dismissCommonDialog();
    showCommonDialog(message == null || message.length() == 0 ? getString(R.string.error_occurred) : message,
        new ArrayList<String>() {{
          add(EstimateDialog.TypeButtonDialog.OK.getValue());
        }}, listener);
  }

  /**
   * Goes through the five-argument showCommonDialog, so while canShowDialog is false the dialog is
   * built but never shown.
   */
  protected void showInfoDialog(String title, String message, EstimateDialog.EstimateDialogListener listener) {
    dismissCommonDialog();
    showCommonDialog(title, message == null || message.length() == 0 ? getString(R.string.error_occurred) : message, null, new ArrayList<String>() {{
      add(EstimateDialog.TypeButtonDialog.OK.getValue());
    }}, listener);
  }

  /**
   * Acts only on a dialog attached to a fragment manager; dismissAllowingStateLoss lets it close
   * even after state has been saved.
   */
  protected void dismissCommonDialog() {
    if (mCommonDialog != null && mCommonDialog.isAdded()) {
      mCommonDialog.dismissAllowingStateLoss();
      mCommonDialog = null;
    }
  }

  /**
   * Buttons are passed as OK then Cancel, and clicks go to the given listener.
   */
  protected void showConfirmDialog(String message, EstimateDialog.EstimateDialogListener listener) {
    showCommonDialog(message, new ArrayList<String>() {{
      add(EstimateDialog.TypeButtonDialog.OK.getValue());
      add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
    }}, listener);
  }

  /**
   * This overload does not check canShowDialog; after state is saved it holds the dialog until onStart.
   */
  private void showCommonDialog(String message, ArrayList<String> listBtnName
      , EstimateDialog.EstimateDialogListener listener) {
    dismissCommonDialog();
    mCommonDialog = EstimateDialog.newInstance(null
        , message, null, listBtnName);
    mCommonDialog.setOnClickListener(listener);
    mCommonDialog.setCancelable(false);
    if (getSupportFragmentManager() == null) {
      return;
    }
    if (!isDestroyed() || !isFinishing()) {
      // isStateSaved is true between onSaveInstanceState and the next onStart, when a fragment
      // show would throw, so the dialog is recorded for onStart instead of shown.
      mPendingCommonDialog = getSupportFragmentManager().isStateSaved();
      if (!mPendingCommonDialog) {
        mCommonDialog.show(getSupportFragmentManager(), mCommonDialog.getClass().getSimpleName());
      }
    }
  }

  protected void showCommonDialog(String ttl, String detail, String supportDetail
      , ArrayList<String> listBtnName, EstimateDialog.EstimateDialogListener listener) {
    dismissCommonDialog();
    mCommonDialog = EstimateDialog.newInstance(ttl, detail, supportDetail, listBtnName);
    mCommonDialog.setOnClickListener(listener);
    mCommonDialog.setCancelable(false);
    if (getSupportFragmentManager() == null) {
      return;
    }
    if (!isDestroyed() || !isFinishing()) {
      // Unlike the three-argument form, a dialog blocked here is dropped, not held for later.
      if (canShowDialog) {
        mCommonDialog.show(getSupportFragmentManager(), mCommonDialog.getClass().getSimpleName());
      }
    }
  }

  /**
   * Builds a new NetworkMonitor on every call and returns its current answer.
   */
  public boolean checkInternetConnection() {
    NetworkMonitor networkMonitor = new NetworkMonitor(this);
    return networkMonitor.isConnected();
  }

  protected void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Nullable
  public AlertDialog createLoading() {
    if (isDestroyed() || isFinishing()) {
      return null;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(R.layout.layout_loading_custom);
    builder.setCancelable(false);
    AlertDialog dialog = builder.create();
    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return dialog;
  }

  /**
   * With two or more back stack entries one entry is popped; at one entry, a phone finishes the
   * activity. On a tablet, a child fragment in flContainer2 inside the flContainer fragment is
   * removed and its child back stack popped; the activity finishes only when one of those
   * fragments is absent.
   */
  @Override
  public void onBackPressed() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      getSupportFragmentManager().popBackStack();
    } else if (CommonUtil.isTablet(this)) {
      Fragment removedFragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
      if (removedFragment != null) {
        Fragment removedChildFragment = removedFragment.getChildFragmentManager().findFragmentById(R.id.flContainer2);
        if (removedChildFragment != null) {
          removedFragment.getChildFragmentManager().beginTransaction().remove(removedChildFragment).commit();
          removedFragment.getChildFragmentManager().popBackStack();
        } else {
          finish();
        }
      } else {
        finish();
      }
    } else {
      finish();
    }
  }

  @Override
  public void onAddFragment(int containerId, Fragment f) {
    ActivityUtils.addFragment(containerId, getSupportFragmentManager(), f, true);
  }

  @Override
  protected void onDestroy() {
    // Unregistering here pairs with the registration in onCreate, so expiry broadcasts stop
    // reaching this instance; the soft keyboard is hidden before super.onDestroy.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    KeyboardUtil.hideSoftInput(BaseActivity.this);
    super.onDestroy();
  }

  /**
   * Public, so it can be called directly as well as through the broadcast. It is ignored while
   * finishing or destroyed, or while an expiry dialog is already up; clicking OK calls resetApp.
   */
  public void handleExpiredSession(String message) {
    if (!(isDestroyed() || isFinishing()) && !isShowExpiredDialog) {
      isShowExpiredDialog = true;
      showInfoDialog(message, dialog -> resetApp());
    }
  }

  @Override
  public void onShowInfoDialog(String title, String message) {
    // Falls back to the decor view's root when the content view lookup returns null; all four
    // snackbar callbacks anchor this way.
    View flContainer = findViewById(android.R.id.content);
    if (flContainer == null) {
      flContainer = this.getWindow().getDecorView().getRootView();
    }
    SnackbarInformation.makeView(flContainer, title, message).show();
  }

  @Override
  public void onShowInfoDetailDialog(String message) {
    View flContainer = findViewById(android.R.id.content);
    if (flContainer == null) {
      flContainer = this.getWindow().getDecorView().getRootView();
    }
    SnackbarInformation.makeDetailView(flContainer, message).show();
  }

  @Override
  public void onShowInfoDetailWrapHeight(String message) {
    View flContainer = findViewById(android.R.id.content);
    if (flContainer == null) {
      flContainer = this.getWindow().getDecorView().getRootView();
    }
    SnackbarInformation.makeDetailViewWrapHeight(flContainer, message).show();
  }

  @Override
  public void onShowInfoDialog(String title, String message, int duration) {
    View flContainer = findViewById(android.R.id.content);
    if (flContainer == null) {
      flContainer = this.getWindow().getDecorView().getRootView();
    }
    // Same as the two-argument form, but the caller's duration is set before show.
    BaseTransientBottomBar baseTransientBottomBar = SnackbarInformation.makeView(flContainer, title, message);
    baseTransientBottomBar.setDuration(duration);
    baseTransientBottomBar.show();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
    // Both onSaveInstanceState overloads clear the flag, so the five-argument showCommonDialog
    // stops showing dialogs until onStart.
    canShowDialog = false;
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    canShowDialog = false;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Re-enables dialogs and shows a dialog held back by the three-argument showCommonDialog
    // unless it is already added; the pending flag is cleared either way.
    canShowDialog = true;
    if (mPendingCommonDialog && mCommonDialog != null && !mCommonDialog.isAdded()) {
      mCommonDialog.show(getSupportFragmentManager(), mCommonDialog.getClass().getSimpleName());
    }
    mPendingCommonDialog = false;
  }
}
