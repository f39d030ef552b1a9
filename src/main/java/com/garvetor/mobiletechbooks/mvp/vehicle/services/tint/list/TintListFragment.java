/*
 * Shows the tint panels in a vertical list and turns row events into changes on those panels.
 * onCreate takes the presenter from a parent TintFragment and builds the adapter with a listener;
 * initData and loadListTintPanel then load the presenter's panel list into it. Row edits are
 * written straight onto the TintPanel objects, amount changes send the whole list back to the
 * parent through setAmount, and selection changes ask the parent to update its visual. The pricing
 * type is kept here and mirrored into the adapter, and setPricingType, loadListTintPanel and
 * resetPosition all clear the focused row.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.list;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.tint.Tint;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.pickers.HorizontalPickerFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.adapter.TintListAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.IInfoFragment;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.garvetor.mobiletechbooks.utils.decoration.NoBottomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TintListFragment extends BaseFragment implements IInfoFragment, IPricingTabListener, TintContract.View {

    /**
     * Arguments stay empty; the presenter is not passed in but looked up from the parent fragment
     * in onCreate.
     */
    public static TintListFragment newInstance() {
        TintListFragment fragment = new TintListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    /**
     * Assigned by TintListFragment_ViewBinding from the view with id rv_tint.
     */
    @BindView(R.id.rv_tint)
    RecyclerView rvTint;

    private TintListAdapter mAdapter;

    /**
     * Stays null unless the parent is a TintFragment; each use below checks for null first.
     */
    @Nullable
    TintPresenter mTintPresenter;

    /**
     * Only TINT_PANEL makes item clicks and custom panel removal send the amounts back to the
     * parent.
     */
    private PricingType mPricingType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof TintFragment) {
            mTintPresenter = ((TintFragment) getParentFragment()).getTintPresenter();
        }
        String currencyUnit = "";
        if (mTintPresenter != null) {
            // Throws if the fragment has no activity; without a presenter the currency unit passed
            // to the adapter stays empty.
            currencyUnit = mTintPresenter.getCurrencyUnit(Objects.requireNonNull(getActivity()));
        }
        mAdapter = new TintListAdapter(null, new ITintListListener() {

            @Override
            public void showKeyBoard(View view) {
                // The keyboard is asked for 300 ms later, and only if the view already had focus
                // when this ran.
                if (view.isFocused()) {
                    Log.d(TAG, "showKeyBoard :" + view.isFocused());
                    view.postDelayed(() -> KeyboardUtil.showSoftInput(view), 300L);
                }
            }

            @Override
            public void onEditAmountChanged(TintPanel data, int position) {
                Fragment parentFragment = getParentFragment();
                // The parent gets the full list, not just the changed panel, so it can work from
                // every row's amount.
                if (parentFragment instanceof TintFragment && mAdapter.getDataList() != null) {
                    ((TintFragment) parentFragment).setAmount(mAdapter.getDataList());
                }
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick(TintPanel data, int position) {
                // Deselecting a panel zeroes its amount and clears the focused row; selecting it
                // moves focus to that row.
                if (!data.isSelected()) {
                    data.setAmount(0.0);
                    mAdapter.setFocusPosition(-1,false);
                }else {
                    mAdapter.setFocusPosition(position,false);
                }
                mAdapter.notifyItemChanged(position);
                // Under panel pricing a cleared or selected amount changes the totals, so the list
                // is sent to the parent again.
                if (mPricingType == PricingType.TINT_PANEL) {
                    onEditAmountChanged(data, position);
                }
                needToUpdateVisual(data);
            }

            @Override
            public void onFilmTypeSelection(TintPanel data, int position) {
                PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
                builder.setList(Tint.generateFilmType(Objects.requireNonNull(getActivity())));
                builder.setTitle(getString(R.string.select_film_type));
                builder.setType(PickerDialogFragment.PickerType.TINT);
                // The dialog opens with the panel's current film type preselected; the chosen name
                // is stored and only this row is redrawn.
                builder.setPickDataSelected(new PickData(data.getFilmType()));
                builder.setListener((pickData, type) -> {
                    data.setFilmType(pickData.getName());
                    mAdapter.notifyItemChanged(position);
                });
                builder.show();
            }

            @Override
            public void onPercentageSelection(TintPanel data, int position) {
                // Without a fragment manager no picker is shown and the panel is left as it is.
                if (getFragmentManager() != null) {
                    HorizontalPickerFragment.Builder builder = new HorizontalPickerFragment.Builder(getFragmentManager());
                    builder.setCurrentPosition(7);
                    builder.setDataList(Tint.getTintPercent(Objects.requireNonNull(getActivity())));
                    builder.setTitle(getString(R.string.tint_title));
                    builder.setPercentInString(getString(R.string.percentage));
                    builder.setOnHorizontalListener(s -> {
                        data.setPercentage(s.toString());
                        mAdapter.notifyItemChanged(position);
                    });
                    builder.show();
                }
            }

            @Override
            public void onAddCustom() {
                if (mAdapter.getDataList() != null) {
                    TintPanel panel = new TintPanel();
                    // type 4 marks a custom panel
                    panel.setType(TintPanel.TYPE_CUSTOM);
                    // The new panel goes just before the last row, so that row stays last.
                    // Example: with 5 rows it is inserted at index 4, the list grows to 6, index 4
                    // is announced as size minus 2, and the list scrolls to index 5.
                    mAdapter.getDataList().add(mAdapter.getDataList().size() - 1, panel);
                    mAdapter.notifyItemInserted(mAdapter.getDataList().size() - 2);
                    rvTint.smoothScrollToPosition(mAdapter.getDataList().size() - 1);
                }
            }

            @Override
            public void onRemoveCustomPanel(TintPanel data, int position) {
                List<TintPanel> mData = mAdapter.getDataList();
                int index = -1;
                // The last row is never searched. A match needs the given panel to be a custom
                // panel and a case-insensitive name match. If several rows match, the row holding
                // the given panel itself wins, otherwise the last one.
                for (int i = 0; i < mData.size() - 1; i++) {
                    if (data.getType() == TintPanel.TYPE_CUSTOM && data.getName().equalsIgnoreCase(mData.get(i).getName())) {
                        index = i;
                        if (mData.get(i) == data) {
                            break;
                        }
                    }
                }
                mData.remove(index);
                mAdapter.notifyItemRemoved(index);
                // Rows after the removed one shift up by one, so from index onward they are
                // rebound to pick up their new positions.
                mAdapter.notifyItemRangeChanged(index, mData.size());
                if (mPricingType == PricingType.TINT_PANEL) {
                    onEditAmountChanged(data, position);
                }
            }
        }, currencyUnit);
        // Runs before initData, so the adapter gets whatever mPricingType holds at this point.
        mAdapter.setPricingType(mPricingType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tint_list;
    }

    @Override
    protected void initData() {
        if (getActivity() == null) {
            return;
        }
        // Each call to initData sets the pricing type back to flat; setPricingType can change it
        // later.
        mPricingType = PricingType.TINT_FLAT;
        rvTint.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        NoBottomDecoration decoration = new NoBottomDecoration(getActivity(), R.drawable.divider);
        rvTint.addItemDecoration(decoration);
        rvTint.setHasFixedSize(true);
        rvTint.setAdapter(mAdapter);
        // With no item animator, the many notifyItemChanged calls redraw rows in place without
        // change animations.
        rvTint.setItemAnimator(null);
        if (mTintPresenter != null) {
            mAdapter.setDataList(mTintPresenter.getTintData().getTintPanels());
        }
        // Returning false leaves the touch unconsumed, so scrolling still works while the keyboard
        // is being hidden.
        rvTint.setOnTouchListener((v, event) -> {
            KeyboardUtil.hideSoftInput(getActivity());//touch recycler view hide keyboard
            return false;
        });
    }

    @Override
    public void doSave(double currentTotal) {

    }

    @Override
    public void setPricingType(PricingType mode) {
        this.mPricingType = mode;
        // The adapter may not exist yet if this runs before onCreate; the type is still kept for
        // later.
        if (mAdapter != null) {
            mAdapter.setPricingType(mode);
        }
        resetPosition();
    }


    public void loadListTintPanel() {
        if (mTintPresenter != null) {
            mAdapter.setDataList(mTintPresenter.getTintData().getTintPanels());
        }
        resetPosition();
    }

    public void updateUI(){
        if (mAdapter!= null && mTintPresenter!= null){
                // The presenter decides which row to show; the list scrolls there, and the focus
                // is set on a later turn of the UI thread, after the scroll request.
                int position = mTintPresenter.getPositionUpdateInList();
                rvTint.scrollToPosition(position);
                rvTint.post(() -> {
                    mAdapter.setFocusPosition(position,true);
                });
        }
    }
    public List<TintPanel> getTintPanels() {
        if (mAdapter != null) {
            return mAdapter.getDataList();
        }
        // Before onCreate has built the adapter, callers get a new empty list instead of null.
        return new ArrayList<>();
    }

    private void needToUpdateVisual(TintPanel tintPanel) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof TintFragment) {
            ((TintFragment) parentFragment).updateVisual(tintPanel);
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * A position of -1 means no row is focused.
     */
    public void resetPosition(){
        if (mAdapter != null) {
            mAdapter.setFocusPosition(-1,true);
        }
    }
}
