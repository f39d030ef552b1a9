/*
 * Wires the tutorial dialog's two placeholder layouts into the fragment and routes the dismiss and
 * don't-show buttons to hideTutorial and dontShowTutorialAgain through debounced click listeners.
 * The two buttons are kept in fields so that unbind() can detach their listeners. unbind() also
 * clears the view fields and throws if it is called twice.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasTutorialFragment_ViewBinding implements Unbinder {
    private CaradasTutorialFragment target;

    /**
     * Kept only so unbind() can remove the click listener from this button.
     */
    private View view2131296555;

    private View view2131296558;

    @UiThread
    public CaradasTutorialFragment_ViewBinding(final CaradasTutorialFragment target, View source) {
        this.target = target;

        target.fakeView = Utils.findRequiredViewAsType(source, R.id.fake_view, "field 'fakeView'", LinearLayout.class);
        target.fakeView1 = Utils.findRequiredViewAsType(source, R.id.fake_view1, "field 'fakeView1'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'hideTutorial'");
        view2131296555 = view;
        // A DebouncingOnClickListener drops a second tap that arrives right after the first, so a
        // double tap cannot trigger two handler calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.hideTutorial();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_dont_show, "method 'dontShowTutorialAgain'");
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.dontShowTutorialAgain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CaradasTutorialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.fakeView = null;
        target.fakeView1 = null;

        // Removing the listeners stops the buttons from keeping the fragment reachable after
        // unbinding.
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;


    }
}
