/*
 * Shows a dialog that pages through the entries of a ContentShop with a ViewPager and a dot
 * indicator. It also has a label that follows the selected page and a button that opens the shop's
 * link. newInstance keeps the ContentShop only in a field. initData hands that object to
 * ShopContentPagerAdapter, attaches the indicator and updates the label on page changes.
 * eventClick handles both the open-link and close buttons.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.adapter.ShopContentPagerAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.ContentShop;

import me.relex.circleindicator.CircleIndicator;

public class DialogFragmentContentsShop extends BaseDialogFragment {
    @BindView(R.id.vpShop)
    ViewPager vpShop;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tv_label)
    TextView tv_label;

    private ContentShop mContentShop;

    /**
     * Nothing is written to the arguments here, so mContentShop exists only as a field of the
     * instance this method returns.
     */
    public static DialogFragmentContentsShop newInstance(ContentShop mContentShop) {
        DialogFragmentContentsShop dialogFragmentContentShop = new DialogFragmentContentsShop();
        dialogFragmentContentShop.mContentShop = mContentShop;
        return dialogFragmentContentShop;
    }
    @Override
    protected int layoutID() {
        return R.layout.dialog_fragment_items_shop;
    }

    @Override
    protected void initData() {
        vpShop.setAdapter(new ShopContentPagerAdapter(getChildFragmentManager(),mContentShop));
        indicator.setViewPager(vpShop);
        vpShop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 clears the label. Any other position i shows the name of the i-th entry
                // of getValue(); for example, selecting page 2 shows getValue().get(2).getName().
                // The label changes only when a page is selected, not at setup.
                if(i==0){
                    tv_label.setText("");
                }else {
                    tv_label.setText(mContentShop.getValue().get(i).getName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void initListener() {

    }
    @OnClick({R.id.btnOpenUrl,R.id.btnClose})
    public void eventClick(View view) {
        if (view.getId() == R.id.btnOpenUrl) {
            try {
                // Opens the ContentShop's link with ACTION_VIEW; a failed launch is logged and the
                // dialog stays open.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mContentShop.getLink()));
                startActivity(browserIntent);
            }catch (Exception e){
                Log.e("exception","Exception "+e.getMessage());
            }
        } else if (view.getId() == R.id.btnClose) {
            dismiss();
        }
    }
}
