/*
 * Screen that shows vehicle information in three lists (main sub-items, notes and documents), fed
 * by the injected presenter, and that uploads and deletes document files. initData asks the
 * presenter for the data, which comes back through showCaradasVehicle, where each RecyclerView
 * gets its adapter. An upload spans several calls: uploadFiles records the target and opens
 * storage, onActivityResult keeps the picked paths, onResume sends them to the presenter, and
 * uploadFilesDone or uploadFilesError clears them. Leaving by back or Done saves through the
 * presenter and passes the stored info to the registered callback.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomLinearLayoutManager;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasDocument;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasFile;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasVehicleInfo;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasVehicleItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.StorageAccessHelper;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CustomDocumentDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.ICaradasDocumentListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview.PreviewDocumentDialog;

import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

public class CaradasVehicleInformationFragment extends BaseServiceFragment implements CaradasVehicleInformationContract.View, ICaradasDocumentListener {


    @BindView(R.id.recycler_partial_caradas_vehicle_information_top)
    RecyclerView topRecycler;

    @BindView(R.id.recycler_partial_caradas_vehicle_information_note)
    RecyclerView noteRecycler;

    @BindView(R.id.button_partial_caradas_vehicle_information_done)
    Button doneButton;

    @BindView(R.id.rcv_vehicle_document)
    RecyclerView rcvVehicleDocument;

    /**
     * Receives the stored vehicle info when the screen is left; set through
     * setCaradasVehicleInfoCallback and may be null.
     */
    private Consumer<CaradasVehicleInfo> mCaradasVehicleCallback;

    @Inject
    CaradasVehicleInformationPresenter mPresenter;

    /**
     * Paths returned by the storage picker, held until onResume hands them to the presenter; null
     * or empty means nothing is waiting.
     */
    private List<String> mFilePathsToUpload;

    /**
     * Document row that uploadFilesDone refreshes.
     */
    private int mUploadPosition;

    private StorageAccessHelper mStorageAccessHelper;

    private CaradasVehicleDocumentAdapter mCaradasVehicleDocumentAdapter;

    /**
     * Layout manager of the note list; note rows switch its scrolling off and on.
     */
    private CustomLinearLayoutManager customLinearLayoutManager;

    public static CaradasVehicleInformationFragment newInstance() {
        return new CaradasVehicleInformationFragment();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_caradas_vehicle_information;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached here and again in initData, and onDestroyView detaches it.
        mPresenter.onAttachView(this);
        // One storage helper per fragment opens the picker and turns its activity result into file
        // paths.
        mStorageAccessHelper = new StorageAccessHelper(this, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetachView();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.onAttachView(this);
        mPresenter.getVehicleInformation();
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
    public void showCaradasVehicle(List<CaradasVehicleItem> mainSubItems, List<CaradasVehicleItem> noteInfo, List<CaradasDocument> caradasDocumentList) {
        CaradasVehicleInforAdapter topAdapter = new CaradasVehicleInforAdapter(mainSubItems, null,
                (isRemove) -> {
                    mPresenter.onEditItem(isRemove);
                });
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_caradas_sub_item));
        topRecycler.addItemDecoration(itemDecorator);
        topRecycler.setAdapter(topAdapter);

        CaradasVehicleInforNoteAdapter noteAdapter = new CaradasVehicleInforNoteAdapter(noteInfo,
                new CaradasVehicleInforNoteAdapter.CaradasVehicleInfoNoteListener<CaradasVehicleItem>() {

                    @Override
                    public void enableParentScroll(boolean enable) {
                        // The field is read when a touch arrives, and by then the manager created
                        // below has been assigned.
                        customLinearLayoutManager.setScrollEnabled(enable);
                    }

                    @Override
                    public void onNoteChange(String note) {
                        // Done is enabled exactly while the edited note is non-empty.
                        updateDoneButton(!TextUtils.isEmpty(note));
                    }

                    @Override
                    public void onItemClick(CaradasVehicleItem item, int position) {

                    }

                });
        // Created after the note adapter but before the note list gets it, so rows bound later
        // find the manager in place.
        customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());

        noteRecycler.setAdapter(noteAdapter);
        noteRecycler.setLayoutManager(customLinearLayoutManager);

        mCaradasVehicleDocumentAdapter = new CaradasVehicleDocumentAdapter(caradasDocumentList, this);
        rcvVehicleDocument.setAdapter(mCaradasVehicleDocumentAdapter);
        // With no item animator, notifyItemChanged with a document payload redraws the row in
        // place with no change animation.
        rcvVehicleDocument.setItemAnimator(null);
    }

    @Override
    public void onAddCustomView() {

    }

    @Override
    protected void onVehicleDiagramChanged() {

    }

    @Override
    protected void onBack() {
        // Saving runs before the stored info is read for the callback. The base back handling
        // comes last.
        mPresenter.saveVehicleInfo();
        if (mCaradasVehicleCallback != null) {
            mCaradasVehicleCallback.accept(mPresenter.caradasVehicleInfoStoraged());
        }
        super.onBack();
    }

    @OnClick(R.id.button_partial_caradas_vehicle_information_done)
    public void onClickDone() {
        // Done leaves the same way as back, including the save and the callback.
        onBack();
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
        topNavigationBar.setShowOptionMenu(false);
        topNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        topNavigationBar.setNaviBackground(R.color.white);
        topNavigationBar.showCaradasIcon();
    }

    @Override
    public void updateDoneButton(boolean isEnable) {
        doneButton.setEnabled(isEnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only keeps the picked paths. The upload starts in onResume, which Android calls
        // after onActivityResult when the picker returns.
        mFilePathsToUpload = mStorageAccessHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // uploadFilesDone and uploadFilesError set the list to null, so later resumes do not
        // upload the same files again.
        if (mFilePathsToUpload != null && !mFilePathsToUpload.isEmpty()) {
            mPresenter.uploadFiles(mFilePathsToUpload);
        }
    }

    @Override
    public void uploadFiles(CaradasDocument document, int position) {
        // The target document is kept in the presenter, and its row here, so that uploadFilesDone
        // can refresh it.
        mPresenter.setCaradasDocumentStemp(document);
        mUploadPosition = position;
        mStorageAccessHelper.openStorage(this);
    }

    @Override
    public void onDeleteFile(CaradasDocument parentDoc, CaradasFile deleteFile, int parentPosition) {
        // Confirmation dialog: the file is only deleted when its listener fires.
        CustomDocumentDialog dialog = new CustomDocumentDialog(rcvVehicleDocument.getContext(), CustomDocumentDialog.DIALOG_TYPE_IMAGE_WO_DELETE);

        dialog.setOnCustomDocumentListener((docType, hasFile) -> {
            CaradasDocument updatedDoc = mPresenter.deleteFile(parentDoc, deleteFile);
            // If the presenter returns null, the row and the Done button stay as they are.
            if (updatedDoc != null) {
                mCaradasVehicleDocumentAdapter.notifyItemChanged(parentPosition, updatedDoc);
                // Done stays enabled while the document list has at least one row.
                updateDoneButton(mCaradasVehicleDocumentAdapter.getItemCount() > 0);
            }
        });
        dialog.show();
    }

    @Override
    public void onViewFile(CaradasFile caradasFile, String caradasDocumentType) {
        DialogFragment dialogFragment = PreviewDocumentDialog.newInstance(caradasFile, caradasDocumentType);
        // getFragmentManager returns null when the fragment is not attached, and then no preview
        // is shown.
        if (null != getFragmentManager()) {
            dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onItemClick(CaradasDocument document, int position) {

    }

    @Override
    public void uploadFilesDone() {
        mFilePathsToUpload = null;
        // Refreshes the row of the position passed to uploadFiles, with the stored document as
        // payload.
        mCaradasVehicleDocumentAdapter.notifyItemChanged(mUploadPosition, mPresenter.getCaradasDocumentStemp());
        updateDoneButton(true);
    }

    @Override
    public void uploadFilesError(String message) {
        mFilePathsToUpload = null;
        // Pending paths are dropped on failure as well, so returning to the screen does not retry
        // them.
        showInformationDetailWrapHeight(message);
    }

    /**
     * Has to be set before the screen is left for the stored info to be delivered.
     */
    public void setCaradasVehicleInfoCallback(Consumer<CaradasVehicleInfo> callback) {
        mCaradasVehicleCallback = callback;
    }
}
