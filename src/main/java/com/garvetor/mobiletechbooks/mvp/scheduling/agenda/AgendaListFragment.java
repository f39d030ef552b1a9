/*
 * Shows scheduling events as a list and forwards a tap on an event to a parent CalendarFragment.
 * initData uses a two-column staggered grid with mini spacing on tablets, and a single-column list
 * with small spacing otherwise. getAdapterInstance creates the adapter over an empty list, and
 * setEvents later hands the adapter a new list to display.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.agenda;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseListFragment;
import com.garvetor.mobiletechbooks.customview.SpacesItemDecoration;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarFragment;

import java.util.ArrayList;
import java.util.List;

public class AgendaListFragment extends BaseListFragment<AgendaAdapter> {
    @BindView(R.id.rcv_list)
    RecyclerView mListRcv;

    private List<SchedulingEvent> mAgendas;

    public static AgendaListFragment newInstance() {
        Bundle bundle = new Bundle();
        AgendaListFragment fragment = new AgendaListFragment();
        // The bundle is empty; the fragment reads no arguments.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The linear manager is created on every path but only used in the phone branch.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        if (isTablet()) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
            mListRcv.addItemDecoration(new SpacesItemDecoration(
                    getResources().getDimensionPixelOffset(R.dimen.mini),
                    getResources().getDimensionPixelOffset(R.dimen.mini)));
            mListRcv.setLayoutManager(layoutManager);
        } else {
            mListRcv.setLayoutManager(manager);
            mListRcv.addItemDecoration(new SpacesItemDecoration(
                    getResources().getDimensionPixelOffset(R.dimen.small)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_agenda;
    }

    @Override
    protected AgendaAdapter getAdapterInstance(@NonNull LayoutInflater inflater) {
        // mAgendas only seeds the adapter with an empty list; setEvents passes its own list to
        // setDataList instead of filling this one.
        mAgendas = new ArrayList<>();
        return new AgendaAdapter(mAgendas, (data, pos) -> {
            // The position is ignored, and taps do nothing unless the parent fragment is a
            // CalendarFragment.
            if (getParentFragment() != null && getParentFragment() instanceof CalendarFragment)
                ((CalendarFragment) getParentFragment()).onClickSchedulingEvent(data);
        });
    }

    public void setEvents(List<SchedulingEvent> events) {
        getAdapter().setDataList(events);
    }
}
