/*
 * Inherits ResourcePrintActivity unchanged; ActivityUtils starts it for RESOURCE_PRINT on tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.ResourcePrintActivity;

public class TabletResourcePrintActivity extends ResourcePrintActivity {

}
