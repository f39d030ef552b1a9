/*
 * Inherits LoginActivity unchanged; ActivityUtils starts it for LOGIN on tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.mvp.login.LoginActivity;

public class TabletLoginActivity extends LoginActivity {

}
