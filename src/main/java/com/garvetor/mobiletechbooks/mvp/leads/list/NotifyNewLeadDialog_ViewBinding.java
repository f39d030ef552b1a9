/*
 * Attaches the new-lead dialog to its views. The title field is looked up by id, and the close
 * icon, main layout and content layout each get a debounced listener that calls the matching
 * dialog handler. The one-argument constructor uses the decor view of the dialog's window as the
 * search root. Unbind nulls the title field, then detaches and forgets the three listeners.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class NotifyNewLeadDialog_ViewBinding implements Unbinder {

	private NotifyNewLeadDialog target;

	/**
	 * Each of these three fields is kept only so unbind can remove that view's listener.
	 */
	private View view7f090463;
	private View view7f09052e;
	private View view7f0901e2;

	@UiThread
	public NotifyNewLeadDialog_ViewBinding(NotifyNewLeadDialog dialog) {
		// The dialog must already have a window, since its decor view is read here.
		this(dialog, dialog.getWindow().getDecorView());
	}

	@UiThread
	public NotifyNewLeadDialog_ViewBinding(NotifyNewLeadDialog dialog, View source) {
		// Required lookups fail while this binding is being built if an id is missing from the
		// layout.
		dialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_dialog_notify_new_lead_title, "field 'tvTitle'", TextView.class);
		view7f090463 = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
		view7f090463.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClose();
				throw null;
			}
		});
		view7f09052e = Utils.findRequiredView(source, R.id.linear_dialog_notify_new_lead_main, "method 'onClickMainLayout'");
		view7f09052e.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickMainLayout();
				throw null;
			}
		});
		view7f0901e2 = Utils.findRequiredView(source, R.id.constraint_dialog_notify_new_lead_content, "method 'onClickContentLayout'");
		view7f0901e2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickContentLayout();
				throw null;
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		NotifyNewLeadDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvTitle = null;

		view7f090463.setOnClickListener(null);
		view7f090463 = null;
		view7f09052e.setOnClickListener(null);
		view7f09052e = null;
		view7f0901e2.setOnClickListener(null);
		view7f0901e2 = null;
	}
	
}
