/*
 * Runs the invoice payment screen, for either one invoice or a list of invoices taken from the
 * fragment arguments. Offline payments use a method spinner, a note and optional photo evidence;
 * card payments are typed in by hand or collected on a Bluetooth card reader through the Stripe
 * Terminal SDK. The injected presenter creates payments and reports back through
 * createPaymentSuccess, createPaymentFail and paymentMultipleDone. PaymentLandscapeActivity is
 * launched for tips, receipts and result screens and answers in onActivityResult. Shared fields
 * such as isManualPayment, mSelectedTipAmount and the amount-to-pay field decide which branch each
 * callback takes. For a single invoice, onViewCreated starts a chain of Bluetooth enable, location
 * permission, terminal start-up and reader discovery, and onDestroyView undoes those registrations
 * and cancels pending reader operations.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.DrawerMenuActivity;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.credit.AppCardInputView;
import com.garvetor.mobiletechbooks.customview.credit.SelectPaymentTypeView;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.api.request.payment.CreatePaymentRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payment;
import com.garvetor.mobiletechbooks.model.PaymentInvoiceList;
import com.garvetor.mobiletechbooks.model.payment.PaymentOfflineMethod;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentContract;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentLandscapeActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;
import com.garvetor.mobiletechbooks.stripe.OnReaderConnectionListener;
import com.garvetor.mobiletechbooks.stripe.StripeHelper;
import com.garvetor.mobiletechbooks.stripe.StripeReaderFragment;
import com.garvetor.mobiletechbooks.stripe.callBack.OnStripeReaderStatusDialog;
import com.garvetor.mobiletechbooks.stripe.dialog.CardReaderBottomDialogStatus;
import com.garvetor.mobiletechbooks.stripe.dialog.SoftwareUpdateProcessDialog;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.Cancelable;
import com.stripe.stripeterminal.callable.DiscoveryListener;
import com.stripe.stripeterminal.callable.ReaderCallback;
import com.stripe.stripeterminal.callable.ReaderDisplayListener;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage;
import com.stripe.stripeterminal.model.external.ReaderInputOptions;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the presenter's view, the reader list's connection listener, the status dialog's retry
 * and manual-entry callback target, and the discovery listener passed to
 * StripeHelper.discoverReader.
 */
