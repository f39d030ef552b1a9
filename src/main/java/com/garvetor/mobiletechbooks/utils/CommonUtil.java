/*
 * Static helpers shared by the app's screens. They format amounts, rates and phone numbers with
 * fixed US separators, turn currency names into symbols, rename vehicle panels by region and
 * vehicle type, start system screens for settings, maps, the dialer, the image picker and email,
 * and build the per-vehicle service summary list. The currency name fields are set only by init,
 * which has to run before any conversion that depends on them. Until then every name converts to
 * "$". Region and default currency come from the default shared preferences through PreferManager,
 * and several helpers read the current vehicle from the MtbStorage singleton.
 */
package com.garvetor.mobiletechbooks.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.model.services.interior.BaseInterior;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanel;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state: every method and field is static, and the formatters and currency names
 * are shared by all callers.
 */
public class CommonUtil {

    /**
     * Built with Locale.US symbols, so output always uses "," for grouping and "." for decimals
     * whatever the device locale, with groups of three and DecimalFormat's default half-even
     * rounding; for example 1234567.891 becomes "1,234,567.89" with the two-decimal pattern.
     */
    public static final DecimalFormat AMOUNT_PATTERN_1D = new DecimalFormat("#,###,##0.0", new DecimalFormatSymbols(Locale.US));
    public static final DecimalFormat AMOUNT_PATTERN_2D = new DecimalFormat("#,###,##0.00", new DecimalFormatSymbols(Locale.US));
    public static final DecimalFormat AMOUNT_PATTERN_4D = new DecimalFormat("#,###,##0.0000", new DecimalFormatSymbols(Locale.US));
    /**
     * The last group in this pattern has two digits, so the grouping interval is two and no
     * decimals are kept: 12345 formats as "1,23,45".
     */
    public static final DecimalFormat DENT_SIZE_PATTERN = new DecimalFormat("#,###,##", new DecimalFormatSymbols(Locale.US));
    /**
     * Localized currency names matched case-insensitively by convertCurrencyUnit. They stay null
     * until init runs, and any comparison against a null name simply fails.
     */
    private static String gbp;
    private static String zar;
    private static String chf;
    private static String brl;
    private static String eur;
    private static String tryCurrency;
    private static String sar;
    private static String dop;
    private static String sek;

    /**
     * Reports whether at least one item has a null or empty status or a status of "incomplete" in
     * any case; a null or empty list counts as complete and returns false.
     */
    public static boolean isIncompleteChecklist(List<CheckListDetail> checkListDetails) {
        if (checkListDetails == null || checkListDetails.isEmpty()) return false;
        // TextUtils.isEmpty is tested first so equalsIgnoreCase is never called on a null status.
        return checkListDetails.stream().anyMatch(checkListDetail -> TextUtils.isEmpty(checkListDetail.getStatus()) || checkListDetail.getStatus().equalsIgnoreCase("incomplete"));
    }

    /**
     * The phone must not be null. Every character except ASCII letters and digits is stripped,
     * then more than six remaining characters are split 3-3-rest around the separator: "(555)
     * 123-4567" with "." gives "555.123.4567". Six or fewer come back stripped with no separators,
     * so "12-34" gives "1234".
     */
    public static String getPaymentPhoneFormation(String phone, String separateSymbol) {
        phone = phone.replaceAll("[^A-Za-z0-9]", "");
        StringBuilder formattedPhone = new StringBuilder();
        if (phone.length() > 6) {
            formattedPhone.append(phone.substring(0, 3));
            formattedPhone.append(separateSymbol);
            formattedPhone.append(phone.substring(3, 6));
            formattedPhone.append(separateSymbol);
            formattedPhone.append(phone.substring(6));
            return formattedPhone.toString();
        } else return phone;
    }

    /**
     * Builds a "discount | tax" summary line such as "10.00% Discount: -$50.00 | 8.0000% Tax Rate:
     * +$36.00". Tax labels come from the company first, and each one is replaced separately by the
     * client's label when that label is not empty. A label still empty after that falls back to
     * the localized tax_rate string.
     */
    public static String generateTextPromotionWithDiscount(Context context, BaseESTWOIVDetail workOrderDetail, String currencyUnit, CompanyData company) {
        String discountString = context.getString(R.string.discount);
        String myLocalizedRate = context.getString(R.string.tax_rate);
        String taxLabel = null, secondaryTaxLabel = null;
        if (null != company) {
            taxLabel = company.getTaxLabel();
            secondaryTaxLabel = company.getSecondaryTaxLabel();
        }
        EstimateClient client = workOrderDetail.getClient();
        if (null != client) {
            taxLabel = !TextUtils.isEmpty(client.getTaxLabel()) ? client.getTaxLabel() : taxLabel;
            secondaryTaxLabel = !TextUtils.isEmpty(client.getSecondaryTaxLabel()) ? client.getSecondaryTaxLabel() : secondaryTaxLabel;
        }
        String firstTax = !TextUtils.isEmpty(taxLabel) ? taxLabel : myLocalizedRate;
        String secondTax = !TextUtils.isEmpty(secondaryTaxLabel) ? secondaryTaxLabel : myLocalizedRate;

        // The single default label is shown only when both labels are the localized default.
        // Otherwise both are joined: a company label "GST" with no secondary label gives "GST +
        // Tax Rate", and two "VAT" labels give "VAT + VAT".
        if (firstTax.equalsIgnoreCase(secondTax) //
                && myLocalizedRate.equalsIgnoreCase(firstTax) //
                && myLocalizedRate.equalsIgnoreCase(secondTax)) {
            firstTax = myLocalizedRate;
        } else {
            firstTax = firstTax + " + " + secondTax;
        }
        // Rates are fractions. A primary 0.08 plus a secondary 0.02 from pricing gives 0.10, which
        // prints as "10.0000%".
        double tax = workOrderDetail.getTax();
        if (null != workOrderDetail.getPricing()) {
            tax = tax + workOrderDetail.getPricing().getSecondaryTax();
        }
        int discountType = workOrderDetail.getDiscountType();
        // Discount type 1 means the discount is a flat currency amount read from getDiscountFlat.
        // Any other type reads a fraction of the vehicles' total from getDiscount.
        double totalDiscount = discountType == 1 ? workOrderDetail.getDiscountFlat() : workOrderDetail.getDiscount();
        double discountAmount = 0;
        double totalAmount = 0;

        // getVehicles must not be null. The sum of the vehicle totals is the base that both the
        // discount and the tax difference below are measured from.
        for (Vehicle vehicle : workOrderDetail.getVehicles()) {
            totalAmount += vehicle.getTotal();
        }

        double newPrice;
        // This percentage wording is the default and the flat branch overwrites it. With a 0.1
        // discount and a 500 base it reads "10.00% Discount: -$50.00".
        String discount = double2Str(100 * totalDiscount)
                + "% " + discountString + ": -" + CommonUtil.formatAmountToString((totalDiscount * totalAmount), currencyUnit);

        // Flat case: a flat 25 on a 500 base gives a new price of 475 and the text "Discount:
        // -$25.00", with no percentage.
        if (discountType == 1) {
            newPrice = totalAmount - totalDiscount;
            discount = discountString + ": -" + CommonUtil.formatAmountToString((totalDiscount), currencyUnit);
        } else {
            discountAmount = totalDiscount * totalAmount;
            newPrice = totalAmount - discountAmount;
        }
        // The tax amount is the difference between the detail's stored total and the discounted
        // vehicle sum, not rate times price. A 450 discounted price with a 486 total shows
        // "+$36.00", so anything else folded into getTotal also shows up as tax.
        double taxAmount = workOrderDetail.getTotal() - newPrice;
        String taxRate = CommonUtil.double4Str(100 * tax) + "% "
                + firstTax + ": +" + CommonUtil.formatAmountToString(taxAmount, currencyUnit);
        return discount + " | " + taxRate;

    }

