/*
 * Connects PhotoNoteDialog's annotated fields and handlers to the views of its inflated layout,
 * and undoes that connection in unbind. The constructor looks up each required view, assigns the
 * fields and attaches a text watcher and two click listeners that call back into the dialog. It
 * keeps each view it hooked so unbind can detach exactly those listeners and drop every reference.
 */
package com.garvetor.mobiletechbooks.mvp.camera;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.nex3z.flowlayout.FlowLayout;

public class PhotoNoteDialog_ViewBinding implements Unbinder {
  private PhotoNoteDialog target;

  /**
   * The hooked views and the watcher are kept only so unbind can remove what the constructor
   * added.
   */
  private View view2131296482;

  private View view2131296946;

  private TextWatcher view2131296946TextWatcher;

  private View view2131297229;

  @UiThread
  public PhotoNoteDialog_ViewBinding(final PhotoNoteDialog target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout, naming the field or
    // method in the message.
    target.flowNote = Utils.findRequiredViewAsType(source, R.id.flowNote, "field 'flowNote'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.edtNote, "field 'edtNote' and method 'onTextChanged'");
    target.edtNote = Utils.castView(view, R.id.edtNote, "field 'edtNote'", EditText.class);
    view2131296946 = view;
    // Only onTextChanged is forwarded, passing just the new text. The other two callbacks do
    // nothing.
    view2131296946TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296946TextWatcher);
    view = Utils.findRequiredView(source, R.id.ibClose, "method 'onClick'");
    view2131297229 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // Done or Close cannot fire twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onClick'");
    view2131296482 = view;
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
    PhotoNoteDialog target = this.target;
    // Calling unbind a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowNote = null;
    target.edtNote = null;

    ((TextView) view2131296946).removeTextChangedListener(view2131296946TextWatcher);
    view2131296946TextWatcher = null;
    view2131296946 = null;

    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
