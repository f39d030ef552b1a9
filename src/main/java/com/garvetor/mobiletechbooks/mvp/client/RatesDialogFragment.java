/*
 * Shows one list of rate rows and edits those row objects in place. The Builder hands in every
 * input: the rows, the selection list, the title, the footer text, the mode and the listener. The
 * fragment keeps the caller's row list itself, not a copy. onViewCreated applies these inputs and
 * attaches a RateAdapter. That adapter reads mListData live, so each edit lands in the caller's
 * objects. Typed text is written back by RateHolder's watcher; choice rows are changed by
 * chooseValue. onSave passes that same list to the listener. The Builder's values are not saved
 * anywhere, so onCreate closes a recreated instance.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor of one service's client rates (hail, price-a-dent, paint, …), opened from the rates tab.
 * Text rows take a value; choice rows (input type 1) take an item of the selection list, or flip
 * between yes and no. Save hands the rows back to the listener with the service type.
 */
public class RatesDialogFragment extends Fragment {
    /** Input type of a row whose value is chosen rather than typed. */
    public static final int INPUT_CHOICE = 1;

    TextView tvTitle;
    RecyclerView rvContent;
    View llSave;
    Button btnSave;

    private Unbinder mUnbinder;
    private OnRatesDialogListener mListener;
    /**
     * Starts empty, so the adapter still works when the Builder was given null. A non-null list
     * from the Builder replaces it by reference.
     */
    private List<IRateDataProperties> mListData = new ArrayList<>();
    /**
     * When this list is empty, choice rows toggle between yes and no instead of opening a picker.
     */
    private List<ISelectionItemProperties> mSelectionListData = new ArrayList<>();
    private String mTitle;
    /**
     * Null or empty keeps the button text the layout already has.
     */
    private String mFooterButtonTitle;
    private ServiceType mServiceType;
    /**
     * False hides the save row and disables every value field, so the list is read-only.
     */
    private boolean mEditMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The identity check means only the instance still shown in its container pops the back
        // stack.
        if (savedInstanceState != null && getParentFragmentManager().findFragmentById(getId()) == this) {
            // Recreated by the framework while shown: the rows, mode and listener, which only
            // Builder hands in, are gone and Save did nothing, so the editor closes.
            getParentFragmentManager().popBackStack();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rates_dialog, container, false);
        // Kept so onDestroyView can release the bindings made for this view.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(mTitle);
        if (!TextUtils.isEmpty(mFooterButtonTitle)) btnSave.setText(mFooterButtonTitle);
        // The save row is shown only in edit mode.
        llSave.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        rvContent.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A new adapter is made each time the view is created. It reads mListData live, so rows
        // edited earlier show their current values.
        rvContent.setAdapter(new RateAdapter());
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view whose binding was never made.
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroyView();
    }

    void onSave() {
        // This is the list object the Builder received, with every edit already applied. It does
        // nothing when no listener was set.
        if (mListener != null) mListener.onSaveRate(mListData, mServiceType);
    }

    void onClose() {
        if (mListener != null) mListener.onCancelRateDialog();
    }

    /** A choice row: the next item of the selection list, or yes/no flipped. */
    private void chooseValue(IRateDataProperties row, int position) {
        // The labels come from resources, so the yes/no toggle follows the app's language.
        String yes = getString(R.string.yes);
        String no = getString(R.string.no);
        if (!mSelectionListData.isEmpty()) {
            String[] names = new String[mSelectionListData.size()];
            // Names are taken in list order, so the picked index `which` points at the same item
            // in mSelectionListData.
            for (int i = 0; i < names.length; i++) names[i] = mSelectionListData.get(i).getName();
            new AlertDialog.Builder(requireContext())
                    .setTitle(row.getName())
                    .setItems(names, (dialog, which) -> {
                        // Both the id and the shown name are copied from the picked item onto the
                        // row.
                        row.setId(mSelectionListData.get(which).getId());
                        row.setValue(mSelectionListData.get(which).getName());
                        // Rebinding the row makes the field show the new value.
                        rvContent.getAdapter().notifyItemChanged(position);
                    })
                    .show();
        } else if (yes.equalsIgnoreCase(row.getValue()) || no.equalsIgnoreCase(row.getValue())) {
            // For example, a value of "YES" matches yes and becomes the no string; any other match
            // becomes yes.
            row.setValue(yes.equalsIgnoreCase(row.getValue()) ? no : yes);
            rvContent.getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * One view type only; there is one holder per entry of mListData, and headers are rows too.
     */
    private class RateAdapter extends RecyclerView.Adapter<RateHolder> {
        @NonNull
        @Override
        public RateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RateHolder holder, int position) {
            holder.bind(mListData.get(position));
        }

        @Override
        public int getItemCount() {
            return mListData.size();
        }
    }

    /**
     * Created once per recycled view, so the watcher must find out which row it is bound to at the
     * moment the text changes.
     */
    private class RateHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final EditText value;
        private IRateDataProperties row;

        RateHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_rate_name);
            value = itemView.findViewById(R.id.edt_rate_value);
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Three guards apply. While row is null, bind() is running. Choice rows are
                    // changed only by chooseValue. The focus check means only the user's typing is
                    // written back.
                    if (row != null && row.getInputType() != INPUT_CHOICE && value.isFocused()) {
                        row.setValue(s.toString());
                    }
                }
            });
        }

        void bind(IRateDataProperties item) {
            // Cleared first because setText below fires the watcher. Otherwise a recycled holder
            // would copy the new item's value into the row it showed before.
            row = null;
            name.setText(item.getName());
            // Header rows show a bold name and no value field.
            name.setTypeface(null, item.isHeader() ? Typeface.BOLD : Typeface.NORMAL);
            value.setVisibility(item.isHeader() ? View.GONE : View.VISIBLE);
            value.setText(item.getValue());
            value.setHint(item.getHintValue());
            boolean choice = item.getInputType() == INPUT_CHOICE;
            // In edit mode a choice field stays enabled but cannot take focus. A tap then reaches
            // the click listener instead of opening the keyboard.
            value.setEnabled(mEditMode);
            value.setFocusable(mEditMode && !choice);
            value.setFocusableInTouchMode(mEditMode && !choice);
            // The position is read at click time, not at bind time. Setting null otherwise stops a
            // recycled holder from keeping an earlier row's handler.
            value.setOnClickListener(mEditMode && choice ? v -> chooseValue(item, getAdapterPosition()) : null);
            // Set last, so the watcher only writes to this row after every setText above has run.
            row = item;
        }
    }

    /**
     * Collects the editor's inputs and copies them onto a new fragment in build(). Nothing is put
     * in an arguments Bundle, so these values exist only in that instance.
     */
    public static class Builder {
        private OnRatesDialogListener mListener;
        private List<IRateDataProperties> mListData;
        private List<ISelectionItemProperties> mSelectionListData;
        private String mTitle;
        private String mFooterButtonTitle;
        private ServiceType mServiceType;
        private boolean mEditMode;

        /**
         * Holds the listener that onSave and onClose call.
         */
        public Builder setmListener(OnRatesDialogListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * This list is handed over by reference and edited in place once the editor is shown.
         */
        public Builder setListData(List<IRateDataProperties> listData) {
            mListData = listData;
            return this;
        }

        public Builder setSelectionListData(List<ISelectionItemProperties> selectionListData) {
            mSelectionListData = selectionListData;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setFooterButtonTitle(String footerButtonTitle) {
            mFooterButtonTitle = footerButtonTitle;
            return this;
        }

        public Builder setServiceType(ServiceType serviceType) {
            mServiceType = serviceType;
            return this;
        }

        public Builder setEditMode(boolean editMode) {
            mEditMode = editMode;
            return this;
        }

        /**
         * Fields are assigned directly; a null list keeps the fragment's empty default. This must
         * be called before the fragment's view is created, because onViewCreated reads these
         * fields.
         */
        public RatesDialogFragment build() {
            RatesDialogFragment fragment = new RatesDialogFragment();
            fragment.mListener = mListener;
            // An unset list leaves the empty default, which gives an editor with no rows.
            if (mListData != null) fragment.mListData = mListData;
            if (mSelectionListData != null) fragment.mSelectionListData = mSelectionListData;
            fragment.mTitle = mTitle;
            fragment.mFooterButtonTitle = mFooterButtonTitle;
            fragment.mServiceType = mServiceType;
            fragment.mEditMode = mEditMode;
            return fragment;
        }
    }
}
