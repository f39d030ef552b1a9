/*
 * Supplies wheel rows by inflating itemResourceId, or by building a centred TextView when that id
 * is 0. It writes the value of getItemText, or an empty string for empty rows, into the text view
 * found by itemTextResourceId. Observers are kept in a list created on the first registration.
 */
package com.garvetor.mobiletechbooks.customview.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose rows are inflated from a layout; the row text comes from getItemText. With
 * a text view id the text is written there; with 0 it is written only when the row itself is a
 * TextView (otherwise the subclass fills the row).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /**
     * Zero marks both "no layout" and "no text view id".
     */
    private static final int NO_RESOURCE = 0;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null result is shown as an empty string.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Returns null for an index outside 0 to getItemsCount()-1, for example -1 or the count
        // itself.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            // A passed convertView is reused, and only its text is rewritten.
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            textView.setText("");
        }
        return convertView;
    }

    private View getView(int resource, ViewGroup parent) {
        if (resource == NO_RESOURCE) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            return textView;
        }
        // Passing the parent without attaching lets inflation resolve layout attributes against
        // it; the caller adds the row itself.
        return inflater.inflate(resource, parent, false);
    }

    private TextView getTextView(View view, int textResource) {
        if (textResource == NO_RESOURCE) {
            return view instanceof TextView ? (TextView) view : null;
        }
        // findViewById returns null when the id is absent, and then no text is written.
        return view.findViewById(textResource);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Created lazily; unregistering before any registration does nothing.
        if (datasetObservers == null) {
            datasetObservers = new ArrayList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            // List.remove drops one matching entry, so an observer registered twice stays
            // registered once.
            datasetObservers.remove(observer);
        }
    }
}
