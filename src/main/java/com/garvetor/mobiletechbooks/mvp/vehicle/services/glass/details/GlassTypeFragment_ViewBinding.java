/*
 * Connects the six damage-type layouts of GlassTypeFragment to its fields and sends their clicks
 * to onTypeClick. The constructor looks up each required layout by id and casts it to
 * LinearLayout. It attaches a DebouncingOnClickListener to each layout and keeps the view so
 * unbind can remove that listener later. unbind nulls the fragment's fields and detaches every
 * listener, and it throws if the bindings were already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlassTypeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It is null after unbind, which marks the bindings as
     * cleared.
     */
    private GlassTypeFragment target;

    /**
     * These view fields are kept only so unbind can remove the click listeners set on them.
     */
    private View view7f0904e2;

    private View view7f0904e3;

    private View view7f0904e4;

    private View view7f0904e7;

    private View view7f0904ec;

    private View view7f0904eb;

    @UiThread
    public GlassTypeFragment_ViewBinding(final GlassTypeFragment target, View source) {
        this.target = target;

        View view;
        // Each layout is both a bound field and a click source. All six send their clicks to
        // onTypeClick, which switches on the view id. A layout missing from the layout file, or
        // one that is not a LinearLayout, makes this constructor throw.
        view = Utils.findRequiredView(source, R.id.lay_bullseye, "field 'lay_bullseye' and method 'onTypeClick'");
        target.lay_bullseye = Utils.castView(view, R.id.lay_bullseye, "field 'lay_bullseye'", LinearLayout.class);
        view7f0904e2 = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a quick double tap changes the selection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_combo, "field 'lay_combo' and method 'onTypeClick'");
        target.lay_combo = Utils.castView(view, R.id.lay_combo, "field 'lay_combo'", LinearLayout.class);
        view7f0904e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_crack, "field 'lay_crack' and method 'onTypeClick'");
        target.lay_crack = Utils.castView(view, R.id.lay_crack, "field 'lay_crack'", LinearLayout.class);
        view7f0904e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_half_moon, "field 'lay_half_moon' and method 'onTypeClick'");
        target.lay_half_moon = Utils.castView(view, R.id.lay_half_moon, "field 'lay_half_moon'", LinearLayout.class);
        view7f0904e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_star, "field 'lay_star' and method 'onTypeClick'");
        target.lay_star = Utils.castView(view, R.id.lay_star, "field 'lay_star'", LinearLayout.class);
        view7f0904ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_pit, "field 'lay_pit' and method 'onTypeClick'");
        target.lay_pit = Utils.castView(view, R.id.lay_pit, "field 'lay_pit'", LinearLayout.class);
        view7f0904eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local before the field is nulled, so its fields can still be
        // cleared below while a repeated call already fails.
        GlassTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lay_bullseye = null;
        target.lay_combo = null;
        target.lay_crack = null;
        target.lay_half_moon = null;
        target.lay_star = null;
        target.lay_pit = null;

        // Detaching each listener removes the anonymous listener's reference to the fragment, so a
        // layout that outlives the binding does not keep the fragment alive.
        view7f0904e2.setOnClickListener(null);
        view7f0904e2 = null;
        view7f0904e3.setOnClickListener(null);
        view7f0904e3 = null;
        view7f0904e4.setOnClickListener(null);
        view7f0904e4 = null;
        view7f0904e7.setOnClickListener(null);
        view7f0904e7 = null;
        view7f0904ec.setOnClickListener(null);
        view7f0904ec = null;
        view7f0904eb.setOnClickListener(null);
        view7f0904eb = null;
    }
}
