/*
 * Full-screen dialog that shows an HTML string in a scrollable text view and closes from a close
 * button. The content is stored at construction and applied in onCreate after the layout is set
 * and ButterKnife has bound the view.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

public class TextDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    private String mContent;

    public TextDialog(Context context, String content) {
        super(context, R.style.FullscreenDialog);
        this.mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            // Adds the fullscreen flag on top of the FullscreenDialog style passed to the
            // constructor.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.layout_comp_pricing_information_dialog);

        ButterKnife.bind(this);

        // Lets the TextView scroll long content itself without a surrounding ScrollView.
        tvContent.setMovementMethod(new ScrollingMovementMethod());

        setData();
    }

    private void setData() {
        // Html.fromHtml turns the markup into styled text, so tags become formatting instead of
        // appearing as text.
        tvContent.setText(Html.fromHtml(this.mContent));
    }

    @OnClick(R.id.ib_close)
    public void onClose() {
        dismiss();
    }
}
