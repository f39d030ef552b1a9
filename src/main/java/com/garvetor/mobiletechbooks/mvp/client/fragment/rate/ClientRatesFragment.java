/*
 * Shows and edits a client's pricing rates: labor rate fields prefixed with a currency symbol, a
 * tax percentage with labor and parts switches, and a discount that is either a percentage or a
 * flat amount. initData fills the fields from the client. For a client with no id, or in ADD mode,
 * it uses the company defaults read through PreferManager instead. It also attaches keyboard
 * listeners that reformat each entry. Discount edits are written straight into the client returned
 * by getClient as they happen, while doSave copies the other field values into the client it is
 * given and into that client's Pricing. Each view button builds rate rows for one service and
 * passes a RatesDialogFragment.Builder to the registered listener.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment.rate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseClientInfoObserverFragment;
import com.garvetor.mobiletechbooks.customview.editText.ClientPrefixEditText;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.rows.SwitchCustom;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.matrixs.MatrixDetail;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.tint.Tint;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.mvp.client.ClientPresenter;
import com.garvetor.mobiletechbooks.mvp.client.RatesDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Rate editor page; the parent ClientDetailFragment supplies the presenter, and PreferManager must
 * be injected before initData runs.
 */
public class ClientRatesFragment extends BaseClientInfoObserverFragment {

    /**
     * Hail labor rate input; it is visible only when CommonUtil.isUKVersion is true, and doSave
     * reads it only in that case.
     */
    @BindView(R.id.edtInputHailRate)
    public ClientPrefixEditText mInputHailRate;

    @BindView(R.id.edtInputRIRate)
    public ClientPrefixEditText mInputRIRate;

    @BindView(R.id.edtInputPaintRate)
    public ClientPrefixEditText mInputPaintRate;

    @BindView(R.id.edtInputBodyRate)
    public ClientPrefixEditText mInputBodyRate;

    @BindView(R.id.edtInputMaterialRate)
    public ClientPrefixEditText mInputMaterialRate;

    @BindView(R.id.edtInputDetailLaborRate)
    public ClientPrefixEditText mInputDetailLaborRate;

    /**
     * Tax is entered as a percentage and stored on the client as a fraction, so 8.25 here becomes
     * 0.0825.
     */
    @BindView(R.id.edtInputTaxRate)
    public EditTextWithClearIcon mInputTaxRate;

    /**
     * Holds either a percentage or a currency amount, depending on mSwitchDiscountUnit.
     */
    @BindView(R.id.edtInputDiscount)
    public PrefixEditText mInputDiscountRate;

    /**
     * Hail rate container, shown and hidden together with vLine1.
     */
    @BindView(R.id.v_hail_rate)
    public View vHailRate;

    @BindView(R.id.swTaxLabor)
    public Switch mTaxLabor;

    @BindView(R.id.swTaxPart)
    public Switch mTaxParts;

    @BindView(R.id.tvDiscountUnit)
    public AppCompatTextView mDiscountUnit;

    @BindView(R.id.v_line1)
    public View vLine1;
    /**
     * Selected means a flat currency discount (type 1); unselected means a percentage discount
     * (type 0).
     */
    @BindView(R.id.swDiscountUnit)
    public SwitchCustom mSwitchDiscountUnit;
    /**
     * Currency symbol resolved in initData from the client's currency, or the company's when the
     * client has none; it prefixes every money field and is passed to the service row generators.
     */
    private String mCurrencyUnit;

    /**
     * Receives every dialog builder; while it is unset, the view buttons have no visible effect.
     */
    private OnClientRatesFragmentListener mListener;

    /**
     * Stays null unless the parent fragment is a ClientDetailFragment, so each use is guarded.
     */
    @Nullable
    private ClientPresenter mClientPresenter;

    /**
     * Set by ClientRatesFragment_MembersInjector; initData reads company defaults from it right
     * away.
     */
    @Inject
    PreferManager mPreferManager;

