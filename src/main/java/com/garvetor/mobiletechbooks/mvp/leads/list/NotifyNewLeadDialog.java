/*
 * Dialog for a new-lead notice built from its own layout, with a bound title text and click
 * handlers for the close icon, the main layout and the content layout. Its protected constructor
 * passes null to the base dialog.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialog;

public class NotifyNewLeadDialog extends BaseDialog {
	@BindView(R.id.text_dialog_notify_new_lead_title)
	TextView tvTitle;
	
	protected NotifyNewLeadDialog() {
		super(null);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_notify_new_lead;
	}
	
	@OnClick(R.id.iv_close)
	void onClose() {
		throw null;
	}
	
	@OnClick(R.id.linear_dialog_notify_new_lead_main)
	void onClickMainLayout() {
		throw null;
	}
	
	@OnClick(R.id.constraint_dialog_notify_new_lead_content)
	void onClickContentLayout() {
		throw null;
	}
	
}
