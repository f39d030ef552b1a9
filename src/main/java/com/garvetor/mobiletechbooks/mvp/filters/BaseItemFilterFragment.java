/*
 * Base screen for a selectable filter list: a RecyclerView of entities with a select-all checkbox
 * and pull-to-refresh, where subclasses supply the presenter and the filter type. Item clicks and
 * finished loads update the presenter's selected count, then the checkbox is re-synced from the
 * presenter and any attached FilterNumberListener is told whether this filter counts as active.
 * The presenter is created in onCreate, attached to the view in onCreateView and detached in
 * onDestroyView.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.util.List;

public abstract class BaseItemFilterFragment<E extends BaseEntity> extends BaseFragment implements FilterContract.View<E>, ILoadMoreListener<E> {

    @BindView(R.id.swp_refresh_data)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.cb_all)
    public AppCompatCheckBox checkBoxAll;
    @BindView(R.id.rcv_data)
    public RecyclerView recyclerView;

    private FilterAdapter<E> mFilterAdapter;
    private FilterPresenter<E> mFilterPresenter;
    private FilterNumberListener mListener;

    /**
     * Remembers whether the listener was already told this filter is active, so the true
     * notification is sent once per activation rather than on every update.
     */
    private boolean isPlusFilterNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_item_filter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView attaches this view to it, so subclasses must return a
        // usable instance without relying on bound views.
        mFilterPresenter = getFilterPresenterInstance();
        // Starts with no data list, and this fragment is the adapter's listener, so row clicks
        // come back through onItemClick.
        mFilterAdapter = new FilterAdapter<>(null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with onDetachView in onDestroyView, so the presenter holds this view only while a
        // view hierarchy exists.
        mFilterPresenter.onAttachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFilterPresenter.onDetachView();
    }

    protected abstract FilterPresenter<E> getFilterPresenterInstance();

    protected abstract FilterType getFilterType();

    @Override
    protected void initData() {
        // Load-more paging is enabled only for the CLIENT filter type; onLoadMore is empty here,
        // so a subclass must override it to fetch further pages.
        mFilterAdapter.setEnableLoadMore(getFilterType() == FilterType.CLIENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mFilterAdapter);
    }

    @Override
    public void onItemClick(E item, int position) {
        // The holder has already flipped item.isSelected() before calling back, so the branch
        // reads the new state: checking increments the presenter count and unchecking decrements
        // it.
        mFilterAdapter.notifyItemChanged(position);
        if (item.isSelected()) {
            mFilterPresenter.increaseNumberItem();
        } else {
            mFilterPresenter.decreaseNumberItem();
        }
        // Select-all comes from the presenter's count and must be set before updateFilterNumber,
        // which reads the checkbox.
        updateSelectedAll();
        updateFilterNumber();
    }

    @Override
    public void loadDataDone(List<E> data) {
        updateSelectedAll();
        updateFilterNumber();
    }

    @OnClick(R.id.cb_all)
    protected void onSelectAll() {
        if (mFilterAdapter.getDataList() != null) {
            // The checkbox's new state is applied to every loaded item; with no data list loaded,
            // the click changes only the checkbox itself.
            mFilterPresenter.selectAll(mFilterAdapter.getDataList(), checkBoxAll.isChecked());
            notifyListChange();
            updateFilterNumber();
        }
    }

    @Override
    public void onLoadMore(int currentPosition) {
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Null is returned both when select-all is checked and when no data list is loaded.
     */
    public List<E> getSelectedData() {
        if (isCheckedAll()) {
            return null;
        }
        if (mFilterAdapter.getDataList() != null) {
            return mFilterPresenter.getSelectedItemList(mFilterAdapter.getDataList());
        }
        return null;
    }

    /**
     * Same null rules as getSelectedData, but yields the selected ids from the presenter.
     */
    public List<String> getSelectedId() {
        if (isCheckedAll()) return null;

        if (mFilterAdapter.getDataList() != null) {
            return mFilterPresenter.getSelectedItemIdsList(mFilterAdapter.getDataList());
        }
        return null;
    }

    /**
     * Forces the all-selected state: checks the box, marks every loaded item selected through
     * onSelectAll, which also reports the filter as inactive, then resets the presenter's dynamic
     * count to its total.
     */
    public void reset() {
        checkBoxAll.setChecked(true);
        onSelectAll();
        mFilterPresenter.setDynamicNumberItem(mFilterPresenter.getTotalItem());
    }

    public void setListener(FilterNumberListener listener) {
        mListener = listener;
    }

    protected void notifyListChange() {
        // The refresh is posted to the RecyclerView's queue instead of running now, so it happens
        // after the current callback returns.
        recyclerView.post(() -> mFilterAdapter.notifyDataSetChanged());
    }

    protected boolean isCheckedAll() {
        return checkBoxAll.isChecked();
    }

    protected FilterAdapter<E> getFilterAdapter() {
        return mFilterAdapter;
    }

    protected void updateSelectedAll() {
        checkBoxAll.setChecked(mFilterPresenter.isSelectAll());
    }

    protected void disableWipeRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Subclasses may override this to change when the filter counts as active; by default any
     * state other than all-selected does.
     */
    protected boolean getConditionUpdateFilterNumber() {
        return !isCheckedAll();
    }

    /**
     * Example: unchecking one of five items sends onAddCountFilter(true) once; unchecking a second
     * sends nothing more; rechecking all sends false and clears the flag. False is sent on every
     * call while all are selected.
     */
    protected void updateFilterNumber() {
        if (mListener != null) {
            if (getConditionUpdateFilterNumber()) {
                if (!isPlusFilterNumber) {
                    isPlusFilterNumber = true;
                    mListener.onAddCountFilter(true, getFilterType());
                }
            } else {
                isPlusFilterNumber = false;
                mListener.onAddCountFilter(false, getFilterType());
            }
        }
    }
}
