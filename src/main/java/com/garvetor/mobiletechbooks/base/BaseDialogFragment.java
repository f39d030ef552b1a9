/*
 * Base class for full-screen dialog fragments injected through Dagger. It inflates the subclass
 * layout, styles the dialog window, binds views with ButterKnife, and then calls initData and
 * initListener, in that order. It forwards onCreate, onStart, onStop and onDestroy to one
 * SubscriptionLifecycleDelegate held for the fragment's whole life. Subclasses supply layoutID and
 * may override the size and outside-touch hooks. Helper methods show EstimateDialog prompts, hide
 * the keyboard and show SnackbarInformation messages.
 */
package com.garvetor.mobiletechbooks.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.SnackbarInformation;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog.EstimateDialogListener;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.ArrayList;

public abstract class BaseDialogFragment extends DaggerAppCompatDialogFragment {
    /**
     * The delegate is created with the fragment and kept for its whole life, so each forwarded
     * lifecycle call reaches the same instance.
     */
    private final SubscriptionLifecycleDelegate mSubscriptionLifecycleDelegate = new SubscriptionLifecycleDelegate();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubscriptionLifecycleDelegate.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the activity's inflater rather than the one passed in, with
        // attachToRoot false so the caller attaches the view itself.
        View view = LayoutInflater.from(getActivity()).inflate(layoutID(),container, false);
        // Window setup runs only when the fragment has a dialog with a window; otherwise the plain
        // view is returned unchanged.
        if (null != getDialog() && null != getDialog().getWindow()) {
            // SOFT_INPUT_ADJUST_NOTHING keeps the layout from resizing or panning when the
            // keyboard opens over the dialog.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setStyle(STYLE_NO_FRAME, android.R.style.Theme);
            getDialog().getContext().getTheme().applyStyle(R.style.FullscreenDialog, true);
            // Outside taps close the dialog only if a subclass overrides isCancelTouchOutSide to
            // return true; the default is false.
            getDialog().setCanceledOnTouchOutside(isCancelTouchOutSide());
        }
        return view;
    }

    /**
     * Specify layout on your implement class
     */
    protected abstract int layoutID();

    /**
     * is allow cancel when touch out side dialog or not
     */
    protected boolean isCancelTouchOutSide() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initData and initListener so both can use the bound fields.
        ButterKnife.bind(this, view);
        initData();
        initListener();
    }

    /**
     * Init data on this screen
     */
    protected abstract void initData();

    /**
     * Listener for event screen at here
     */
    protected abstract void initListener();

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (null != dialog) {
            int width = getWidthDialog();
            int height = getHeightDialog();
            // Size is applied in onStart, when the dialog window exists. With the default -1 from
            // both getters, which equals ViewGroup.LayoutParams.MATCH_PARENT, the dialog fills the
            // screen.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mSubscriptionLifecycleDelegate.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSubscriptionLifecycleDelegate.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSubscriptionLifecycleDelegate.onDestroy();
    }

    /**
     * Height passed to Window.setLayout in onStart. -1 is MATCH_PARENT; a subclass can return a
     * pixel size or WRAP_CONTENT (-2) instead.
     */
    protected int getHeightDialog() {
        return -1;
    }

    /**
     * Width passed to Window.setLayout in onStart, with the same -1 meaning MATCH_PARENT as the
     * height.
     */
    protected int getWidthDialog() {
        return -1;
    }

    /**
     * Builds a list holding only the OK button and delegates to showCommonDialog, so the dialog
     * has no title or footer.
     */
    protected void showInfoDialog(String message, final EstimateDialogListener listener) {
        showCommonDialog(message, new ArrayList<String>() {{
            add(EstimateDialog.TypeButtonDialog.OK.getValue());
        }}, listener);
    }

    public void showCommonDialog(String message, ArrayList<String> listButton, EstimateDialogListener listener) {
        // Title and footer are passed as null. The dialog is not stored, so no method here can
        // dismiss it later.
        EstimateDialog dialog = EstimateDialog.newInstance(null, message, null, listButton);
        dialog.setOnClickListener(listener);
        // Without a fragment manager, meaning the fragment is not attached, the dialog is built
        // but never shown.
        if (null != getFragmentManager()) {
            dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    protected void hideKeyboard(View view) {
        // Uses the given view's window token, so the view must be attached for the keyboard to
        // close.
        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    protected void showInformationDialog(String title, String msg) {
        // The snackbar is anchored to the root view, so nothing is shown before onCreateView or
        // after the view is destroyed.
        if (null != getView()) {
            SnackbarInformation.makeView(getView(), title, msg).show();
        }
    }
}
