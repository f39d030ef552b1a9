/*
 * Shows a searchable, pageable list of techs with checkboxes and hands the chosen ones back
 * through a callback when the user leaves. The initial load, keyboard search and swipe refresh
 * call loadTechs with offset 0, while the adapter's load-more callback asks for later pages. Each
 * call forwards the current selection, search text, offset and load-more flag to the presenter.
 * The presenter replies through getListTechSuccess, which replaces or extends the adapter's data
 * depending on isLoadMore, a flag shared by the loading, result and paging methods. Checkbox taps
 * land in onItemClick, which edits mTechsSelected, and onBack passes that list to the listener.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and as the adapter's listener, so the adapter is built with this
 * fragment as its callback.
 */
public class SchedulingAssignToFragment extends FragmentWithNavigationBar implements SchedulingAssignToContract.View, ILoadMoreListener<AssignUser>
{
    @Inject
    SchedulingAssignToPresenter mPresenter;
    @BindView(R.id.edt_search)
    EditTextWithClearIcon edtSearch;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcv_tech)
    RecyclerView rcvTech;
    @BindView(R.id.btn_done)
    public AppCompatButton btnDone;

    private SchedulingSelectTechAdapter mAdapter;
    /**
     * True while a next-page request is pending; it chooses append over replace in
     * getListTechSuccess and keeps the loading dialog hidden.
     */
    private boolean isLoadMore;
    private String mSearchText;
    /**
     * Shared with the caller: onItemClick edits this same list object, and a new list is created
     * only when the caller passed null.
     */
    private List<AssignUser> mTechsSelected;
    private Consumer<List<AssignUser>> mListener;
    /**
     * Counts load-more calls since the last first-page load and rebuilds an offset that is not a
     * multiple of the page size of 20.
     */
    private int mNumberTimesLoadAPI = 0;

    public static SchedulingAssignToFragment newInstance(List<AssignUser> techPrev, Consumer<List<AssignUser>> listener)
    {
        SchedulingAssignToFragment fragment = new SchedulingAssignToFragment();
        fragment.mListener = listener;
        fragment.mTechsSelected = techPrev;
        return fragment;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar)
    {
        navigationBar.setTopTitle(R.string.assign_to);
        navigationBar.setTopTitleColor(R.color.black);
        navigationBar.setTitleAllCaps(true);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the listener dropped here, an onBack after the view is destroyed no longer delivers
        // the selection.
        mListener = null;
        mPresenter.onDetachView();
    }

    @Override
    protected int getContentLayoutRes()
    {
        return R.layout.fragment_scheduling_assign_to;
    }

    @Override
    protected void initData()
    {
        super.initData();
        mPresenter.onAttachView(this);
        // The adapter starts with no data; the first page arrives through getListTechSuccess.
        mAdapter = new SchedulingSelectTechAdapter(null, this);
        mAdapter.setEnableLoadMore(true);
        rcvTech.setAdapter(mAdapter);
        loadTechs(0);
    }

    @Override
    protected void initListener()
    {
        super.initListener();
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handle = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                loadTechs(0);
                handle = true;
            }

            return handle;
        });
        // Only stores the text; a new search runs on the keyboard search action or on a swipe
        // refresh.
        edtSearch.setOnTextChangeListener(text -> mSearchText = edtSearch.getText().toString());
        swipeRefreshLayout.setOnRefreshListener(() -> loadTechs(0));
        // Done and back share one path, so both report the current selection.
        btnDone.setOnClickListener(v -> onBack());
    }

    @Override
    protected void onBack() {
        if (mListener != null) {
            // May pass null if no list was given and no item was tapped.
            mListener.accept(mTechsSelected);
        }
        super.onBack();

    }

    private void loadTechs(int offset) {
        // Offset 0 is a fresh load, so it resets the page counter and leaves append mode.
        if (offset == 0) {
            mNumberTimesLoadAPI = 0;
            isLoadMore = false;
        } else {
            mNumberTimesLoadAPI++;
        }

        // Example: the first load-more arrives with page 0, so offset is 1; the counter becomes 1,
        // and because 1 % 20 is not 0 the offset becomes 1 * 20 = 20.
        if (offset > 0 && offset % 20 != 0) {
            offset = mNumberTimesLoadAPI * 20;
        }

        if (getActivity() != null)
        {
            KeyboardUtil.hideSoftInput(getActivity());
        }
        // The selection is passed so the presenter can mark matching techs in the returned page as
        // selected.
        mPresenter.getListTech(mTechsSelected, mSearchText, offset, isLoadMore);
    }

    @Override
    public void showLoading()
    {
        // A swipe refresh already shows its own spinner and load-more runs quietly, so the dialog
        // covers only the other first-page loads.
        if (!isLoadMore && isAdded() && !swipeRefreshLayout.isRefreshing())
        {
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading()
    {
        if (!isLoadMore && isAdded() && !swipeRefreshLayout.isRefreshing())
        {
            dismissLoadingDialog();
        }
    }

    @Override
    public void getListTechSuccess(List<AssignUser> techs)
    {
        // An empty page turns load-more off, which ends paging until a fresh load returns items.
        mAdapter.setEnableLoadMore(techs != null && !techs.isEmpty());
        if (isLoadMore) {
            mAdapter.getDataList().addAll(techs);
            // Reset on success; a first-page load also clears the flag after a failed load-more.
            isLoadMore = false;
        } else {
            mAdapter.setDataList(techs);
        }
        // Stops the swipe spinner if this load came from a refresh.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore(int page)
    {
        // Set before loadTechs because offset page + 1 is never 0, so append mode survives;
        // loadTechs clears the flag only for offset 0.
        isLoadMore = true;
        if (mAdapter != null)
        {
            loadTechs(page + 1);
        }
    }

    @Override
    public void onItemClick(AssignUser item, int index)
    {
        if (mTechsSelected == null)
        {
            mTechsSelected = new ArrayList<>();
        }

        boolean removed = false;
        // Ids are compared ignoring case; a match whose item is now unchecked is removed, and when
        // nothing is removed the item is appended.
        if (!mTechsSelected.isEmpty()) {
            for (Iterator<AssignUser> it = mTechsSelected.iterator(); it.hasNext();) {
                AssignUser tech = it.next();
                if (item.get_id().equalsIgnoreCase(tech.get_id())) {
                    if (!item.isSelected()) {
                        it.remove();
                        removed = true;
                    }
                    break;
                }
            }
        }

        if (!removed) {
            mTechsSelected.add(item);
        }
    }
}
