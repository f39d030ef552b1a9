/*
 * Shows the client filter from FilterClientFragment in the new layout. It switches the adapter to
 * new-UI mode, turns off swipe refresh, spaces the list items, and adds a search box that reloads
 * clients when the keyboard search action fires. Tab backgrounds are chosen by position. The "all"
 * checkbox is drawn bold while checked and normal otherwise, both when the parent updates it and
 * when the user toggles it.
 */
package com.garvetor.mobiletechbooks.mvp.new_filters;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.SpacesItemDecoration;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.filters.filterclient.FilterClientFragment;

import java.util.Objects;

public class NewFilterClientFragment extends FilterClientFragment {

    @BindView(R.id.edtSearch)
    EditTextWithClearIcon edtSearchClient;

    /**
     * The menu type is stored in the arguments under "ex_item_type", so it survives fragment
     * recreation.
     */
    public static NewFilterClientFragment newInstance(MenuItem.MenuType mClientType) {
        Bundle args = new Bundle();
        args.putSerializable("ex_item_type", mClientType);
        NewFilterClientFragment fragment = new NewFilterClientFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_base_item_filter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is put into new-UI mode right after the parent's creation steps run.
        getFilterAdapter().setNewUIFilter(true);

    }

    @Override
    protected void initData() {
        super.initData();
        // Disables pull-to-refresh and adds uniform spacing between items, taken from the
        // normal_22dp dimension.
        disableWipeRefresh();
        recyclerView.addItemDecoration(new SpacesItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.normal_22dp)));

        // Only the IME search action is handled and consumed by returning true; any other action
        // returns false, so the default handling still runs.
        edtSearchClient.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query is kept in searchText so that later loads inherited from the parent
                // can reuse it.
                searchText = edtSearchClient.getText().toString();
                mFilterClientPresenter.loadClients(mClientType, edtSearchClient.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    protected void setTabItemBackground(int position) {
        // requireNonNull throws if there is no tab at this position. Positions past 2 keep their
        // current background.
        LinearLayout view = Objects.requireNonNull(mTabClient.getTabAt(position)).view;
        switch (position) {
            case 0:
                view.setBackgroundResource(R.drawable.bg_tab_first_selector_new);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.bg_tab_medium_selector);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.bg_tab_last_selector_new);
                break;
            default:
                break;
        }
    }

    @Override
    protected void updateSelectedAll() {
        super.updateSelectedAll();
        // The checked state is read after super.updateSelectedAll has run, so the weight matches
        // the state the parent just set.
        if (checkBoxAll.isChecked())
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.BOLD));
        else
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.NORMAL));
    }

    @Override
    protected void onSelectAll() {
        // The style is applied before the parent handles the selection, using the checkbox state
        // at the moment of the click.
        if (checkBoxAll.isChecked())
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.BOLD));
        else
            checkBoxAll.setTypeface(Typeface.create(checkBoxAll.getTypeface(), Typeface.NORMAL));
        super.onSelectAll();
    }
}
