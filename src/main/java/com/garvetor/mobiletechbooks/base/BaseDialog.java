/*
 * Full-screen dialog base using the FullscreenDialog style. onCreate sets the fullscreen window
 * flag, inflates getLayoutId and binds views with ButterKnife. It then calls the initData and
 * initListener hooks, in that order, and finally starts the subscription delegate. The delegate
 * follows the dialog's start and stop, and onStop also ends it.
 */
package com.garvetor.mobiletechbooks.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

/**
 * Base full screen dialog that binds its views with ButterKnife
 */
public abstract class BaseDialog extends Dialog {

  public BaseDialog(@NonNull Context context) {
    super(context, R.style.FullscreenDialog);
  }

  /**
   * A field initializer runs before the constructor body finishes, so the delegate exists before
   * any lifecycle callback.
   */
  private final SubscriptionLifecycleDelegate mSubscriptionLifecycleDelegate =
      new SubscriptionLifecycleDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getWindow() != null) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    setContentView(getLayoutId());
    // Binding must follow setContentView, because ButterKnife looks up views in the content just
    // set; initData and initListener can then use bound views.
    ButterKnife.bind(this);
    initData();
    initListener();
    mSubscriptionLifecycleDelegate.onCreate();
  }

  @Override
  protected void onStart() {
    super.onStart();
    mSubscriptionLifecycleDelegate.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    mSubscriptionLifecycleDelegate.onStop();
    // android.app.Dialog has no onDestroy callback, so stop also ends the delegate.
    mSubscriptionLifecycleDelegate.onDestroy();
  }

  public abstract int getLayoutId();

  protected void initData() {
    //override this method to bind your data
  }

  protected void initListener() {
    //override this method to handle listener
  }

}
