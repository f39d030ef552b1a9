package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.webView.WebViewActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * No modules, so WebViewActivity's members resolve only from parent bindings and its own bound
 * instance.
 */
@Subcomponent
public interface ActivityBuilder_BindWebViewActivity$WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<WebViewActivity> {
    @Override
    AndroidInjector<WebViewActivity> create(@BindsInstance WebViewActivity instance);
  }
}