public class PaymentDetailFragment extends
    FragmentWithNavigationBar implements PaymentContract.View,
    OnReaderConnectionListener,
    OnStripeReaderStatusDialog,
    DiscoveryListener {

  /**
   * Supplies the company data checked for a Stripe user ID and the user ID used as part of the
   * evidence upload.
   */
  @Inject
  PreferManager mPreferManager;

  /**
   * Attached in initData and detached in onDestroyView; its results come back through the
   * PaymentContract.View methods below.
   */
  @Inject
  PaymentPresenter mPresenter;

  /**
   * Shows the amount due including any tip; buildCardReaderStatusDialog also copies its current
   * text into the reader dialog.
   */
  @BindView(R.id.tvAmount)
  TextView tvAmount;

  @BindView(R.id.tvIdInvoiceAndDateCreated)
  TextView tvIdInvoiceAndDateCreated;

  @BindView(R.id.appCardInputView)
  AppCardInputView appCardInputView;

  /**
   * Editable amount to charge, shown with a currency prefix; getAmountNeedToPay reads it without
   * the prefix and falls back to the full total when it reads zero.
   */
  @BindView(R.id.edt_amount_to_pay)
  InputNumberWithClearIcon edtAmountToPay;

  @BindView(R.id.edtPaymentNote)
  EditText edtPaymentNote;

  @BindView(R.id.tv_remaining_balance)
  TextView tvRemainingBalance;

  //Offline Payment Selected
  @BindView(R.id.spinnerPaymentMethod)
  AppCompatSpinner spinnerPaymentMethod;

  //Credit Card Selected
  @BindView(R.id.edtNameOnCard)
  EditTextWithClearIcon edtNameOnCard;

  @BindView(R.id.edtPostalCode)
  EditTextWithClearIcon edtPostalCode;

  @BindView(R.id.spinnerCountryOrRegion)
  AppCompatSpinner spinnerCountryOrRegion;

  @BindView(R.id.imvEvidence)
  ImageView imvEvidence;

  @BindView(R.id.imvDelete)
  ImageView imvDelete;

  @BindView(R.id.llHintAddEvidence)
  LinearLayout llHintAddEvidence;

  @BindView(R.id.btnPayInvoice)
  AppCompatButton btnPayInvoice;

  @BindView(R.id.llCreditCardSelected)
  LinearLayout llCreditCardSelected;

  @BindView(R.id.llOfflinePaymentSelected)
  LinearLayout llOfflinePaymentSelected;

  @BindView(R.id.selectPaymentTypeView)
  SelectPaymentTypeView selectPaymentTypeView;

  @BindView(R.id.llNote)
  LinearLayout llNote;

  @BindView(R.id.llMessageSignUpAdminPortal)
  LinearLayout llMessageSignUpAdminPortal;

  @BindView(R.id.v_amount_and_remaining_balance)
  View vAmountAndRemainingBalance;

  //For tablet layout
  @BindView(R.id.fragment_payment_details_view_bottom)
  @Nullable
  View viewBottom;

  /**
   * Bound only when the tablet layout provides it; the layout methods touch it only when
   * isTablet() is true.
   */
  @BindView(R.id.shadowView)
  @Nullable
  View shadowView;

  /**
   * Tablet-only bottom bar that stands in for the pay button's visibility toggling on tablets.
   */
  @BindView(R.id.rlBottom)
  @Nullable
  RelativeLayout rlBottom;

  /**
   * Set only when the fragment was created for a single invoice; stays null in multiple-payment
   * mode.
   */
  private InvoiceDetail mInvoiceDetail;

  /**
   * URL of the uploaded evidence photo sent with offline payments; empty means no evidence, and
   * delete or a failed upload resets it to empty.
   */
  private String mPhotoUrl = "";

  /**
   * Filled by the country spinner's selection listener; initSinglePayment hands it to the card
   * input view.
   */
  private String mNameCountry = "";

  /**
   * Keyword of the chosen offline method; while it is empty the pay button shows a prompt instead
   * of paying.
   */
  private String mOfflinePaymentMethod = "";

  /**
   * Local file returned by the camera screen; it is uploaded and also decoded for the preview once
   * the upload succeeds.
   */
  private File mUploadImage;

  /**
   * Holds the most recent permission request so onRequestPermissionsResult can forward results to
   * it; each new request replaces the previous one.
   */
  private PermissionRequest mPermissionRequest;

  /**
   * Created only in initSinglePayment when an invoice is present, so it is set only for single
   * payments; it confirms typed-card payments and reads their results in onActivityResult.
   */
  private Stripe mStripe;

  /**
   * Id of the payment the presenter created, used to open the receipt after a confirmed card or
   * reader payment.
   */
  private String mPaymentId;

  /**
   * Tip returned by the tips screen; getPaymentTotal adds it to a single invoice's balance, and
   * checkActiveStripe and onEnterCardManually reset it to zero.
   */
  private double mSelectedTipAmount;

  /**
   * Card details captured in processPaymentCreditCard and reused in createPaymentSuccess to
   * confirm the payment with the client secret.
   */
  private PaymentMethodCreateParams mPaymentMethodCreateParams;

  /**
   * A non-empty list switches the screen into multiple-payment mode.
   */
  private List<PaymentInvoiceList> mPaymentInvoiceList;

  /**
   * Computed in initData from the invoice list; when true only offline payment is offered and no
   * card reader setup is done.
   */
  private boolean isMultiplePayment = false;

  /**
   * Sum of the invoice totals, accumulated with += in initMultiplePayment starting from 0.0.
   */
  private double mTotalPayment = 0.0;

  /**
   * Built only for single payments, so in multiple-payment mode it stays null and the show and
   * hide helpers do nothing.
   */
  private CardReaderBottomDialogStatus mCardReaderBottomDialogStatus;

  /**
   * Number of consecutive failed card collections; retry stays enabled while it is at most 3, and
   * any success resets it.
   */
  private int mCardReaderFailCount = 0;

  /**
   * Handles to pending terminal operations, kept so they can be cancelled when the user leaves,
   * opens the reader list or switches to manual entry.
   */
  private Cancelable mDiscoverCancelReaderCancelable;

  private Cancelable mReaderCollectingPaymentMethodCancelable;

  private Cancelable mReaderInstallUpdateCancelable;

  private Cancelable mReaderCheckUpdateCancelable;

  /**
   * The reader list fragment, once opened; every discovery update is forwarded to it.
   */
  private OnUpdateReaderListener mOnUpdateReaderListener;

  /**
   * True while the card is typed by hand and false while a connected reader is used. Reader
   * callbacks check it and drop their results once the user has switched back to manual entry, and
   * several failure paths set it to true again.
   */
  private boolean isManualPayment = true;

  /**
   * Set once the reader list is opened; after that, an auto-connect no longer checks for reader
   * software updates.
   */
  private boolean isGotoCardReaderList;

  /**
   * Payment intent from the last collection attempt, reused by onRetryPayment.
   */
  private PaymentIntent mCardReaderPaymentIntent;

  /**
   * Amount of the reader payment, kept for onRetryPayment.
   */
  private double mPaymentAmount;

  /**
   * Serial number of the previously connected reader, read from the presenter; discovery
   * auto-connects the reader whose serial matches, and onRunDiscoverReader clears it.
   */
  private String mConnectedCardReaderSerialNumberCached;

  private OnPaymentReloadInvoiceListener mOnPaymentReloadInvoiceListener;

  /**
   * Tablet info panel for a single invoice; it receives tip updates so its amount matches the
   * phone label logic.
   */
  private PaymentInfoTabletFragment mPaymentInfoTabletFragment;

  /**
   * Reaches MainActivity to cache discovered readers and update info without holding a strong
   * reference; the cast in onViewCreated requires the host to be MainActivity.
   */
  private WeakReference<MainActivity> mActivityWeakReference;

  /**
   * Implemented by StripeReaderFragment, which is stored in mOnUpdateReaderListener when the
   * reader list opens.
   */
  public interface OnUpdateReaderListener {

    void onUpdateDiscoveredReaders(List<? extends Reader> readers);
  }

  /**
   * Invoked after a result screen returns with its update-invoice flag set, so the caller can
   * refresh the invoice.
   */
  public interface OnPaymentReloadInvoiceListener {

    void onReloadInvoice();
  }

  /**
   * Tablet-only layout listener that shows viewBottom while the soft keyboard is open and hides it
   * otherwise.
   */
  private ViewTreeObserver.OnGlobalLayoutListener mOnViewChanged = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
      View rootView = getRootView();

      if (rootView != null) {
        Rect r = new Rect();
        View contentView = rootView;
        contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = contentView.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - (r.bottom - r.top);
        // A gap above a quarter of the screen counts as a keyboard; for example, screen 2000 with
        // a visible frame of 0 to 1200 gives 800, which exceeds 500, so viewBottom is shown. The
        // visibility checks avoid setting the same state again on every layout pass.
        if (keypadHeight > screenHeight * 0.25) {
          if(viewBottom != null && viewBottom.getVisibility() == View.GONE) {
            viewBottom.setVisibility(View.VISIBLE);
          }
        } else {
          if (viewBottom != null && viewBottom.getVisibility() == View.VISIBLE) {
            viewBottom.setVisibility(View.GONE);
          }
        }
      }
    }
  };

  /**
   * Receives the outcome of mStripe.confirmPayment through onActivityResult; success opens the
   * receipt for mPaymentId and failure opens the failed screen with the error text.
   */
  private PaymentResultCallback mPaymentResultCallback =
      new PaymentResultCallback(this,
          (isSuccess, errorMessage) -> {
            hideLoading();
            if (isSuccess) {
              goToReceiptScreen(mPaymentId);
            } else {
              goToPaymentFailedScreen(errorMessage);
            }
          });

  /**
   * Listens for the local "bluetooth_connected" broadcast. STATE_ON restarts the location and
   * reader chain; any other state, including a missing extra read as -1, hides the reader option
   * menu.
   */
  private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      int connectionState = intent.getIntExtra("bluetooth_connected_state", -1);
      if (connectionState == BluetoothAdapter.STATE_ON) {
        requestLocation();
      } else {
        if (getNormalTopNavigationBar() != null) {
          getNormalTopNavigationBar().setShowOptionMenu(false);
        }
      }
    }
  };

  /**
   * Stores the invoice under "Ext_InvoiceDetail"; initData reads it back to run the single-payment
   * setup.
   */
  public static PaymentDetailFragment newInstance(InvoiceDetail mInvoiceDetail) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("Ext_InvoiceDetail", mInvoiceDetail);
    PaymentDetailFragment mPaymentDetailFragment = new PaymentDetailFragment();
    mPaymentDetailFragment.setArguments(bundle);
    return mPaymentDetailFragment;
  }

  /**
   * Copies the list into an ArrayList so it can be stored as Serializable in the Bundle; the
   * client goes along for the tablet info panel.
   */
  public static PaymentDetailFragment newInstance(List<PaymentInvoiceList> mPaymentInvoiceList, EstimateClient client) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("Ext_Invoices", new ArrayList<>(mPaymentInvoiceList));
    bundle.putSerializable("Ext_Client", client);
    PaymentDetailFragment mPaymentDetailFragment = new PaymentDetailFragment();
    mPaymentDetailFragment.setArguments(bundle);
    return mPaymentDetailFragment;
  }

  /**
   * Disables the drawer's right menu while this screen is attached; onDestroyView turns it back
   * on.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (getActivity() instanceof DrawerMenuActivity) {
      ((DrawerMenuActivity) getActivity()).enableRightMenu(false);
    }
  }

  /**
   * For a single invoice, keeps the host activity, registers the Bluetooth receiver and starts the
   * permission chain that leads to reader discovery.
   */
  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (!isMultiplePayment) {
      mActivityWeakReference = new WeakReference<>((MainActivity) getActivity());
      registerBroadcastManager();
      requestLocationPermission();
    }
  }

  /**
   * Does nothing without a Stripe account. When Bluetooth is off it asks the system to enable it
   * with request code 101, and onActivityResult then continues with requestLocation on success or
   * hides the setting icon otherwise.
   */
  private void requestLocationPermission() {
    if (hasStripeAccountNotActive()) {
      return;
    }

    if (isBluetoothEnable()) {
      requestLocation();
    } else {
      Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      startActivityForResult(enableBtIntent, 101);
    }
  }

  /**
   * On grant, starts the terminal in MainActivity, looks for or reuses a reader and refreshes the
   * icon; on denial, hides the reader setting icon. The request is stored so permission results
   * reach it.
   */
  private void requestLocation() {
    PermissionRequest permissionRequest = PermissionRequest.of(
      new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
      PermissionRequest.LOCATION_CODE);

    permissionRequest.onGranted(() -> {
      if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).initStripeTerminal();
      }

      connectToCardReader();

      updateSettingIcon(StripeHelper.isConnectedReader());
    });

    permissionRequest.onDenied(() -> {
      showSettingIcon(false);
    });

    mPermissionRequest = permissionRequest;
    mPermissionRequest.send(this);
  }

  /**
   * False both when the device reports no adapter and when Bluetooth is switched off.
   */
  private boolean isBluetoothEnable() {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
  }

  @Override
  protected int getContentLayoutRes() {
    return R.layout.fragment_payment_detail;
  }

  /**
   * On tablets the bar is hidden and the info panel shows the reader icon instead. On phones the
   * icon reflects the connection state and is shown only when isEnableCardSetting allows it.
   */
  @Override
  protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
    if (isTablet()) {
      normalTopNavigationBar.setVisibility(View.GONE);
    } else {
      normalTopNavigationBar.setTopTitle(R.string.payment_method);
      normalTopNavigationBar.setTopTitleColor(R.color.black);
      normalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
      updateSettingIcon(StripeHelper.isConnectedReader());
      showSettingIcon(isEnableCardSetting());
    }
  }

  /**
   * Opens the reader list and first cancels any update check or install in progress. Setting the
   * flag stops later auto-connects from prompting for updates; the list becomes the target for
   * discovery updates and reports connections back through this fragment.
   */
  @Override
  public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType typeMenu) {
    isGotoCardReaderList = true;
    cancelReaderInstallUpdate();
    cancelReaderCheckUpdate();
    StripeReaderFragment stripeReaderFragment = StripeReaderFragment.newInstance();
    stripeReaderFragment.setOnReaderConnectionListener(this);
    mOnUpdateReaderListener = stripeReaderFragment;
    ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), stripeReaderFragment, true);
  }

  /**
   * Reads the arguments, picks single or multiple mode, then prefills the amount field with the
   * total and shows the remaining balance. For example, a total of 100 with 40 typed in leaves 60,
   * and 150 typed in leaves 0 because getRemainingBalance clamps at zero.
   */
  @Override
  protected void initData() {
    super.initData();

    mPresenter.onAttachView(this);

    EstimateClient client = null;
    if (getArguments() != null) {
      mInvoiceDetail = (InvoiceDetail) getArguments().getSerializable("Ext_InvoiceDetail");
      mPaymentInvoiceList = (List<PaymentInvoiceList>) getArguments().getSerializable("Ext_Invoices");
      client = (EstimateClient) getArguments().getSerializable("Ext_Client");
    }

    //For multi payment
    isMultiplePayment = mPaymentInvoiceList != null && !mPaymentInvoiceList.isEmpty();

    if (isMultiplePayment) {
      vAmountAndRemainingBalance.setVisibility(View.GONE);
      initMultiplePayment(client);
    } else {
      initSinglePayment();

      buildCardReaderStatusDialog();
    }

    if (isTablet()) {
      showBottomView();
    }

    // Resets the tip and syncs the layout with the default payment type before the amount field is
    // prefilled below.
    checkActiveStripe(selectPaymentTypeView.getPaymentType());

    double paymentTotal = getPaymentTotal();
    edtAmountToPay.setPrefix(mPresenter.getCurrencyUnit());
    edtAmountToPay.setText(CommonUtil.double2Str(paymentTotal));
    edtAmountToPay.setOnInputListener(new OnInputListener() {
      @Override
      public void onTextChanged(String newText) {

      }

      @Override
      public void onInputDone(String value) {
        // Strips the currency prefix, parses the value and writes it back through double2Str so
        // the field keeps one number format.
        double currentPayment = CommonUtil.convertStringToDouble(edtAmountToPay.getValueNotPrefix());

        edtAmountToPay.setText(CommonUtil.double2Str(currentPayment));

        tvRemainingBalance.setText(getString(R.string.total_format,
            CommonUtil.formatAmountToString(getRemainingBalance(currentPayment), edtAmountToPay.getPrefix())));
      }
    });

    tvRemainingBalance.setText(getString(R.string.total_format,
        CommonUtil.formatAmountToString(getRemainingBalance(paymentTotal), edtAmountToPay.getPrefix())));
  }

  /**
   * Runs only after the terminal is initialized. Without a connected reader it caches the last
   * reader's serial and scans; with one it calls onCardReaderConnected after 500 ms, which starts
   * the tip or payment step. Posting on the view means nothing runs once the view is gone.
   */
  private void connectToCardReader() {
    if (Terminal.isInitialized()) {
      if (!StripeHelper.isConnectedReader()) {
        mConnectedCardReaderSerialNumberCached = mPresenter.getConnectedCardReaderSerialNumber();
        discoverCardReader();
      } else {
        if (getView() != null) {
          getView().postDelayed(() -> {
            onCardReaderConnected(Terminal.getInstance().getConnectedReader());
          }, 500/*delay 500 ms*/);
        }
      }
    }
  }

  /**
   * Discovered readers arrive in onUpdateDiscoveredReaders because this fragment is passed as the
   * listener; the callback here only closes the loading dialog when discovery ends or fails.
   */
  private void discoverCardReader() {
    mDiscoverCancelReaderCancelable = StripeHelper.discoverReader(this, new Callback() {
      @Override
      public void onSuccess() {
       Timber.d("discoverReader onSuccess");
       hideLoading();
      }

      @Override
      public void onFailure(@NonNull TerminalException e) {
        e.printStackTrace();
        hideLoading();
      }
    });
  }

  /**
   * Watches the activity's content root so mOnViewChanged can react to the keyboard;
   * removeGlobalListener detaches it from the same root in onDestroyView.
   */
  private void showBottomView() {
    if (getActivity() != null) {
      View rootView = getRootView();
      if (rootView != null) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnViewChanged);
      }
    }
  }

  /**
   * Returns the first child of the activity's content frame, or null when the fragment has no
   * activity or the frame is empty.
   */
  private View getRootView() {
    if (getActivity() != null) {
      ViewGroup content = getActivity().findViewById(android.R.id.content);
      if (content != null && content.getChildCount() > 0) {
        return content.getChildAt(0);
      }
    }
    return null;
  }

  private void removeGlobalListener() {
    View rootView = getRootView();

    if (rootView != null) {
      rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnViewChanged);
    }
  }

  /**
   * Fills the header with invoice number and date, sets up both spinners, links the card input to
   * the name and postal code fields, and prefills the customer email. On tablets the info panel
   * shows the amount; on phones the label does.
   */
  private void initSinglePayment() {
    if (mInvoiceDetail != null) {
      tvIdInvoiceAndDateCreated.setText(getString(R.string.placeholder_invoice_date,
          mInvoiceDetail.getNumber(), DateUtils.formatDate(mInvoiceDetail.getDateCreated())));

      //Select Spinner Country
      initSpinnerCountryRegion();

      //Init Spinner Payment Offline Method
      initSpinnerPaymentMethod();

      appCardInputView.setUpWithNameOnCard(edtNameOnCard);
      appCardInputView.setUpWithPostalCode(edtPostalCode);

      //Default Country Name
      appCardInputView.setUpWithCountry(mNameCountry);

      EstimateClient client = mInvoiceDetail.getClient();

      if (client != null) {
        appCardInputView.setCustomerEmail(client.getEmail());
      }

      //For the tablet layout
      if (isTablet()) {
        mPaymentInfoTabletFragment = PaymentInfoTabletFragment.newInstance(mInvoiceDetail, isEnableCardSetting());
        ActivityUtils.replaceFragment(R.id.rlContainerPaymentInfo, getChildFragmentManager(), mPaymentInfoTabletFragment, false);
      } else {
        // Shows total minus amount already paid; for example, 120 total with 20 paid shows 100.
        // The tip is added later by updateAmountWithTips.
        tvAmount.setText(CommonUtil.formatAmountToString(mInvoiceDetail.getTotal()
            - mInvoiceDetail.getPayment().getAmount(), mPresenter.getCurrencyUnit()));
      }

      // The Stripe client is built with the publishable key from string resources and later
      // confirms typed-card payments.
      mStripe = new Stripe(getContext(), getPublishableKeyStripe());
    }
  }

  /**
   * Writes the total including tip to the label and passes the tip to the tablet panel when one
   * exists.
   */
  private void updateAmountWithTips() {
    double amount = getPaymentTotal();
    tvAmount.setText(CommonUtil.formatAmountToString(amount, mPresenter.getCurrencyUnit()));
    if (mPaymentInfoTabletFragment != null) {
      mPaymentInfoTabletFragment.updateAmountWithTips(mSelectedTipAmount);
    }
  }

  private void updateAmountToPay(double amountNeedToPay) {
    edtAmountToPay.setText(CommonUtil.double2Str(amountNeedToPay));
  }

  /**
   * Sums the invoice totals for the label and the amount field. On tablets the panel's reader
   * setting icon is hidden because multiple payments are offline only.
   */
  private void initMultiplePayment(EstimateClient client) {
    if (mPaymentInvoiceList != null) {
      tvIdInvoiceAndDateCreated.setText(getStringMultiInvoiceId(getContext(), mPaymentInvoiceList));

      for (PaymentInvoiceList item : mPaymentInvoiceList) {
        mTotalPayment += item.getTotal();
      }

      if (isTablet()) {
        PaymentInfoTabletFragment paymentInfoTabletFragment = PaymentInfoTabletFragment.newInstance(mPaymentInvoiceList, client);
        ActivityUtils.replaceFragment(R.id.rlContainerPaymentInfo, getChildFragmentManager(), paymentInfoTabletFragment, false);
        paymentInfoTabletFragment.showSettingIcon(false);
      } else {
        tvAmount.setText(CommonUtil.formatAmountToString(mTotalPayment, mPresenter.getCurrencyUnit()));
      }

      //Init Spinner Payment Offline Method
      initSpinnerPaymentMethod();
    }
  }

  /**
   * Starts with the invoice label, then appends each number through the
   * text_payment_number_invoice format, each preceded by a space and followed by a comma except
   * the last. Two invoices give label, space, first, comma, space, second; an empty list gives the
   * label alone.
   */
  static String getStringMultiInvoiceId(Context context, List<PaymentInvoiceList> paymentInvoiceList) {
    StringBuilder workDetails = new StringBuilder();
    workDetails.append(context.getString(R.string.invoice));
    for (int i = 0; i < paymentInvoiceList.size(); i++) {
      workDetails.append(" ");
      workDetails.append(String.format(context.getString(R.string.text_payment_number_invoice), paymentInvoiceList.get(i).getNumber()));
      if (i < paymentInvoiceList.size() - 1) {
        workDetails.append(",");
      }
    }

    return workDetails.toString();
  }

  /**
   * The selection listener keeps mNameCountry in step with the chosen adapter item; the screen
   * preselects position 250.
   */
  private void initSpinnerCountryRegion() {
    final CountryAdapter countryAdapter = new CountryAdapter(getContext());
    spinnerCountryOrRegion.setAdapter(countryAdapter);
    spinnerCountryOrRegion.setOnItemSelectedListener(new AppOnItemSelectedListener(position -> {
        mNameCountry = countryAdapter.getItem(position).getName();
    }));

    spinnerCountryOrRegion.setSelection(250);
  }

  /**
   * Uses the presenter's list of offline methods, and each selection stores that item's keyword
   * for the payment request.
   */
  private void initSpinnerPaymentMethod() {
    final List<PaymentOfflineMethod> mListPaymentOfflineMethodForSpinner = mPresenter.generateListOfflinePaymentMethod(getContext());
    ArrayAdapter<PaymentOfflineMethod> paymentMethodArrayAdapter = new ArrayAdapter<PaymentOfflineMethod>(spinnerPaymentMethod.getContext(),
        R.layout.item_payment_method, mListPaymentOfflineMethodForSpinner);

    spinnerPaymentMethod.setAdapter(paymentMethodArrayAdapter);
    spinnerPaymentMethod.setOnItemSelectedListener(new AppOnItemSelectedListener((position) -> {
        mOfflinePaymentMethod = mListPaymentOfflineMethodForSpinner.get(position).getKeyword();
    }));
  }

  /**
   * A change of payment type reruns checkActiveStripe. Multiple payments are limited to offline.
   * The pay button sends card payments through handlePaymentTip only with a card entered, and
   * offline payments only with a method chosen.
   */
  @Override
  protected void initListener() {
    selectPaymentTypeView.setOnChangePaymentTypeListener(this::checkActiveStripe);

    if (isMultiplePayment) {
      selectPaymentTypeView.setOnlyShowPaymentOffline();
    }

    llHintAddEvidence.setOnClickListener(v -> selectImage());

    btnPayInvoice.setOnClickListener(v -> {
      if (isPaymentWithCreditCard()) {
        if (appCardInputView.isEmptyCard()) {
          showInformationDialog(getString(R.string.message_error_empty_card));
        } else {
          handlePaymentTip();
        }
      } else {
        //Have to choose payment method
        if (mOfflinePaymentMethod.isEmpty()) {
          showInformationDialog(getString(R.string.msg_select_a_method_payment));
        } else {
          processPaymentOffline();
        }
      }
    });

    // Clearing the URL means later offline payments are sent without evidence; the hint is shown
    // again.
    imvDelete.setOnClickListener(v -> {
      //Delete Evidence
      mPhotoUrl = "";
      imvEvidence.setImageResource(0);
      showHideImageEvidence(false);
    });
  }

  /**
   * Payment type 0 is the card option, matching how checkActiveStripe treats it; any other value
   * is offline.
   */
  private boolean isPaymentWithCreditCard() {
    return selectPaymentTypeView.getPaymentType() == 0;
  }

  /**
   * The card form appears only when a Stripe account exists. Changing type drops any tip and
   * recomputes the amount field; for example, an empty field becomes the full balance through
   * getAmountNeedToPay.
   */
  private void checkActiveStripe(int type) {
    if (type == 0) {
      showLayoutCredit(!hasStripeAccountNotActive());
    } else {
      showLayoutOfflinePayment();
    }
    mSelectedTipAmount = 0.0;
    updateAmountWithTips();
    updateAmountToPay(getAmountNeedToPay());
  }

  /**
   * True when the company data, its Stripe object or that object's user ID is missing or empty.
   */
  private boolean hasStripeAccountNotActive() {
    CompanyData companyData = mPreferManager.getCompanyData();
    return companyData == null
      || companyData.getStripe() == null
      || TextUtils.isEmpty(companyData.getStripe().getUserID());
  }

  /**
   * When the card form cannot be shown, the note and pay controls are hidden too and the sign-up
   * message is shown in their place. Tablets toggle the shadow and bottom bar instead of the
   * button.
   */
  private void showLayoutCredit(boolean isShowSettingCard) {
    llOfflinePaymentSelected.setVisibility(View.GONE);
    llCreditCardSelected.setVisibility(isShowSettingCard ? View.VISIBLE : View.GONE);
    llNote.setVisibility(isShowSettingCard ? View.VISIBLE : View.GONE);

    if (isTablet()) {
      shadowView.setVisibility(isShowSettingCard ? View.VISIBLE : View.GONE);
      rlBottom.setVisibility(isShowSettingCard ? View.VISIBLE : View.GONE);
    } else {
      btnPayInvoice.setVisibility(isShowSettingCard ? View.VISIBLE : View.GONE);
    }

    llMessageSignUpAdminPortal.setVisibility(isShowSettingCard ? View.GONE : View.VISIBLE);
  }

  private void showLayoutOfflinePayment() {
    llCreditCardSelected.setVisibility(View.GONE);
    llMessageSignUpAdminPortal.setVisibility(View.GONE);
    llOfflinePaymentSelected.setVisibility(View.VISIBLE);
    llNote.setVisibility(View.VISIBLE);

    if (isTablet()) {
      shadowView.setVisibility(View.VISIBLE);
      rlBottom.setVisibility(View.VISIBLE);
    } else {
      btnPayInvoice.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Multiple invoices go through the presenter's batch call; a single invoice creates one offline
   * payment.
   */
  private void processPaymentOffline() {
    if (isMultiplePayment) {
      paymentOfflineMultiple();
    } else {
      paymentOfflineSingle();
    }
  }

  /**
   * Clears the presenter's list of failed invoices before the batch so paymentMultipleDone reports
   * only this run.
   */
  private void paymentOfflineMultiple() {
    mPresenter.resetListInvoiceFail();
    showLoading();
    mPresenter.doPaymentMultiple(mPaymentInvoiceList, getPaymentNotes(), mPhotoUrl);
  }

  /**
   * Sends invoice id, amount from the field, method keyword, notes and evidence URL; the outcome
   * arrives in createPaymentSuccess or createPaymentFail.
   */
  private void paymentOfflineSingle() {
    mPresenter.createPayment(CreatePaymentRequest.createRequestForPaymentOffline(mInvoiceDetail.get_id(),
        getAmountNeedToPay(),
        mOfflinePaymentMethod,
        getPaymentNotes(), mPhotoUrl));
  }

  /**
   * Splits the amount field into base and tip; for example, 110 in the field with a 10 tip sends
   * 100 and 10. Card params are stored first because createPaymentSuccess needs them to confirm;
   * if they cannot be built, an error dialog is shown and no payment is created.
   */
  private void processPaymentCreditCard(double amountTip) {
    mPaymentMethodCreateParams = appCardInputView.getPaymentMethodCreateParams();
    if (mPaymentMethodCreateParams != null) {
      mPresenter.createPayment(CreatePaymentRequest.createRequestForPaymentStripe(mInvoiceDetail.get_id(),
          getAmountNeedToPay() - amountTip, amountTip, getPaymentNotes()));
    } else {
      showInformationDialog(getString(R.string.error_occurred));
    }
  }

  /**
   * Same base and tip split as the typed-card path, with the request marked as a card reader
   * payment.
   */
  private void processPaymentCardReader(double amountTip) {
    CreatePaymentRequest paymentRequest = CreatePaymentRequest
        .createRequestForPaymentStripe(mInvoiceDetail.get_id(), getAmountNeedToPay() - amountTip, amountTip, getPaymentNotes());
    paymentRequest.setCardReader(true);
    mPresenter.createPayment(paymentRequest);
  }

  private String getPaymentNotes() {
    return edtPaymentNote.getText().toString().trim();
  }

  /**
   * Forwards results to the latest request so its granted, denied or don't-ask handlers run.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (mPermissionRequest != null) {
      mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Every activity launched here reports back to this method. In single mode each result is first
   * offered to mStripe.onPaymentResult with the confirm callback before the request code is
   * checked.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //For stripe events
    if (!isMultiplePayment) {
      mStripe.onPaymentResult(requestCode, data, mPaymentResultCallback);
    }
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 101:
          requestLocation();
          break;
        case 1001:
          // The camera screen returns a local path; the file is uploaded only when online.
          String imagePath = data.getStringExtra("image_path");
          mUploadImage = new File(imagePath);
          if(checkInternetConnection()) {
            doUploadImage();
          } else {
            showNoNetworkErrorDialog();
          }
          break;

        // Request code 3 is the tips screen returning the chosen tip.
        case 3:

          double previousTipAmount = mSelectedTipAmount;
          mSelectedTipAmount = data.getDoubleExtra("ext_payment_tips_amount", 0);

          updateAmountWithTips();

          // getAmountNeedToPay reads the field before the tip is added, still holding any earlier
          // tip. The earlier tip is taken off and the new one added exactly once here, and later
          // requests subtract it again.
          updateAmountToPay(getAmountNeedToPay() - previousTipAmount + mSelectedTipAmount);

          // The typed-card path validates the card fields again before charging; the reader path
          // creates a reader payment straight away.
          if (isManualPayment) {
            if (appCardInputView.validateAllFields()) {
              processPaymentCreditCard(mSelectedTipAmount);
            }
          } else {
            processPaymentCardReader(mSelectedTipAmount);
          }

          break;

        // Codes 1 and 2 are the result and receipt screens, which can ask for an invoice reload
        // and for a return to the invoice.
        case 1:
        case 2:
          boolean backToInvoice = data.getBooleanExtra("ext_payment_back_invoice", false);
          boolean updateInvoice = data.getBooleanExtra("ext_payment_update_invoice", false);
          if(mOnPaymentReloadInvoiceListener != null && updateInvoice) {
            mOnPaymentReloadInvoiceListener.onReloadInvoice();
          }

          if (backToInvoice) {
            onBack();
          }
          break;
      }
    } else {
      // The user refused to enable Bluetooth, so the reader setting icon is hidden.
      if (requestCode == 101) {
        showSettingIcon(false);
      }
    }
  }

  /**
   * Needs camera and storage permissions. When granted, the camera screen opens with request code
   * 1001; when they are blocked for good, a snackbar offers a shortcut to app settings.
   */
  private void selectImage() {
    PermissionRequest permissionRequest = PermissionRequest.of(
      new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
      PermissionRequest.CAMERA_CODE);

    permissionRequest.onGranted(() -> {
      Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA);
      startActivityForResult(intent, 1001);
    });

    permissionRequest.onDontAsk(() -> {
      if (getView() == null) {
        return;
      }
      Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_camera), Snackbar.LENGTH_LONG);
      snackbar.setAction(getResources().getString(R.string.settings), view -> CommonUtil.openAppSettings(getActivity()));
      snackbar.show();
    });

    mPermissionRequest = permissionRequest;
    mPermissionRequest.send(this);
  }

  /**
   * Checks connectivity again before uploading the stored file; without a file it does nothing.
   */
  private void doUploadImage() {
    if (mUploadImage != null) {
      if(checkInternetConnection()) {
        uploadImageToServer(mUploadImage);
      } else {
        showNoNetworkErrorDialog();
      }
    }
  }

  /**
   * Uploads to the "EvidencePayment" folder under the user's id. Both callbacks act only while the
   * fragment is added; success keeps the URL and shows the preview, failure clears it and shows an
   * error.
   */
  private void uploadImageToServer(File uploadImage) {
    showLoading();
    mPresenter.uploadImageToAWS(getActivity(), "EvidencePayment", mPreferManager.getUserId(), uploadImage, new AmazonS3.OnPhotoUploadListener() {
      @Override
      public void uploadPhotoSuccess(int position, String url) {
        if (isAdded()) {
          mPhotoUrl = url;
          showHideImageEvidence(true);

          hideLoading();
        }
      }

      @Override
      public void uploadPhotoFail(int position, String msgRes) {
        if (isAdded()) {
          mPhotoUrl = "";
          showHideImageEvidence(false);
          showInformationDialog(getString(R.string.fail_title),
              getString(R.string.msg_update_photo_evidence_fail));
          hideLoading();
        }
      }
    });
  }

  /**
   * Swaps the add-evidence hint for the image and its delete button. The preview decodes
   * mUploadImage at the view's measured size.
   */
  private void showHideImageEvidence(boolean isShow) {
    llHintAddEvidence.setVisibility(isShow ? View.GONE : View.VISIBLE);
    imvEvidence.setVisibility(isShow ? View.VISIBLE : View.GONE);
    imvDelete.setVisibility(isShow ? View.VISIBLE : View.GONE);

    if (isShow) {
      ImageLoader.displayUseBitmap(getContext(), ImageView.ScaleType.CENTER_CROP,
          Uri.fromFile(mUploadImage), imvEvidence.getMeasuredWidth(), imvEvidence.getMeasuredHeight(), imvEvidence, null);
    }
  }

  @Override
  public void showLoading() {
    showLoadingDialog();
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  public void onDestroyView() {
    // Receiver, layout listener, presenter, discovery and pending reader operations are all
    // released here. They were registered in onViewCreated, initData and connectToCardReader.
    unregisterBroadcastManager();
    removeGlobalListener();
    mPresenter.onDetachView();
    // Re-enables the right drawer menu that onAttach disabled.
    if (getActivity() instanceof DrawerMenuActivity) {
      ((DrawerMenuActivity) getActivity()).enableRightMenu(true);
    }

    cancelDiscoverCardReader();
    cancelReaderCollectingPaymentMethod();
    cancelReaderCheckUpdate();
    cancelReaderInstallUpdate();

    super.onDestroyView();
  }

  /**
   * An empty or null list of failed invoices means every payment went through; otherwise the
   * failed screen lists them.
   */
  @Override
  public void paymentMultipleDone(String invoiceFail) {
    if (TextUtils.isEmpty(invoiceFail)) {
      goToPaymentSuccessScreen();
    } else {
      goToPaymentFailedScreen(getString(R.string.msg_multi_payment_error_format, invoiceFail));
    }
  }

  @Override
  public void createPaymentSuccess(String clientSecret, String paymentId, double amountNeedToPay) {
    // On the card reader path the amount and payment id are kept for onRetryPayment. The loading
    // dialog closes here because the reader status dialog takes over.
    if (!isManualPayment) {
      hideLoading();
      mPaymentAmount = amountNeedToPay;
      mPaymentId = paymentId;
      doRetrievePaymentIntent(clientSecret, paymentId, amountNeedToPay);
    } else {
      // A typed card is confirmed with the stored card params and the client secret. The result
      // returns through onActivityResult to mPaymentResultCallback, which hides the loading
      // dialog.
      if (selectPaymentTypeView.getPaymentType() == 0) {
        mPaymentId = paymentId;
        //STRIPE
        ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(mPaymentMethodCreateParams, clientSecret);
        mStripe.confirmPayment(this, confirmParams);
      } else {
        // Offline payments need no confirmation step, so the success screen opens at once.
        hideLoading();

        //OFFLINE PAYMENT
        goToPaymentSuccessScreen();
      }
    }
  }

  /**
   * Any presenter failure opens the failed screen with the message.
   */
  @Override
  public void createPaymentFail(String errorMessage) {
    goToPaymentFailedScreen(errorMessage);
  }

  /**
   * OnReaderConnectionListener
   */
  @Override
  public void onCardReaderConnected(Reader reader) {
    // Both the reader passed in and the terminal's own state must show a connection before the
    // screen switches to reader mode and starts the tip or payment step.
    boolean isConnectedReader = StripeHelper.isConnectedReader();

    updateSettingIcon(isConnectedReader);

    if (reader != null && isConnectedReader) {
      isManualPayment = false;
      handlePaymentTip();
    }
  }

  /**
   * OnReaderConnectionListener
   */
  @Override
  public void onRunDiscoverReader() {
    // Returns to manual mode and clears the cached serial so the fresh scan does not auto-connect
    // the old reader.
    isManualPayment = true;
    mConnectedCardReaderSerialNumberCached = null;
    cancelDiscoverCardReader();
    discoverCardReader();

    updateSettingIcon(StripeHelper.isConnectedReader());
  }

  /**
   * OnStripeReaderStatusDialog
   */
  @Override
  public void onRetryPayment() {
    // Uses the intent, id and amount stored by the last attempt; doCollectPaymentMethod falls back
    // to manual mode if any of them was never set.
    doCollectPaymentMethod(mCardReaderPaymentIntent, mPaymentId, mPaymentAmount);
  }

  /**
   * OnStripeReaderStatusDialog
   */
  @Override
  public void onEnterCardManually() {
    // Stops the reader collection, closes the dialog and takes the tip out of the amount field and
    // the tip state. For example, 110 with a 10 tip becomes 100 with no tip.
    isManualPayment = true;
    cancelReaderCollectingPaymentMethod();
    if (mCardReaderBottomDialogStatus != null) {
      mCardReaderBottomDialogStatus.dismiss();
    }

    updateAmountToPay(getAmountNeedToPay() - mSelectedTipAmount);

    //Remove Tips
    mSelectedTipAmount = 0;
    updateAmountWithTips();
  }

  /**
   * DiscoveryListener
   */
  @Override
  public void onUpdateDiscoveredReaders(List<? extends Reader> readers) {
    // Caches the readers in MainActivity, forwards them to the reader list if open, then
    // auto-connects the first reader whose serial equals the cached one and stops looking. A null
    // cached serial never matches.
    final MainActivity mainActivity = mActivityWeakReference.get();
    if (mainActivity != null) {
      mainActivity.setCardReaderCached(readers);
    }

    if(mOnUpdateReaderListener != null) {
      mOnUpdateReaderListener.onUpdateDiscoveredReaders(readers);
    }

    boolean isAutoConnect = false;
    for (Reader reader: readers) {
      if (reader.getSerialNumber() != null
        && reader.getSerialNumber().equals(mConnectedCardReaderSerialNumberCached)) {
        isAutoConnect = true;
        StripeHelper.connectAReader(reader, new ReaderCallback() {
          @Override
          public void onSuccess(@NonNull Reader reader) {
            isManualPayment = false;
            updateSettingIcon(true);
            // Only when the reader list has not been opened does a connect check for software
            // updates; otherwise nothing further runs after connecting.
            if (!isGotoCardReaderList) {
              mReaderCheckUpdateCancelable = StripeHelper.checkForUpdate(new ReaderSoftwareUpdateCallback() {
                @Override
                public void onSuccess(@Nullable ReaderSoftwareUpdate update) {
                  // An update counts as available when it carries a config, firmware or key part.
                  boolean isAvailableUpdate = update != null && (update.hasConfigUpdate() || update.hasFirmwareUpdate() || update.hasKeyUpdate());
                  if (mainActivity != null) {
                    mainActivity.setCardReaderUpdateAvailable(isAvailableUpdate);
                    mainActivity.setReaderSoftwareUpdate(update);
                  }

                  // With no update, or once the reader list has been opened meanwhile, the flow
                  // goes straight to the tip or payment step.
                  if (isGotoCardReaderList || !isAvailableUpdate) {
                    onCardReaderConnected(reader);
                  } else {
                    Enum<?> updateTimeEstimate = update.getTimeEstimate();
                    // Asks to install, showing the target version and time estimate. Continue
                    // installs with a progress dialog; cancel goes on to payment with the current
                    // software.
                    showCommonDialog(
                      getString(R.string.stripe_software_update_title),
                      getString(R.string.msg_install_update_confirm),
                      getString(R.string.target_version_format, update.getVersion(), updateTimeEstimate.toString()),
                      new ArrayList<String>() {{
                        add(EstimateDialog.TypeButtonDialog.CONTINUE.getValue());
                        add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
                      }},
                      (dialog) -> {
                        if (dialog == EstimateDialog.TypeButtonDialog.CONTINUE) {

                          SoftwareUpdateProcessDialog processDialog = new SoftwareUpdateProcessDialog();
                          processDialog.show(getChildFragmentManager(), "SoftwareUpdateProcessDialog");
                          mReaderInstallUpdateCancelable = StripeHelper.installUpdate(update, progress -> {
                            // Turns the 0 to 1 progress fraction into a whole percent, so 0.42
                            // becomes 42, and posts it to the dialog on the main thread while it
                            // is visible.
                            final int percent = (int) (progress * 100);
                            if (processDialog.isVisible() && getActivity() != null) {
                              PaymentDetailFragment.this.getActivity().runOnUiThread(() -> processDialog.updateProcess(percent));
                            }
                          }, new com.stripe.stripeterminal.callable.Callback() {
                            @Override
                            public void onSuccess() {
                              // The installed update is no longer offered by MainActivity.
                              if (mainActivity != null) {
                                mainActivity.setReaderSoftwareUpdate(null);
                                mainActivity.setCardReaderUpdateAvailable(false);
                              }
                              if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                  processDialog.dismiss();
                                  showInfoDialog(
                                    getString(R.string.install_software_success_title),
                                    getString(R.string.msg_install_sofware_success),
                                    null
                                  );
                                });
                              }
                              // After a successful install the payment step starts with the
                              // updated reader.
                              onCardReaderConnected(reader);
                            }

                            @Override
                            public void onFailure(@NonNull TerminalException e) {
                              e.printStackTrace();
                              if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                  processDialog.dismiss();
                                  showInformationDialog(e.getErrorMessage());
                                });
                              }
                              // A failed install drops back to manual entry and disconnects the
                              // reader; disconnect failures are only logged.
                              isManualPayment = true;
                              StripeHelper.disConnectAReader(new com.stripe.stripeterminal.callable.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure(@NonNull TerminalException e) {
                                  e.printStackTrace();
                                }
                              });
                            }
                          });

                        } else {
                          onCardReaderConnected(reader);
                        }
                      }
                    );
                  }

                  // Closes the loading dialog once the update check has been handled, whichever
                  // branch ran.
                  PaymentDetailFragment.this.dismissLoadingDialog();
                }

                @Override
                public void onFailure(@NonNull TerminalException e) {
                  PaymentDetailFragment.this.dismissLoadingDialog();
                  e.printStackTrace();
                }
              });
            }
          }

          @Override
          public void onFailure(@NonNull TerminalException e) {
            PaymentDetailFragment.this.dismissLoadingDialog();
            e.printStackTrace();
            updateSettingIcon(false);
          }
        });
        break;
      }
    }
    // With no matching reader there is no connect callback to close the loading dialog, so it is
    // closed here.
    if (!isAutoConnect) {
      dismissLoadingDialog();
    }
  }

  /**
   * Shows the reader status dialog and fetches the intent for the client secret. If the user
   * switched to manual entry meanwhile, the fetched intent is ignored; on failure the screen
   * returns to manual entry and shows the error.
   */
  private void doRetrievePaymentIntent(String clientSecret, String paymentId, double amountNeedToPay) {
    showCardReaderStatusDialog();

    StripeHelper.retrievePaymentIntent(clientSecret, new com.stripe.stripeterminal.callable.PaymentIntentCallback() {
      @Override
      public void onSuccess(@NonNull PaymentIntent paymentIntent) {
        if (isManualPayment) {
          return;
        }
        doCollectPaymentMethod(paymentIntent, paymentId, amountNeedToPay);
      }

      @Override
      public void onFailure(@NonNull TerminalException e) {
        isManualPayment = true;
        hideCardReaderStatusDialog();
        showInformationDialog(e.getErrorMessage());
      }
    });
  }

  /**
   * With no intent or payment id, for example a retry before any reader payment was created, it
   * returns to manual entry. Otherwise it shows the current amount in the dialog, stores the
   * intent for retries and starts collecting on the reader.
   */
  private void doCollectPaymentMethod(PaymentIntent paymentIntent, String paymentId, double amountNeedToPay) {
    if (paymentIntent == null || paymentId == null) {
      isManualPayment = true;
      hideCardReaderStatusDialog();
      return;
    }

    if (mCardReaderBottomDialogStatus != null && getActivity() != null) {
      PaymentDetailFragment.this.getActivity().runOnUiThread(() -> {
        mCardReaderBottomDialogStatus.updateAmount(CommonUtil.formatAmountToString(amountNeedToPay, mPresenter.getCurrencyUnit()));
      });
    }

    mCardReaderPaymentIntent = paymentIntent;

    // The display listener relays the reader's prompts and messages into the status dialog on the
    // main thread.
    mReaderCollectingPaymentMethodCancelable = StripeHelper.collectPaymentMethod(paymentIntent, new ReaderDisplayListener() {
      @Override
      public void onRequestReaderInput(@NonNull ReaderInputOptions options) {
        if (mCardReaderBottomDialogStatus != null && getActivity() != null) {
          PaymentDetailFragment.this.getActivity().runOnUiThread(() -> {
            mCardReaderBottomDialogStatus.updateStatus("Reader is ready for card");
            mCardReaderBottomDialogStatus.updateNotice(options.toString());
          });
        }
      }

      @Override
      public void onRequestReaderDisplayMessage(@NonNull ReaderDisplayMessage message) {
        if (mCardReaderBottomDialogStatus != null && getActivity() != null) {
          PaymentDetailFragment.this.getActivity().runOnUiThread(() ->
            mCardReaderBottomDialogStatus.updateStatus(message.toString()));
        }
      }
    }, new com.stripe.stripeterminal.callable.PaymentIntentCallback() {
      @Override
      public void onSuccess(@NonNull PaymentIntent paymentIntent) {
        // A collected card resets the failure count, locks out manual entry and processes the
        // payment. Processing success opens the receipt for this payment id; processing failure
        // opens the failed screen and returns to manual mode.
        mCardReaderFailCount = 0;
        if (isManualPayment) {
          return;
        }

        if (getActivity() != null) {
         getActivity().runOnUiThread(() -> {
           if (mCardReaderBottomDialogStatus != null) {
             mCardReaderBottomDialogStatus.updateStatus("Processing payment...");
             mCardReaderBottomDialogStatus.updateNotice("Please wait...");
             mCardReaderBottomDialogStatus.enableEnterManually(false);
           }
         });
        }

        StripeHelper.processPayment(paymentIntent, new com.stripe.stripeterminal.callable.PaymentIntentCallback() {
          @Override
          public void onSuccess(@NonNull PaymentIntent paymentIntent) {
            mCardReaderFailCount = 0;
            goToReceiptScreen(paymentId);
            hideCardReaderStatusDialog();
          }

          @Override
          public void onFailure(@NonNull TerminalException e) {
            mCardReaderFailCount = 0;
            isManualPayment = true;
            goToPaymentFailedScreen(e.getErrorMessage());

            hideCardReaderStatusDialog();
            e.printStackTrace();
          }
        });


      }

      @Override
      public void onFailure(@NonNull TerminalException e) {
        // Failures 1 to 3 keep retry enabled and ask the user to try again; the fourth makes the
        // count 4, which is above 3, so the dialog closes and manual entry takes over.
        mCardReaderFailCount += 1;
        mCardReaderBottomDialogStatus.enableRetry(mCardReaderFailCount <= 3);
        if (mCardReaderFailCount > 3) {
          hideCardReaderStatusDialog();
          isManualPayment = true;
        } else {
          if (mCardReaderBottomDialogStatus != null && getActivity() != null) {
            PaymentDetailFragment.this.getActivity().runOnUiThread(() -> {
              mCardReaderBottomDialogStatus.updateStatus("Could not find payment method");
              mCardReaderBottomDialogStatus.updateNotice("Please retry!");
            });
          }
        }

      }
    });
  }

  /**
   * Request code 2 marks the receipt screen in onActivityResult.
   */
  private void goToReceiptScreen(String paymentId) {
    Intent intent = new Intent(getActivity(), PaymentLandscapeActivity.class);
    intent.putExtra("ext_payment_id", paymentId);
    startActivityForResult(intent, 2);
  }

  /**
   * Also used as the success screen for multiple payments; it returns under request code 1.
   */
  private void goToPaymentSuccessScreen() {
    Intent intent = new Intent(getActivity(), PaymentLandscapeActivity.class);
    intent.putExtra("ext_offline_payment", true);
    intent.putExtra("ext_offline_payment_success", true);
    startActivityForResult(intent, 1);
  }

  /**
   * Shared by offline, multiple, confirmation and reader failures; the message is shown on the
   * result screen, which returns under code 1.
   */
  private void goToPaymentFailedScreen(String errorMsg) {
    Intent intent = new Intent(getActivity(), PaymentLandscapeActivity.class);
    intent.putExtra("ext_offline_payment", true);
    intent.putExtra("ext_offline_payment_success", false);
    intent.putExtra("ext_offline_payment_error_message", errorMsg);
    startActivityForResult(intent, 1);
  }

  /**
   * Passes the amount to pay so the tips screen can base its choices on it; the tip returns under
   * request code 3.
   */
  private void goToPaymentTipsScreen() {
    Intent intent = new Intent(getActivity(), PaymentLandscapeActivity.class);
    intent.putExtra("ext_payment_tips", true);
    intent.putExtra("ext_invoice_total", getAmountNeedToPay());
    startActivityForResult(intent, 3);
  }

  /**
   * Shown on the parent fragment manager; does nothing in multiple-payment mode where no dialog
   * was built.
   */
  private void showCardReaderStatusDialog() {
    if (mCardReaderBottomDialogStatus != null) {
      mCardReaderBottomDialogStatus.showDialog(getFragmentManager());
    }
  }

  private void hideCardReaderStatusDialog() {
    if (mCardReaderBottomDialogStatus != null) {
      mCardReaderBottomDialogStatus.dismiss();
    }
  }

  /**
   * The amount is copied from the label at build time, and doCollectPaymentMethod later replaces
   * it with the amount actually charged.
   */
  private void buildCardReaderStatusDialog() {
    String title = getString(R.string.dialog_readers_title, "" + mInvoiceDetail.getNumber());
    String amount = tvAmount.getText().toString();

    CardReaderBottomDialogStatus.Builder builder = new CardReaderBottomDialogStatus.Builder();
    builder.setTitle(title);
    builder.setAmount(amount);
    builder.setCardReaderStatus(getString(R.string.connect_to_reader_status));
    builder.setOnStripeReaderStatusDialog(this);

    mCardReaderBottomDialogStatus = builder.build();
  }

  /**
   * Does nothing when no collection was started; cancel failures are only logged.
   */
  private void cancelReaderCollectingPaymentMethod() {
    if (mReaderCollectingPaymentMethodCancelable != null) {
      mReaderCollectingPaymentMethodCancelable.cancel(new com.stripe.stripeterminal.callable.Callback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(@NonNull TerminalException e) {
          e.printStackTrace();
        }
      });
    }
  }

  /**
   * Cancels an install started from the update prompt; failures are only logged.
   */
  private void cancelReaderInstallUpdate() {
    if (mReaderInstallUpdateCancelable != null) {
      mReaderInstallUpdateCancelable.cancel(new com.stripe.stripeterminal.callable.Callback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(@NonNull TerminalException e) {
          e.printStackTrace();
        }
      });
    }
  }

  /**
   * Cancels a pending update check; failures are only logged.
   */
  private void cancelReaderCheckUpdate() {
    if (mReaderCheckUpdateCancelable != null) {
      mReaderCheckUpdateCancelable.cancel(new com.stripe.stripeterminal.callable.Callback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(@NonNull TerminalException e) {
          e.printStackTrace();
        }
      });
    }
  }

  /**
   * Stops a running scan; cancel failures are ignored silently.
   */
  private void cancelDiscoverCardReader() {
    if (mDiscoverCancelReaderCancelable != null) {
      mDiscoverCancelReaderCancelable.cancel(new com.stripe.stripeterminal.callable.Callback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(@NonNull TerminalException e) {

        }
      });
    }
  }

  /**
   * On phones the navigation bar icon shows ic_setting_off when connected and ic_setting_on
   * otherwise; on tablets the state goes to the info panel if it is in the container.
   */
  private void updateSettingIcon(boolean isConnected) {
    if(!isTablet()) {
      if(getNormalTopNavigationBar() != null) {
        getNormalTopNavigationBar().setOptionMenuIcon(isConnected ? R.drawable.ic_setting_off : R.drawable.ic_setting_on);
      }
    } else {
      Fragment fragment = getChildFragmentManager().findFragmentById(R.id.rlContainerPaymentInfo);
      if(fragment instanceof PaymentInfoTabletFragment) {
        ((PaymentInfoTabletFragment) fragment).updateSettingIcon(isConnected);
      }
    }
  }

  /**
   * Phone and tablet handled as in updateSettingIcon, but toggling whether the reader setting
   * entry is shown.
   */
  private void showSettingIcon(boolean isShow) {
    if(!isTablet()) {
        if(getNormalTopNavigationBar() != null) {
          getNormalTopNavigationBar().setShowOptionMenu(isShow);
        }
    } else {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.rlContainerPaymentInfo);
        if(fragment instanceof PaymentInfoTabletFragment) {
          ((PaymentInfoTabletFragment) fragment).showSettingIcon(isShow);
        }
    }
  }

  //Calculate Remaining Balance Of Invoice
  private double getRemainingBalance(double inputPaymentAmount) {
    // Never negative: paying more than the total shows a remaining balance of zero.
    double temp = getPaymentTotal() - inputPaymentAmount;
    if (temp < 0) {
      return 0.0;
    }
    return temp;
  }

  /**
   * For one invoice it returns the balance due computed by CommonUtil from total and amount paid,
   * plus the tip, or 0 with no invoice. For several invoices it returns the summed totals with no
   * tip.
   */
  private double getPaymentTotal() {
    double amount = 0;
    if (!isMultiplePayment) {
      if (mInvoiceDetail != null) {
        Payment payment = mInvoiceDetail.getPayment();
        amount = CommonUtil.getBalanceDueOfInvoice(mInvoiceDetail.getTotal(), payment.getAmount()) + mSelectedTipAmount;
      }
    } else {
      amount = mTotalPayment;
    }

    return amount;
  }

  /**
   * A field that parses to zero means the whole total; for example, clearing the field and paying
   * charges the full balance.
   */
  private double getAmountNeedToPay() {
    double amountNeedToPay = CommonUtil.convertStringToDouble(edtAmountToPay.getValueNotPrefix());
    if (amountNeedToPay == 0) {
      amountNeedToPay = getPaymentTotal();
    }
    return amountNeedToPay;
  }

  /**
   * The Stripe publishable key comes from string resources.
   */
  private String getPublishableKeyStripe() {
    return getString(R.string.stripe_public_key);
  }

  /**
   * With company tips enabled the tips screen opens first, after valid card fields on the typed
   * path, and its result continues in onActivityResult case 3. Otherwise the payment starts at
   * once with the current tip.
   */
  private void handlePaymentTip() {
    if (mPresenter.isActiveCompanyTip()) {
      if (isManualPayment) {
        if (appCardInputView.validateAllFields()) {
          goToPaymentTipsScreen();
        }
      } else {
        goToPaymentTipsScreen();
      }
    } else {
      if (isManualPayment) {
        if (appCardInputView.validateAllFields()) {
          processPaymentCreditCard(mSelectedTipAmount);
        }
      } else {
        processPaymentCardReader(mSelectedTipAmount);
      }
    }
  }

  /**
   * The listener is called from onActivityResult when a result screen asks for an invoice reload.
   */
  public void setOnPaymentReloadInvoiceListener(OnPaymentReloadInvoiceListener listener) {
    mOnPaymentReloadInvoiceListener = listener;
  }

  /**
   * Registers mReceiver for the "bluetooth_connected" action on the local broadcast manager;
   * onViewCreated calls this only for single payments.
   */
  private void registerBroadcastManager() {
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, new IntentFilter("bluetooth_connected"));
  }

  /**
   * Called from onDestroyView in both modes.
   */
  private void unregisterBroadcastManager() {
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
  }

  /**
   * The reader setting is offered only when Bluetooth is on, a Stripe account exists and a single
   * invoice is being paid.
   */
  private boolean isEnableCardSetting() {
     return isBluetoothEnable() && !hasStripeAccountNotActive() && !isMultiplePayment;
  }
}
