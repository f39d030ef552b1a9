/*
 * Shows one price-a-dent matrix in a dialog. newInstance puts the matrix into the arguments as a
 * Serializable. onCreateView inflates the layout, reads the matrix back and fills in the
 * description, the learn-more visibility and the logo. onLearnMore opens the matrix's info URL.
 * The Unbinder kept from onCreateView is released in onDestroyView.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;

/**
 * About the current price-a-dent matrix: its logo, its description and a link to learn more.
 */
public class PriceADentInfoDialogFragment extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the matrix and onCreateView reads it back.
     */
    private static final String EXT_MATRIX_DETAIL = "ext_matrix_detail";

    TextView mContentView;
    TextView mLearnMoreView;
    ImageView mLogoView;

    private Unbinder mUnbinder;
    /**
     * Read from the arguments each time the view is created. It stays null when no matrix was
     * passed; the dialog then shows the bare layout and onLearnMore does nothing.
     */
    private PriceADentDefault mMatrixDetail;

    /**
     * The matrix travels in the arguments rather than in a field, so the system can restore it
     * when it recreates the fragment.
     */
    public static PriceADentInfoDialogFragment newInstance(PriceADentDefault matrixDetail) {
        Bundle args = new Bundle();
        args.putSerializable(EXT_MATRIX_DETAIL, matrixDetail);
        PriceADentInfoDialogFragment fragment = new PriceADentInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_price_a_dent_info, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            mMatrixDetail = (PriceADentDefault) getArguments().getSerializable(EXT_MATRIX_DETAIL);
        }
        if (mMatrixDetail != null) {
            String description = mMatrixDetail.getDescription();
            // A null description becomes empty text instead of reaching Html.fromHtml; any HTML
            // markup in it is shown as styled text.
            mContentView.setText(description == null ? "" : Html.fromHtml(description));
            // With no info URL the learn-more view is GONE and takes no space, which matches the
            // check in onLearnMore.
            mLearnMoreView.setVisibility(TextUtils.isEmpty(mMatrixDetail.getInfoUrl()) ? View.GONE : View.VISIBLE);
            // Only a non-empty logo URL is loaded; otherwise the image view keeps what the layout
            // gives it.
            if (!TextUtils.isEmpty(mMatrixDetail.getLogoUrl())) {
                ImageLoader.display(inflater.getContext(), mMatrixDetail.getLogoUrl(), mLogoView);
            }
        }
        return view;
    }

    void onLearnMore() {
        // Checks the URL again, so a call with no matrix or an empty URL never starts an activity.
        if (mMatrixDetail != null && !TextUtils.isEmpty(mMatrixDetail.getInfoUrl())) {
            // ACTION_VIEW leaves it to the system to pick an app that can show the URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mMatrixDetail.getInfoUrl())));
        }
    }

    void onClose() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the superclass tears the view down, so the bound fields stop pointing at
        // the destroyed views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
