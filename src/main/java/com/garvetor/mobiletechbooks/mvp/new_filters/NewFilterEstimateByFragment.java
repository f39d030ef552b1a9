/*
 * Shows the technician filter from FilterEstimateByFragment in the new layout, with keyboard
 * search, paged loading and bold styling for checked boxes. Three flags connect requests to their
 * results. isLoadMore tells loadDataDone whether to append or replace. mIsSelectAll carries the
 * "all" checkbox state into presenter calls. isSearch makes the next updateSelectedAll keep the
 * current checkbox state instead of recomputing it. loadDataDone then decides, by menu type,
 * preference and mWoType, whether to check the unknown and all boxes.
 */
package com.garvetor.mobiletechbooks.mvp.new_filters;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.SpacesItemDecoration;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.filters.filterestimated.FilterEstimateByFragment;

import java.util.List;

public class NewFilterEstimateByFragment extends FilterEstimateByFragment {
    @BindView(R.id.edtSearch)
    EditTextWithClearIcon edtSearchClient;
    /**
     * Set by onLoadMore and cleared by loadDataDone after the new page is appended.
     */
    private boolean isLoadMore;
    /**
     * Last known state of the "all" checkbox, passed to every presenter load.
     */
    private boolean mIsSelectAll;
    /**
     * Set by a search and cleared by the next updateSelectedAll, which skips the parent's
     * recalculation once.
     */
    private boolean isSearch = false;

    public static NewFilterEstimateByFragment newInstance(MenuItem.MenuType mMenuType) {
        Bundle args = new Bundle();
        args.putSerializable("ext_menu_type", mMenuType);
        NewFilterEstimateByFragment fragment = new NewFilterEstimateByFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_base_item_filter;
    }

    @Override
    protected void initData() {
        super.initData();

        // Enables paging; loadDataDone disables it again when a page comes back empty.
        getFilterAdapter().setEnableLoadMore(true);
        disableWipeRefresh();
        recyclerView.addItemDecoration(new SpacesItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.normal_22dp)));

        // A search always reloads from page 0, passing the current "all" checkbox state and
        // isSearch set to true.
        edtSearchClient.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSearch = true;
                searchText = edtSearchClient.getText().toString();
                mIsSelectAll = checkBoxAll.isChecked();
                mFilterTechPresenter.loadTechs(mMenuItemType,
                        searchText,
                        mIsSelectAll,
                        isSearch,
                        0);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFilterAdapter().setNewUIFilter(true);
    }

    @Override
    protected void setCheckedCbUnknown(boolean checked) {
        super.setCheckedCbUnknown(checked);
        // The new typeface is built from checkBoxAll's typeface, not from cbUnknown's own.
        if (cbUnknown.isChecked())
            cbUnknown.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.BOLD));
        else
            cbUnknown.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.NORMAL));
    }

    @Override
    protected void setCheckedAll(boolean checked) {
        super.setCheckedAll(checked);
        if(checkBoxAll.isChecked())
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.BOLD));
        else
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.NORMAL));
    }

    @Override
    public void onUnknownSelected() {
        super.onUnknownSelected();
        if (cbUnknown.isChecked())
            cbUnknown.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.BOLD));
        else
            cbUnknown.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.NORMAL));

    }

    @Override
    protected void onSelectAll() {
        super.onSelectAll();
        // Recorded so that later pages and searches use the state the user just chose.
        mIsSelectAll = checkBoxAll.isChecked();
        if (checkBoxAll.isChecked())
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.BOLD));
        else
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.NORMAL));
    }

    @Override
    public void reset() {
        // Only delegates; there is no extra reset behaviour here.
        super.reset();
    }

    @Override
    protected void updateSelectedAll() {
        // After a search, the first call, made from loadDataDone, clears isSearch and leaves the
        // checkbox as it was instead of deriving it from the filtered results. Later calls go back
        // to the parent's logic.
        if (isSearch) {
            isSearch = false;
        } else super.updateSelectedAll();

        if (checkBoxAll.isChecked())
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.BOLD));
        else
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.NORMAL));
    }

    @Override
    public void onLoadMore(int nextPages) {
        // The presenter is asked for nextPages + 1, so nextPages 1 requests page 2. The current
        // list is passed in along with the query and the select-all state.
        isLoadMore = true;
        if (getFilterAdapter().getDataList() != null) {
            mFilterTechPresenter.loadTechsMore(getFilterAdapter().getDataList(),
                    nextPages + 1,
                    mMenuItemType,
                    searchText,
                    mIsSelectAll,
                    isSearch);
        }
    }

    @Override
    protected void loadClientList(boolean isRefresh) {
        // Reports are loaded through loadReportTech. Other menu types load page 0 with select-all
        // on, and mIsSelectAll is set to match.
        if (mMenuItemType == MenuItem.MenuType.REPORTS) {
            mFilterTechPresenter.loadReportTech(mTechType, isRefresh);
        } else {
            mFilterTechPresenter.loadTechs(mMenuItemType, searchText, true, false, 0);
            mIsSelectAll = true;
        }
    }

    @Override
    public void loadDataDone(List<AssignUser> techs) {
        // An appended page that is empty turns off load-more; otherwise the items are added and
        // the adapter redraws. A load that is not load-more replaces the whole list.
        if (isLoadMore) {
            if (getFilterAdapter().getDataList() != null) {
                getFilterAdapter().setEnableLoadMore(!techs.isEmpty());
                getFilterAdapter().getDataList().addAll(techs);
                getFilterAdapter().notifyDataSetChanged();
            }
            isLoadMore = false;

        } else getFilterAdapter().setDataList(techs);
        // This Boolean can be null, and the branches below treat null differently.
        Boolean mIsFilterUnknown = mPreferManager.getFilterUnknownUnassigned();
        // Outside work orders, the unknown box is checked when all items are checked or when the
        // preference is explicitly false; null leaves it alone.
        if (mMenuItemType != MenuItem.MenuType.WORK_ORDER) {
            updateSelectedAll();
            updateFilterNumber();
            if (isCheckedAll() || mIsFilterUnknown != null && !mIsFilterUnknown) {
                setCheckedCbUnknown(true);
            }
        } else {
            if (mWoType != null) {
                // For a work order with mWoType set, a null or false preference checks both the
                // unknown and the all boxes.
                if (mIsFilterUnknown == null || !mIsFilterUnknown) {
                    setCheckedCbUnknown(true);
                    setCheckedAll(true);
                }
            } else {
                // For a work order without mWoType, this matches the non-work-order path, but the
                // filter number is updated after the unknown box is set.
                updateSelectedAll();
                if (isCheckedAll() || mIsFilterUnknown != null && !mIsFilterUnknown) {
                    setCheckedCbUnknown(true);
                }
            }
            updateFilterNumber();
        }
    }

}
