/*
 * Displays the company profile (logo, name, phone, email, website and street address) read from
 * PreferManager, with icon buttons that pass the shown values to CommonUtil helpers or, for the
 * website, a view intent. initData fills every view once. The fragment also registers as a
 * preference listener in onAttach, so later edits refresh only the views whose key changed. When
 * no logo URL is stored, a bundled drawable is shown; otherwise the logo is loaded through
 * ImageLoader with a listener.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.company;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.Objects;

import javax.inject.Inject;

public class CompanyFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set by CompanyFragment_MembersInjector; onAttach dereferences it right after super.onAttach,
     * so injection must have happened by then.
     */
    @Inject
    PreferManager mPrefManager;

    @BindView(R.id.tvAddress)
    AppCompatTextView tvAddress;
    @BindView(R.id.ivLogoCompany)
    AppCompatImageView ivLogoCompany;
    @BindView(R.id.tvCompanyName)
    AppCompatTextView tvCompanyName;
    @BindView(R.id.tvPhone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tvEmail)
    AppCompatTextView tvEmail;
    @BindView(R.id.tvWebsite)
    AppCompatTextView tvWebsite;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company;
    }

    public static CompanyFragment newInstance() {
        return new CompanyFragment();
    }

    @Override
    protected void initData() {
        // Reads every value fresh; edits made after this point reach the views through
        // onSharedPreferenceChanged.
        loadDataIntoViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on PreferManager's preferences object; without this, the views would keep
        // showing values from the initial load.
        mPrefManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    @OnClick({R.id.ivWebsite, R.id.ivPhone, R.id.ivEmail, R.id.ivAddress})
    public void onClick(View v) {
        // Each case reads the current text of its TextView, so what the user sees is what gets
        // passed out.
        switch (v.getId()) {
            case R.id.ivEmail:
                CommonUtil.sendLocalEmail(getActivity(),
                        new String[]{Objects.requireNonNull(tvEmail.getText()).toString()}, null, null, null);
              break;
            case R.id.ivPhone:
                // The phone text is trimmed so spaces around it do not reach the dial helper.
                String strPhone = tvPhone.getText().toString().trim();
                CommonUtil.openCallPhone(getActivity(), Objects.requireNonNull(strPhone));
                break;
            case R.id.ivAddress:
                // Only the map case checks for an attached activity; the email and phone cases
                // pass getActivity() unchecked.
                if (getActivity() != null) {
                    CommonUtil.openMap(getActivity(), tvAddress.getText().toString());
                }
                break;
            case R.id.ivWebsite:
                // A URL that no app can open makes startActivity throw; the exception is caught
                // and logged, so the tap does nothing.
                try {
                    String url = tvWebsite.getText().toString();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    Log.e("exception", "Exception " + e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // Preference changes can arrive while the fragment is detached; then the views are left
        // untouched.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Each updateCompany check takes the changed key and, when it returns true, refreshes only
        // its own view. The checks are independent, so one key could refresh more than one view.
        if (mPrefManager.updateCompanyPhone(key)) {
            tvPhone.setText(mPrefManager.getCompanyPhone());
        }
        if (mPrefManager.updateCompanyEmail(key)) {
            tvEmail.setText(mPrefManager.getCompanyEmail());
        }
        if (mPrefManager.updateCompanyStreet(key)) {
            tvAddress.setText(mPrefManager.getShopAddress().getStreet());
        }
        if (mPrefManager.updateCompanyWebsite(key)) {
            tvWebsite.setText(mPrefManager.getCompanyWebsite());
        }
        if (mPrefManager.updateCompanyName(key)) {
            tvCompanyName.setText(mPrefManager.getCompanyName());
        }
        if (mPrefManager.updateCompanyLogo(key)) {
            loadLogo();
        }
    }

    void loadDataIntoViews() {
        // The logo may load asynchronously, so it is started first while the text fields fill in.
        loadLogo();
        tvPhone.setText(mPrefManager.getCompanyPhone());
        tvEmail.setText(mPrefManager.getCompanyEmail());
        tvAddress.setText(mPrefManager.getShopAddress().getStreet());
        tvWebsite.setText(mPrefManager.getCompanyWebsite());
        tvCompanyName.setText(mPrefManager.getCompanyName());
    }

    private void loadLogo() {
        String logoUrl = mPrefManager.getLogo();
        // TextUtils.isEmpty is true for null as well as "", so a missing URL also falls back to
        // the bundled logo.
        if (TextUtils.isEmpty(logoUrl)) {
            ivLogoCompany.setImageResource(R.drawable.ic_logo_black);
        } else ImageLoader.load(getContext(), logoUrl, new ImageLoader.ImageLoaderListener() {
            // Runs when ImageLoader delivers the image; the bitmap replaces whatever the view
            // currently shows.
            @Override
            public void onCompleted(Bitmap image, String path) {
                ivLogoCompany.setImageBitmap(image);
            }

            @Override
            public void onFailed() {
                ivLogoCompany.setBackgroundResource(R.drawable.ic_logo_black);
            }
        });
    }
}
