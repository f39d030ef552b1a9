/*
 * Shows the full receipt for one payment, using the invoice number, payment and currency unit
 * packed into the arguments by newInstance. initData reads those arguments once and fills the
 * labels: payment method, total with tip, tip, formatted date, accepting user, note and company
 * contact details. The last two come from the injected PreferManager. If the payment has a photo
 * path, the evidence image is loaded after the image view is measured and scaled down to fit its
 * width. The email and delete actions do no work here. They are forwarded through
 * IViewReceiptListener to the parent fragment captured in onAttach.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.payment.PaymentClient;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotoViewDialog;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import javax.inject.Inject;

public class ViewReceiptContentFragment extends BaseFragment {

    @BindView(R.id.tv_payment_method_label)
    AppCompatTextView tvPaymentMethodLabel;
    @BindView(R.id.tv_payment_method)
    AppCompatTextView tvPaymentMethod;
    @BindView(R.id.tv_total_paid)
    AppCompatTextView tvTotalPaid;
    @BindView(R.id.tv_date_time)
    AppCompatTextView tvDateTime;
    @BindView(R.id.tv_company_name)
    AppCompatTextView tvCompanyName;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tv_email)
    AppCompatTextView tvEmail;
    @BindView(R.id.tv_invoice_number)
    AppCompatTextView tvInvoiceNumber;
    @BindView(R.id.iv_evidence)
    AppCompatImageView ivEvidence;
    /**
     * Progress view that is shown only while the evidence photo is loading and is hidden again on
     * completion or failure.
     */
    @BindView(R.id.pB_loading)
    View vLoading;
    @BindView(R.id.tv_payment_accepted)
    AppCompatTextView mTvPaymentAccepted;
    @BindView(R.id.tv_payment_note)
    AppCompatTextView mTvPaymentNote;
    /**
     * Container around the evidence image. It is shown when a bitmap arrives and collapsed with
     * GONE if scaling that bitmap throws.
     */
    @BindView(R.id.iv_evidence_group)
    View ivEvidenceGroup;
    @BindView(R.id.tv_expand_ev)
    TextView mTvExpandEv;
    @BindView(R.id.btnEmailReceipt)
    Button btnEmailReceipt;
    @BindView(R.id.tv_delete_payment)
    TextView mDeletePayment;
    @BindView(R.id.tv_tip_amount)
    TextView tvTipAmount;

    @Inject
    PreferManager mPreferManager;

    /**
     * Set only when the parent fragment is a ViewReceiptFragment. When it stays null, the email
     * and delete taps do nothing.
     */
    private IViewReceiptListener mListener;

    /**
     * The three argument keys written here must match the ones initData reads back. A mismatch
     * yields 0 for the invoice number and null for the payment and currency.
     */
    public static ViewReceiptContentFragment newInstance(int invoiceNumber, PaymentClient paymentClient, String currencyUnit) {
        Bundle args = new Bundle();
        args.putInt("ext_iv_number", invoiceNumber);
        args.putSerializable("ext_payment_info", paymentClient);
        args.putString("ext_currency_unit", currencyUnit);
        ViewReceiptContentFragment fragment = new ViewReceiptContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_receipt_content;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent is used as the listener because ViewReceiptFragment embeds this fragment in
        // its child fragment manager and implements IViewReceiptListener.
        if (getParentFragment() != null && getParentFragment() instanceof ViewReceiptFragment) {
            mListener = (IViewReceiptListener) getParentFragment();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnEmailReceipt.setOnClickListener(v -> {
            if (mListener != null) {
                // An empty string is passed as the address. ViewReceiptFragment.emailReceipt sends
                // only the payment id to the next screen.
                mListener.emailReceipt("");
            }
        });

        mDeletePayment.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.deletePayment();
            }
        });
    }

    @Override
    protected void initData() {
        // With no arguments, or with a null payment, every label keeps the text it has in the
        // layout.
        if (getArguments() != null) {
            String currencyUnit = getArguments().getString("ext_currency_unit");
            int invoiceNumber = getArguments().getInt("ext_iv_number");
            PaymentClient paymentClient = (PaymentClient) getArguments().getSerializable("ext_payment_info");
            tvInvoiceNumber.setText(getString(R.string.only_id_format, invoiceNumber));
            if (paymentClient != null) {
                // The branches are checked in order, so the combined check wins over the offline
                // check. Only this first branch hides the delete action. The final fallback also
                // turns the label blue and puts a card icon beside the method.
                if (paymentClient.isWiseTackSuccededPayment() && paymentClient.isWiseTackPayment()) {
                    tvPaymentMethodLabel.setText(R.string.payment_wisetack);
                    mDeletePayment.setVisibility(View.GONE);
                } else if(paymentClient.isOfflinePayment()){
                    tvPaymentMethodLabel.setText(R.string.offline_payment_label);
                }else{
                    tvPaymentMethodLabel.setTextColor(ContextCompat.getColor(tvPaymentMethodLabel.getContext(), R.color.base_blue));
                    tvPaymentMethodLabel.setText(R.string.stripe_verified_payment_label);
                    tvPaymentMethod.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_credit_card_blue, 0, 0, 0);
                }

                String paymentDisplayMethod = CommonUtil.getPaymentMethodForDisplay(getContext(),paymentClient.getMethod(), paymentClient.isOfflinePayment());
                tvPaymentMethod.setText(paymentDisplayMethod);

                // The total paid is the payment amount plus the tip, so an amount of 20.00 with a
                // tip of 3.50 shows 23.50. Both getters are dereferenced, so each must be
                // non-null.
                double totalAmount = paymentClient.getAmount().doubleValue() + paymentClient.getTipAmount().doubleValue();
                String totalAmountStr = CommonUtil.formatAmountToString(totalAmount, currencyUnit);
                tvTotalPaid.setText(totalAmountStr);

                tvTipAmount.setText(CommonUtil.formatAmountToString(paymentClient.getTipAmount().doubleValue(), currencyUnit));

                // The resulting text ends with an uppercase AM or PM marker. The replacements
                // below change it to lowercase, so a time ending in PM ends in pm. A null result
                // skips them, and setText(null) then shows empty text.
                String paymentDate = DateUtils.convertDateFormatToString(paymentClient.getDateCreated(), "MM/dd/yyyy - hh:mm aa");

                if (paymentDate != null) {
                    paymentDate = paymentDate.replace("AM", "am");
                    paymentDate = paymentDate.replace("PM", "pm");
                }

                tvDateTime.setText(paymentDate);

                // The accepting person shown is the signed-in user stored in preferences, not a
                // field of the payment.
                mTvPaymentAccepted.setText(mPreferManager.getUserName());

                // The note line is filled only for a non-empty note. Otherwise it keeps its layout
                // text.
                if (!TextUtils.isEmpty(paymentClient.getNotes())) {
                    mTvPaymentNote.setText(getString(R.string.payment_note_format, paymentClient.getNotes()));
                }

                // When no company data is stored, the company name, email and phone keep their
                // layout text.
                CompanyData companyData = mPreferManager.getCompanyData();
                if (companyData != null) {
                    tvCompanyName.setText(companyData.getName());
                    tvEmail.setText(companyData.getEmail());
                    tvPhone.setText(CommonUtil.getPaymentPhoneFormation(companyData.getPhone(), " - "));
                }

                final String photoUrl = paymentClient.getPhotoUrl();
                if (!TextUtils.isEmpty(photoUrl)) {
                    vLoading.setVisibility(View.VISIBLE);
                    // The image request is started inside the CommonUtil.waitForMeasure callback,
                    // and the view width read there becomes the cap on the scaled bitmap.
                    CommonUtil.waitForMeasure(ivEvidence, (v, w, h) -> {
                        final int maxWidth = ivEvidence.getWidth();
                        ImageLoader.load(ivEvidence.getContext(), AmazonS3.getS3PhotoLink(photoUrl), new ImageLoader.ImageLoaderListener() {
                            @Override
                            public void onCompleted(Bitmap bitmap, String url) {
                                ivEvidence.setVisibility(View.VISIBLE);
                                ivEvidenceGroup.setVisibility(View.VISIBLE);
                                mTvExpandEv.setVisibility(View.VISIBLE);
                                try {
                                    int imageWidth = bitmap.getWidth();
                                    int imageHeight = bitmap.getHeight();
                                    // The aspect ratio is kept and the width is capped at the view
                                    // width, never enlarged. A 2000x1000 bitmap in an 800-wide
                                    // view gives ratio 2.0 and is scaled to 800x400. A 500x1000
                                    // bitmap stays 500 wide with height 500 / 0.5 = 1000.
                                    float ratio = imageWidth * 1.0f / imageHeight;
                                    int newWidth = Math.min(imageWidth, maxWidth);
                                    int newHeight = (int) (newWidth / ratio);
                                    Bitmap scaleBmp = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                                    ivEvidence.setImageBitmap(scaleBmp);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    ivEvidence.setVisibility(View.INVISIBLE);

                                    // If an exception is thrown, we will hide an evidence
                                    ivEvidenceGroup.setVisibility(View.GONE);
                                    mTvExpandEv.setVisibility(View.GONE);
                                }
                                // The progress view is hidden after both the success and the
                                // exception paths.
                                vLoading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailed() {
                                vLoading.setVisibility(View.GONE);
                            }
                        });
                    });

                    // Both the image and the expand text open the same full-size viewer. They are
                    // wired only when a photo path exists.
                    ivEvidence.setOnClickListener(v -> onViewFullImage(photoUrl));
                    mTvExpandEv.setOnClickListener(v -> onViewFullImage(photoUrl));
                }
            }
        }
    }

    /**
     * Builds a PhotoItem with an empty name and the stored photo path. It then shows
     * PhotoViewDialog through this fragment's child fragment manager with an empty tag.
     */
    private void onViewFullImage(String photoUrl) {
        PhotoItem imageItem = new PhotoItem();
        imageItem.setName("");
        imageItem.setUrl(photoUrl);
        PhotoViewDialog photoViewDialog = PhotoViewDialog.newInstance(imageItem);
        photoViewDialog.show(getChildFragmentManager(), "");
    }

}
