/*
 * Shows a scheduling screen with day, month and agenda pages in a ViewPager2 under a shared
 * CalendarView header, and passes each page the events for the selected date. Navigation, tab
 * changes and day picks all go through loadData, which asks CalendarPresenter for events. The
 * presenter calls back getEventListSuccess, which stores the list, rebuilds the assigned-tech
 * right menu and runs filterTech. filterTech hands the filtered list to the child fragment of the
 * current page, found by the tag "f" plus the page index. The presenter must be attached in
 * onViewCreated before any load and is detached in onDestroyView.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import android.content.Context;
import android.graphics.Color;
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

public class CalendarFragment extends FragmentWithNavigationBar implements CalendarContract.View {

    /**
     * Header label; clicking it toggles the month picker through expandMonth, and setCalendarTitle
     * writes either the date title or the month text into it.
     */
    @BindView(R.id.monthText)
    TextView monthText;
    @BindView(R.id.contentVp)
    ViewPager2 mCalendarVp;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.btnAddEvent)
    AppCompatImageButton btnAddEvent;
    @BindView(R.id.rightButton)
    ImageView rightButton;
    @BindView(R.id.leftButton)
    ImageView leftButton;
    /**
     * Dim overlay behind the expanded month picker; it becomes clickable only while the picker is
     * open, so a touch outside the picker lands here and closes it.
     */
    @BindView(R.id.v_calendar_fake_bg)
    FrameLayout vCalendarFakeBG;
    @BindView(R.id.v_calendar_expand)
    ExpandableFrameLayout vCalendarExpand;
    @BindView(R.id.collapseButton)
    ImageView collapseButton;
    @BindView(R.id.v_all_day_event)
    AllDayEventView vAllDayEvent;
    /**
     * Overlay above the day page that catches touches while the all-day list is expanded; its
     * touch listener collapses that list.
     */
    @BindView(R.id.fakeDateView)
    View fakeDateView;

    @BindView(R.id.view_background_dark_tutorial)
    View mViewBackgroundDarkTutorial;
    @BindView(R.id.tutorial_popup_view)
    View mTutorialPopupView;
    @BindView(R.id.ic_line2)
    ImageView mImgLine;
    @BindView(R.id.tv_box2)
    View mViewBox;

    @Inject
    CalendarPresenter mCalendarPresenter;

    @Inject
    protected PreferManager mPreferManager;


    private CalendarAdapter mAdapter;

    private List<MenuItem> menuItems;

    private List<MenuItem> cacheMenuItems;

    /**
     * Last unfiltered event list from the presenter; null until the first successful load, and
     * filterTech reads it again whenever the tech selection changes.
     */
    private List<SchedulingEvent> mEvents;

    /**
     * Reused buffer for the filtered events; it is cleared on each filter pass rather than
     * reallocated, so child fragments receive the same list instance each time.
     */
    private List<SchedulingEvent> mEventsFilter = new ArrayList<>();

    /**
     * Scroll offset of the month page, saved during page scrolls or set through setScrollMonth,
     * and passed back to MonthCalendarFragment.setEvents so the month view can keep its position.
     */
    private int yPosMonth = 0;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    public static CalendarFragment newInstance() {

        Bundle args = new Bundle();

        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            ((MainActivity) context).enableRightMenu(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches before any listener can start a load, since every presenter callback targets
        // this view.
        mCalendarPresenter.onAttachView(this);
        vAllDayEvent.setOnAllDayEventListener(new AllDayEventView.OnAllDayEventListener() {
            @Override
            public void onViewEventDetail(SchedulingEvent event) {
                onClickSchedulingEvent(event);
            }

            @Override
            public void onCollapseAllDayEvent() {
                fakeDateView.setBackgroundColor(Color.TRANSPARENT);
                fakeDateView.setFocusable(false);
                fakeDateView.setFocusableInTouchMode(false);
                fakeDateView.setClickable(false);
            }

            // While the all-day list is expanded, the date overlay is dimmed and made clickable so
            // the next touch on it reaches the collapse listener below.
            @Override
            public void onExpandAllDayEvent() {
                fakeDateView.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.black_opacity30));
                fakeDateView.setFocusable(true);
                fakeDateView.setFocusableInTouchMode(true);
                fakeDateView.setClickable(true);
            }
        });

        // Returning false leaves the touch unconsumed, so it still reaches the views under the
        // overlay after the list collapses.
        fakeDateView.setOnTouchListener((v, event) -> {
            vAllDayEvent.onCollapse();
            return false;
        });

        // A touch on the dim background collapses the picker if it is open, then registers a
        // listener that clears the overlay once the collapse animation ends; returning false lets
        // the touch pass on.
        vCalendarFakeBG.setOnTouchListener((v, event) -> {
            if (vCalendarExpand.isExpanded()) {
                vCalendarExpand.setExpanded(false);
                vCalendarExpand.toggle();
            }
            vCalendarExpand.setExpandListener(new ExpandListener() {
                @Override
                public void onExpandComplete() {
                }

                @Override
                public void onCollapseComplete() {
                    vCalendarFakeBG.setBackgroundColor(Color.TRANSPARENT);
                    vCalendarFakeBG.setFocusable(false);
                    vCalendarFakeBG.setFocusableInTouchMode(false);
                    vCalendarFakeBG.setClickable(false);
                }
            });
            return false;
        });
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        getNormalTopNavigationBar().setShowOptionMenu(true);
        getNormalTopNavigationBar().setOptionMenuIcon(R.drawable.ic_option_menu_black);
        getNormalTopNavigationBar().setNaviIcon(R.drawable.ic_menu_black, NormalTopNavigationBar.TopNaviIconType.MENU_ICON);
        getNormalTopNavigationBar().setTopTitleColor(R.color.black);
        getNormalTopNavigationBar().setTopTitle(R.string.title_calendar);
        getNormalTopNavigationBar().showTodayCalendarIcon();
    }

    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType menuType) {
        // While the tutorial popup is visible, option-menu taps are ignored so the user cannot
        // leave the tutorial state half-drawn.
        if (mTutorialPopupView.getVisibility() != View.VISIBLE){
            super.onOptionMenuClicked(menuType);
        }
    }

    @Override
    public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType topNaviIconType) {
        if (mTutorialPopupView.getVisibility() != View.VISIBLE) {
            super.onNaviIconClicked(topNaviIconType);
        }
    }

    @Override
    public void onRequestFail(String des) {

    }

    /**
     * Today button: on the month page (index 1) only the month fragment scrolls to today; on the
     * day and agenda pages the header date is reset to today and events are reloaded.
     */
    @OnClick(R.id.ic_calendar)
    public void onCalendarIconClick() {
        if (mCalendarVp.getCurrentItem() == 1) {
            Fragment monthFragment = getChildFragmentManager().findFragmentByTag("f1");
            if (monthFragment instanceof MonthCalendarFragment) {
                ((MonthCalendarFragment) monthFragment).moveToMonthByDate(Calendar.getInstance().getTime());
            }
        } else {
            mCalendarView.clearLastSelectedDate();
            mCalendarView.setDate(Calendar.getInstance().getTime());
            setCalendarTitle();
            loadData(mCalendarVp.getCurrentItem(), Calendar.getInstance().getTime());
        }
        // The same setExpanded/toggle pair that expandMonth uses to close the picker; the overlay
        // is cleared here directly, without waiting for a collapse callback.
        vCalendarExpand.setExpanded(false);
        vCalendarExpand.toggle();
        vCalendarFakeBG.setFocusable(false);
        vCalendarFakeBG.setFocusableInTouchMode(false);
        vCalendarFakeBG.setClickable(false);
        vCalendarFakeBG.setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    protected void initData() {
        super.initData();
        // For permission values 3, 0 or 4 the add-event button is disabled and drawn at half
        // opacity; any other value leaves it enabled.
        int typeUser = mPreferManager.getPermission();
        //check permission user
        if (typeUser == 3 || typeUser == 0 || typeUser == 4) {
            btnAddEvent.setEnabled(false);
            btnAddEvent.setAlpha(0.5f);
        }

        // The all-day event view stays hidden while the tutorial is up and is revealed in
        // hideTutorial or dontShowTutorialAgain.
        if (!mPreferManager.getDontShowTutorialCalendarCheck()) {
            showTutorial(true);
        } else {
            vAllDayEvent.setVisibility(View.VISIBLE);
        }

        mCalendarView.showDateTitle(false);
        mCalendarView.setDisableTitleClick(false);
        setCalendarTitle();
        mAdapter = new CalendarAdapter(this);
        mCalendarVp.setAdapter(mAdapter);
        // Swiping is off, so pages change only through tab taps and goToAgenda; each change
        // arrives in onPageSelected.
        mCalendarVp.setUserInputEnabled(false);
        // With three pages and a limit of three, ViewPager2 keeps every page alive once created,
        // so the tag lookups in setEvents and the page callbacks can find the fragment.
        mCalendarVp.setOffscreenPageLimit(3);
        // Builds the first right menu from an empty event list, before any data has arrived.
        generateRightMenu(new ArrayList<>());
    }

    /**
     * Maps the page index to a presenter request type: 0 is day, 1 is month, and any other index
     * is agenda. The result arrives asynchronously in getEventListSuccess.
     */
    private void loadData(int currentItem, Date dateSelected) {
        setCalendarTitle();
        switch (currentItem) {
            case 0:
                mCalendarPresenter.getEventList(dateSelected, CalendarPresenter.TYPE_DAY);
                break;
            case 1:
                mCalendarPresenter.getEventList(dateSelected, CalendarPresenter.TYPE_MONTH);
                break;
            default:
                mCalendarPresenter.getEventList(dateSelected, CalendarPresenter.TYPE_AGENDA);
                break;
        }
    }

    /**
     * Delivers events to the child fragment tagged "f" plus the page index; if that page is not
     * created yet, nothing happens and the events are not cached for it.
     */
    private void setEvents(List<SchedulingEvent> events, int currentItem) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + currentItem);
        if (fragment != null) {
            if (fragment instanceof AgendaListFragment) {
                ((AgendaListFragment) fragment).setEvents(events);
            } else if (fragment instanceof MonthCalendarFragment) {
                ((MonthCalendarFragment) fragment).setEvents(events, mCalendarView.getDateSelected(), yPosMonth);
            } else if (fragment instanceof DayCalendarFragment) {
                ((DayCalendarFragment) fragment).setEvents(events, mCalendarView.getDateSelected());
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each tab gets an inflated custom text view; positions 0 and 1 are Day and Month, and
        // every later position is Agenda, matching the branches in loadData.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mTabLayout, mCalendarVp, (tab, position) -> {
            TextView tabTextView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_calendar, null);
            switch (position) {
                case 0:
                    tabTextView.setText(getString(R.string.tab_day));
                    break;
                case 1:
                    tabTextView.setText(getString(R.string.tab_month));
                    break;
                default:
                    tabTextView.setText(getString(R.string.tab_agenda));
                    break;
            }
            tab.setCustomView(tabTextView);
        });

        tabLayoutMediator.attach();
        int topH = getResources().getDimensionPixelSize(R.dimen.margin_calendar_top);
        int marginNone = getResources().getDimensionPixelSize(R.dimen.large_30dp);
        mCalendarVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Saves the month page scroll offset during any page scroll, so a later setEvents on
            // the month page can restore it.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                Fragment monthFragment = getChildFragmentManager().findFragmentByTag("f" + mCalendarVp.getCurrentItem());
                if (monthFragment != null && monthFragment instanceof MonthCalendarFragment) {
                    yPosMonth = ((MonthCalendarFragment) monthFragment).getScrollPositionChild();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Sets up the header for the chosen page. Day shows the arrows and the all-day
                // overlay with a larger top padding. Month disables title clicks and syncs its
                // grid to the selected date. Agenda hides the arrows and shows the collapse
                // button.
                switch (position) {
                    case 0:
                        mCalendarView.showCarrotDropDown(false);
                        mCalendarView.setGoToDay(true);
                        mCalendarView.setDisableTitleClick(false);
                        collapseButton.setVisibility(View.GONE);
                        leftButton.setVisibility(View.VISIBLE);
                        rightButton.setVisibility(View.VISIBLE);
                        monthText.setEnabled(true);
                        fakeDateView.setVisibility(View.VISIBLE);
                        mCalendarVp.setPadding(0, topH, 0, 0);
                        break;
                    case 1:
                        mCalendarView.showCarrotDropDown(false);
                        mCalendarView.setDisableTitleClick(true);
                        mCalendarView.setGoToDay(false);
                        Fragment monthFragment = getChildFragmentManager().findFragmentByTag("f" + position);
                        if (monthFragment != null && monthFragment instanceof MonthCalendarFragment) {
                            ((MonthCalendarFragment) monthFragment).moveToMonthByDate(mCalendarView.getDateSelected());
                        }
                        collapseButton.setVisibility(View.GONE);
                        leftButton.setVisibility(View.VISIBLE);
                        rightButton.setVisibility(View.VISIBLE);
                        monthText.setEnabled(false);
                        fakeDateView.setVisibility(View.GONE);
                        mCalendarVp.setPadding(0, marginNone, 0, 0);
                        break;
                    default:
                        mCalendarView.showCarrotDropDown(true);
                        mCalendarView.setDisableTitleClick(false);
                        mCalendarView.setGoToDay(false);
                        collapseButton.setVisibility(View.VISIBLE);
                        leftButton.setVisibility(View.GONE);
                        rightButton.setVisibility(View.GONE);
                        monthText.setEnabled(true);
                        fakeDateView.setVisibility(View.GONE);
                        mCalendarVp.setPadding(0, marginNone, 0, 0);
                        break;
                }
                // Keeps the current menu items so the next generateRightMenu call receives them
                // along with the new events.
                cacheMenuItems = menuItems;
                // Every page switch reloads events for the selected date with the new page's
                // request type.
                loadData(position, mCalendarView.getDateSelected());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        mCalendarView.setCalendarListener(new OnCalendarListener() {
            @Override
            public void onDayClick(Date date) {
                setCalendarTitle();
                loadData(mCalendarVp.getCurrentItem(), date);
                monthText.performClick();
            }

            @Override
            public void onRightButtonClick(boolean isMonthChanged) {
                setCalendarTitle();
                if (isMonthChanged) {
                    mCalendarPresenter.getEventListMonth(mCalendarView.getDateSelected());
                }
                if (mCalendarVp.getCurrentItem() != 1) {
                    loadData(mCalendarVp.getCurrentItem(), mCalendarView.getDateSelected());
                } else {
                    Fragment monthFragment = getChildFragmentManager().findFragmentByTag("f" + mCalendarVp.getCurrentItem());
                    if (monthFragment != null && monthFragment instanceof MonthCalendarFragment) {
                        ((MonthCalendarFragment) monthFragment).onViewNextMonth();
                    }
                }
            }

            @Override
            public void onLeftButtonClick(boolean isMonthChanged) {
                setCalendarTitle();
                if (isMonthChanged) {
                    mCalendarPresenter.getEventListMonth(mCalendarView.getDateSelected());
                }
                if (mCalendarVp.getCurrentItem() != 1) {
                    loadData(mCalendarVp.getCurrentItem(), mCalendarView.getDateSelected());
                } else {
                    Fragment monthFragment = getChildFragmentManager().findFragmentByTag("f" + mCalendarVp.getCurrentItem());
                    if (monthFragment != null && monthFragment instanceof MonthCalendarFragment) {
                        ((MonthCalendarFragment) monthFragment).onViewPreviousMonth();
                    }
                }
            }

            @Override
            public void onCollapseExpandClick(boolean expanded) {
            }
        });

        // The arrow buttons only move the CalendarView; its onLeftButtonClick and
        // onRightButtonClick callbacks then do the reloading.
        leftButton.setOnClickListener(v -> mCalendarView.prevClick());
        rightButton.setOnClickListener(v -> mCalendarView.nextClick());
    }

    /**
     * Toggles the month picker, using GONE to mean closed. Each branch replaces the expand
     * listener, so only the callback for the current direction fires.
     */
    @OnClick({R.id.collapseButton, R.id.monthText})
    public void expandMonth(View view) {
        if (vCalendarExpand.getVisibility() == View.GONE) {
            vCalendarExpand.setExpanded(true);
            vCalendarExpand.toggle();
            vCalendarExpand.setExpandListener(new ExpandListener() {
                @Override
                public void onExpandComplete() {
                    // Once the picker is fully open, the background is dimmed and made clickable
                    // so a touch outside closes it, and month events are fetched to mark days that
                    // have events.
                    vCalendarFakeBG.setBackgroundColor(ContextCompat.getColor(vCalendarExpand.getContext(), R.color.black_opacity30));
                    vCalendarFakeBG.setFocusable(true);
                    vCalendarFakeBG.setFocusableInTouchMode(true);
                    vCalendarFakeBG.setClickable(true);
                    mCalendarPresenter.getEventListMonth(mCalendarView.getDateSelected());
                }

                @Override
                public void onCollapseComplete() {
                }
            });
        } else {
            vCalendarExpand.setExpanded(false);
            vCalendarExpand.toggle();
            vCalendarExpand.setExpandListener(new ExpandListener() {
                @Override
                public void onExpandComplete() {
                }

                @Override
                public void onCollapseComplete() {
                    vCalendarFakeBG.setBackgroundColor(Color.TRANSPARENT);
                    vCalendarFakeBG.setFocusable(false);
                    vCalendarFakeBG.setFocusableInTouchMode(false);
                    vCalendarFakeBG.setClickable(false);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onAttachView in onViewCreated, so presenter results that arrive after the
        // view is gone are not sent to this fragment.
        mCalendarPresenter.onDetachView();
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Re-filters the events already loaded when a tech is checked or unchecked, with no new
        // request.
        filterTech();
    }

    private void generateRightMenu(List<SchedulingEvent> events) {
        // Rebuilds the menu from the given events and the cached previous items; the UI is updated
        // only when a navigation controller exists and the generator returns a list.
        menuItems = MenuItemGenerator.generateAssignTech(events, cacheMenuItems);
        if (getTopNavigationController() != null && menuItems != null) {
            getTopNavigationController().initRightMenuUI(menuItems, MenuItem.MenuType.ASSIGN_USER);
        }
    }

    @OnClick(R.id.btnAddEvent)
    public void onAddEvent() {
        onAddEvent(getDateInitToAddEvent(false, null));
    }

    private void onAddEvent(Date date) {
        // After the add screen reports back, the current page reloads whatever the flag says, so a
        // new event shows up without a manual refresh.
        SchedulingEventFragment schedulingEventFragment = SchedulingEventFragment.newInstance(null, date, 1);
        schedulingEventFragment.setOnAddEventListener(hasChangedData -> loadData(mCalendarVp.getCurrentItem(), mCalendarView.getDateSelected()));
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), schedulingEventFragment, true);
    }

    public void addEventFromMonthView(Date dateSelected) {
        onAddEvent(getDateInitToAddEvent(true, dateSelected));
    }

    /**
     * Chooses the start time for a new event. A future date from the month grid or the header
     * keeps its day with the current clock time, while a past or current date, or any add from the
     * month page button, uses now. Minutes are then rounded up to a half hour: 10:17 becomes
     * 10:30, 10:45 becomes 11:00, and 10:00 or 10:30 stay unchanged.
     */
    private Date getDateInitToAddEvent(boolean isFromMonthView, Date dateSelected) {
        Date initDate;
        boolean isSetCurrentTimeOfDay = false;

        if (isFromMonthView) {
            if (!DateUtils.isPastOrCurrentTime(dateSelected)) {
                initDate = dateSelected;
            } else {
                initDate = Calendar.getInstance().getTime();
                isSetCurrentTimeOfDay = true;
            }
        } else {
            if (mCalendarVp.getCurrentItem() == 1) {
                initDate = Calendar.getInstance().getTime();
                isSetCurrentTimeOfDay = true;
            } else {
                if (!DateUtils.isPastOrCurrentTime(mCalendarView.getDateSelected())) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(mCalendarView.getDateSelected());
                    initDate = calendar.getTime();
                } else {
                    initDate = Calendar.getInstance().getTime();
                    isSetCurrentTimeOfDay = true;
                }
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(initDate);

        if (!isSetCurrentTimeOfDay) {
            Calendar calendarCurrent = Calendar.getInstance();
            // Copies the current 12-hour hour, minute and AM/PM onto the chosen day, so a future
            // date starts at the same time of day as now.
            calendar.set(Calendar.HOUR, calendarCurrent.get(Calendar.HOUR));
            calendar.set(Calendar.MINUTE, calendarCurrent.get(Calendar.MINUTE));
            calendar.set(Calendar.AM_PM, calendarCurrent.get(Calendar.AM_PM));
        }

        if (calendar.get(Calendar.MINUTE) > 0 && calendar.get(Calendar.MINUTE) < 30) {
            calendar.set(Calendar.MINUTE, 30);
        } else if (calendar.get(Calendar.MINUTE) > 30) {
            calendar.set(Calendar.MINUTE, 0);
            // Adding to HOUR carries into the day when needed, so 11:45 PM rounds to 12:00 AM on
            // the next day.
            calendar.add(Calendar.HOUR, 1);
        }
        return calendar.getTime();
    }

    /*
     * Tutorial
     */
    private void showTutorial(boolean isShow) {
        // Shows or hides every tutorial layer at once, darkens the top bar while it is shown, and
        // blocks the add and today controls, which the menu click overrides also respect through
        // the popup visibility.
        mViewBackgroundDarkTutorial.setVisibility((isShow ? View.VISIBLE : View.GONE));
        mTutorialPopupView.setVisibility((isShow ? View.VISIBLE : View.GONE));
        mViewBox.setVisibility((isShow ? View.VISIBLE : View.GONE));
        mImgLine.setVisibility((isShow ? View.VISIBLE : View.GONE));
        getNormalTopNavigationBar().setBackgroundColor(isShow ? ContextCompat.getColor(getContext(), R.color.black_opacity50) :
                ContextCompat.getColor(getContext(), R.color.white));
        btnAddEvent.setClickable(!isShow);
        setEnableTodayCalendarIcon(!isShow);
    }

    @OnClick(R.id.ic_plus)
    public void hideTutorial() {
        // Closes the tutorial for this session only; because the preference is not written,
        // initData shows it again next time.
        showTutorial(false);
        vAllDayEvent.setVisibility(View.VISIBLE);
        vAllDayEvent.resetColor();
    }

    @OnClick(R.id.btn_dont_show_again)
    public void dontShowTutorialAgain() {
        // Stores the preference that initData checks, so later visits skip the tutorial and show
        // the all-day view at once.
        mPreferManager.dontShowTutorialCalendarAgain(true);
        showTutorial(false);
        vAllDayEvent.setVisibility(View.VISIBLE);
        vAllDayEvent.resetColor();
    }

    public void onClickSchedulingEvent(SchedulingEvent event) {
        SchedulingViewEventFragment schedulingViewEventFragment = SchedulingViewEventFragment.newInstance(event);
        // If the detail screen changed data, the page reloads. Otherwise only the right menu is
        // rebuilt from the events already loaded, with no new request.
        schedulingViewEventFragment.setOnHasChangeDataListener(hasChangeData -> {
            if (hasChangeData) {
                loadData(mCalendarVp.getCurrentItem(), mCalendarView.getDateSelected());
            } else {
                generateRightMenu(mEvents);
            }
        });
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), schedulingViewEventFragment, true);
    }

    /**
     * Sets the date before switching pages because onPageSelected reads the selected date when it
     * loads the agenda page.
     */
    public void goToAgenda(Date date) {
        mCalendarView.setDate(date);
        mCalendarView.clearLastSelectedDate();
        mCalendarVp.setCurrentItem(2);
    }

    @Override
    public void getEventListSuccess(List<SchedulingEvent> events) {
        // Stores the raw list before filtering so later tech-menu changes can re-filter it without
        // another request.
        mEvents = events;
        generateRightMenu(events);
        filterTech();
    }

    @Override
    public void getEventListMonthSuccess(List<SchedulingEvent> events) {
        // Month-wide results only mark days in the picker and are never passed to a page fragment.
        mCalendarView.markCircleEventsInRange(events);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Jumps the header to the given date and requests events for it, passing the current page
     * index directly as the request type.
     */
    public void getEvent(Date date) {
        mCalendarView.clearLastSelectedDate();
        mCalendarView.setDate(date);
        setCalendarTitle();
        mCalendarPresenter.getEventList(date, mCalendarVp.getCurrentItem());
    }

    public void setAllDayEvent(List<SchedulingEvent> allDayEventList) {
        vAllDayEvent.setAllDayEvent(allDayEventList);
    }

    private void setCalendarTitle() {
        // Day and agenda pages show the full date title, and the month page shows only the month.
        switch (mCalendarVp.getCurrentItem()) {
            case 0:
            case 2:
                monthText.setText(mCalendarView.getDateTitle());
                break;
            default:
                monthText.setText(mCalendarView.getMonthText());
                break;
        }

    }

    /**
     * Shows every loaded event when there is no menu or nothing is checked, and an empty list when
     * nothing is loaded. Otherwise it keeps events that have at least one assigned user whose id
     * matches a checked item, ignoring case. For example, with only tech "A1" checked, an event
     * assigned to "a1" and "B2" is kept and one assigned only to "B2" is dropped.
     */
    private void filterTech() {
        if (menuItems == null || menuItems.isEmpty()) {
            setEvents(mEvents, mCalendarVp.getCurrentItem());
        } else {
            boolean isSelectedItem = false;
            for (MenuItem item : menuItems) {
                if (item.isCheck()) {
                    isSelectedItem = true;
                    break;
                }
            }
            if (!isSelectedItem) {
                setEvents(mEvents, mCalendarVp.getCurrentItem());
                return;
            }
            if (mEvents == null || mEvents.isEmpty()) {
                mEventsFilter.clear();
                setEvents(mEventsFilter, mCalendarVp.getCurrentItem());
                return;
            }
            mEventsFilter.clear();
            for (SchedulingEvent event : mEvents) {
                boolean isExists = false;
                List<AssignUser> assignUsers = event.getUsers();
                if (assignUsers != null) {
                    for (AssignUser schedulingAssignUser : assignUsers) {
                        if (menuItems != null) {
                            for (MenuItem menu : menuItems) {
                                if (menu.isCheck() && menu.getSchedulingAssignUser().get_id().equalsIgnoreCase(schedulingAssignUser.get_id())) {
                                    isExists = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                if (isExists) {
                    mEventsFilter.add(event);
                }
            }
            setEvents(mEventsFilter, mCalendarVp.getCurrentItem());
        }
    }

    /**
     * Called from outside to record the month page's scroll offset; the value is used in the next
     * setEvents call for the month page.
     */
    public void setScrollMonth(int yPosMonthHeader) {
        yPosMonth = yPosMonthHeader;
    }
}
