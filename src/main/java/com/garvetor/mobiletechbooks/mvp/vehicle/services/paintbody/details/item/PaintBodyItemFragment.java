/*
 * Shows the line items of one paint/body panel in a RecyclerView and passes edits to
 * PaintBodyItemPresenter. initData attaches and starts the presenter, reads the pricing type and
 * panel name that newInstance stored, and requests a fetch. The presenter replies through
 * fetchDataDone, which builds one of two adapters depending on the pricing type. PAINT_LABOR gets
 * a sectioned adapter and the statistic view. There, each edit goes to the presenter, then to a
 * posted adapter refresh, then as a new total to AmountListener. Other pricing types get a flat
 * list that ends in an add-custom button.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.PaintLaborPricingStatisticView;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.mvp.common.WrapContentLinearLayoutManager;
import com.garvetor.mobiletechbooks.mvp.common.service.paint.adapters.OnPanelBodyItemClickListener;
import com.garvetor.mobiletechbooks.mvp.common.service.paint.adapters.OnPanelItemClickListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter.PaintBodyItemAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter.PaintBodyItemSectionAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.IInfoFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.decoration.NoBottomDecoration;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Implements IInfoFragment so the host can ask it to save with a running total through doSave.
 */
public class PaintBodyItemFragment extends BaseFragment implements PaintBodyItemContract.View, IInfoFragment {

    @BindView(R.id.lv_item)
    RecyclerView mLv;
    @Inject
    PaintBodyItemPresenter mPresenter;
    @BindView(R.id.vStatisticView)
    PaintLaborPricingStatisticView vStatisticView;

    /**
     * Set from the arguments in initData and checked in fetchDataDone, where only PAINT_LABOR
     * selects the sectioned adapter.
     */
    private PricingType mPricingType;
    /**
     * fetchDataDone creates at most one of these two adapters, chosen by mPricingType, and both
     * stay null until the fetch completes.
     */
    private PaintBodyItemAdapter mPaintAdapter;
    private PaintBodyItemSectionAdapter mPaintLaborAdapter;
    /**
     * Receives running totals; the adapter callbacks call it without a null check, so it must be
     * set before the user edits anything.
     */
    private AmountListener mAmountListener;
    private String mPanelName;
    /**
     * Read from the host VehicleActivity and ORed with mIsEstimateFlowArg when the sectioned
     * adapter is built.
     */
    private boolean mIsEstimateFlow;
    private boolean mIsEstimateFlowArg;

    public PaintBodyItemFragment() {
        // Required empty public constructor
    }

    /**
     * These keys must match the ones initData reads. The panel name goes in with putSerializable
     * and comes back with getString, which works because String is Serializable.
     */
    public static PaintBodyItemFragment newInstance(PricingType pricingType, String panelName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ex_pricing_type", pricingType);
        bundle.putSerializable("key_panel_name", panelName);

        PaintBodyItemFragment fragment = new PaintBodyItemFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paint_body_item;
    }