    /**
     * Gives only the tax part of the summary. Labels are resolved the same way as in
     * generateTextPromotionWithDiscount, but the fallback is the fixed English "Tax Rate", and the
     * amount shown is the caller's newValue rather than a derived one.
     */
    public static String createTextPromotion(BaseESTWOIVDetail workOrderDetail, double newValue, CompanyData company, String currencyUnit) {
        String myLocalizedRate = "Tax Rate";
        String taxLabel = null, secondaryTaxLabel = null;
        if (null != company) {
            taxLabel = company.getTaxLabel();
            secondaryTaxLabel = company.getSecondaryTaxLabel();
        }
        EstimateClient client = workOrderDetail.getClient();
        if (null != client) {
            taxLabel = !TextUtils.isEmpty(client.getTaxLabel()) ? client.getTaxLabel() : taxLabel;
            secondaryTaxLabel = !TextUtils.isEmpty(client.getSecondaryTaxLabel()) ? client.getSecondaryTaxLabel() : secondaryTaxLabel;
        }
        String firstTax = !TextUtils.isEmpty(taxLabel) ? taxLabel : myLocalizedRate;
        String secondTax = !TextUtils.isEmpty(secondaryTaxLabel) ? secondaryTaxLabel : myLocalizedRate;

        if (firstTax.equalsIgnoreCase(secondTax) //
                && myLocalizedRate.equalsIgnoreCase(firstTax) //
                && myLocalizedRate.equalsIgnoreCase(secondTax)) {
            firstTax = myLocalizedRate;
        } else {
            firstTax = firstTax + " + " + secondTax;
        }
        double tax = workOrderDetail.getTax();
        if (null != workOrderDetail.getPricing()) {
            tax = tax + workOrderDetail.getPricing().getSecondaryTax();
        }

        return CommonUtil.double4Str(100 * tax) + "% "
                + firstTax + ": +" + formatAmountToString(newValue, currencyUnit);
    }

