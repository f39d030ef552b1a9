/*
 * Fills a row holder's text and image fields from the row view when the binding is built, and
 * empties them again in unbind.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EducationTrainingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private EducationTrainingAdapter.ItemHolder target;

  @UiThread
  public EducationTrainingAdapter$ItemHolder_ViewBinding(EducationTrainingAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so a row
    // layout missing either view fails as soon as the binding is built.
    target.tvEducationTraining = Utils.findRequiredViewAsType(source, R.id.tvEducationTraining, "field 'tvEducationTraining'", TextView.class);
    target.imgEducationTraining = Utils.findRequiredViewAsType(source, R.id.imgEducationTraining, "field 'imgEducationTraining'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationTrainingAdapter.ItemHolder target = this.target;
    // A second unbind on the same binding throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEducationTraining = null;
    target.imgEducationTraining = null;
  }
}
