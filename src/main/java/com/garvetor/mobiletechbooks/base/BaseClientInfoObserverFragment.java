/*
 * Base for client screens that switch between view, edit and add modes. The mode and client arrive
 * as the fragment arguments "ext_mode" and "ext_client", and later mode changes arrive through
 * java.util.Observer updates. initData reads the arguments, then asks the subclass to redraw
 * through updateUIViewMode. update stores an Integer argument as the new mode, re-runs initData in
 * view mode (which reads mode and client from the arguments again), and otherwise only redraws.
 * Subclasses supply updateUIViewMode and doSave.
 */
package com.garvetor.mobiletechbooks.base;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

/**
 * Common code for all screens show client info
 */

public abstract class BaseClientInfoObserverFragment extends BaseFragment implements
    Observer {

  @Inject
  public PreferManager mPreferManager;

  /**
   * Defaults to view mode when there are no arguments or no "ext_mode" entry.
   */
  private int mMode = ClientDetailFragment.ClientMode.VIEW_DETAIL.getCode();

  /**
   * Null until the arguments provide a client or getClient creates an empty one.
   */
  private Client mClient;

  protected boolean isViewMode() {
    return mMode == ClientDetailFragment.ClientMode.VIEW_DETAIL.getCode();
  }

  protected boolean isEditMode() {
    return mMode == ClientDetailFragment.ClientMode.EDIT.getCode();
  }

  protected abstract void updateUIViewMode(boolean isViewMode);

  @Override
  protected void initData() {
    if (getArguments() != null) {
      mMode = getArguments().getInt("ext_mode", ClientDetailFragment.ClientMode.VIEW_DETAIL.getCode());
      mClient = (Client) getArguments().getSerializable("ext_client");
    }
    updateUIViewMode(isViewMode());
  }

  @Override
  public void update(Observable observable, Object arg) {
    int value;
    // An argument that is not an Integer leaves the mode unchanged but still triggers the refresh
    // below.
    if (arg instanceof Integer) {
      value = Integer.valueOf(arg.toString());
      mMode = value;
    }
    if (isViewMode()) {
      initData();
    } else {
      updateUIViewMode(isViewMode());
    }
  }

  public abstract boolean doSave(Client client);

  /**
   * Codes other than view and add, including unknown ones, map to EDIT; for example, a code
   * matching neither VIEW_DETAIL nor ADD returns EDIT.
   */
  public ClientDetailFragment.ClientMode getMode() {
    if (isViewMode()) {
      return ClientDetailFragment.ClientMode.VIEW_DETAIL;
    } else if (mMode == ClientDetailFragment.ClientMode.ADD.getCode()) {
      return ClientDetailFragment.ClientMode.ADD;
    } else {
      return ClientDetailFragment.ClientMode.EDIT;
    }
  }

  @NonNull
  public Client getClient() {
    if (mClient == null) {
      mClient = new Client();
    }
    return mClient;
  }
}
