/*
 * Links ClientRatesFragment to its layout. It looks up rate inputs, tax and discount switches, a
 * discount unit label and two divider views by id, and stores them in the fragment's fields. It
 * also wires the buttons btnViewHail through btnViewPDR to the fragment's onClick. The constructor
 * does all of this at once, reading ids from the source view. unbind() reverses it: it nulls the
 * fragment's fields and detaches each button's click listener. It may run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment.rate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseClientInfoObserverFragment;
import com.garvetor.mobiletechbooks.customview.editText.ClientPrefixEditText;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.rows.SwitchCustom;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.matrixs.MatrixDetail;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.tint.Tint;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.mvp.client.ClientPresenter;
import com.garvetor.mobiletechbooks.mvp.client.RatesDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import javax.inject.Inject;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of ClientRatesFragment: its views and click handlers, undone by unbind().
 */
public class ClientRatesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() also uses it to tell whether it has
   * already run.
   */
  private ClientRatesFragment target;
  /**
   * Each button view is kept only so unbind() can remove its click listener later.
   */
  private View viewbtnViewHail;
  private View viewbtnViewRIRR;
  private View viewbtnViewPaintBody;
  private View viewbtnViewWheel;
  private View viewbtnViewGlass;
  private View viewbtnViewTint;
  private View viewbtnViewPPF;
  private View viewbtnViewInterior;
  private View viewbtnViewPriceADent;
  private View viewbtnViewPDR;

  /**
   * Must run on the UI thread, after the fragment's layout is inflated into source. Every view
   * here is required.
   */
  @UiThread
  public ClientRatesFragment_ViewBinding(final ClientRatesFragment target, View source) {
    this.target = target;
    // One local is reused for each button lookup. The value is then copied into that button's
    // field.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another class. The
    // quoted description names the field in the message. Fields assigned before a throw stay set.
    target.mInputHailRate = Utils.findRequiredViewAsType(source, R.id.edtInputHailRate, "field 'mInputHailRate'", ClientPrefixEditText.class);
    target.mInputRIRate = Utils.findRequiredViewAsType(source, R.id.edtInputRIRate, "field 'mInputRIRate'", ClientPrefixEditText.class);
    target.mInputPaintRate = Utils.findRequiredViewAsType(source, R.id.edtInputPaintRate, "field 'mInputPaintRate'", ClientPrefixEditText.class);
    target.mInputBodyRate = Utils.findRequiredViewAsType(source, R.id.edtInputBodyRate, "field 'mInputBodyRate'", ClientPrefixEditText.class);
    target.mInputMaterialRate = Utils.findRequiredViewAsType(source, R.id.edtInputMaterialRate, "field 'mInputMaterialRate'", ClientPrefixEditText.class);
    target.mInputDetailLaborRate = Utils.findRequiredViewAsType(source, R.id.edtInputDetailLaborRate, "field 'mInputDetailLaborRate'", ClientPrefixEditText.class);
    // The tax input uses EditTextWithClearIcon, unlike the ClientPrefixEditText rate inputs above
    // it.
    target.mInputTaxRate = Utils.findRequiredViewAsType(source, R.id.edtInputTaxRate, "field 'mInputTaxRate'", EditTextWithClearIcon.class);
    // The discount input uses PrefixEditText, another class again; the id and field name differ
    // too (edtInputDiscount vs mInputDiscountRate).
    target.mInputDiscountRate = Utils.findRequiredViewAsType(source, R.id.edtInputDiscount, "field 'mInputDiscountRate'", PrefixEditText.class);
    target.vHailRate = Utils.findRequiredViewAsType(source, R.id.v_hail_rate, "field 'vHailRate'", View.class);
    // The tax-labor and tax-parts toggles are plain Switch widgets.
    target.mTaxLabor = Utils.findRequiredViewAsType(source, R.id.swTaxLabor, "field 'mTaxLabor'", Switch.class);
    target.mTaxParts = Utils.findRequiredViewAsType(source, R.id.swTaxPart, "field 'mTaxParts'", Switch.class);
    target.mDiscountUnit = Utils.findRequiredViewAsType(source, R.id.tvDiscountUnit, "field 'mDiscountUnit'", AppCompatTextView.class);
    target.vLine1 = Utils.findRequiredViewAsType(source, R.id.v_line1, "field 'vLine1'", View.class);
    // The discount-unit toggle is the custom SwitchCustom row, not a plain Switch.
    target.mSwitchDiscountUnit = Utils.findRequiredViewAsType(source, R.id.swDiscountUnit, "field 'mSwitchDiscountUnit'", SwitchCustom.class);
    // Buttons only need a click listener, so findRequiredView is used without a type check. A
    // missing button id throws like the fields above.
    view = Utils.findRequiredView(source, R.id.btnViewHail, "method 'onClick'");
    viewbtnViewHail = view;
    // DebouncingOnClickListener suppresses a burst of repeated clicks, so a double tap makes one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button calls the same target.onClick with the clicked view. The handler has only
        // that view to tell the buttons apart.
        target.onClick(p0);
      }
    });
    // Same wiring for the remove-and-install rate button.
    view = Utils.findRequiredView(source, R.id.btnViewRIRR, "method 'onClick'");
    viewbtnViewRIRR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the paint and body rate button.
    view = Utils.findRequiredView(source, R.id.btnViewPaintBody, "method 'onClick'");
    viewbtnViewPaintBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the wheel rate button.
    view = Utils.findRequiredView(source, R.id.btnViewWheel, "method 'onClick'");
    viewbtnViewWheel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the glass rate button.
    view = Utils.findRequiredView(source, R.id.btnViewGlass, "method 'onClick'");
    viewbtnViewGlass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the tint rate button.
    view = Utils.findRequiredView(source, R.id.btnViewTint, "method 'onClick'");
    viewbtnViewTint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the PPF rate button.
    view = Utils.findRequiredView(source, R.id.btnViewPPF, "method 'onClick'");
    viewbtnViewPPF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the interior rate button.
    view = Utils.findRequiredView(source, R.id.btnViewInterior, "method 'onClick'");
    viewbtnViewInterior = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the price-a-dent rate button.
    view = Utils.findRequiredView(source, R.id.btnViewPriceADent, "method 'onClick'");
    viewbtnViewPriceADent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the PDR rate button, the last one.
    view = Utils.findRequiredView(source, R.id.btnViewPDR, "method 'onClick'");
    viewbtnViewPDR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientRatesFragment target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding no longer refers to the fragment.
    this.target = null;
    // Nulling the fragment's view fields stops it from holding views of a destroyed layout.
    target.mInputHailRate = null;
    target.mInputRIRate = null;
    target.mInputPaintRate = null;
    target.mInputBodyRate = null;
    target.mInputMaterialRate = null;
    target.mInputDetailLaborRate = null;
    target.mInputTaxRate = null;
    target.mInputDiscountRate = null;
    target.vHailRate = null;
    target.mTaxLabor = null;
    target.mTaxParts = null;
    target.mDiscountUnit = null;
    target.vLine1 = null;
    target.mSwitchDiscountUnit = null;
    // Removing the listener drops the view's reference to the anonymous listener, and so to
    // target. The field is then cleared as well.
    if (viewbtnViewHail != null) {
      viewbtnViewHail.setOnClickListener(null);
      viewbtnViewHail = null;
    }
    if (viewbtnViewRIRR != null) {
      viewbtnViewRIRR.setOnClickListener(null);
      viewbtnViewRIRR = null;
    }
    if (viewbtnViewPaintBody != null) {
      viewbtnViewPaintBody.setOnClickListener(null);
      viewbtnViewPaintBody = null;
    }
    if (viewbtnViewWheel != null) {
      viewbtnViewWheel.setOnClickListener(null);
      viewbtnViewWheel = null;
    }
    if (viewbtnViewGlass != null) {
      viewbtnViewGlass.setOnClickListener(null);
      viewbtnViewGlass = null;
    }
    if (viewbtnViewTint != null) {
      viewbtnViewTint.setOnClickListener(null);
      viewbtnViewTint = null;
    }
    if (viewbtnViewPPF != null) {
      viewbtnViewPPF.setOnClickListener(null);
      viewbtnViewPPF = null;
    }
    if (viewbtnViewInterior != null) {
      viewbtnViewInterior.setOnClickListener(null);
      viewbtnViewInterior = null;
    }
    if (viewbtnViewPriceADent != null) {
      viewbtnViewPriceADent.setOnClickListener(null);
      viewbtnViewPriceADent = null;
    }
    if (viewbtnViewPDR != null) {
      viewbtnViewPDR.setOnClickListener(null);
      viewbtnViewPDR = null;
    }
  }
}
