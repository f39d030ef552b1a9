/*
 * Shows a bottom sheet with three actions for a certification flow: view or upload, get, and
 * cancel. onCreate sets the theme and builds a preference wrapper from the default shared
 * preferences. onCreateView then binds the views and calls initData, which needs that wrapper, so
 * onCreate must run first. initData chooses view or add mode by checking whether the stored
 * certificate name contains the user id, and the chosen mode is passed to the callback when the
 * first button is tapped. The callback is set from outside through setListener and is optional,
 * and every action dismisses the sheet.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.glassweld.IGlassWeldCertification;

import java.util.Objects;

public class GlasWeldActionSheetBottom extends BottomSheetDialogFragment {

    @BindView(R.id.btn_upload_certificate)
    TextView mTvCertificate;

    private PreferManager mPreferManager;
    private GlasWeldDialogFragment.CertificationType mCertType;
    private IGlassWeldCertification mCallback;

    public static GlasWeldActionSheetBottom newInstance() {
        Bundle args = new Bundle();
        GlasWeldActionSheetBottom fragment = new GlasWeldActionSheetBottom();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs each time the dialog is shown: it makes the sheet container transparent, opens it
        // fully and stops it from being hidden.
        dialog.setOnShowListener(dialog11 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog11;
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                FragmentActivity activity = getActivity();
                // Throws if the fragment is no longer attached to an activity when the dialog
                // shows.
                Objects.requireNonNull(activity);
                bottomSheet.setBackgroundColor(
                        ContextCompat.getColor(activity, android.R.color.transparent));

                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With hiding turned off, a downward swipe cannot hide the sheet.
                behavior.setHideable(false);
            }

            // Tapping outside the sheet must not dismiss it
            Window window = d.getWindow();
            if (window != null) {
                View touchOutsideView = window.getDecorView().findViewById(R.id.touch_outside);
                if (touchOutsideView != null) {
                    touchOutsideView.setOnClickListener(null);
                }
            }
        });
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        mPreferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_glasweld_action_sheet_bottom, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * One handler serves all three buttons and routes by view id; the binding class attaches it to
     * each button.
     */
    @OnClick({R.id.btn_upload_certificate, R.id.btn_get_certificate, R.id.btn_cancel})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_get_certificate:
                if (mCallback != null) {
                    mCallback.getCertification();
                }
                dismiss();
                break;

            case R.id.btn_upload_certificate:
                if (mCallback != null) {
                    // mCertType was set by initData during onCreateView, so it reflects the
                    // preferences as they were when the view was created.
                    mCallback.doOnCertification(mCertType);
                }
                dismiss();
                break;
        }
    }

    public void setListener(IGlassWeldCertification listener) {
        mCallback = listener;
    }

    private void initData() {
        // The user id is the substring searched for in the stored certificate name: with the name
        // "cert_42.pdf" and the id "42" the button shows the view text and the mode is VIEW,
        // otherwise it is ADD.
        String certName = mPreferManager.getUserId();
        if (mPreferManager.getCertificateName().contains(certName)) {
            mTvCertificate.setText(R.string.view_certificate);
            mCertType = GlasWeldDialogFragment.CertificationType.VIEW;
        } else {
            mTvCertificate.setText(R.string.upload_certificate);
            mCertType = GlasWeldDialogFragment.CertificationType.ADD;
        }
    }
}
