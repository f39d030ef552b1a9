/*
 * The fragment links the pricing presenter, the list adapter and the row dialogs. onCreate
 * attaches it to the injected presenter and starts it, and initData builds the adapter over the
 * presenter's list and labor rate before it makes the first request. The presenter's callbacks
 * update the adapter's data or NADA value. The adapter's row callbacks come back here and go on to
 * the presenter or open a dialog. The presenter owns the list, and the row handlers read it by
 * index.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.compricing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.ComparePricing;
import com.garvetor.mobiletechbooks.mvp.vehicle.DialogImage;
import com.garvetor.mobiletechbooks.mvp.vehicle.TextDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.adapter.CompPricingAdapter;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Tab 4 of the vehicle editor: comparative pricing of the stored vehicle's panels (header with the
 * labor rate and the vehicle's NADA value, then one row per panel). VehicleActivity calls
 * fetchData each time the tab is selected.
 */
public class CompPricingFragment extends BaseFragment implements CompPricingContract.View,
    CompPricingAdapter.OnComparativePricingListener {

    /**
     * onCreate already calls this, so injection must be done before super.onCreate returns.
     */
    @Inject
    CompPricingPresenter mPresenter;
    @Inject
    PreferManager mPreferManager;

    private RecyclerView mRcvCompPricing;
    private TextView mTvError;
    private CompPricingAdapter mAdapter;
    private DialogImage mImageDialog;
    private TextDialog mTextDialog;

    public static CompPricingFragment newInstance() {
        return new CompPricingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comp_pricing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching before start lets the presenter call back into this view; onDestroy detaches
        // it again.
        mPresenter.onAttachView(this);
        mPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetachView();
    }

    @Override
    protected void initData() {
        // requireNonNull throws a NullPointerException if initData runs before the fragment's view
        // exists.
        mRcvCompPricing = Objects.requireNonNull(getView()).findViewById(R.id.rcv_comp_pricing);
        mTvError = getView().findViewById(R.id.tvError);
        // The adapter starts with the presenter's current list, which may still be empty; each
        // later callback passes that list again through setDataList.
        mAdapter = new CompPricingAdapter(getActivity(), mPreferManager, mPresenter.getComparePricingList(),
            mPresenter.getLaborRate(), this);
        mRcvCompPricing.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvCompPricing.setAdapter(mAdapter);
        fetchData();
    }

    /**
     * Every call asks again, and the result arrives through requestComparePricingSuccess or
     * requestError.
     */
    public void fetchData() {
        mPresenter.requestComparePricing(Objects.requireNonNull(getActivity()));
    }

    @Override
    public void requestComparePricingSuccess() {
        // Only the header is left when the vehicle's year, make and model match no sheet.
        mTvError.setVisibility(mPresenter.getComparePricingList().size() > 1 ? View.GONE : View.VISIBLE);
        // The adapter is refreshed on both the success and the error path.
        mAdapter.setDataList(mPresenter.getComparePricingList());
    }

    @Override
    public void requestError(RestError error) {
        mTvError.setVisibility(View.VISIBLE);
        // On error the message shows whatever the list size is, and the rows the list still holds
        // stay on screen.
        mAdapter.setDataList(mPresenter.getComparePricingList());
    }

    @Override
    public void requestNADAInfoSuccess(double value) {
        mAdapter.setNADAValue(value);
    }

    @Override
    public void requestNADAInfoError() {
        // -2 goes to the adapter in place of a value; setNADAValue decides what the header shows
        // for it.
        mAdapter.setNADAValue(-2);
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
    public void onShowPhoto(int i) {
        // i indexes the presenter's list directly, so adapter positions must line up with that
        // list's indexes, header included.
        ComparePricing item = mPresenter.getComparePricingList().get(i);
        // A new dialog is built only when none exists or the last one is closed, so repeated taps
        // do not stack dialogs.
        if (mImageDialog == null || !mImageDialog.isShowing()) {
            mImageDialog = new DialogImage(getActivity(), "http://media.example/comparitivePricing/" + item.getPhoto());
            mImageDialog.show();
        }
    }

    @Override
    public void onShowNote(int i) {
        ComparePricing item = mPresenter.getComparePricingList().get(i);
        // The panel name comes first in a colored font, followed by the note text; TextDialog
        // renders the markup.
        showText("<p><font color='#1088f5'>" + item.getPanel() + ":</font> " + item.getNote());
    }

    @Override
    public void onOptionChanged(int i, boolean isChecked) {
        // The presenter updates its state for row i first. Posting defers the full refresh until
        // the RecyclerView is out of its layout pass, because notifying during one throws an
        // IllegalStateException.
        mPresenter.onOptionCheckedChanged(i, isChecked);
        mRcvCompPricing.post(() -> mAdapter.notifyDataSetChanged());
    }

    @Override
    public void onRateChange() {
        // Position 0, the header, is skipped: with 5 items the range (1, 4) refreshes positions 1
        // through 4.
        mRcvCompPricing.post(() -> mAdapter.notifyItemRangeChanged(1, mAdapter.getItemCount() - 1));
    }

    @Override
    public void onGetNADAinfo() {
        // The VIN comes from the stored vehicle info, and the answer returns through
        // requestNADAInfoSuccess or requestNADAInfoError.
        mPresenter.requestNADAInfo(mPreferManager.getVehicleInfo().getVin());
    }

    @Override
    public void onShowInfo() {
        showText(getString(R.string.comp_pricing_information));
    }

    private void showText(String content) {
        // This uses the same reuse rule as the photo dialog: a new text dialog opens only if none
        // is showing.
        if (mTextDialog == null || !mTextDialog.isShowing()) {
            mTextDialog = new TextDialog(getActivity(), content);
            mTextDialog.show();
        }
    }
}