    @Override
    protected void initData() {
        // The presenter gets this view attached before fetchData is called below, so it has
        // somewhere to deliver fetchDataDone.
        this.mPresenter.onAttachView(this);
        this.mPresenter.start();
        // Outside a VehicleActivity the flag stays false.
        if(getContext() instanceof VehicleActivity){
            mIsEstimateFlow = ((VehicleActivity) getContext()).isEstimateFlow;
        }

        this.mLv.setHasFixedSize(true);
        this.mLv.setLayoutManager(new WrapContentLinearLayoutManager(this.getContext()));
        this.mLv.addItemDecoration(new NoBottomDecoration(getContext(), R.drawable.divider));

        Bundle args = getArguments();

        // Without arguments no fetch is requested and mPanelName stays null, and doSave later
        // passes that null on.
        if (args != null) {
            this.mPricingType = (PricingType) args.getSerializable("ex_pricing_type");
            this.mPanelName = args.getString("key_panel_name");

            this.mPresenter.fetchData(Objects.requireNonNull(getActivity()), mPricingType, mPanelName);
        }

        vStatisticView.setEditable(false);
        vStatisticView.setCurrency(this.mPresenter.getCurrency(getContext()));
        // The listener refreshes mPaintLaborAdapter, which only the PAINT_LABOR branch of
        // fetchDataDone creates; that branch is also the only one that shows the statistic view.
        vStatisticView.setRateListener((newRatePaint, newRateBody, newRatePaintMaterials) -> {
            this.mPresenter.setRate(Objects.requireNonNull(getActivity()), newRatePaint, newRateBody, newRatePaintMaterials);
            // Posting delays the refresh to a later UI-thread pass, so it cannot run while
            // RecyclerView is computing a layout, which RecyclerView rejects.
            mLv.post(() -> mPaintLaborAdapter.notifyDataSetChanged());
            this.mPresenter.getTotalHour();
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mPresenter.onDetachView();
    }

    public void setAmountListener(AmountListener mAmountListener) {
        this.mAmountListener = mAmountListener;
    }

    /**
     * Either adapter may still be null if no data has arrived yet, hence the checks; the listener
     * is then told the amount is 0.
     */
    public void clearAllData(){
        this.mPresenter.clearAll();
        if (mPaintAdapter != null) {
            mPaintAdapter.notifyDataSetChanged();
        }
        if (mPaintLaborAdapter != null) {
            mPaintLaborAdapter.notifyDataSetChanged();
        }
        if (mAmountListener != null) {
            mAmountListener.onUpdateAmount(0);
        }
    }

    /**
     * Recalculates the item amount and totals in the presenter, then requests the hour totals;
     * onPanelItemClick passes null here and onHourChanged passes the new hour.
     */
    private void updateHeader(PaintBodyPanelItem item, @Nullable Double hour) {
        this.mPresenter.updateItemAmountAndTotal(Objects.requireNonNull(getActivity()), item, hour);
        this.mPresenter.getTotalHour();
    }

    @Override
    public void updateTotalHour(double paint, double body, double material) {
        // unbind in the view binding sets vStatisticView to null, so a call arriving after the
        // view is torn down is ignored.
        if (vStatisticView != null) {
            vStatisticView.setHour(paint, body, material);
        }
    }

    @Override
    public void fetchDataDone(List<PaintBodyPanelItem> sectionList) {
        hideLoading();
        if (this.mPricingType != PricingType.PAINT_LABOR) {
            this.vStatisticView.setVisibility(android.view.View.GONE);
            // This appends the button row to the list the presenter handed over, so that list must
            // be mutable; the button ends up as the last row.
            sectionList.add(new PaintBodyPanelItem(ItemType.ADD_CUSTOM_BUTTON));
            this.mPaintAdapter = new PaintBodyItemAdapter(sectionList, new OnPanelItemClickListener() {
                @Override
                public void onUpdateTotal() {
                    // Reads a fresh total from the presenter on every change.
                    PaintBodyItemFragment.this.mAmountListener.onUpdateAmount(mPresenter.getTotalAmount());
                }

                @Override
                public void onItemClick(PaintBodyPanelItem item, int position) {
                }

                @Override
                public void onCustomAddClick(int panelPosition) {
                    PaintBodyItemFragment.this.mPresenter.addCustomFlatItem(panelPosition);
                    PaintBodyItemFragment.this.mPaintAdapter.notifyDataSetChanged();
                    // Scrolls to the last index of the presenter's list; for example, a list of 6
                    // scrolls to position 5.
                    PaintBodyItemFragment.this.mLv.smoothScrollToPosition(PaintBodyItemFragment.this.mPresenter.getDataList().size() - 1);
                }
            }, this.mPricingType);
            this.mLv.setAdapter(mPaintAdapter);

        } else {
            this.vStatisticView.setVisibility(android.view.View.VISIBLE);
            // Estimate mode is on when either the host activity or setIsEstimateFlowArg says so.
            this.mPaintLaborAdapter = new PaintBodyItemSectionAdapter(mIsEstimateFlow || mIsEstimateFlowArg, this.mPresenter.getBodySection(), new OnPanelBodyItemClickListener() {

                @Override
                public void onPanelItemClick(PaintBodyPanelItem item, int position) {
                    // Drops NO_POSITION (-1) and any position at or beyond getItemCount().
                    if(position == RecyclerView.NO_POSITION || position >= mPaintLaborAdapter.getItemCount()){
                        return;
                    }
                    try {
                        boolean updated = mPresenter.updatePaintItem(item);
                        // The result of updatePaintItem picks the section: true maps the position
                        // into section 0, false into section 1. For example, true with position 3
                        // calls getPositionOfItemInSection(0, 3).
                        int adapterPos = PaintBodyItemFragment.this.mPaintLaborAdapter.getPositionOfItemInSection(updated ? 0 : 1, position);
                        PaintBodyItemFragment.this.mLv.post(() -> PaintBodyItemFragment.this.mPaintLaborAdapter.notifySectionItemChanged(updated ? 0 : 1, adapterPos));
                        updateHeader(item, null);
                        PaintBodyItemFragment.this.mAmountListener.onUpdateAmount(mPresenter.getTotalAmount());
                    } catch (IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onClearAllData() {

                }

                @Override
                public void onInputPaid(PaintBodyPanelItem item, int adapterPosition, double insurancePaid) {
                    if(adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= mPaintLaborAdapter.getItemCount()){
                        return;
                    }
                    // Only items that carry a Supplement take the paid amount; otherwise the input
                    // is dropped and nothing is refreshed.
                    Supplement supplement = item.getSupplement();
                    if(supplement != null){
                        supplement.setInsurancePaid(CommonUtil.roundAmount(insurancePaid, 1));
                        PaintBodyItemFragment.this.mPresenter.updateSupplement(item, -1.0);
                        if(adapterPosition > -1){
                            PaintBodyItemFragment.this.mLv.post(new Runnable() {
                                @Override
                                public void run() {
                                    PaintBodyItemFragment.this.mPaintLaborAdapter.notifyItemChanged(adapterPosition);
                                    PaintBodyItemFragment.this.mLv.removeCallbacks(this);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onUpdateSupplement(PaintBodyPanelItem item, int adapterPosition) {
                    if(adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= mPaintLaborAdapter.getItemCount()){
                        return;
                    }
                    PaintBodyItemFragment.this.mPresenter.updateSupplement(item, -1.0);
                    PaintBodyItemFragment.this.mLv.post(() -> PaintBodyItemFragment.this.mPaintLaborAdapter.notifyItemChanged(adapterPosition));
                }

                @Override
                public void onHourChanged(PaintBodyPanelItem item, PaintBodyItemSectionAdapter.LaborViewHolder holder, double hour) {
                    // The callback can arrive after the fragment has left its activity, and the
                    // presenter calls below need that activity.
                    if (getActivity() == null) {
                        return;
                    }
                    updateHeader(item, hour);
                    PaintBodyItemFragment.this.mPresenter.updateItemAmountAndTotal(Objects.requireNonNull(getActivity()), item, hour);
                    // Only a row whose name matches the R.string.paint text, ignoring case, also
                    // refreshes these fixed rows of section 0.
                    if (getString(R.string.paint).equalsIgnoreCase(item.getName())) {
                        PaintBodyItemFragment.this.mLv.post(() -> {
                            PaintBodyItemFragment.this.mPaintLaborAdapter.notifySectionItemChanged(0, 1);
                            PaintBodyItemFragment.this.mPaintLaborAdapter.notifySectionItemChanged(0, 2);
                            PaintBodyItemFragment.this.mPaintLaborAdapter.notifySectionItemChanged(0, 7);
                        });
                    }
                    // The edited row is updated through its holder rather than through an adapter
                    // notify, so it is not rebound.
                    holder.updateTotalForEachItem(item);
                    PaintBodyItemFragment.this.mAmountListener.onUpdateAmount(mPresenter.getTotalAmount());
                }

                @Override
                public void onAddCustomItem(int sectionIndex, int itemIndex, int adapterPosition) {
                    // Failures while adding are printed and swallowed; the posted lambda runs
                    // later, outside this try.
                    try {
                        PaintBodyItemFragment.this.mPresenter.addCustomSectionItem(sectionIndex);
                        PaintBodyItemFragment.this.mLv.post(() -> {
                            PaintBodyItemFragment.this.mPaintLaborAdapter.notifySectionItemChanged(sectionIndex, itemIndex);
                            // Scrolls one past adapterPosition, and only when sectionIndex is
                            // above 0.
                            if(sectionIndex > 0){
                                PaintBodyItemFragment.this.mLv.scrollToPosition(adapterPosition + 1);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            this.mLv.setAdapter(this.mPaintLaborAdapter);
            // Hour totals are requested here, in the only branch that shows the statistic view.
            this.mPresenter.getTotalHour();

            // Rates are passed in the order paint, body, paint materials, the same order the rate
            // listener receives them in.
            this.vStatisticView.setRate(this.mPresenter.getLaborRatePaint(), this.mPresenter.getLaborRatePaintBody(), this.mPresenter.getRatePaintMaterials());
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void doSave(double currentTotal) {
        // requireNonNull throws if the fragment has no activity; mPanelName is null when no
        // arguments were given.
        this.mPresenter.doSave(Objects.requireNonNull(getActivity()), mPanelName, currentTotal);
    }

    /**
     * Receives the presenter's total amount after each edit, and 0 from clearAllData.
     */
    public interface AmountListener {
        void onUpdateAmount(double amount);
    }

    /**
     * Has effect only if called before fetchDataDone builds the sectioned adapter, because the
     * flag is read only then.
     */
    public void setIsEstimateFlowArg(boolean isEstimateFlowArg) {
        mIsEstimateFlowArg = isEstimateFlowArg;
    }
}
