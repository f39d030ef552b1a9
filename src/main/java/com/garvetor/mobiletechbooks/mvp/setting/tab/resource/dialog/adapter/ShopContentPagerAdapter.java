/*
 * Pages through the items of one ContentShop, building a new ItemShopContentFragment for each
 * position from the list returned by getValue(); FragmentStatePagerAdapter saves and discards
 * those fragments as pages leave view.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.ItemShopContentFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.ContentShop;

public class ShopContentPagerAdapter extends FragmentStatePagerAdapter {
    private ContentShop contentShop;
    public ShopContentPagerAdapter(FragmentManager fm, ContentShop contentShop) {
        super(fm);
        this.contentShop = contentShop;
    }

    @Override
    public Fragment getItem(int position) {
        return ItemShopContentFragment.newInstance(contentShop.getValue().get(position));
    }

    @Override
    public int getCount() {
        // The count is read from the same list on every call, so getItem positions run from zero
        // to size minus one, and an empty list gives no pages.
        return contentShop.getValue().size();
    }
}
