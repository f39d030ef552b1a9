/*
 * Shows the full disclaimer intro passed in as an argument and leaves when its OK button is
 * pressed. newInstance stores the text in the arguments bundle, onViewCreated reads it back into
 * the intro view, and the click handler hands the press to the host activity's Back handling.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;

import java.util.Objects;

public class SignatureFragment extends BaseFragment {
    private static final String KEY_INTRO_TEXT = "KEY_INTRO_TEXT";
    @BindView(R.id.tv_body_intro)
    TextView mTvIntro;
    @BindView(R.id.acb_disclaimer_ok)
    AppCompatButton mAcbDisclaimerOk;
    private String mTextIntro;

    /**
     * The text rides in the arguments bundle, so it is still there when the system recreates the
     * fragment; a null text leaves the intro view untouched.
     */
    public static SignatureFragment newInstance(String textIntro) {
        Bundle args = new Bundle();
        args.putString(KEY_INTRO_TEXT, textIntro);
        SignatureFragment fragment = new SignatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signature;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mTextIntro = getArguments().getString(KEY_INTRO_TEXT);
            if (mTextIntro != null) {
                // The pattern matches a literal backslash followed by n, so an intro stored as
                // "Line one\nLine two" with those two characters shows on two lines.
                mTvIntro.setText(mTextIntro.replaceAll("\\\\n", "\n"));
            }
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        mAcbDisclaimerOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.acb_disclaimer_ok:
                FragmentActivity activity = getActivity();
                // Requires an attached activity; the press acts like Back, which the host can use
                // to pop this fragment.
                Objects.requireNonNull(activity).onBackPressed();
                break;
            default:
                break;
        }
    }
}
