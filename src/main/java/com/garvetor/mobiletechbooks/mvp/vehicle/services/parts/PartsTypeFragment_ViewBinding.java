/*
 * Butter Knife Unbinder that, when constructed, finds four views under the given root and assigns
 * them to the fragment's @BindView fields, then nulls them in unbind. The Utils lookups throw if
 * an id is missing or has the wrong type, naming the field in the message.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartsTypeFragment_ViewBinding implements Unbinder {
  private PartsTypeFragment target;

  @UiThread
  public PartsTypeFragment_ViewBinding(PartsTypeFragment target, View source) {
    this.target = target;

    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabelView'", AppCompatTextView.class);
    target.mListContentView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mListContentView'", RecyclerView.class);
    target.mFooter = Utils.findRequiredView(source, R.id.ll_footer, "field 'mFooter'");
    target.mDeletePart = Utils.findRequiredView(source, R.id.btn_done_add_part, "field 'mDeletePart'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsTypeFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelView = null;
    target.mListContentView = null;
    target.mFooter = null;
    target.mDeletePart = null;
  }
}
