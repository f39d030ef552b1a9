/*
 * Binds CaradasBaseCreateFragment to its layout. The constructor finds nine views by id, stores
 * them in the fragment's bound fields and attaches a debounced click listener to the create button
 * that calls onClickCreate. unbind clears those fields and removes the listener, and it can run
 * only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;

public class CaradasBaseCreateFragment_ViewBinding implements Unbinder {
  private CaradasBaseCreateFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's createButton field has
   * been nulled.
   */
  private View createButtonView;

  @UiThread
  public CaradasBaseCreateFragment_ViewBinding(final CaradasBaseCreateFragment target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_partial_fragment_package_caradas_title, "field 'titleText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_partial_fragment_package_caradas_name, "field 'nameText'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_fragment_package_caradas_name, "field 'nameEdit'", EditText.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.edit_fragment_package_caradas_description, "field 'descriptionText'", EditText.class);
    target.priceInput = Utils.findRequiredViewAsType(source, R.id.input_fragment_package_caradas_price, "field 'priceInput'", InputNumberWithClearIcon.class);
    target.createCheckListText = Utils.findRequiredViewAsType(source, R.id.text_fragment_package_caradas_create_check_list, "field 'createCheckListText'", TextView.class);
    target.checkListRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_package_caradas_container, "field 'checkListRecycler'", RecyclerView.class);
    target.titleCheckListText = Utils.findRequiredViewAsType(source, R.id.text_fragment_package_caradas_title_check_list, "field 'titleCheckListText'", TextView.class);
    // The button is looked up as a plain View first so the same view can both fill the Button
    // field and take the listener. The message names both the field and the method, so a missing
    // id reports both.
    View view = Utils.findRequiredView(source, R.id.button_fragment_package_caradas_create, "field 'createButton' and method 'onClickCreate'");
    target.createButton = Utils.castView(view, R.id.button_fragment_package_caradas_create, "field 'createButton'", Button.class);
    createButtonView = view;
    // ButterKnife's debouncing listener turns a quick double tap into a single onClickCreate call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCreate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasBaseCreateFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.nameText = null;
    target.nameEdit = null;
    target.descriptionText = null;
    target.priceInput = null;
    target.createCheckListText = null;
    target.checkListRecycler = null;
    target.titleCheckListText = null;
    target.createButton = null;

    // Detaching the listener stops the button from holding the anonymous listener, which
    // references the fragment.
    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
