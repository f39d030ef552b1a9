/*
 * Screen for picking one client while scheduling. It asks the presenter for a first page when the
 * search is submitted, the tab changes, the list is pulled down or a new client is saved, and it
 * asks for further pages as the list scrolls. Results come back through loadDataDone, which
 * replaces or appends rows depending on isLoadMore. The adapter holds the current choice, and
 * leaving the screen by back or Done hands that choice to the Consumer given to newInstance.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.scheduling.ClientTabView;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

public class SchedulingSelectClientFragment extends FragmentWithNavigationBar
    implements SchedulingSelectClientContract.View, ILoadMoreListener<Client> {

  private static final int CREATE_CLIENT_REQUEST_CODE = 101;

  @Inject
  SchedulingSelectClientPresenter mPresenter;

  @BindView(R.id.edt_search_client)
  EditTextWithClearIcon edtSearchClient;

  @BindView(R.id.clientTabView)
  public ClientTabView clientTabView;

  @BindView(R.id.swipe_refresh_layout)
  public SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.rcv_client)
  public RecyclerView rcvClient;

  @BindView(R.id.tv_create_new_client)
  public AppCompatTextView tvCreateNewClient;

  @BindView(R.id.btn_done)
  public AppCompatButton btnDone;

  private SchedulingSelectClientAdapter mAdapter;

  /**
   * True while a next-page request is pending. It decides whether results are appended and keeps
   * the loading dialog hidden.
   */
  private boolean isLoadMore;
  /**
   * Updated on every edit, but sent only when a load is triggered.
   */
  private String mSearchText;
  private Client mClientSelected;
  private Consumer<Client> mListener;

  public static SchedulingSelectClientFragment newInstance(Client clientSelected,
      Consumer<Client> listener) {
    Bundle args = new Bundle();
    args.putSerializable("ext_client_selected", clientSelected);

    SchedulingSelectClientFragment fragment = new SchedulingSelectClientFragment();
    fragment.setArguments(args);
    // The listener is kept only in this field, not in the arguments bundle, so it is set only on
    // instances created here.
    fragment.mListener = listener;
    return fragment;
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_scheduling_select_client;
  }

  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar view) {
    view.setTopTitle(R.string.select_client);
    view.setTopTitleColor(R.color.black);
    view.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mPresenter.onAttachView(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Cleared together with the view, so a later onBack delivers nothing.
    mListener = null;
    mPresenter.onDetachView();
  }

  @Override
  protected void initData() {
    mPresenter.onAttachView(this);
    if (getArguments() != null) {
      mClientSelected = (Client) getArguments().getSerializable("ext_client_selected");
    }

    // The adapter starts with no rows; the first page arrives through loadDataDone.
    mAdapter = new SchedulingSelectClientAdapter(null, mClientSelected, this);
    mAdapter.setEnableLoadMore(true);
    rcvClient.setAdapter(mAdapter);

    loadClients();

    // Standard users get no way to create a client from this screen.
    tvCreateNewClient.setVisibility(mPresenter.isStandardUser() ? View.GONE : View.VISIBLE);
  }

  @Override
  protected void initListener() {
    super.initListener();

    edtSearchClient.setOnEditorActionListener((v, actionId, event) -> {
      // Only the keyboard's search action reloads the list; typing alone does not.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        loadClients();
        return true;
      }
      return false;
    });

    edtSearchClient.setOnTextChangeListener(
        s -> mSearchText = edtSearchClient.getText().toString());

    swipeRefreshLayout.setOnRefreshListener(this::loadClients);

    clientTabView.setOnTabSelectedListener(filterType -> loadClients());

    btnDone.setOnClickListener(v -> onBack());

    tvCreateNewClient.setOnClickListener(v -> {
      Fragment fragment =
          ClientDetailFragment.newInstance(null, ClientDetailFragment.ClientMode.ADD.getCode());
      // Making this fragment the target lets onActivityResult reload the list when a result with
      // this request code comes back OK.
      fragment.setTargetFragment(this, CREATE_CLIENT_REQUEST_CODE);
      ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), fragment, true);
    });
  }

  @Override
  protected void onBack() {
    if (mListener != null) {
      mListener.accept(mAdapter.getClientSelected());
    }
    super.onBack();
  }

  private void loadClients() {
    if (getActivity() != null) {
      KeyboardUtil.hideSoftInput(getActivity());
    }
    // Resetting the flag makes the response replace the list instead of appending to it.
    isLoadMore = false;
    mPresenter.loadClients(clientTabView.getClientType(), mSearchText);
  }

  @Override
  public void loadDataDone(List<Client> clients) {
    // A null or empty page turns paging off, so reaching the end of the list stops requesting
    // more.
    mAdapter.setEnableLoadMore(clients != null && !clients.isEmpty());

    if (isLoadMore) {
      mAdapter.setListClients(clients, true);
      isLoadMore = false;
    } else {
      mAdapter.setListClients(clients, false);
    }

    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showLoading() {
    // The dialog appears only for first-page loads that are not pull-to-refresh, because the
    // refresh layout already shows its own indicator. It also needs the fragment to be attached.
    if (!isLoadMore && isAdded() && !swipeRefreshLayout.isRefreshing()) {
      showLoadingDialog();
    }
  }

  @Override
  public void hideLoading() {
    if (!isLoadMore && isAdded() && !swipeRefreshLayout.isRefreshing()) {
      dismissLoadingDialog();
    }
  }

  @Override
  public void onLoadMore(int page) {
    isLoadMore = true;
    if (mAdapter != null) {
      // The requested page is one more than the callback's value. The first query always asks for
      // page 0, so a callback with page 1 requests page 2.
      mPresenter.loadMoreClients(page + 1, clientTabView.getClientType(), mSearchText);
    }
  }

  @Override
  public void onItemClick(Client item, int position) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == CREATE_CLIENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      loadClients();
    }
  }
}
