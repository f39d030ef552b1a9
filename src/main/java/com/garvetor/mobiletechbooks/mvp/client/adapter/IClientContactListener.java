/*
 * Row callbacks for client contact lists, adding requests to create a contact and delete by
 * position.
 */
package com.garvetor.mobiletechbooks.mvp.client.adapter;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.ClientContact;

public interface IClientContactListener extends IBaseRcvListener<ClientContact> {
    void addNewContact();

    void onDeleteContact(int position);
}
