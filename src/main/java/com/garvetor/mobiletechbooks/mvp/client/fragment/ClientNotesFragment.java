/*
 * Shows a client's notes in one text field that is editable only outside view mode, and writes the
 * edited text back to the Client when the base class saves.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.os.Bundle;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseClientInfoObserverFragment;
import com.garvetor.mobiletechbooks.model.Client;

import java.util.Objects;

public class ClientNotesFragment extends BaseClientInfoObserverFragment {

    @BindView(R.id.edtNote)
    public AppCompatEditText edtNote;

    public static ClientNotesFragment newInstance(Bundle args) {

        ClientNotesFragment fragment = new ClientNotesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The base setup runs first; then the field is filled from getClient().
        super.initData();
        edtNote.setText(getClient().getNotes());
    }

    @Override
    protected void updateUIViewMode(boolean isViewMode) {
        edtNote.setEnabled(!isViewMode);
        if (!isViewMode) {
            edtNote.setHint(R.string.enter_notes_3dot);
        } else
            edtNote.setHint("");
    }

    @Override
    public boolean doSave(Client client) {
        Editable editable = edtNote.getText();
        Objects.requireNonNull(editable);
        client.setNotes(editable.toString());
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_notes;
    }
}
