/*
 * Inherits MainActivity unchanged; ActivityUtils starts it for MAIN on tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.mvp.home.MainActivity;

public class TabletMainActivity extends MainActivity {

}
