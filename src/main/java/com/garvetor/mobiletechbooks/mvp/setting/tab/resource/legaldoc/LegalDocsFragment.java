/*
 * Lists legal-document categories and lets the user print or email one after confirming. The
 * injected LegalDocPresenter is attached in onCreate and again in initData, fetches the list, and
 * calls showListLegalDoc, which passes the result to the adapter; onDestroyView detaches it. Row
 * actions arrive through onPrintPdf and onSendEmail, both routed through one confirmation dialog
 * whose OK choice picks printing or email by the isPrint flag.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.adapter.LegalDocsAdapter;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LegalDocsFragment extends BaseFragment implements LegalDocContract.View, LegalDocsAdapter.OnLegalDocListener {

    @BindView(R.id.rcvLegalDocs)
    RecyclerView rcvLegalDocs;
    /**
     * Starts empty so the adapter has a list to show before the presenter's result is passed to
     * setData.
     */
    private List<ResourceCategory> mResourceCategoryList = new ArrayList<>();
    private LegalDocsAdapter mLegalDocsAdapter;

    @Inject
    LegalDocPresenter mLegalDocPresenter;

    public LegalDocsFragment() {
    }

    public static LegalDocsFragment newInstance() {
        return new LegalDocsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_legal_docs;
    }

    @Override
    protected void initData() {
        rcvLegalDocs.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLegalDocsAdapter = new LegalDocsAdapter(getActivity(), mResourceCategoryList);
        mLegalDocsAdapter.setListLegalDocListener(this);
        rcvLegalDocs.setAdapter(mLegalDocsAdapter);
        // The request is made after mLegalDocsAdapter is created, because showListLegalDoc writes
        // to it. The view is attached again here because onDestroyView detaches it.
        mLegalDocPresenter.onAttachView(this);
        mLegalDocPresenter.getLegalDoc(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mLegalDocPresenter is used right after super.onCreate, so injection must have happened
        // by this point.
        mLegalDocPresenter.onAttachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLegalDocPresenter.onDetachView();
    }

    @Override
    public void showListLegalDoc(List<ResourceCategory> resourceCategoryList) {
        // Runs on the main thread, because the presenter observes its request on
        // AndroidSchedulers.mainThread.
        mLegalDocsAdapter.setData(resourceCategoryList);
    }

    private void showConfirmationDialog(boolean isPrint, ResourceCategory item) {
        // Labels are added OK first, then Cancel; only the OK event acts, and any other event,
        // Cancel included, does nothing.
        ArrayList<String> listDialogEvents = new ArrayList<>();
        listDialogEvents.add(getString(R.string.ok));
        listDialogEvents.add(getString(R.string.cancel));
        showCommonDialog(getString(R.string.msg_resource_confirm), listDialogEvents, dialogEvent -> {
            switch (dialogEvent) {
                case OK:
                    if (isPrint)
                        printPDF(item);
                    else
                        sendEmail(item);
                    break;
                default:
                    break;
            }
        });
    }

    private void printPDF(ResourceCategory item) {
        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.RESOURCE_PRINT);
        // The whole ResourceCategory goes to the print screen under the key ext_resource, so the
        // receiving activity must read that same key.
        intent.putExtra("ext_resource", item);
        startActivity(intent);
    }

    private void sendEmail(ResourceCategory item) {
        // Passes the item's name and URL, leaving the other two arguments null.
        CommonUtil.sendLocalEmail(getActivity(), null, item.getName(), item.getUrl(), null);
    }

    @Override
    public void onPrintPdf(ResourceCategory item) {
        showConfirmationDialog(true, item);
    }

    @Override
    public void onSendEmail(ResourceCategory item) {
        showConfirmationDialog(false, item);
    }

    @Override
    public void hideLoading() {

    }
}
