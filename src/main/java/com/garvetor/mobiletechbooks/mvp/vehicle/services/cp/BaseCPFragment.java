/*
 * Shows comparative repair pricing for one panel group of the stored vehicle, and lets the user
 * change the labor rate and an option switch while the cost is recomputed. onCreate attaches this
 * view to the injected presenter and creates a placeholder pricing and the vehicle. initData
 * resolves the panel group from the "key_panel_name" argument and asks the presenter for the
 * year/make/model pricing list. The presenter then calls back requestComparePricingSuccess, which
 * picks the matching entry and binds it, or onRequestError, which replaces the content with a
 * message. Both injected fields must be set before onCreate, since it uses them right away.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.cp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.ComparePricing;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.mvp.vehicle.DialogImage;
import com.garvetor.mobiletechbooks.mvp.vehicle.TextDialog;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public abstract class BaseCPFragment extends BaseFragment implements CPContract.View, View.OnClickListener {

    @BindView(R.id.ctContent)
    protected View mContentView;
    @BindView(R.id.tvError)
    protected TextView mErrorView;
    @BindView(R.id.tv_panel_total)
    public View mPanelTotalView;
    @BindView(R.id.tv_panel_name)
    protected TextView mTvPanelName;
    @BindView(R.id.tv_option_name)
    protected TextView mTvOptionName;
    @BindView(R.id.sw_option)
    protected SwitchCompat mSwOption;
    @BindView(R.id.tv_cost)
    protected TextView mTvCost;
    @BindView(R.id.tv_alum)
    protected TextView mTvAlum;
    @BindView(R.id.tv_hss)
    protected TextView mTvHss;
    @BindView(R.id.dot_note)
    protected View mDotNote;
    @BindView(R.id.dot_photo)
    protected View mDotPhoto;
    @BindView(R.id.edt_comp_labor_rate)
    protected PrefixEditText mEdtLaborRate;
    @Inject
    protected CPPresenter mPresenter;
    @Inject
    protected PreferManager mPreferManager;
    /**
     * Replaced wholesale by the list the presenter returns; option toggles change hours on its
     * entries in place.
     */
    protected List<ComparePricing> mComparePricingList = new ArrayList<>();
    /**
     * The entry currently on screen, which starts as a placeholder holding the default rate so
     * updateCost and the labor-rate listener have something to work on before a response arrives.
     */
    protected ComparePricing mComparePricing;
    protected Vehicle mVehicle;
    /**
     * Stays null when the fragment has no arguments, in which case no entry can match and the
     * error view shows.
     */
    protected String mPanelGroup;
    /**
     * Kept so that a second tap while the dialog is still showing does not open another one.
     */
    private DialogImage mImageDialog;
    private TextDialog mTextDialog;

    // Default pricing labor rate first, then the company's, otherwise zero.
    protected double getLaborRateDefault() {
        Pricing defaultPrice = mPreferManager.getDefaultPricing();
        if (defaultPrice.getLaborRateRI() > 0) {
            return defaultPrice.getLaborRateRI();
        }
        // Reached when the default pricing rate is zero or negative; e.g. default 0 and company 55
        // returns 55, and both at 0 returns 0.
        if (mPreferManager.getCompanyData().getLaborRateRI() > 0) {
            return mPreferManager.getCompanyData().getLaborRateRI();
        }
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached here, before initData sends the request, so the presenter's
        // callbacks have this fragment as their target.
        mPresenter.onAttachView(this);
        mPresenter.start();
        // Placeholder built with the default rate; requestComparePricingSuccess replaces it with
        // the matched entry.
        mComparePricing = new ComparePricing(getLaborRateDefault());
        // fetchData reads year, make and model from this vehicle.
        mVehicle = mPreferManager.getVehicleInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetachView();
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String key = bundle.getString("key_panel_name");
            // Becomes the group name matched against each entry's panel; the presenter returns
            // null for a null key.
            mPanelGroup = mPresenter.getComparativePanelName(getActivity(), key);
        }
        // Shows the client currency as a fixed prefix, which getValueNotPrefix strips again in the
        // keyboard listener.
        mEdtLaborRate.setPrefix(mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity())));
        mEdtLaborRate.setText(CommonUtil.double2Str(getLaborRateDefault()));
        mTvPanelName.setText(getResources().getString(R.string.cp_comparative_pricing));
        mTvPanelName.setAllCaps(true);
        mTvOptionName.setAllCaps(true);
        fetchData();
        // The cost text is hidden when CommonUtil reports the UK version; updateCost still writes
        // its text.
        if (CommonUtil.isUKVersion(getActivity())) {
            mTvCost.setVisibility(View.GONE);
        } else {
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    protected void fetchData() {
        String year = mVehicle.getYear();
        String make = mVehicle.getMake();
        String model = mVehicle.getModel();
        mPresenter.requestComparePricing(Objects.requireNonNull(getActivity()), year, make, model);
    }

    /**
     * Pushes the selected entry onto the screen: option row, note and photo dots, alum and HSS
     * labels, then the cost.
     */
    protected void bindData() {
        if (mComparePricing == null) {
            return;
        }
        if (mComparePricing.isHasOption()) {
            mTvOptionName.setText(mComparePricing.getEffectedPanel().getOptionName());
            mSwOption.setChecked(mComparePricing.getEffectedPanel().isChecked());
            mTvOptionName.setVisibility(View.VISIBLE);
            mSwOption.setVisibility(View.VISIBLE);
            // Set after setChecked, so restoring the stored checked state does not itself run this
            // new listener and shift the hours.
            mSwOption.setOnCheckedChangeListener((compoundButton, checked) -> {
                // The presenter adds or subtracts the option's hours on matching entries in the
                // list, which may include the shown entry, so the cost is recomputed right after.
                mPresenter.onOptionCheckedChanged(mComparePricingList, mComparePricing, checked);
                updateCost();
            });
        } else {
            mTvOptionName.setVisibility(View.INVISIBLE);
            mSwOption.setVisibility(View.INVISIBLE);
            // Cleared so a listener left from an earlier bind does not act on an entry without an
            // option.
            mSwOption.setOnCheckedChangeListener(null);
        }

        // A note or photo counts as present unless it is empty or "0"; the dots only turn
        // invisible and keep their layout space.
        if (!mPresenter.hasNote(mComparePricing.getNote())) {
            mDotNote.setVisibility(View.INVISIBLE);
        } else {
            mDotNote.setVisibility(View.VISIBLE);
        }

        if (!mPresenter.hasPhoto(mComparePricing.getPhoto())) {
            mDotPhoto.setVisibility(View.INVISIBLE);
        } else {
            mDotPhoto.setVisibility(View.VISIBLE);
        }

        // The alum and HSS labels use GONE and give their space up, unlike the dots.
        if (mPresenter.hasAlum(mComparePricing.getAlum())) {
            mTvAlum.setVisibility(View.VISIBLE);
        } else {
            mTvAlum.setVisibility(View.GONE);
        }

        if (mPresenter.hasHss(mComparePricing.getHss())) {
            mTvHss.setVisibility(View.VISIBLE);
        } else {
            mTvHss.setVisibility(View.GONE);
        }
        updateCost();
    }

    protected void updateCost() {
        if (mComparePricing != null) {
            // Cost is formatted with the client currency; getCost combines hours, rate, part and
            // paint.
            mTvCost.setText(CommonUtil.formatAmountToString(getCost(mComparePricing.getHours(), mComparePricing.getLaborRate(),
                    mComparePricing.getPart(), mComparePricing.getPaint()), mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity()))));
        }
    }

    @OnClick({R.id.imv_photo, R.id.imv_note})
    public void onAction(View view) {
        // Each icon shows an information dialog when its value is empty or "0"; otherwise it opens
        // a dialog only if none of that kind is currently showing.
        switch (view.getId()) {
            case R.id.imv_photo:
                if (!mPresenter.hasPhoto(mComparePricing.getPhoto())) {
                    showInformationDialog(getString(R.string.no_photo));
                } else {
                    // The photo value is appended to a fixed base address to form the image
                    // address.
                    String url = "http://media.example/comparitivePricing/" + mComparePricing.getPhoto();
                    if (mImageDialog == null || !mImageDialog.isShowing()) {
                        mImageDialog = new DialogImage(getActivity(), url);
                        mImageDialog.show();
                    }
                }
                break;
            case R.id.imv_note:
                if (!mPresenter.hasPhoto(mComparePricing.getNote())) {
                    showInformationDialog(getString(R.string.no_note));
                } else {
                    // The note is shown as HTML, with the panel name in color in front of it.
                    String content = "<p><font color='#1088f5'>" + mComparePricing.getPanel() + ":</font> " + mComparePricing.getNote();
                    if (mTextDialog == null || !mTextDialog.isShowing()) {
                        mTextDialog = new TextDialog(getActivity(), content);
                        mTextDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError() {
        // Used both when the request fails and when no entry matches the panel group: shows the
        // make/model/year prompt and hides the content and cost.
        mErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        mTvCost.setVisibility(View.GONE);
        mErrorView.setText(R.string.comparative_pricing_screen_enter_make_model_year);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // On keyboard confirm, the typed value without its prefix is parsed and stored on the
        // current entry, and the normalized number is written back before the cost is recomputed;
        // the value passed to the listener is not used.
        mEdtLaborRate.setOnKeyboardListener(value -> {
            // requireNonNull throws if getValueNotPrefix returns null.
            double rate = CommonUtil.parseStringToDouble(Objects.requireNonNull(mEdtLaborRate.getValueNotPrefix()));
            mComparePricing.setLaborRate(rate);
            mEdtLaborRate.setText(CommonUtil.double2Str(rate));
            updateCost();
        });
    }

    @Override
    public void requestComparePricingSuccess(List<ComparePricing> list) {
        mContentView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        // The whole list is kept so option toggles can change hours on sibling panels, not just on
        // the shown entry.
        mComparePricingList = list;
        boolean isFill = false;
        // Pick the first pricing whose panel matches the panel group either way round.
        for (ComparePricing comparePricing :
                mComparePricingList) {
            String panel = comparePricing.getPanel();
            if (mPanelGroup != null && panel != null) {
                panel = panel.toLowerCase(Locale.getDefault());
                String group = mPanelGroup.toLowerCase(Locale.getDefault());
                if (group.contains(panel) || panel.contains(group)) {
                    isFill = true;
                    mComparePricing = comparePricing;
                    // The matched entry gets the default rate, the value the field was first
                    // filled with in initData.
                    comparePricing.setLaborRate(getLaborRateDefault());
                    bindData();
                    break;
                }
            }
        }
        // A null panel group, entries with null panels, or no containment match all end in the
        // error view.
        if (!isFill) {
            onRequestError();
        }
    }

    /**
     * Loading callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Resets only the field text to the default rate; the entry's rate and the cost stay as they
     * are until the keyboard listener runs.
     */
    public void onClear() {
        mEdtLaborRate.setText(String.valueOf(getLaborRateDefault()));
    }

    /**
     * Labor plus materials, e.g. 2.5 hours at 50 with part 100 and paint 30 gives 125 + 100 + 30 =
     * 255.
     */
    private double getCost(double hours, double laborRate, double part, double paint) {
        return hours * laborRate + part + paint;
    }
}
