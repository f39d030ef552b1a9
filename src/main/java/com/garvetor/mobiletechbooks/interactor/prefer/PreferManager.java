/*
 * Stores the app's session, company profile, report and list filters, one-time dialog flags and
 * the vehicle being edited in the single SharedPreferences instance passed to the constructor.
 * Scalars are stored as typed values under fixed string keys. Objects and lists are turned into
 * JSON text with Gson, and the getters parse it back, returning a default, a new empty object or
 * null when the key is absent. updateVehicle splits a vehicle across per-service keys and
 * getVehicleFromLocal puts it back together. getCompanyData and setCompanyData round-trip the
 * company profile, which shares its nested parts with an origin copy kept under "_origin" keys.
 * Most writes use apply, while each setter or clearer that returns a boolean uses commit and
 * returns its result.
 */
package com.garvetor.mobiletechbooks.interactor.prefer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.CheckList;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.MailingAddress;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.MiscVehicle;
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.QuickBook;
import com.garvetor.mobiletechbooks.model.ReminderTemplate;
import com.garvetor.mobiletechbooks.model.ShopAddress;
import com.garvetor.mobiletechbooks.model.Stripe;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.model.Wisetack;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedService;
import com.garvetor.mobiletechbooks.model.company.CompanySignature;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.model.pricing.PaintAndBodyPricing;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.rules.Rules;
import com.garvetor.mobiletechbooks.model.services.caradas.Caradas;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.tint.Tint;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Caches nothing between calls. Every getter reads the preferences again, and every JSON getter
 * builds a new object, so changes made to a returned object are not stored until it is passed back
 * to the matching setter.
 */
public class PreferManager {

    /**
     * Every method reads and writes through this one instance. Two managers built over the same
     * SharedPreferences object therefore see each other's writes, including apply writes, which
     * reach memory at once and disk later.
     */
    SharedPreferences mPreferences;

    /**
     * Takes the preferences from the caller and does not open any itself, so the caller decides
     * which file backs the store. A null argument makes every later call throw
     * NullPointerException.
     */
    public PreferManager(SharedPreferences preferences){
        this.mPreferences = preferences;
    }

    /**
     * Exposes the backing store so callers can work with it directly, for example to register a
     * change listener. The keys such a listener reports can then be tested with
     * checkServiceChange, checkNeedUpdateVehicleDiagram, isPhotoAddedFromOtherService or the
     * updateCompany* helpers.
     */
    public SharedPreferences getPreferences() {
        return mPreferences;
    }

    /**
     * Key names in the backing store. Changing a value leaves any data already saved under the old
     * name unreachable. KEY_ID, KEY_NAME, KEY_TAX, KEY_CURRENCY and several others also serve as
     * prefixes: the origin company copy appends "_origin" to them. KEY_LOGO_ORIGIN,
     * KEY_LANGUAGE_ORIGIN and the two tax flags are used unsuffixed by both copies.
     */
    private static final String KEY_USER_NAME                                           = "user_name";
    private static final String KEY_USER_EMAIL                                          = "user_email";
    private static final String USER_ID                                                = "user_id";
    private static final String TOKEN                                                   = "token";
    private static final String KEY_REMEMBER_USER_NAME                                  = "remember_user_name";
    private static final String KEY_REMEMBER_PASSWORD                                   = "remember_password";
    private static final String KEY_REMEMBER_HAIL_BOOK                                  = "hail_book";
    private static final String KEY_SIGNATURE                                           = "key_signature";
    private static final String KEY_IS_TAX_PART                                         = "is_tax_part";
    private static final String KEY_IS_TAX_LABOR                                        = "is_tax_labor";
    private static final String KEY_REPORT_DATE_RANGE_TYPE                              = "report_date_range_type";
    private static final String KEY_TAX                                                 = "tax";
    private static final String KEY_SECONDARY_TAX                                       = "secondary_tax";
    private static final String KEY_CUSTOM_START_DATE                                   = "report_custom_start_date";
    private static final String KEY_CUSTOM_END_DATE                                     = "report_custom_end_date";
    private static final String KEY_LANGUAGE_ORIGIN                                     = "language_origin";
    private static final String KEY_LANGUAGE                                            = "language";
    private static final String KEY_REPORT_TECHS                                        = "report_techs";
    private static final String KEY_REPORT_CURRENCY                                     = "report_currency";
    private static final String KEY_REPORT_TYPE_SALE                                    = "key_report_type_sale";
    private static final String KEY_LOGO_ORIGIN                                         = "logo_origin";
    private static final String KEY_STATEMENT_DATE_RANGE_TYPE                           = "statement_date_range_type";
    private static final String KEY_STATEMENT_CUSTOM_START_DATE                         = "statement_custom_start_date";
    private static final String KEY_STATEMENT_CUSTOM_END_DATE                           = "statement_custom_end_date";
    private static final String KEY_IS_ACTIVE                                           = "is_active";
    private static final String KEY_PERMISSION                                          = "permission";
    private static final String KEY_ACTIVE                                              = "active";
    private static final String KEY_MISC_COMPANY                                        = "misc_company";
    private static final String KEY_REMINDER_TEMPLATE                                   = "reminder_template";
    private static final String KEY_VEHICLE_INFO                                        = "object_vehicle_info";
    private static final String KEY_DETAIL                                              = "detail_service";
    private static final String KEY_SERVICE_DEFAULT                                     = "key_service_default";
    /**
     * The stored value uses a different word order from the constant's name. Data is found by the
     * value, so the value is what must stay unchanged.
     */
    private static final String KEY_WISETACK_COMPANY_APPLICATION_APPROVED               = "KEY_COMPANY_WISETACK_APPLICATION_APPROVED";
    private static final String KEY_PPF                                                 = "ppf_service";
    /**
     * The company-wide default lives under this key and is read through getServiceCaradasDefault
     * as part of the company data. The vehicle's own copy uses KEY_CARADAS_SERVICE, which is
     * cleared with the other vehicle keys.
     */
    private static final String KEY_CARADAS                                             = "caradas_service_default";
    private static final String KEY_CARADAS_SERVICE                                     = "caradas_service";
    private static final String KEY_SERVICE_PAINT                                       = "service_paint";
    private static final String KEY_SERVICE_PART                                        = "service_part";
    private static final String KEY_PART_SEARCH_INFO_DIALOG_TIMES                       = "key_part_search_info_dialog_times";
    private static final String KEY_PART_SERVICE_OPEN_TIMES                             = "key_part_service_open_times";
    private static final String KEY_SERVICE_PDR                                         = "service_pdr";
    private static final String KEY_SERVICE_HAIL                                        = "service_hail";
    private static final String KEY_HAIL_MATRIX_INFO                                    = "hail_matrix_info";
    private static final String KEY_SERVICE_WHEELS                                      = "service_wheels";
    private static final String KEY_SERVICE_GLASS                                       = "service_glass";
    private static final String KEY_SERVICE_TINT                                        = "service_tint";
    private static final String KEY_INTERIOR_SERVICE                                    = "interior_service";
    private static final String KEY_SERVICE_PRICE_A_DENT                                = "service_price_a_dent";
    private static final String KEY_SERVICE_PRICE_A_DENT_PRICING_MATRIX                 = "SERVICE_PRICE_A_DENT_PRICING_MATRIX";
    private static final String KEY_PRICE_A_DENT_MATRIX_INFO                            = "price_a_dent_matrix_info";
    private static final String KEY_COUNT_DISPLAY_PRICING_ADENT_BANNER                  = "count_dialog_info_price_a_dent";
    private static final String KEY_PARTS_ORDERS                                        = "part_orders";
    private static final String KEY_REMOVE_INSTALL                                      = "remove_install";
    private static final String KEY_MAILING_ZIP                                         = "mailing_zip";
    private static final String KEY_MAILING_COUNTRY                                     = "mailing_country";
    private static final String KEY_MAILING_STATE                                       = "mailing_state";
    private static final String KEY_MAILING_CITY                                        = "mailing_city";
    private static final String KEY_MAILING_STREET                                      = "mailing_street";
    private static final String KEY_SUBSCRIPTION_ID                                     = "subscription_id";
    private static final String KEY_CUSTOMER_ID                                         = "customer_id";
    private static final String KEY_COMPARATIVE_ID                                      = "comparative_id";
    private static final String KEY_STRIPE_USER_ID                                      = "user_id_stripe";
    private static final String KEY_PLAN_ID                                             = "plan_id_stripe";
    private static final String KEY_FEE_CREDIT                                          = "fee_credit_stripe";
    private static final String KEY_QB_EXPIRES                                          = "expires";
    private static final String KEY_QB_OAUTH_TOKEN                                      = "oauth_token";
    private static final String KEY_QB_OAUTH_TOKEN_SECRET                               = "oauth_token_secret";
    private static final String KEY_QB_REALM_ID                                         = "realm_id";
    private static final String KEY_SHOP_CITY                                           = "shop_city";
    private static final String KEY_SHOP_STATE                                          = "shop_state";
    private static final String KEY_SHOP_STREET                                         = "shop_street";
    private static final String KEY_SHOP_ZIP                                            = "shop_zip";
    private static final String KEY_SHOP_COUNTRY                                        = "shop_country";
    private static final String KEY_ID                                                  = "id";
    private static final String KEY_DATE_MODIFIED                                       = "date_modified";
    private static final String KEY_NAME                                                = "name";
    private static final String KEY_EMAIL                                               = "email";
    private static final String KEY_PHONE                                               = "phone";
    private static final String KEY_WEBSITE                                             = "website";
    private static final String KEY_LABOR_RATE_RI                                       = "labor_rate_ri";
    private static final String KEY_LABOR_RATE                                          = "labor_rate";
    private static final String KEY_LABOR_PAINT                                         = "labor_paint";
    private static final String KEY_LABOR_PAINT_BODY                                    = "labor_paint_body";
    private static final String KEY_LABOR_PAINT_MATERIALS                               = "labor_paint_materials";
    private static final String KEY_DATE_CREATED                                        = "date_created";
    private static final String KEY_STARTING_INVOICE_NUMBER                             = "starting_invoice_number";
    private static final String KEY_CURRENCY                                            = "currency";
    private static final String KEY_KEY_FILTER_DATE                                     = "key_filter_date";
    private static final String KEY_FILTER_REPORT_CLIENT                                = "filter_report_client";
    private static final String KEY_FILTER_CLIENT_TYPE                                  = "client_filter_type";
    private static final String KEY_FILTER_TECH_TYPE                                    = "tech_filter_type";
    private static final String KEY_FILTER_CLIENT                                       = "filter_client";
    private static final String KEY_FILTER_TECH                                         = "filter_tech";
    private static final String KEY_FILTER_CURRENCY                                     = "filter_currency";
    private static final String KEY_FILTER_PAYMENT                                      = "filter_payment";
    private static final String KEY_FILTER_PACKAGE                                      = "filter_package";
    private static final String KEY_SORT_OPTION                                         = "sort_option";
    private static final String KEY_PRICING_DEFAULT_CLIENT_OR_COMPANY                   = "key_pricing_default_client_or_company";
    private static final String KEY_CLIENT_CURRENCY_UNIT                                = "client_currency_unit";
    /**
     * Holds a three-state flag as text rather than as a boolean, so an absent key can mean "not
     * chosen" (see getFilterUnknownUnassigned).
     */
    private static final String KEY_UNKNOWN_UNASSIGNED                                 = "key_unknown_unassigned";
    private static final String KEY_WO_TYPE                                             = "key_wo_type";
    private static final String KEY_COMPANY_PAYMENT_SETTING                             = "key_company_payment_setting";
    private static final String KEY_COMPANY_RULES                                       = "key_company_rules";
    private static final String KEY_COMPANY_PRICING                                     = "key_company_pricing";
    private static final String KEY_COMPANY_CONTACTS                                    = "key_company_contacts";
    private static final String KEY_REMEMBER_DETAIL_CHANGE_HAIL_MATRIX_DIALOG           = "key_remember_show_change_hail_matrix_dialog";
    private static final String KEY_CURRENT_SCREEN                                      = "opening_service_from_screen";
    private static final String KEY_UPDATED_ADMIN_PERMISSION                            = "updated_admin_value";
    private static final String KEY_UPDATED_FCM_TOKEN_STATUS                            = "update_fcm_token";
    private static final String KEY_CREATE_WO_CONFIRM_DIALOG_CHECK                      = "dont_show_create_wo_confirm_dialog";
    private static final String KEY_DONT_SHOW_TUTORIAL_SCHEDULING_CHECK                 = "key_dont_show_tutorial_scheduling";
    private static final String KEY_DONT_SHOW_TUTORIAL_CARADAS_CHECK                    = "key_dont_show_tutorial_caradas";
    private static final String KEY_PRIMARY_SERVICE                                     = "key_primary_service";
    private static final String KEY_VEHICLE_PHOTO                                       = "vehicle_photo";
    private static final String KEY_LANDING_PAGE_ONBOARDING                             = "key_show_pre_login";
    private static final String KEY_LANDING_PAGE_FIRST_ONBOARDING                       = "key_show_onboarding";
    private static final String KEY_PACKAGE_SERVICE                                     = "key_package_service";
    private static final String KEY_DONT_SHOW_AGREEMENT_CHECK                           = "key_rev_parts_agreement";
    private static final String KEY_CARD_READER_SERIALNUMBER                            = "key_connected_card_reader_serialnumber";
    private static final String KEY_INNER_IMAGE                                         = "key_photo_update_from_other_service";
    private static final String KEY_CHECK_LIST                                          = "KEY_CHECK_LIST";
    private static final String KEY_VEHICLE_ASSIGNED_SERVICE                            = "key_vehicle_assigned_service";
    private static final String KEY_DISPLAY_MAIL_FEATURE_DIALOG                         = "KEY_DISPLAY_MAIL_FEATURE_DIALOG";
    private static final String KEY_DISPLAY_HISTORY_MAIL_DIALOG                         = "KEY_DISPLAY_HISTORY_MAIL_DIALOG";
    private static final String KEY_LOAD_IV_CLOSED_FROM_STATEMENT                       = "load_iv_closed";

