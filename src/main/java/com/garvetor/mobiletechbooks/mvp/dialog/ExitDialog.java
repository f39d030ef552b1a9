/*
 * A DialogFragment with a title, message and description, read from its arguments, and three
 * buttons: exit, cancel and close. Every button dismisses the dialog and then reports to an
 * optional IExitDialogListener. The caller creates it through newInstance, may set the exit button
 * text and the listener, and then shows it. Both of these settings live only in fields and are
 * read only after the view is created.
 */
package com.garvetor.mobiletechbooks.mvp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

public class ExitDialog extends DialogFragment {
    @BindView(R.id.dialog_title)
    TextView tvTitle;
    @BindView(R.id.dialog_message)
    TextView tvMessage;
    @BindView(R.id.dialog_desc)
    TextView tvDesc;
    @BindView(R.id.dialog_exit)
    Button mBtnOk;

    /**
     * Null until setOnExitListener is called. While it is null, the buttons only dismiss the
     * dialog.
     */
    private IExitDialogListener mListener;

    /**
     * Read once in onViewCreated. A null or empty value means the default exit string is used.
     */
    private String mOKButtonText;

    /**
     * The texts are stored under ext_title, ext_message and ext_desc, the keys that onViewCreated
     * reads back. A null text is stored as given.
     */
    public static ExitDialog newInstance(String title, String message, String desc) {
        Bundle args = new Bundle();
        args.putString("ext_title", title);
        args.putString("ext_message", message);
        args.putString("ext_desc", desc);
        ExitDialog fragment = new ExitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the view itself.
        return inflater.inflate(R.layout.dialog_exit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any use of tvTitle, tvMessage, tvDesc or mBtnOk, which stay null until
        // it runs.
        ButterKnife.bind(this, view);
        // For example, updateOKButtonText("Logout") before showing gives a button labelled Logout,
        // while null or "" gives the exit string.
        mBtnOk.setText(TextUtils.isEmpty(mOKButtonText) ? getString(R.string.exit) : mOKButtonText);

        //  Display value
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString("ext_title"));
            tvMessage.setText(getArguments().getString("ext_message"));
            tvDesc.setText(getArguments().getString("ext_desc"));
        }
    }

    @OnClick(R.id.dialog_exit)
    public void onExit() {
        // The dialog is dismissed before the callback runs. setOnExitListener should be called
        // before the dialog is shown; all three buttons call the listener when one is set.
        dismiss();
        if (mListener != null) {
            mListener.onILoginDialogExit(this);
        }
    }

    @OnClick(R.id.dialog_cancel)
    public void onCancel() {
        // Same order as onExit: the dialog closes first, then the listener runs.
        dismiss();
        if (mListener != null) {
            mListener.onILoginDialogCancel(this);
        }
    }

    @OnClick(R.id.dialog_close)
    public void onClose() {
        dismiss();
        if (mListener != null) {
            mListener.onILoginDialogClose(this);
        }
    }

    /**
     * Only changes the label if called before onViewCreated, since the field is not read after
     * that.
     */
    public void updateOKButtonText(String buttonPrompt) {
        mOKButtonText = buttonPrompt;
    }

    /**
     * Kept only in a field, so a fragment the system recreates starts with no listener.
     */
    public void setOnExitListener(IExitDialogListener listener) {
        mListener = listener;
    }

    /**
     * The dialog passes itself to each callback, so one listener can serve several dialogs.
     */
    public interface IExitDialogListener {
        void onILoginDialogExit(ExitDialog dialog);

        void onILoginDialogCancel(ExitDialog dialog);

        void onILoginDialogClose(ExitDialog dialog);

    }
}
