/*
 * Screen where each document category is listed and its files are uploaded, previewed or deleted;
 * the CaradasDocumentPresenter holds the data. The fragment attaches as the presenter's view and
 * builds the list; the presenter answers through onMapCaradasDocumentDone and the upload
 * callbacks. An upload takes three steps: uploadFiles caches the target category and row index in
 * the presenter and opens the storage picker, onActivityResult stores the picked paths, and
 * onResume passes them to the presenter. The cached index is then used in uploadFilesDone to
 * redraw that one row.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasFile;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.StorageAccessHelper;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview.PreviewDocumentDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

public class CaradasDocumentFragment extends FragmentWithNavigationBar implements
        ICaradasDocumentListener, CaradasDocumentContract.View, IServiceProperties {

    @BindView(R.id.rcv_category)
    RecyclerView rcvCategory;

    @Inject
    CaradasDocumentPresenter mCaradasDocumentPresenter;

    private CaradasDocumentCategoryAdapter mCaradasDocumentCategoryAdapter;
    /**
     * Receives the presenter's stored documents when saveServiceData runs. It stays null unless
     * setCaradasDocumentCallback is called.
     */
    private Consumer<List<CaradasDocument>> mCaradasDocumentCallback;
    private StorageAccessHelper mStorageAccessHelper;

    /**
     * Paths picked but not yet sent. Non-null and non-empty means an upload is pending for the
     * next onResume.
     */
    private List<String> mFilePathsToUpload;

    public static CaradasDocumentFragment newInstance() {
        Bundle args = new Bundle();
        // The done button is turned on through the arguments, read under the key
        // "KEY_SHOW_BUTTON_DONE".
        args.putBoolean("KEY_SHOW_BUTTON_DONE", true);
        CaradasDocumentFragment fragment = new CaradasDocumentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        navigationBar.setNaviBackground(R.color.white);
        navigationBar.showCaradasIcon();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be injected before this runs, because it is attached and asked to
        // initialise its data before any view exists.
        mCaradasDocumentPresenter.onAttachView(this);
        mCaradasDocumentPresenter.initData();
        // The storage helper is created here, once per fragment instance, so uploadFiles and
        // onActivityResult share the same helper.
        mStorageAccessHelper = new StorageAccessHelper(this, true);
    }

    @Override
    protected void initData() {
        mCaradasDocumentPresenter.onAttachView(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(rcvCategory.getContext(),
                RecyclerView.VERTICAL,
                false);
        // The adapter starts with no data. The list is filled later by onMapCaradasDocumentDone,
        // after mappingDocument below.
        mCaradasDocumentCategoryAdapter = new CaradasDocumentCategoryAdapter(null, this);
        rcvCategory.setLayoutManager(layoutManager);
        rcvCategory.setAdapter(mCaradasDocumentCategoryAdapter);
        // With no item animator, notifyItemChanged calls after an upload or delete redraw the row
        // without change animations.
        rcvCategory.setItemAnimator(null);

        mCaradasDocumentPresenter.mappingDocument();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final int topMargin;
        final int bottomMargin;
        final int topMarginDefault;
        final int bottomMarginDefault;

        // Tablets use R.dimen.large_250dp for the done button's top and bottom margins and phones
        // use R.dimen.large_20dp. The default margins are large_20dp either way.
        if (isTablet()) {
            topMargin = bottomMargin = getResources().getDimensionPixelSize(R.dimen.large_250dp);
        } else {
            topMargin = bottomMargin = getResources().getDimensionPixelSize(R.dimen.large_20dp);
        }
        topMarginDefault = bottomMarginDefault  = getResources().getDimensionPixelSize(R.dimen.large_20dp);
        setMarginForDoneButton(topMargin, topMarginDefault, bottomMargin, bottomMarginDefault);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_caradas_document;
    }

    @Override
    public boolean saveServiceData() {
        // Without a callback nothing is handed over, but the method still returns true.
        if (mCaradasDocumentCallback != null) {
            mCaradasDocumentCallback.accept(mCaradasDocumentPresenter.getStorageCaradasDocument());
        }
        return true;
    }

    @Override
    protected void onDoneAction() {
        super.onBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCaradasDocumentPresenter.onDetachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume when the picker returns, so the paths
        // stored there are sent to the presenter here.
        if (mFilePathsToUpload != null && !mFilePathsToUpload.isEmpty()) {
            mCaradasDocumentPresenter.uploadFiles(mFilePathsToUpload);
        }
    }

    @Override
    public void onDeleteFile(CaradasDocument caradasDocument, CaradasFile caradasFile, int position) {
        CustomDocumentDialog dialog = new CustomDocumentDialog(rcvCategory.getContext(), CustomDocumentDialog.DIALOG_TYPE_DELETE);
        // The dialog's name and reason values are not used for a delete. Confirming asks the
        // presenter to remove the file, and the row is redrawn only if it returns a non-null
        // document.
        dialog.setOnCustomDocumentListener((name, reason) -> {
            CaradasDocument updatedDocument = mCaradasDocumentPresenter.deleteFile(caradasDocument, caradasFile);
            if (updatedDocument != null) {
                // The updated document is passed as the change payload for that position.
                mCaradasDocumentCategoryAdapter.notifyItemChanged(position, updatedDocument);
            }
        });
        dialog.show();
    }

    @Override
    public void onViewFile(CaradasFile caradasFile, String documentType) {
        DialogFragment dialogFullViewFile = PreviewDocumentDialog.newInstance(caradasFile, documentType);
        if (getFragmentManager() != null) {
            dialogFullViewFile.show(getFragmentManager(), dialogFullViewFile.getClass().getSimpleName());
        }
    }

    @Override
    public void onAddCustomView() {
        CustomDocumentDialog dialog = new CustomDocumentDialog(rcvCategory.getContext(), CustomDocumentDialog.DIALOG_TYPE_CREATE);
        dialog.setOnCustomDocumentListener((name, reason) -> {
            CaradasDocument caradasDocument = new CaradasDocument();
            caradasDocument.setName(name);
            // The new category is appended only when the adapter already holds a list. Before
            // onMapCaradasDocumentDone there is none, and the dialog result is dropped.
            if (mCaradasDocumentCategoryAdapter.getDataList() != null) {
                mCaradasDocumentCategoryAdapter.getDataList().add(caradasDocument);
                // getItemCount() - 2 is the new document's index only if the adapter counts one
                // row beyond its data list. Example: four documents plus one extra row give a
                // count of 5, so the position is 3.
                mCaradasDocumentCategoryAdapter.notifyItemInserted(mCaradasDocumentCategoryAdapter.getItemCount() - 2);
            }
        });
        dialog.show();
    }

    @Override
    public void uploadFiles(CaradasDocument caradasDocument, int index) {
        // The category and its row index are stored in the presenter before the picker opens,
        // because the picked files come back later through onActivityResult and onResume.
        mCaradasDocumentPresenter.cachedCaradasDocumentTemp(caradasDocument);
        mCaradasDocumentPresenter.cachedCaradasDocumentTempIndex(index);
        mStorageAccessHelper.openStorage(this);
    }

    @Override
    public void onItemClick(CaradasDocument item, int position) {
        // do nothing
    }

    @Override
    public void uploadFilesDone() {
        // Clearing the pending paths stops the next onResume from uploading the same files again.
        mFilePathsToUpload = null;
        // The cached row is redrawn, with the cached document as payload, only when
        // CommonUtil.arrayPositionValid accepts the cached index against getItemCount() - 1.
        if (CommonUtil.arrayPositionValid(mCaradasDocumentPresenter.getCaradasDocumentTempIndex(),
                mCaradasDocumentCategoryAdapter.getItemCount() - 1)) {
            mCaradasDocumentCategoryAdapter.notifyItemChanged(
                    mCaradasDocumentPresenter.getCaradasDocumentTempIndex(),
                    mCaradasDocumentPresenter.getCaradasDocumentTemp());
        }
    }

    @Override
    public void uploadFilesError(String message) {
        // The pending paths are cleared on failure as well, and the message is shown in a dialog.
        mFilePathsToUpload = null;
        showInformationDetailWrapHeight(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only records what the helper returns for the request. The upload itself waits for
        // onResume.
        mFilePathsToUpload = mStorageAccessHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMapCaradasDocumentDone(List<CaradasDocument> caradasDocuments) {
        // This is where the adapter gets its data; it is the presenter's answer to
        // mappingDocument.
        mCaradasDocumentCategoryAdapter.setDataList(caradasDocuments);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * The callback set here is invoked by saveServiceData.
     */
    public void setCaradasDocumentCallback(Consumer<List<CaradasDocument>> caradasDocumentCallback) {
        mCaradasDocumentCallback = caradasDocumentCallback;
    }
}
