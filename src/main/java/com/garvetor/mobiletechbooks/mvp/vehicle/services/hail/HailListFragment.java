/*
 * Shows a service's hail panels in a list and lets the user edit a labor rate. Panel edits, damage
 * changes, deletions and new custom panels go to a HailPresenter that is supplied through
 * setPresenter. The adapter is built in onCreate with a listener whose callbacks first change the
 * adapter's own list. They then have the presenter recalculate, store and refresh, and finally ask
 * the parent fragment, when it implements IHailListener, to update its amount. Opening a panel's
 * detail while the rate field is focused, or while a rate change is pending, first commits the
 * rate. The presenter then calls onFetchDataDone, which rebinds the list and opens the remembered
 * panel.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.PanelAdapter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class HailListFragment extends BaseFragment {

    @BindView(R.id.rv_panel) RecyclerView rvPanel;
    @BindView(R.id.ed_hail_labor_rate) CustomEditText mEdtHailLaborRate;
    @BindView(R.id.tv_labor_rate) TextView mTvLaborRate;
    @BindView(R.id.tv_total_hour) TextView mTvTotalHour;
    @BindView(R.id.layout_labor_rate_uk) View mLayoutLaborRateUk;
    /**
     * Must be set before onCreate runs, because onCreate reads the currency unit from it before
     * calling super.
     */
    @Inject PreferManager mPreferManager;

    private PanelAdapter<HailMatrix> mAdapter;
    private IHailListener mListener;
    private HailPresenter mPresenter;
    /**
     * Read once in onCreate and used as the rate field's prefix, as the adapter's currency and in
     * the labor rate text.
     */
    private String mCurrencyUnit;
    /**
     * Together with isCalculateRate, holds a navigation that waits for the rate recalculation; an
     * empty name means only the rate was committed and no panel should open.
     */
    private String mPanelName;
    private boolean isCalculateRate = false;

    public static HailListFragment newInstance() {
        Bundle args = new Bundle();
        HailListFragment fragment = new HailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_hail_panel_list;
    }

    @Override protected void initData() {
        // Sets the adapter created in onCreate, so onCreate must have run before initData.
        rvPanel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPanel.setAdapter(mAdapter);
        mEdtHailLaborRate.setPrefix(mCurrencyUnit);
        // The extra labor rate layout is hidden in the US version and shown otherwise.
        if (CommonUtil.isUSVersion(getActivity())) {
            mLayoutLaborRateUk.setVisibility(View.GONE);
        } else {
            mLayoutLaborRateUk.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Only a parent fragment that implements IHailListener is used; otherwise mListener stays
        // null and the callbacks skip their parent notifications.
        if (getParentFragment() instanceof IHailListener) {
            mListener = (IHailListener) getParentFragment();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Objects.requireNonNull throws when there is no activity; the unit is read before
        // super.onCreate so it is ready when the adapter below is created.
        mCurrencyUnit = mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity()));
        super.onCreate(savedInstanceState);
        mAdapter = new PanelAdapter<>(new ArrayList<>(), new PanelAdapter.IPanelListener<HailMatrix>() {
            @Override public void onEdit(View view, HailMatrix matrix, int position) {
                if (HailListFragment.this.mListener != null) {
                    startFragmentDetail(matrix.getName());
                }
            }

            @Override public void onDamage(View view, HailMatrix matrix, int position, boolean isEdit) {
                // A panel with no name, as a freshly added custom row has, cannot change damage
                // state, so the user gets a warning instead.
                if (TextUtils.isEmpty(matrix.getName())) {
                    showInformationDialog(getString(R.string.warning_custom));
                } else {
                    // In edit mode the tap opens the panel's detail; otherwise the panel's damage
                    // data is reset in place.
                    if (isEdit && HailListFragment.this.mListener != null) {
                        startFragmentDetail(matrix.getName());
                    } else {
                        // A panel whose damage type is conventional gets setDataConventional;
                        // every other type gets setDataNoDamage.
                        if ("conventional".equalsIgnoreCase(matrix.getDamageType())) {
                            matrix.setDataConventional();
                        } else {
                            matrix.setDataNoDamage();
                        }
                        // Posting moves the row refresh out of this adapter callback, since
                        // RecyclerView rejects change notifications while it is computing a
                        // layout.
                        rvPanel.post(() -> mAdapter.notifyItemChanged(position));
                        // recalculate amount
                        mPresenter.updateHailAmount(getActivity());
                        // The order is: recalculate, hand over the adapter's list, store this
                        // panel, refresh the dependants, and only then let the parent recompute
                        // its amount.
                        mPresenter.setHailMatrix(mAdapter.getDataList());
                        mPresenter.saveData(matrix);
                        mPresenter.notifyDataVisualChange();
                        if (HailListFragment.this.mListener != null) {
                            HailListFragment.this.mListener.updateAmount();
                        }
                    }
                }
            }

            @Override public void onDelete(HailMatrix matrix, int position) {
                if (mAdapter.getDataList() != null) {
                    // The row leaves the adapter's own list before the presenter receives that
                    // list, so the recalculation no longer counts it.
                    mAdapter.getDataList().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mPresenter.setHailMatrix(mAdapter.getDataList());
                    // recalculate amount
                    mPresenter.updateHailAmount(getActivity());
                    mPresenter.deleteData(matrix);
                    mPresenter.notifyDataVisualChange();
                    if (HailListFragment.this.mListener != null) {
                        HailListFragment.this.mListener.updateAmount();
                    }
                }
            }

            @Override public void onItemClick(HailMatrix matrix, int position) {

            }

            @Override public void onAddCustom() {
                if (mAdapter.getDataList() != null) {
                    // The new empty custom panel goes in before the last entry, so that last row
                    // stays at the end. With five entries it lands at index 4; the count becomes
                    // six, and getItemCount() - 2 is again 4, the new row's index.
                    mAdapter.getDataList().add(mAdapter.getDataList().size() - 1, new HailMatrix("", HailMatrix.TYPE_CUSTOM));
                    rvPanel.post(() -> {
                        mAdapter.notifyItemInserted(mAdapter.getItemCount() - 2);
                        // scroll to new position
                        rvPanel.scrollToPosition(mAdapter.getItemCount() - 2);
                    });
                }
            }

            @Override public void onErrorAddCustomDuplicateName() {
                hideKeyboard();
                showInformationDialog(getString(R.string.duplicate_panel));
            }
        }, mCurrencyUnit);
    }

    @Override protected void initListener() {
        mEdtHailLaborRate.setListener(new CustomEditText.OnCustomEditTextListener() {
            @Override public void onTextChange(String data) {

            }

            @Override public void onFocusChange(boolean hasFocus) {

            }

            @Override public void closeKeyboard() {
                // Clearing mPanelName means the following onFetchDataDone rebinds the data without
                // opening any panel.
                isCalculateRate = true;
                mPanelName = "";
                // The typed text is parsed with CommonUtil.convertStringToDouble and handed to the
                // presenter for recalculation.
                double rate = CommonUtil.convertStringToDouble(mEdtHailLaborRate.getValue());
                mPresenter.updateRateAndRecalculate(getActivity(), rate);
            }
        });
    }

    private void startFragmentDetail(String panelName) {
        // Navigation waits while the rate field has focus or a committed rate is still pending.
        // The rate is committed and the panel name stored, and onFetchDataDone opens that panel
        // after the presenter calls back.
        if (isCalculateRate || mEdtHailLaborRate.isFocus()) {
            // recalculate amount
            isCalculateRate = true;
            mPanelName = panelName;
            mEdtHailLaborRate.clearFocus();
            KeyboardUtil.hideSoftInput(mEdtHailLaborRate.getViewFocus());
            double rate = CommonUtil.convertStringToDouble(mEdtHailLaborRate.getValue());
            mPresenter.updateRateAndRecalculate(getActivity(), rate);
            return;
        }
        // Direct path with no pending rate; both callers, onEdit and onDamage, check that
        // mListener is not null before calling.
        mListener.startFragmentDetail(panelName);
    }

    public void setPresenter(HailPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Called once the presenter holds its data: the adapter list is replaced, and the labor rate
     * and total hours are shown from the presenter's values.
     */
    public void onFetchDataDone() {
        mAdapter.setDataList(mPresenter.getHailPanel());
        mTvLaborRate.setText(CommonUtil.formatAmountToString(mPresenter.getLaborRate(), mCurrencyUnit));
        mTvTotalHour.setText(CommonUtil.double1Str(mPresenter.getTotalHours()));
        mEdtHailLaborRate.setTextAndHideCLearIcon(CommonUtil.double2Str(mPresenter.getLaborRate()));
        // A deferred navigation runs only when a panel name was stored. After closeKeyboard the
        // name is empty, so isCalculateRate stays true and the next detail request recalculates
        // again before it opens.
        if (isCalculateRate && !TextUtils.isEmpty(mPanelName)) {
            mListener.startFragmentDetail(mPanelName);
            isCalculateRate = false;
            mPanelName = "";
        }
    }

    public void notifyListChange() {
        // Posted so the full refresh runs from the view's message queue rather than inside the
        // caller.
        rvPanel.post(() -> mAdapter.notifyDataSetChanged());
    }
}
