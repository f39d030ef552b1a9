/*
 * Base class for Dagger-injected screen fragments. It inflates the subclass layout, reports the
 * screen to FATracker and UXCam, binds views with ButterKnife, then runs initData and
 * initListener. The flag mAllowCommit is set in onCreate, onResume and onActivityResult and
 * cleared in onSaveInstanceState; isAllowCommit combines it with isAdded. Most loading and popup
 * helpers check it before showing or dismissing. Popups are EstimateDialog variants with preset
 * button lists, mostly tracked in mCommonDialog so a new one replaces the old. Snackbar messages
 * go through the host activity when it implements OnSnakbarListener.
 */
package com.garvetor.mobiletechbooks.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.SnackbarInformation;
import com.garvetor.mobiletechbooks.firebase.FATracker;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.common.dialog.EmailHistoryDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.ShowEmailFeatureDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog.EstimateDialogListener;
import com.garvetor.mobiletechbooks.mvp.emailhistory.EmailHistoryInfoDialog;
import com.garvetor.mobiletechbooks.utils.APIErrorUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.uxcam.UXCam;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class BaseFragment extends DaggerFragment implements View.OnClickListener {
    /**
     * Log tag taken from the runtime class, so each subclass gets its own name.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Filled by member injection before the fragment is used; subclasses read it directly.
     */
    @Inject
    public PreferManager mPreferManager;
    /**
     * The current loading spinner, or null when none was created or after it was dismissed.
     */
    @Nullable
    private AlertDialog mLoadingDialog;
    //avoid double click
    private long mLastClickTime = 0;
    /**
     * Set in onAttach only when the host activity implements OnSnakbarListener. While it is null,
     * every showInformation method does nothing.
     */
    private SnackbarInformation.OnSnakbarListener mOnSnakbarListener;
    /**
     * Last popup shown through showCommonDialog or showNewEmailFeatureDialog, kept so the next one
     * can dismiss it first.
     */
    private EstimateDialog mCommonDialog;

    /**
     * Host activity cast to OnPlusFragmentFromActivityListener when it implements that interface;
     * otherwise it stays null.
     */
    @Nullable
    private OnPlusFragmentFromActivityListener mOnPlusFragmentFromActivityListener;

    /**
     * Define layout id
     *
     * @return id
     */
    protected abstract int getLayoutId();

    /**
     * Init data such as pass data from bundle, net worker....
     */
    protected abstract void initData();

    /**
     * We use listener to handle event, please implement interface and custom event if
     * need use
     */
    protected void initListener() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // A clickable root consumes touches, so taps on empty areas do not pass through to views
        // of a fragment lying underneath.
        view.setClickable(true);
        super.onViewCreated(view, savedInstanceState);
        // Sends an event named after the subclass each time its view is created.
        FATracker.getInstance(view.getContext()).sendEvent(this.getClass().getSimpleName());
        ButterKnife.bind(this, view);
        // Runs after binding, and initData runs before initListener, so listeners can rely on both
        // views and data being set.
        initData();
        initListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPlusFragmentFromActivityListener) {
            mOnPlusFragmentFromActivityListener = (OnPlusFragmentFromActivityListener) context;
        }
        if (context instanceof SnackbarInformation.OnSnakbarListener) {
            mOnSnakbarListener = (SnackbarInformation.OnSnakbarListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Commits are allowed from creation until the state is saved.
        mAllowCommit = true;
        UXCam.tagScreenName(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once resumed, the state is no longer saved, so commits are allowed again.
        mAllowCommit = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Cleared before the state is saved, because committing a DialogFragment show or dismiss
        // after onSaveInstanceState throws IllegalStateException. The helpers skip their work
        // instead.
        mAllowCommit = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are delivered before onResume, so re-enabling commits here lets a result handler
        // show dialogs, but only while the fragment is attached.
        if (isAdded()) {
            mAllowCommit = true;
        }
    }

    @Override
    public void onClick(View v) {

    }

    protected void showLoadingDialog() {
        // Leaves a spinner that is already visible in place, so repeated calls do not stack
        // dialogs.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            return;
        }
        dismissLoadingDialog();
        // createLoading returns null when commits are blocked or the activity is gone, and then
        // nothing is shown.
        mLoadingDialog = createLoading();
        if (null != mLoadingDialog && isAllowCommit()) {
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        }
    }

    /**
     * Same flow as the no-argument version, but it never returns early: it always builds a new
     * spinner after dismissing the current one.
     */
    protected void showLoadingDialog(String message) {
        dismissLoadingDialog();
        mLoadingDialog = createLoading();
        if (null != mLoadingDialog && !mLoadingDialog.isShowing() && isAllowCommit()) {
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        // When commits are blocked, the spinner is neither dismissed nor cleared, so a later call
        // made while commits are allowed can still close it.
        if (null != mLoadingDialog && mLoadingDialog.isShowing() && isAllowCommit()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    protected void showInfoDialog(String title, String message, final EstimateDialogListener listener) {
        dismissCommonDialog();
        // A null or empty message becomes the R.string.error_occurred text, so the dialog never
        // shows blank.
        showCommonDialog(title, (null == message || message.length() == 0) ? getString(R.string.error_occurred) : message, null, new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.OK.getValue());
            }
        }, listener);
    }

    /**
     * Same empty-message fallback as the titled version, but with no title or footer.
     */
    protected void showInfoDialog(String message, final EstimateDialogListener listener) {
        dismissCommonDialog();
        showCommonDialog((null == message || message.length() == 0) ? getString(R.string.error_occurred) : message, new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.OK.getValue());
            }
        }, listener);
    }

    protected void showRestErrorDialog(RestError error) {
        // Falls back to a message derived from the HTTP code when the error carries no text. Title
        // and footer come straight from the error.
        String content = error.getMessage();
        if (null == content) {
            content = APIErrorUtils.getErrorMessageFromHttp(getContext(), error.code);
        }
        showCommonDialog(error.title, content, error.footerMessage, new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.OK.getValue());
            }
        }, null);
    }

    protected void showRestErrorDialog(String content, String footer) {
        // Uses R.string.oops as the title and passes no click listener.
        showCommonDialog(getString(R.string.oops), content, footer, new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.OK.getValue());
            }
        }, null);
    }

    protected void showNoNetworkErrorDialog() {
        // Shown through the host's snackbar, so nothing appears if the host does not implement
        // OnSnakbarListener.
        showInformationDialog(getString(R.string.no_internet_network));
    }

    protected void dismissCommonDialog() {
        // Dismisses the dialog only while it is still added and commits are allowed; the reference
        // is cleared only in that case.
        if (null != mCommonDialog && mCommonDialog.isAdded() && isAllowCommit()) {
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

    protected void showExitConfirmDialog(String title, String body, String note, final EstimateDialogListener
            listener) {
        // Buttons are EXIT then CANCEL, in that order.
        showCommonDialog(title, body, note, new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.EXIT.getValue());
                add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
            }
        }, listener);
    }

    protected void showConfirmDialog(String message, final EstimateDialogListener listener) {
        // Buttons are OK then CANCEL, with no title or footer.
        showCommonDialog(message, new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.OK.getValue());
                add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
            }

            @Override
            public void trimToSize() {
                super.trimToSize();
            }
        }, listener);
    }

    protected void showConfirmDialog(String title, String body, String note, final EstimateDialogListener listener) {
        // Buttons are YES then NO, with a title, body and note.
        showCommonDialog(title, body, note, new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.YES.getValue());
                add(EstimateDialog.TypeButtonDialog.NO.getValue());
            }
        }, listener);
    }

    protected void showYesNoConfirmDialog(String message, final EstimateDialogListener listener) {
        showCommonDialog(message, new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.YES.getValue());
                add(EstimateDialog.TypeButtonDialog.NO.getValue());
            }
        }, listener);
    }

    protected void showContinueDialog(String message, final EstimateDialogListener listener) {
        // Buttons are CONTINUE then CANCEL, with no title or footer.
        showCommonDialog(message, new ArrayList<String>() {
            {
                add(EstimateDialog.TypeButtonDialog.CONTINUE.getValue());
                add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
            }
        }, listener);
    }

    protected void showCommonDialog(String message, ArrayList<String> listButton, EstimateDialogListener
            listener) {
        dismissCommonDialog();
        // Title and footer are null here. The previous dialog was dismissed first, so only one is
        // tracked at a time.
        mCommonDialog = EstimateDialog.newInstance(null, message, null, listButton);
        mCommonDialog.setOnClickListener(listener);
        // Non-cancelable, so back presses and outside taps do not close it; only its buttons do.
        mCommonDialog.setCancelable(false);
        // If the fragment is detached or its state is saved, the dialog is created and stored but
        // not shown.
        if (null != getFragmentManager() && isAllowCommit()) {
            mCommonDialog.show(getFragmentManager(), mCommonDialog.getClass().getSimpleName());
        }
    }

    protected void showCommonDialog(String title, String message, String footer, ArrayList<String>
            listButton, EstimateDialogListener listener) {
        dismissCommonDialog();
        mCommonDialog = EstimateDialog.newInstance(title, message, footer, listButton);
        mCommonDialog.setOnClickListener(listener);
        mCommonDialog.setCancelable(false);
        if (null != getFragmentManager() && isAllowCommit()) {
            mCommonDialog.show(getFragmentManager(), mCommonDialog.getClass().getSimpleName());
        }
    }

    protected void showDialogSelectClient() {
        if (isAllowCommit()) {
            // Uses the child fragment manager and is not stored in mCommonDialog, so
            // dismissCommonDialog does not close it, and it has no listener.
            EstimateDialog.newInstance(getString(R.string.notify_select_a_client_title), getString(R.string
                    .notify_select_a_client_body), getString(R.string.notify_select_a_client_note)
                    , new ArrayList<String>() {
                        {
                            add(EstimateDialog.TypeButtonDialog.EXIT.getValue());
                        }
                    }).show(getChildFragmentManager(), EstimateDialog.class.getSimpleName());
        }
    }

    protected void showToast(String message) {
        // Does nothing when the fragment is detached or the message is null.
        if (null != getContext() && null != message) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    protected void hideKeyboard() {
        if (null != getActivity()) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Activity
                    .INPUT_METHOD_SERVICE);
            // Uses the activity's decor view token, so it closes the keyboard for the whole
            // activity window without needing the focused view.
            inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public boolean checkInternetConnection() {
        boolean connected = false;
        if (null != getActivity()) {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context
                    .CONNECTIVITY_SERVICE);
            // True only when the activity is present and an active network exists that is both
            // available and connected. With no active network the result is false.
            connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                    && cm.getActiveNetworkInfo().isConnected();
        }
        return connected;
    }

    protected boolean isTablet() {
        // A detached fragment is treated as not a tablet.
        if (null == getActivity()) {
            return false;
        }
        return CommonUtil.isTablet(getActivity());
    }

    @Nullable
    public AlertDialog createLoading() {
        // Returns null when commits are blocked or the activity is gone, so callers must check the
        // result.
        if (isAllowCommit() && null != getActivity()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(R.layout.layout_loading_custom);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            // Transparent window background so only the custom loading layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
        return null;
    }

    @Nullable
    public OnPlusFragmentFromActivityListener getOnPlusFragmentFromActivityListener() {
        return mOnPlusFragmentFromActivityListener;
    }

    /**
     * Can use method this to check that spam click or not
     *
     * @return true that not to spam click
     */
    protected boolean canClick() {
        // Time since the last accepted click. With the last click accepted at 10,000 ms, a click
        // at 11,200 gives 1,200 and is refused without updating the time. A click at 11,600 gives
        // 1,600, is accepted and becomes the new reference. The initial 0 lets the first click
        // through.
        long dif = System.currentTimeMillis() - mLastClickTime;
        Log.d("Time", "Time click ==> " + dif);
        if (dif < 1500L) {
            return false;
        }
        this.mLastClickTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != getActivity()) {
            // Closes the keyboard as the view goes away so it does not stay open on the next
            // screen.
            KeyboardUtil.hideSoftInput(getActivity());
        }
    }

    /**
     * Commit gate read by isAllowCommit; it changes in onCreate, onResume, onSaveInstanceState and
     * onActivityResult.
     */
    private boolean mAllowCommit;

    public boolean isAllowCommit() {
        // Requires both the flag and attachment, because the flag stays true after a detach that
        // is not preceded by onSaveInstanceState.
        return mAllowCommit && isAdded();
    }

    public void handleExpiredSession(String message) {
        // Only a BaseActivity host handles the call; other hosts ignore it.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleExpiredSession(message);
        }
    }

    public void showInformationDialog(String title, String msg) {
        if (null != mOnSnakbarListener) {
            mOnSnakbarListener.onShowInfoDialog(title, msg);
        }
    }

    public void showInformationDialog(String msg) {
        if (null != mOnSnakbarListener) {
            // Uses R.string.oops as the title.
            mOnSnakbarListener.onShowInfoDialog(getString(R.string.oops), msg);
        }
    }

    public void showInformationDetailDialog(String msg) {
        if (null != mOnSnakbarListener) {
            mOnSnakbarListener.onShowInfoDetailDialog(msg);
        }
    }

    public void showInformationDetailWrapHeight(String msg) {
        if (null != mOnSnakbarListener) {
            mOnSnakbarListener.onShowInfoDetailWrapHeight(msg);
        }
    }

    public void showInformationDialog(String msg, int duration) {
        if (null != mOnSnakbarListener) {
            // Passes the duration unchanged to the host, with R.string.oops as the title.
            mOnSnakbarListener.onShowInfoDialog(getString(R.string.oops), msg, duration);
        }
    }

    protected void showNewEmailFeatureDialog(String title, String message, ArrayList<String> listButton, EstimateDialogListener listener) {
        dismissCommonDialog();
        // Stored as mCommonDialog, so a later common dialog or dismissCommonDialog closes it. It
        // is shown on the parent fragment manager.
        mCommonDialog = ShowEmailFeatureDialog.newInstance(title, message, null, listButton);
        mCommonDialog.setOnClickListener(listener);
        mCommonDialog.setCancelable(false);
        if (isAllowCommit()) {
            mCommonDialog.show(getParentFragmentManager(), mCommonDialog.getClass().getSimpleName());
        }
    }

    protected void showEmailHistoryDialog(String title, String message, ArrayList<String> listButton,
                                          EstimateDialogListener listener) {
        dismissCommonDialog();
        // Not stored in mCommonDialog; dismissCommonDialog runs first only to close the previous
        // common popup.
        EmailHistoryDialog dialog = EmailHistoryDialog.newInstance(title, message, null, listButton);
        dialog.setOnClickListener(listener);
        dialog.setCancelable(false);
        if (isAllowCommit()) {
            dialog.show(getParentFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    protected void showEmailHistoryInfoDialog() {
        // Has no listener and is not tracked, so it closes only through its own buttons. It is
        // shown only while commits are allowed.
        DialogFragment dialog = EmailHistoryInfoDialog.newInstance();
        dialog.setCancelable(false);
        if (isAllowCommit()) {
            dialog.show(getParentFragmentManager(), dialog.getClass().getSimpleName());
        }
    }
}
