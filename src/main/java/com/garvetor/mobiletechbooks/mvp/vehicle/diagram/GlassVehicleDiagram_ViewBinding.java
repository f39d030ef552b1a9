/*
 * Binds a GlassVehicleDiagram to its layout. The constructor finds two optional views and nine
 * text views by id and stores them in the target's fields. It routes taps on each text view to
 * target.onClick through a ButterKnife DebouncingOnClickListener. Each view that gets a listener
 * is also kept here, so unbind can detach the listeners and clear the target's fields. unbind is
 * valid only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.diagram;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlassVehicleDiagram_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, and a second unbind then throws.
   */
  private GlassVehicleDiagram target;

  /**
   * This field and the eight like it hold the views that received a click listener, so unbind can
   * remove them; each stays null when its id is absent from the source tree.
   */
  private View lfdListenerView;

  private View lrdListenerView;

  private View lqListenerView;

  private View wsListenerView;

  private View srListenerView;

  private View bgListenerView;

  private View rfdListenerView;

  private View rrdListenerView;

  private View rqListenerView;

  @UiThread
  public GlassVehicleDiagram_ViewBinding(GlassVehicleDiagram target) {
    // Searches the target itself for the ids, so GlassVehicleDiagram must be a View.
    this(target, target);
  }

  @UiThread
  public GlassVehicleDiagram_ViewBinding(final GlassVehicleDiagram target, View source) {
    this.target = target;

    View view;
    // An absent id leaves these two fields null rather than failing.
    target.mGlassVehicle = Utils.findOptionalViewAsType(source, R.id.glass_vehicle, "field 'mGlassVehicle'", AppCompatImageView.class);
    target.mGlassPoint = Utils.findOptionalViewAsType(source, R.id.glass_point, "field 'mGlassPoint'", RelativeLayout.class);
    // findViewById returns null when the id is missing; castView checks that a found view is a
    // TextView before it is assigned.
    view = source.findViewById(R.id.tvLFD);
    target.mLFD = Utils.castView(view, R.id.tvLFD, "field 'mLFD'", TextView.class);
    // The listener is attached and remembered only when the view exists; the debouncing listener
    // ignores rapid repeat taps.
    if (view != null) {
      lfdListenerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // All nine views share target.onClick, so it has to tell them apart from the clicked
          // view, for example by its id.
          target.onClick(clickedView);
        }
      });
    }
    // The same lookup, cast and listener steps repeat for each remaining text view.
    view = source.findViewById(R.id.tvLRD);
    target.mLRD = Utils.castView(view, R.id.tvLRD, "field 'mLRD'", TextView.class);
    if (view != null) {
      lrdListenerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tvLQ);
    target.mLQ = Utils.castView(view, R.id.tvLQ, "field 'mLQ'", TextView.class);
    if (view != null) {
      lqListenerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tvWS);
    target.mWS = Utils.castView(view, R.id.tvWS, "field 'mWS'", TextView.class);
    if (view != null) {
      wsListenerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tvSR);
    target.mSR = Utils.castView(view, R.id.tvSR, "field 'mSR'", TextView.class);
    if (view != null) {
      srListenerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tvBG);
    target.mBG = Utils.castView(view, R.id.tvBG, "field 'mBG'", TextView.class);
    if (view != null) {
      bgListenerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tvRFD);
    target.mRFD = Utils.castView(view, R.id.tvRFD, "field 'mRFD'", TextView.class);
    if (view != null) {
      rfdListenerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tvRRD);
    target.mRRD = Utils.castView(view, R.id.tvRRD, "field 'mRRD'", TextView.class);
    if (view != null) {
      rrdListenerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tvRQ);
    target.mRQ = Utils.castView(view, R.id.tvRQ, "field 'mRQ'", TextView.class);
    if (view != null) {
      rqListenerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassVehicleDiagram target = this.target;
    // Throws rather than ignoring a repeat call, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call sees the binding as already released.
    this.target = null;

    // Drops the target's view references so it cannot use them after unbinding.
    target.mGlassVehicle = null;
    target.mGlassPoint = null;
    target.mLFD = null;
    target.mLRD = null;
    target.mLQ = null;
    target.mWS = null;
    target.mSR = null;
    target.mBG = null;
    target.mRFD = null;
    target.mRRD = null;
    target.mRQ = null;

    // Removing each listener stops the views from calling back into the target; the null checks
    // skip views that were missing at bind time.
    if (lfdListenerView != null) {
      lfdListenerView.setOnClickListener(null);
      lfdListenerView = null;
    }
    if (lrdListenerView != null) {
      lrdListenerView.setOnClickListener(null);
      lrdListenerView = null;
    }
    if (lqListenerView != null) {
      lqListenerView.setOnClickListener(null);
      lqListenerView = null;
    }
    if (wsListenerView != null) {
      wsListenerView.setOnClickListener(null);
      wsListenerView = null;
    }
    if (srListenerView != null) {
      srListenerView.setOnClickListener(null);
      srListenerView = null;
    }
    if (bgListenerView != null) {
      bgListenerView.setOnClickListener(null);
      bgListenerView = null;
    }
    if (rfdListenerView != null) {
      rfdListenerView.setOnClickListener(null);
      rfdListenerView = null;
    }
    if (rrdListenerView != null) {
      rrdListenerView.setOnClickListener(null);
      rrdListenerView = null;
    }
    if (rqListenerView != null) {
      rqListenerView.setOnClickListener(null);
      rqListenerView = null;
    }
  }
}
