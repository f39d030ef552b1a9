/*
 * Hosts the app's main screen. It picks the first fragment: an onboarding flow once, otherwise the
 * home screen. Main menu picks swap fragments in flContainer, and picks from other menus go to the
 * current fragment. Back and done events pass through the service editor fragments so their data
 * is saved before they close. Several public methods rebuild the back stack to show the estimate,
 * work order or invoice list. As a Stripe Terminal listener it gets card reader events, and it
 * stores reader state that other screens set and read.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.base.NonTopBarActivity;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.leads.EstimateLeadItem;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientListFragment;
import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignListFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseListESTWOIVFragment;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadListFragment;
import com.garvetor.mobiletechbooks.mvp.onboarding.OnboardingFragment;
import com.garvetor.mobiletechbooks.mvp.report.ReportFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarFragment;
import com.garvetor.mobiletechbooks.mvp.setting.SettingFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.ShopFragment;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.StatementsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.DetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.RemoveAndInstallFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.TintFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListFragment;
import com.garvetor.mobiletechbooks.stripe.StripeHelper;
import com.garvetor.mobiletechbooks.stripe.TokenProvider;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.TerminalListener;
import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderEvent;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends NonTopBarActivity
        implements TerminalListener {

    /**
     * Set while the onboarding fragment is showing. onBackPressed ignores every back press while
     * it is true, and the onboarding callback clears it.
     */
    private boolean isShowingOnboarding = false;
    /**
     * This card reader state is only stored and returned by the setters and getters further down;
     * this class never fills it itself.
     */
    private boolean cardReaderUpdateAvailable;
    private ReaderSoftwareUpdate mReaderSoftwareUpdate;
    private List<? extends Reader> mCardReaderCached;
    /**
     * Set by MainActivity_MembersInjector; initStripeTerminal hands it to the TokenProvider.
     */
    @Inject
    PaymentPresenter mPresenter;

    /**
     * Onboarding shows only when the stored flag is set, and the flag is cleared at once, so later
     * launches go straight to HomeFragment. When onboarding finishes, its callback pops it and
     * puts the same HomeFragment instance built at the top into the container.
     */
    @Override
    protected BaseFragment getRootFragment() {
        HomeFragment nextFragment = HomeFragment.newInstance();
        BaseFragment result = nextFragment;
        if (mPreferManager.getShowOnboarding()) {
            isShowingOnboarding = true;
            mPreferManager.setShowOnboarding(false);

            String primaryService = mPreferManager.getCompanyData().getPrimaryService();
            // A missing primary service falls back to "OTHER".
            result = OnboardingFragment.newInstance(primaryService != null ? primaryService : "OTHER", createdData -> {
                isShowingOnboarding = false;
                getSupportFragmentManager().popBackStack();
                ActivityUtils.replaceFragment(R.id.flContainer, getSupportFragmentManager(), nextFragment, true);
            });
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sort and filter choices and the client currency unit are reset on every onCreate, which
        // also runs when the activity is re-created.
        mPreferManager.resetSortAndFilter();
        mPreferManager.saveClientCurrencyUnit(null);

        // The drawer controller can be null, so the left menu is set up only when one exists.
        if (getDrawerMenuController() != null) {
            getDrawerMenuController().initLeftMenu(this);
        }
    }

    /**
     * Main menu entries choose a new root fragment. Entries of any other menu type go to the
     * fragment in flContainer if it implements ISlideMenuListener, and are dropped otherwise.
     */
    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);

        MenuItem.MenuItemType type = item.getMenuItemType();
        boolean isTablet = CommonUtil.isTablet(this);

        if (item.getMenuType() == MenuItem.MenuType.MAIN_MENU) {
            BaseFragment baseFragment = null;
            switch (type) {
                // Only HOME turns the right menu off; the other entries leave it as it was.
                case HOME:
                    baseFragment = HomeFragment.newInstance();
                    enableRightMenu(false);
                    break;
                case SETTINGS:
                    baseFragment = SettingFragment.newInstance();
                    break;
                case ESTIMATES:
                    baseFragment = EstimateListFragment.newInstance();
                    break;
                case INVOICES:
                    baseFragment = InvoiceListFragment.newInstance();
                    break;
                case REPORTS:
                    baseFragment = ReportFragment.newInstance();
                    break;
                case SCHEDULING:
                    baseFragment = CalendarFragment.newInstance();
                    break;
                // LOGOUT and TUTORIAL leave baseFragment null, so no fragment swap follows. LOGOUT
                // resets the app only when OK is pressed.
                case LOGOUT:
                    showConfirmDialog(getString(R.string.msg_confirm_logout),
                            pressedButton -> {
                                if (pressedButton == EstimateDialog.TypeButtonDialog.OK) {
                                    resetApp();
                                }
                            });
                    break;
                case WORK_ORDERS:
                    baseFragment = WorkOrderListFragment.newInstance();
                    break;
                case STATEMENTS:
                    baseFragment = StatementsFragment.newInstance();
                    break;
                case CLIENTS:
                    // Tablets get ClientFragment opened in list mode, while phones get the plain
                    // client list.
                    if (isTablet)
                        baseFragment = ClientFragment.newInstance(ClientDetailFragment.ClientMode.LIST.getCode());
                    else
                        baseFragment = ClientListFragment.newInstance();
                    break;
                case TUTORIAL:
                    startActivity(ActivityUtils.buildIntentByActivityType(this, ActivityUtils.ActivityType.TUTORIAL));
                    break;
                case SHOP:
                    baseFragment = ShopFragment.newInstance(false);
                    break;
                case LEAD:
                    baseFragment = new LeadListFragment();
                    break;
            }

            if (baseFragment != null) {
                if (!isDestroyed() || !isFinishing())
                    ActivityUtils.replaceFragment(R.id.flContainer, getSupportFragmentManager(), baseFragment, false);
            }
        } else {
            // A non-main menu pick never changes the container; the current fragment alone handles
            // it.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (currentFragment instanceof ISlideMenuListener)
                ((ISlideMenuListener) currentFragment).onMenuItemSelected(item);
        }
    }

    @Override
    public void onBack() {
        super.onBack();
        // Runs the base handler first, then the full back routing below, including the onboarding
        // guard and the editor saves.
        onBackPressed();
    }

    /**
     * A null serviceType means the user finished the current service editor: its data is saved
     * first, and editors close only after a successful save. A non-null serviceType instead asks
     * ActivityUtils.popOtherService to pop the other service screens for that type. Any
     * IllegalStateException raised here is swallowed, and the event is dropped.
     */
    @Override
    public void onDonne(ServiceType serviceType) {
        super.onDonne(serviceType);
        try {
            if (serviceType == null) {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
                if (currentFragment instanceof IServiceProperties) {
                    if (((IServiceProperties) currentFragment).saveServiceData()) {
                        // After a successful save, fragments are walked from the last one down to
                        // index 1. Each editor or ServicesFragment met queues one pop, and a
                        // ServicesFragment runs its own back handling first.
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        for (int i = fragments.size() - 1; i > 0; i--) {
                            Fragment tempFragment = getSupportFragmentManager().getFragments().get(i);
                            if (tempFragment instanceof IServiceProperties || tempFragment instanceof ServicesFragment) {
                                if (tempFragment instanceof ServicesFragment) {
                                    ((ServicesFragment) tempFragment).doBackPressSystem();
                                }
                                getSupportFragmentManager().popBackStack();
                            }
                        }
                    }
                } else if (currentFragment instanceof ServicesFragment) {
                    // Only the first matching child editor is saved. ServicesFragment then closes
                    // only if that save succeeds.
                    for (Fragment f : currentFragment.getChildFragmentManager().getFragments()) {
                        // These seven editor types are cast to IServiceProperties below, so each
                        // must implement it.
                        if (f instanceof DetailFragment
                                || f instanceof PpfFragment
                                || f instanceof MiscFragment
                                || f instanceof RemoveAndInstallFragment
                                || f instanceof PdrFragment
                                || f instanceof TintFragment
                                || f instanceof CaradasFragment) {
                            // If no child matches, the loop ends without any save and
                            // ServicesFragment still closes.
                            if (!((IServiceProperties) f).saveServiceData()) {
                                return;
                            }
                            break;
                        }
                    }
                    ((ServicesFragment) currentFragment).doBackPressSystem();
                    getSupportFragmentManager().popBackStack();
                } else
                    super.onBackPressed();
            } else {
                ActivityUtils.popOtherService(getSupportFragmentManager(), serviceType);
            }
        } catch (IllegalStateException ignored) {

        }
    }

    /**
     * While onboarding shows, back does nothing. Otherwise the fragment in the container decides:
     * an editor closes only when its save succeeds. A ServicesFragment first unwinds its own child
     * back stack, and TechAssignListFragment pops its child stack before the activity's.
     */
    @Override
    public void onBackPressed() {
        try {
            if (isShowingOnboarding) {
                return;
            }

            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (currentFragment instanceof IServiceProperties) {
                if (((IServiceProperties) currentFragment).saveServiceData()) {
                    super.onBackPressed();
                }
            } else if (currentFragment instanceof ServicesFragment) {
                // With child entries present, each child is saved and one child pop is queued per
                // successful save, while ServicesFragment itself stays. With no child entries it
                // runs its own back handling and then the default back.
                int index = currentFragment.getChildFragmentManager().getBackStackEntryCount();
                if (index > 0) {
                    for (Fragment f : currentFragment.getChildFragmentManager().getFragments()) {
                        if (((IServiceProperties) f).saveServiceData()) {
                            currentFragment.getChildFragmentManager().popBackStack();
                        }
                    }
                } else {
                    ((ServicesFragment) currentFragment).doBackPressSystem();
                    super.onBackPressed();
                }
            } else if (currentFragment instanceof TechAssignListFragment) {
                // Nested assignment screens are popped one at a time before the fragment itself
                // leaves.
                if (currentFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    currentFragment.getChildFragmentManager().popBackStack();
                } else {
                    super.onBackPressed();
                }
            } else
                super.onBackPressed();
        } catch (IllegalStateException ignored) {

        }
    }

    /**
     * Pops the top entry at once, then clears home and list fragments. It then adds a fresh
     * estimate list to the back stack and marks ESTIMATES selected in the left menu. An
     * IllegalStateException from the immediate pop is ignored so the remaining steps still run.
     */
    public void updateLeftmenuSelectedEstimate() {
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (IllegalStateException ignored) {
        }
        popOtherFragment();
        ActivityUtils.addFragment(R.id.flContainer, getSupportFragmentManager(), EstimateListFragment.newInstance(), true);
        updateLeftMenuSelected(MenuItem.MenuItemType.ESTIMATES);
    }

    /**
     * Same sequence as updateLeftmenuSelectedEstimate, for the work order list.
     */
    public void updateLeftmenuSelectedWorkOrder() {
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (IllegalStateException ignored) {
        }
        popOtherFragment();
        ActivityUtils.addFragment(R.id.flContainer, getSupportFragmentManager(), WorkOrderListFragment.newInstance(), true);
        updateLeftMenuSelected(MenuItem.MenuItemType.WORK_ORDERS);
    }

    /**
     * Same sequence as updateLeftmenuSelectedEstimate, with the invoice list opened for invoiceId.
     */
    public void updateLeftmenuSelectedInvoice(String invoiceId) {
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (IllegalStateException ignored) {
        }
        popOtherFragment();
        ActivityUtils.addFragment(R.id.flContainer, getSupportFragmentManager(), InvoiceListFragment.newInstance(invoiceId), true);
        updateLeftMenuSelected(MenuItem.MenuItemType.INVOICES);
    }

    /**
     * Pops the top entry right away so the fragment tagged with InvoiceDetailFragment's simple
     * class name can reload for invoiceId. If that tag finds no InvoiceDetailFragment, nothing is
     * refreshed.
     */
    public void reOpenInvoiceDetail(String invoiceId) {
        try {
            getSupportFragmentManager().popBackStackImmediate();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(InvoiceDetailFragment.class.getSimpleName());
            if (currentFragment instanceof InvoiceDetailFragment)
                ((InvoiceDetailFragment) currentFragment).refreshData(invoiceId);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Queues one back stack pop for each tagged fragment that is a HomeFragment or
     * BaseListESTWOIVFragment, skipping null and untagged entries. Each pop takes whatever entry
     * is then on top, not that fragment's own entry.
     */
    private void popOtherFragment() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            for (Fragment f : fm.getFragments()) {
                if (null == f || TextUtils.isEmpty(f.getTag())) {
                    continue;
                }
                if (f instanceof HomeFragment || f instanceof BaseListESTWOIVFragment) {
                    fm.popBackStack();
                }
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Disconnects the reader before super.onDestroy. A failure is only printed, and success does
     * nothing.
     */
    @Override
    protected void onDestroy() {
        StripeHelper.disConnectAReader(new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(TerminalException e) {
                e.printStackTrace();
            }
        });
        super.onDestroy();
    }

    /**
     * The listener callbacks below only log, except the low battery warning, which also shows an
     * info dialog.
     */
    @Override
    public void onConnectionStatusChange(ConnectionStatus connectionStatus) {
        Timber.d("card reader=> onConnectionStatusChange");

    }

    @Override
    public void onPaymentStatusChange(PaymentStatus paymentStatus) {
        Timber.d("card reader=> onPaymentStatusChange");
    }


    @Override
    public void onReportLowBatteryWarning() {
        Timber.d("card reader=> onReportLowBatteryWarning");
        onShowInfoDetailDialog("Battery  is low!");
    }
    @Override
    public void onReportReaderEvent(ReaderEvent event) {
        Timber.d("card reader=> onReportReaderEvent");
    }
    @Override
    public void onUnexpectedReaderDisconnect(Reader reader) {
        Timber.d("card reader=> onUnexpectedReaderDisconnect");

    }


    /**
     * Starts the terminal with a token provider backed by the injected presenter and this activity
     * as its listener, so the callbacks above fire here. It must run after injection because it
     * reads mPresenter, and a TerminalException is only printed.
     */
    public void initStripeTerminal(){
        TokenProvider tokenProvider = new TokenProvider(mPresenter);
        try {
            StripeHelper.initStripe(this,tokenProvider,this);
        } catch (TerminalException e) {
            e.printStackTrace();
        }
    }
    /**
     * Keeps the given list reference as is; null is accepted.
     */
    public void setCardReaderCached(List<? extends Reader> list){
        mCardReaderCached =list;
    }

    public List<? extends Reader> getCardReaderCached() {
        return mCardReaderCached;
    }

    public void setCardReaderUpdateAvailable(boolean updateAvailable){
        cardReaderUpdateAvailable = updateAvailable;
    }

    public boolean getCardReaderUpdateAvailable() {
        return cardReaderUpdateAvailable;
    }

    public void setReaderSoftwareUpdate(ReaderSoftwareUpdate readerSoftwareUpdate){
        mReaderSoftwareUpdate = readerSoftwareUpdate;
    }

    public ReaderSoftwareUpdate getReaderSoftwareUpdate() {
        return mReaderSoftwareUpdate;
    }

    /**
     * Same rebuild as updateLeftmenuSelectedEstimate, then asks the new list fragment to open the
     * detail for the item's id and lead creator. estimateLeadItem must not be null, since it is
     * read directly.
     */
    public void updateLeftMenuSelectedEstimateGoToEstDetail(EstimateLeadItem estimateLeadItem) {
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (IllegalStateException ignored) {
        }
        popOtherFragment();
        EstimateListFragment estimateListFragment = EstimateListFragment.newInstance();
        ActivityUtils.addFragment(R.id.flContainer, getSupportFragmentManager(), estimateListFragment, true);
        updateLeftMenuSelected(MenuItem.MenuItemType.ESTIMATES);
        estimateListFragment.openEstimateDetail(estimateLeadItem.get_id(), estimateLeadItem.getCreatedByFromLead());
    }
}
