/*
 * Backs the login screen with server calls and locally stored user settings. login passes the
 * response through ResponseTransformer, then writes the token, user identity, a derived permission
 * level and company data into PreferManager before re-emitting it. updateFCMTokenToServer records
 * whether the server accepted the token, and updatedUpdateFcmTokenStatus reads that flag back. The
 * remember-me and pre-login values are plain preference reads and writes. None of the Observables
 * do anything until subscribed, so preferences change only after a subscriber runs the chain.
 */
package com.garvetor.mobiletechbooks.mvp.login;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.FCMTokenRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.login.ForgetPasswordRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.login.LoginRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.login.LoginResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.login.SubscriptionResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.User;

import javax.inject.Inject;

import rx.Observable;

public class UserModel extends BaseModel {

    @Inject
    public UserModel(ApiServices apiServices,
                     PreferManager preferManager) {

        super(apiServices, preferManager);
    }

    /**
     * Returns the flag that setUpdateFcmTokenStatus stores, which updateFCMTokenToServer sets from
     * the server's success field.
     */
    public boolean updatedUpdateFcmTokenStatus() {
        return getPreferManager().updatedUpdateFcmTokenStatus();
    }

    public void setUpdateFcmTokenStatus(boolean updateStatus) {
        getPreferManager().setUpdateFcmTokenStatus(updateStatus);
    }

    /**
     * Stores both values exactly as given; getRememberUsername and getRememberPassword return them
     * later.
     */
    public void onRememberMe(String email, String password) {
        getPreferManager().setRememberUserName(email);
        getPreferManager().setRememberPassword(password);
    }

    public Observable<BaseResponse> updateFCMTokenToServer(@NonNull FCMTokenRequest request) {
        // The success field is saved before the response is re-emitted, so a reply with success
        // false marks the token as not updated. A network error never reaches this step and leaves
        // the flag as it was.
        return getApiServices().updateFCMToken(request).flatMap(baseResponse -> {
            setUpdateFcmTokenStatus(baseResponse.success);
            return Observable.just(baseResponse);
        });
    }

    public String getRememberUsername() {
        return getPreferManager().getRememberUserName();
    }

    public String getRememberPassword() {
        return getPreferManager().getRememberPassword();
    }

    /**
     * Unlike login, this response is not passed through ResponseTransformer and writes nothing to
     * preferences.
     */
    public Observable<BaseResponse> forgetPassword(@NonNull String email) {
        return getApiServices().forgetPassword(new ForgetPasswordRequest(email));
    }

    public Observable<LoginResponse> login(@NonNull LoginRequest request) {

        // The transformer runs before any preference is written. An exception thrown here, such as
        // a null user, becomes an onError for the subscriber, and later values stay unwritten.
        return getApiServices().login(request).compose(ResponseTransformer.create(getPreferManager())).flatMap((loginResponse) -> {

            //prefer user data
            getPreferManager().setToken(loginResponse.getAccessToken());

            final User user = loginResponse.getUser();
            getPreferManager().setUserId(user.get_id());
            getPreferManager().setUserEmail(user.getEmail());
            getPreferManager().setUserName(user.getName());

            // Starts from the user's permission value, or 0 when there is none. Inactive always
            // wins with -1, even for an admin; an active admin gets 100. Examples: an active admin
            // with value 2 stores 100, an inactive admin stores -1, and an active non-admin
            // without a permission stores 0.
            int permission = user.getPermission() != null ? user.getPermission().value : 0;
            if (!user.isActive()) {
                permission = -1;
            } else if (user.isAdmin()) {
                permission = 100;
            }
            getPreferManager().setPermission(permission);

            final CompanyData companyData = user.getCompany();
            // The same company object is saved both as the current company and as the origin
            // company.
            getPreferManager().setCompanyData(companyData);
            getPreferManager().setOriginCompanyData(companyData);
            getPreferManager().setCertificateName(user.getGlassCertificate());
            // This flag is set to true on every successful login.
            getPreferManager().setUpdatedAdminPermissionValue(true);

            return Observable.just(loginResponse);
        });
    }

    public void saveStateShowPreLogin(boolean state) {
        getPreferManager().setShowPreLogin(state);
    }

    public boolean getStateShowPreLogin() {
        return getPreferManager().getShowPreLogin();
    }


    /**
     * Returns the API call unchanged, with no transformer and no preference writes.
     */
    public Observable<SubscriptionResponse> getSubscription() {
        return getApiServices().getSubscription();
    }
}
