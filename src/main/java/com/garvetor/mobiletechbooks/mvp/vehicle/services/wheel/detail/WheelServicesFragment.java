/*
 * Shows a list of wheel services in a RecyclerView inside a WheelDetailFragment and reports the
 * current list to that parent whenever totals may change. The currency comes from the arguments
 * read in onAttach. The list may arrive through setListService before or after initData builds the
 * adapter. Adapter callbacks such as item clicks, custom UI changes and total updates all go
 * through updateListService, which hands the adapter's list to the parent listener. Colour and
 * clear pickers change the chosen item in place, and scrolling hides the keyboard and locks the
 * parent's navigation while the user drags.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.WheelService;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.adapter.service.WheelServiceAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.adapter.service.WheelServiceListener;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.garvetor.mobiletechbooks.utils.decoration.NoBottomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WheelServicesFragment extends BaseFragment implements WheelServiceListener {
	/**
	 * The currency is stored in the arguments, not a field, so it survives the fragment being
	 * recreated; onAttach reads it back.
	 */
	public static WheelServicesFragment newInstance(String currency) {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_CURRENCY, currency);
		WheelServicesFragment fragment = new WheelServicesFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private static final String KEY_CURRENCY = "KEY_CURRENCY ";
	@BindView(R.id.rv_wheels)
	RecyclerView rvWheelService;
	private List<WheelService> mWheelServices;

	private WheelServiceAdapter mAdapter;
	private String mCurrency;

	private OnWheelServicesFragmentListener mListener;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_wheel_services;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (getArguments() != null) {
			mCurrency = getArguments().getString(KEY_CURRENCY);
		}
		// The listener is only set when the parent is a WheelDetailFragment; otherwise it stays
		// null and list totals are never reported.
		if (getParentFragment() instanceof WheelDetailFragment) {
			mListener = (OnWheelServicesFragmentListener) getParentFragment();
		}
	}

	@Override
	protected void initData() {
		// A null or empty pending list is swapped for a new empty list, so the adapter always gets
		// a list it can add to.
		mAdapter = new WheelServiceAdapter((mWheelServices != null && !mWheelServices.isEmpty()) ? mWheelServices :
				new ArrayList<>(), mCurrency, this);
		rvWheelService.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		NoBottomDecoration dividerItemDecoration = new NoBottomDecoration(getActivity(), R.drawable.divider);
		rvWheelService.addItemDecoration(dividerItemDecoration);
		rvWheelService.setHasFixedSize(true);
		rvWheelService.setAdapter(mAdapter);

		addListenerRecyclerView();
		// This reports the initial list to the parent once the adapter exists.
		onUpdateTotal();
	}

	/**
	 * Before initData, the list is only stored and is used when the adapter is built. After that,
	 * it replaces the adapter's data and the total is reported again.
	 */
	public void setListService(List<WheelService> mWheelServices) {
		this.mWheelServices = mWheelServices;
		if (mAdapter != null) {
			mAdapter.setDataList(this.mWheelServices);
			onUpdateTotal();
		}
	}

	private void addListenerRecyclerView() {
		rvWheelService.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Movements of 2 pixels or less are ignored, so tiny jitters do not close the
				// keyboard.
				if (Math.abs(dy) > 2) {
					KeyboardUtil.hideSoftInput(recyclerView);
					// Posting the call defers the refresh until after the current scroll callback,
					// instead of changing adapter data while the list is scrolling.
					recyclerView.post(() -> updateStateFocusInList());
				}
			}

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				Fragment fragment = getParentFragment();
				if (fragment instanceof WheelDetailFragment) {
					WheelDetailFragment parentFragment = (WheelDetailFragment) fragment;
					// While a drag is in progress, the top navigation and system back press are
					// turned off. They are turned back on when scrolling stops. Settling is
					// ignored, so the state from the drag remains.
					switch (newState) {
						case RecyclerView.SCROLL_STATE_DRAGGING:
							parentFragment.getNormalTopNavigationBar().enableNavigation(false);
							if (mListener != null) {
								mListener.onDisableSystemBackPress(false);
							}
							break;
						case RecyclerView.SCROLL_STATE_IDLE:
							parentFragment.getNormalTopNavigationBar().enableNavigation(true);
							if (mListener != null) {
								mListener.onDisableSystemBackPress(true);
							}
							break;
						default:
							break;
					}
				}
			}
		});
	}

	/**
	 * Clears the refresh flag on every item. It re-sets the data only if at least one item had the
	 * flag, so a scroll with no flagged items causes no rebind.
	 */
	private void updateStateFocusInList() {
		List<WheelService> wheelServices = mAdapter.getDataList();
		boolean needRefresh = false;
		if (wheelServices != null && !wheelServices.isEmpty()) {
			for (WheelService wheelService : wheelServices) {
				if (wheelService.isRefresh()) {
					needRefresh = true;
				}
				wheelService.setRefresh(false);
			}
		}

		if (needRefresh) {
			mAdapter.setDataList(wheelServices);
		}
	}

	private void updateListService() {
		if (mListener != null) {
			mListener.onUpdateTotal(mAdapter.getDataList());
		}
	}

	@Override
	public void onItemClick(WheelService wheelService, int position) {
		this.updateListService();
	}

	@Override
	public void onColorSelection(WheelService wheelService, int position) {
		PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
		builder.setList(WheelService.generateColor(Objects.requireNonNull(getActivity())));
		builder.setTitle(Objects.requireNonNull(getContext()).getString(R.string.select_color));
		builder.setType(PickerDialogFragment.PickerType.TINT);
		builder.setListener((data, type) -> {
			wheelService.setSelected(true);
			wheelService.setColor(data.getName());
			// Passing the item as a payload lets RecyclerView rebind just that row instead of the
			// whole list.
			mAdapter.notifyItemChanged(position, wheelService);
		});
		builder.show();
	}

	@Override
	public void onClearSelection(WheelService wheelService, int position) {
		PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
		builder.setList(WheelService.generateClear(getActivity()));
		builder.setTitle(getContext().getString(R.string.select_clear));
		builder.setType(PickerDialogFragment.PickerType.TINT);
		builder.setListener((data, type) -> {
			wheelService.setSelected(true);
			wheelService.setClear(data.getName());
			mAdapter.notifyItemChanged(position, wheelService);
		});
		builder.show();
	}

	@Override
	public void onAddCustom() {
		List<WheelService> wheelServices = mAdapter.getDataList();
		// The list must hold at least one item. With an empty list, size() - 1 is -1 and add
		// throws. For example, with 3 items the new one goes to index 2, the old last item moves
		// to index 3, and the list scrolls to 3.
		WheelService wheelService = new WheelService(true);
		// the new custom service goes in front of the last item
		wheelServices.add(wheelServices.size() - 1, wheelService);
		mAdapter.setDataList(wheelServices);
		rvWheelService.scrollToPosition(wheelServices.size() - 1);
	}

	@Override
	public void onUpdateTotal() {
		updateListService();
	}

	@Override
	public void onUpdateCustomUI() {
		updateListService();
	}

	/**
	 * Implemented by the parent fragment. The boolean passed to onDisableSystemBackPress is false
	 * during a drag and true when idle.
	 */
	interface OnWheelServicesFragmentListener {
		void onUpdateTotal(List<WheelService> wheelServices);

		void onDisableSystemBackPress(boolean isEnable);
	}
}
