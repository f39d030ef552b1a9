/*
 * Shows the dent's add-on factors in a vertical list and keeps the dent's add-on list and amount
 * in step with what the user selects. onAttach takes the presenter from a parent
 * PriceADentDamageDetailFragment. initData then takes the dent from that parent, builds the
 * adapter and asks the presenter to map the dent's add-ons. mappingFactorDone receives a mapped
 * factor list, has the presenter split it into two section lists and hands it to the adapter. Each
 * selection toggle edits one section list, rebuilds the dent's add-on list from the non-empty
 * sections and asks the presenter to recalculate the amount.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PriceADentFactorFragment extends BaseFragment implements PriceADentFactorAdapter.OnDentFactorListener {

    @BindView(R.id.rcvFactors)
    RecyclerView mFactorList;

    /**
     * Dent being edited: the parent's dent, or a new Dent when the parent is any other fragment.
     */
    private Dent mDent;
    /**
     * Base amount for the dent; updateDefaultAmountDent compares against it to decide whether the
     * adapter needs a refresh.
     */
    private double mDentValueDefault;

    @Nullable
    private PriceADentDamageContract.Presenter mPriceADentDamagePresenter;
    private PriceADentFactorAdapter mPriceADentFactorAdapter;

    /**
     * Selected add-ons by section: section 0 goes to the first list and any other section number
     * goes to the second.
     */
    private final List <DentAddon> mFirstSection = new ArrayList <>();
    private final List <DentAddon> mSecondSection = new ArrayList <>();


    public static PriceADentFactorFragment newInstance() {
        return new PriceADentFactorFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is only set when the parent is a PriceADentDamageDetailFragment; otherwise
        // it stays null and selections, amount updates and mapping do nothing.
        if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
            this.mPriceADentDamagePresenter = ((PriceADentDamageDetailFragment) getParentFragment()).getPresenter();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price_a_dent_factor;
    }

    @Override
    protected void initData() {
        if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
            mDent = ((PriceADentDamageDetailFragment) getParentFragment()).getDent();
        } else {
            mDent = new Dent();
        }

        // Without a presenter the list is never set up, so the adapter stays null and updateAmount
        // returns early.
        if (mPriceADentDamagePresenter == null) return;

        mDentValueDefault = mDent.getDefaultAmount();

        mFactorList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter starts with no data; mappingFactorDone fills it once the factors are mapped.
        mPriceADentFactorAdapter = new PriceADentFactorAdapter(null, this
                , mPriceADentDamagePresenter.getClientCurrencyUnit(getActivity()));
        mPriceADentFactorAdapter.setDefaultAmountDent(mDentValueDefault);
        mPriceADentFactorAdapter.setEnableBottomPadding(true);
        mFactorList.setAdapter(mPriceADentFactorAdapter);
        // requireNonNull throws if the fragment is no longer attached to an activity.
        mPriceADentDamagePresenter.mappingFactor(Objects.requireNonNull(getActivity()), mDent.getAddonList());
    }

    @Override
    public void onFactorSelection(DentAddon value) {
        Log.d(TAG, "Dent: " + value.getName() + "/selected: " + value.isActive());
        if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
            ((PriceADentDamageDetailFragment) getParentFragment()).reSetClearAllFlag();
        }
        // Built fresh on each toggle from whichever sections are non-empty, so if only the second
        // section has entries the dent gets a one-element list holding that section.
        List <List <DentAddon>> newList = new ArrayList <>();

        int section = value.getSection();
        if (mPriceADentDamagePresenter != null) {
            if (!value.isActive()) {
                // Any section other than 0, for example 1 or 2, edits the second list.
                mPriceADentDamagePresenter.removeDentAddOnFromList(section == 0 ? mFirstSection : mSecondSection, value);
            } else {
                mPriceADentDamagePresenter.updateDentAddOn(section == 0 ? mFirstSection : mSecondSection, value);
            }

            if (!mFirstSection.isEmpty()) {
                newList.add(mFirstSection);
            }

            if (!mSecondSection.isEmpty()) {
                newList.add(mSecondSection);
            }

            // The dent keeps references to the section lists themselves, so later edits to
            // mFirstSection or mSecondSection also show through the dent.
            mDent.setAddonList(newList);
            //update amount
            updateAmount();
        }
    }

    @Override
    public void onItemClick(DentAddon dentFactor, int position) {
        //NO ACTION
    }

    public void updateDefaultAmountDent(final double defaultAmountDent) {
        // Exact double comparison: if the amount is unchanged the adapter is not refreshed, but
        // the amount is still recalculated below.
        if (mDentValueDefault != defaultAmountDent) {
            mDentValueDefault = defaultAmountDent;
            if (mPriceADentFactorAdapter != null && mFactorList != null) {
                mPriceADentFactorAdapter.setDefaultAmountDent(defaultAmountDent);
                // Posting defers the refresh to the view's message queue instead of running it
                // inside the current call.
                mFactorList.post(() -> mPriceADentFactorAdapter.notifyDataSetChanged());
            }
        }
        //update amount
        updateAmount();
    }

    private void updateAmount() {
        // Both must be set, which only happens when initData ran past its early return.
        if (mPriceADentDamagePresenter == null || mPriceADentFactorAdapter == null) return;
        mPriceADentDamagePresenter.updateAmount(mDentValueDefault, mDent);
    }

    public void mappingFactorDone(final List <DentAddon> dentFactor) {
        // The presenter fills mFirstSection and mSecondSection from dentFactor, taking the UK flag
        // for the current activity into account.
        if (mPriceADentDamagePresenter == null) return;

        //mapping factor sections
        mPriceADentDamagePresenter.mappingFactorSection(CommonUtil.isUKVersion(getActivity()),
                dentFactor, mFirstSection, mSecondSection);

        //set value to adapter
        mPriceADentFactorAdapter.setDataList(dentFactor);

    }

    public void clearAll() {
        // Drops the dent's add-ons, then has the presenter map factors from a null list so the
        // list is rebuilt from nothing.
        mDent.setAddonList(null);
        if (mPriceADentDamagePresenter != null) {
            mPriceADentDamagePresenter.mappingFactor(Objects.requireNonNull(getActivity()), null);
        }

    }
}
