/*
 * A dialog fragment that takes the client's name through its arguments and shows a titled message
 * with an OK button. Create it with newInstance so the name is in the arguments, then show it
 * through showDialog.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garvetor.mobiletechbooks.R;

/**
 * Tells that neither the client nor the vehicle has a package saved, naming the client.
 */
public class NoPackageDialog extends DialogFragment {
    /**
     * Argument key written by newInstance and read back in onCreateDialog.
     */
    private static final String KEY_CLIENT_NAME = "KEY_CLIENT_NAME";

    public static NoPackageDialog newInstance(String clientName) {
        Bundle args = new Bundle();
        args.putString(KEY_CLIENT_NAME, clientName);
        NoPackageDialog dialog = new NoPackageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Shows the dialog unless it is already showing.
     */
    public void showDialog(@NonNull FragmentManager manager) {
        // An instance already added to a fragment manager is not shown a second time.
        if (isAdded()) return;
        show(manager, NoPackageDialog.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without arguments the name is empty, so the message still formats.
        String clientName = getArguments() != null ? getArguments().getString(KEY_CLIENT_NAME, "") : "";
        // The OK button has no listener and only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_package)
                .setMessage(getString(R.string.no_package_saved_message, clientName == null ? "" : clientName))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
