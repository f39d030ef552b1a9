/*
 * Binds the child views of a VehicleDiagram to its fields and routes taps on the diagram's nodes
 * to the diagram itself. The constructor looks up each view by id under a root view and writes it
 * into the matching field on the target. Thirteen labelled nodes and the two bumper images each
 * get a debounced click listener and a long-click listener, both forwarding to the target's
 * onNodeClick and onNodeLongClick. Each view that gets listeners is also kept in a private field,
 * so unbind can later detach those listeners and clear every bound field on the target.
 * Construction must come first, and unbind may run only once per instance.
 */
package com.garvetor.mobiletechbooks.customview.diagram;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Pairs one VehicleDiagram with the views found under a given root, and undoes that pairing
 * through the Unbinder contract.
 */
public class VehicleDiagram_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private VehicleDiagram target;

  /**
   * Each of these fields keeps a view that received listeners, so unbind can reach it after the
   * target's own fields are nulled; it stays null when that view was not found under the root.
   */
  private View view7f090a93;

  private View view7f090a75;

  private View view7f090aee;

  private View view7f090a92;

  private View view7f090aed;

  private View view7f090a9b;

  private View view7f090af0;

  private View view7f090af2;

  private View view7f090a9c;

  private View view7f090af3;

  private View view7f090a9a;

  private View view7f090af1;

  private View view7f090b48;

  private View view7f090331;

  private View view7f0906a6;

  /**
   * Convenience form that searches the diagram's own hierarchy, so the diagram's children must
   * already be inflated when this runs.
   */
  @UiThread
  public VehicleDiagram_ViewBinding(VehicleDiagram target) {
    this(target, target);
  }

  /**
   * Every lookup searches under source, and each result is written straight into a field on
   * target; annotated for the UI thread, where view access belongs.
   */
  @UiThread
  public VehicleDiagram_ViewBinding(final VehicleDiagram target, View source) {
    this.target = target;

    // One local variable is reused for every lookup, so each block must store its view into its
    // own field before the next lookup overwrites it.
    View view;
    view = source.findViewById(R.id.tv_lff);
    // castView checks the found view against the stated type and names the field in its failure
    // message, so a layout that uses another widget class under this id fails here rather than at
    // first use.
    target.tvLff = Utils.castView(view, R.id.tv_lff, "field 'tvLff'", TextView.class);
    // A missing view skips listener wiring and leaves view7f090a93 null, which unbind relies on to
    // skip detaching it.
    if (view != null) {
      view7f090a93 = view;
      // The debouncing wrapper filters rapid repeat taps before doClick runs, so onNodeClick sees
      // fewer events than raw clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      // The boolean from onNodeLongClick is returned to the platform: true consumes the press, and
      // false lets the ordinary click also be delivered when the finger lifts.
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    // Every node uses the same two handlers, so the target can tell nodes apart only by the View
    // passed in as p0, for example by its id.
    view = source.findViewById(R.id.tv_hood);
    target.tvHood = Utils.castView(view, R.id.tv_hood, "field 'tvHood'", TextView.class);
    if (view != null) {
      view7f090a75 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_rff);
    target.tvRff = Utils.castView(view, R.id.tv_rff, "field 'tvRff'", TextView.class);
    if (view != null) {
      view7f090aee = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_lfd);
    target.tvLfd = Utils.castView(view, R.id.tv_lfd, "field 'tvLfd'", TextView.class);
    if (view != null) {
      view7f090a92 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_rfd);
    target.tvRfd = Utils.castView(view, R.id.tv_rfd, "field 'tvRfd'", TextView.class);
    if (view != null) {
      view7f090aed = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    // The rail label is bound to tvLRail, mixed case, while the door labels use tvLfd and tvLrd,
    // so these field names must match the target's declarations exactly.
    view = source.findViewById(R.id.tv_lrail);
    target.tvLRail = Utils.castView(view, R.id.tv_lrail, "field 'tvLRail'", TextView.class);
    if (view != null) {
      view7f090a9b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_roof);
    target.tvRoof = Utils.castView(view, R.id.tv_roof, "field 'tvRoof'", TextView.class);
    if (view != null) {
      view7f090af0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_rrail);
    target.tvRRail = Utils.castView(view, R.id.tv_rrail, "field 'tvRRail'", TextView.class);
    if (view != null) {
      view7f090af2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_lrd);
    target.tvLrd = Utils.castView(view, R.id.tv_lrd, "field 'tvLrd'", TextView.class);
    if (view != null) {
      view7f090a9c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_rrd);
    target.tvRrd = Utils.castView(view, R.id.tv_rrd, "field 'tvRrd'", TextView.class);
    if (view != null) {
      view7f090af3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    // The quarter labels follow the same steps; adding a node means a lookup, a null check, both
    // listeners, a new stored-view field, and matching cleanup in unbind.
    view = source.findViewById(R.id.tv_lq);
    target.tvLq = Utils.castView(view, R.id.tv_lq, "field 'tvLq'", TextView.class);
    if (view != null) {
      view7f090a9a = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_rq);
    target.tvRq = Utils.castView(view, R.id.tv_rq, "field 'tvRq'", TextView.class);
    if (view != null) {
      view7f090af1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_trunk);
    target.tvTrunk = Utils.castView(view, R.id.tv_trunk, "field 'tvTrunk'", TextView.class);
    if (view != null) {
      view7f090b48 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    // The vehicle image is only looked up, never given listeners, so tapping it does not reach
    // onNodeClick.
    target.ivVehicle = Utils.findOptionalViewAsType(source, R.id.iv_vehicle, "field 'ivVehicle'", ImageView.class);
    view = source.findViewById(R.id.f_bumper);
    // The front bumper is an ImageView rather than a label, yet it gets the same handlers, so
    // onNodeClick must accept image nodes as well as text nodes.
    target.ivFBumper = Utils.castView(view, R.id.f_bumper, "field 'ivFBumper'", ImageView.class);
    if (view != null) {
      view7f090331 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    // The bumper label is bound separately from its image and gets no listeners; only the image
    // under f_bumper responds to taps.
    target.tvFBumper = Utils.findOptionalViewAsType(source, R.id.tv_f_bumper, "field 'tvFBumper'", TextView.class);
    view = source.findViewById(R.id.r_bumper);
    // This mirrors the front bumper block: the image gets listeners and is kept in view7f0906a6,
    // while the label after it is only looked up.
    target.ivRBumper = Utils.castView(view, R.id.r_bumper, "field 'ivRBumper'", ImageView.class);
    if (view != null) {
      view7f0906a6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.onNodeLongClick(p0);
        }
      });
    }
    target.tvRBumper = Utils.findOptionalViewAsType(source, R.id.tv_r_bumper, "field 'tvRBumper'", TextView.class);
    // These last lookups fill layout fields only and get no listeners, so unbind only nulls them
    // and keeps no stored view for them.
    target.mSpace = Utils.findOptionalViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
    target.flVehicle = Utils.findOptionalViewAsType(source, R.id.fl_vehicle, "field 'flVehicle'", FrameLayout.class);
    target.clContainer = Utils.findOptionalViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
  }

  /**
   * Subclasses that override this must call it, or the listeners set in the constructor stay
   * attached to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the field can be cleared before the loop of resets
    // while they still have an object to write to.
    VehicleDiagram target = this.target;
    // A second call finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a later call fails at the check above even if
    // one of the resets throws.
    this.target = null;

    // Nulling the bound fields stops the diagram from holding its child views after unbinding, and
    // any use of them from then on sees null.
    target.tvLff = null;
    target.tvHood = null;
    target.tvRff = null;
    target.tvLfd = null;
    target.tvRfd = null;
    target.tvLRail = null;
    target.tvRoof = null;
    target.tvRRail = null;
    target.tvLrd = null;
    target.tvRrd = null;
    target.tvLq = null;
    target.tvRq = null;
    target.tvTrunk = null;
    target.ivVehicle = null;
    target.ivFBumper = null;
    target.tvFBumper = null;
    target.ivRBumper = null;
    target.tvRBumper = null;
    target.mSpace = null;
    target.flVehicle = null;
    target.clContainer = null;

    // The anonymous listeners capture target, so detaching them frees that reference even though
    // the views may outlive this binding; the null check covers views absent from the layout.
    if (view7f090a93 != null) {
      view7f090a93.setOnClickListener(null);
      view7f090a93.setOnLongClickListener(null);
      view7f090a93 = null;
    }
    if (view7f090a75 != null) {
      view7f090a75.setOnClickListener(null);
      view7f090a75.setOnLongClickListener(null);
      view7f090a75 = null;
    }
    if (view7f090aee != null) {
      view7f090aee.setOnClickListener(null);
      view7f090aee.setOnLongClickListener(null);
      view7f090aee = null;
    }
    if (view7f090a92 != null) {
      view7f090a92.setOnClickListener(null);
      view7f090a92.setOnLongClickListener(null);
      view7f090a92 = null;
    }
    if (view7f090aed != null) {
      view7f090aed.setOnClickListener(null);
      view7f090aed.setOnLongClickListener(null);
      view7f090aed = null;
    }
    if (view7f090a9b != null) {
      view7f090a9b.setOnClickListener(null);
      view7f090a9b.setOnLongClickListener(null);
      view7f090a9b = null;
    }
    if (view7f090af0 != null) {
      view7f090af0.setOnClickListener(null);
      view7f090af0.setOnLongClickListener(null);
      view7f090af0 = null;
    }
    if (view7f090af2 != null) {
      view7f090af2.setOnClickListener(null);
      view7f090af2.setOnLongClickListener(null);
      view7f090af2 = null;
    }
    if (view7f090a9c != null) {
      view7f090a9c.setOnClickListener(null);
      view7f090a9c.setOnLongClickListener(null);
      view7f090a9c = null;
    }
    if (view7f090af3 != null) {
      view7f090af3.setOnClickListener(null);
      view7f090af3.setOnLongClickListener(null);
      view7f090af3 = null;
    }
    if (view7f090a9a != null) {
      view7f090a9a.setOnClickListener(null);
      view7f090a9a.setOnLongClickListener(null);
      view7f090a9a = null;
    }
    if (view7f090af1 != null) {
      view7f090af1.setOnClickListener(null);
      view7f090af1.setOnLongClickListener(null);
      view7f090af1 = null;
    }
    if (view7f090b48 != null) {
      view7f090b48.setOnClickListener(null);
      view7f090b48.setOnLongClickListener(null);
      view7f090b48 = null;
    }
    if (view7f090331 != null) {
      view7f090331.setOnClickListener(null);
      view7f090331.setOnLongClickListener(null);
      view7f090331 = null;
    }
    // The rear bumper is the last stored view; once cleared, this binding holds no view and no
    // target.
    if (view7f0906a6 != null) {
      view7f0906a6.setOnClickListener(null);
      view7f0906a6.setOnLongClickListener(null);
      view7f0906a6 = null;
    }
  }
}
