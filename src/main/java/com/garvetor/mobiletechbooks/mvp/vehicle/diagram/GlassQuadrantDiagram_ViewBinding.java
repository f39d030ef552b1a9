/*
 * Connects GlassQuadrantDiagram to its inflated layout: the constructor looks up each view by ID,
 * checks its type, stores it in the target's public fields and gives each of the nine number views
 * a click listener that forwards to the target's onClick. ButterKnife.bind finds this class by the
 * target's class name plus the _ViewBinding suffix and calls the two-argument constructor. unbind
 * reverses the work by nulling the fields and detaching the listeners, and may run only once per
 * instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.diagram;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlassQuadrantDiagram_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private GlassQuadrantDiagram target;

    /**
     * Each number view is held here as well as in the target's field, so unbind can still detach
     * its listener after it has nulled the target's fields.
     */
    private View tvOneView;
    private View tvTwoView;
    private View tvThreeView;
    private View tvFourView;
    private View tvFiveView;
    private View tvSixView;
    private View tvSevenView;
    private View tvEightView;
    private View tvNineView;

    @UiThread
    public GlassQuadrantDiagram_ViewBinding(GlassQuadrantDiagram target) {
        // Uses the target itself as the root to search when its own children hold the IDs.
        this(target, target);
    }

    @UiThread
    public GlassQuadrantDiagram_ViewBinding(GlassQuadrantDiagram target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field if the
        // ID is missing or the view has another type, so a layout lacking any of these IDs fails
        // at bind time.
        target.mQuadrantRoot = Utils.findRequiredViewAsType(source, R.id.clQuadrantRoot, "field 'mQuadrantRoot'",
                ConstraintLayout.class);
        target.mQuadrantBG = Utils.findRequiredViewAsType(source, R.id.ivQuadrant, "field 'mQuadrantBG'",
                AppCompatImageView.class);
        // The view is looked up once and serves both the field and the click handler, which is why
        // the error text names both.
        View tvOne =
                Utils.findRequiredView(source, R.id.tvOne, "field 'mNumberOne' and method 'onClick'");
        target.mNumberOne = Utils.castView(tvOne, R.id.tvOne, "field 'mNumberOne'", TextView.class);
        tvOneView = tvOne;
        // DebouncingOnClickListener ignores clicks that arrive before the re-enable runnable it
        // posts to the main thread has run, so a quick double tap reaches onClick once; all nine
        // listeners call the same onClick, which tells the views apart by ID.
        tvOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvTwo =
                Utils.findRequiredView(source, R.id.tvTwo, "field 'mNumberTwo' and method 'onClick'");
        target.mNumberTwo = Utils.castView(tvTwo, R.id.tvTwo, "field 'mNumberTwo'", TextView.class);
        tvTwoView = tvTwo;
        tvTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvThree =
                Utils.findRequiredView(source, R.id.tvThree, "field 'mNumberThree' and method 'onClick'");
        target.mNumberThree = Utils.castView(tvThree, R.id.tvThree, "field 'mNumberThree'", TextView.class);
        tvThreeView = tvThree;
        tvThree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvFour =
                Utils.findRequiredView(source, R.id.tvFour, "field 'mNumberFour' and method 'onClick'");
        target.mNumberFour = Utils.castView(tvFour, R.id.tvFour, "field 'mNumberFour'", TextView.class);
        tvFourView = tvFour;
        tvFour.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvFive =
                Utils.findRequiredView(source, R.id.tvFive, "field 'mNumberFive' and method 'onClick'");
        target.mNumberFive = Utils.castView(tvFive, R.id.tvFive, "field 'mNumberFive'", TextView.class);
        tvFiveView = tvFive;
        tvFive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvSix =
                Utils.findRequiredView(source, R.id.tvSix, "field 'mNumberSix' and method 'onClick'");
        target.mNumberSix = Utils.castView(tvSix, R.id.tvSix, "field 'mNumberSix'", TextView.class);
        tvSixView = tvSix;
        tvSix.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvSeven =
                Utils.findRequiredView(source, R.id.tvSeven, "field 'mNumberSeven' and method 'onClick'");
        target.mNumberSeven = Utils.castView(tvSeven, R.id.tvSeven, "field 'mNumberSeven'", TextView.class);
        tvSevenView = tvSeven;
        tvSeven.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvEight =
                Utils.findRequiredView(source, R.id.tvEight, "field 'mNumberEight' and method 'onClick'");
        target.mNumberEight = Utils.castView(tvEight, R.id.tvEight, "field 'mNumberEight'", TextView.class);
        tvEightView = tvEight;
        tvEight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvNine =
                Utils.findRequiredView(source, R.id.tvNine, "field 'mNumberNine' and method 'onClick'");
        target.mNumberNine = Utils.castView(tvNine, R.id.tvNine, "field 'mNumberNine'", TextView.class);
        tvNineView = tvNine;
        tvNine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target into a local before clearing this.target lets the rest of the method
        // keep working while any later call sees null and throws.
        GlassQuadrantDiagram target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the target holds no views, so its methods that read them, such as
        // resetStateAll or setQuadrantNumber, must not be called after unbind.
        target.mQuadrantRoot = null;
        target.mQuadrantBG = null;
        target.mNumberOne = null;
        target.mNumberTwo = null;
        target.mNumberThree = null;
        target.mNumberFour = null;
        target.mNumberFive = null;
        target.mNumberSix = null;
        target.mNumberSeven = null;
        target.mNumberEight = null;
        target.mNumberNine = null;

        // Removing each listener drops the anonymous object that refers to the target, so the
        // views no longer keep the diagram reachable; these fields are non-null whenever the
        // constructor completed.
        tvOneView.setOnClickListener(null);
        tvOneView = null;
        tvTwoView.setOnClickListener(null);
        tvTwoView = null;
        tvThreeView.setOnClickListener(null);
        tvThreeView = null;
        tvFourView.setOnClickListener(null);
        tvFourView = null;
        tvFiveView.setOnClickListener(null);
        tvFiveView = null;
        tvSixView.setOnClickListener(null);
        tvSixView = null;
        tvSevenView.setOnClickListener(null);
        tvSevenView = null;
        tvEightView.setOnClickListener(null);
        tvEightView = null;
        tvNineView.setOnClickListener(null);
        tvNineView = null;
    }
}
