/*
 * Connects DocumentView's three bound fields to their child views by id, and nulls them again on
 * unbind. The one-argument constructor searches the view's own tree. unbind can run only once; a
 * second call throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DocumentView_ViewBinding implements Unbinder {
  private DocumentView target;

  @UiThread
  public DocumentView_ViewBinding(DocumentView target) {
    this(target, target);
  }

  @UiThread
  public DocumentView_ViewBinding(DocumentView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.clientPackageGroup = Utils.findRequiredViewAsType(source, R.id.clientPackageGroup, "field 'clientPackageGroup'", LinearLayoutCompat.class);
    target.clientPackageGroupContent = Utils.findRequiredViewAsType(source, R.id.clientPackageGroupContent, "field 'clientPackageGroupContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first is what makes a repeated unbind fail the null check.
    this.target = null;

    target.tvName = null;
    target.clientPackageGroup = null;
    target.clientPackageGroupContent = null;
  }
}
