/*
 * Base for screens that put their own content under a shared top navigation bar, with an optional
 * action button and Done button. onViewCreated finds the bar and the buttons in
 * fragment_navigation_bar, inflates the subclass layout into the container, and hands the bar to
 * setUpNavigationTopBar. Bar and menu events go to the host when it implements
 * ITopNavigationController. That controller is taken in onAttach and onViewCreated and dropped in
 * onDestroyView, so every call on it is null-checked. The Done button appears only when the
 * arguments carry KEY_SHOW_BUTTON_DONE as true, and its label and action depend on getServiceType
 * and isStartFromOtherService.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.navigationbar.ITopNavigationController;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;

public abstract class FragmentWithNavigationBar extends BaseFragment implements OnTopNavigationBarListener, ISlideMenuListener {

    private final static String KEY_SHOW_BUTTON_DONE = "KEY_SHOW_BUTTON_DONE";
    public NormalTopNavigationBar mNormalTopNavigationBar;
    public FrameLayout mContainer;
    private AppCompatImageButton mAction;

    private AppCompatButton acbDone;
    private boolean isShowDone;
    /**
     * Set only through the setter. It must be set before the view is created to affect the Done
     * label, which is chosen once in onViewCreated.
     */
    private boolean isStartFromOtherService;

    @Nullable
    private ITopNavigationController mTopNavigationController;

    @LayoutRes
    protected abstract int getContentLayoutRes();

    /**
     * Called once per view creation, after the listener and the all-caps title are set, so
     * subclass settings win.
     */
    protected abstract void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar);

    /**
     * Id container
     */
    protected int getContainer() {
        return R.id.rootContainer;
    }

    /**
     * init layout
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation_bar;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ITopNavigationController) {
            mTopNavigationController = ((ITopNavigationController) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isShowDone = getArguments().getBoolean(KEY_SHOW_BUTTON_DONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (getContext() instanceof ITopNavigationController) {
            mTopNavigationController = ((ITopNavigationController) getContext());
        }
        mNormalTopNavigationBar = view.findViewById(R.id.topNaviBar);
        mContainer = view.findViewById(R.id.flContainerFragment);
        mAction = view.findViewById(R.id.btnAction);
        mAction.setOnClickListener(this);
        // With a null root, the content layout's own layout_ attributes are not applied. Content
        // is added before super.onViewCreated, so the base class already sees it there.
        View contentView = LayoutInflater.from(getActivity()).inflate(getContentLayoutRes(), null, false);
        mContainer.addView(contentView);
        super.onViewCreated(view, savedInstanceState);

        mNormalTopNavigationBar.setOnTopNavigationBarListener(this);
        mNormalTopNavigationBar.setTitleAllCaps(true);
        setUpNavigationTopBar(mNormalTopNavigationBar);
        acbDone = view.findViewById(R.id.acb_done);
        // Both calls need acbDone, so they come after it is found.
        showButtonDone();
        updateTitleForButtonDone();
    }

    @Override
    public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType iconType) {
        // Any icon other than MENU_ICON counts as back, and onBack only runs when a controller is
        // present.
        if (iconType == NormalTopNavigationBar.TopNaviIconType.MENU_ICON) {
            if (mTopNavigationController != null) {
                mTopNavigationController.openLeftMenu();
            }
        } else {
            if (mTopNavigationController != null) {
                onBack();
            }
        }
    }

    @Override
    public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType optionMenuType) {
        if (mTopNavigationController != null) {
            // The right menu opens first; the subclass hook runs afterwards, even when no
            // controller is attached.
            mTopNavigationController.openRightMenu();
        }
        handleOtherOptionTask();
    }

    /**
     * Override point for subclasses. By default it only logs.
     */
    protected void handleOtherOptionTask() {
        Log.d(TAG, "handleOtherOptionTask pressed");
    }

    /**
     * return the normal top navigation bar
     *
     * @return the normal top navigation bar
     */
    public NormalTopNavigationBar getNormalTopNavigationBar() {
        return mNormalTopNavigationBar;
    }

    /**
     * Pins all four container edges to the parent, so the content spans the whole layout,
     * including the area under the top bar. It requires a created view and a container inside a
     * ConstraintLayout, as the cast assumes.
     */
    public void overlapTopNaviBarOnContainer() {
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mContainer.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        mContainer.setLayoutParams(layoutParams);
    }

    /**
     * Requires a created view, since mAction is found in onViewCreated.
     */
    public void showActionButton(boolean visible, boolean isEnable) {
        mAction.setVisibility(visible ? View.VISIBLE : View.GONE);
        mAction.setEnabled(isEnable);
    }

    public AppCompatImageButton getActionButton() {
        return mAction;
    }

    @Nullable
    public ITopNavigationController getTopNavigationController() {
        return mTopNavigationController;
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // Only RETURN_TO_ESTIMATE_HOME is handled. A local broadcast with that action goes out,
        // then the Done action runs as if Done were tapped.
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.RETURN_TO_ESTIMATE_HOME) {
            Intent intent = new Intent("return_to_estimate_home_action");
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            localBroadcastManager.sendBroadcast(intent);
            onDoneAction();
        }
    }

    @Override
    public void onCloseMenu() {

    }

    protected ServiceType getServiceType() {
        return null;
    }

    private void updateTitleForButtonDone() {
        int textId;
        // With getServiceType returning PARTS and the Done flag true, the label is
        // done_adding_parts. The base getServiceType returns null, so the base class always shows
        // done.
        if (getServiceType() != null && (isStartFromOtherService() || isShowDone())) {
            switch (getServiceType()) {
                case PARTS:
                    textId = R.string.done_adding_parts;
                    break;
                case PAINT_BODY:
                    textId = R.string.done_adding_painting_body;
                    break;
                default:
                    textId = R.string.done;
                    break;
            }
        } else {
            textId = R.string.done;
        }
        // acbDone is null if the layout lacks acb_done, and then the label is left unchanged.
        if (acbDone != null) {
            acbDone.setText(textId);
        }
    }

    private void showButtonDone() {
        // This only ever shows the button; without the flag, the button keeps the visibility set
        // in the layout. The layout must contain acb_done when the flag is set.
        if (getArguments() != null && isShowDone) {
            acbDone.setVisibility(View.VISIBLE);
            acbDone.setOnClickListener(view -> onDoneAction());
        }
    }

    protected void onDoneAction() {
        if (mTopNavigationController != null) {
            // The service type goes to the controller only for screens started from another
            // service; otherwise it passes null.
            mTopNavigationController.onDonne(isStartFromOtherService() ? getServiceType() : null);
        }
    }

    protected void onBack() {
        if (mTopNavigationController != null) {
            mTopNavigationController.onBack();
        }
    }

    public boolean doBackPressSystem() {
        // The target fragment is notified only while Done is on screen, with RESULT_OK and no
        // data, using code 119 for ServicesFragment and 114 for any other screen. The method
        // returns true in every case.
        if (acbDone != null && acbDone.isShown() && getTargetFragment() != null) {
            if (this instanceof ServicesFragment) {
                getTargetFragment().onActivityResult(119, Activity.RESULT_OK, null);
            } else {
                getTargetFragment().onActivityResult(114, Activity.RESULT_OK, null);
            }
        }
        return true;
    }

    public boolean isShowDone() {
        return isShowDone;
    }

    /**
     * Needs a created view, since acbDone is found in onViewCreated.
     */
    public void updateTextButtonDone(String textButtonDone){
        acbDone.setText(textButtonDone);
    }

    public boolean isStartFromOtherService() {
        return isStartFromOtherService;
    }

    public void setStartFromOtherService(boolean startFromOtherService) {
        isStartFromOtherService = startFromOtherService;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller is cleared with the view and set again when the view is next created.
        mTopNavigationController = null;
    }

    /**
     * Enable / disable the today calendar icon
     *
     * @param enableTodayCalendarIcon Specify whether to show or hide the calendar icon
     */
    public void setEnableTodayCalendarIcon(boolean enableTodayCalendarIcon) {
        mNormalTopNavigationBar.setEnableTodayCalendarIcon(enableTodayCalendarIcon);
    }

    /**
     * Writes the margins straight into the existing params object, which must be ConstraintLayout
     * params.
     */
    protected void setMarginForDoneButton(int left, int top, int right, int bottom) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) acbDone.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
    }

}
