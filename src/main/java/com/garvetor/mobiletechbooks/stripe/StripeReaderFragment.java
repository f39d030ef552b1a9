/*
 * Lists the card readers found by discovery and lets the user connect one, disconnect, and install
 * reader software updates. The list shown starts with a CardReaderHeader for the connected reader
 * (code reads row 0 as that header) and ends with an empty CardReaderHeader, with other discovered
 * readers between them. A successful connect saves the reader's serial number and then checks for
 * an update; a found update is pushed to the header row and to MainActivity, then offered in a
 * confirm dialog. Terminal results are applied on the activity's UI thread and skipped when the
 * fragment has no activity. Done hands the connected reader to the host listener and goes back.
 */
package com.garvetor.mobiletechbooks.stripe;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentDetailFragment;
import com.garvetor.mobiletechbooks.stripe.adapter.StripeReaderAdapter;
import com.garvetor.mobiletechbooks.stripe.callBack.OnReaderListener;
import com.garvetor.mobiletechbooks.stripe.dialog.SoftwareUpdateProcessDialog;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.callable.Cancelable;
import com.stripe.stripeterminal.callable.ReaderCallback;
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class StripeReaderFragment extends FragmentWithNavigationBar
        implements OnReaderListener, Callback,
        PaymentDetailFragment.OnUpdateReaderListener {
    /**
     * Mixes CardReaderHeader and Reader rows, hence Object; the same list is given to the adapter.
     */
    private List<Object> mCardReaderData;
    @BindView(R.id.rcv_readers)
    RecyclerView rcvStripeReader;
    private StripeReaderAdapter mStripeReaderAdapter;
    @Inject
    PreferManager mPreferManager;
    /**
     * Set on connect or from the Terminal when the list is rebuilt, nulled when the user
     * disconnects; handed to the host on Done.
     */
    private Reader mConnectedReader;
    /**
     * Kept so onPause can cancel an update check still running.
     */
    private Cancelable mReaderCheckUpdateCancelable;
    /**
     * Kept so onPause can cancel an install still running.
     */
    private Cancelable mReaderInstallUpdateCancelable;
    /**
     * Update offered for the connected reader: read from MainActivity at start, replaced by each
     * check, set to null after a successful install.
     */
    private ReaderSoftwareUpdate mReaderSoftwareUpdate;
    /**
     * Set by setOnReaderConnectionListener and may stay null, so each use checks it first.
     */
    private OnReaderConnectionListener mOnReaderConnectionListener;

    public static StripeReaderFragment newInstance() {
        Bundle args = new Bundle();
        StripeReaderFragment fragment = new StripeReaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
        topNavigationBar.hideNaviIcon();
        topNavigationBar.setTitleAllCaps(true);
        topNavigationBar.setTopTitle(R.string.card_readers);
        topNavigationBar.setTopTitleColor(R.color.black);
    }

    @Override
    protected void initData() {
        // Two empty headers give the header-first, header-last layout before any discovery result,
        // so getItem(0) is a CardReaderHeader from the start.
        mCardReaderData = new ArrayList<>();
        mCardReaderData.add(new CardReaderHeader());
        mCardReaderData.add(new CardReaderHeader());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvStripeReader.setHasFixedSize(true);
        mStripeReaderAdapter = new StripeReaderAdapter(mCardReaderData, this);
        rcvStripeReader.setLayoutManager(linearLayoutManager);
        rcvStripeReader.setAdapter(mStripeReaderAdapter);
        if (getActivity() instanceof MainActivity) {
            // An update stored on MainActivity by an earlier check lets this screen offer it
            // without checking again.
            mReaderSoftwareUpdate = ((MainActivity) getActivity()).getReaderSoftwareUpdate();
            // With a reader still connected, MainActivity's cached readers rebuild the list at
            // once instead of waiting for a new discovery.
            if (StripeHelper.isConnectedReader())
                onUpdateDiscoveredReaders(((MainActivity) getActivity()).getCardReaderCached());
        }
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.reader_fragment_layout;
    }

    @Override
    public void onItemClick(Object object, int position) {
        // Any existing connection is dropped first. The connect below waits for it: this runs
        // again from the disconnect callback, as the Terminal takes one command at a time.
        Timber.d(TAG, "Connecting to reader");
        if (StripeHelper.isConnectedReader()) {
            // If this disconnect fails, nothing more happens: no connect is tried and no loading
            // dialog is shown.
            StripeHelper.disConnectAReader(new Callback() {
                @Override
                public void onSuccess() {
                    onItemClick(object, position);
                }

                @Override
                public void onFailure(@NonNull TerminalException e) {

                }
            });
            return;
        }
        // Anything that is not a Reader stops here, so for it the only effect is the disconnect
        // above.
        if (object instanceof Reader) {
            // runOnUiThread is needed because this call can come from the disconnect callback; the
            // dialog stays until the connect fails or the update check ends.
            Objects.requireNonNull(getActivity()).runOnUiThread(this::showLoadingDialog);
            StripeHelper.connectAReader((Reader) object, new ReaderCallback() {
                @Override
                public void onSuccess(@NonNull Reader reader) {
                    // Saved to preferences; onConnectAction clears it by saving null.
                    mPreferManager.saveConnectedCardReaderSerialNumber(reader.getSerialNumber());
                    mConnectedReader = reader;
                    // The check also fills the header with this reader and closes the loading
                    // dialog, on success or failure.
                    checkSoftwareUpdate(reader);

                    if (mStripeReaderAdapter.getDataList() != null){
                        boolean isFoundReader = false ;
                        // Matches by serial number because the reader returned may be a different
                        // object from the clicked one; the break right after remove stops the
                        // for-each before it steps onward through the changed list.
                        for (Object data :
                                mStripeReaderAdapter.getDataList()) {
                            if (data instanceof Reader && TextUtils.equals(((Reader)data).getSerialNumber(),((Reader)object).getSerialNumber())){
                                mStripeReaderAdapter.getDataList().remove(data);
                                isFoundReader = true ;
                                break;
                            }
                        }
                        // The connect may answer after the fragment left its activity (the device turned).
                        if (isFoundReader && getActivity() != null){
                            getActivity().runOnUiThread(() ->  rcvStripeReader.post(() -> mStripeReaderAdapter.notifyDataSetChanged()));

                        }
                        return;
                    }
                }

                @Override
                public void onFailure(@NonNull TerminalException e) {
                    e.printStackTrace();
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> dismissLoadingDialog());
                }
            });
        }
    }

    /**
     * Disconnect action from the header: the saved serial and the reader are cleared at once, the
     * Terminal is asked to disconnect, and the host is told to rerun discovery without waiting for
     * the disconnect to finish.
     */
    @Override
    public void onConnectAction() {
        mPreferManager.saveConnectedCardReaderSerialNumber(null);
        mConnectedReader = null;
        StripeHelper.disConnectAReader(new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(@NonNull TerminalException e) {
                e.printStackTrace();
            }
        });
        if (mOnReaderConnectionListener != null)
            mOnReaderConnectionListener.onRunDiscoverReader();
    }

    /**
     * Asks the user to confirm the stored update, showing its version and time estimate; with no
     * stored update it does nothing.
     */
    @Override
    public void onStripeTerminalSoftwareUpdate() {
        if (mReaderSoftwareUpdate != null) {
            showCommonDialog(
                    getString(R.string.stripe_software_update_title),
                    getString(R.string.msg_install_update_confirm),
                    getString(R.string.target_version_format,
                            mReaderSoftwareUpdate.getVersion(),
                            mReaderSoftwareUpdate.getTimeEstimate().toString()),
                    new ArrayList<String>() {{
                        add(EstimateDialog.TypeButtonDialog.CONTINUE.getValue());
                        add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
                    }},
                    (dialog) -> {
                        // Only CONTINUE starts the install; CANCEL just closes the dialog.
                        if (dialog == EstimateDialog.TypeButtonDialog.CONTINUE) {
                            SoftwareUpdateProcessDialog updateProcessDialog = new SoftwareUpdateProcessDialog();
                            updateProcessDialog.show(getChildFragmentManager(), "SoftwareUpdateProcessDialog");
                            // The returned Cancelable is kept so onPause can stop the install; it
                            // is null if the Terminal is not set up.
                            mReaderInstallUpdateCancelable = StripeHelper.installUpdate(mReaderSoftwareUpdate, progress -> {
                                        // Progress is a fraction scaled to whole percent; for
                                        // example 0.426 × 100 = 42.6, cast to 42.
                                        int process = ((int) (progress * 100));
                                        // Progress stops reaching the dialog once it is hidden or
                                        // the fragment is detached.
                                        if (updateProcessDialog.isVisible() && getActivity() != null)
                                            getActivity().runOnUiThread(() -> updateProcessDialog.updateProcess(process));
                                    }, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            // The installed update is no longer offered here, on
                                            // the header or by MainActivity.
                                            if (getActivity() != null) {
                                                getActivity().runOnUiThread(() -> {
                                                    updateProcessDialog.dismiss();
                                                    mReaderSoftwareUpdate = null;
                                                    ((CardReaderHeader) mStripeReaderAdapter.getItem(0)).setUpdate(false);
                                                    mStripeReaderAdapter.notifyItemChanged(0);
                                                    if (getActivity() instanceof MainActivity) {
                                                        ((MainActivity) getActivity()).setReaderSoftwareUpdate(null);
                                                        ((MainActivity) getActivity()).setCardReaderUpdateAvailable(false);
                                                    }
                                                    showInfoDialog(getString(R.string.install_software_success_title), getString(R.string.msg_install_sofware_success), null);
                                                });
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull TerminalException e) {
                                            e.printStackTrace();
                                            // A failed or cancelled install closes the progress
                                            // and says why; it may come after the screen stopped.
                                            if (getActivity() != null) {
                                                getActivity().runOnUiThread(() -> {
                                                    updateProcessDialog.dismissAllowingStateLoss();
                                                    showInformationDialog(e.getErrorMessage());
                                                });
                                            }
                                        }
                                    }
                            );
                        }
                    });
        }
    }

    /**
     * The fragment also serves as a plain Terminal Callback; as the log says, success here is the
     * end of reader discovery, and it only logs.
     */
    @Override
    public void onSuccess() {
        Timber.d("discoverReader onSuccess");
    }

    /**
     * Failure closes the loading dialog directly, without posting to the UI thread, and logs the
     * error.
     */
    @Override
    public void onFailure(@NonNull TerminalException e) {
        dismissLoadingDialog();
        e.printStackTrace();
    }

    /**
     * Rebuilds the list from a discovery result; initData also calls it with MainActivity's cached
     * readers. Readers are copied into a LinkedList so the connected one can be removed without
     * touching the caller's list.
     */
    @Override
    public void onUpdateDiscoveredReaders(@NonNull List<? extends Reader> readers) {
        final List<Reader> rs = new LinkedList<>(readers);
        // Terminal.getInstance() is called without a check here, so the Terminal must already be
        // set up.
        mConnectedReader = Terminal.getInstance().getConnectedReader();

        // The count is taken before the connected reader is removed, so it includes it: 3 found
        // with one connected gives 3 on the header but 2 reader rows.
        final CardReaderHeader cardReaderHeader = new CardReaderHeader(rs.size(), mConnectedReader);
        // The flag needs both MainActivity reporting an update and a connected reader; on any
        // other activity it is false.
        cardReaderHeader.setUpdate(getActivity() instanceof MainActivity &&
                ((MainActivity) getActivity()).getCardReaderUpdateAvailable() && mConnectedReader != null);

        if (mConnectedReader != null) {
            // i advances only when nothing was removed, so adjacent matches all go: serials [A, B,
            // B] with B connected leave [A].
            for (int i = 0; i < rs.size(); ) {
                if (TextUtils.equals(rs.get(i).getSerialNumber(), mConnectedReader.getSerialNumber())) {
                    rs.remove(i);
                } else i++;
            }
        }
        // The list the adapter shows is refilled on the UI thread. If the activity is gone, it is
        // left as it was.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                mCardReaderData.clear();
                mCardReaderData.add(cardReaderHeader);
                if (!rs.isEmpty()) {
                    mCardReaderData.addAll(rs);
                }
                // Trailing empty header restores the same layout initData builds.
                mCardReaderData.add(new CardReaderHeader());
                mStripeReaderAdapter.setDataList(mCardReaderData);
            });
    }

    /**
     * Gives the host the connected reader, or null if none, before leaving the screen.
     */
    @OnClick(R.id.btn_reader_dialog_done)
    void onDone() {
        if (mOnReaderConnectionListener != null)
            mOnReaderConnectionListener.onCardReaderConnected(mConnectedReader);
        onBack();
    }

    /**
     * Any check or install still running is cancelled when the screen pauses; cancel errors are
     * only logged and the Cancelable references are kept.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mReaderCheckUpdateCancelable != null)
            mReaderCheckUpdateCancelable.cancel(new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(@NonNull TerminalException e) {
                    e.printStackTrace();
                }
            });
        if (mReaderInstallUpdateCancelable != null)
            mReaderInstallUpdateCancelable.cancel(new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(@NonNull TerminalException e) {
                    e.printStackTrace();
                }
            });
    }

    /**
     * Replaces any earlier listener; null turns the host calls off.
     */
    public void setOnReaderConnectionListener(OnReaderConnectionListener onReaderConnectionListener) {
        mOnReaderConnectionListener = onReaderConnectionListener;
    }

    /**
     * Runs after each successful connect. On success it puts the reader on header 0, flags an
     * update when the result has any config, firmware or key part, shares both with MainActivity,
     * then on the UI thread refreshes row 0, closes the loading dialog and, if flagged, opens the
     * install prompt.
     */
    private void checkSoftwareUpdate(@NonNull Reader reader) {
        mReaderCheckUpdateCancelable = StripeHelper.checkForUpdate(new ReaderSoftwareUpdateCallback() {
            @Override
            public void onSuccess(@Nullable ReaderSoftwareUpdate readerSoftwareUpdate) {
                mReaderSoftwareUpdate = readerSoftwareUpdate;
                // The cast relies on row 0 always being a CardReaderHeader.
                final CardReaderHeader cardReaderHeader = (CardReaderHeader) mStripeReaderAdapter.getItem(0);
                cardReaderHeader.setConnectedReader(reader);
                // A non-null result with all three parts false still counts as no update, so the
                // header flag ends up false.
                cardReaderHeader.setUpdate(readerSoftwareUpdate != null &&
                        (readerSoftwareUpdate.hasConfigUpdate() ||
                                readerSoftwareUpdate.hasFirmwareUpdate() ||
                                readerSoftwareUpdate.hasKeyUpdate()));

                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setReaderSoftwareUpdate(readerSoftwareUpdate);
                    ((MainActivity) getActivity()).setCardReaderUpdateAvailable(cardReaderHeader.isHasUpdate());
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Passing the header as payload asks RecyclerView for a partial bind of
                        // row 0 only.
                        mStripeReaderAdapter.notifyItemChanged(0, cardReaderHeader);
                        dismissLoadingDialog();
                        if (cardReaderHeader.isHasUpdate()) {
                            onStripeTerminalSoftwareUpdate();
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull TerminalException e) {
                // A failed check shows neither a connected reader nor an update on the header,
                // even though the connect itself succeeded.
                final CardReaderHeader cardReaderHeader = (CardReaderHeader) mStripeReaderAdapter.getItem(0);
                cardReaderHeader.setConnectedReader(null);
                cardReaderHeader.setUpdate(false);
                e.printStackTrace();
                // A check cancelled in onPause fails too, maybe after the fragment is detached.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        mStripeReaderAdapter.notifyItemChanged(0, cardReaderHeader);
                        dismissLoadingDialog();
                    });
            }
        });

    }
}