    /**
     * Read, add one, write back with apply. A fresh store goes from 0 to 1, and a stored 7 becomes
     * 8. Because the read and the write are separate calls, the stored count is only as current as
     * the last apply that reached memory.
     */
    public void setPartServiceOpenTimes() {
        int times = getPartServiceOpenTimes() + 1;
        mPreferences.edit().putInt(KEY_PART_SERVICE_OPEN_TIMES, times).apply();
    }

    public int getPartServiceOpenTimes() {
        return mPreferences.getInt(KEY_PART_SERVICE_OPEN_TIMES, 0);
    }

    /**
     * The parameter is an increment, not the new total. With 2 stored, passing 3 stores 5, and a
     * negative argument lowers the count. clearPartSetting removes this key and the open-times key
     * together, after which both getters return 0.
     */
    public void setPartSearchInfoShowDialogTimes(int times) {
        times = getPartSearchInfoShowDialogTimes() + times;
        mPreferences.edit().putInt(KEY_PART_SEARCH_INFO_DIALOG_TIMES, times).apply();
    }

    public int getPartSearchInfoShowDialogTimes() {
        return mPreferences.getInt(KEY_PART_SEARCH_INFO_DIALOG_TIMES, 0);
    }

    /**
     * Returns null until a serial number has been saved. Saving null removes the key, because the
     * editor treats a null string as a removal.
     */
    public String getConnectedCardReaderSerialNumber() {
        return mPreferences.getString(KEY_CARD_READER_SERIALNUMBER, null);
    }

    public void saveConnectedCardReaderSerialNumber(String serialNumber) {
        mPreferences.edit().putString(KEY_CARD_READER_SERIALNUMBER, serialNumber).apply();
    }

    /**
     * Reports true on a fresh store and keeps doing so until setShowPreLogin(false) is written.
     * resetUser does not touch this flag.
     */
    public boolean getShowPreLogin() {
        return mPreferences.getBoolean(KEY_LANDING_PAGE_ONBOARDING, true);
    }

    public void setShowPreLogin(boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(KEY_LANDING_PAGE_ONBOARDING, value);
        editor.apply();
    }

    /**
     * Like getShowPreLogin, this defaults to true but uses its own key, so the two flags change
     * independently.
     */
    public boolean getShowOnboarding() {
        return mPreferences.getBoolean(KEY_LANDING_PAGE_FIRST_ONBOARDING, true);
    }

    public void setShowOnboarding(boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(KEY_LANDING_PAGE_FIRST_ONBOARDING, value);
        editor.apply();
    }

    /**
     * Kept as a string rather than a boolean. It is null until setUserAgreeTerm writes a value,
     * and writing null removes it again.
     */
    public String getUserAgreeTerm() {
        return mPreferences.getString(KEY_DONT_SHOW_AGREEMENT_CHECK, null);
    }