    public ClientRatesFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with the given arguments bundle and leaves the constructor empty, as
     * fragment re-creation requires.
     */
    public static ClientRatesFragment newInstance(Bundle args) {
        ClientRatesFragment fragment = new ClientRatesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_rate;
    }

    /**
     * Must be called for the dialog requests from onClick to reach anyone.
     */
    public void setListener(@NonNull OnClientRatesFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Borrows the parent's presenter for the hail and price-a-dent matrix data and for company
        // data used in doSave.
        if (getParentFragment() instanceof ClientDetailFragment) {
            mClientPresenter = ((ClientDetailFragment) getParentFragment()).getClientPresenter();
        }
    }

    @Override
    protected void initData() {
        // The hail row and its divider line are shown only when isUKVersion is true, which matches
        // the condition doSave uses when reading the hail rate.
        if (CommonUtil.isUKVersion(getActivity())) {
            vLine1.setVisibility(View.VISIBLE);
            vHailRate.setVisibility(View.VISIBLE);
        } else {
            vLine1.setVisibility(View.GONE);
            vHailRate.setVisibility(View.GONE);
        }

        CompanyData companyData = mPreferManager.getCompanyData();
        final String companyCurrency = companyData.getCurrency();
        super.initData();
        final Client client = getClient();
        // An empty client currency falls back to the company currency. For example, a client
        // currency of "" takes the company's value before the symbol is looked up.
        String clientCurrency = !TextUtils.isEmpty(client.getCurrency()) ? client.getCurrency() : companyCurrency;
        mCurrencyUnit = CommonUtil.getCurrencyUnitSymbol(getContext(), clientCurrency);
        mInputHailRate.setPrefix(mCurrencyUnit);
        double hailRate = client.getLaborRate();
        // A client without an id takes the company's labor rate. For example, a client id of ""
        // with a company rate of 75 shows 75, whatever getLaborRate returned.
        hailRate = TextUtils.isEmpty(client.get_id()) ? companyData.getLaborRate() : hailRate;
        mInputHailRate.setText(CommonUtil.double2Str(hailRate));
        // When the keyboard closes, the text without its prefix is parsed and written back through
        // double2Str, so the entry uses the same format as the loaded value.
        mInputHailRate.setOnKeyboardListener(text -> {
            double value = CommonUtil.convertStringToDouble(mInputHailRate.getValueNotPrefix());
            mInputHailRate.setText(CommonUtil.double2Str(value));
        });

        mInputRIRate.setPrefix(mCurrencyUnit);
        double riRate = client.getLaborRateRI();
        riRate = TextUtils.isEmpty(client.get_id()) ? companyData.getLaborRateRI() : riRate;
        mInputRIRate.setText(String.valueOf(CommonUtil.double2Str(riRate)));
        mInputRIRate.setOnKeyboardListener(text -> {
            double value = CommonUtil.convertStringToDouble(mInputRIRate.getValueNotPrefix());
            mInputRIRate.setText(CommonUtil.double2Str(value));
        });

        mInputPaintRate.setPrefix(mCurrencyUnit);
        double paintRate = client.getLaborRatePaint();
        paintRate = TextUtils.isEmpty(client.get_id()) ? companyData.getLaborRatePaint() : paintRate;
        mInputPaintRate.setText(CommonUtil.double2Str(paintRate));
        mInputPaintRate.setOnKeyboardListener(text -> {
            double value = CommonUtil.convertStringToDouble(mInputPaintRate.getValueNotPrefix());
            mInputPaintRate.setText(CommonUtil.double2Str(value));
        });

        mInputBodyRate.setPrefix(mCurrencyUnit);
        double bodyRate = client.getLaborRatePaintBody();
        bodyRate = TextUtils.isEmpty(client.get_id()) ? companyData.getLaborRatePaintBody() : bodyRate;
        mInputBodyRate.setText(CommonUtil.double2Str(bodyRate));
        mInputBodyRate.setOnKeyboardListener(text -> {
            double value = CommonUtil.convertStringToDouble(mInputBodyRate.getValueNotPrefix());
            mInputBodyRate.setText(CommonUtil.double2Str(value));
        });

        mInputMaterialRate.setPrefix(mCurrencyUnit);
        double materialRate = client.getLaborRatePaintMaterials();
        materialRate = TextUtils.isEmpty(client.get_id()) ? companyData.getLaborRatePaintMaterials() : materialRate;
        mInputMaterialRate.setText(CommonUtil.double2Str(materialRate));
        mInputMaterialRate.setOnKeyboardListener(text -> {
            double value = CommonUtil.convertStringToDouble(mInputMaterialRate.getValueNotPrefix());
            mInputMaterialRate.setText(CommonUtil.double2Str(value));
        });

        mInputDetailLaborRate.setPrefix(mCurrencyUnit);
        // Detail labor rate comes only from the client's pricing; unlike the other rates it has no
        // company fallback.
        double detailLaborRate = client.getPricing().getDetailPricing().getLaborRateDetail();
        mInputDetailLaborRate.setText(CommonUtil.double2Str(detailLaborRate));
        mInputDetailLaborRate.setOnKeyboardListener(text -> {
            double value = CommonUtil.convertStringToDouble(mInputDetailLaborRate.getValueNotPrefix());
            mInputDetailLaborRate.setText(CommonUtil.double2Str(value));
        });

        double tax = client.getTax();
        tax = TextUtils.isEmpty(client.get_id()) ? companyData.getTax() : tax;
        // The stored fraction is shown as a percentage with double4Str. For example, 0.0825 is
        // shown as 8.25.
        mInputTaxRate.setText(CommonUtil.double4Str(tax * 100));
        // Reformats the typed percentage without dividing it; the conversion to a fraction happens
        // only in doSave.
        mInputTaxRate.setOnKeyboardListener(text -> {
            double value = CommonUtil.convertStringToDouble(Objects.requireNonNull(mInputTaxRate.getText()).toString());
            mInputTaxRate.setText(CommonUtil.double4Str(value));
        });

        // The tax switches use company defaults in ADD mode and the client's flags otherwise. This
        // is a mode check, not the empty-id check used for the rates above.
        if (getMode() == ClientDetailFragment.ClientMode.ADD) {
            mTaxParts.setChecked(companyData.isTaxParts());
            mTaxLabor.setChecked(companyData.isTaxLabor());
        } else {
            mTaxParts.setChecked(client.isTaxParts());
            mTaxLabor.setChecked(client.isTaxLabor());
        }

        // Each text change writes the discount into getClient() at once, and doSave later copies
        // it from there. In percent mode, 12.5 is stored as a discount rate of 0.125, rounded to 4
        // places; otherwise the amount goes to the flat discount. The unit label is marked
        // selected while the field is empty.
        mInputDiscountRate.setOnTextChangeListener(text -> {
            mDiscountUnit.setSelected(TextUtils.isEmpty(text));
            double value = CommonUtil.convertStringToDouble(mInputDiscountRate.getValueNotPrefix());
            // The mode is decided by the switch's selected value text, not by the client's
            // discount type.
            if ("%".equalsIgnoreCase(mSwitchDiscountUnit.getSelectedValue())) {
                value = CommonUtil.roundAmount(value / 100, 4);
                getClient().setDiscountRate(value);
            } else {
                getClient().setDiscountFlat(value);
            }
        });

        // Toggling the unit switches the client's discount type and reloads the field from the
        // matching stored value. Flat mode shows the flat amount with a currency prefix and hides
        // the % label. Percent mode shows the rate times 100, so 0.125 shows as 12.5.
        mSwitchDiscountUnit.setRowSwitchListener((value, selected) -> {
            double discountValue;
            if (selected) {
                getClient().setDiscountType(1);
                discountValue = getClient().getDiscountFlat();

                mDiscountUnit.setVisibility(View.INVISIBLE);
                mInputDiscountRate.setPrefix(mCurrencyUnit);
                mInputDiscountRate.setHint(mCurrencyUnit + "0.00");
            } else {
                getClient().setDiscountType(0);
                discountValue = getClient().getDiscountRate() * 100;

                mDiscountUnit.setVisibility(View.VISIBLE);
                mInputDiscountRate.setPrefix("");
                mInputDiscountRate.setHint("0.00");
            }
            mInputDiscountRate.setText(CommonUtil.double2Str(discountValue));
        });
        // Labels the flat side of the switch with the currency symbol.
        mSwitchDiscountUnit.setTextOn(mCurrencyUnit);
        // In ADD mode the company's discount type replaces the client's.
        int discountType = getClient().getDiscountType();
        if (getMode() == ClientDetailFragment.ClientMode.ADD) {
            discountType = companyData.getDiscountType();
        }
        // Type 0 shows the % label; any other value hides it and prefixes the input with the
        // currency.
        if (discountType == 0) {
            mDiscountUnit.setText("%");
            mDiscountUnit.setVisibility(View.VISIBLE);
        } else {
            mDiscountUnit.setVisibility(View.INVISIBLE);
            mInputDiscountRate.setPrefix(mCurrencyUnit);
        }
        mSwitchDiscountUnit.setSelected(discountType == 1);

        // The initial value follows the same ADD-mode rule: the company flat amount or rate in ADD
        // mode, the client's otherwise. A type 0 rate is scaled to a percentage, so 0.1 shows as
        // 10.
        double flat = getClient().getDiscountFlat();
        flat = getMode() == ClientDetailFragment.ClientMode.ADD ? companyData.getDiscountFlat() : flat;
        double discount = flat;
        if (discountType == 0) {
            double rate = getMode() == ClientDetailFragment.ClientMode.ADD ? companyData.getDiscountRate() : getClient().getDiscountRate();
            discount = rate * 100;
        }
        // Clears the selected state that an empty field would set.
        mDiscountUnit.setSelected(false);
        mInputDiscountRate.setText(CommonUtil.double2Str(discount));
        // Sets the prefix again to match the resolved type after the text is set.
        mInputDiscountRate.setPrefix(discountType == 1 ? mCurrencyUnit : "");
        mInputDiscountRate.setOnKeyboardListener(text -> {
            double value = CommonUtil.convertStringToDouble(mInputDiscountRate.getValueNotPrefix());
            mInputDiscountRate.setText(CommonUtil.double2Str(value));
        });
    }

