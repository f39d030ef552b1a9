/*
 * Asks for an event title and reports it through a string consumer: the trimmed title on save, an
 * empty string on skip. Tapping rlParent dismisses, tapping llContent only hides the keyboard, and
 * skip, save and close all hide the keyboard before dismissing. setOnClickListener must be called
 * before skip or save is tapped, since both call mListener without a check.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.function.Consumer;

public class SchedulingAddTitleEventDialog extends BaseDialogFragment {

    @BindView(R.id.edt_title)
    EditTextWithClearIcon edtTitle;
    @BindView(R.id.rl_parent)
    View rlParent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private Consumer<String> mListener;

    @Override
    protected int layoutID() {
        return R.layout.dialog_scheduling_add_title_event;
    }

    @Override
    protected void initData() {

    }

    public static SchedulingAddTitleEventDialog newInstance() {
        return new SchedulingAddTitleEventDialog();
    }

    public void setOnClickListener(Consumer<String> listener) {
        mListener = listener;
    }

    @Override
    protected void initListener() {
        rlParent.setOnClickListener(view -> dismiss());
        llContent.setOnClickListener(view -> KeyboardUtil.hideSoftInput(llContent));
    }

    @OnClick(R.id.btn_skip)
    void onSkipClick() {
        // Save never reports blank text, so the empty string tells the caller the user skipped.
        mListener.accept("");
        dismissAndHideKeyboard();
    }

    @OnClick(R.id.btn_save)
    void onSaveClick() {
        // Whitespace-only input counts as empty. The error and keyboard appear only when hosted by
        // MainActivity; in any other host the tap is silently ignored.
        if (TextUtils.isEmpty(edtTitle.getText().toString().trim())) {
            if (getActivity() instanceof MainActivity) {
                edtTitle.requestFocus();
                edtTitle.setError(getString(R.string.pls_enter_the_title_event));
                KeyboardUtil.showSoftInput(llContent);
            }
            return;
        }

        mListener.accept(edtTitle.getText().toString().trim());
        dismissAndHideKeyboard();
    }

    @OnClick(R.id.iv_close_dialog)
    void onCloseClick() {
        dismissAndHideKeyboard();
    }


    /**
     * Shows only when no dialog exists yet or the existing one is hidden, so a call while it is
     * visible does nothing.
     */
    public void showDialog(FragmentManager fm) {

        if (getDialog() == null) {
            show(fm, getClass().getSimpleName());
        } else if (!getDialog().isShowing()) {
            show(fm, getClass().getSimpleName());
        }

    }

    private void dismissAndHideKeyboard() {
        KeyboardUtil.hideSoftInput(llContent);
        dismiss();
    }
}
