/*
 * Shows a full-screen menu of glass-repair resources and manages one certificate image per user.
 * Button taps go through onGlasWeldClick to a shop dialog, to web pages opened with ACTION_VIEW,
 * or to a certification action sheet whose choice comes back to doOnCertification. Adding a
 * certificate runs this chain: photo menu, then a permission request, then a camera (1001) or
 * gallery (1002) result, then a copy into a cache file, then uploadImageToAWS. uploadAWSSuccess
 * then sends the file name to updateGlassCertificate, and uploadCertificateSucess stores it in
 * preferences. Deleting clears the files and sends an empty name down the same update path, so a
 * null mNewFile is what marks a deletion.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.menu.IPhotoMenuListener;
import com.garvetor.mobiletechbooks.mvp.common.menu.PhotoMenuBottomSheet;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentsShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.ContentShop;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.dialog.GlasWeldViewCertificateDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.glassweld.IGlassWeldCertification;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.FileUtils;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Serves as the presenter's View and as the listener for both the certification action sheet and
 * the photo menu, so those sheets call back into this same instance.
 */
public class GlasWeldDialogFragment extends DaggerAppCompatDialogFragment
        implements IGlassWeldCertification, IPhotoMenuListener, GlassContract.View {
    /**
     * Cache copy of the chosen image that is being uploaded. It is null after deletePhoto, and
     * uploadCertificateSucess reads that null as meaning the certificate was deleted.
     */
    protected File mNewFile;
    /**
     * Package-private so the members injector in this package can assign it directly. It must be
     * set before onCreate attaches the view.
     */
    @Inject
    GlassPresenter mPresenter;

    public GlasWeldDialogFragment() {
    }

    /**
     * Supplies the stored certificate name and the user id used to name uploaded files.
     */
    @Inject
    PreferManager mPreferManager;
    /**
     * Kept so that openAddMode can switch the open photo menu back to ADD mode.
     */
    private PhotoMenuBottomSheet mPhotoMenuBottomSheet;
    /**
     * Image picked from the camera or gallery. It is copied into mNewFile before any upload
     * starts.
     */
    protected File mUploadCertFile;
    private EstimateDialog mCommonDialog;

    /**
     * Holds at most one loading dialog; showLoadingDialog closes the previous one before creating
     * another.
     */
    private AlertDialog mLoadingDialog;
    /**
     * Latest permission request. onRequestPermissionsResult forwards results only to this one, so
     * a newer camera or gallery request replaces an older one.
     */
    private PermissionRequest mPermissionRequest;

    /**
     * The arguments bundle is empty; the fragment reads everything it needs from injected objects.
     */
    public static GlasWeldDialogFragment newInstance() {
        Bundle args = new Bundle();
        GlasWeldDialogFragment fragment = new GlasWeldDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style has to be set in onCreate, before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
        // The presenter is already injected here because DaggerAppCompatDialogFragment injects
        // during onAttach, which runs before onCreate.
        this.mPresenter.onAttachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_glasweld, container, false);
        // Binds the click handlers in the inflated layout to onGlasWeldClick.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reads the bundled asset setting_shop_glass.json and maps it with Gson. The TypeToken gives
     * the plain ContentShop type, which is the same as ContentShop.class.
     */
    private ContentShop getContentShopGlass(Context context) {
        JSONObject jsonResult = AssetsUtils.readJsonObjectFromFile(context, "setting_shop_glass.json");
        Gson gson = new Gson();
        Type type = new TypeToken<ContentShop>() {
        }.getType();
        return gson.fromJson(jsonResult.toString(), type);
    }

    @Optional
    @OnClick({R.id.btn_shop, R.id.btn_certification, R.id.btn_glass_repair, R.id.btn_tpa_resource, R.id.ib_close})
    public void onGlasWeldClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.btn_shop:
                DialogFragmentContentsShop dialogFragment = DialogFragmentContentsShop.newInstance(getContentShopGlass(getActivity()));
                dialogFragment.show(getChildFragmentManager(), "ItemsShopFragment");
                break;
            case R.id.btn_certification:
                GlasWeldActionSheetBottom glasWeldActionSheetBottom = GlasWeldActionSheetBottom.newInstance();
                glasWeldActionSheetBottom.setListener(this);
                glasWeldActionSheetBottom.show(getChildFragmentManager(), GlasWeldActionSheetBottom.class.getSimpleName());
                break;
            case R.id.btn_glass_repair:
                Intent intentGlasRepair = new Intent(Intent.ACTION_VIEW, Uri.parse("https://glasweld.com/online-training/windshield-repair/"));
                startActivity(intentGlasRepair);
                break;
            case R.id.btn_tpa_resource:
                Intent intentTpaResoure = new Intent(Intent.ACTION_VIEW, Uri.parse("https://glasweld.com/2017/11/20/getting-set-bill-insurance-companies/"));
                startActivity(intentTpaResoure);
                break;
            default:
                break;
        }

    }

    /**
     * A null type or DELETE falls through to the last branch and deletes the certificate. VIEW
     * passes the stored certificate name, which is empty after a delete.
     */
    @Override
    public void doOnCertification(CertificationType type) {
        if (type == CertificationType.ADD) {
            handleSelectPhoto();
        } else if (type == CertificationType.VIEW) {
            GlasWeldViewCertificateDialogFragment glasWeldViewCertificateDialogFragment = GlasWeldViewCertificateDialogFragment.newInstance(mPreferManager.getCertificateName());
            glasWeldViewCertificateDialogFragment.show(getChildFragmentManager(), GlasWeldViewCertificateDialogFragment.class.getSimpleName());
        } else {
            deletePhoto();
        }

    }

    /**
     * Hands the certification web page to a browser through ACTION_VIEW.
     */
    @Override
    public void getCertification() {
        Intent intentCertificationGlass = new Intent(Intent.ACTION_VIEW, Uri.parse("https://glasweld.com/certification/"));
        startActivity(intentCertificationGlass);
    }

    /**
     * Passes this fragment as the listener, so the menu's choices arrive at openCamera,
     * openGallery or openAddMode.
     */
    private void handleSelectPhoto() {
        mPhotoMenuBottomSheet = PhotoMenuBottomSheet.newInstance(PhotoMenuBottomSheet.PhotoMode.ADD);
        mPhotoMenuBottomSheet.setPhotoMenuListener(this);
        mPhotoMenuBottomSheet.showDialog(getChildFragmentManager());
    }

    /**
     * Asks for the CAMERA permission. If it is granted, the camera screen starts with request code
     * 1001, which onActivityResult matches. If the user chose not to be asked again, a snackbar
     * links to app settings instead; getView() is checked because the view may already be gone.
     * The request is saved before send so that the result callback can reach it.
     */
    @Override
    public void openCamera() {
        PermissionRequest permissionRequest = PermissionRequest.of(
                new String[]{Manifest.permission.CAMERA}, PermissionRequest.CAMERA_CODE);
        permissionRequest.onGranted(() -> startActivityForResult(ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.CAMERA), 1001));

        permissionRequest.onDontAsk(() -> {
            if (getView() == null) return;
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_camera), Snackbar.LENGTH_LONG);

            snackbar.setAction(getResources().getString(R.string.settings), view -> CommonUtil.openAppSettings(getActivity()));

            snackbar.show();
        });
        this.mPermissionRequest = permissionRequest;
        permissionRequest.send(this);
    }

    /**
     * Same flow as openCamera, but for READ_EXTERNAL_STORAGE. It opens the gallery with request
     * code 1002.
     */
    @Override
    public void openGallery() {
        PermissionRequest permissionRequest = PermissionRequest.of(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionRequest.READ_STORAGE_CODE);
        permissionRequest.onGranted(() -> CommonUtil.openGallery(GlasWeldDialogFragment.this, 1002));

        permissionRequest.onDontAsk(() -> {
            if (getView() == null) return;
            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_storage), Snackbar.LENGTH_LONG);

            snackbar.setAction(getResources().getString(R.string.settings), view -> CommonUtil.openAppSettings(getActivity()));

            snackbar.show();
        });
        this.mPermissionRequest = permissionRequest;
        permissionRequest.send(this);
    }

    @Override
    public void openAddMode() {
        if (mPhotoMenuBottomSheet != null) {
            this.mPhotoMenuBottomSheet.updateMode(PhotoMenuBottomSheet.PhotoMode.ADD);
        }
    }

    /**
     * Clears local state and the stored name first, then reports an empty key to the presenter.
     * Because mNewFile is now null, the later uploadCertificateSucess shows the delete message.
     */
    @Override
    public void deletePhoto() {
        mUploadCertFile = null;
        mNewFile = null;
        mPreferManager.setCertificateName("");
        mPresenter.updateGlassCertificate("");
    }

    /**
     * Sends only the cache file's name, not its path, as the certificate key. Nothing is sent if
     * mNewFile has been cleared.
     */
    @Override
    public void uploadAWSSuccess() {
        if (mNewFile != null) {
            mPresenter.updateGlassCertificate(mNewFile.getName());
        }
    }

    /**
     * Branches on mNewFile. Non-null means an upload: the OK button closes only the info dialog
     * and the file name is stored. Null means a delete: OK closes this whole fragment and the
     * stored name is cleared.
     */
    @Override
    public void uploadCertificateSucess() {
        if (mNewFile != null) {
            showInfoDialog(getString(R.string.upload_certificate_msg), dialog -> dismissCommonDialog());
            mPreferManager.setCertificateName(mNewFile.getName());
        } else {
            showInfoDialog(getString(R.string.delete_certificate_msg), dialog -> dismiss());
            mPreferManager.setCertificateName("");
        }
    }

    /**
     * Copies the picked image into a cache file named from format_certificate_name and the user
     * id, so the upload sends that copy under a per-user name. An IOException during the copy only
     * prints a stack trace, and no upload starts.
     */
    private void uploadCertFile() {
        if (mUploadCertFile != null) {
            String name = String.format(getString(R.string.format_certificate_name), mPreferManager.getUserId());
            // Throws if the fragment is detached, because creating the cache file needs the
            // activity.
            mNewFile = FileUtils.createCacheFile(Objects.requireNonNull(getActivity()), name);
            if (mNewFile != null) {
                mNewFile.setWritable(true);
            }
            try {
                FileUtils.copyFile(mUploadCertFile, mNewFile);
                mPresenter.uploadImageToAWS(getActivity(), mNewFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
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

    /**
     * Forwards to the saved request, which then runs its onGranted or onDontAsk callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (mPermissionRequest != null) {
            mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Only RESULT_OK with data goes further. The gallery (1002) returns a content Uri, which is
     * converted to a file. The camera (1001) returns the saved path in the "image_path" extra, and
     * the method stops early if there is no context or no extras. Both paths then call
     * uploadCertFile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1002) {
                Uri uri = data.getData();
                mUploadCertFile = FileUtils.convertUriToFile(getContext(), uri);
            } else if (requestCode == 1001) {
                Bundle bundle = data.getExtras();
                if (getContext() == null || bundle == null) {
                    return;
                }
                String imagePath = bundle.getString("image_path");
                mUploadCertFile = new File(imagePath);
            }
            uploadCertFile();
        }
    }


    /**
     * Closes any earlier loading dialog first so that two never stack. If createLoading returns
     * null because the fragment is not added, nothing is shown.
     */
    protected void showLoadingDialog() {
        dismissLoadingDialog();
        mLoadingDialog = createLoading();
        if (mLoadingDialog != null) {
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        }
    }

    /**
     * The reference is cleared only when the dialog was showing; a dialog that never showed stays
     * referenced until the next show replaces it.
     */
    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Returns null when the fragment is not added, since the builder needs the activity.
     */
    @Nullable
    public AlertDialog createLoading() {
        if (!isAdded()) {
            return null;
        }
        Context context = Objects.requireNonNull(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.layout_loading_custom);
        builder.setCancelable(false);

        AlertDialog alert = builder.create();
        // remove background
        Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return alert;
    }

    /**
     * protected common function
     */
    protected void dismissCommonDialog() {
        // The isAdded check skips dialogs that were never shown or have already been removed.
        if (mCommonDialog != null && mCommonDialog.isAdded()) {
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

    /**
     * A null or empty message falls back to the error_occurred string, and the dialog gets a
     * single OK button.
     */
    protected void showInfoDialog(String message, final EstimateDialog.EstimateDialogListener listener) {
        dismissCommonDialog();

        ArrayList<String> buttons = new ArrayList<String>() {{
            add(EstimateDialog.TypeButtonDialog.OK.getValue());
        }};
        showCommonDialog(TextUtils.isEmpty(message) ? getString(R.string.error_occurred) : message,
                buttons,
                listener);
    }

    /**
     * Uses the parent fragment manager, not the child one. If that manager is null, the dialog is
     * still created and kept in mCommonDialog but never shown, so dismissCommonDialog later skips
     * it.
     */
    private void showCommonDialog(String message, ArrayList<String> buttons,
                                  EstimateDialog.EstimateDialogListener listener) {
        dismissCommonDialog();

        mCommonDialog = EstimateDialog.newInstance(null, message, null, buttons);
        mCommonDialog.setOnClickListener(listener);
        if (getFragmentManager() != null) {
            this.mCommonDialog.show(getFragmentManager(), mCommonDialog.getClass().getSimpleName());
        }
    }

    @Override
    public void onFetchDataDone(List<GlassPanel> glassPanels) {

    }


    /**
     * Override function of IView
     * see{@link com.garvetor.mobiletechbooks.base.IView#handleExpiredSession(String)}
     */
    @Override
    public void handleExpiredSession(String message) {
        // Delegates only when the host is a BaseActivity; with any other host the call has no
        // effect.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleExpiredSession(message);
        }
    }


    /**
     * Actions offered by the certification sheet. doOnCertification treats anything other than ADD
     * or VIEW as a delete.
     */
    public enum CertificationType {
        ADD, VIEW, DELETE
    }

}
