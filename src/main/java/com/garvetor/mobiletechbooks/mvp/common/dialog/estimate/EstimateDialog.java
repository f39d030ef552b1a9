/*
 * Shows a confirmation dialog built from a title, body, footer and a list of button labels, all
 * passed in the fragment arguments by newInstance. onCreate reads those arguments and turns the
 * labels into TypeButtonDialog values. initData fills the bound text views, hides any that are
 * empty, and creates one styled button per value in llButton. Each button tap or the close icon
 * dismisses the dialog and reports a TypeButtonDialog to the listener set with setOnClickListener.
 * setLayoutId takes effect only if it is called before layoutID() is read.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.estimate;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class EstimateDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String KEY_LIST_BUTTON_TYPE = "KEY_LIST_BUTTON_TYPE";
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_BODY = "KEY_BODY";
    private static final String KEY_FOOTER = "KEY_FOOTER";
    /**
     * Recognised buttons in the order they were passed; unknown labels are dropped and duplicates
     * kept. It is only assigned in mapListStringToEnum, so it stays null when there are no
     * arguments or no label list.
     */
    private List<TypeButtonDialog> typeButtonDialogs;
    @BindView(R.id.tv_estimate_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_estimate_dialog_body)
    TextView tvBody;
    @BindView(R.id.tv_estimate_dialog_footer)
    TextView tvFooter;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    private EstimateDialogListener mListener;
    private IDontShowAgainListener mIDontShowAgain;
    private String mTitle;
    private String mBody;
    private String mFooter;
    /**
     * -1 means no custom layout, so layoutID() falls back to R.layout.dialog_estimate.
     */
    private int layoutId = -1;
    /**
     * Defaults to false, in which case initData leaves the checkbox as the layout declares it and
     * attaches no listener.
     */
    private boolean isShowRemember;

    /**
     * Everything goes into the arguments Bundle so it survives fragment recreation. Labels must
     * match a TypeButtonDialog value ignoring case: "OK" becomes OK, while "maybe" is dropped in
     * mapListStringToEnum.
     */
    public static EstimateDialog newInstance(String title, String body, String footer, ArrayList<String> stringsButton) {
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_LIST_BUTTON_TYPE, stringsButton);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_BODY, body);
        args.putString(KEY_FOOTER, footer);
        EstimateDialog fragment = new EstimateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A replacement layout must still contain every view that EstimateDialog_ViewBinding looks up,
     * because those lookups are required and throw when an id is missing.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * This and the two setters below live only in fields, not in the arguments, so an instance
     * recreated by the system loses them. Button taps then only dismiss.
     */
    public void setOnClickListener(EstimateDialogListener listener) {
        mListener = listener;
    }

    public void setShowRemember(boolean showRemember) {
        isShowRemember = showRemember;
    }

    public void setDontShowAgainListener(IDontShowAgainListener iDontShowAgain) {
        this.mIDontShowAgain = iDontShowAgain;
    }

    /**
     * Intentionally empty: the dynamic buttons get their click listener in initData as each one is
     * created.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected int layoutID() {
        if (layoutId != -1) {
            return layoutId;
        }
        return R.layout.dialog_estimate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getString with a default returns "" both for a missing key and for an explicit
        // null, so the TextUtils checks in initData see "" rather than null.
        if (getArguments() != null) {
            mTitle = getArguments().getString(KEY_TITLE, "");
            mBody = getArguments().getString(KEY_BODY, "");
            mFooter = getArguments().getString(KEY_FOOTER, "");
            List<String> typeButton = getArguments().getStringArrayList(KEY_LIST_BUTTON_TYPE);
            if (typeButton != null) {
                mapListStringToEnum(typeButton);
            }
        }
    }

    /**
     * Calls getEnum twice per label and keeps only matches. For example, ["OK", "bad", "Cancel"]
     * gives [OK, CANCEL].
     */
    private void mapListStringToEnum(@NonNull List<String> typeButton) {
        typeButtonDialogs = new ArrayList<>();
        for (String item : typeButton) {
            if (TypeButtonDialog.getEnum(item) != null) {
                typeButtonDialogs.add(TypeButtonDialog.getEnum(item));
            }
        }
    }

    @Override
    protected void initData() {
        // The movement method lets a long body scroll inside its TextView instead of stretching
        // the dialog.
        tvBody.setMovementMethod(new ScrollingMovementMethod());
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mBody)) {
            // Bodies over 250 characters are fixed at 8 lines and scroll. A body of exactly 250
            // characters keeps the layout's own line setting.
            if (mBody.length() > 250) {
                tvBody.setLines(8);
            }
            tvBody.setText(mBody);
        } else {
            tvBody.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mFooter)) {
            tvFooter.setText(mFooter);
        } else {
            tvFooter.setVisibility(View.GONE);
        }

        if (isShowRemember) {
            cbRemember.setVisibility(View.VISIBLE);

            // Reports every toggle, not just the final state. A null listener makes toggling have
            // no effect beyond the checkbox itself.
            cbRemember.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mIDontShowAgain != null) {
                    mIDontShowAgain.onDontShowAgainChecked(isChecked);
                }

            });

        }

        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // COMPLEX_UNIT_PX returns its input unchanged, so the top margin is 8 raw pixels and the
        // bottom margin 10. The same LayoutParams instance is shared by every button.
        layoutParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 8, getResources().getDisplayMetrics()), 0, 10);

        for (TypeButtonDialog typeButton : typeButtonDialogs) {
            // The borderless style keeps the default button frame out of the way, so the drawable
            // from getLayoutButton defines each button's look.
            Button mapButton = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);

            mapButton.setLayoutParams(layoutParams);
            mapButton.setBackground(getLayoutButton(typeButton));
            // The tag carries the enum so onClick can tell which button was pressed without
            // keeping references to the buttons.
            mapButton.setTag(typeButton);
            mapButton.setTextColor(getTextColorButton(typeButton));
            mapButton.setText(typeButton.getValue());
            mapButton.setOnClickListener(this);
            llButton.addView(mapButton);
        }
    }

    /**
     * Only NOT_SHOW_AGAIN, which sits on a transparent background, gets blue text; every other
     * type gets white text to contrast with its filled background.
     */
    private int getTextColorButton(TypeButtonDialog typeButton) {
        int color = 0;
        switch (typeButton) {
            case NOT_SHOW_AGAIN:
                color = getContext().getColor(R.color.base_blue);
                break;
            default:
                color = getContext().getColor(R.color.white);
                break;
        }
        return color;
    }

    /**
     * The switch currently covers all 25 constants: primary background, gray for CANCEL, NO and
     * GO_BACK, red for DELETE_ESTIMATE, and transparent for NOT_SHOW_AGAIN. A new constant without
     * a case returns null, leaving its button with no background.
     */
    private Drawable getLayoutButton(TypeButtonDialog typeButton) {
        Drawable drawable = null;
        switch (typeButton) {
            case EXIT:
            case CLOSE_ESTIMATE:
            case OPEN_ESTIMATE:
            case OK:
            case YES:
            case CONTINUE:
            case LEAVE:
            case EMAIL_FROM_DEVICE:
            case EMAIL_FROM_SERVER:
            case CREATE_NEW_WORK_ORDER:
            case CREATE_WORK_ORDER:
            case ESTIMATE:
            case PART_LIST:
            case SUPPLEMENT:
            case RE_OPEN:
            case DELETE:
            case GO_TO_WORK_ORDERS:
            case SEND_ANYWAY:
            case RETURN_TO_ESTIMATE:
            case OK_GOT_IT_FOR_NOW:
                drawable = getResources().getDrawable(R.drawable.bg_estimate_dialog_button);
                break;
            case CANCEL:
            case NO:
            case GO_BACK:
                drawable = getResources().getDrawable(R.drawable.bg_estimate_dialog_button_gray);
                break;
            case DELETE_ESTIMATE:
                drawable = getResources().getDrawable(R.drawable.bg_red_selection_with_corner);
                break;
            case NOT_SHOW_AGAIN:
                drawable = getResources().getDrawable(R.drawable.bg_transparent);
                break;
        }
        return drawable;
    }

    /**
     * Dismisses first and then notifies, so the listener runs with the dialog already closing. The
     * instanceof check also rejects views whose tag is not a TypeButtonDialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getTag() instanceof TypeButtonDialog && mListener != null) {
            mListener.onClickButton((TypeButtonDialog) v.getTag());
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the listener stops the destroyed fragment from keeping the caller alive or
        // calling back into it.
        mListener = null;
        super.onDestroy();
    }

    /**
     * The close icon is reported as the dialog's negative choice, so callers can handle it the
     * same way as tapping Cancel or No.
     */
    @OnClick(R.id.iv_close_dialog)
    void onClickCloseDialog() {
        dismiss();
        TypeButtonDialog closeType = getCancleType();
        if (mListener != null) {
            mListener.onClickButton(closeType);
        }
    }

    /**
     * Returns the first CANCEL or NO in list order, so [YES, NO] gives NO. With no such button,
     * for example [OK], it returns CANCEL even though no Cancel button is shown.
     */
    private TypeButtonDialog getCancleType() {
        if (typeButtonDialogs != null) {
            for (TypeButtonDialog typeButtonDialog : typeButtonDialogs) {
                if (typeButtonDialog == TypeButtonDialog.CANCEL ||
                        typeButtonDialog == TypeButtonDialog.NO) {
                    return typeButtonDialog;
                }
            }
        }

        return TypeButtonDialog.CANCEL;
    }

    public interface EstimateDialogListener {
        void onClickButton(TypeButtonDialog typeButton);
    }

    public interface IDontShowAgainListener {

        void onDontShowAgainChecked(boolean isChecked);
    }

    /**
     * Each value string is both the lookup key used by getEnum and the text shown on the button.
     */
    public enum TypeButtonDialog {
        EXIT("exit"),
        CANCEL("cancel"),
        DELETE_ESTIMATE("delete estimate"),
        DELETE("delete"),
        CLOSE_ESTIMATE("close estimate"),
        OPEN_ESTIMATE("open estimate"),
        OK("ok"),
        YES("yes"),
        NO("no"),
        LEAVE("leave"),
        CONTINUE("continue"),
        EMAIL_FROM_SERVER("email from server"),
        EMAIL_FROM_DEVICE("email from device"),
        CREATE_NEW_WORK_ORDER("create new work order"),
        CREATE_WORK_ORDER("create work order"),
        SUPPLEMENT("Supplement"),
        PART_LIST("Parts List"),
        ESTIMATE("Estimate"),
        RE_OPEN("Re Open"),
        GO_TO_WORK_ORDERS("Go to work orders"),
        RETURN_TO_ESTIMATE("Return to estimate"),
        GO_BACK("Go Back"),
        SEND_ANYWAY("Send Anyway"),
        OK_GOT_IT_FOR_NOW("ok, got it for now"),
        /**
         * The label uses a typographic apostrophe, so a caller passing a plain ASCII apostrophe
         * will not match it in getEnum.
         */
        NOT_SHOW_AGAIN("don’t show again");

        private String value;

        TypeButtonDialog(String s) {
            value = s;
        }

        /**
         * Linear scan comparing ignoring case. It returns null when nothing matches, including for
         * a null text, since equalsIgnoreCase(null) is false.
         */
        public static TypeButtonDialog getEnum(String text) {
            for (TypeButtonDialog item : TypeButtonDialog.values()) {
                if (item.value.equalsIgnoreCase(text)) {
                    return item;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }
    }
}
