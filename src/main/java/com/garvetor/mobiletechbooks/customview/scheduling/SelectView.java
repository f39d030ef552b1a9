/*
 * A labelled row for choosing or editing a scheduling field. It has a title, a tappable content
 * label with a next arrow, and optional client details, notes field, description and list. Labels
 * switch between init and edit texts read from the SelectView XML attributes; setClientInfo and
 * showListContentView switch the content label through setStatusLabelContent. Taps on the content
 * label, the arrow and the notes field all go to the one stored listener.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class SelectView extends RelativeLayout {

    @BindView(R.id.tv_label_title)
    public AppCompatTextView tvLabelTitle;
    @BindView(R.id.tv_label_content)
    public AppCompatTextView tvLabelContent;
    @BindView(R.id.iv_next)
    public AppCompatImageView ivNext;
    @BindView(R.id.tv_description)
    public AppCompatTextView tvDescription;
    @BindView(R.id.ll_client_info)
    public LinearLayout llClientInfo;
    @BindView(R.id.tv_client_name)
    public AppCompatTextView tvClientName;
    @BindView(R.id.tv_client_phone)
    public AppCompatTextView tvClientPhone;
    @BindView(R.id.tv_client_email)
    public AppCompatTextView tvClientEmail;
    @BindView(R.id.edt_notes)
    public AppCompatEditText edtNotes;
    @BindView(R.id.rcv_content)
    public RecyclerView rcvContent;

    /**
     * One listener shared by the content label, arrow and notes taps. Whichever of the two setters
     * ran last is the one used.
     */
    private OnClickListener mListener;
    private String mTextLabelTitleInit;
    private String mTextLabelTitleEdit;
    private String mTextLabelContentInit;
    private String mTextLabelContentEdit;

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.layout_select_view, this);
        ButterKnife.bind(view);

        if (attrs != null) {
            // Values are read by index, and every read must come before recycle releases the
            // array.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectView);
            mTextLabelTitleInit = typedArray.getString(5);
            mTextLabelTitleEdit = typedArray.getString(4);
            mTextLabelContentInit = typedArray.getString(3);
            mTextLabelContentEdit = typedArray.getString(2);
            boolean showNotes = typedArray.getBoolean(1, false);
            boolean showDescription = typedArray.getBoolean(0, false);

            typedArray.recycle();

            tvLabelTitle.setText(mTextLabelTitleInit);
            // Without an init content text, both the arrow and the content label are hidden.
            if (TextUtils.isEmpty(mTextLabelContentInit)) {
                ivNext.setVisibility(GONE);
                tvLabelContent.setVisibility(GONE);
            } else {
                ivNext.setVisibility(VISIBLE);
                tvLabelContent.setText(mTextLabelContentInit);
            }
            edtNotes.setVisibility(showNotes ? VISIBLE : GONE);
            tvDescription.setVisibility(showDescription ? VISIBLE : GONE);

            // The lambdas read mListener at tap time, so a listener set after construction still
            // takes effect. They are attached only when attrs is non-null.
            tvLabelContent.setOnClickListener(clickedView -> mListener.onClick(clickedView));
            ivNext.setOnClickListener(clickedView -> mListener.onClick(clickedView));
            edtNotes.setOnClickListener(clickedView -> mListener.onClick(clickedView));
        }
    }

    public void setOnSelectedListener(OnClickListener onClickListener) {
        mListener = onClickListener;
    }

    /**
     * Writes the same field as setOnSelectedListener, so calling both keeps only the later
     * listener for all three taps.
     */
    public void setOnEnterNotesListener(OnClickListener onClickListener) {
        mListener = onClickListener;
    }

    /**
     * Empty text restores the init content label and shows the arrow. Any other text replaces the
     * label and hides the arrow.
     */
    public void setLabelContent(String text) {
        if (TextUtils.isEmpty(text)) {
            ivNext.setVisibility(VISIBLE);
            tvLabelContent.setText(mTextLabelContentInit);
        } else {
            ivNext.setVisibility(GONE);
            tvLabelContent.setText(text);
        }
    }

    public void setNotes(String notes) {
        // Null and empty both end up as an empty notes field.
        notes = TextUtils.isEmpty(notes) ? "" : notes;
        edtNotes.setText(notes);
    }

    /**
     * Hides the client block only when all three values are empty. If any value is present, the
     * content label switches to its edit text. Each line then shows only if its own value is
     * non-empty. For example, a name with empty phone and email shows the block with just the name
     * line.
     */
    public void setClientInfo(String name, String phone, String email) {
        boolean isBlankData = TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(email);
        llClientInfo.setVisibility(isBlankData ? GONE : VISIBLE);
        setStatusLabelContent(!isBlankData);

        name = TextUtils.isEmpty(name) ? "" : name;
        tvClientName.setText(name);
        tvClientName.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);

        phone = TextUtils.isEmpty(phone) ? "" : phone;
        tvClientPhone.setText(phone);
        tvClientPhone.setVisibility(TextUtils.isEmpty(phone) ? GONE : VISIBLE);

        email = TextUtils.isEmpty(email) ? "" : email;
        tvClientEmail.setText(email);
        tvClientEmail.setVisibility(TextUtils.isEmpty(email) ? GONE : VISIBLE);
    }

    public RecyclerView getRcvContent() {
        return rcvContent;
    }

    public void showListContentView(boolean isShow) {
        rcvContent.setVisibility(isShow ? VISIBLE : GONE);
        setStatusLabelContent(isShow);
    }

    public void setMarginStartEndListContentView(int margin) {
        // The cast means rcvContent's parent in layout_select_view must be a LinearLayout. Setting
        // the params back applies the new start and end margins.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rcvContent.getLayoutParams();
        params.setMarginEnd(margin);
        params.setMarginStart(margin);
        rcvContent.setLayoutParams(params);
    }

    public void setStatusLabelContent(boolean isEdit) {
        // true picks the edit text and false the init text. Either may be null if its attribute
        // was not set, or if no attrs were given.
        tvLabelContent.setText(isEdit ? mTextLabelContentEdit : mTextLabelContentInit);
    }

    public void setStatusLabelTitle(boolean isEdit) {
        tvLabelTitle.setText(isEdit ? mTextLabelTitleEdit : mTextLabelTitleInit);
    }

    public View getTextViewClientName() {
        return tvClientName;
    }

    public View getTextViewClientEmail() {
        return tvClientEmail;
    }

    public View getTextViewClientPhone() {
        return tvClientPhone;
    }

    public void allowSelected(boolean isOpen) {
        // Toggles only the three tappable views; the title, client details and list are untouched.
        CommonUtil.toggleEnableDisableView(isOpen, tvLabelContent, ivNext, edtNotes);
    }
}
