/*
 * newInstance puts the certificate name into the arguments bundle, and onCreateView reads it back,
 * turns it into a photo link through AmazonS3 and has Glide load that link into the image view.
 * Keeping the name in the arguments means it is still there when the system recreates the dialog.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;

/**
 * Shows the stored GlasWeld certificate photo, loaded from the photo bucket by its file name.
 */
public class GlasWeldViewCertificateDialogFragment extends DialogFragment {
    /**
     * Bundle key shared by newInstance and getCertificateName.
     */
    private static final String KEY_CERTIFICATE_NAME = "KEY_CERTIFICATE_NAME";

    public static GlasWeldViewCertificateDialogFragment newInstance(String certificateName) {
        Bundle args = new Bundle();
        args.putString(KEY_CERTIFICATE_NAME, certificateName);
        GlasWeldViewCertificateDialogFragment fragment = new GlasWeldViewCertificateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getCertificateName() {
        // With no arguments or no stored name, an empty string is returned instead of null, and
        // that value goes on to AmazonS3.getS3PhotoLink.
        return getArguments() != null ? getArguments().getString(KEY_CERTIFICATE_NAME, "") : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_glasweld_view_certificate, container, false);
        ImageView ivCertificate = view.findViewById(R.id.iv_certificate);
        // Glide.with(this) ties the image request to this dialog's lifecycle, so the load stops
        // when the dialog goes away.
        Glide.with(this).load(AmazonS3.getS3PhotoLink(getCertificateName())).into(ivCertificate);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
