/*
 * Inherits TutorialActivity unchanged; ActivityUtils starts it for TUTORIAL on tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.mvp.setting.fragment.tutorial.TutorialActivity;

public class TabletTutorialActivity extends TutorialActivity {

}
