/*
 * Hosts the add, edit and view screens for one client. The screen has a tab layout of info, rates,
 * contacts, notes and, in view mode only, reminders, plus a save footer and a top bar whose look
 * follows the mode. The fragment is the presenter's view. initData reads the mode from the
 * arguments and either fetches the client or refreshes company data, and updateCompanyDataDone
 * builds the tabs around mClient and then requests the hail pricing matrix. onSave has each child
 * tab write into mClient, validates it, then creates or updates it. Menu choices and a successful
 * update change mode through notifyUIChange, and edits made in the rate editor rewrite mClient's
 * pricing.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseClientInfoObserverFragment;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.ISwipeTabListener;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.TabItemGenerator;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.mvp.client.ClientContract;
import com.garvetor.mobiletechbooks.mvp.client.ClientPresenter;
import com.garvetor.mobiletechbooks.mvp.client.OnRatesDialogListener;
import com.garvetor.mobiletechbooks.mvp.client.RatesDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.rate.ClientRatesFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.reminder.ReminderListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.ClientUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClientDetailFragment extends FragmentWithNavigationBar
        implements ClientContract.View, ClientRatesFragment.OnClientRatesFragmentListener,
        OnRatesDialogListener, ISwipeTabListener {

    /**
     * Supplies the stored company data, used as the fallback hail matrix id and passed into the
     * pricing update.
     */
    @Inject
    PreferManager mPreferManager;

    /**
     * The codes are kept as ints in mMode and in the arguments. DELETE is never shown as a screen
     * state; notifyUIChange turns it into a confirmation dialog.
     */
    public enum ClientMode {
        LIST(0),
        ADD(1),
        EDIT(2),
        VIEW_DETAIL(3),
        DELETE(4);

        private int code;

        ClientMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    @BindView(R.id.swTab)
    public SwipeTabLayout mSwipeTabLayout;

    @BindView(R.id.llFooter)
    public LinearLayout mFooter;

    @Inject
    ClientPresenter mClientPresenter;

    /**
     * Set by getClientDetailSuccess in view mode, or by updateCompanyDataDone in add mode; onSave
     * and updateClientRate expect it to be set.
     */
    private Client mClient;
    private String mClientId;
    /**
     * ADD is also the fallback when the arguments carry no mode.
     */
    private int mMode = ClientMode.ADD.getCode();
    /**
     * Created only in view mode; onTabSelected checks it for null.
     */
    private ReminderListFragment reminderListFragment;
    /**
     * Set only through setListener; when it is null on a tablet, onUpdateRate shows the rate
     * editor itself.
     */
    private OnClientDetailFragmentListener mListener;

    /**
     * The id is stored under "ext_client", the same key that updateCompanyDataDone later
     * overwrites with the Client object, so the tabs receive the object rather than the id.
     */
    public static ClientDetailFragment newInstance(String clientId, int mode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ext_client", clientId);
        bundle.putInt("ext_mode", mode);
        ClientDetailFragment clientDetailFragment = new ClientDetailFragment();
        clientDetailFragment.setArguments(bundle);
        return clientDetailFragment;
    }

    public void setListener(@NonNull OnClientDetailFragmentListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBarBuilder) {
        topNavigationBarBuilder.setShowOptionMenu(false);
        topNavigationBarBuilder.setNaviText(R.string.cancel, R.color.black_opacity50, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        topNavigationBarBuilder.setTopTitleColor(R.color.black);
        // The title, icons and footer are then adjusted for the current mMode.
        updateNaviTopBarByMode();
        topNavigationBarBuilder.checkPermissionForOptionMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is attached here and again in initData, and onDestroyView detaches it.
        mClientPresenter.onAttachView(this);
        mClientPresenter.getPriceADentMarixsFromServer();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_client_detail;
    }

    @Override
    protected void initData() {
        mClientPresenter.onAttachView(this);
        if (getArguments() != null) {
            mMode = getArguments().getInt("ext_mode", ClientMode.ADD.getCode());

            // Only view mode fetches a client by id. Add mode refreshes company data so that a new
            // Client can be seeded from it. An EDIT mode passed in the arguments starts neither
            // request here.
            if (mMode == ClientMode.VIEW_DETAIL.getCode()) {
                mClientId = getArguments().getString("ext_client");
                mClientPresenter.getClientDetail(mClientId);
            } else if (mMode == ClientMode.ADD.getCode()) {
                mClientPresenter.updateCompanyData();
            }
        }

        // The client-detail option menu is set up only in view mode.
        if (getTopNavigationController() != null && mMode == ClientMode.VIEW_DETAIL.getCode()) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.CLIENT_DETAIL);
        }
    }

    @Override
    public void updateCompanyDataDone() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // In add mode, a fresh Client built from the locally stored company replaces mClient;
            // in view mode mClient is the fetched client. Either way the bundle then holds that
            // object under "ext_client".
            if(mMode == ClientMode.ADD.getCode()) mClient = new Client(mClientPresenter.getCompanyFromLocal());
            bundle.putSerializable("ext_client", mClient);
        }

        // Every tab is created from this same bundle, so all of them read the client from
        // "ext_client".
        ClientRatesFragment clientRatesFragment = ClientRatesFragment.newInstance(bundle);
        clientRatesFragment.setListener(this);

        List<Fragment> tabFragments = new ArrayList<>();
        tabFragments.add(ClientInfoFragment.newInstance(bundle));
        tabFragments.add(clientRatesFragment);
        tabFragments.add(ClientContactsFragment.newInstance(bundle));
        tabFragments.add(ClientNotesFragment.newInstance(bundle));
        // The reminders tab is added fifth (index 4), and only in view mode; onTabSelected relies
        // on that index.
        if (bundle != null) {
            if (mMode == ClientMode.VIEW_DETAIL.getCode()) {
                reminderListFragment = ReminderListFragment
                        .newInstance(mClientId, mClient.getPhone(), mClient.getName(), null, true);
                tabFragments.add(reminderListFragment);
            }
        }

        mSwipeTabLayout.setLimitOffset(true);
        mSwipeTabLayout.initData(getChildFragmentManager(), TabItemGenerator.getClientDetailTabItem(), tabFragments);
        mSwipeTabLayout.setSwipeTabListener(this);

        // Runs after the tabs are built, once mClient is known.
        getHailMatrixByClient();
    }

    /**
     * Uses the client's own default hail pricing id and falls back to the company's stored
     * default. No request is sent when mClient is null or when neither id is set.
     */
    private void getHailMatrixByClient() {
        String matrixId = "";
        if (mClient != null) {
            Pricing pricing = mClient.getPricing();
            if (!TextUtils.isEmpty(pricing.getHailPricing().getDefaultId())) {
                matrixId = pricing.getHailPricing().getDefaultId();
            } else {
                CompanyData companyData = mPreferManager.getCompanyData();
                if (!TextUtils.isEmpty(companyData.getPricing().getHailPricing().getDefaultId())) {
                    matrixId = companyData.getPricing().getHailPricing().getDefaultId();
                }
            }
        }
        if (!TextUtils.isEmpty(matrixId))
            mClientPresenter.getHailPricingDetailById(matrixId);
    }

    @Override
    public void getClientDetailSuccess(Client client) {
        this.mClient = client;
        // Rebuilds the tabs around the fetched client through the same path that add mode uses.
        updateCompanyDataDone();
    }

    @Override
    public void onDestroyView() {
        mClientPresenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    public void failureToHandleClient(String message) {
        showInformationDialog(getString(R.string.fail_title), message);
    }

    @Override
    public void createClientSuccess(Client client) {
        // Leaves this screen first, then reports request code 101 with RESULT_OK. The target
        // fragment also gets the created client under "CLIENT_RETURN_KEY"; the parent-fragment
        // path sends an empty intent.
        getActivity().onBackPressed();
        Intent intent = new Intent();
        if (getTargetFragment() != null) {
            intent.putExtra("CLIENT_RETURN_KEY", client);
            getTargetFragment().onActivityResult(101, Activity.RESULT_OK, intent);
        } else if (getParentFragment() != null) {
            getParentFragment().onActivityResult(101, Activity.RESULT_OK, intent);
        }
        showInformationDialog(getString(R.string.success_title), getString(R.string.client_creation_success));
    }

    @Override
    public void deleteClientSuccess() {
        // Same pattern as createClientSuccess, but the intent never carries a client.
        getActivity().onBackPressed();
        Intent intent = new Intent();
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(101, Activity.RESULT_OK, intent);
        } else if (getParentFragment() != null) {
            getParentFragment().onActivityResult(101, Activity.RESULT_OK, intent);
        }
        showInformationDialog(getString(R.string.success_title), getString(R.string.client_delete_success));
    }


    @Override
    public void updateClientSuccess(Client client) {
        // Only the name, phone and group name are copied from the response; every other field of
        // mClient keeps its local value.
        if (this.mClient != null && client != null) {
            this.mClient.setName(client.getName());
            this.mClient.setPhone(client.getPhone());
            this.mClient.setGroupName(client.getGroupName());
        }

        Intent intent = new Intent();
        // On a phone the result goes to the target fragment and on a tablet to the parent. Unlike
        // create and delete, the screen stays open and switches back to view mode.
        if (!CommonUtil.isTablet(getActivity())) {
            if (getTargetFragment() != null)
                getTargetFragment().onActivityResult(101, Activity.RESULT_OK, intent);
        } else {
            if (getParentFragment() != null)
                getParentFragment().onActivityResult(101, Activity.RESULT_OK, intent);
        }
        showInformationDialog(getString(R.string.success_title), getString(R.string.msg_update_client_success));
        notifyUIChange(ClientMode.VIEW_DETAIL.getCode());
    }

    @Override
    public void loadClientsSuccess(List<Client> data, boolean isLoadMore) {
        //ignore this event
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @OnClick(R.id.btnSave)
    public void onSave() {
        // Each child tab that observes client info writes its fields into mClient; their return
        // values are ignored, so validation below runs on whatever they wrote.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BaseClientInfoObserverFragment) {
                ((BaseClientInfoObserverFragment) fragment).doSave(mClient);
            }
        }
        // The name is required and the email must pass isEmailValid. An empty id means the client
        // has not been created yet, so it is created; otherwise it is updated.
        if (TextUtils.isEmpty(mClient.getName())) {
            showInformationDialog(getString(R.string.msg_empty_client_name_warning));
        } else if (!CommonUtil.isEmailValid(mClient.getEmail(), true)) {
            showInformationDialog(getString(R.string.email_invalid));
        } else {
            if (TextUtils.isEmpty(mClient.get_id())) {
                mClientPresenter.createClient(mClient);
            } else {
                mClientPresenter.updateClient(mClient);
            }
        }
    }

    /**
     * mMode is stored before the branch, so after a delete request it stays DELETE whichever
     * dialog button is pressed. The delete call is sent only on OK, and the tabs and top bar are
     * left as they were.
     */
    public void notifyUIChange(int mode) {
        mMode = mode;
        if (mMode == ClientMode.DELETE.getCode()) {
            if (mClient == null) return;
            showConfirmDialog(getString(R.string.msg_confirm_delete_client), type -> {
                if (type == EstimateDialog.TypeButtonDialog.OK) {
                    mClientPresenter.deleteClient(mClient.get_id());
                }
            });
        } else {
            updateNaviTopBarByMode();
            mSwipeTabLayout.notifyUIChange(mode);
        }
        // Clears focus from whichever view holds it after the mode change.
        if (getActivity() != null) {
            View currentFocusedView = getActivity().getCurrentFocus();
            if (currentFocusedView != null) {
                currentFocusedView.clearFocus();
            }
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        MenuItem.MenuItemType type = menuItem.getMenuItemType();
        // Any menu item other than edit or delete falls back to view mode.
        int mode = ClientMode.VIEW_DETAIL.getCode();
        switch (type) {
            case EDIT_CLIENT:
                mode = ClientMode.EDIT.getCode();
                break;
            case DELETE_CLIENT:
                mode = ClientMode.DELETE.getCode();
                break;
            default:
                break;
        }
        notifyUIChange(mode);
    }

    /**
     * Add and edit keep the save footer visible and the option menu hidden. Every other mode hides
     * the footer and shows the option menu. In those modes a phone also shows a back icon over a
     * white footer, while a tablet hides the navigation icon.
     */
    private void updateNaviTopBarByMode() {
        boolean isTablet = CommonUtil.isTablet(getActivity());
        getNormalTopNavigationBar().setShowOptionMenu(false);
        mFooter.setVisibility(View.VISIBLE);

        int actionBarTitle;
        if (mMode == ClientMode.ADD.getCode()) {
            actionBarTitle = R.string.new_client;
        } else if (mMode == ClientMode.EDIT.getCode()) {
            actionBarTitle = R.string.edit_client;
            getNormalTopNavigationBar().setNaviText(R.string.cancel, R.color.black_opacity50,
                    NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
            getNormalTopNavigationBar().showNaviIcon();
        } else {
            mFooter.setVisibility(View.GONE);
            getNormalTopNavigationBar().setShowOptionMenu(true);
            getNormalTopNavigationBar().setOptionMenuIcon(R.drawable.ic_option_menu_black);
            if (isTablet) {
                getNormalTopNavigationBar().hideNaviIcon();
            } else {
                mFooter.setBackground(new ColorDrawable(Color.WHITE));
                getNormalTopNavigationBar().setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
                getNormalTopNavigationBar().setShowOptionMenu(true);
                getNormalTopNavigationBar().showNaviIcon();
            }
            actionBarTitle = R.string.client_info;
        }
        getNormalTopNavigationBar().setTopTitle(actionBarTitle);
    }

    @Override
    public void onUpdateRate(RatesDialogFragment.Builder builder) {
        // On a tablet with a listener, the host shows the rate editor. Otherwise the editor is
        // added to rootContainer in the child manager with this fragment as its listener, and
        // onSaveRate and onCancelRateDialog remove it by popping the child back stack.
        if (isTablet()) {
            if (mListener != null) {
                mListener.onStartFragmentUpdateClientRateService(builder);
            } else {
                builder.setmListener(this);
                ActivityUtils.addFragment(R.id.rootContainer, getChildFragmentManager()
                        , builder.build(), true);
            }
        } else {
            builder.setmListener(this);
            ActivityUtils.addFragment(R.id.rootContainer, getChildFragmentManager()
                    , builder.build(), true);
        }
    }

    @Override
    public void onSaveRate(List<IRateDataProperties> dataList, ServiceType serviceType) {
        updateClientRate(dataList, serviceType);
        closeFragmentRateClient();
    }

    @Override
    public void onCancelRateDialog() {
        closeFragmentRateClient();
    }

    private void closeFragmentRateClient() {
        if (getActivity() != null) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Used in the tablet flow where the host showed the editor: it updates the pricing but pops
     * nothing.
     */
    public void updateClientRateTablet(List<IRateDataProperties> dataList, ServiceType serviceType) {
        updateClientRate(dataList, serviceType);
    }

    private void updateClientRate(List<IRateDataProperties> dataList, ServiceType serviceType) {
        if (getView() != null) {
            // The keyboard is hidden after 150 ms instead of at once.
            getView().postDelayed(() -> KeyboardUtil.hideSoftInput(getActivity()), 150);
        }
        if (getActivity() != null) {
            // mClient's pricing is replaced by the recomputed one; for the HAIL service, the new
            // rows are also passed to the presenter's hail matrix update.
            mClient.setPricing(ClientUtils.updateClientPricing(getActivity(), mClient,
                    dataList, serviceType, mPreferManager));
            if(serviceType == ServiceType.HAIL && getContext() != null)
                mClientPresenter.updateHailMatrix(getContext(), dataList);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab, int position) {
        if (getActivity() != null) {
            KeyboardUtil.hideSoftInput(getActivity());
        }
        // Index 4 is the reminders tab, refreshed with the current mClient each time it is
        // selected.
        if (position == 4 && reminderListFragment != null)
            reminderListFragment.updateClientInfo(mClient);
    }

    /**
     * Lets a tablet host show the rate editor in place of this fragment.
     */
    public interface OnClientDetailFragmentListener {
        void onStartFragmentUpdateClientRateService(RatesDialogFragment.Builder builder);
    }

    public ClientPresenter getClientPresenter(){
        return mClientPresenter;
    }
}