    public void setUserAgreeTerm(String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_DONT_SHOW_AGREEMENT_CHECK, value);
        editor.apply();
    }

    /**
     * Returns null after resetUser, because setUserId(null) removes the key. isLogin relies on
     * this.
     */
    public String getUserId() {
        return mPreferences.getString(USER_ID, null);
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(USER_ID, userId);
        editor.apply();
    }

    /**
     * The token read here is half of the isLogin test. resetUser clears it first, before any other
     * key.
     */
    public String getToken() {
        return mPreferences.getString(TOKEN, null);
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(TOKEN, token);
        editor.apply();
    }

    public String getUserEmail() {
        return mPreferences.getString(KEY_USER_EMAIL, null);
    }

    public void setUserEmail(String email) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_USER_EMAIL, email);
        editor.apply();
    }

    public String getUserName() {
        return mPreferences.getString(KEY_USER_NAME, null);
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_USER_NAME, userName);
        editor.apply();
    }

    public String getLogo() {
        return mPreferences.getString(KEY_LOGO_ORIGIN, null);
    }

    /**
     * Requires both the token and the user id to be present. It only checks for non-null, so an
     * empty string stored for either still counts as logged in. After resetUser both keys are
     * removed and this returns false.
     */
    public boolean isLogin() {
        return getToken() != null && getUserId() != null;
    }

    /**
     * Defaults to false when nothing has been saved. resetUser does not rewrite this key.
     */
    public boolean isSubActive() {
        return mPreferences.getBoolean(KEY_IS_ACTIVE, false);
    }

    public void setSubActive(boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(KEY_IS_ACTIVE, value);
        editor.apply();
    }

    /**
     * Defaults to 0 when no level has been saved. Each is*Permissions check below compares this
     * one stored int with a single Permission constant using ==.
     */
    public int getPermission() {
        return mPreferences.getInt(KEY_PERMISSION, 0);
    }

    public void setPermission(int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(KEY_PERMISSION, value);
        editor.apply();
    }

    public boolean isLimitedPermissions() {
        return getPermission() == Permission.LIMITED_PERMISSION;
    }

    public boolean isLimitedPermissionsV2() {
        return getPermission() == Permission.LIMITED_PERMISSION_V2;
    }

    public boolean isAdminPermissions() {
        return getPermission() == Permission.ADMIN;
    }

    public boolean isPremierPermissions() {
        return getPermission() == Permission.PREMIER;
    }

    public boolean isBasicPermissions() {
        return getPermission() == Permission.BASIC;
    }
    public boolean isStandardPermissions() {
        return getPermission() == Permission.STANDARD;
    }

    /**
     * Writes the unsuffixed "active" key that getCompanyData reads. The origin copy keeps its own
     * flag under "active_origin", so this setter does not change it.
     */
    public void setCompanyActive(boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(KEY_ACTIVE, value);
        editor.apply();
    }

    /**
     * Reads KEY_LANGUAGE_ORIGIN, the key written by setOriginCompanyData, not KEY_LANGUAGE, which
     * getCompanyData reads. Falls back to "us" when the key is unset, including after resetUser
     * calls setCompanyLanguage(null).
     */
    public String getCompanyLanguage() {
        return mPreferences.getString(KEY_LANGUAGE_ORIGIN, "us");
    }

    public void setCompanyLanguage(String language) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_LANGUAGE_ORIGIN, language);
        editor.apply();
    }

    /**
     * Each mailing field has its own setter so resetUser can clear them one by one. Passing null
     * removes that key, and getMailingAddress then returns null for that part.
     */
    public void setCompanyMailingZip(String mailingZip) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_MAILING_ZIP, mailingZip);
        editor.apply();
    }

    public void setCompanyMailingCountry(String mailingCountry) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_MAILING_COUNTRY, mailingCountry);
        editor.apply();
    }

    public void setCompanyMailingState(String mailingState) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_MAILING_STATE, mailingState);
        editor.apply();
    }

    public void setCompanyMailingCity(String mailingCity) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_MAILING_CITY, mailingCity);
        editor.apply();
    }

    public void setCompanyMailingStreet(String mailingStreet) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_MAILING_STREET, mailingStreet);
        editor.apply();
    }

    /**
     * Builds a new MailingAddress from five separate keys on each call, passing them in street,
     * city, state, zip, country order. Unset parts come back as null, but the returned object
     * itself is always a new instance, even on an empty store.
     */
    public MailingAddress getMailingAddress() {
        return new MailingAddress(
                mPreferences.getString(KEY_MAILING_STREET, null),
                mPreferences.getString(KEY_MAILING_CITY, null),
                mPreferences.getString(KEY_MAILING_STATE, null),
                mPreferences.getString(KEY_MAILING_ZIP, null),
                mPreferences.getString(KEY_MAILING_COUNTRY, null));
    }

    /**
     * A null address writes nothing and leaves the previous five values in place. Otherwise all
     * five are put into one editor and applied together, so a null field inside the address
     * removes just that key.
     */
    public void setMailingAddress(MailingAddress mailingAddress) {
        if (mailingAddress == null) return;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_MAILING_CITY, mailingAddress.getCity());
        editor.putString(KEY_MAILING_STATE, mailingAddress.getState());
        editor.putString(KEY_MAILING_STREET, mailingAddress.getStreet());
        editor.putString(KEY_MAILING_ZIP, mailingAddress.getZip());
        editor.putString(KEY_MAILING_COUNTRY, mailingAddress.getCountry());
        editor.apply();
    }

    /**
     * Builds the account model from six keys. The fee credit is a float that defaults to 0 and the
     * others default to null. The setCompany*ID, setCompanyPlanID and setCompanyFeeCredit setters
     * write the same keys one at a time, so values set either way are read here.
     */
    public Stripe getStripe() {
        return new Stripe(
                mPreferences.getString(KEY_SUBSCRIPTION_ID, null),
                mPreferences.getString(KEY_CUSTOMER_ID, null),
                mPreferences.getString(KEY_COMPARATIVE_ID, null),
                mPreferences.getString(KEY_STRIPE_USER_ID, null),
                mPreferences.getString(KEY_PLAN_ID, null),
                mPreferences.getFloat(KEY_FEE_CREDIT, 0F));
    }

    /**
     * A null argument writes nothing. Otherwise the six values are put into one editor and applied
     * together.
     */
    public void setStripe(Stripe stripe) {
        if (stripe == null) return;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SUBSCRIPTION_ID, stripe.getSubscriptionID());
        editor.putString(KEY_CUSTOMER_ID, stripe.getCustomerID());
        editor.putString(KEY_COMPARATIVE_ID, stripe.getComparativeID());
        editor.putString(KEY_STRIPE_USER_ID, stripe.getUserID());
        editor.putString(KEY_PLAN_ID, stripe.getPlanID());
        editor.putFloat(KEY_FEE_CREDIT, stripe.getFeeCredit());
        editor.apply();
    }

    /**
     * Same pattern as getMailingAddress, but over the shop keys. The result is never null, and
     * unset parts are null.
     */
    public ShopAddress getShopAddress() {
        return new ShopAddress(
                mPreferences.getString(KEY_SHOP_STREET, null),
                mPreferences.getString(KEY_SHOP_CITY, null),
                mPreferences.getString(KEY_SHOP_STATE, null),
                mPreferences.getString(KEY_SHOP_ZIP, null),
                mPreferences.getString(KEY_SHOP_COUNTRY, null));
    }

    /**
     * A null argument leaves the shop keys untouched. Only setCompanyData and setOriginCompanyData
     * call this, so both copies write the same shop keys.
     */
    public void setShopAddress(ShopAddress data) {
        if (data == null) return;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SHOP_CITY, data.getCity());
        editor.putString(KEY_SHOP_STATE, data.getState());
        editor.putString(KEY_SHOP_STREET, data.getStreet());
        editor.putString(KEY_SHOP_ZIP, data.getZip());
        editor.putString(KEY_SHOP_COUNTRY, data.getCountry());
        editor.apply();
    }

    /**
     * Builds the model from four string keys, each null when unset. resetUser clears them one at a
     * time through setCompanyExpires, setCompanyOauthToken, setCompanyOauthTokenSecret and
     * setCompanyRealmID.
     */
    public QuickBook getQuickBooks() {
        return new QuickBook(
                mPreferences.getString(KEY_QB_EXPIRES, null),
                mPreferences.getString(KEY_QB_OAUTH_TOKEN, null),
                mPreferences.getString(KEY_QB_OAUTH_TOKEN_SECRET, null),
                mPreferences.getString(KEY_QB_REALM_ID, null));
    }

    public void setQuickBooks(QuickBook quickBook) {
        if (quickBook == null) return;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_QB_EXPIRES, quickBook.getExpires());
        editor.putString(KEY_QB_OAUTH_TOKEN, quickBook.getOauthToken());
        editor.putString(KEY_QB_OAUTH_TOKEN_SECRET, quickBook.getOauthTokenSecret());
        editor.putString(KEY_QB_REALM_ID, quickBook.getRealmID());
        editor.apply();
    }

    /**
     * Falls back to "usd" when the key is unset. getFilterCurrency and the no-argument
     * getClientCurrencyUnit both rely on this getter, so they inherit the same default.
     */
    public String getCompanyCurrency() {
        return mPreferences.getString(KEY_CURRENCY, "usd");
    }

    public void setCompanyCurrency(String currency) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_CURRENCY, currency);
        editor.apply();
    }

    /**
     * Writes the unsuffixed tax key read by getCompanyData. The secondary tax has no single-field
     * setter and is written only by setCompanyData.
     */
    public void setCompanyTax(float tax) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putFloat(KEY_TAX, tax);
        editor.apply();
    }

    public void setCompanyComparativeID(String comparativeID) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_COMPARATIVE_ID, comparativeID);
        editor.apply();
    }

    public void setCompanyCustomerID(String customerID) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_CUSTOMER_ID, customerID);
        editor.apply();
    }

    public void setCompanySubscriptionID(String subscriptionID) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SUBSCRIPTION_ID, subscriptionID);
        editor.apply();
    }

    public void setCompanyUserID(String userID) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_STRIPE_USER_ID, userID);
        editor.apply();
    }

    public void setCompanyPlanID(String planID) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_PLAN_ID, planID);
        editor.apply();
    }

    /**
     * Turns both a missing key and an empty string into "". That lets the is*Subscription checks
     * below call equalsIgnoreCase on the result without a null check.
     */
    public String getCompanyPlanID() {
        String plan = mPreferences.getString(KEY_PLAN_ID, null);
        return TextUtils.isEmpty(plan) ? "" : plan;
    }

    /**
     * Compares the plan case-insensitively against exactly two strings. For example,
     * "Detailing_Monthly" gives true, while "" or any other plan gives false. The checks that
     * follow work the same way with their own pair of plan strings.
     */
    public boolean isDetailSubscription() {
        String plan = getCompanyPlanID();
        return plan.equalsIgnoreCase("detailing_annual") ||
                plan.equalsIgnoreCase("detailing_monthly");
    }

    public boolean isWheelsSubscription() {
        String plan = getCompanyPlanID();
        return plan.equalsIgnoreCase("wheels_monthly") ||
                plan.equalsIgnoreCase("wheels_annual");
    }

    public boolean isPaintSubscription() {
        String plan = getCompanyPlanID();
        return plan.equalsIgnoreCase("paint_monthly") ||
                plan.equalsIgnoreCase("paint_annual");
    }

    public boolean isTintSubscription() {
        String plan = getCompanyPlanID();
        return plan.equalsIgnoreCase("tint_monthly") ||
                plan.equalsIgnoreCase("tint_annual");
    }

    public boolean isInteriorSubscription() {
        String plan = getCompanyPlanID();
        return plan.equalsIgnoreCase("interior_monthly") ||
                plan.equalsIgnoreCase("interior_annual");
    }

    public boolean isGlassSubscription() {
        String plan = getCompanyPlanID();
        return plan.equalsIgnoreCase("glass_monthly") ||
                plan.equalsIgnoreCase("glass_annual");
    }

    /**
     * Unlike the other checks, these two accepted values carry no monthly or annual suffix. The
     * comparison still ignores case, so "CARADASCHILD" also matches.
     */
    public boolean isCaradasSubscription() {
        String plan = getCompanyPlanID();
        return plan.equalsIgnoreCase("caradas") ||
                plan.equalsIgnoreCase("caradasChild");
    }

    /**
     * The parameter is a boxed Float that gets unboxed for putFloat, so passing null throws
     * NullPointerException. resetUser passes 0F.
     */
    public void setCompanyFeeCredit(Float feeCredit) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putFloat(KEY_FEE_CREDIT, feeCredit);
        editor.apply();
    }

    public void setCompanyRealmID(String realmID) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_QB_REALM_ID, realmID);
        editor.apply();
    }

    public void setCompanyOauthTokenSecret(String oauthTokenSecret) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_QB_OAUTH_TOKEN_SECRET, oauthTokenSecret);
        editor.apply();
    }

    public void setCompanyOauthToken(String oauthToken) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_QB_OAUTH_TOKEN, oauthToken);
        editor.apply();
    }

    public void setCompanyExpires(String expires) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_QB_EXPIRES, expires);
        editor.apply();
    }

    /**
     * Writes the current copy's starting number only. The origin copy's number lives under the
     * "_origin" key and is written by setOriginCompanyData.
     */
    public void setCompanyStartingInvoiceNumber(int startingInvoiceNumber) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(KEY_STARTING_INVOICE_NUMBER, startingInvoiceNumber);
        editor.apply();
    }

    public void setCompanyDateCreated(String dateCreated) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_DATE_CREATED, dateCreated);
        editor.apply();
    }

    public void setCompanyLaborRateRI(float laborRateRI) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putFloat(KEY_LABOR_RATE_RI, laborRateRI);
        editor.apply();
    }

    public void setCompanyLaborRate(float laborRate) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putFloat(KEY_LABOR_RATE, laborRate);
        editor.apply();
    }

    public void setCompanyId(String id) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_ID, id);
        editor.apply();
    }

    public void setCompanyDateModified(String dateModified) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_DATE_MODIFIED, dateModified);
        editor.apply();
    }

    /**
     * Returns "" for a missing or empty name. getCompanyEmail, getCompanyPhone and
     * getCompanyWebsite return null in the same situation.
     */
    public String getCompanyName() {
        String name = mPreferences.getString(KEY_NAME, null);
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setCompanyName(String name) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_NAME, name);
        editor.apply();
    }

    public String getCompanyEmail() {
        return mPreferences.getString(KEY_EMAIL, null);
    }

    public void setCompanyEmail(String email) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_EMAIL, email);
        editor.apply();
    }

    public String getCompanyPhone() {
        return mPreferences.getString(KEY_PHONE, null);
    }

    public String getCompanyWebsite() {
        return mPreferences.getString(KEY_WEBSITE, null);
    }

    /**
     * Defaults to an empty string rather than null. resetUser does not clear this key, so the
     * value outlives a logout.
     */
    public String getRememberUserName() {
        return mPreferences.getString(KEY_REMEMBER_USER_NAME, "");
    }

    public void setRememberUserName(String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_REMEMBER_USER_NAME, value);
        editor.apply();
    }

    /**
     * Like the remembered user name, this defaults to "" and is kept through resetUser.
     */
    public String getRememberPassword() {
        return mPreferences.getString(KEY_REMEMBER_PASSWORD, "");
    }

    public void setRememberPassword(String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_REMEMBER_PASSWORD, value);
        editor.apply();
    }

    /**
     * Rebuilds the origin copy from the "_origin" keys, but several parts come from keys shared
     * with getCompanyData: the logo, both tax flags and every nested object (getQuickBooks,
     * getStripe, both addresses, contacts, pricing, reminder templates, payment setting, the
     * default module and getWisetackCompany). Paint labor rates, secondary tax, hail book, detail
     * default, signature, rules, primary service and checklist are not read here. Those fields
     * keep whatever a new CompanyData holds.
     */
    public CompanyData getOriginCompanyData() {
        CompanyData companyData = new CompanyData();
        companyData.set_id(mPreferences.getString(KEY_ID + "_origin", null));
        companyData.setDateModified(mPreferences.getString(KEY_DATE_MODIFIED + "_origin", null));
        companyData.setName(mPreferences.getString(KEY_NAME + "_origin", null));
        companyData.setEmail(mPreferences.getString(KEY_EMAIL + "_origin", null));
        companyData.setPhone(mPreferences.getString(KEY_PHONE + "_origin", null));
        companyData.setWebsite(mPreferences.getString(KEY_WEBSITE + "_origin", null));
        // The logo key has no "_origin" suffix, so this copy and the current one always report the
        // same logo.
        companyData.setLogo(mPreferences.getString(KEY_LOGO_ORIGIN, null));
        companyData.setPhone(mPreferences.getString(KEY_PHONE + "_origin", null));
        companyData.setLaborRate(mPreferences.getFloat(KEY_LABOR_RATE + "_origin", 0F));
        companyData.setLaborRateRI(mPreferences.getFloat(KEY_LABOR_RATE_RI + "_origin", 0F));
        companyData.setDateCreated(mPreferences.getString(KEY_DATE_CREATED + "_origin", null));
        companyData.setStartingInvoiceNumber(mPreferences.getInt(KEY_STARTING_INVOICE_NUMBER + "_origin", 0));
        companyData.setTax(mPreferences.getFloat(KEY_TAX + "_origin", 0F));
        companyData.setCurrency(mPreferences.getString(KEY_CURRENCY + "_origin", null));
        // Language comes from KEY_LANGUAGE_ORIGIN, the same key getCompanyLanguage reads. The
        // current copy instead uses KEY_LANGUAGE.
        companyData.setLanguage(mPreferences.getString(KEY_LANGUAGE_ORIGIN, null));
        companyData.setActive(mPreferences.getBoolean(KEY_ACTIVE + "_origin", false));
        companyData.setTaxParts(mPreferences.getBoolean(KEY_IS_TAX_PART, false));
        companyData.setTaxLabor(mPreferences.getBoolean(KEY_IS_TAX_LABOR, false));
        companyData.setQuickBooks(getQuickBooks());
        companyData.setStripe(getStripe());
        companyData.setShopAddress(getShopAddress());
        companyData.setMailingAddress(getMailingAddress());
        companyData.setContacts(getCompanyContacts());
        companyData.setPricing(getCompanyPricing());
        companyData.setReminderTemplate(getReminderTemplate());
        companyData.setCompanyPaymentSetting(getCompanyPaymentSetting());
        companyData.setCarADASModule(getServiceCaradasDefault());
        companyData.setWisetack(getWisetackCompany());
        return companyData;
    }

    /**
     * companyData must be non-null, since its getters are called right away. The suffixed scalars
     * go into this editor and reach the store only at the final apply. The nested setters called
     * in between open their own editors and apply at once. Because those nested keys are shared
     * with the current company data, saving an origin copy can also replace the current copy's
     * addresses, pricing, contacts and other nested parts.
     */
    public void setOriginCompanyData(CompanyData companyData) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_ID + "_origin", companyData.get_id());
        editor.putString(KEY_DATE_MODIFIED + "_origin", companyData.getDateModified());
        editor.putString(KEY_NAME + "_origin", companyData.getName());
        editor.putString(KEY_EMAIL + "_origin", companyData.getEmail());
        editor.putString(KEY_PHONE + "_origin", companyData.getPhone());
        editor.putString(KEY_WEBSITE + "_origin", companyData.getWebsite());
        editor.putString(KEY_LOGO_ORIGIN, companyData.getLogo());
        editor.putFloat(KEY_LABOR_RATE + "_origin", companyData.getLaborRate());
        editor.putFloat(KEY_LABOR_RATE_RI + "_origin", companyData.getLaborRateRI());
        editor.putString(KEY_DATE_CREATED + "_origin", companyData.getDateCreated());
        editor.putInt(KEY_STARTING_INVOICE_NUMBER + "_origin", companyData.getStartingInvoiceNumber());
        editor.putFloat(KEY_TAX + "_origin", companyData.getTax());
        editor.putString(KEY_CURRENCY + "_origin", companyData.getCurrency());
        // Writes the language to the key that getCompanyLanguage reads, so after this call that
        // getter returns the origin copy's language.
        editor.putString(KEY_LANGUAGE_ORIGIN, companyData.getLanguage());
        editor.putBoolean(KEY_ACTIVE + "_origin", companyData.isActive());
        editor.putBoolean(KEY_IS_TAX_PART, companyData.isTaxParts());
        editor.putBoolean(KEY_IS_TAX_LABOR, companyData.isTaxLabor());
        setQuickBooks(companyData.getQuickBooks());
        setStripe(companyData.getStripe());
        setShopAddress(companyData.getShopAddress());
        setMailingAddress(companyData.getMailingAddress());
        setCompanyContacts(companyData.getContacts());
        setCompanyPricing(companyData.getPricing());
        setReminderTemplate(companyData.getReminderTemplate());
        setCompanyPaymentSetting(companyData.getCompanyPaymentSetting());
        setServiceCaradasDefault(companyData.getCarADASModule());
        setWisetackCompany(companyData.getWisetack());
        // Only now do the values put into this editor reach memory. A read made between the nested
        // setters above would still see the older values for these keys.
        editor.apply();
    }

    /**
     * Builds a new CompanyData on every call from the unsuffixed keys plus each nested getter. It
     * never returns null, so even on an empty store callers such as isEnablePackageServiceCompany
     * and getDefaultPricing get an object whose fields hold null, 0 or false. Every read and every
     * JSON parse is repeated on each call.
     */
    public CompanyData getCompanyData() {
        CompanyData companyData = new CompanyData();
        companyData.set_id(mPreferences.getString(KEY_ID, null));
        companyData.setDateModified(mPreferences.getString(KEY_DATE_MODIFIED, null));
        companyData.setName(mPreferences.getString(KEY_NAME, null));
        companyData.setEmail(mPreferences.getString(KEY_EMAIL, null));
        companyData.setPhone(mPreferences.getString(KEY_PHONE, null));
        companyData.setWebsite(mPreferences.getString(KEY_WEBSITE, null));
        companyData.setLogo(mPreferences.getString(KEY_LOGO_ORIGIN, null));
        companyData.setPhone(mPreferences.getString(KEY_PHONE, null));
        companyData.setLaborRate(mPreferences.getFloat(KEY_LABOR_RATE, 0F));
        companyData.setLaborRateRI(mPreferences.getFloat(KEY_LABOR_RATE_RI, 0F));
        companyData.setLaborRatePaint(mPreferences.getFloat(KEY_LABOR_PAINT, 0F));
        companyData.setLaborRatePaintBody(mPreferences.getFloat(KEY_LABOR_PAINT_BODY, 0F));
        companyData.setLaborRatePaintMaterials(mPreferences.getFloat(KEY_LABOR_PAINT_MATERIALS, 0F));
        companyData.setDateCreated(mPreferences.getString(KEY_DATE_CREATED, null));
        companyData.setStartingInvoiceNumber(mPreferences.getInt(KEY_STARTING_INVOICE_NUMBER, 0));
        companyData.setTax(mPreferences.getFloat(KEY_TAX, 0F));
        companyData.setSecondaryTax(mPreferences.getFloat(KEY_SECONDARY_TAX, 0F));
        companyData.setCurrency(mPreferences.getString(KEY_CURRENCY, null));
        // Reads KEY_LANGUAGE, which only setCompanyData writes. setCompanyLanguage and
        // getCompanyLanguage use KEY_LANGUAGE_ORIGIN instead.
        companyData.setLanguage(mPreferences.getString(KEY_LANGUAGE, null));
        companyData.setActive(mPreferences.getBoolean(KEY_ACTIVE, false));
        companyData.setHailBook(mPreferences.getString(KEY_REMEMBER_HAIL_BOOK, null));
        companyData.setTaxParts(mPreferences.getBoolean(KEY_IS_TAX_PART, false));
        companyData.setTaxLabor(mPreferences.getBoolean(KEY_IS_TAX_LABOR, false));
        companyData.setDetail(getDetailServiceDefault());
        companyData.setQuickBooks(getQuickBooks());
        companyData.setStripe(getStripe());
        companyData.setShopAddress(getShopAddress());
        companyData.setMailingAddress(getMailingAddress());
        companyData.setSignature(getSignature());
        companyData.setContacts(getCompanyContacts());
        companyData.setPricing(getCompanyPricing());
        companyData.setReminderTemplate(getReminderTemplate());
        companyData.setRules(getCompanyRules());
        companyData.setPrimaryService(mPreferences.getString(KEY_PRIMARY_SERVICE, null));
        companyData.setCheckList(getCheckList());
        companyData.setCompanyPaymentSetting(getCompanyPaymentSetting());
        companyData.setCarADASModule(getServiceCaradasDefault());
        companyData.setWisetack(getWisetackCompany());
        return companyData;
    }

    /**
     * companyData must be non-null. Beyond the origin fields, this also writes the paint labor
     * rates, secondary tax, hail book, primary service, detail default, signature, rules and
     * checklist. For nested parts, a null detail default, signature, default module or getWisetack
     * value removes its key. Null contacts, reminder templates, addresses, getStripe or
     * getQuickBooks values are skipped and the old values kept. Null rules, pricing, payment
     * setting or checklist are stored as the JSON text null, which their getters parse back to
     * null.
     */
    public void setCompanyData(CompanyData companyData) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_ID, companyData.get_id());
        editor.putString(KEY_DATE_MODIFIED, companyData.getDateModified());
        editor.putString(KEY_NAME, companyData.getName());
        editor.putString(KEY_EMAIL, companyData.getEmail());
        editor.putString(KEY_PHONE, companyData.getPhone());
        editor.putString(KEY_WEBSITE, companyData.getWebsite());
        editor.putString(KEY_LOGO_ORIGIN, companyData.getLogo());
        editor.putFloat(KEY_LABOR_RATE, companyData.getLaborRate());
        editor.putFloat(KEY_LABOR_RATE_RI, companyData.getLaborRateRI());
        // The cast narrows the value to float, keeping about seven significant digits, so
        // 45.123456789 reads back as roughly 45.12346.
        editor.putFloat(KEY_LABOR_PAINT, (float) companyData.getLaborRatePaint());
        editor.putFloat(KEY_LABOR_PAINT_BODY, (float) companyData.getLaborRatePaintBody());
        editor.putFloat(KEY_LABOR_PAINT_MATERIALS, (float) companyData.getLaborRatePaintMaterials());
        editor.putString(KEY_DATE_CREATED, companyData.getDateCreated());
        editor.putInt(KEY_STARTING_INVOICE_NUMBER, companyData.getStartingInvoiceNumber());
        editor.putFloat(KEY_TAX, companyData.getTax());
        editor.putFloat(KEY_SECONDARY_TAX, companyData.getSecondaryTax());
        editor.putString(KEY_CURRENCY, companyData.getCurrency());
        editor.putString(KEY_LANGUAGE, companyData.getLanguage());
        editor.putBoolean(KEY_ACTIVE, companyData.isActive());
        editor.putString(KEY_REMEMBER_HAIL_BOOK, companyData.getHailBook());
        editor.putBoolean(KEY_IS_TAX_PART, companyData.isTaxParts());
        editor.putBoolean(KEY_IS_TAX_LABOR, companyData.isTaxLabor());
        editor.putString(KEY_PRIMARY_SERVICE, companyData.getPrimaryService());
        setQuickBooks(companyData.getQuickBooks());
        setStripe(companyData.getStripe());
        setShopAddress(companyData.getShopAddress());
        setMailingAddress(companyData.getMailingAddress());
        setDetailServiceDefault(companyData.getDetail());
        setCompanySignature(companyData.getSignature());
        setCompanyContacts(companyData.getContacts());
        setCompanyPricing(companyData.getPricing());
        setReminderTemplate(companyData.getReminderTemplate());
        setCompanyRules(companyData.getRules());
        setCheckList(companyData.getCheckList());
        setCompanyPaymentSetting(companyData.getCompanyPaymentSetting());
        setServiceCaradasDefault(companyData.getCarADASModule());
        setWisetackCompany(companyData.getWisetack());
        // This apply publishes the scalar puts above. The nested setters have already applied
        // their own editors, so their keys change before these ones.
        editor.apply();
    }

    /**
     * Returns null when the key is absent or empty. When the setter was given null, the stored
     * text is the JSON null, which Gson also turns into null.
     */
    public CompanyData.CompanyPaymentSetting getCompanyPaymentSetting() {
        String data = mPreferences.getString(KEY_COMPANY_PAYMENT_SETTING, null);
        if (!TextUtils.isEmpty(data)) {
            return new Gson().fromJson(data, CompanyData.CompanyPaymentSetting.class);
        }

        return null;
    }

    /**
     * Private, and called only by the two company-data setters. A null setting is stored as the
     * text null instead of being removed.
     */
    private void setCompanyPaymentSetting(CompanyData.CompanyPaymentSetting companyPaymentSetting) {
        mPreferences.edit()
                .putString(KEY_COMPANY_PAYMENT_SETTING, new Gson().toJson(companyPaymentSetting))
                .apply();
    }

    /**
     * Checks only for null, not for empty text. An empty stored string still goes to Gson, which
     * returns null for empty input, so the result matches the absent case.
     */
    public Rules getCompanyRules() {
        String data = mPreferences.getString(KEY_COMPANY_RULES, null);
        if (data != null) {
            return new Gson().fromJson(data, Rules.class);
        }
        return null;
    }

    private void setCompanyRules(Rules rules) {
        mPreferences.edit()
                .putString(KEY_COMPANY_RULES, new Gson().toJson(rules))
                .apply();
    }

    /**
     * Returns a new Pricing when nothing is stored. getDefaultPricing uses a different key and
     * falls back to new Pricing(getCompanyData()), and getCompanyData in turn calls this method,
     * which does not call back, so the two do not recurse.
     */
    private Pricing getCompanyPricing() {
        String data = mPreferences.getString(KEY_COMPANY_PRICING, null);

        return data != null ? new Gson().fromJson(data, Pricing.class) : new Pricing();
    }

    private void setCompanyPricing(Pricing pricing) {
        mPreferences.edit()
                .putString(KEY_COMPANY_PRICING, new Gson().toJson(pricing))
                .apply();
    }

    /**
     * Returns null for an absent or empty key, which is also the state that
     * setCompanySignature(null) leaves behind.
     */
    private CompanySignature getSignature() {
        String data = mPreferences.getString(KEY_SIGNATURE, null);
        if(!TextUtils.isEmpty(data)) return new Gson().fromJson(data, CompanySignature.class);
        return null;
    }

    /**
     * A null signature removes the key instead of storing the text null, so getSignature sees it
     * as absent.
     */
    private void setCompanySignature(CompanySignature companySignature) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if(companySignature == null) {
            editor.remove(KEY_SIGNATURE).apply();
        } else {
            editor.putString(KEY_SIGNATURE, new Gson().toJson(companySignature)).apply();
        }
    }

    public String getReportCustomStartDate() {
        return mPreferences.getString(KEY_CUSTOM_START_DATE, null);
    }

    public void setReportCustomStartDate(String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_CUSTOM_START_DATE, value);
        editor.apply();
    }

    public String getReportCustomEndDate() {
        return mPreferences.getString(KEY_CUSTOM_END_DATE, null);
    }

    public void setReportCustomEndDate(String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_CUSTOM_END_DATE, value);
        editor.apply();
    }

    /**
     * Returns null when nothing is stored. After resetRememberReport the key holds the text null,
     * which Gson also parses to null. Unlike getReportClient, this does not catch parse errors, so
     * malformed text throws a JsonParseException to the caller.
     */
    public List<String> getReportTechs() {
        List<String> report;
        String data = mPreferences.getString(KEY_REPORT_TECHS, null);
        if (!TextUtils.isEmpty(data)) {
            Type itemsCollectionType = new TypeToken<List<String>>() {}.getType();
            report = new Gson().fromJson(data, itemsCollectionType);
            return report;
        } else {
            return null;
        }
    }

    /**
     * A null list is written as the JSON text null, not removed. The getter above reads that back
     * as null.
     */
    public void setReportTechs(List<String> report) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_REPORT_TECHS, new Gson().toJson(report));
        editor.apply();
    }

    public String getReportCurrency() {
        return mPreferences.getString(KEY_REPORT_CURRENCY, null);
    }

    public void setReportCurrency(String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_REPORT_CURRENCY, value);
        editor.apply();
    }

    /**
     * Uses a literal key that is not among the constants above. resetRememberReport and resetUser
     * leave it alone, so the cached clients survive both.
     */
    public List<Client> getReportClientLocal()
    {
        List<Client> report;
        String data = mPreferences.getString("report_client_data", null);
        if (!TextUtils.isEmpty(data)) {
            Type itemsCollectionType = new TypeToken<List<Client>>(){}.getType();
            report = new Gson().fromJson(data, itemsCollectionType);
            return report;
        }
        else {
            return null;
        }
    }

    /**
     * commit writes synchronously and returns whether the new value reached storage, so the caller
     * can tell a failed save from a successful one.
     */
    public boolean setReportClientLocal(List<Client> clients)
    {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("report_client_data", new Gson().toJson(clients));
        return  editor.commit();
    }

    /**
     * Same caching scheme as getReportClientLocal, with its own literal key. It also outlives
     * resetRememberReport and resetUser.
     */
    public List<AssignUser> getReportTechLocal()
    {
        List<AssignUser> assignUsers;
        String data = mPreferences.getString("report_tech_data", null);
        if (!TextUtils.isEmpty(data)) {
            Type itemsCollectionType = new TypeToken<List<AssignUser>>(){}.getType();
            assignUsers = new Gson().fromJson(data, itemsCollectionType);
            return assignUsers;
        }
        else {
            return null;
        }
    }

    public boolean setReportTechLocal(List<AssignUser> techs)
    {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("report_tech_data", new Gson().toJson(techs));
        return  editor.commit();
    }

    /**
     * Parse failures are caught and logged, and the method returns null, so corrupt text looks the
     * same as having no selection. The corrupt text stays stored until the setter overwrites or
     * removes it.
     */
    public List<String> getReportClient() {
        String data = mPreferences.getString(KEY_FILTER_REPORT_CLIENT, null);
        if (!TextUtils.isEmpty(data)) {
            try {
                Type itemsCollectionType = new TypeToken<List<String>>(){}.getType();
                return new Gson().fromJson(data, itemsCollectionType);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Null removes the key, while any list, even an empty one, is stored as JSON. An empty list
     * therefore reads back as [] and not as null.
     */
    public void setReportClient(List<String> clients) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if(clients == null) {
            editor.remove(KEY_FILTER_REPORT_CLIENT);
        } else {
            editor.putString(KEY_FILTER_REPORT_CLIENT, new Gson().toJson(clients));
        }
        editor.apply();
    }

    /**
     * Defaults to 0. getFilterTechType instead defaults to the ordinal of TechType.ALL, and
     * resetRememberReport writes ClientType.ALL's ordinal here.
     */
    public int getFilterClientType() {
        return mPreferences.getInt(KEY_FILTER_CLIENT_TYPE, 0);
    }

    public void setFilterClientType(int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(KEY_FILTER_CLIENT_TYPE, value);
        editor.apply();
    }

    /**
     * The stored int is an enum ordinal, so reordering the TechType constants changes what
     * previously saved values mean.
     */
    public int getFilterTechType() {
        return mPreferences.getInt(KEY_FILTER_TECH_TYPE, FilterType.TechType.ALL.ordinal());
    }

    public void setFilterTechType(int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(KEY_FILTER_TECH_TYPE, value);
        editor.apply();
    }

    /**
     * Both counters are removed in one editor, so they reset together. Afterwards
     * getPartSearchInfoShowDialogTimes and getPartServiceOpenTimes both return 0.
     */
    public void clearPartSetting() {
        mPreferences.edit().remove(KEY_PART_SEARCH_INFO_DIALOG_TIMES).remove(KEY_PART_SERVICE_OPEN_TIMES).apply();
    }

    /**
     * Clears the report screen's remembered choices one setter at a time, each with its own apply.
     * Null strings remove their keys, and setReportClient removes its key. setReportTechs stores
     * the text null, which getReportTechs reads back as null. Both filter types are written as the
     * ALL ordinal rather than removed, so getFilterClientType then returns
     * ClientType.ALL.ordinal() instead of its default 0.
     */
    public void resetRememberReport() {
        setReportDateRangeType(null);
        setReportCustomStartDate(null);
        setReportCustomEndDate(null);
        setReportClient(null);
        setReportTechs(null);
        setReportCurrency(null);
        setKeyTabReport(null);
        setFilterTechType(FilterType.TechType.ALL.ordinal());
        setFilterClientType(FilterType.ClientType.ALL.ordinal());
    }

    /**
     * Statement choices use their own keys, separate from the report keys, and resetRememberReport
     * does not clear them.
     */
    public String getStatementDateRangeType() {
        return mPreferences.getString(KEY_STATEMENT_DATE_RANGE_TYPE, null);
    }

    public void setStatementDateRangeType(String reportType) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_STATEMENT_DATE_RANGE_TYPE, reportType);
        editor.apply();
    }

    public String getStatementCustomStartDate() {
        return mPreferences.getString(KEY_STATEMENT_CUSTOM_START_DATE, null);
    }

    public void setStatementCustomStartDate(String date) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_STATEMENT_CUSTOM_START_DATE, date);
        editor.apply();
    }

    public String getStatementCustomEndDate() {
        return mPreferences.getString(KEY_STATEMENT_CUSTOM_END_DATE, null);
    }

    public void setStatementCustomEndDate(String date) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_STATEMENT_CUSTOM_END_DATE, date);
        editor.apply();
    }

    /**
     * Removes only the stored matrix default, after which getPriceADentMatrixDefault returns null.
     * setPriceADentMatrixDefault cannot do this, because it ignores null.
     */
    public void resetPriceADentDefault() {
        mPreferences.edit().remove(KEY_PRICE_A_DENT_MATRIX_INFO).apply();
    }

    /**
     * Clears the session and company data key by key. A null string removes its key, so afterwards
     * getCompanyCurrency falls back to "usd", getCompanyLanguage to "us" and isLogin to false.
     * Float, int and boolean fields are overwritten with 0 or false instead. Each call makes its
     * own write, and setRememberShowChangeHailMatrixDialog and setServiceCaradas commit
     * synchronously. setServiceCaradas(null) stores the text null, which getServiceCaradas reads
     * as null.
     */
    public void resetUser() {
        setToken(null);
        setUserId(null);
        setUserName(null);
        setUserEmail(null);
        setCompanyId(null);
        setCompanyDateModified(null);
        setCompanyName(null);
        setCompanyEmail(null);
        setCompanyLaborRate(0F);
        setCompanyLaborRateRI(0F);
        setCompanyDateCreated(null);
        setCompanyStartingInvoiceNumber(0);
        setCompanyExpires(null);
        setCompanyOauthToken(null);
        setCompanyOauthTokenSecret(null);
        setCompanyRealmID(null);
        setCompanySubscriptionID(null);
        setCompanyCustomerID(null);
        setCompanyComparativeID(null);
        setCompanyUserID(null);
        setCompanyPlanID(null);
        setCompanyFeeCredit(0F);
        setCompanyTax(0F);
        setCompanyCurrency(null);
        setCompanyMailingCity(null);
        setCompanyMailingState(null);
        setCompanyMailingStreet(null);
        setCompanyMailingZip(null);
        setCompanyMailingCountry(null);
        setCompanyLanguage(null);
        setCompanyActive(false);
        setMiscData(null);
        // Removed directly because setReminderTemplate returns early on null and would leave the
        // templates in place.
        mPreferences.edit().remove(KEY_REMINDER_TEMPLATE).apply();
        // Null removes the key, so getClientCurrencyUnit falls back to the symbol derived from the
        // company currency.
        saveClientCurrencyUnit(null);
        setRememberShowChangeHailMatrixDialog(false);
        setServiceCaradas(null);
        setWisetackCompany(null);
        clearNewEmailFeatureDialog();
        clearEmailHistoryCountDialog();
        // Resets the banner counter to 0, the same value the getter returns for an absent key.
        setKeyShowDialogPriceADentInfo(0);
    }

    /**
     * Returns a new empty list when the key is absent or empty. The list created at the top is
     * returned only in that case.
     */
    public List<MiscVehicle> getMiscData() {
        List<MiscVehicle> miscVehicles = new ArrayList<>();
        String data = mPreferences.getString(KEY_MISC_COMPANY, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, new TypeToken<List<MiscVehicle>>(){}.getType()) : miscVehicles;
    }

    /**
     * A null list writes nothing and the previous list stays. To store an empty list, pass one,
     * which is saved as [].
     */
    public void setMiscData(List<MiscVehicle> miscData) {
        if (miscData == null) return;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_MISC_COMPANY, new Gson().toJson(miscData));
        editor.apply();
    }

    /**
     * Same contract as getMiscData: an empty list when nothing is stored, otherwise a new list
     * parsed from the JSON.
     */
    public List<ReminderTemplate> getReminderTemplate() {
        List<ReminderTemplate> reminderTemplate = new ArrayList<>();
        String data = mPreferences.getString(KEY_REMINDER_TEMPLATE, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, new TypeToken<List<ReminderTemplate>>(){}.getType()) : reminderTemplate;
    }

    public void setReminderTemplate(List<ReminderTemplate> reminderTemplate) {
        if (reminderTemplate == null) return;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_REMINDER_TEMPLATE, new Gson().toJson(reminderTemplate));
        editor.apply();
    }

    public String getReportDateRangeType() {
        return mPreferences.getString(KEY_REPORT_DATE_RANGE_TYPE, null);
    }

    public void setReportDateRangeType(String reportType) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_REPORT_DATE_RANGE_TYPE, reportType);
        editor.apply();
    }

    /**
     * If the key holds a value of another type, getString throws ClassCastException. The value is
     * then removed and null returned, so the next setKeyTabReport writes a string and later reads
     * do not throw.
     */
    public String getKeyTabReport() {
        try{
            return mPreferences.getString(KEY_REPORT_TYPE_SALE, null);
        } catch (ClassCastException e) {
            e.printStackTrace();
            mPreferences.edit().remove(KEY_REPORT_TYPE_SALE).apply();
            return null;
        }
    }

    public void setKeyTabReport(String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_REPORT_TYPE_SALE, value);
        editor.apply();
    }

    /**
     * Returns a new Interior when the key is absent or empty. If setInteriorService was given
     * null, the stored text null parses to null and that null is returned.
     */
    public Interior getInteriorService() {
        String data = mPreferences.getString(KEY_INTERIOR_SERVICE, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, Interior.class) : new Interior();
    }

    public void setInteriorService(Interior interiorObject) {
        mPreferences.edit().putString(KEY_INTERIOR_SERVICE, new Gson().toJson(interiorObject)).apply();
    }

    public void clearInteriorService() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_INTERIOR_SERVICE);
        editor.apply();
    }

    /**
     * Returns null when absent, unlike getInteriorService. updateServiceForVehicle copies this
     * null straight onto the vehicle.
     */
    public Detail getDetailService() {
        String data = mPreferences.getString(KEY_DETAIL, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, Detail.class) : null;
    }

    /**
     * A null detail removes the key, so getDetailService reports it as absent rather than parsing
     * the text null.
     */
    public void setDetailService(Detail detailObject) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if(detailObject == null) {
            editor.remove(KEY_DETAIL).apply();
        } else {
            editor.putString(KEY_DETAIL, new Gson().toJson(detailObject)).apply();
        }
    }

    /**
     * The company default detail uses KEY_SERVICE_DEFAULT. The vehicle's own detail uses
     * KEY_DETAIL, which clearVehicleData removes while leaving this one.
     */
    public Detail getDetailServiceDefault() {
        String data = mPreferences.getString(KEY_SERVICE_DEFAULT, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, Detail.class) : null;
    }

    public void setDetailServiceDefault(Detail detailObject) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if(detailObject == null) {
            editor.remove(KEY_SERVICE_DEFAULT).apply();
        } else {
            editor.putString(KEY_SERVICE_DEFAULT, new Gson().toJson(detailObject)).apply();
        }
    }

    /**
     * Returns null when absent. getCompanyData and getOriginCompanyData both attach this value as
     * the company's module.
     */
    public Caradas getServiceCaradasDefault() {
        String data = mPreferences.getString(KEY_CARADAS, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, Caradas.class) : null;
    }

    public void setServiceCaradasDefault(Caradas caradasObject) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if(caradasObject == null) {
            editor.remove(KEY_CARADAS).apply();
        } else {
            editor.putString(KEY_CARADAS, new Gson().toJson(caradasObject)).apply();
        }
    }

    /**
     * Returns null when absent. resetUser clears the value through the setter below, whose null
     * branch removes the key.
     */
    public Wisetack getWisetackCompany() {
        String data = mPreferences.getString(KEY_WISETACK_COMPANY_APPLICATION_APPROVED, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, Wisetack.class) : null;
    }

    public void setWisetackCompany(Wisetack wisetackObject) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if(wisetackObject == null) {
            editor.remove(KEY_WISETACK_COMPANY_APPLICATION_APPROVED).apply();
        } else {
            editor.putString(KEY_WISETACK_COMPANY_APPLICATION_APPROVED, new Gson().toJson(wisetackObject)).apply();
        }
    }

    /**
     * Returns null when absent or empty. updateServiceForVehicle places the result on the vehicle
     * as is.
     */
    public PpfRemoteData getPPFService() {
        String data = mPreferences.getString(KEY_PPF, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, PpfRemoteData.class) : null;
    }

    /**
     * commit runs synchronously even though its result is discarded, so this call blocks until the
     * write finishes.
     */
    public void setPPFService(PpfRemoteData ppfServiceObject) {
        mPreferences.edit().putString(KEY_PPF, new Gson().toJson(ppfServiceObject)).commit();
    }

    /**
     * Computes the default pricing first on every call, even when a stored value exists, because
     * both the missing-value branch and the catch branch need it. getDefaultPricing may in turn
     * rebuild the whole company data. A stored JSON object wins. Otherwise a new PaintBody is
     * built from the default pricing's paint labor rate, body labor rate, materials rate and paint
     * pricing.
     */
    public PaintBody getServicePaint() {
        Pricing companyPricing = getDefaultPricing();
        PaintAndBodyPricing paintAndBodyPricing = companyPricing.getPaintAndBodyPricing();
        PaintBody paintBody;

        try {
            String data = mPreferences.getString(KEY_SERVICE_PAINT, null);
            if (!TextUtils.isEmpty(data)) {
                paintBody = new Gson().fromJson(data, PaintBody.class);
            } else {
                paintBody = new PaintBody(paintAndBodyPricing.getLaborRatePaint(), paintAndBodyPricing.getLaborRatePaintBody(),
                        paintAndBodyPricing.getRatePaintMaterials(), paintAndBodyPricing.getPaintPricing());
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            paintBody = new PaintBody(paintAndBodyPricing.getLaborRatePaint(), paintAndBodyPricing.getLaborRatePaintBody(),
                    paintAndBodyPricing.getRatePaintMaterials(), paintAndBodyPricing.getPaintPricing());
        }

        return paintBody;
    }

    /**
     * A null argument removes the key, so the next getServicePaint rebuilds its value from the
     * default pricing.
     */
    public void setServicePaint(PaintBody paintBodyObject) {
        if (paintBodyObject == null) {
            clearPaintBody();
        } else {
            String data = new Gson().toJson(paintBodyObject);
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putString(KEY_SERVICE_PAINT, data);
            editor.apply();
        }
    }

    /**
     * Returns a new Glass when absent or empty. A stored text null parses to null and is returned
     * as null.
     */
    public Glass getServiceGlass() {
        String data = mPreferences.getString(KEY_SERVICE_GLASS, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, Glass.class) : new Glass();
    }

    public void setServiceGlass(Glass glassObject) {
        SharedPreferences.Editor editor = mPreferences.edit();
        String data = new Gson().toJson(glassObject);
        editor.putString(KEY_SERVICE_GLASS, data);
        editor.apply();
    }
    
    public Tint getServiceTint() {
        String data = mPreferences.getString(KEY_SERVICE_TINT, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, Tint.class) : new Tint();
    }

    /**
     * commit writes synchronously. The returned boolean says whether the write reached storage.
     */
    public boolean setServiceTint(Tint tintObject) {
        String data = new Gson().toJson(tintObject);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SERVICE_TINT, data);
        return editor.commit();
    }

    /**
     * Returns a new empty list when nothing is stored. The TypeToken makes Gson build HailMatrix
     * items rather than untyped maps.
     */
    public List<HailMatrix> getServiceHail() {
        String data = mPreferences.getString(KEY_SERVICE_HAIL, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, new TypeToken<List<HailMatrix>>() {}.getType()) : new ArrayList<>();
    }

    public boolean setServiceHail(List<HailMatrix> hailMatrixObject) {
        String data = new Gson().toJson(hailMatrixObject);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SERVICE_HAIL, data);
        return editor.commit();
    }

    /**
     * Removes only the hail list. clearVehicleData removes this key along with the other vehicle
     * keys.
     */
    public boolean clearServiceHail() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_SERVICE_HAIL);
        return editor.commit();
    }

    /**
     * Returns null when absent. clearServicePriceADent removes the key, which brings back this
     * null.
     */
    public PriceADent getServicePriceADent() {
        String data = mPreferences.getString(KEY_SERVICE_PRICE_A_DENT, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, PriceADent.class) : null;
    }

    public void setServicePriceADent(PriceADent priceADentData) {
        String data = new Gson().toJson(priceADentData);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SERVICE_PRICE_A_DENT, data);
        editor.apply();
    }

    public void clearServicePriceADent() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_SERVICE_PRICE_A_DENT);
        editor.apply();
    }

    public PriceADentDefault getPriceADentMatrixDefault() {
        String data = mPreferences.getString(KEY_PRICE_A_DENT_MATRIX_INFO, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, PriceADentDefault.class) : null;
    }

    /**
     * A null default is ignored. resetPriceADentDefault is the way to drop the stored matrix.
     */
    public void setPriceADentMatrixDefault(PriceADentDefault priceADentDefault) {
        if (priceADentDefault == null){
            return;
        }
        String data = new Gson().toJson(priceADentDefault);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_PRICE_A_DENT_MATRIX_INFO, data);
        editor.apply();
    }

    /**
     * Stores the unit in upper case. For example, "cad" is saved as "CAD". Null removes the key
     * instead.
     */
    public void saveClientCurrencyUnit(String clientCurrencyUnit) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_CLIENT_CURRENCY_UNIT, clientCurrencyUnit != null ? clientCurrencyUnit.toUpperCase() : null);
        editor.apply();
    }

    /**
     * The company-derived symbol is computed first and passed as getString's default, so it is
     * built, along with a full getCompanyData rebuild, even when a saved unit exists. A saved unit
     * always takes precedence.
     */
    public String getClientCurrencyUnit(@NonNull Context context) {
        String companyCurrencyUnit = CommonUtil.getCurrencyUnitSymbol(context, getCompanyData().getCurrency());
        return mPreferences.getString(KEY_CLIENT_CURRENCY_UNIT, companyCurrencyUnit);
    }

    /**
     * Same fallback scheme without a Context. The company data's currency and getCompanyCurrency,
     * which defaults to "usd", are both passed to CommonUtil to derive the fallback.
     */
    public String getClientCurrencyUnit() {
        String currencyUnit = CommonUtil.getCurrencyUnitSymbol(getCompanyData().getCurrency(), getCompanyCurrency());
        return mPreferences.getString(KEY_CLIENT_CURRENCY_UNIT, currencyUnit);
    }

    /**
     * Returns a new empty list when absent. setServicePart writes with commit, so a successful
     * return means the list is on disk.
     */
    public List<Part> getServicePart() {
        String data = mPreferences.getString(KEY_SERVICE_PART, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, new TypeToken<List<Part>>() {}.getType()) : new ArrayList<>();
    }

    public boolean setServicePart(List<Part> partListObject) {
        String data = new Gson().toJson(partListObject);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SERVICE_PART, data);
        return editor.commit();
    }

    public void clearServicePart() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_SERVICE_PART);
        editor.apply();
    }

    /**
     * Orders are stored apart from the parts list, and clearPartOrders removes only this key.
     */
    public List<PartOrder> getPartOrders() {
        String data = mPreferences.getString(KEY_PARTS_ORDERS, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, new TypeToken<List<PartOrder>>() {}.getType()) : new ArrayList<>();
    }

    public boolean setPartOrders(List<PartOrder> partListObject) {
        String data = new Gson().toJson(partListObject);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_PARTS_ORDERS, data);
        return editor.commit();
    }

    public void clearPartOrders() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_PARTS_ORDERS);
        editor.apply();
    }

    /**
     * The TypeToken here wraps a plain class, so it parses the same way as RemoveInstall.class
     * would. Returns a new RemoveInstall when absent.
     */
    public RemoveInstall getRemoveInstall() {
        String data = mPreferences.getString(KEY_REMOVE_INSTALL, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, new TypeToken<RemoveInstall>() {}.getType()) : new RemoveInstall();
    }

    public void setRemoveInstall(RemoveInstall removeInstallObject) {
        String data = new Gson().toJson(removeInstallObject);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_REMOVE_INSTALL, data);
        editor.apply();
    }

    public void clearRemoveInstall() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_REMOVE_INSTALL);
        editor.apply();
    }

    /**
     * Compares the stored vehicle's class name while ignoring case. For example, "SUV" and "van"
     * both give 3, "Motorcycle" gives 6 and "Bus" gives 5. A null or unrecognised class, including
     * on an empty store where getVehicleInfo returns a new Vehicle, falls through to 1. Each call
     * parses the whole vehicle JSON again.
     */
    public int getVehicleType()
    {
        String className = getVehicleInfo().getClas();
        if ("Truck".equalsIgnoreCase(className)) {
            return 2;
        } else if ("Suv".equalsIgnoreCase(className) || "Van".equalsIgnoreCase(className)) {
            return 3;
        } else if ("Rv".equalsIgnoreCase(className)) {
            return 4;
        } else if ("Motorcycle".equalsIgnoreCase(className)) {
            return 6;
        } else if ("Bus".equalsIgnoreCase(className)) {
            return 5;
        } else if ("Atv".equalsIgnoreCase(className)) {
            return 7;
        } else if ("Watercraft".equalsIgnoreCase(className)) {
            return 8;
        } else if ("Aircraft".equalsIgnoreCase(className)) {
            return 9;
        } else {
            return 1;
        }
    }

    /**
     * The default "" makes Gson return null, which becomes a new Vehicle, so the result is never
     * null. If the key holds a value of another type, it is removed and a new Vehicle returned.
     * Malformed JSON text is not caught and throws to the caller.
     */
    public Vehicle getVehicleInfo() {
        Vehicle resultVehicle;

        try {
            String json = mPreferences.getString(KEY_VEHICLE_INFO, "");
            Vehicle vehicle = new Gson().fromJson(json, Vehicle.class);
            resultVehicle = vehicle == null ? new Vehicle() : vehicle;
        } catch (ClassCastException e) {
            e.printStackTrace();
            mPreferences.edit().remove(KEY_VEHICLE_INFO).apply();
            resultVehicle = new Vehicle();
        }

        return resultVehicle;
    }

    /**
     * Serializes a new Vehicle built from the argument rather than the argument itself, then
     * commits synchronously and returns whether the write succeeded.
     */
    public boolean setVehicleInfo(Vehicle vehicleObject) {
        Vehicle vehicle = new Vehicle(vehicleObject);
        String json = new Gson().toJson(vehicle);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_VEHICLE_INFO, json);
        return editor.commit();
    }

    /**
     * Returns an ArrayList, and a new empty one when absent. The setter accepts any List and
     * stores it as a JSON array.
     */
    public ArrayList<Wheel> getServiceWheels() {
        String data = mPreferences.getString(KEY_SERVICE_WHEELS, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, new TypeToken<ArrayList<Wheel>>() {}.getType()) : new ArrayList<>();
    }

    public boolean setServiceWheels(List<Wheel> wheelListObject) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SERVICE_WHEELS, new Gson().toJson(wheelListObject));
        return editor.commit();
    }

    /**
     * A null PDR is stored as the text null, which getServicePDR parses back to null. The write is
     * committed synchronously.
     */
    public boolean setServicePDR(PDR pdr) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SERVICE_PDR, new Gson().toJson(pdr));
        return editor.commit();
    }

    @Nullable
    public PDR getServicePDR() {
        String data = mPreferences.getString(KEY_SERVICE_PDR, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, PDR.class) : null;
    }

    /**
     * Writes the vehicle's own copy under KEY_CARADAS_SERVICE, which is separate from the company
     * default that setServiceCaradasDefault writes.
     */
    public boolean setServiceCaradas(Caradas caradas) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_CARADAS_SERVICE, new Gson().toJson(caradas));
        return editor.commit();
    }

    @Nullable
    public Caradas getServiceCaradas() {
        String data = mPreferences.getString(KEY_CARADAS_SERVICE, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, Caradas.class) : null;
    }

    public void clearServicePDR() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_SERVICE_PDR);
        editor.apply();
    }

    /**
     * Declared next to its only two users. The getter returns "" instead of null when nothing is
     * stored.
     */
    private static final String KEY_CERTIFICATE_NAME               = "certificate_name";

    public String getCertificateName() {
        return this.mPreferences.getString(KEY_CERTIFICATE_NAME, "");
    }

    public void setCertificateName(String certificateName) {
        SharedPreferences.Editor editor = this.mPreferences.edit();
        editor.putString(KEY_CERTIFICATE_NAME, certificateName);
        editor.apply();
    }

    /**
     * Splits one vehicle into the per-service keys that getVehicleFromLocal later puts back
     * together. A null vehicle writes nothing. The vehicle JSON is committed first, and the
     * service keys follow, some with commit and some with apply, so a change listener may see them
     * arrive one at a time.
     */
    public void updateVehicle(@NonNull final Context context, Vehicle vehicle) {
        if (vehicle == null) return;
        setVehicleInfo(vehicle);
        // The vehicle's currency is turned into a symbol by CommonUtil and then upper-cased by
        // saveClientCurrencyUnit. A vehicle that carries its own currency thereby overrides the
        // company fallback in getClientCurrencyUnit.
        saveClientCurrencyUnit(CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()));
        setServicePDR(vehicle.getPdr());
        setServiceHail(vehicle.getHailMatrix());
        setServicePriceADent(vehicle.getPriceADent());
        setPartOrders(vehicle.getOrders());
        setServicePart(vehicle.getParts());
        setServicePaint(vehicle.getPaintBody());
        setRemoveInstall(vehicle.getRemoveInstall());
        setServiceWheels(vehicle.getWheels());
        setServiceGlass(vehicle.getGlass());
        setServiceTint(vehicle.getTint());
        setMiscData(vehicle.getMiscVehicle());
        setVehiclePhoto(vehicle.getPhotos());
        setInteriorService(vehicle.getInterior());
        saveAssignServiceOnVehicle(vehicle.getAssignedServices());
        // A detail that reports no data is replaced by a new Detail that keeps only the labor
        // rate. Because setDetail is called on the vehicle passed in, the caller's object changes
        // too. A null detail skips this step, and setDetailService then removes the key.
        if (vehicle.getDetail() != null && !vehicle.getDetail().hasData()) {
            Detail detailService = new Detail();
            detailService.setLaborRate(vehicle.getDetail().getLaborRate());
            vehicle.setDetail(detailService);
        }
        setDetailService(vehicle.getDetail());
        setPPFService(vehicle.getPPF());
        // Reads the company data again. With the flag off, the previous KEY_PACKAGE_SERVICE value
        // is left as it was.
        if (isEnablePackageServiceCompany()) {
            setPackageService(vehicle.getPackageVehicle());
        }
        setServiceCaradas(vehicle.getCarADAS());
    }

    /**
     * Parses the base vehicle, then overwrites its service fields from their own keys. The
     * per-service values therefore win over any copies inside the vehicle JSON.
     */
    public Vehicle getVehicleFromLocal() {
        Vehicle vehicle = getVehicleInfo();
        updateServiceForVehicle(vehicle);
        return vehicle;
    }

    /**
     * Overwrites the vehicle's service fields with what the per-service keys hold. Absent keys
     * give empty lists or new objects for hail, parts, orders, remove-install, wheels, glass,
     * tint, misc, photos and interior, and null for PDR, price-a-dent, detail, PPF and the
     * vehicle's module. Paint falls back to a value built from the default pricing.
     */
    public void updateServiceForVehicle(Vehicle vehicle) {
        vehicle.setPdr(getServicePDR());
        vehicle.setHailMatrix(getServiceHail());
        vehicle.setPriceADent(getServicePriceADent());
        vehicle.setParts(getServicePart());
        vehicle.setOrders(getPartOrders());
        vehicle.setRemoveInstall(getRemoveInstall());
        vehicle.setPaintBody(getServicePaint());
        vehicle.setWheels(getServiceWheels());
        vehicle.setGlass(getServiceGlass());
        vehicle.setTint(getServiceTint());
        vehicle.setMiscVehicle(getMiscData());
        vehicle.setPhotos(getVehiclePhoto());
        vehicle.setInterior(getInteriorService());
        vehicle.setDetail(getDetailService());
        vehicle.setPPF(getPPFService());
        // With package service disabled for the company, the vehicle keeps whatever package its
        // own JSON carried.
        if (isEnablePackageServiceCompany()) {
            vehicle.setPackageVehicle(getPackageService());
        }
        vehicle.setCarADAS(getServiceCaradas());
        // The total is set only after every service field has been attached, so it is taken from
        // the vehicle as reassembled.
        vehicle.setTotal(vehicle.getOriginTotal());
    }

    public void clearPaintBody() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_SERVICE_PAINT);
        editor.apply();
    }

    /**
     * Tells whether a changed key is one of the vehicle's service entries. key must be non-null
     * because equals is called on it, and the match is case-sensitive.
     * checkNeedUpdateVehicleDiagram and the updateCompany* checks instead call equalsIgnoreCase on
     * the constant, so they accept null and return false for it.
     */
    public boolean checkServiceChange(String key) {
        return key.equals(KEY_SERVICE_PDR) ||
                key.equals(KEY_SERVICE_HAIL) ||
                key.equals(KEY_SERVICE_PRICE_A_DENT) ||
                key.equals(KEY_SERVICE_PART) ||
                key.equals(KEY_SERVICE_TINT) ||
                key.equals(KEY_SERVICE_PAINT) ||
                key.equals(KEY_SERVICE_WHEELS) ||
                key.equals(KEY_REMOVE_INSTALL) ||
                key.equals(KEY_MISC_COMPANY) ||
                key.equals(KEY_SERVICE_GLASS) ||
                key.equals(KEY_INTERIOR_SERVICE) ||
                key.equals(KEY_DETAIL) ||
                key.equals(KEY_PPF) ||
                key.equals(KEY_PACKAGE_SERVICE) ||
                key.equals(KEY_CARADAS_SERVICE);
    }

    /**
     * Matches only the whole-vehicle key, ignoring case. Service keys are tested with
     * checkServiceChange instead.
     */
    public boolean checkNeedUpdateVehicleDiagram(String key) {
        return KEY_VEHICLE_INFO.equalsIgnoreCase(key);
    }

    /**
     * All removals go through one editor and a single apply, so they reach memory together. The
     * company-level keys, such as the default detail, the default pricing and the price-a-dent
     * matrix ID, are not removed.
     */
    public void clearVehicleData() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_VEHICLE_INFO)
                .remove(KEY_SERVICE_PDR)
                .remove(KEY_SERVICE_HAIL)
                .remove(KEY_HAIL_MATRIX_INFO)
                .remove(KEY_SERVICE_PRICE_A_DENT)
                .remove(KEY_SERVICE_PART)
                .remove(KEY_PARTS_ORDERS)
                .remove(KEY_SERVICE_PAINT)
                .remove(KEY_SERVICE_WHEELS)
                .remove(KEY_SERVICE_GLASS)
                .remove(KEY_REMOVE_INSTALL)
                .remove(KEY_SERVICE_TINT)
                .remove(KEY_MISC_COMPANY)
                .remove(KEY_VEHICLE_PHOTO)
                .remove(KEY_INTERIOR_SERVICE)
                .remove(KEY_DETAIL)
                .remove(KEY_PPF)
                .remove(KEY_PACKAGE_SERVICE)
                .remove(KEY_VEHICLE_ASSIGNED_SERVICE)
                .remove(KEY_CARADAS_SERVICE);
        editor.apply();
    }

    public void clearGlassData() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_SERVICE_GLASS);
        editor.apply();
    }

    public void clearTintData() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_SERVICE_TINT);
        editor.apply();
    }

    /**
     * Prefers the stored pricing. If the text cannot be parsed, the error is logged and the method
     * falls through. With nothing usable stored, it returns new Pricing(getCompanyData()), rebuilt
     * from the company data on each call.
     */
    public Pricing getDefaultPricing() {
        String data = mPreferences.getString(KEY_PRICING_DEFAULT_CLIENT_OR_COMPANY, null);
        if (!TextUtils.isEmpty(data)) {
            try {
                return new Gson().fromJson(data, Pricing.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        return new Pricing(getCompanyData());
    }

    /**
     * Null is ignored. Use clearDefaultPricing to return to the company-derived fallback.
     */
    public void setDefaultPricing(@Nullable Pricing pricing) {
        if (pricing == null) {
            return;
        }

        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_PRICING_DEFAULT_CLIENT_OR_COMPANY, new Gson().toJson(pricing));
        editor.apply();
    }

    public void clearDefaultPricing() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(KEY_PRICING_DEFAULT_CLIENT_OR_COMPANY);
        editor.apply();
    }

    /**
     * Returns null when absent, empty or unparsable, so callers cannot tell these cases apart. The
     * tech, payment and package filter getters below follow the same rule.
     */
    public List<String> getFilterClient() {
        String data = mPreferences.getString(KEY_FILTER_CLIENT, null);
        if (!TextUtils.isEmpty(data)) {
            try {
                return new Gson().fromJson(data, new TypeToken<List<String>>(){}.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Null removes the key. Any list, including an empty one, is stored as JSON and reads back as
     * that list.
     */
    public void setFilterClient(List<String> clients) {
        SharedPreferences.Editor editor = mPreferences.edit();

        if (clients == null) {
            editor.remove(KEY_FILTER_CLIENT);
        } else {
            editor.putString(KEY_FILTER_CLIENT, new Gson().toJson(clients));
        }

        editor.apply();
    }

    public List<String> getFilterTech() {
        String data = mPreferences.getString(KEY_FILTER_TECH, null);
        if (!TextUtils.isEmpty(data)) {
            try {
                return new Gson().fromJson(data, new TypeToken<List<String>>(){}.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public void setFilterTech(List<String> techs) {
        SharedPreferences.Editor editor = mPreferences.edit();

        if (techs == null) {
            editor.remove(KEY_FILTER_TECH);
        } else {
            editor.putString(KEY_FILTER_TECH, new Gson().toJson(techs));
        }

        editor.apply();
    }

    /**
     * When nothing usable is stored, returns a new one-item list holding the company currency, for
     * example ["usd"] on a fresh store, instead of null.
     */
    public List<String> getFilterCurrency() {
        String data = mPreferences.getString(KEY_FILTER_CURRENCY, null);
        if (!TextUtils.isEmpty(data)) {
            try {
                return new Gson().fromJson(data, new TypeToken<List<String>>(){}.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        List<String> defaultList = new ArrayList<>();
        defaultList.add(getCompanyCurrency());
        return defaultList;
    }

    public void setFilterCurrency(List<String> currencies) {
        SharedPreferences.Editor editor = mPreferences.edit();

        if (currencies == null) {
            editor.remove(KEY_FILTER_CURRENCY);
        } else {
            editor.putString(KEY_FILTER_CURRENCY, new Gson().toJson(currencies));
        }

        editor.apply();
    }

    public List<String> getFilterPayment() {
        String data = mPreferences.getString(KEY_FILTER_PAYMENT, null);
        if (!TextUtils.isEmpty(data)) {
            try {
                return new Gson().fromJson(data, new TypeToken<List<String>>(){}.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public void setFilterPayment(List<String> settlements) {
        SharedPreferences.Editor editor = mPreferences.edit();

        if (settlements == null) {
            editor.remove(KEY_FILTER_PAYMENT);
        } else {
            editor.putString(KEY_FILTER_PAYMENT, new Gson().toJson(settlements));
        }

        editor.apply();
    }

    public List<String> getFilterPackage() {
        String data = mPreferences.getString(KEY_FILTER_PACKAGE, null);
        if (!TextUtils.isEmpty(data)) {
            try {
                return new Gson().fromJson(data, new TypeToken<List<String>>(){}.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public void setFilterPackage(List<String> packageVehicle) {
        SharedPreferences.Editor editor = mPreferences.edit();

        if (packageVehicle == null) {
            editor.remove(KEY_FILTER_PACKAGE);
        } else {
            editor.putString(KEY_FILTER_PACKAGE, new Gson().toJson(packageVehicle));
        }

        editor.apply();
    }

    public String getSortOption() {
        return mPreferences.getString(KEY_SORT_OPTION, null);
    }

    /**
     * Null removes the key, which is also what resetSortAndFilter does. resetFilter leaves the
     * option in place.
     */
    public void setSortOption(String option) {
        SharedPreferences.Editor editor = mPreferences.edit();

        if (option == null) {
            editor.remove(KEY_SORT_OPTION);
        } else {
            editor.putString(KEY_SORT_OPTION, option);
        }

        editor.apply();
    }

    /**
     * Defaults to false. No reset method in this class clears it.
     */
    public boolean getLoadIvClosedFromStatement() {
        return mPreferences.getBoolean(KEY_LOAD_IV_CLOSED_FROM_STATEMENT, false);
    }

    public void setLoadIvClosedFromStatement(boolean load) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(KEY_LOAD_IV_CLOSED_FROM_STATEMENT, load);
        editor.apply();
    }

    /**
     * Removes every filter key and the sort option in one apply. The tech type key is not among
     * them, so the stored tech filter type survives.
     */
    public void resetSortAndFilter() {
        mPreferences.edit().remove(KEY_FILTER_CLIENT)
                .remove(KEY_FILTER_TECH)
                .remove(KEY_FILTER_PAYMENT)
                .remove(KEY_FILTER_CURRENCY)
                .remove(KEY_SORT_OPTION)
                .remove(KEY_UNKNOWN_UNASSIGNED)
                .remove(KEY_KEY_FILTER_DATE)
                .remove(KEY_FILTER_PACKAGE)
                .remove(KEY_FILTER_CLIENT_TYPE)
                .apply();
    }

    /**
     * Same as resetSortAndFilter except that KEY_SORT_OPTION is kept.
     */
    public void resetFilter() {
        mPreferences.edit().remove(KEY_FILTER_CLIENT)
                .remove(KEY_FILTER_TECH)
                .remove(KEY_FILTER_PAYMENT)
                .remove(KEY_FILTER_CURRENCY)
                .remove(KEY_UNKNOWN_UNASSIGNED)
                .remove(KEY_KEY_FILTER_DATE)
                .remove(KEY_FILTER_PACKAGE)
                .remove(KEY_FILTER_CLIENT_TYPE)
                .apply();
    }

    /**
     * Calls equalsIgnoreCase on the constant, so a null key gives false. The five checks below
     * work the same way for their own keys.
     */
    public boolean updateCompanyLogo(String key) {
        return KEY_LOGO_ORIGIN.equalsIgnoreCase(key);
    }

    public boolean updateCompanyPhone(String key) {
        return KEY_PHONE.equalsIgnoreCase(key);
    }

    public boolean updateCompanyEmail(String key) {
        return KEY_EMAIL.equalsIgnoreCase(key);
    }

    /**
     * Matches only the shop street key. Changes to the other shop fields or to the mailing address
     * are not matched here.
     */
    public boolean updateCompanyStreet(String key) {
        return KEY_SHOP_STREET.equalsIgnoreCase(key);
    }

    public boolean updateCompanyWebsite(String key) {
        return KEY_WEBSITE.equalsIgnoreCase(key);
    }

    public boolean updateCompanyName(String key) {
        return KEY_NAME.equalsIgnoreCase(key);
    }

    /**
     * Three-state read: absent or empty gives null, "true" in any case gives true, and any other
     * text gives false.
     */
    public Boolean getFilterUnknownUnassigned() {
        String data = mPreferences.getString(KEY_UNKNOWN_UNASSIGNED, null);
        if (!TextUtils.isEmpty(data)) {
            return Boolean.parseBoolean(data);
        } else {
            return null;
        }
    }

    /**
     * Null removes the key, because the editor treats a null string as a removal, and the getter
     * then returns null.
     */
    public void setFilterUnknownUnassigned(Boolean global) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_UNKNOWN_UNASSIGNED, global != null ? String.valueOf(global) : null);
        editor.apply();
    }

    /**
     * Same three-state scheme as getFilterUnknownUnassigned, over its own key. resetFilter does
     * not clear this one.
     */
    public Boolean getWOType() {
        String data = mPreferences.getString(KEY_WO_TYPE, null);
        if (!TextUtils.isEmpty(data)) {
            return Boolean.parseBoolean(data);
        } else {
            return null;
        }
    }

    public void setWOType(Boolean type) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_WO_TYPE, type != null ? String.valueOf(type) : null);
        editor.apply();
    }

    public String getFilterDate() {
        return mPreferences.getString(KEY_KEY_FILTER_DATE, null);
    }

    public void setFilterDate(String date) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_KEY_FILTER_DATE, date);
        editor.apply();
    }

    /**
     * commit writes synchronously. A null list is stored as the text null, which getVehiclePhoto
     * parses back to null.
     */
    public boolean setVehiclePhoto(List<PhotoItem> photos) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_VEHICLE_PHOTO, new Gson().toJson(photos));
        return editor.commit();
    }

    /**
     * Returns a new empty list when absent or empty. updateServiceForVehicle attaches the result
     * to the vehicle directly.
     */
    public List<PhotoItem> getVehiclePhoto() {
        String data = mPreferences.getString(KEY_VEHICLE_PHOTO, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, new TypeToken<List<PhotoItem>>() {}.getType()) : new ArrayList<>();
    }

    public boolean isRememberShowChangeHailMatrixDialog() {
        return mPreferences.getBoolean(KEY_REMEMBER_DETAIL_CHANGE_HAIL_MATRIX_DIALOG, false);
    }

    /**
     * The write is committed synchronously. resetUser calls this with false, which is also the
     * getter's default.
     */
    public boolean setRememberShowChangeHailMatrixDialog(boolean remember) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(KEY_REMEMBER_DETAIL_CHANGE_HAIL_MATRIX_DIALOG, remember);
        return editor.commit();
    }

    /**
     * An unset key passes "" to MenuType.fromString. What comes back in that case is decided by
     * fromString.
     */
    public MenuItem.MenuType getCurrentScreen() {
        String screenKey = mPreferences.getString(KEY_CURRENT_SCREEN, "");
        return MenuItem.MenuType.fromString(screenKey);
    }

    /**
     * Stores the enum's toString form, which fromString must accept on the way back. currentScreen
     * must be non-null because toString is called on it.
     */
    public void setCurrentScreen(MenuItem.MenuType currentScreen) {
        mPreferences.edit().putString(KEY_CURRENT_SCREEN, currentScreen.toString()).apply();
    }

    public void removeCurrentScreenKey() {
        mPreferences.edit().remove(KEY_CURRENT_SCREEN).apply();
    }

    public void removeClientFilter() {
        mPreferences.edit().remove(KEY_FILTER_CLIENT).apply();
    }

    public void setUpdatedAdminPermissionValue(boolean updatedValue) {
        mPreferences.edit().putBoolean(KEY_UPDATED_ADMIN_PERMISSION, updatedValue).apply();
    }

    public boolean updatedAdminPermissionValue() {
        return mPreferences.getBoolean(KEY_UPDATED_ADMIN_PERMISSION, false);
    }

    public void setUpdateFcmTokenStatus(boolean updatedValue) {
        mPreferences.edit().putBoolean(KEY_UPDATED_FCM_TOKEN_STATUS, updatedValue).apply();
    }

    public boolean updatedUpdateFcmTokenStatus() {
        return mPreferences.getBoolean(KEY_UPDATED_FCM_TOKEN_STATUS, false);
    }

    public void dontShowAgain(boolean dontShow) {
        mPreferences.edit().putBoolean(KEY_CREATE_WO_CONFIRM_DIALOG_CHECK, dontShow).apply();
    }

    public boolean getDontShowCheck() {
        return mPreferences.getBoolean(KEY_CREATE_WO_CONFIRM_DIALOG_CHECK, false);
    }

    // Flips the stored flag so preference listeners see a change on every call
    public boolean setPhotoAddedFromOtherService() {
        return mPreferences.edit()
                .putBoolean(KEY_INNER_IMAGE, !mPreferences.getBoolean(KEY_INNER_IMAGE, false))
                .commit();
    }

    /**
     * Pairs with the toggling setter above: a listener receives this key on each flip and uses
     * this check to recognise it.
     */
    public boolean isPhotoAddedFromOtherService(String key) {
        return KEY_INNER_IMAGE.equalsIgnoreCase(key);
    }

    /**
     * Returns null when absent or empty. This is private and reached only through the company-data
     * getters.
     */
    @Nullable
    private List<String> getCompanyContacts() {
        List<String> data;

        String contacts = mPreferences.getString(KEY_COMPANY_CONTACTS, null);
        if (!TextUtils.isEmpty(contacts)) {
            data = new Gson().fromJson(contacts, new TypeToken<List<String>>(){}.getType());
        } else {
            data = null;
        }

        return data;
    }

    /**
     * A null list writes nothing, so setting company data without contacts keeps the ones already
     * stored.
     */
    private void setCompanyContacts(List<String> contacts) {
        if (contacts == null) return;

        mPreferences.edit()
                .putString(KEY_COMPANY_CONTACTS, new Gson().toJson(contacts))
                .apply();
    }

    /**
     * The caller chooses the key, which shares the namespace with every constant above. A key
     * naming a non-boolean entry throws ClassCastException. Unknown keys default to true.
     */
    public boolean getFirstTimeRequestPermission(String key) {
        return mPreferences.getBoolean(key, true);
    }

    /**
     * A null key is ignored. Any other key is stored as given, with no prefix added.
     */
    public void setFirstTimeRequestPermission(String key, boolean isFirstTimeRequest) {
        if (key == null) return;

        mPreferences.edit()
                .putBoolean(key, isFirstTimeRequest)
                .apply();
    }

    /**
     * Checks only for null. An empty string or the text null, written when setCheckList got null,
     * both parse to null through Gson.
     */
    public CheckList getCheckList() {
        CheckList checkList = null;

        String checkListData = mPreferences.getString(KEY_CHECK_LIST, null);
        if (checkListData != null) {
            checkList = new Gson().fromJson(checkListData, CheckList.class);
        }

        return checkList;
    }

    private void setCheckList(CheckList checkList) {
        mPreferences.edit()
                .putString(KEY_CHECK_LIST, new Gson().toJson(checkList))
                .apply();
    }

    /**
     * Returns null when absent or empty. The vehicle code reads and writes this key only while
     * package service is enabled for the company.
     */
    public PackageClient getPackageService() {
        String data = mPreferences.getString(KEY_PACKAGE_SERVICE, null);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, PackageClient.class) : null;
    }

    public void setPackageService(PackageClient packageObject) {
        mPreferences.edit().putString(KEY_PACKAGE_SERVICE, new Gson().toJson(packageObject)).apply();
    }

    public void removePackageService() {
        mPreferences.edit().remove(KEY_PACKAGE_SERVICE).apply();
    }

    /**
     * Rebuilds the full company data to read a single flag. updateVehicle and
     * updateServiceForVehicle each call this once per call.
     */
    public boolean isEnablePackageServiceCompany() {
        boolean isEnable = false;
        CompanyData companyData = getCompanyData();
        if (companyData != null) {
            isEnable = companyData.isEnablePackageService();
        }
        return isEnable;
    }

    public void dontShowTutorialCalendarAgain(boolean dontShow) {
        mPreferences.edit().putBoolean(KEY_DONT_SHOW_TUTORIAL_SCHEDULING_CHECK, dontShow).apply();
    }

    public boolean getDontShowTutorialCalendarCheck() {
        return mPreferences.getBoolean(KEY_DONT_SHOW_TUTORIAL_SCHEDULING_CHECK, false);
    }

    public void dontShowTutorialCaradasAgain(boolean dontShow) {
        mPreferences.edit().putBoolean(KEY_DONT_SHOW_TUTORIAL_CARADAS_CHECK, dontShow).apply();
    }

    public boolean getDontShowTutorialCaradasCheck() {
        return mPreferences.getBoolean(KEY_DONT_SHOW_TUTORIAL_CARADAS_CHECK, false);
    }

    /**
     * A null list is stored as the text null, which getAssignServiceOnVehicle parses back to null.
     * clearVehicleData removes this key.
     */
    public void saveAssignServiceOnVehicle(List<AssignedService> assignedServices) {
        mPreferences.edit()
                .putString(KEY_VEHICLE_ASSIGNED_SERVICE, new Gson().toJson(assignedServices))
                .apply();
    }

    /**
     * Checks only for null, so absent data and the stored text null both give null.
     */
    public List<AssignedService> getAssignServiceOnVehicle() {
        List<AssignedService> assignedServices = null;

        String data = mPreferences.getString(KEY_VEHICLE_ASSIGNED_SERVICE, null);
        if (data != null) {
            assignedServices = new Gson().fromJson(data, new TypeToken<List<AssignedService>>(){}.getType());
        }

        return assignedServices;
    }

    /**
     * If the key holds a value of another type, getString throws ClassCastException. The key is
     * then removed and null returned, so later reads and writes work with a string again.
     */
    public String getServicePriceADentPricingMatrixID() {
        try {
            return mPreferences.getString(KEY_SERVICE_PRICE_A_DENT_PRICING_MATRIX, null);
        } catch (ClassCastException e) {
            e.printStackTrace();
            mPreferences.edit().remove(KEY_SERVICE_PRICE_A_DENT_PRICING_MATRIX).apply();
            return null;
        }
    }

    public void setServicePriceADentPricingMatrixID(String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(KEY_SERVICE_PRICE_A_DENT_PRICING_MATRIX, value);
        editor.apply();
    }

    /**
     * Sets the banner counter directly rather than adding to it. resetUser passes 0, which matches
     * the getter's default.
     */
    public void setKeyShowDialogPriceADentInfo(int times) {
        mPreferences.edit().putInt(KEY_COUNT_DISPLAY_PRICING_ADENT_BANNER, times).apply();
    }

    public int getKeyShowDialogPriceADentInfo() {
        return mPreferences.getInt(KEY_COUNT_DISPLAY_PRICING_ADENT_BANNER, 0);
    }

    public int getNewEmailFeatureDialog() {
        return mPreferences.getInt(KEY_DISPLAY_MAIL_FEATURE_DIALOG, 0);
    }

    public void setNewEmailFeatureDialog(int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(KEY_DISPLAY_MAIL_FEATURE_DIALOG, value);
        editor.apply();
    }

    /**
     * Writes 0 rather than removing the key. The getter's default is also 0, so both approaches
     * read the same.
     */
    public void clearNewEmailFeatureDialog() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(KEY_DISPLAY_MAIL_FEATURE_DIALOG, 0);
        editor.apply();
    }

    public int getEmailHistoryCountDialog() {
        return mPreferences.getInt(KEY_DISPLAY_HISTORY_MAIL_DIALOG, 0);
    }

    public void setEmailHistoryCountDialog(int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(KEY_DISPLAY_HISTORY_MAIL_DIALOG, value);
        editor.apply();
    }

    /**
     * Same as clearNewEmailFeatureDialog, for the history counter. resetUser calls both.
     */
    public void clearEmailHistoryCountDialog() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(KEY_DISPLAY_HISTORY_MAIL_DIALOG, 0);
        editor.apply();
    }
}