    @Override
    protected void updateUIViewMode(boolean isViewMode) {
        mInputHailRate.setEnabled(!isViewMode);
        mInputRIRate.setEnabled(!isViewMode);
        mInputPaintRate.setEnabled(!isViewMode);
        mInputBodyRate.setEnabled(!isViewMode);
        mInputMaterialRate.setEnabled(!isViewMode);
        mInputDetailLaborRate.setEnabled(!isViewMode);
        mInputTaxRate.setEnabled(!isViewMode);
        mTaxLabor.setEnabled(!isViewMode);
        mTaxParts.setEnabled(!isViewMode);
        mInputDiscountRate.setEnabled(!isViewMode);
        mSwitchDiscountUnit.setVisibility(isViewMode ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Builds the rows and title for the tapped service. When the client has no Pricing, a newly
     * constructed Pricing is passed to the generators instead.
     */
    @OnClick(value = {R.id.btnViewHail, R.id.btnViewRIRR, R.id.btnViewPaintBody,
            R.id.btnViewWheel, R.id.btnViewGlass, R.id.btnViewTint, R.id.btnViewPPF,
            R.id.btnViewInterior, R.id.btnViewPriceADent, R.id.btnViewPDR})
    @Override
    public void onClick(View view) {
        List<IRateDataProperties> result = null;
        RatesDialogFragment.Builder builder = new RatesDialogFragment.Builder();
        Pricing pricing = getClient().getPricing();
        if (pricing == null) {
            pricing = new Pricing();
        }
        String title = null;
        ServiceType type = null;
        switch (view.getId()) {
            // Hail rows are built only when the presenter and its hail matrix detail both exist.
            // When CommonUtil.isUSVersion is true, a default matrix choice row tagged with the
            // matrix's hail default comes first. A yes/no markup choice row always follows.
            case R.id.btnViewHail:
                if (mClientPresenter != null) {
                    MatrixDetail matrixDetail = mClientPresenter.getHailMatrixDetail();
                    if (matrixDetail != null) {
                        title = getString(R.string.hail);
                        type = ServiceType.HAIL;
                        result = new ArrayList<>();
                        if (CommonUtil.isUSVersion(getContext())) {
                            IRateDataProperties property = new RateData();
                            property.setName(getContext().getString(R.string.default_matrix));
                            property.setValue(matrixDetail.getName());
                            property.setInputType(RatesDialogFragment.INPUT_CHOICE);
                            property.setTag(matrixDetail.getHailDefault().getTag());
                            result.add(property);
                        }
                        String markupEnabledText = getClient().getPricing().getHailPricing().isMarkUpOSDents()
                                ? getContext().getString(R.string.yes)
                                : getContext().getString(R.string.no);
                        IRateDataProperties property = new RateData();
                        property.setName(getContext().getString(R.string.markup_os_dent));
                        property.setValue(markupEnabledText);
                        property.setInputType(RatesDialogFragment.INPUT_CHOICE);
                        result.add(property);
                    }
                }
                break;
            case R.id.btnViewGlass:
                title = getString(R.string.glass);
                type = ServiceType.GLASS;
                result = Glass.generateDefaultData(view.getContext(), pricing.getGlassPricing(), mCurrencyUnit);
                break;
            case R.id.btnViewInterior:
                title = getString(R.string.interior);
                type = ServiceType.INTERIOR;
                result = Interior.generateDefaultDataForClient(view.getContext(), pricing.getInteriorPricing(), mCurrencyUnit);
                break;
            case R.id.btnViewPaintBody:
                title = getString(R.string.paint_body);
                type = ServiceType.PAINT_BODY;
                result = PaintBody.generateDefaultData(view.getContext(), pricing.getPaintAndBodyPricing(), mCurrencyUnit);
                break;
            // The title and type are set even without a presenter, but the result then stays null,
            // so the builder carries no rows.
            case R.id.btnViewPriceADent:
                title = getString(R.string.price_a_dent);
                type = ServiceType.PRICE_A_DENT;
                if (mClientPresenter != null) {
                    result = PriceADent.generateDefaultData(view.getContext(), pricing.getPriceADentPricing(), mClientPresenter.getPriceADentMatrixList());
                    builder.setSelectionListData(mClientPresenter.getPriceADentSelectionList());
                }
                break;
            case R.id.btnViewPPF:
                title = getString(R.string.ppf_title);
                type = ServiceType.PPF;
                result = PpfRemoteData.generateDefaultDataForClient(view.getContext(), pricing.getPpfPricing(), mCurrencyUnit);
                break;
            case R.id.btnViewPDR:
                title = getString(R.string.pdr);
                type = ServiceType.PDR;
                result = PDR.generateDefaultData(view.getContext(), pricing.getPdrPricing(), mCurrencyUnit);
                break;
            case R.id.btnViewRIRR:
                title = getString(R.string.ri_rr);
                type = ServiceType.RI_RR;
                result = RemoveInstall.generateDefaultData(view.getContext(), pricing.getRemoveInstallPricing());
                break;
            case R.id.btnViewTint:
                title = getString(R.string.tint);
                type = ServiceType.TINT;
                result = Tint.generateDefaultDataForClient(view.getContext(), pricing.getTintPricing());
                break;
            case R.id.btnViewWheel:
                title = getString(R.string.wheels);
                type = ServiceType.WHEELS;
                result = Wheel.generateDefaultData(view.getContext(), pricing.getWheelsPricing(), mCurrencyUnit);
                break;
        }
        // Always called, even when no rows were built.
        startDialogRate(builder, title, type, result);
    }

    @Override
    public boolean doSave(Client client) {
        if (CommonUtil.isUKVersion(getActivity())) {
            client.setLaborRate(CommonUtil.convertStringToDouble(Objects.requireNonNull(mInputHailRate.getValueNotPrefix())));
        }
        client.setLaborRateRI(CommonUtil.convertStringToDouble(Objects.requireNonNull(mInputRIRate.getValueNotPrefix())));
        client.setLaborRatePaint(CommonUtil.convertStringToDouble(Objects.requireNonNull(mInputPaintRate.getValueNotPrefix())));
        client.setLaborRatePaintBody(CommonUtil.convertStringToDouble(Objects.requireNonNull(mInputBodyRate.getValueNotPrefix())));
        client.setLaborRatePaintMaterials(CommonUtil.convertStringToDouble(Objects.requireNonNull(mInputMaterialRate.getValueNotPrefix())));
        // Converts the percentage back to a fraction rounded to 6 places. For example, 8.25
        // becomes 0.0825.
        client.setTax(CommonUtil.roundAmount(CommonUtil.convertStringToDouble(Objects.requireNonNull(mInputTaxRate.getText()).toString()) / 100, 6));
        client.setTaxLabor(mTaxLabor.isChecked());
        client.setTaxParts(mTaxParts.isChecked());
        client.setPdr(null);
        client.setHail(null);
        client.setPriceADent(null);
        client.setRi(null);
        client.setPaintAndBody(null);
        client.setWheel(null);
        client.setGlass(null);
        client.setTint(null);

        // The discount values come from getClient(), which the discount listeners updated, not
        // from the input field.
        client.setDiscountType(getClient().getDiscountType());
        client.setDiscountFlat(getClient().getDiscountFlat());
        client.setDiscountRate(getClient().getDiscountRate());

        // Without an existing Pricing, one is built from the presenter's local company data, or a
        // default one when no presenter is set.
        Pricing pricing = getClient().getPricing();
        if (pricing == null) {
            pricing = mClientPresenter != null ? new Pricing(mClientPresenter.getCompanyFromLocal()) : new Pricing();
        }
        // The hail pricing takes the client's labor rate. In non-UK builds this is whatever rate
        // the client already held.
        pricing.getHailPricing().setLaborRateHail(client.getLaborRate());
        pricing.getHailPricing().setLaborRateHail(client.getLaborRate());
        pricing.getHailPricing().setLaborRateHail(client.getLaborRate());
        pricing.getRemoveInstallPricing().setLaborRateRI(client.getLaborRateRI());
        pricing.getPaintAndBodyPricing().setLaborRatePaint(client.getLaborRatePaint());
        pricing.getPaintAndBodyPricing().setLaborRatePaintBody(client.getLaborRatePaintBody());
        pricing.getPaintAndBodyPricing().setRatePaintMaterials(client.getLaborRatePaintMaterials());
        // The detail labor rate is written only into the pricing, since the client has no separate
        // field for it here.
        pricing.getDetailPricing().setLaborRateDetail(CommonUtil.convertStringToDouble(mInputDetailLaborRate.getValueNotPrefix()));
        // Always reports success; no field is validated.
        client.setPricing(pricing);
        return true;
    }

    /**
     * The builder gets its edit mode, rows, title and type only when there is at least one row.
     * The footer title is always set, and the listener, if any, is always called.
     */
    private void startDialogRate(RatesDialogFragment.Builder builder, String title, ServiceType type, List<IRateDataProperties> data) {
        if (data != null && data.size() > 0) {
            builder.setEditMode(!isViewMode());
            builder.setListData(data);
            builder.setTitle(title);
            builder.setServiceType(type);
        }
        builder.setFooterButtonTitle(getString(R.string.done));
        if (mListener != null) {
            mListener.onUpdateRate(builder);
        }
    }

    /**
     * Implemented by the host that opens the rates dialog from the builder.
     */
    public interface OnClientRatesFragmentListener {
        void onUpdateRate(RatesDialogFragment.Builder builder);
    }

}
