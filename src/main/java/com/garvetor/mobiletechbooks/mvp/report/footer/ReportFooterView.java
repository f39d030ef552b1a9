/*
 * Custom footer that inflates a single action button into itself and forwards each click to one
 * registered listener, passing the stored menu type along. The button and its click handler are
 * bound while the view is being constructed, so clicks reach onAction only after initView has run.
 */
package com.garvetor.mobiletechbooks.mvp.report.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;

public class ReportFooterView extends FrameLayout {

    private OnReportFooterListener mOnReportFooterListener;
    @BindView(R.id.btnAction) public Button btnAction;
    private MenuItem.MenuItemType mCurrentMenuType;

    public ReportFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * With no listener registered, the click is silently ignored.
     */
    @OnClick(R.id.btnAction)
    public void onAction(){
        if(mOnReportFooterListener != null) {
            mOnReportFooterListener.onAction(mCurrentMenuType);
        }
    }
    private void initView(Context context) {
        // Passing this as the root attaches the inflated content to the footer itself, so rootView
        // is the footer and the binding searches it for btnAction.
        View rootView = FrameLayout.inflate(context, R.layout.layout_report_footer_content, this);
        ButterKnife.bind(this, rootView);
    }

    public void setOnEstFooterListener(OnReportFooterListener l) {
        mOnReportFooterListener = l;
    }

    public interface OnReportFooterListener {
        void onAction(MenuItem.MenuItemType estTypeEnum);
    }
}
