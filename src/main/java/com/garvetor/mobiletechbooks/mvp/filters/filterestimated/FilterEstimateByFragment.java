/*
 * Technician filter page for estimates, work orders and the report screen. The menu type comes
 * from the arguments; initData hides the unknown box on the report screen and loads either the
 * report's technicians or the company users. The unknown box and the select-all box are kept in
 * step: selecting all checks unknown, and unchecking unknown clears select-all. getSelectedId and
 * getExits turn the two boxes and the checked rows into filter values, where all plus unknown
 * means no technician filter at all.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterestimated;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Technician filter page ("estimated by" for estimates, "assigned to" for work orders). The
 * unknown box stands for the records without a technician.
 */
public class FilterEstimateByFragment extends BaseItemFilterFragment<AssignUser> implements FilterTechContract.View {
    @BindView(R.id.cb_unknown)
    protected AppCompatCheckBox cbUnknown;

    @Inject
    protected FilterTechPresenter mFilterTechPresenter;

    /**
     * Used as the menu type whenever no "ext_menu_type" argument is given.
     */
    protected MenuItem.MenuType mMenuItemType = MenuItem.MenuType.ESTIMATE;
    /**
     * Passed to the report load; no other shown code changes it.
     */
    protected FilterType.TechType mTechType = FilterType.TechType.ALL;
    /**
     * Read from preferences on each initData.
     */
    protected Boolean mWoType;
    protected String searchText;

    public static FilterEstimateByFragment newInstance(MenuItem.MenuType menuType) {
        Bundle args = new Bundle();
        args.putSerializable("ext_menu_type", menuType);
        FilterEstimateByFragment fragment = new FilterEstimateByFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_estimate_by;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("ext_menu_type") != null) {
            mMenuItemType = (MenuItem.MenuType) getArguments().getSerializable("ext_menu_type");
        }
    }

    @Override
    protected FilterPresenter<AssignUser> getFilterPresenterInstance() {
        return mFilterTechPresenter;
    }

    @Override
    protected FilterType getFilterType() {
        return FilterType.TECH;
    }

    @Override
    protected void initData() {
        super.initData();
        mWoType = mPreferManager.getWOType();
        // Records without a technician are offered only outside the report screen.
        cbUnknown.setVisibility(mMenuItemType == MenuItem.MenuType.REPORTS ? View.GONE : View.VISIBLE);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            // Pull-to-refresh passes isRefresh true, which only the report load uses.
            loadClientList(true);
        });
        loadClientList(false);
    }

    /**
     * Loads the technicians: the report screen's kept list, or the company's users.
     */
    protected void loadClientList(boolean isRefresh) {
        if (mMenuItemType == MenuItem.MenuType.REPORTS) {
            mFilterTechPresenter.loadReportTech(mTechType, isRefresh);
        } else {
            // Outside reports the last two arguments are fixed at true and false, whatever the
            // refresh state.
            mFilterTechPresenter.loadTechs(mMenuItemType, searchText, true, false);
        }
    }

    @Override
    public void loadDataDone(List<AssignUser> techs) {
        getFilterAdapter().setDataList(techs);
        super.loadDataDone(techs);
        // Unknown is checked when every row is checked or the saved unknown flag is false; a null
        // flag leaves it checked only with select-all.
        Boolean unknown = mPreferManager.getFilterUnknownUnassigned();
        setCheckedCbUnknown(isCheckedAll() || (unknown != null && !unknown));
    }

    @OnClick(R.id.cb_unknown)
    public void onUnknownSelected() {
        // Unchecking unknown turns select-all off, since "all" here also covers the records
        // without a technician.
        if (!cbUnknown.isChecked()) {
            setCheckedAll(false);
        }
        updateFilterNumber();
    }

    @Override
    protected void onSelectAll() {
        super.onSelectAll();
        // Select-all carries the unknown box with it, on or off.
        setCheckedCbUnknown(isCheckedAll());
    }

    protected void setCheckedCbUnknown(boolean checked) {
        cbUnknown.setChecked(checked);
    }

    protected void setCheckedAll(boolean checked) {
        checkBoxAll.setChecked(checked);
    }

    /**
     * The ids of the chosen technicians, or null when all are chosen with the unknown ones.
     */
    @Override
    public List<String> getSelectedId() {
        // A missing list, or all rows plus unknown, gives null: no technician filter. Otherwise
        // the checked users' ids are returned, which may be an empty list.
        if (getFilterAdapter().getDataList() == null || (isCheckedAll() && cbUnknown.isChecked())) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (AssignUser user : mFilterTechPresenter.getSelectedItemList(getFilterAdapter().getDataList())) {
            ids.add(user.get_id());
        }
        return ids;
    }

    /**
     * Unknown / unassigned filter: null when the list is not filtered by technician, false when
     * the records without one are included.
     */
    public Boolean getExits() {
        // Three cases: all plus unknown gives null; unknown alone or with some rows gives false;
        // unknown unchecked gives null.
        if (isCheckedAll() && cbUnknown.isChecked()) {
            return null;
        }
        return cbUnknown.isChecked() ? false : null;
    }

    @Override
    public void reset() {
        // After the base reset, unknown is checked again and the filter number recounted.
        super.reset();
        setCheckedCbUnknown(true);
        updateFilterNumber();
    }
}
