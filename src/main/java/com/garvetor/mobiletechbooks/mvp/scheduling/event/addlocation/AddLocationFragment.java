/*
 * Screen for picking a location, either by typing a query or by choosing from places near the
 * device. On start it checks Play services, location settings and permission, then gets a fix
 * (last known, or one fresh update) and asks the presenter for nearby places. Text edits feed two
 * debounced subjects: one runs autocomplete searches and the other brings back the nearby list
 * once the field is empty. Presenter callbacks switch which of the two lists, or the "no result"
 * text, is visible. Tapping a row fetches place details and hands the resulting SchedulingLocation
 * to the listener given to newInstance, then navigates back.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingLocation;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.autocomplete.PredictionPlace;
import com.garvetor.mobiletechbooks.model.scheduling.addlocation.detailplace.DetailPlace;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.dialog.ExitDialog;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class AddLocationFragment extends FragmentWithNavigationBar implements AddLocationContract.View, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Inject
    AddLocationPresenter mPresenter;

    @BindView(R.id.edt_search_location)
    EditText edtSearchLocation;
    @BindView(R.id.rcv_location)
    RecyclerView rcvLocation;
    @BindView(R.id.rcv_location_nearby)
    RecyclerView rcvLocationNearBy;
    @BindView(R.id.tv_no_result)
    AppCompatTextView tvNoResult;

    /**
     * Carries typed query text to the autocomplete search, debounced in initSearchView.
     */
    private PublishSubject<String> mPublishSubject = PublishSubject.create();
    /**
     * Emits null whenever characters are removed; only the timing matters, and it triggers a
     * re-show of the nearby list.
     */
    private PublishSubject<Void> mPublishSubjectNearby = PublishSubject.create();

    // Location Listener :
    private Consumer<SchedulingLocation> mLocationListener;

    /**
     * Last successful nearby result. It is kept so the nearby list can be shown again after the
     * user clears a query.
     */
    private List<DetailPlace> mListDetailPlaceNearCurrentLocation;

    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Stays null until a fix arrives. Searches then send no coordinates, and showListPlaceNearby
     * does nothing.
     */
    private Location mCurrentLocation;
    private PermissionRequest mPermissionRequest;
    /**
     * Kept as a field so the callback can unregister itself after its first result.
     */
    private LocationCallback mLocationCallback;

    private AddLocationAdapter mAddLocationAdapter;
    private AddLocationNearbyAdapter mAddLocationNearbyAdapter;


    /**
     * The listener is set on the instance directly, not through arguments. A fragment that the
     * system re-creates therefore has a null listener, and getDetailPlaceSuccess will then do
     * nothing.
     */
    public static AddLocationFragment newInstance(Consumer<SchedulingLocation> locationListener) {
        AddLocationFragment addLocationFragment = new AddLocationFragment();

        addLocationFragment.mLocationListener = locationListener;

        return addLocationFragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_add_location;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        normalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);

        normalTopNavigationBar.setTopTitle(getString(R.string.add_location_title));
        normalTopNavigationBar.setShowOptionMenu(false);
        normalTopNavigationBar.setTopTitleColor(R.color.black);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter.onAttachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Completing both subjects ends their debounce subscriptions, so no queued search fires
        // into a destroyed view.
        mPublishSubject.onCompleted();
        mPublishSubjectNearby.onCompleted();
        // Clearing the listener means a detail result that arrives late is ignored by
        // getDetailPlaceSuccess.
        mLocationListener = null;

        mPresenter.onDetachView();
    }

    private void initLocation() {

        // Without Play services the fused location client cannot be used, so the screen stops here
        // with only the search box working.
        if (!isGooglePlayServicesAvailable()) {
            showInformationDialog(getString(R.string.msg_device_not_support));
            return;
        }

        // With both GPS and network providers off, the user is only sent toward settings. No fix
        // is attempted, and nearby results stay empty until the screen is set up again.
        if (!isLocationEnabled()) {
            showAlert();
        } else {

            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());

            // The permission request is made only when neither fine nor coarse location is
            // granted. Holding either one is enough to go straight to getLastLocation.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {

                requestLocation();

            } else {
                getLastLocation();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        mFusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    // The cached last location can be null, for example right after location was
                    // switched on. In that case a fresh update is requested instead.
                    if (location != null) {
                        mCurrentLocation = location;

                        searchPlaceNearBy();
                    } else {
                        requestUpdateLocation();
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void requestUpdateLocation() {
        // Create the location request
        LocationRequest locationRequest = new LocationRequest();
        // Updates are requested every 2000 ms at high accuracy. In practice the callback
        // unregisters after the first batch, so this is one fix, not a stream.
        locationRequest.setInterval(2000L);
        locationRequest.setFastestInterval(2000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }

                for (Location location : locationResult.getLocations()) {
                    // Takes the first non-null location in the batch when there is no fix yet.
                    // Otherwise it takes one whose reported accuracy radius is larger than the
                    // current one. It then starts the nearby search once and stops scanning.
                    if (location != null &&
                            (mCurrentLocation == null || (mCurrentLocation.getAccuracy() < location.getAccuracy()))
                    ) {
                        mCurrentLocation = location;

                        searchPlaceNearBy();

                        break;
                    }
                }


                // Unregisters after any result batch, even if no location in it was taken.
                if (mLocationCallback != null) {
                    mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
                }
            }
        };

        // The client is null only if getLastLocation was never reached. Requesting updates would
        // fail without it.
        if (mFusedLocationProviderClient != null) {
            mFusedLocationProviderClient.requestLocationUpdates(
                    locationRequest,
                    mLocationCallback,
                    null /* Looper */
            );
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.onAttachView(this);


        // Location setup runs before the search view and adapters exist. A fix delivered before
        // the adapters are assigned would reach showListPlaceNearby while
        // mAddLocationNearbyAdapter is still null.
        initLocation();

        // 1. Search View Init
        initSearchView();

        // 2. Recycler View Init
        mAddLocationAdapter = new AddLocationAdapter(null,
                (item, position) -> onClickLocationItem(item.getPlace_id())
        );

        rcvLocation.setAdapter(mAddLocationAdapter);

        mAddLocationNearbyAdapter = new AddLocationNearbyAdapter(null,
                (item, position) -> onClickLocationItem(item.getPlaceId())
        );
        rcvLocationNearBy.setAdapter(mAddLocationNearbyAdapter);
    }

    private void initSearchView() {
        // RxJava 1 debounce runs on the computation scheduler. Autocomplete therefore fires 200 ms
        // after typing pauses, off the main thread.
        mPublishSubject.debounce(200, TimeUnit.MILLISECONDS)
                .subscribe(searchKey -> searchPlaceAutoComplete(searchKey));

        // Uses a longer 1000 ms wait. The handler does not use the emitted null and just
        // re-evaluates the nearby list.
        mPublishSubjectNearby.debounce(1000, TimeUnit.MILLISECONDS)
                .subscribe(searchKey -> showListPlaceNearby());

        edtSearchLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so any deletion, not only
                // clearing the field, goes to the nearby branch. showListPlaceNearby then returns
                // early unless the field is empty.
                if (count != 0) {
                    mPublishSubject.onNext(s.toString());
                } else {
                    mPublishSubjectNearby.onNext(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Replaces the autocomplete rows and makes them the only visible content.
     */
    private void showListPlaceAutocomplete(List<PredictionPlace> listPlace) {
        mAddLocationAdapter.setDataList(listPlace);
        rcvLocationNearBy.setVisibility(View.GONE);
        rcvLocation.setVisibility(View.VISIBLE);
        tvNoResult.setVisibility(View.GONE);
    }

    private void showListPlaceNearby() {
        // Can be reached from the debounce thread after the fragment is gone. Checking isAdded
        // avoids touching views or the activity then.
        if (isAdded() && getActivity() != null) {
            if (mCurrentLocation == null) {
                return;
            }

            // runOnUIThread
            getActivity().runOnUiThread(() -> {

                // Re-checked on the UI thread because the user may have typed again during the
                // 1000 ms debounce. A stale request must not hide fresh autocomplete results.
                if (edtSearchLocation.getText().length() > 0) {
                    return;
                }

//      Condition :
//            1. Current Place List is null / empty
//               => get list places near the current user

                boolean updateDataAdapter = mAddLocationNearbyAdapter.getDataList() == null || mAddLocationNearbyAdapter.getDataList().isEmpty();

                // The nearby adapter is filled only once, when it is empty. Later calls just make
                // the already loaded list visible again.
                if (updateDataAdapter) {
                    // With no nearby result yet (still loading or failed), the "no result" text is
                    // shown in place of an empty list.
                    if (mListDetailPlaceNearCurrentLocation == null) {
                        showNoResult();
                        return;
                    }

                    mAddLocationNearbyAdapter.setDataList(mListDetailPlaceNearCurrentLocation);
                }

                rcvLocationNearBy.setVisibility(View.VISIBLE);
                rcvLocation.setVisibility(View.GONE);
                tvNoResult.setVisibility(View.GONE);
            });
        }
    }

    private void searchPlaceAutoComplete(String searchKey) {
        // Latitude and longitude are passed as nullable boxed Doubles. AddLocationModel turns a
        // missing fix into an empty location string.
        mPresenter.searchPlaceAutocomplete(
                searchKey,
                (mCurrentLocation == null) ? null : mCurrentLocation.getLatitude(),
                (mCurrentLocation == null) ? null : mCurrentLocation.getLongitude(),
                getGoogleApiKey()
        );
    }

    private void searchPlaceNearBy() {
        mPresenter.searchPlaceNearby(
                (mCurrentLocation == null) ? null : mCurrentLocation.getLatitude(),
                (mCurrentLocation == null) ? null : mCurrentLocation.getLongitude(),
                getGoogleApiKey()
        );
    }

    private void getDetailPlace(String placeId) {
        mPresenter.getDetailPlace(placeId, getGoogleApiKey());
    }

    private String getGoogleApiKey() {
        return getString(R.string.google_place_api_key);
    }

    private void onClickLocationItem(String placeId) {
        getDetailPlace(placeId);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @OnClick(R.id.btn_done)
    public void onClickDone() {
        onBack();
    }

    @Override
    public void searchPlaceAutocompleteSuccess(List<PredictionPlace> predictionPlaces) {
        showListPlaceAutocomplete(predictionPlaces);
    }

    @Override
    public void searchPlaceAutocompleteFail() {
        showNoResult();
    }

    @Override
    public void searchPlaceNearBySuccess(List<DetailPlace> listPlace) {
        // The list is cached before it is shown, so clearing a later query can restore it without
        // another request.
        mListDetailPlaceNearCurrentLocation = listPlace;
        showListPlaceNearby();
    }

    @Override
    public void searchPlaceNearByFail() {
        if (mAddLocationAdapter.getDataList() == null)
            showNoResult();
    }

    @Override
    public void getDetailPlaceSuccess(DetailPlace places) {
        // Also covers the listener cleared in onDestroyView, so a late result neither delivers nor
        // navigates.
        if (mLocationListener == null)
            return;

        // The chosen location is delivered before onBack, so the caller has it by the time this
        // screen is popped.
        mLocationListener.accept(places.getSchedulingLocation());
        onBack();
    }

    @Override
    public void getDetailPlaceFail() {
        showInformationDialog(getString(R.string.cant_get_info_of_this_place_pls_try_again));
    }

    private void showNoResult() {
        tvNoResult.setVisibility(View.VISIBLE);
        rcvLocation.setVisibility(View.GONE);
        rcvLocationNearBy.setVisibility(View.GONE);
    }

    private void requestLocation() {

        final String[] permission = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // Both permissions go in one request. Granting either one resumes at getLastLocation.
        PermissionRequest permissionRequest = PermissionRequest.of(permission, PermissionRequest.LOCATION_CODE);
        permissionRequest.onGranted(() -> {
            getLastLocation();
        });
        // When the user has chosen not to be asked again, a snackbar with a link to app settings
        // is the only way to grant permission. It is skipped if the view is already gone.
        permissionRequest.onDontAsk(() -> {
            if (getView() == null)
                return;

            Snackbar snackbar = Snackbar.make(getView(), getResources().getString(R.string.enable_location), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings), view -> CommonUtil.openAppSettings(getActivity()));
            snackbar.show();
        });

        mPermissionRequest = permissionRequest;
        // The request is kept in a field so onRequestPermissionsResult can route the system's
        // answer to it.
        mPermissionRequest.send(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results that arrive when no request was made here are ignored.
        if (mPermissionRequest != null) {
            mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(Objects.requireNonNull(getActivity()));
        if (status != ConnectionResult.SUCCESS) {
            // Problems the user can fix, such as an outdated Play services, get the platform error
            // dialog. Other problems are only logged, and both cases return false.
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(getActivity(), status, 9000).show();
            } else {
                Log.d(TAG, getString(R.string.msg_device_not_support));
            }
            return false;
        }
        return true;
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager;

        locationManager = (LocationManager) Objects.requireNonNull(getContext()).getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts as enabled. A null LocationManager is treated as disabled.
        return (locationManager != null) && (
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private void showAlert() {
        String message = getString(R.string.msg_warning_location);

        ExitDialog dialog = ExitDialog.newInstance(getString(R.string.enable_location), message, null);
        dialog.setOnExitListener(new ExitDialog.IExitDialogListener() {
            @Override
            public void onILoginDialogExit(ExitDialog dialog) {
                // Only the confirm action opens the system location settings. Cancel and close
                // leave the screen as it is, without a fix.
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(myIntent);
            }

            @Override
            public void onILoginDialogCancel(ExitDialog dialog) {

            }

            @Override
            public void onILoginDialogClose(ExitDialog dialog) {

            }
        });
        dialog.updateOKButtonText(getString(R.string.location_setting));
        dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
