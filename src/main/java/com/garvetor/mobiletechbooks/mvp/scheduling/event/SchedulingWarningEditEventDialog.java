/*
 * Shows a confirmation dialog warning that editing the event will affect the linked estimate or
 * work order, with an edit-anyway action that calls a caller-supplied consumer. The caller sets
 * the message with setMessage before showing it; the message is built as HTML with bold parts and
 * applied to the text view once the view exists. Tapping the backdrop, cancel or close only
 * dismisses the dialog.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;

import java.util.function.Consumer;

/**
 * Class dialog to display a warning message before editing an event
 */

public class SchedulingWarningEditEventDialog extends BaseDialogFragment {

    @BindView(R.id.tv_message)
    AppCompatTextView tvMessage;
    @BindView(R.id.rl_parent)
    View rlParent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Called with null when the user chooses to edit anyway.
     */
    private Consumer<Void> mListener;
    private String mMessage;

    public static SchedulingWarningEditEventDialog newInstance() {
        return new SchedulingWarningEditEventDialog();
    }

    public void setOnClickListener(Consumer<Void> callback) {
        this.mListener = callback;
    }

    @Override
    protected int layoutID() {
        return R.layout.dialog_scheduling_warning_edit_event;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rlParent.setOnClickListener(v -> dismiss());
        // Consumes taps on the content so that they do not fall through to the backdrop, whose
        // click dismisses the dialog.
        llContent.setOnClickListener(v -> {

        });
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_edit_anyway)
    void onEditAnyway() {
        // The callback runs before the dialog is dismissed.
        mListener.accept(null);
        dismiss();
    }

    @OnClick(R.id.iv_close_dialog)
    void onCloseClick() {
        dismiss();
    }

    /**
     * typePeople 2 selects services in lower case, 3 selects techs, and any other value selects
     * services and techs; eventType 2 selects work order and any other value selects estimate.
     */
    public void setMessage(@Nullable Context context, int typePeople, int eventType) {
        if (context == null) {
            return;
        }

        String people = context.getString(R.string.services_techs);
        if (typePeople == 2) {
            people = context.getString(R.string.services).toLowerCase();
        } else if (typePeople == 3) {
            people = context.getString(R.string.techs);
        }

        String type = context.getString(R.string.estimate);
        if (eventType == 2) {
            type = context.getString(R.string.work_order_new);
        }

        // The people and type texts are wrapped in b tags, which setTextMessage turns into bold
        // text through HtmlCompat.
        mMessage = context.getString(R.string.scheduling_description_dialog_warning_edit_event_1) + " <b>" + people + "</b> " + context.getString(R.string.scheduling_description_dialog_warning_edit_event_2) + " <b>" + type + ".</b>";
    }

    /**
     * Method to support show dialog when it has not shown yet
     *
     * @param fragmentManager manager used to show the dialog
     */
    public void showDialog(FragmentManager fragmentManager) {
        // The dialog is shown only when it has never been created or is not currently showing; a
        // dialog that is already visible is left as it is.
        if (fragmentManager != null) {
            if (getDialog() == null) {
                show(fragmentManager, this.getClass().getSimpleName());
            } else if (!getDialog().isShowing()) {
                show(fragmentManager, this.getClass().getSimpleName());
                setTextMessage();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the message that setMessage stored before the view existed.
        setTextMessage();
    }

    private void setTextMessage() {
        // Without a prior setMessage call, the text view keeps its layout text.
        if (mMessage == null) {
            return;
        }
        tvMessage.setText(HtmlCompat.fromHtml(mMessage, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }
}
