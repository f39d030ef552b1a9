/*
 * Inherits WebViewActivity unchanged; ActivityUtils starts it for WEB on tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.mvp.webView.WebViewActivity;

public class TabletWebViewActivity extends WebViewActivity {

}
