/*
 * Shows the client's contacts in a vertical list whose last row is an add-type item (a
 * ClientContact built with true), and lets the user insert or remove contacts through adapter
 * callbacks. initData builds that list from the client supplied by the base class. addNewContact
 * and onDeleteContact edit the adapter's own data list in place and notify it of the one changed
 * row. updateUIViewMode switches the adapter between view and edit state, and doSave strips the
 * trailing add row before handing the list to the client.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseClientInfoObserverFragment;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.ClientContact;
import com.garvetor.mobiletechbooks.mvp.client.adapter.ClientContactAdapter;
import com.garvetor.mobiletechbooks.mvp.client.adapter.IClientContactListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientContactsFragment extends BaseClientInfoObserverFragment implements IClientContactListener {

    @BindView(R.id.rcvContact)
    public RecyclerView mRcvContact;

    @BindView(R.id.tvEmpty)
    public View mEmptyClientContact;
    /**
     * Null until initData runs; updateUIViewMode checks for that, while the list callbacks and
     * doSave expect it to be set.
     */
    private ClientContactAdapter mClientContactAdapter;

    public static ClientContactsFragment newInstance(Bundle bundle) {
        ClientContactsFragment clientContactsFragment = new ClientContactsFragment();
        clientContactsFragment.setArguments(bundle);
        return clientContactsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_contacts;
    }

    @Override
    protected void initData() {
        super.initData();
        mRcvContact.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        List<ClientContact> contactList = new ArrayList<>();
        // The contacts go into a new list, so appending the trailing row below does not add to the
        // client's own list.
        if (!getClient().getContacts().isEmpty()) {
            contactList.addAll(getClient().getContacts());
        }
        // The add-type row is kept last; addNewContact inserts just before it and doSave looks for
        // it at the end.
        contactList.add(new ClientContact(true));
        mClientContactAdapter = new ClientContactAdapter(contactList, this);
        mClientContactAdapter.setEditOrAddMode(!isViewMode());
        mRcvContact.setAdapter(mClientContactAdapter);

        // A size of 1 means only the add row, so there are no real contacts; in view mode the
        // empty view replaces the list.
        if (contactList.size() == 1 && isViewMode()) {
            mRcvContact.setVisibility(View.GONE);
            mEmptyClientContact.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void addNewContact() {
        if (mClientContactAdapter.getDataList() == null) return;
        int totalItem = mClientContactAdapter.getItemCount();
        // Inserts in front of the add row: with two contacts plus the add row, getItemCount gives
        // 3, the new contact goes to index 2 and the add row moves to index 3.
        mClientContactAdapter.getDataList().add(totalItem-1, new ClientContact());
        mClientContactAdapter.notifyItemInserted(totalItem - 1);
    }
    @Override
    public void onItemClick(ClientContact clientContact, int position) {

    }
    @Override
    public void onDeleteContact(int position) {
        if (null == mClientContactAdapter.getDataList()) return;
        // Positions that arrayPositionValid rejects for the current list size are ignored, and
        // nothing is removed.
        if (CommonUtil.arrayPositionValid(position, mClientContactAdapter.getDataList().size())) {
            mClientContactAdapter.getDataList().remove(position);
            mClientContactAdapter.notifyItemRemoved(position);
        }
    }
    @Override
    protected void updateUIViewMode(boolean viewMode) {
        if(null != mClientContactAdapter) {
            mClientContactAdapter.setEditOrAddMode(!viewMode);
            // A full rebind so every row redraws for the new mode.
            mClientContactAdapter.notifyDataSetChanged();

            // Leaving view mode always shows the list so the add row is reachable; entering view
            // mode does not hide it again, even when it is empty.
            if (!viewMode) {
                mRcvContact.setVisibility(View.VISIBLE);
                mEmptyClientContact.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public boolean doSave(Client client) {
        List<ClientContact> contacts = mClientContactAdapter.getDataList();
        if (null == contacts) return false;
        int totalItems = contacts.size();
        // With only the trailing item (size 1), the client's contacts are set to an empty list. A
        // save run again after a warning finds the trailing item gone and leaves the list as it is.
        if (totalItems >= 1 && contacts.get(totalItems - 1).isAddType()){
            contacts.remove(totalItems -1 );
            client.setContacts(contacts);
        }
        // Returns false only when the adapter has no list; ClientDetailFragment.onSave ignores the
        // result.
        return true;
    }
}
