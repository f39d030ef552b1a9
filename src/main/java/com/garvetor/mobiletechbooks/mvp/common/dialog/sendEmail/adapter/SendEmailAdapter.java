/*
 * Lists client contacts, each with a checkbox, so the user can choose recipients. A checkbox tap
 * flips the contact's check flag in the backing list. getList returns that same list, so the
 * caller reads the choices from the same objects. addNewContact appends to that list and redraws.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.ClientContact;

import java.util.List;

public class SendEmailAdapter extends RecyclerView.Adapter {
    private List<ClientContact> mItems;

    public SendEmailAdapter(List<ClientContact> mItems) {
        this.mItems = mItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_send_email, parent, false);
        return new SendEmailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates SendEmailHolder.
        SendEmailHolder holder = (SendEmailHolder) viewHolder;
        ClientContact clientContact = mItems.get(position);
        holder.checkBoxEmail.setChecked(clientContact.isCheck());
        String name = clientContact.getName();
        // An empty name hides the name line. Otherwise the title is appended when present, so name
        // Front Desk and title Manager gives Front Desk - Manager. A title is never shown without
        // a name.
        if (TextUtils.isEmpty(name)) {
            holder.tvName.setVisibility(View.GONE);
        }
        else {
            holder.tvName.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(clientContact.getTitle())) {
                name += " - " + clientContact.getTitle();
            }
        }
        holder.tvName.setText(name);
        holder.tvEmail.setText(clientContact.getEmail());

        // The box has already toggled itself on the tap; the contact is flipped and the box is set
        // from it so the view and the item agree.
        holder.checkBoxEmail.setOnClickListener(v -> {
            clientContact.setCheck(!clientContact.isCheck());
            holder.checkBoxEmail.setChecked(clientContact.isCheck());
        });
    }

    /**
     * Add contact by user into list
     */
    public void addNewContact(ClientContact clientContact) {
        // mItems must not be null. The whole list is redrawn, not only the new row.
        mItems.add(clientContact);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Get list item changed in ui
     */
    public List<ClientContact> getList() {
        return mItems;
    }

    static class SendEmailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkBoxEmail)
        AppCompatCheckBox checkBoxEmail;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvEmail)
        TextView tvEmail;

        SendEmailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
