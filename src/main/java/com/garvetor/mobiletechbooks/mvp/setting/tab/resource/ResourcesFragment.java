/*
 * Hosts the resources tab of the settings screen: a grid of Resource tiles. Tapping a tile hides
 * the grid, opens one child screen in R.id.container, and tells the parent SettingFragment to
 * enable back navigation for that screen and show its title. Each child screen has a show method
 * that creates and adds a fresh instance. Its close methods remove it and bring the grid back. The
 * closeFragmentContent variants first step back inside the child screen and return true only when
 * the child itself was removed. initData must run before any tap, since it caches the parent used
 * for titles and back navigation.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.setting.SettingFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.GlassFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening.JobOpeningFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.LegalDocsFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.OemPositionFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.PaintAndBodyFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.PdrSettingFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.ShopFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.WebAndSeoFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Objects;

public class ResourcesFragment extends BaseFragment implements ResourceAdapter.ListenerListResource {
    @BindView(R.id.rcvResource)
    RecyclerView rcvResource;

    private SettingFragment mSettingFragment;

    /**
     * Each field holds the instance most recently added by its show method; the close methods
     * remove it but do not clear the field.
     */
    private ShopFragment mShopFragment;
    private PdrSettingFragment mPdrSettingFragment;
    private GlassFragment mGlassFragment;
    private PaintAndBodyFragment mPaintBodyFragment;
    private OemPositionFragment mOemPositionFragment;
    private LegalDocsFragment mLegalDocFragment;
    private WebAndSeoFragment mWebSeoFragment;
    private JobOpeningFragment mJobOpeningFragment;

    public static ResourcesFragment newInstance() {
        return new ResourcesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resources_setting;
    }

    @Override
    protected void initData() {
        // The cast throws if the parent is not a SettingFragment. With no parent the field stays
        // null, and setTopTitle and the back-navigation calls would then fail.
        mSettingFragment = (SettingFragment) getParentFragment();

        GridLayoutManager gridLayoutManager;
        // Three columns on tablets, two otherwise. requireNonNull makes a detached fragment fail
        // here, before isTablet is called.
        if (CommonUtil.isTablet(Objects.requireNonNull(getActivity()))){
            gridLayoutManager = new GridLayoutManager(getActivity(),3);
        }else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        }
        rcvResource.setLayoutManager(gridLayoutManager);
        // The adapter gets the list built by getListResource and reports taps back to
        // onItemResourceClick through this fragment.
        ResourceAdapter adapter = new ResourceAdapter(getActivity(), getListResource());
        adapter.setListenerListResource(this);
        rcvResource.setAdapter(adapter);
    }

    /**
     * Builds the tiles in display order. The indexes are 0 to 4, 6 and 7 and act as keys for
     * onItemResourceClick. For example, the sixth tile, at position 5, carries index 6 and opens
     * the OEM position screen.
     */
    public ArrayList<Resource> getListResource() {
        ArrayList<Resource> list = new ArrayList<>();
        list.add(new Resource(getString(R.string.txt_res_shop), R.drawable.ic_shop, 0));
        list.add(new Resource(getString(R.string.txt_res_pdr), R.drawable.ic_pdr_damaged, 1));
        list.add(new Resource(getString(R.string.txt_res_glass), R.drawable.ic_glass_damaged, 2));
        list.add(new Resource(getString(R.string.txt_paint_body), R.drawable.ic_paintbody, 3));
        list.add(new Resource(getString(R.string.txt_website_and_seo), R.drawable.ic_web_and_seo, 4));
        list.add(new Resource(getString(R.string.txt_res_oem_position_statement), R.drawable.ic_oem_position_statement, 6));
        list.add(new Resource(getString(R.string.txt_res_legal_docs), R.drawable.ic_legal_doc, 7));
        return list;
    }

    /**
     * Removes the legal docs screen if one was added and shows the grid again. The grid is shown
     * even when nothing was removed.
     */
    public void closeFragmentLegalDoc() {
        if (mLegalDocFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(mLegalDocFragment)
                    .commit();
        }
        rcvResource.setVisibility(View.VISIBLE);
    }

    public void closeFragmentJobOpening() {
        if (mJobOpeningFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(mJobOpeningFragment)
                    .commit();
        }
        rcvResource.setVisibility(View.VISIBLE);
    }

    public void closeFragmentWebAndSeo() {
        if (mWebSeoFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(mWebSeoFragment)
                    .commit();
        }
        rcvResource.setVisibility(View.VISIBLE);
    }

    public void closeFragmentPdr() {
        if (mPdrSettingFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(mPdrSettingFragment)
                    .commit();
        }
        rcvResource.setVisibility(View.VISIBLE);
    }

    /**
     * Back step for the PDR screen, with three outcomes. With no PDR content shown, the screen is
     * removed, the grid returns and true is returned. When isShowContentHailMatric is true, only
     * closeContentHailMatric runs. Otherwise the PDR list replaces the content and the title is
     * reset. Both inner steps return false, as does a call with no PDR screen.
     */
    public boolean closeFragmentContentPdr() {
        if (mPdrSettingFragment != null) {
            if (mPdrSettingFragment.isShowContentPdr() == false) {
                getChildFragmentManager().beginTransaction()
                        .remove(mPdrSettingFragment)
                        .commit();
                rcvResource.setVisibility(View.VISIBLE);
                return true;
            }else {
                if (mPdrSettingFragment.isShowContentHailMatric()){
                    mPdrSettingFragment.closeContentHailMatric();
                } else {
                    mPdrSettingFragment.showListPdr();
                    mPdrSettingFragment.hideContentPdr();
                    setTopTitle(getString(R.string.pdr));
                }
            }
        }
        return false;
    }

    /**
     * Unlike the legal docs, job opening, web and PDR close methods, this checks rcvResource for
     * null, so it still works after the view binding has been cleared.
     */
    public void closeFragmentShop() {
        if (mShopFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(mShopFragment)
                    .commit();
        }
        if (rcvResource != null) {
            rcvResource.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as the PDR variant, with only one inner level. It removes the shop screen and
     * returns true when no shop content is shown. Otherwise it returns the shop to its list,
     * resets the title and returns false.
     */
    public boolean closeFragmentContentShop() {
        if (mShopFragment != null) {
            if (mShopFragment.isShowContentShop() == false) {
                getChildFragmentManager().beginTransaction()
                        .remove(mShopFragment)
                        .commit();
                if (rcvResource != null) {
                    rcvResource.setVisibility(View.VISIBLE);
                }
                return true;
            }else {
                mShopFragment.showListShop();
                mShopFragment.hideContentShop();
                setTopTitle(getString(R.string.shop));
            }
        }
        return false;
    }

    public void closeFragmentGlass() {
        if (mGlassFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(mGlassFragment)
                    .commit();
        }
        if (rcvResource != null) {
            rcvResource.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has no inner level: any glass screen that was added is removed at once and true is returned.
     * It returns false only when no glass screen was ever shown.
     */
    public boolean closeFragmentContentGlass() {
        if (mGlassFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(mGlassFragment)
                    .commit();
            if (rcvResource != null) {
                rcvResource.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    public void closeFragmentOemPosition() {
        if (mOemPositionFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(mOemPositionFragment)
                    .commit();
        }
        if (rcvResource != null) {
            rcvResource.setVisibility(View.VISIBLE);
        }
    }

    public void closeFragmentPaintAndBody() {
        if (mPaintBodyFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(mPaintBodyFragment)
                    .commit();
        }
        if (rcvResource != null) {
            rcvResource.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same two-level back step as the shop variant, for paint and body; it returns true only when
     * the screen itself is removed.
     */
    public boolean closeFragmentContentPaintAndBody() {
        if (mPaintBodyFragment != null) {
            if (mPaintBodyFragment.isShowContentPaintAndBody() == false) {
                getChildFragmentManager().beginTransaction()
                        .remove(mPaintBodyFragment)
                        .commit();
                if (rcvResource != null) {
                    rcvResource.setVisibility(View.VISIBLE);
                }
                return true;
            }else {
                mPaintBodyFragment.showListPaintAndBody();
                mPaintBodyFragment.hideContentPaintAndBody();
                setTopTitle(getString(R.string.txt_paint_body));
            }
        }
        return false;
    }

    /**
     * Same two-level back step for the OEM position screen. The title reset reuses the string set
     * when the screen was opened.
     */
    public boolean closeFragmentContentOemPosition() {
        if (mOemPositionFragment != null) {
            if (mOemPositionFragment.isShowContentOemPosition() == false) {
                getChildFragmentManager().beginTransaction()
                        .remove(mOemPositionFragment)
                        .commit();
                if (rcvResource != null) {
                    rcvResource.setVisibility(View.VISIBLE);
                }
                return true;
            }else {
                mOemPositionFragment.showListOemPosition();
                mOemPositionFragment.hideContentOemPosition();
                setTopTitle(getString(R.string.txt_res_oem_position_statement));
            }
        }
        return false;
    }

    /**
     * Each show method creates a new instance and adds it to R.id.container under a fixed tag,
     * without removing any earlier one. Calling show twice before close adds two instances and
     * leaves only the newest in the field.
     */
    public void showFragmentOemPosition() {
        mOemPositionFragment = OemPositionFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.container, mOemPositionFragment, "OemPositionFragment").commit();
    }

    public void showFragmentShop() {
        // ShopFragment is the only child created with an argument, here true.
        mShopFragment = ShopFragment.newInstance(true);
        getChildFragmentManager().beginTransaction().add(R.id.container, mShopFragment, "ShopFragment").commit();
    }

    public void showFragmentGlass() {
        mGlassFragment = GlassFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.container, mGlassFragment, "GlassFragment").commit();
    }

    public void showFragmentLegalDoc() {
        mLegalDocFragment = LegalDocsFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.container, mLegalDocFragment, "LegalDocFragment").commit();
    }

    public void showFragmentJobOpening() {
        mJobOpeningFragment = JobOpeningFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.container, mJobOpeningFragment, "JobOpeningFragment").commit();
    }

    public void showFragmentWebAndSeo() {
        mWebSeoFragment = WebAndSeoFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.container, mWebSeoFragment, "WebAndSeoFragment").commit();
    }

    public void showFragmentPaintBody() {
        mPaintBodyFragment = PaintAndBodyFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.container, mPaintBodyFragment, "PaintBodyFragment").commit();
    }

    public void showFragmentPdr() {
        mPdrSettingFragment = PdrSettingFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.container, mPdrSettingFragment, "PdrSettingFragment").commit();
    }

    /**
     * GONE takes the grid out of the layout as well as out of view; the close methods restore it
     * with VISIBLE.
     */
    public void hideResourceList() {
        rcvResource.setVisibility(View.GONE);
    }

    /**
     * Forwards to the parent SettingFragment cached in initData.
     */
    public void setTopTitle(String title) {
        mSettingFragment.setTopTitle(title);
    }

    /**
     * Hides the grid first, then adds the child screen, enables its back navigation on the parent
     * and sets the title. The index comes from Resource.getIndexResource; a tap on position 2
     * sends 2 and opens the glass screen. An index with no matching case leaves the grid hidden
     * with nothing added.
     */
    @Override
    public void onItemResourceClick(int index) {
        hideResourceList();
        switch (index) {
            case 0:
                showFragmentShop();
                mSettingFragment.enableBackNavigationShop();
                setTopTitle(getString(R.string.shop));
                break;
            case 1:
                showFragmentPdr();
                mSettingFragment.enableBackNavigationPdr();
                setTopTitle(getString(R.string.pdr));
                break;
            case 2:
                showFragmentGlass();
                mSettingFragment.enableBackNavigationGlass();
                // The glass title uses txt_glass_resource rather than the txt_res_glass tile
                // label.
                setTopTitle(getString(R.string.txt_glass_resource));
                break;
            case 3:
                showFragmentPaintBody();
                mSettingFragment.enableBackNavigationPaintAndBody();
                setTopTitle(getString(R.string.txt_paint_body));
                break;
            case 4:
                showFragmentWebAndSeo();
                mSettingFragment.enableBackNavigationWebAndSeo();
                setTopTitle(getString(R.string.txt_website_and_seo));
                break;
            case 5:
                showFragmentJobOpening();
                mSettingFragment.enableBackNavigationJobOpening();
                setTopTitle(getString(R.string.txt_res_job_opening));
                break;
            case 6:
                showFragmentOemPosition();
                mSettingFragment.enableBackNavigationOemPosition();
                setTopTitle(getString(R.string.txt_res_oem_position_statement));
                break;
            case 7:
                showFragmentLegalDoc();
                mSettingFragment.enableBackNavigationLegalDoc();
                setTopTitle(getString(R.string.txt_res_legal_docs));
                break;
        }
    }
}
