/*
 * Shows a client's contacts in a RecyclerView with two row kinds: an editable contact row and an
 * add-contact row. The adapter-wide isEditOrAddMode flag is copied into each holder when it is
 * created and again before every bind. Holders use it to enable inputs, show hints and the delete
 * button, write edits straight back into the ClientContact, or hide the add row. Delete and add
 * taps go to the IClientContactListener, which gets either the row position or a request for a new
 * contact.
 */
package com.garvetor.mobiletechbooks.mvp.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customviewphone.OnTextChangeListener;
import com.garvetor.mobiletechbooks.model.ClientContact;

import java.util.List;

public class ClientContactAdapter extends BaseRcvAdapter<ClientContact, IClientContactListener> {

    /**
     * Changing this does not refresh rows by itself; the new value reaches a holder only at its
     * next creation or bind.
     */
    private boolean isEditOrAddMode;

    public ClientContactAdapter(List<ClientContact> items, IClientContactListener listener) {
        super(items, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<ClientContact, IClientContactListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ContactHolder holder;
        // viewType 1 is a normal contact; any other value, including 4 for the add type and -1 for
        // a null item, builds the add-contact row.
        if (viewType == 1) {
            holder = new ClientContactHolder(inflater.inflate(R.layout.layout_item_client_contact, parent, false));
        } else {
            holder = new ClientAddContactHolder(inflater.inflate(R.layout.layout_add_client_contact, parent, false));
        }

        holder.setEditOrAddMode(isEditOrAddMode);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ClientContact, IClientContactListener> holder, int position) {
        ((ContactHolder) holder).setEditOrAddMode(this.isEditOrAddMode);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item yields -1, which createViewHolderInstance treats like the add-contact type.
        final ClientContact client = getItem(position);
        int result = -1;
        if (client != null) {
            if (client.isAddType()) {
                result = 4;
            } else {
                result = 1;
            }
        }
        return result;
    }

    public void setEditOrAddMode(boolean editOrAddMode) {
        isEditOrAddMode = editOrAddMode;
    }

    public static class ClientContactHolder extends ContactHolder {

        @BindView(R.id.edtInputName)
        public EditTextWithClearIcon mInputName;

        @BindView(R.id.edtInputTitle)
        public EditTextWithClearIcon mInputJobTitle;

        @BindView(R.id.edtInputPhone)
        public EditTextWithClearIcon mInputPhone;

        @BindView(R.id.edtInputEmail)
        public EditTextWithClearIcon mInputEmail;

        @BindView(R.id.btnDelete)
        public AppCompatButton mDeleteContact;

        private ClientContactHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(final ClientContact item) {
            mInputName.setText(item.getName());
            mInputJobTitle.setText(item.getTitle());
            mInputPhone.setText(item.getPhone());
            mInputEmail.setText(item.getEmail());

            // Inputs are editable only in edit or add mode, so in view mode the text shown cannot
            // be changed.
            mInputName.setEnabled(isEditOrAddMode());
            mInputJobTitle.setEnabled(isEditOrAddMode());
            mInputPhone.setEnabled(isEditOrAddMode());
            mInputEmail.setEnabled(isEditOrAddMode());

            if (isEditOrAddMode()) {
                mInputName.setHint(R.string.enter_name);
                mInputJobTitle.setHint(R.string.enter_job_title);
                mInputPhone.setHint(R.string.enter_phone);
                mInputEmail.setHint(R.string.enter_email);
                mDeleteContact.setVisibility(View.VISIBLE);

                // Each listener writes into the item captured by this bind, so edits change the
                // ClientContact in the adapter's list directly. The else branch removes them, so
                // text set in view mode does not touch the model.
                mInputName.setOnTextChangeListener(new OnTextChangeListener() {
                    @Override
                    public void onTextChanged(String text) {
                        item.setName(text);
                    }
                });

                mInputJobTitle.setOnTextChangeListener(new OnTextChangeListener() {
                    @Override
                    public void onTextChanged(String text) {
                        item.setTitle(text);
                    }
                });

                mInputPhone.setOnTextChangeListener(new OnTextChangeListener() {
                    @Override
                    public void onTextChanged(String text) {
                        item.setPhone(text);
                    }
                });

                mInputEmail.setOnTextChangeListener(new OnTextChangeListener() {
                    @Override
                    public void onTextChanged(String text) {
                        item.setEmail(text);
                    }
                });
            } else {
                mDeleteContact.setVisibility(View.GONE);

                // Hints are emptied in view mode so blank fields show nothing.
                mInputName.setHint("");
                mInputJobTitle.setHint("");
                mInputPhone.setHint("");
                mInputEmail.setHint("");

                mInputName.setOnTextChangeListener(null);
                mInputJobTitle.setOnTextChangeListener(null);
                mInputPhone.setOnTextChangeListener(null);
                mInputEmail.setOnTextChangeListener(null);
            }
        }

        @OnClick(R.id.btnDelete)
        public void onDeleteContact() {
            if (getListener() != null) {
                // The position is read at tap time, so it reflects where the row is now rather
                // than where it was bound.
                getListener().onDeleteContact(getAdapterPosition());
            }
        }
    }

    public static class ClientAddContactHolder extends ContactHolder {

        private ClientAddContactHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(ClientContact item) {
            // The add row stays among the adapter's items in both modes but is visible only while
            // editing or adding.
            if (isEditOrAddMode()) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.btnAddContact)
        public void onAddClientContact() {
            if (getListener() != null) {
                getListener().addNewContact();
            }
        }
    }

    /**
     * Base for both row kinds: it holds the per-holder mode flag and binds views in its
     * constructor through ButterKnife.bind(this, itemView); its own onBindData does nothing.
     */
    public static class ContactHolder extends BaseViewHolder<ClientContact, IClientContactListener> {

        /**
         * Per-holder copy of the adapter flag, set by the adapter at creation and before each
         * bind.
         */
        private boolean isEditOrAddMode;

        public ContactHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public boolean isEditOrAddMode() {
            return isEditOrAddMode;
        }

        public void setEditOrAddMode(boolean editOrAddMode) {
            isEditOrAddMode = editOrAddMode;
        }

        @Override
        public void onBindData(ClientContact item) {

        }
    }
}
