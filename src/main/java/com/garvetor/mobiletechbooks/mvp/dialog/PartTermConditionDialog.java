/*
 * A dialog that asks the user to accept two sets of terms before continuing. Two checkboxes
 * control whether Continue is enabled, and four buttons report through an IPartTermCondition
 * callback or simply close. The caller must call setListener before showing. onCreate binds the
 * views and then installs the checkbox listeners.
 */
package com.garvetor.mobiletechbooks.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

public class PartTermConditionDialog extends Dialog {

    @BindView(R.id.dialog_part_term_tos)
    CheckBox chkTOS;
    @BindView(R.id.dialog_part_term_eula)
    CheckBox chkEULA;
    @BindView(R.id.dialog_part_term_tos_view)
    Button viewTOS;
    @BindView(R.id.dialog_part_term_eula_view)
    Button viewEULA;
    @BindView(R.id.dialog_part_term_continue)
    Button btContinues;
    @BindView(R.id.dialog_part_term_cancel)
    Button btCancel;

    /**
     * Used without a null check by the view and continue buttons, so setListener must be called
     * before the dialog is shown.
     */
    private IPartTermCondition callBack;

    public PartTermConditionDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(@NonNull IPartTermCondition callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_part_term_condition);
        // Binding a Dialog searches its window's decor view for the ids, through the one-argument
        // PartTermConditionDialog_ViewBinding constructor.
        ButterKnife.bind(this);
        // Runs after bind because it uses chkTOS, chkEULA and btContinues.
        enableContinues();
    }

    @OnClick({R.id.dialog_part_term_tos_view, R.id.dialog_part_term_eula_view,
            R.id.dialog_part_term_continue, R.id.dialog_part_term_cancel})
    public void onClick(View view) {
        // All four buttons arrive here, so the id picks the action.
        switch (view.getId()) {
            case R.id.dialog_part_term_tos_view:
                callBack.onViewTOS();
                break;
            case R.id.dialog_part_term_eula_view:
                callBack.onViewEULA();
                break;
            case R.id.dialog_part_term_continue:
                // The dialog closes before onContinues runs, so the callback sees it already
                // dismissed.
                dismiss();
                callBack.onContinues();
                break;
            case R.id.dialog_part_term_cancel:
                // Cancel only closes the dialog. The callback is not told.
                dismiss();
                break;
        }
    }

    // Continue is only enabled while both checkboxes are checked
    private void enableContinues() {
        // Each listener combines its own box's new state with the other box's current state. If
        // TOS is checked while EULA is unchecked, Continue is disabled. Checking EULA afterwards
        // enables it.
        chkTOS.setOnCheckedChangeListener((button, isCheck) -> btContinues.setEnabled((isCheck && chkEULA.isChecked())));

        chkEULA.setOnCheckedChangeListener((button, isCheck) -> btContinues.setEnabled((isCheck && chkTOS.isChecked())));
    }

    /**
     * The View buttons leave the dialog open, while onContinues follows a dismiss.
     */
    public interface IPartTermCondition {
        void onViewTOS();

        void onViewEULA();

        void onContinues();
    }

}
