/*
 * Ties the widgets of the client info layout to fields on a ClientInfoFragment and sends clicks on
 * the selection buttons, their value labels and the phone, email and map buttons to the fragment's
 * onViewClick method. The constructor looks up every widget under the given root view, stores it
 * on the fragment, and keeps its own reference to each clickable one. unbind reverses this by
 * nulling the fragment's fields and detaching every listener. It must follow the constructor and
 * may run only once per instance.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.circleimage.CircleImageView;
import com.garvetor.mobiletechbooks.customview.rows.SwitchCustom;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when the views are torn
 * down, usually when the fragment's view is destroyed.
 */
public class ClientInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is how a second unbind call is
   * detected.
   */
  private ClientInfoFragment target;

  /**
   * Each viewNNN field keeps one clickable view so unbind can remove the listener set on it, even
   * after the fragment's own field for that view has been nulled.
   */
  private View view2131361947;

  private View view2131362983;

  private View view2131361948;

  private View view2131362984;

  private View view2131361949;

  private View view2131362985;

  private View view2131361950;

  private View view2131362986;

  private View view2131361951;

  private View view2131361952;

  private View view2131361953;

  private View view2131361954;

  private View view2131362981;

  /**
   * Must run on the UI thread because it reads and changes views. Any missing id or wrong widget
   * type throws here, so the layout under source must contain every widget listed below.
   */
  @UiThread
  public ClientInfoFragment_ViewBinding(final ClientInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable widget: it holds the found view long enough to cast it for the
    // fragment, remember it in a field and attach a listener.
    View view;
    // The quoted text names the field and is used only in the error message if the lookup or the
    // cast to the given type fails.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.bntImage, "field 'mAvatarView'", CircleImageView.class);
    // Stored as a plain View, so no cast is needed and no type check is made.
    target.mHeaderViewMode = Utils.findRequiredView(source, R.id.llHeaderViewMode, "field 'mHeaderViewMode'");
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mUserName'", AppCompatTextView.class);
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.edtInputName, "field 'mInputName'", AppCompatEditText.class);
    target.mSelectCategory = Utils.findRequiredViewAsType(source, R.id.switcherText, "field 'mSelectCategory'", SwitchCustom.class);
    target.mCategoryValue = Utils.findRequiredViewAsType(source, R.id.tvCategoryValue, "field 'mCategoryValue'", AppCompatTextView.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.edtInputPhone, "field 'mInputPhone'", AppCompatEditText.class);
    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.edtInputEmail, "field 'mInputEmail'", AppCompatEditText.class);
    target.mInputAddress1 = Utils.findRequiredViewAsType(source, R.id.edtInputAddress1, "field 'mInputAddress1'", AppCompatEditText.class);
    target.mInputAddress2 = Utils.findRequiredViewAsType(source, R.id.edtInputAddress2, "field 'mInputAddress2'", AppCompatEditText.class);
    target.mInputCity = Utils.findRequiredViewAsType(source, R.id.edtInputCity, "field 'mInputCity'", AppCompatEditText.class);
    // The lookup and the cast are split here, unlike the lines above, because the uncast view is
    // also needed for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.btnSelectionState, "field 'mSelectState' and method 'onViewClick'");
    target.mSelectState = Utils.castView(view, R.id.btnSelectionState, "field 'mSelectState'", AppCompatButton.class);
    // Kept so unbind can clear this listener; the fragment's mSelectState is nulled before the
    // listeners are cleared.
    view2131361947 = view;
    // The debouncing listener drops a click that arrives too soon after an earlier one it handled,
    // so a fast double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget in this class uses the same handler, so onViewClick must tell
        // them apart, for example by the passed view's id. The anonymous class captures target,
        // which keeps the fragment reachable from the view until unbind removes the listener.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStateValue, "field 'mStateValue' and method 'onViewClick'");
    target.mStateValue = Utils.castView(view, R.id.tvStateValue, "field 'mStateValue'", AppCompatTextView.class);
    view2131362983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A plain text field with no click handler, so it gets no private field and nothing to clear
    // in unbind.
    target.mInputZip = Utils.findRequiredViewAsType(source, R.id.edtInputZip, "field 'mInputZip'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSelectionCountry, "field 'mSelectCountry' and method 'onViewClick'");
    target.mSelectCountry = Utils.castView(view, R.id.btnSelectionCountry, "field 'mSelectCountry'", AppCompatButton.class);
    view2131361948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCountryValue, "field 'mCountryValue' and method 'onViewClick'");
    target.mCountryValue = Utils.castView(view, R.id.tvCountryValue, "field 'mCountryValue'", AppCompatTextView.class);
    view2131362984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mInputTaxId = Utils.findRequiredViewAsType(source, R.id.edtInputTaxId, "field 'mInputTaxId'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSelectionCurrency, "field 'mSelectCurrency' and method 'onViewClick'");
    target.mSelectCurrency = Utils.castView(view, R.id.btnSelectionCurrency, "field 'mSelectCurrency'", AppCompatButton.class);
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCurrencyValue, "field 'mCurrencyValue' and method 'onViewClick'");
    target.mCurrencyValue = Utils.castView(view, R.id.tvCurrencyValue, "field 'mCurrencyValue'", AppCompatTextView.class);
    view2131362985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectionLanguage, "field 'mSelectLanguage' and method 'onViewClick'");
    target.mSelectLanguage = Utils.castView(view, R.id.btnSelectionLanguage, "field 'mSelectLanguage'", AppCompatButton.class);
    view2131361950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLanguageValue, "field 'mLanguageValue' and method 'onViewClick'");
    target.mLanguageValue = Utils.castView(view, R.id.tvLanguageValue, "field 'mLanguageValue'", AppCompatTextView.class);
    view2131362986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mInputVendorId = Utils.findRequiredViewAsType(source, R.id.edtInputVendorId, "field 'mInputVendorId'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnPhone, "field 'btnPhone' and method 'onViewClick'");
    // Unlike the selection buttons, btnPhone, btnEmail and btnMap are bound as plain Views, so
    // onViewClick receives them without any widget-specific type.
    target.btnPhone = view;
    view2131361951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEmail, "field 'btnEmail' and method 'onViewClick'");
    target.btnEmail = view;
    view2131361952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMap, "field 'btnMap' and method 'onViewClick'");
    target.btnMap = view;
    view2131361953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectionGroup, "field 'mSelectGroup' and method 'onViewClick'");
    target.mSelectGroup = Utils.castView(view, R.id.btnSelectionGroup, "field 'mSelectGroup'", AppCompatButton.class);
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGroupValue, "field 'mGroupValue' and method 'onViewClick'");
    target.mGroupValue = Utils.castView(view, R.id.tvGroupValue, "field 'mGroupValue'", AppCompatTextView.class);
    // The last of thirteen clickable views; each one appears both as a private field here and in
    // the listener-clearing block of unbind.
    view2131362981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fragment
   * fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClientInfoFragment target = this.target;
    // A second call, or a call on an instance whose target was already cleared, fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work below, so an exception part-way through still leaves this
    // instance marked as unbound.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // itself lives on, for example on the back stack. Fragment code that reads these fields after
    // unbind will see null.
    target.mAvatarView = null;
    target.mHeaderViewMode = null;
    target.mUserName = null;
    target.mInputName = null;
    target.mSelectCategory = null;
    target.mCategoryValue = null;
    target.mInputPhone = null;
    target.mInputEmail = null;
    target.mInputAddress1 = null;
    target.mInputAddress2 = null;
    target.mInputCity = null;
    target.mSelectState = null;
    target.mStateValue = null;
    target.mInputZip = null;
    target.mSelectCountry = null;
    target.mCountryValue = null;
    target.mInputTaxId = null;
    target.mSelectCurrency = null;
    target.mCurrencyValue = null;
    target.mSelectLanguage = null;
    target.mLanguageValue = null;
    target.mInputVendorId = null;
    target.btnPhone = null;
    target.btnEmail = null;
    target.btnMap = null;
    target.mSelectGroup = null;
    target.mGroupValue = null;

    // Removing each listener drops the captured reference to the fragment. Each private reference
    // is then nulled so this object no longer holds the views either. The fields are never null at
    // this point because the constructor sets all of them.
    view2131361947.setOnClickListener(null);
    view2131361947 = null;
    view2131362983.setOnClickListener(null);
    view2131362983 = null;
    view2131361948.setOnClickListener(null);
    view2131361948 = null;
    view2131362984.setOnClickListener(null);
    view2131362984 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
    view2131362985.setOnClickListener(null);
    view2131362985 = null;
    view2131361950.setOnClickListener(null);
    view2131361950 = null;
    view2131362986.setOnClickListener(null);
    view2131362986 = null;
    view2131361951.setOnClickListener(null);
    view2131361951 = null;
    view2131361952.setOnClickListener(null);
    view2131361952 = null;
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131362981.setOnClickListener(null);
    view2131362981 = null;
  }
}
