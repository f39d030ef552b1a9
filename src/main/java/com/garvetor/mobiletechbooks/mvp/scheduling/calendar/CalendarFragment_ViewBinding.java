/*
 * Wires CalendarFragment to its layout. The constructor looks up each view under the given root,
 * stores it in the fragment's package-visible fields, and attaches click listeners that forward to
 * the fragment's handler methods. unbind reverses this by clearing the fragment's view fields and
 * detaching every listener. It may be called only once per binding, and the constructor is marked
 * to run on the UI thread.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.datetime.CalendarView;
import com.garvetor.mobiletechbooks.customview.datetime.OnCalendarListener;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandListener;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandableFrameLayout;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.scheduling.AllDayEventView;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.menu.MenuItemGenerator;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.scheduling.agenda.AgendaListFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingEventFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent.SchedulingViewEventFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.inject.Inject;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of CalendarFragment: its views and click handlers, undone by unbind().
 */
public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private CalendarFragment target;
  /**
   * Views that carry listeners, kept apart from the fragment's fields so unbind can detach them.
   * ic_calendar, ic_plus and btn_dont_show_again are held only here.
   */
  private View viewiccalendar;
  private View viewcollapseButton;
  private View viewmonthText;
  private View viewbtnAddEvent;
  private View viewicplus;
  private View viewbtndontshowagain;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;
    // Scratch variable reused for each click target found below.
    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the stated type. A layout change that drops or retypes one of these views therefore breaks
    // the screen at bind time.
    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    target.mCalendarVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'mCalendarVp'", ViewPager2.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.btnAddEvent = Utils.findRequiredViewAsType(source, R.id.btnAddEvent, "field 'btnAddEvent'", AppCompatImageButton.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.rightButton, "field 'rightButton'", ImageView.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.leftButton, "field 'leftButton'", ImageView.class);
    target.vCalendarFakeBG = Utils.findRequiredViewAsType(source, R.id.v_calendar_fake_bg, "field 'vCalendarFakeBG'", FrameLayout.class);
    target.vCalendarExpand = Utils.findRequiredViewAsType(source, R.id.v_calendar_expand, "field 'vCalendarExpand'", ExpandableFrameLayout.class);
    // collapseButton is both stored as a field here and given a click listener below, so it
    // appears in both halves of unbind.
    target.collapseButton = Utils.findRequiredViewAsType(source, R.id.collapseButton, "field 'collapseButton'", ImageView.class);
    target.vAllDayEvent = Utils.findRequiredViewAsType(source, R.id.v_all_day_event, "field 'vAllDayEvent'", AllDayEventView.class);
    target.fakeDateView = Utils.findRequiredViewAsType(source, R.id.fakeDateView, "field 'fakeDateView'", View.class);
    target.mViewBackgroundDarkTutorial = Utils.findRequiredViewAsType(source, R.id.view_background_dark_tutorial, "field 'mViewBackgroundDarkTutorial'", View.class);
    target.mTutorialPopupView = Utils.findRequiredViewAsType(source, R.id.tutorial_popup_view, "field 'mTutorialPopupView'", View.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.ic_line2, "field 'mImgLine'", ImageView.class);
    target.mViewBox = Utils.findRequiredViewAsType(source, R.id.tv_box2, "field 'mViewBox'", View.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a rapid double tap reaches the handler once.
    view = Utils.findRequiredView(source, R.id.ic_calendar, "method 'onCalendarIconClick'");
    viewiccalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarIconClick();
      }
    });
    // Tapping either the collapse button or the month title calls expandMonth, which receives
    // whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.collapseButton, "method 'expandMonth'");
    viewcollapseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthText, "method 'expandMonth'");
    viewmonthText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEvent, "method 'onAddEvent'");
    viewbtnAddEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEvent();
      }
    });
    // Neither this view nor btn_dont_show_again is stored on the fragment: ic_plus leads to
    // hideTutorial and the button to dontShowTutorialAgain.
    view = Utils.findRequiredView(source, R.id.ic_plus, "method 'hideTutorial'");
    viewicplus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideTutorial();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dont_show_again, "method 'dontShowTutorialAgain'");
    viewbtndontshowagain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dontShowTutorialAgain();
      }
    });
  }

  /**
   * A subclass that overrides unbind must call super so these fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer refers to the fragment.
    this.target = null;
    // Nulling the fragment's view fields lets the old view tree be released while the fragment
    // object lives on, and makes any later use of these fields fail with a NullPointerException.
    target.monthText = null;
    target.mCalendarVp = null;
    target.mCalendarView = null;
    target.btnAddEvent = null;
    target.rightButton = null;
    target.leftButton = null;
    target.vCalendarFakeBG = null;
    target.vCalendarExpand = null;
    target.collapseButton = null;
    target.vAllDayEvent = null;
    target.fakeDateView = null;
    target.mViewBackgroundDarkTutorial = null;
    target.mTutorialPopupView = null;
    target.mImgLine = null;
    target.mViewBox = null;
    target.mTabLayout = null;
    // The anonymous listeners capture the fragment, so detaching them keeps the views from holding
    // it. Each view is null-checked and then nulled, so the block is harmless for a view already
    // released.
    if (viewiccalendar != null) {
      viewiccalendar.setOnClickListener(null);
      viewiccalendar = null;
    }
    if (viewcollapseButton != null) {
      viewcollapseButton.setOnClickListener(null);
      viewcollapseButton = null;
    }
    if (viewmonthText != null) {
      viewmonthText.setOnClickListener(null);
      viewmonthText = null;
    }
    if (viewbtnAddEvent != null) {
      viewbtnAddEvent.setOnClickListener(null);
      viewbtnAddEvent = null;
    }
    if (viewicplus != null) {
      viewicplus.setOnClickListener(null);
      viewicplus = null;
    }
    if (viewbtndontshowagain != null) {
      viewbtndontshowagain.setOnClickListener(null);
      viewbtndontshowagain = null;
    }
  }
}
