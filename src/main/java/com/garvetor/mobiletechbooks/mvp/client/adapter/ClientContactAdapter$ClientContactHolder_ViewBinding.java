/*
 * Binds a ClientContactAdapter.ClientContactHolder to its contact row. The constructor finds the
 * four EditTextWithClearIcon inputs for name, job title, phone and email, plus the delete button,
 * and stores them in the holder's public fields. It also makes the delete button call
 * onDeleteContact through a debounced listener. unbind clears those five fields and the listener,
 * and throws if called twice.
 */
package com.garvetor.mobiletechbooks.mvp.client.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class ClientContactAdapter$ClientContactHolder_ViewBinding implements Unbinder {
  private ClientContactAdapter.ClientContactHolder target;

  private View view7f0900e1;

  @UiThread
  public ClientContactAdapter$ClientContactHolder_ViewBinding(final ClientContactAdapter.ClientContactHolder target,
      View source) {
    this.target = target;

    target.mInputName = Utils.findRequiredViewAsType(source, R.id.edtInputName, "field 'mInputName'", EditTextWithClearIcon.class);
    target.mInputJobTitle = Utils.findRequiredViewAsType(source, R.id.edtInputTitle, "field 'mInputJobTitle'", EditTextWithClearIcon.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.edtInputPhone, "field 'mInputPhone'", EditTextWithClearIcon.class);
    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.edtInputEmail, "field 'mInputEmail'", EditTextWithClearIcon.class);
    View view;
    // The delete button is looked up once and used both as the mDeleteContact field, cast to
    // AppCompatButton, and as the click source. A missing id or wrong type fails here with the
    // given description.
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'mDeleteContact' and method 'onDeleteContact'");
    target.mDeleteContact = Utils.castView(view, R.id.btnDelete, "field 'mDeleteContact'", AppCompatButton.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientContactAdapter.ClientContactHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputName = null;
    target.mInputJobTitle = null;
    target.mInputPhone = null;
    target.mInputEmail = null;
    target.mDeleteContact = null;

    // The listener is removed through this saved reference because the holder's mDeleteContact
    // field was already nulled above.
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
