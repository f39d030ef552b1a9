/*
 * Signs in through UserModel with RxJava. The login and forgot-password requests run on the io
 * scheduler and deliver on the main thread, where the loading dialog is dismissed before a result
 * or an APIErrorUtils message is shown. On create, a non-empty remembered e-mail prefills both
 * fields and ticks the checkbox. Each request's Subscription goes into one CompositeSubscription
 * that onDestroy clears, so no callback reaches a finished activity.
 */
package com.garvetor.mobiletechbooks.mvp.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;
import com.garvetor.mobiletechbooks.interactor.api.request.login.LoginRequest;
import com.garvetor.mobiletechbooks.utils.APIErrorUtils;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Sign-in: e-mail and password (remembered when asked), and a forgotten-password request. A
 * successful sign-in opens the main screen.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Read in onCreate, so it must be injected before that runs.
     */
    @Inject
    UserModel mUserModel;

    /**
     * clear unsubscribes every request held here but keeps the composite open to later adds,
     * unlike unsubscribe.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private EditText mEdtEmail;
    private EditText mEdtPassword;
    private CheckBox mCbRememberMe;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEdtEmail = findViewById(R.id.edtLoginEmail);
        mEdtPassword = findViewById(R.id.edtLoginPassword);
        mCbRememberMe = findViewById(R.id.cbLoginRememberMe);
        Button btnLogin = findViewById(R.id.btnLogin);
        TextView tvForgotPassword = findViewById(R.id.tvLoginForgotPassword);

        String rememberedEmail = mUserModel.getRememberUsername();
        // The password is restored only alongside a remembered e-mail. Otherwise the form stays
        // blank and the box unchecked.
        if (!TextUtils.isEmpty(rememberedEmail)) {
            mEdtEmail.setText(rememberedEmail);
            mEdtPassword.setText(mUserModel.getRememberPassword());
            mCbRememberMe.setChecked(true);
        }
        btnLogin.setOnClickListener(v -> login());
        tvForgotPassword.setOnClickListener(v -> showForgotPasswordDialog());
    }

    private void login() {
        // Only the e-mail is trimmed, so spaces around a password are sent as typed.
        String email = mEdtEmail.getText().toString().trim();
        String password = mEdtPassword.getText().toString();
        // Empty fields stop here, before the loading dialog or any request.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            showInfoDialog(getString(R.string.login_fill_email_password), null);
            return;
        }
        showLoadingDialog();
        Subscription subscription = mUserModel.login(new LoginRequest(email, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse -> {
                    dismissLoadingDialog();
                    // The checkbox is honoured only after a successful login: checked stores the
                    // typed pair, unchecked passes nulls in its place.
                    if (mCbRememberMe.isChecked()) {
                        mUserModel.onRememberMe(email, password);
                    } else {
                        mUserModel.onRememberMe(null, null);
                    }
                    // Once signed in, later launches skip the pre-login page.
                    mUserModel.saveStateShowPreLogin(false);
                    // finish drops the login screen from the back stack, so going back from the
                    // main screen does not return here.
                    startActivity(ActivityUtils.buildIntentByActivityType(this, ActivityUtils.ActivityType.MAIN));
                    finish();
                }, throwable -> {
                    dismissLoadingDialog();
                    showInfoDialog(APIErrorUtils.getConnectServerMessage(throwable), null);
                });
        mSubscriptions.add(subscription);
    }

    private void showForgotPasswordDialog() {
        EditText input = new EditText(this);
        // The dialog's field starts with the login e-mail and uses an e-mail keyboard.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setText(mEdtEmail.getText());
        new AlertDialog.Builder(this)
                .setTitle(R.string.login_forgot_password)
                .setView(input)
                .setPositiveButton(R.string.login_send, (dialog, which) -> sendForgotPassword(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void sendForgotPassword(String email) {
        // An e-mail that is empty after trimming gets a prompt and no request.
        if (TextUtils.isEmpty(email)) {
            showInfoDialog(getString(R.string.login_fill_email), null);
            return;
        }
        showLoadingDialog();
        mSubscriptions.add(mUserModel.forgetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    // The server's message is shown as returned.
                    showInfoDialog(response.message, null);
                }, throwable -> {
                    dismissLoadingDialog();
                    showInfoDialog(APIErrorUtils.getConnectServerMessage(throwable), null);
                }));
    }

    @Override
    protected void onDestroy() {
        // Pending requests are dropped before the activity is torn down.
        mSubscriptions.clear();
        super.onDestroy();
    }
}
