/*
 * Modal dialog showing a title, subtitle, description and a labelled done button, all from strings
 * passed in. newInstance stores them as fragment arguments, onCreate reads them back into fields,
 * and initData copies them onto the bound views. The close icon and the done button both just
 * dismiss it.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.checklist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;

public class CheckListDialog extends BaseDialogFragment implements View.OnClickListener {

    // Argument keys
    public static final String ARG_CHECK_LIST_DIALOG_TITLE = "ARG_CHECK_LIST_DIALOG_TITLE";
    public static final String ARG_CHECK_LIST_DIALOG_SUB_TITLE = "ARG_CHECK_LIST_DIALOG_SUB_TITLE";
    public static final String ARG_CHECK_LIST_DIALOG_DESCRIPTION = "ARG_CHECK_LIST_DIALOG_DESCRIPTION";
    public static final String ARG_CHECK_LIST_DIALOG_DONE = "ARG_CHECK_LIST_DIALOG_DONE";


    /**
     * Copies of the arguments; they stay null if the dialog was built without arguments.
     */
    private String mTitle;
    private String mSubTitle;
    private String mDescription;
    private String mDone;

    @BindView(R.id.tv_dialog_check_list_title)
    TextView titleText;

    @BindView(R.id.tv_dialog_check_list_sub_title)
    TextView subTitleText;

    @BindView(R.id.tv_dialog_check_list_sub_description)
    TextView descriptionText;

    @BindView(R.id.btn_dialog_check_list_sub_done)
    Button doneButton;

    /**
     * Any of the four may be null; onCreate turns a null or absent value into an empty string.
     * Arguments, unlike plain fields, are kept when the fragment is recreated.
     */
    public static CheckListDialog newInstance(String title, String subTitle, String description, String done) {
        Bundle args = new Bundle();
        args.putString(ARG_CHECK_LIST_DIALOG_TITLE, title);
        args.putString(ARG_CHECK_LIST_DIALOG_SUB_TITLE, subTitle);
        args.putString(ARG_CHECK_LIST_DIALOG_DESCRIPTION, description);
        args.putString(ARG_CHECK_LIST_DIALOG_DONE, done);

        CheckListDialog dialog = new CheckListDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The "" default applies both when the key is missing and when it maps to null.
            mTitle = getArguments().getString(ARG_CHECK_LIST_DIALOG_TITLE, "");
            mSubTitle = getArguments().getString(ARG_CHECK_LIST_DIALOG_SUB_TITLE, "");
            mDescription = getArguments().getString(ARG_CHECK_LIST_DIALOG_DESCRIPTION, "");
            mDone = getArguments().getString(ARG_CHECK_LIST_DIALOG_DONE, "");
        }
    }


    @Override
    protected int layoutID() {
        return R.layout.dialog_check_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        titleText.setText(mTitle);
        subTitleText.setText(mSubTitle);
        descriptionText.setText(mDescription);
        doneButton.setText(mDone);
    }

    /**
     * Dismisses for any view that uses this dialog as its click listener; the close and done taps
     * instead reach the annotated methods through the view binding.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @OnClick(R.id.iv_close_dialog)
    void onClickCloseDialog() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_check_list_sub_done)
    void onClickDone() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
