/*
 * Callback that receives the Client whose detail should be shown.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import com.garvetor.mobiletechbooks.model.Client;

public interface OnClientListener {

  void onViewDetail(Client client);
}