    /**
     * Opens the system details screen for this app's own package. NEW_TASK lets a non-Activity
     * context such as the application context start it, and a null context does nothing.
     */
    public static void openAppSettings(Context context) {
        if (context == null) return;
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The unit is put directly in front of the number with no space, and a null unit leaves the
     * bare number: 1234.5 with "€" gives "€1,234.50", and -3 gives "€-3.00" because the minus sign
     * comes from the formatter.
     */
    public static String formatAmountToString(double amount, @Nullable String unit) {
        String amountText = CommonUtil.AMOUNT_PATTERN_2D.format(amount);
        if (unit != null) {
            amountText = unit + amountText;
        }
        return amountText;
    }

    /**
     * Same output as the unit overload, but the symbol is first resolved from a currency name
     * through getCurrencyUnitSymbol. An empty name falls back to the company currency stored in
     * preferences.
     */
    public static String formatAmountToString(Context context, double amount, @Nullable String currency) {
        String unit = CommonUtil.getCurrencyUnitSymbol(context, currency);
        String amountText = CommonUtil.AMOUNT_PATTERN_2D.format(amount);
        if (unit != null) {
            amountText = unit + amountText;
        }
        return amountText;
    }

    /**
     * getIdentifier returns 0 when no drawable has that name, and -1 is returned only when the
     * lookup throws, so callers must treat both 0 and -1 as "not found".
     */
    public static int getResourceIdDrawable(Context context, String resourceIdDrawable) {
        try {
            return context.getResources().getIdentifier(resourceIdDrawable, "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Asks for any image MIME type through ACTION_GET_CONTENT. The picked item comes back to this
     * fragment's onActivityResult under requestCode.
     */
    public static void openGallery(Fragment context, int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Locale.ENGLISH keeps "." as the decimal mark in the geo URI, and %f writes six decimals, so
     * 51.5, -0.12 becomes "geo:51.500000,-0.120000". startActivity is not wrapped here, so a
     * device with no handler throws ActivityNotFoundException to the caller.
     */
    public static void openMap(Context context, double lat, double lng) {
        String mapText = String.format(Locale.ENGLISH, "geo:%f,%f", lat, lng);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapText)));
    }

    /**
     * The google.navigation scheme asks for turn-by-turn directions to the query. Uri.encode
     * escapes spaces and punctuation in the address text.
     */
    public static void openMap(Context context, String google) {
        String mapText = "google.navigation:q=" + Uri.encode(google);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapText)));
    }

    public static void openSendEmail(Context context, String email) {
        // Opens a mail composer addressed to the given address through a mailto URI and
        // ACTION_VIEW.
        String mapText = String.format(Locale.ENGLISH, "mailto:" + email);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapText)));
    }

    public static void openCallPhone(Context context, String phone) {
        // A null or empty phone does nothing. Only dashes are removed, so "555-123-4567" dials
        // "tel:5551234567" while spaces and parentheses are passed on. ACTION_DIAL only pre-fills
        // the dialer, and a failure to find a dialer is reported with a short toast instead of
        // being thrown.
        if (TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("-", "")));
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(context, "Could not find an activity to place the call.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Derives up to two upper-case initials from a name; a null name gives "". With several words,
     * only words made entirely of ASCII letters after non-ASCII removal count: "John ronald
     * Tolkien" gives "JR", and "Mary-Ann Smith" gives "S" because the hyphenated word is skipped.
     */
    public static String getShortName(String fullName) {
        StringBuilder name = new StringBuilder();
        if (fullName == null) return name.toString();
        byte ptext[] = fullName.getBytes(StandardCharsets.UTF_8);
        String value = new String(ptext, StandardCharsets.UTF_8);
        // Splitting on runs of whitespace means leading spaces create one empty first piece, which
        // the loop skips: "  John Doe" still gives "JD". A string of only whitespace splits to an
        // empty array and yields "".
        String[] splitted = value.split("\\s+");
        int size = splitted.length;
        int j = 0;
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                String text = splitted[i];
                if (!TextUtils.isEmpty(text)) {
                    // Non-ASCII characters are dropped rather than rejecting the word, so an
                    // accented word still contributes the first remaining ASCII letter.
                    String nameText = text.replaceAll("[^\\x00-\\x7F]", "");
                    if (nameText.matches("[a-zA-Z]+")) {
                        j++;
                        String newName = nameText.replaceAll("\\s+", "");
                        name.append(newName.charAt(0));
                    }
                    // j counts accepted words only, so skipped words do not use up one of the two
                    // initials.
                    if (j == 2) {
                        break;
                    }
                }
            }
        } else if (size == 1) {
            String text = splitted[0];
            if (!TextUtils.isEmpty(text)) {
                String nameText = text.replaceAll("\\s+", "");
                name.append(nameText.charAt(0));
            }
        }
        return name.toString().toUpperCase(Locale.getDefault());
    }

    /**
     * Renames the quarter panels to bed sides when the current vehicle is a truck.
     *
     * @return the panel name to display
     */
    public static String convertTitleByVehicleType(Context context, String panelName) {
        // Reads the vehicle currently held by MtbStorage, which must be set. For a vehicle whose
        // class is "Truck" in any case, only the exact localized left and right quarter names are
        // swapped for the bed-side names, and every other name is returned unchanged.
        if (context == null || panelName == null) return null;
        Vehicle vehicle = MtbStorage.getInstance().getVehicle();
        String vehicleType = vehicle.getClas();
        if ("Truck".equalsIgnoreCase(vehicleType)) {
            String lqName = context.getString(R.string.text_prd_arr_panel_lq);
            String rqName = context.getString(R.string.text_prd_arr_panel_rq);
            if (lqName.equalsIgnoreCase(panelName)) {
                return context.getString(R.string.text_prd_arr_panel_lbs);
            } else if (rqName.equalsIgnoreCase(panelName)) {
                return context.getString(R.string.text_prd_arr_panel_rbs);
            }
        }
        return panelName;
    }

    /**
     * Maps a panel name to its UK name, or to the name used by the given vehicle type.
     */
    public static String mapPanelNameWithUKVersion(Context context, String panelName, int vehicleType) {
        // The UK mapping ignores vehicleType. Types 2 and 3 apply only outside the UK, and any
        // other type leaves the name unchanged. All matching is case-insensitive against
        // localized strings.
        if (context == null || panelName == null) return panelName;
        boolean isUKVersion = CommonUtil.isUKVersion(context);
        if (isUKVersion) {
            // The UK branch compares against the US-style localized names and returns the British
            // names (bonnet, wings, boot), so a name already in UK form passes through unchanged.
            String hoodNameEN = context.getString(R.string.text_prd_arr_panel_hood);
            String lffNameEN = context.getString(R.string.text_prd_arr_panel_lff);
            String rffNameEN = context.getString(R.string.text_prd_arr_panel_rff);
            String trunkNameEN = context.getString(R.string.text_prd_arr_panel_trunk);
            String fendersCapsEN = context.getString(R.string.fender_caps);
            if (hoodNameEN.equalsIgnoreCase(panelName)) {
                return context.getString(R.string.text_prd_arr_panel_bonnet);
            } else if (lffNameEN.equalsIgnoreCase(panelName)) {
                return context.getString(R.string.text_prd_arr_panel_lwing);
            } else if (rffNameEN.equalsIgnoreCase(panelName)) {
                return context.getString(R.string.text_prd_arr_panel_rwing);
            } else if (trunkNameEN.equalsIgnoreCase(panelName)) {
                return context.getString(R.string.text_prd_arr_panel_boot);
            } else if (fendersCapsEN.equalsIgnoreCase(panelName)) {
                return context.getString(R.string.wing_caps);
            }
        } else {
            // Vehicle type 2 renames the quarters to the bed-side names and the trunk to tailgate;
            // type 3 renames only the trunk to hatch.
            if (vehicleType == 2) {
                String lqName = context.getString(R.string.lq);
                String rqName = context.getString(R.string.rq);
                String trunkName = context.getString(R.string.trunk_caps);
                if (lqName.equalsIgnoreCase(panelName)) {
                    return context.getString(R.string.l_beside);
                } else if (rqName.equalsIgnoreCase(panelName)) {
                    return context.getString(R.string.r_beside);
                } else if (trunkName.equalsIgnoreCase(panelName)) {
                    return context.getString(R.string.tailgate);
                }
            } else if (vehicleType == 3) {
                String trunkName = context.getString(R.string.trunk_caps);
                if (trunkName.equalsIgnoreCase(panelName)) {
                    return context.getString(R.string.hatch);
                }
            }
        }
        return panelName;
    }

    /**
     * Uses the currency of the vehicle in MtbStorage, which must be set. An empty vehicle currency
     * falls back to the company currency in preferences.
     */
    public static String getVehicleCurrencyUnit(Context context) {
        String currency = MtbStorage.getInstance().getVehicle().getCurrency();
        return CommonUtil.getCurrencyUnitSymbol(context, currency);
    }

    /**
     * applyDimension multiplies by the display density and the cast truncates toward zero: 10dp at
     * density 2.625 gives 26.25 and then 26. A null context returns 0.
     */
    public static int convertDpToPx(Context context, float dp) {
        if (context == null) return 0;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Commas are removed as thousands separators, so "1,234.5" gives 1234.5. A comma used as a
     * decimal mark is removed too, so "12,5" gives 125. Text that cannot be parsed gives 0.
     */
    public static double convertStringToDouble(String value) {
        if (value == null) return 0;
        double newValue = 0;
        try {
            newValue = Double.parseDouble(value.replace(",", ""));
        } catch (NumberFormatException e) {
            // keep the default value
        }
        return newValue;
    }

    /**
     * Commas are removed the same way, so "1,000" gives 1000. Decimal text such as "12.5" is not
     * an integer and gives 0.
     */
    public static int convertStringToInt(String value) {
        if (value == null) return 0;
        int newValue = 0;
        try {
            newValue = Integer.parseInt(value.replace(",", ""));
        } catch (NumberFormatException e) {
            // keep the default value
        }
        return newValue;
    }

    /**
     * request.getEmails() must not be null. A null or empty CC list becomes a null array, so no CC
     * extra is added downstream.
     */
    public static void sendLocalEmailNotReport(Context context, ArrayList<Uri> uris, SendEmailRequest request, List<String> listCCMails) {
        List<String> mails = request.getEmails();
        int size = mails.size();
        String[] emails = new String[size];
        String[] toArray = listCCMails != null && !listCCMails.isEmpty() ? listCCMails.toArray(new String[listCCMails.size()]) : null;
        emails = mails.toArray(emails);
        sendLocalEmailWithMultiAttachFile(context, uris, emails, toArray, request.getSubject(), request.getBody());
    }

    /**
     * Sends several attachments in one message with ACTION_SEND_MULTIPLE. NEW_TASK lets a
     * non-Activity context start it, and NEW_DOCUMENT opens the composer as its own recents entry.
     * A null context does nothing.
     */
    public static void sendLocalEmailWithMultiAttachFile(Context context, ArrayList<Uri> uris, String[] emails, String[] ccMails, String subject, String body) {
        if (context == null) return;
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("vnd.android.cursor.dir/email");

        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The read and write grants let the chosen mail app open the content URIs passed in
        // EXTRA_STREAM.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // A null recipient array puts an empty String under EXTRA_EMAIL rather than an array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails == null ? "" : emails);
        if (ccMails != null) {
            emailIntent.putExtra(Intent.EXTRA_CC, ccMails);
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        if (uris != null) {
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.choose_mail_clients)));
    }

    /**
     * ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. At most one
     * attachment is added as a single EXTRA_STREAM Uri.
     */
    public static void sendLocalEmail(Context context, String[] emails, String subject, String body, Uri attachment) {
        if (context == null) return;
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails == null ? "" : emails);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        if (attachment != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, attachment);
        }
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.choose_mail_clients)));
    }

    /**
     * The company language is read from the default shared preferences on every call, and
     * getCompanyLanguage must not return null. Only the value "uk", in any case, counts as UK, and
     * a null context gives false.
     */
    public static boolean isUKVersion(Context context) {
        if (context == null) return false;
        PreferManager preferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
        String companyLanguage = preferManager.getCompanyLanguage();
        return companyLanguage.equalsIgnoreCase("uk");
    }

    /**
     * Same preference lookup as isUKVersion, matching "us" in any case.
     */
    public static boolean isUSVersion(Context context) {
        if (context == null) return false;
        PreferManager preferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
        String companyLanguage = preferManager.getCompanyLanguage();
        return companyLanguage.equalsIgnoreCase("us");
    }

    /**
     * The is_tablet boolean is chosen by the resource system from the device's configuration
     * qualifiers.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Must run before convertCurrencyUnit or any helper that reaches it, such as the
     * getCurrencyUnitSymbol overloads and formatAmountToString. It loads the localized currency
     * names that convertCurrencyUnit compares against.
     */
    public static void init(Context context) {
        gbp = context.getString(R.string.currency_gbp);
        zar = context.getString(R.string.currency_zar);
        chf = context.getString(R.string.currency_chf);
        brl = context.getString(R.string.currency_brl);
        eur = context.getString(R.string.currency_eur);
        context.getString(R.string.currency_cad);
        context.getString(R.string.currency_aud);
        context.getString(R.string.currency_nzd);
        context.getString(R.string.currency_mxn);
        tryCurrency = context.getString(R.string.currency_try);
        sar = context.getString(R.string.currency_sar);
        dop = context.getString(R.string.currency_dop);
        sek = context.getString(R.string.currency_sek);

    }

    /**
     * Resolution order: a null context gives "$"; an empty currency is replaced by the company
     * currency from preferences; a value already in Constant.LIST_SYMBOLS is returned as it is;
     * anything else goes through convertCurrencyUnit.
     */
    public static String getCurrencyUnitSymbol(Context context, String currency) {
        if (context == null) return "$";
        if (TextUtils.isEmpty(currency)) {
            PreferManager preferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
            currency = preferManager.getCompanyCurrency();
        }
        // the currency may already be a symbol
        if (CommonUtil.isCurrencyIsSymbol(currency)) return currency;
        return convertCurrencyUnit(currency);
    }

    /**
     * Each name is matched in any case against the localized names loaded by init. Anything
     * unmatched, including an empty name and every name before init has run, returns "$".
     */
    public static String convertCurrencyUnit(String currency) {
        if (!TextUtils.isEmpty(currency)) {
            if (currency.equalsIgnoreCase(gbp)) return "£";
            if (currency.equalsIgnoreCase(zar)) return "R";
            if (currency.equalsIgnoreCase(chf)) return "CHF";
            if (currency.equalsIgnoreCase(brl)) return "R$";
            if (currency.equalsIgnoreCase(eur)) return "€";
            if (currency.equalsIgnoreCase(tryCurrency)) return "₺";
            if (currency.equalsIgnoreCase(sar)) return "SAR";
            if (currency.equalsIgnoreCase(dop)) return "DOP";
            if (currency.equalsIgnoreCase(sek)) return "SEK";
        }
        return "$";
    }

    /**
     * Context-free variant: an empty currency takes currencyFallback instead of reading
     * preferences, then the same symbol check and conversion apply.
     */
    public static String getCurrencyUnitSymbol(String currency, String currencyFallback) {
        if (TextUtils.isEmpty(currency)) {
            currency = currencyFallback;
        }
        if (CommonUtil.isCurrencyIsSymbol(currency)) return currency;
        return convertCurrencyUnit(currency);
    }

    /**
     * The total is rounded half-up to two decimals first and then printed without grouping:
     * 1234.567 with "$" gives "$1234.57". Note the contrast with formatAmountToString, which does
     * group.
     */
    @SuppressLint("StringFormatInvalid")
    public static String showTotal(Context context, String currency, double total) {
        String symbolCurrency = CommonUtil.getCurrencyUnitSymbol(context, currency);
        total = CommonUtil.roundAmount(total, 2);
        return String.format(Locale.US, symbolCurrency + "%1.2f", total);
    }

    /**
     * The zero check also catches -0.0, which equals 0 in a double comparison, so it prints "0.00"
     * instead of the formatter's "-0.00". Other values are grouped with two decimals, as in "Total
     * 1,234.50".
     */
    public static String double2Str(double amount, String text) {
        if (amount == 0) {
            return text + " " + "0.00";
        }
        return String.format(Locale.US, "%s %s", text, AMOUNT_PATTERN_2D.format(amount));
    }

    /**
     * Same zero rule with one decimal: 1234.56 gives "1,234.6".
     */
    public static String double1Str(double amount) {
        if (amount == 0) {
            return String.valueOf("0.0");
        }
        return AMOUNT_PATTERN_1D.format(amount);
    }

    /**
     * Same zero rule with two decimals. Used for rates in the promotion text, where 100 × 0.075
     * gives "7.50".
     */
    public static String double2Str(double amount) {
        if (amount == 0) {
            return String.valueOf("0.00");
        }
        return AMOUNT_PATTERN_2D.format(amount);
    }

    /**
     * Same zero rule with four decimals: 100 × 0.0825 gives "8.2500".
     */
    public static String double4Str(double amount) {
        if (amount == 0) {
            return String.valueOf("0.0000");
        }
        return AMOUNT_PATTERN_4D.format(amount);
    }

    /**
     * Math.round rounds halves toward positive infinity, so round(2.5, 0) is 3 and round(-2.5, 0)
     * is -2. Binary doubles can fall just short of a half: 1.005 × 100 is 100.49999999999999, so
     * round(1.005, 2) gives 1.0.
     */
    public static double round(double number, int decimals) {
        double dc = Math.pow(10, decimals);
        return Math.round(number * dc) / dc;
    }

    /**
     * Commas are turned into dots, so "12,5" gives 12.5. A value with both kinds of mark, such as
     * "1,234.5", becomes "1.234.5", fails to parse and gives 0. The result is always rounded to
     * two decimals, as with roundAmount.
     */
    public static double parseStringToDouble(String amountString) {
        double total = 0;
        if (!TextUtils.isEmpty(amountString)) {
            String normalized = amountString.replace(",", ".");
            try {
                total = Double.parseDouble(normalized.trim());
            } catch (NumberFormatException ignored) {
                // invalid parse get default
            }
        }
        total = roundAmount(total, 2);
        return total;
    }

    /**
     * No separator handling here: "1,000" and "12.5" both fail and give 0, and surrounding spaces
     * are trimmed.
     */
    public static int parseStringToInt(String amountString) {
        int total = 0;
        if (!TextUtils.isEmpty(amountString)) {
            try {
                total = Integer.parseInt(amountString.trim());
            } catch (NumberFormatException ignored) {
                // invalid parse get default
            }
        }
        return total;
    }

    /**
     * strValue must not be null. Returns the first unsigned decimal number found, with an optional
     * exponent, or 0 when there is none. "Size 12.5mm" gives 12.5, and "-3.5" gives 3.5 because
     * the minus sign is outside the pattern.
     */
    public static double getFirstDoubleInString(String strValue) {
        Pattern p = Pattern.compile("[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?");
        Matcher m = p.matcher(strValue);
        try {
            while (m.find()) {
                String value = m.group();
                if (!TextUtils.isEmpty(value) && ".".equalsIgnoreCase(String.valueOf(value.charAt(0)))) {
                    value = value.replace(".", "0.");
                }
                return Double.parseDouble(value);
            }
        } catch (NumberFormatException e) {
            // invalid parse get default
        }
        return 0;
    }


    public static double roundAmount(double number, int decimals) {
        double dc = Math.pow(10, decimals);
        return Math.round(number * dc) / dc;
    }

    /**
     * Reads the whole stream as UTF-8 in 1024-char chunks and closes it in every case. If an
     * IOException interrupts the read, the text read so far is returned. A null stream gives "".
     */
    public static String convertStreamToString(InputStream is) {
        if (is != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(is, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (IOException ignored) {

            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            return writer.toString();
        }
        return "";
    }

    /**
     * Rewrites the Editable in place as a US number. Each delete, clear and append on an Editable
     * that backs a TextView notifies its TextWatchers, so a watcher that calls this must guard
     * against running again.
     */
    public static String formatUsNumberUS(Editable phoneNumberEditable) {
        StringBuilder output = new StringBuilder();
        int position = 0;
        // The index moves forward only when a digit is kept, because deleting a character shifts
        // the next one into the same index.
        while (position < phoneNumberEditable.length()) {
            if (!Character.isDigit(phoneNumberEditable.charAt(position))) {
                phoneNumberEditable.delete(position, position + 1);
            } else {
                position++;
            }
        }
        String numberString = phoneNumberEditable.toString();
        int length = numberString.length();

        int pos = 0;

        // Grouping grows with the digit count: "555" stays "555", "5551" becomes "(555) 1",
        // "5551234" becomes "(555) 123-4", and "5551234567" becomes "(555) 123-4567". Digits past
        // ten stay in the last group.
        if (length + pos > 3) {
            output.append("(" + numberString.substring(pos, pos + 3) + ") ");
            pos += 3;
        }

        if (length - pos > 3) {
            output.append(numberString.substring(pos, pos + 3) + "-");
            pos += 3;
        }
        if (length > pos) {
            output.append(numberString.substring(pos));
        }
        phoneNumberEditable.clear();
        phoneNumberEditable.append(output.toString());
        return output.toString();
    }

    public static String formatUsNumberUK(Editable phoneNumberEditable) {
        StringBuilder output = new StringBuilder();
        // Starting at index 1 keeps the first character even if it is not a digit, so "+44
        // 20-7946" becomes "+44207946". No grouping is added afterwards.
        int position = 1;
        while (position < phoneNumberEditable.length()) {
            if (!Character.isDigit(phoneNumberEditable.charAt(position))) {
                phoneNumberEditable.delete(position, position + 1);
            } else {
                position++;
            }
        }
        String numberString = phoneNumberEditable.toString();
        int pos = 0;
        if (numberString.length() > pos) {
            output.append(numberString.substring(pos));
        }
        phoneNumberEditable.clear();
        phoneNumberEditable.append(output.toString());
        return output.toString();
    }

    /**
     * Call this to wait for a view to be measured and have height/width > 0;
     * This is required because the layouts width & height is not set during the view creation
     * this allows draw actions that require setting width to use the buttons
     * height for calculation after the button has been measured
     */
    public static void waitForMeasure(final View view, final OnMeasuredCallback callback) {
        // When the view already has a non-zero size, the callback runs at once on the calling
        // thread. A null callback, or a view with no context, means nothing happens.
        int width = view.getWidth();
        int height = view.getHeight();
        if (null == callback) return;
        if (view.getContext() == null) return;
        if (width > 0 && height > 0) {
            callback.onMeasured(view, width, height);
            return;
        }
        view.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The observer is fetched again because the one the view had earlier may
                        // have been replaced and no longer be alive. Removing the listener on the
                        // first pre-draw makes the callback fire once.
                        ViewTreeObserver observer = view.getViewTreeObserver();
                        if (observer.isAlive()) {
                            observer.removeOnPreDrawListener(this);
                        }
                        callback.onMeasured(view, view.getWidth(), view.getHeight());
                        // Returning true lets the current frame go on drawing.
                        return true;
                    }
                });
    }

    public static boolean isEmailValid(String email, boolean defaultValue) {
        if (TextUtils.isEmpty(email)) return defaultValue;
        String emailRegex = "[A-Za-z0-9\\._%\\-\']+@([\\w\\-]+\\.)+[A-Za-z]{2,}$";
        Pattern emailPattern = Pattern.compile(emailRegex, Pattern.CASE_INSENSITIVE);
        Matcher emailMatcher = emailPattern.matcher(email);
        return emailMatcher.matches();
    }

    /**
     * Receives the view and its size once the view has been measured.
     */
    public interface OnMeasuredCallback {
        void onMeasured(View view, int width, int height);
    }

    /**
     * Starts from the default locale's currency format, then forces two decimals, US separators,
     * an empty currency symbol and a bare "-" for negatives, so -1234.5 gives "-1,234.50". The
     * grouping size and positive prefix and suffix still come from the locale's currency pattern.
     */
    public static String formatMoneyWithoutUnit(double amount) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        df.setGroupingUsed(true);
        df.setNegativePrefix("-");
        df.setNegativeSuffix("");
        Locale myLocale = new Locale("en", "US");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(myLocale);

        dfs.setDecimalSeparator('.');
        dfs.setGroupingSeparator(',');
        dfs.setCurrencySymbol("");

        df.setDecimalFormatSymbols(dfs);
        return df.format(amount);
    }

    /**
     * Shows the amount with two grouped decimals and "0.00" for zero.
     */
    public static void setEdtAmount(TextView textView, double amount) {
        textView.setText(CommonUtil.double2Str(amount));
    }

    /**
     * Reads the pixel size of the activity's default display. An Activity is needed for its
     * WindowManager.
     */
    public static int getScreenHeight(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Multiplies by density with no rounding: 16dp at density 3.0 gives 48.0. Unlike
     * convertDpToPx, a null context is not handled.
     */
    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * applyDimension converts physical millimetres using the horizontal dpi: 10mm at an xdpi of
     * 254 gives 100 pixels.
     */
    public static float convertMMtoPixel(Context context, int millimeter) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, millimeter, context.getResources().getDisplayMetrics());
    }

    /**
     * A context that is not an Activity makes the cast throw, which is caught and returns. A null
     * context casts to null and is stopped by the null check below.
     */
    public static void clearCurrentFocusView(Context context) {
        Activity activity;
        try {
            activity = (Activity) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return;
        }
        if (activity != null && activity.getWindow() != null && activity.getWindow().getCurrentFocus() != null) {
            activity.getWindow().getCurrentFocus().clearFocus();
        }
    }

    /**
     * vehicle must not be null. An empty VIN shows the localized "none added" text.
     */
    public static String getVehicleVinNumber(Vehicle vehicle, Context context) {
        if (!TextUtils.isEmpty(vehicle.getVin())) {
            return vehicle.getVin();
        }
        return context.getString(R.string.text_none_added);
    }

    /**
     * Same fallback as the VIN: an empty stock value shows "none added".
     */
    public static String getVehicleStockInfo(Vehicle vehicle, Context context) {
        if (!TextUtils.isEmpty(vehicle.getStock())) {
            return vehicle.getStock();
        }
        return context.getString(R.string.text_none_added);
    }

    /**
     * An empty services summary from the vehicle shows the localized "none selected" text.
     */
    public static String getVehicleServicesInfo(Vehicle vehicle, Context context) {
        String services = vehicle.getServicesStatus(context);
        if (!TextUtils.isEmpty(services)) {
            return services;
        }
        return context.getString(R.string.text_none_selected);
    }

    /**
     * Joins panel names with ", " and upper-cases the result in the default locale: ["Hood",
     * "Roof"] gives "HOOD, ROOF". A null name is appended as "null" and appears as "NULL".
     */
    public static <T extends Panel> String getListPanel(List<T> listSource) {
        if (listSource == null || listSource.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (Panel panel : listSource) {
            builder.append(panel.getName());
            builder.append(", ");
        }
        if (builder.length() >= 2) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 2));
        }
        return builder.toString().toUpperCase();
    }

    /**
     * Same joining and upper-casing for interior items.
     */
    public static <T extends BaseInterior> String getListPanelInterior(List<T> listSource) {
        if (listSource == null || listSource.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (BaseInterior panel : listSource) {
            builder.append(panel.getName());
            builder.append(", ");
        }
        if (builder.length() >= 2) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 2));
        }
        return builder.toString().toUpperCase();
    }

    /**
     * Splits on single spaces and skips the empty pieces that repeated spaces produce. Case is
     * kept: "Paint  and Body" gives "PaB".
     */
    public static String getFirstCharOfWords(String text) {
        StringBuilder result = new StringBuilder();
        if (TextUtils.isEmpty(text)) return "";
        for (String w : text.split(" ")) {
            if (w.length() > 0) result.append(w.charAt(0));
        }
        return result.toString();
    }

    /**
     * Updates the given panel in place and returns it. When the short name is null or matches no
     * case, the full name stays getName(), which then must not be null because it is upper-cased
     * below. Only the full name is upper-cased, and the name set on the panel keeps its resource
     * case.
     */
    public static RemoveInstallPanel getLocalizedFullNamePanel(Context context, RemoveInstallPanel panel, int vehicleType) {
        String recaslPanelFullName = panel.getName();
        boolean isUKVersion = CommonUtil.isUKVersion(context);
        Resources resources = context.getResources();
        String panelShortName = panel.getShortName();
        String panelName = panel.getName();

        if (panelShortName != null) {
            switch (panelShortName) {
                case RemoveInstallPanel.HOOD:
                    recaslPanelFullName = resources.getString(isUKVersion ? R.string.bonnet : R.string.hood_caps);
                    break;
                // All three fender short names get the same full name, "wing" for the UK and
                // "fender" elsewhere, and the panel name is left as it was.
                case RemoveInstallPanel.RFENDER:
                case RemoveInstallPanel.LFENDER:
                case RemoveInstallPanel.FENDERS:
                    recaslPanelFullName = resources.getString(isUKVersion ? R.string.wing : R.string.fender);
                    break;
                // The vehicle type chooses both names: type 3 gives hatch for both, and type 2
                // gives "tailgate" as the full name with the short "tg" text as the name. For
                // example, a UK type-2 vehicle ends with the full name "BOOT" and the "tg" name.
                case RemoveInstallPanel.TRUNK:
                    recaslPanelFullName = resources.getString(R.string.trunk);
                    if (vehicleType == 3) {
                        recaslPanelFullName = resources.getString(R.string.hatch);
                        panelName = recaslPanelFullName;
                    } else if (vehicleType == 2) {
                        recaslPanelFullName = resources.getString(R.string.tailgate_cap);
                        panelName = resources.getString(R.string.tg);
                    } else {
                        panelName = recaslPanelFullName;
                    }
                    // The UK spelling overrides the full name only. The name picked by vehicle
                    // type above is kept.
                    if (isUKVersion) {
                        recaslPanelFullName = resources.getString(R.string.boot);
                    }
                    break;
                // Type 2 uses the bed-side full name and other types use quarter, and the name
                // copies the full name. Outside the UK, type 2 then swaps the name for the left or
                // right bed-side short text, while UK type-2 panels keep the full wording as their
                // name.
                case RemoveInstallPanel.LQ:
                case RemoveInstallPanel.RQ:
                    if (vehicleType == 2) {
                        recaslPanelFullName = resources.getString(R.string.beside_caps);
                    } else {
                        recaslPanelFullName = resources.getString(R.string.quarter_caps);
                    }
                    panelName = recaslPanelFullName;
                    if (!isUKVersion && vehicleType == 2) {
                        if (panelShortName.equalsIgnoreCase(RemoveInstallPanel.LQ)) {
                            panelName = resources.getString(R.string.lbs);
                        } else if (panelShortName.equalsIgnoreCase(RemoveInstallPanel.RQ)) {
                            panelName = resources.getString(R.string.rbs);
                        }
                    }
                    break;
            }
        }

        // toUpperCase uses the default locale.
        recaslPanelFullName = recaslPanelFullName.toUpperCase();
        panel.setFullName(recaslPanelFullName);
        panel.setName(panelName);
        return panel;
    }

    /**
     * Builds a context whose configuration is a copy with the requested locale, so the string
     * comes from that language's resources whatever the app's current locale. formatArgs are
     * applied as in getString. A new context is created on every call.
     */
    public static String getLocaleStringResource(Context context, Locale requestedLocale, int resourceId, Object... formatArgs) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(requestedLocale);
        Context localizedContext = context.createConfigurationContext(config);
        return localizedContext.getString(resourceId, formatArgs);
    }

    /**
     * Null or empty text returns null, not "". Only the first character is upper-cased and the
     * rest is unchanged. Trimming happens after capitalizing, so " hello" returns "hello" with
     * nothing capitalized.
     */
    public static String capitalizeOnlyFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) return null;
        StringBuilder builder = new StringBuilder();
        builder.append(Character.toUpperCase(text.charAt(0)));
        if (text.length() > 1) {
            builder.append(text.substring(1));
        }
        return builder.toString().trim();
    }

    /**
     * The text is lower-cased in the default locale before each word is capitalized, so
     * "McDONALD's car" gives "Mcdonald's Car", and runs of spaces shrink to one. Null or empty
     * text returns null.
     */
    public static String capitalizeFirstLetter(String textString) {
        if (TextUtils.isEmpty(textString)) return null;
        String[] words = textString.toLowerCase().trim().split(" ");
        if (words != null && words.length != 0) {
            StringBuilder sb = new StringBuilder();
            for (String w : words) {
                // consecutive spaces produce empty words
                if (w.isEmpty()) continue;
                sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1)).append(" ");
            }
            return sb.toString().trim();
        }
        return textString;
    }

    /**
     * True only when the value itself is one of the symbols in Constant.LIST_SYMBOLS, which lets
     * callers pass either a currency name or a ready symbol.
     */
    public static boolean isCurrencyIsSymbol(String currency) {
        return Constant.LIST_SYMBOLS.contains(currency);
    }

    /**
     * Uses the measured size, so the view must have been measured first; a zero width or height
     * makes Bitmap.createBitmap throw IllegalArgumentException. The view is laid out again at its
     * current bounds before drawing, so the canvas matches what is on screen.
     */
    public static Bitmap loadBitmapFromView(View view) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Only the first run of seven or more consecutive digits is rewritten: "5551234567" gives
     * "(555) 123-4567", but "555-123-4567" has no such run and comes back unchanged.
     */
    public static String formatPhoneNumberToDisplay(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return "";
        String regEx = "(\\d{3})(\\d{3})(\\d+)";
        return phoneNumber.replaceFirst(regEx, "($1) $2-$3");
    }

    /**
     * Removes parentheses, hyphens and whitespace only, so "(555) 123-4567" gives "5551234567"
     * while "+" and "." are kept. Empty or null input gives "".
     */
    public static String formatPhoneNumberToSendServer(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return "";
        return phoneNumber.replaceAll("[()\\-\\s]", "").trim();
    }

    /**
     * Same 3-3-rest split as getPaymentPhoneFormation, with " •" and a no-break space between
     * groups: "5551234567" gives "555 • 123 • 4567", and the no-break space keeps each bullet on
     * the same line as the group after it. The phone must not be null.
     */
    public static String getPhoneWithNewFormat(String phone) {
        phone = phone.replaceAll("[^A-Za-z0-9]", "");
        StringBuilder formatPhone = new StringBuilder();
        if (phone.length() > 6) {
            formatPhone.append(phone.substring(0, 3)).append(" •\u00a0");
            formatPhone.append(phone.substring(3, 6)).append(" •\u00a0");
            formatPhone.append(phone.substring(6));
            return formatPhone.toString();
        } else return phone;
    }

    /**
     * method must not be null. It is trimmed and lower-cased before matching, so " Cash " matches.
     * "creditcard" picks the offline label when offlineAvailable is true. Any unknown method gives
     * "".
     */
    public static String getPaymentMethodForDisplay(Context context, String method, boolean offlineAvailable) {
        String paymentName = "";
        switch (method.trim().toLowerCase()) {
            case "cash":
                paymentName = context.getString(R.string.payment_cash);
                break;
            case "check":
                paymentName = context.getString(R.string.check);
                break;
            case "creditcard":
                paymentName = offlineAvailable ? context.getString(R.string.offline_credit_card) : context.getString(R.string.credit_card);
                break;
            case "wisetack":
                paymentName = context.getString(R.string.wisetack);
                break;
            case "other":
                paymentName = context.getString(R.string.payment_other);
                break;
        }
        return paymentName;
    }

    /**
     * Expects a map of maps and adds up each inner "amount" through convertStringToDouble, so
     * {"a": {"amount": "1,200.5"}, "b": {"amount": 3}} gives 1203.5. A non-map input gives 0.
     * Inner values that are not maps, or that have no amount, are skipped, and a null amount
     * parses as "null" and adds 0.
     */
    public static double getFactorsValue(Object object) {
        double result = 0;
        if (object instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) object;
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                if (map.containsKey(key)) {
                    Object data = map.get(key);
                    if (null != data && data instanceof Map) {
                        Map<String, Object> valueOfKey = (Map<String, Object>) data;
                        if (valueOfKey.containsKey("amount")) {
                            result = result + CommonUtil.convertStringToDouble(String.valueOf(valueOfKey.get("amount")));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds the list of services the vehicle has data for.
     */
    public static List<AssignService> generateListService(Context context, Vehicle vehicle, boolean isPackage, boolean showDragIcon) {
        // The order of the checks below sets the order of the rows, from PDR through CarADAS.
        // Every row takes its currency symbol from the vehicle's currency, falling back to the
        // company currency, and gets the vehicle's assigned services.
        List<AssignService> listService = new ArrayList<>();
        if (vehicle.getPdr() != null && vehicle.getPdr().isHasData()) {
            String textDisplay = context.getString(R.string.pdr_uper);
            double amount = vehicle.getPDRTotal();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, CommonUtil.getListPanel(vehicle.getPdr().getPanels()),
                    ServiceType.PDR, CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        if (vehicle.getHailMatrix() != null && !vehicle.getHailMatrix().isEmpty()) {
            String textDisplay = context.getString(R.string.hail);
            double amount = vehicle.getHailTotal();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, vehicle.getHailPanel(),
                    ServiceType.HAIL, CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        if (vehicle.getPriceADent() != null && vehicle.getPriceADent().isHasData()) {
            String textDisplay = context.getString(R.string.price_a_dent);
            double amount = vehicle.getPriceADentTotal();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount,
                    CommonUtil.getListPanel(vehicle.getPriceADent().getDentPanelList()),
                    ServiceType.PRICE_A_DENT, CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        // Remove-and-install, detail, PPF and misc rows always pass false for the drag icon,
        // whatever showDragIcon is.
        if (vehicle.getRemoveInstall() != null && vehicle.getRemoveInstall().hasData()) {
            String textDisplay = context.getString(R.string.ri_rr);
            double amount = vehicle.getRemoveInstallTotal().doubleValue();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, vehicle.getRemoveInstall().getTotalService(context), ServiceType.RI_RR,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), false));
        }
        if (vehicle.getParts() != null && !vehicle.getParts().isEmpty()) {
            String textDisplay = context.getString(R.string.parts);
            double amount = vehicle.getPartTotal();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, vehicle.getListPart(context), ServiceType.PARTS,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        if (vehicle.getPaintBody() != null && vehicle.getPaintBody().isHasData()) {
            String textDisplay = context.getString(R.string.paint_body);
            double amount = vehicle.getPaintBodyTotal();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, CommonUtil.getListPanel(vehicle.getPaintBody().getPanels()), ServiceType.PAINT_BODY,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        if (VehicleUtils.hasWheelService(vehicle)) {
            String textDisplay = context.getString(R.string.wheels);
            double amount = vehicle.getWheelsTotal();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, vehicle.getWheelsPanel(), ServiceType.WHEELS,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        if (vehicle.getGlass() != null && vehicle.getGlass().hasData()) {
            String textDisplay = context.getString(R.string.glass);
            double amount = vehicle.getGlass().getAmount();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, CommonUtil.getListPanel(vehicle.getGlass().getGlassPanels()), ServiceType.GLASS,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        if (vehicle.getTint() != null && vehicle.getTint().hasData()) {
            String textDisplay = context.getString(R.string.tint);
            double amount = vehicle.getTint().getAmount();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, CommonUtil.getListPanel(vehicle.getTint().getTintPanels()), ServiceType.TINT,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        if (vehicle.getInterior() != null && vehicle.getInterior().hasData()) {
            String textDisplay = context.getString(R.string.interior);
            double amount = vehicle.getInterior().getAmount();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, CommonUtil.getListPanelInterior(vehicle.getInterior().getPanels()), ServiceType.INTERIOR,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        // The detail, package and CarADAS titles are used as the resources give them, while every
        // other row title is upper-cased.
        if (vehicle.getDetail() != null && vehicle.getDetail().hasData()) {
            String textDisplay = context.getString(R.string.detail_title);
            double amount = vehicle.getDetail().getAmount();
            listService.add(new AssignService(textDisplay, amount, vehicle.getDetail().getStaticForDetail(context), ServiceType.DETAIL,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), false));
        }
        if (vehicle.getPPF() != null && vehicle.getPPF().hasData()) {
            String textDisplay = context.getString(R.string.ppf_title);
            double amount = vehicle.getPPF().getAmount();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, vehicle.getPPF().getPpfOverviews(context), ServiceType.PPF,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), false));
        }
        if (vehicle.getMiscVehicle() != null && !vehicle.getMiscVehicle().isEmpty()) {
            String textDisplay = context.getString(R.string.misc);
            double amount = vehicle.getMiscTotal();
            listService.add(new AssignService(textDisplay.toUpperCase(), amount, vehicle.getListMiscPanel(), ServiceType.MISC,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), false));
        }
        // The package row appears only when the caller asks for packages and the vehicle's package
        // exists, is active and has data. Its amount is element 1 of getPackageAmountArray, its
        // panel text is empty, and the package's services are attached to the row.
        if (vehicle.getPackageVehicle() != null && vehicle.isActivePackageVehicle() && vehicle.isHasDataPackageVehicle() && isPackage) {
            String textDisplay = context.getString(R.string.client_package);
            double amount = vehicle.getPackageAmountArray()[1];
            AssignService assignService = new AssignService(textDisplay, amount, "", ServiceType.PACKAGE,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon);
            assignService.setService(vehicle.getPackageVehicle().getServices());
            listService.add(assignService);
        }
        if (vehicle.getCarADAS() != null && vehicle.getCarADAS().hasData()) {
            String textDisplay = context.getString(R.string.title_caradas);
            double amount = vehicle.getCarADAS().getAmount();
            listService.add(new AssignService(textDisplay, amount, vehicle.getCarADAS().getStaticForCaradas(context), ServiceType.CARADAS,
                    CommonUtil.getCurrencyUnitSymbol(context, vehicle.getCurrency()), vehicle.getAssignedServices(), showDragIcon));
        }
        return listService;
    }

    /**
     * Walks the whole subtree depth-first. Each nested group has enabled set once as a child and
     * again as the root of the recursive call, which gives the same result.
     */
    public static void disableEnableControls(boolean enable, ViewGroup vg) {
        vg.setEnabled(enable);
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    /**
     * Alpha is set on every view in the subtree, and a view's drawn opacity is multiplied by its
     * ancestors'. So a direct child of vg drawn at 0.5 appears at 0.25, and a grandchild at 0.125.
     */
    public static void setAlphaForMultipleView(float value, ViewGroup vg) {
        vg.setAlpha(value);
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setAlpha(value);
            if (child instanceof ViewGroup) {
                setAlphaForMultipleView(value, (ViewGroup) child);
            }
        }
    }

    /**
     * service must not be null. Labels are matched exactly and case-sensitively. "PDR" and any
     * unknown label share the default branch and get the PDR icons. The flag picks the completed
     * or the incomplete drawable.
     */
    public static void setPackageService(String service, ImageView imageView, boolean isCompletedPackage) {
        switch (service) {
            case "PDR":
            default:
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_pdr_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_pdr);
                }
                break;
            case "Misc":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_misc_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_misc);
                }
                break;
            case "RI":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_ri_rr_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_ri_rr);
                }
                break;
            case "Parts":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_glass_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_part);
                }
                break;
            case "Paint & Body":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_paint_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_paint);
                }
                break;
            case "Tint":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_tint_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_tint);
                }
                break;
            case "PPF":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_ppf_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_ppf);
                }
                break;
            case "Interior":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_interior_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_interior);
                }
                break;
            case "Wheels":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_wheel_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_wheel);
                }
                break;
            case "Glass":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_glass_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_glass);
                }
                break;
            case "Detail":
                if (!isCompletedPackage) {
                    imageView.setImageResource(R.drawable.ic_package_client_detail_incomplete);
                } else {
                    imageView.setImageResource(R.drawable.ic_package_client_detail);
                }
                break;

        }
    }

    /**
     * true disables the views and halves their alpha, and false restores enabled and full opacity.
     * Note this is the opposite sense to toggleEnableDisableView.
     */
    public static void setLimitedPermissionView(boolean isLimited, View... views) {
        for (View view : views) {
            view.setEnabled(!isLimited);
            view.setAlpha(isLimited ? 0.5f : 1.0f);
        }
    }

    /**
     * true enables the views at full opacity, and false disables them at half alpha.
     */
    public static void toggleEnableDisableView(boolean enable, View... views) {
        for (View view : views) {
            view.setEnabled(enable);
            view.setAlpha(enable ? 1.0f : 0.5f);
        }
    }

    /**
     * Joins items with ", " without changing case. A null or empty list gives "", and a null item
     * appears as "null".
     */
    public static String getStringList(List<String> list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            builder.append(item);
            builder.append(", ");
        }
        if (builder.length() >= 2) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 2));
        }
        return builder.toString();
    }

    /**
     * Valid means 0 ≤ position < maxIndex, so maxIndex acts as the list size: (2, 3) is true and
     * (3, 3) and (-1, 3) are false.
     */
    public static boolean arrayPositionValid(int position, int maxIndex) {
        return position > -1 && position < maxIndex;
    }

    /**
     * Returns total minus paid; negative when more than the total was paid.
     */
    public static double getBalanceDueOfInvoice(double total, double paid) {
        // No rounding is applied: a total of 100 with 120 paid gives -20.0.
        return (total - paid);
    }
}
