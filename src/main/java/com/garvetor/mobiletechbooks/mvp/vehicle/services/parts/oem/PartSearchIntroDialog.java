/*
 * Dialog that introduces part search with a disabled sample search box and records the user's
 * choice through PreferManager. initData bolds the title, both buttons and the sample input while
 * keeping each view's current typeface, and it disables the input so nothing can be typed into it.
 * OK stores 1 and don't-show stores 6 as the show-dialog count before dismissing the dialog. The
 * close icon dismisses without storing anything.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

public class PartSearchIntroDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_ok)
    Button btnOK;

    @BindView(R.id.btn_dont_show)
    Button btnDontShow;

    @BindView(R.id.iv_close_dialog)
    View vClose;

    @BindView(R.id.edtSearchInput)
    EditText edtSearchInput;

    /**
     * Set by PartSearchIntroDialog_MembersInjector; the OK and don't-show listeners use it, so
     * injection has to happen before either button is tapped.
     */
    @Inject
    PreferManager mPreferManager;

    @Override
    protected int layoutID() {
        return R.layout.dialog_part_search_info;
    }

    @Override
    protected void initData() {
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        btnOK.setTypeface(btnOK.getTypeface(), Typeface.BOLD);
        btnDontShow.setTypeface(btnDontShow.getTypeface(), Typeface.BOLD);
        edtSearchInput.setTypeface(edtSearchInput.getTypeface(), Typeface.BOLD);
        edtSearchInput.setEnabled(false);
    }

    @Override
    protected void initListener() {
        btnOK.setOnClickListener(v -> {
            mPreferManager.setPartSearchInfoShowDialogTimes(1);
            dismiss();
        });

        btnDontShow.setOnClickListener(v -> {
            mPreferManager.setPartSearchInfoShowDialogTimes(6);
            dismiss();
        });

        vClose.setOnClickListener(v -> dismiss());
    }

}
