/*
 * Runs a four-page tab screen whose top bar switches between a menu mode and a back mode. initData
 * builds the pager and tabs, and caches the page at index 2 in mResourcesFragment so the
 * enableBackNavigation methods can ask it to close its nested screens. Each enableBackNavigation
 * call turns the menu icon into a back arrow and replaces the menu click listener.
 * setUpTopNavigationCompanyPage undoes this by restoring the title, the menu icon, the host's left
 * menu and the default click. Moving to any page other than index 2 closes every nested resources
 * screen and restores menu mode.
 */
package com.garvetor.mobiletechbooks.mvp.setting;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.setting.adapter.SettingPagerAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.company.CompanyFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.info.InfoFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.ResourcesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting.SubcontractorFragment;

import java.util.Objects;

public class SettingFragment extends FragmentWithNavigationBar {

    /**
     * Index 2 of this pager holds the resources page, and every back handler and the page listener
     * compare getCurrentItem() against that index.
     */
    @BindView(R.id.vpSetting)
    ViewPager vpSetting;

    @BindView(R.id.tabLayoutSetting)
    TabLayout tabLayoutSetting;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    /**
     * getFragmentTab(2) creates this once during initData and then reuses it, so it is the same
     * instance the pager shows at index 2.
     */
    private ResourcesFragment mResourcesFragment;

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNormalNavigationBar) {
        // The screen starts in menu mode; leftMenuToBackButton later swaps this icon for a back
        // arrow in the same MENU_ICON slot.
        topNormalNavigationBar.setNaviIcon(R.drawable.ic_menu_black, NormalTopNavigationBar.TopNaviIconType.MENU_ICON);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_setting;
    }

    public void setTopTitle(String title) {
        mNormalTopNavigationBar.setTopTitle(title);
    }

    /**
     * The close runs only while index 2 is showing, but every tap returns the bar to menu mode,
     * whatever page is showing.
     */
    public void enableBackNavigationLegalDoc() {
        leftMenuToBackButton();
        mNormalTopNavigationBar.mflMenu.setOnClickListener(view -> {
            if (vpSetting.getCurrentItem() == 2) {
                mResourcesFragment.closeFragmentLegalDoc();
            }
            setUpTopNavigationCompanyPage();
        });
    }

    public void enableBackNavigationJobOpening() {
        leftMenuToBackButton();
        mNormalTopNavigationBar.mflMenu.setOnClickListener(view -> {
            if (vpSetting.getCurrentItem() == 2) {
                mResourcesFragment.closeFragmentJobOpening();
            }
            setUpTopNavigationCompanyPage();
        });
    }

    /**
     * Here the bar returns to menu mode only when closeFragmentContentPdr reports true; otherwise
     * it stays in back mode for the next tap. Away from index 2, a tap does nothing.
     */
    public void enableBackNavigationPdr() {
        leftMenuToBackButton();
        mNormalTopNavigationBar.mflMenu.setOnClickListener(view -> {
            if (vpSetting.getCurrentItem() == 2) {
                if (mResourcesFragment.closeFragmentContentPdr()) {
                    setUpTopNavigationCompanyPage();
                }
            }
        });
    }

    /**
     * Follows the same conditional pattern as enableBackNavigationPdr.
     */
    public void enableBackNavigationShop() {
        leftMenuToBackButton();
        mNormalTopNavigationBar.mflMenu.setOnClickListener(view -> {
            if (vpSetting.getCurrentItem() == 2) {
                if (mResourcesFragment.closeFragmentContentShop()) {
                    setUpTopNavigationCompanyPage();
                }
            }
        });
    }

    /**
     * Follows the same conditional pattern as enableBackNavigationPdr.
     */
    public void enableBackNavigationGlass() {
        leftMenuToBackButton();
        mNormalTopNavigationBar.mflMenu.setOnClickListener(view -> {
            if (vpSetting.getCurrentItem() == 2) {
                if (mResourcesFragment.closeFragmentContentGlass()) {
                    setUpTopNavigationCompanyPage();
                }
            }
        });
    }

    /**
     * Follows the same conditional pattern as enableBackNavigationPdr.
     */
    public void enableBackNavigationPaintAndBody() {
        leftMenuToBackButton();
        mNormalTopNavigationBar.mflMenu.setOnClickListener(view -> {
            if (vpSetting.getCurrentItem() == 2) {
                if (mResourcesFragment.closeFragmentContentPaintAndBody()) {
                    setUpTopNavigationCompanyPage();
                }
            }
        });
    }

    /**
     * Like the legal document handler, this resets to menu mode on every tap.
     */
    public void enableBackNavigationWebAndSeo() {
        leftMenuToBackButton();
        mNormalTopNavigationBar.mflMenu.setOnClickListener(view -> {
            if (vpSetting.getCurrentItem() == 2) {
                mResourcesFragment.closeFragmentWebAndSeo();
            }
            setUpTopNavigationCompanyPage();
        });
    }

    /**
     * Follows the same conditional pattern as enableBackNavigationPdr.
     */
    public void enableBackNavigationOemPosition() {
        leftMenuToBackButton();
        mNormalTopNavigationBar.mflMenu.setOnClickListener(view -> {
            if (vpSetting.getCurrentItem() == 2) {
                if (mResourcesFragment.closeFragmentContentOemPosition()) {
                    setUpTopNavigationCompanyPage();
                }
            }
        });
    }

    /**
     * Enters back mode without touching the click listener, so each caller installs its own back
     * listener right after.
     */
    private void leftMenuToBackButton() {
        mNormalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.MENU_ICON);
        // The instanceof check skips the drawer toggle when another activity hosts the fragment or
        // when getActivity() is null.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).enableLeftMenu(false);
        }
    }

    /**
     * The title follows the current page, so index 3 gets info_tab. Any other index keeps the
     * current title but still restores the icon, the drawer and the default click.
     */
    private void setUpTopNavigationCompanyPage() {
        switch (vpSetting.getCurrentItem()) {
            case 0:
                mNormalTopNavigationBar.setTopTitle(getString(R.string.company_tab));
                break;
            case 1:
                mNormalTopNavigationBar.setTopTitle(getString(R.string.subcontracting_tab));
                break;
            case 2:
                mNormalTopNavigationBar.setTopTitle(getString(R.string.resource_tab));
                break;
            case 3:
                mNormalTopNavigationBar.setTopTitle(getString(R.string.info_tab));
                break;
            default:
                break;
        }
        mNormalTopNavigationBar.setNaviIcon(R.drawable.ic_menu_black, NormalTopNavigationBar.TopNaviIconType.MENU_ICON);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).enableLeftMenu(true);
        }
        // Replaces whichever back listener is installed, so the icon again triggers the bar's own
        // navigation click.
        mNormalTopNavigationBar.mflMenu.setOnClickListener(view -> mNormalTopNavigationBar.onNaviIconClick());
    }

    @Override
    protected void initData() {
        // The first title uses the company string; onPageSelected switches to the per-tab strings.
        mNormalTopNavigationBar.setTopTitle(getString(R.string.company));
        mNormalTopNavigationBar.setTopTitleColor(R.color.black);
        SettingPagerAdapter adapter = new SettingPagerAdapter(getChildFragmentManager());
        // Pages are added in index order 0 to 3, and the getCurrentItem() checks and customTab
        // rely on that order.
        adapter.addFrag(getFragmentTab(0));
        adapter.addFrag(getFragmentTab(1));
        adapter.addFrag(getFragmentTab(2));
        adapter.addFrag(getFragmentTab(3));
        vpSetting.setAdapter(adapter);
        vpSetting.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //no impl
            }

            @Override
            public void onPageSelected(int position) {
                // Leaving index 2 closes all of its nested screens, so returning to it shows the
                // top level. The title is then set again for the new position.
                if (position != 2) {
                    if (mResourcesFragment != null) {
                        closeFragmentChildOfResource();
                        setUpTopNavigationCompanyPage();
                    }
                }
                if (position == 0) {
                    mNormalTopNavigationBar.setTopTitle(getString(R.string.company_tab));
                } else if (position == 1) {
                    mNormalTopNavigationBar.setTopTitle(getString(R.string.subcontracting_tab));
                } else if (position == 2) {
                    mNormalTopNavigationBar.setTopTitle(getString(R.string.resource_tab));
                } else if (position == 3) {
                    mNormalTopNavigationBar.setTopTitle(getString(R.string.info_tab));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //no impl
            }
        });
        // A limit equal to the page count (4) keeps every page alive, so the cached resources page
        // and its nested screens survive while other tabs are shown.
        vpSetting.setOffscreenPageLimit(adapter.getCount());
        // This creates the tabs from the adapter, so it must run before customTab, which looks
        // them up by index.
        tabLayoutSetting.setupWithViewPager(vpSetting);
        customTab();
    }

    /**
     * Closes each nested resources screen in turn, without checking which one is open.
     */
    private void closeFragmentChildOfResource() {
        mResourcesFragment.closeFragmentShop();
        mResourcesFragment.closeFragmentPdr();
        mResourcesFragment.closeFragmentJobOpening();
        mResourcesFragment.closeFragmentGlass();
        mResourcesFragment.closeFragmentPaintAndBody();
        mResourcesFragment.closeFragmentWebAndSeo();
        mResourcesFragment.closeFragmentOemPosition();
        mResourcesFragment.closeFragmentLegalDoc();
    }

    /**
     * Gives each tab an inflated TextView with its label and an icon above it. requireNonNull
     * throws if a tab index does not exist.
     */
    private void customTab() {
        @SuppressLint("InflateParams")
        TextView companyTab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_setting, null);
        companyTab.setText(getString(R.string.company_tab));
        companyTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_company, 0, 0);
        Objects.requireNonNull(tabLayoutSetting.getTabAt(0)).setCustomView(companyTab);

        @SuppressLint("InflateParams")
        TextView subcontractingTab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_setting, null);
        subcontractingTab.setText(getString(R.string.subcontracting_tab));
        subcontractingTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_subcontract, 0, 0);
        Objects.requireNonNull(tabLayoutSetting.getTabAt(1)).setCustomView(subcontractingTab);

        @SuppressLint("InflateParams")
        TextView resourceTab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_setting, null);
        resourceTab.setText(getString(R.string.resource_tab));
        resourceTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_resource, 0, 0);
        Objects.requireNonNull(tabLayoutSetting.getTabAt(2)).setCustomView(resourceTab);

        @SuppressLint("InflateParams")
        TextView infoTab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_setting, null);
        infoTab.setText(getString(R.string.info_tab));
        infoTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_black_info, 0, 0);
        Objects.requireNonNull(tabLayoutSetting.getTabAt(3)).setCustomView(infoTab);
    }

    /**
     * Indexes outside 0 to 3 return null; initData only asks for 0 to 3.
     */
    private BaseFragment getFragmentTab(int position) {
        switch (position) {
            case 0:
                return CompanyFragment.newInstance();
            case 1:
                return SubcontractorFragment.newInstance();
            case 2:
                if (mResourcesFragment == null) {
                    mResourcesFragment = ResourcesFragment.newInstance();
                }
                return mResourcesFragment;
            case 3:
                return InfoFragment.newInstance();
            default:
                break;
        }
        return null;
    }
}
