/*
 * Provides a base fragment that shows one RecyclerView from a shared layout, using a vertical
 * custom linear layout manager and an adapter that each subclass builds. The list and adapter are
 * wired when initData runs. The adapter is null before that point, and decorations added later
 * stack up.
 */
package com.garvetor.mobiletechbooks.base;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.customview.CustomLinearLayoutManager;
import com.garvetor.mobiletechbooks.utils.decoration.NoBottomDecoration;

/**
 * The layout from getLayoutId must contain a view with id rcv_list, and it must be bound before
 * initData runs, or rcvList is null there.
 */
public abstract class BaseListFragment<T extends BaseRcvAdapter> extends BaseFragment {
    @BindView(R.id.rcv_list)
    protected RecyclerView rcvList;
    @Nullable
    private T mAdapter;
    private CustomLinearLayoutManager mCustomLinearLayoutManager;

    protected abstract T getAdapterInstance(@NonNull LayoutInflater inflater);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_base;
    }

    @Override
    protected void initData() {
        mCustomLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        mAdapter = getAdapterInstance(LayoutInflater.from(getActivity()));
        rcvList.setLayoutManager(mCustomLinearLayoutManager);
        rcvList.setAdapter(mAdapter);
    }

    @Nullable
    public T getAdapter() {
        return mAdapter;
    }

    protected RecyclerView getRcvList() {
        return rcvList;
    }

    /**
     * Each call adds another NoBottomDecoration, so calling twice for the same position applies it
     * twice. The call is ignored while the list is unbound.
     */
    protected void onAddItemDecorationNoBottom(int position) {
        if (rcvList != null) {
            rcvList.addItemDecoration(new NoBottomDecoration(getContext(), position));
        }
    }
}
