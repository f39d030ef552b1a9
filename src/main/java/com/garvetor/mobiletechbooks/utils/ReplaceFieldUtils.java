/*
 * Fills placeholder tokens such as {CUSTOMER_NAME} or {DATE_TIME} in a message template. Each
 * public wrapper fixes the token and delegates to replaceValue for text or to baseReplaceDateTime
 * for dates. Both helpers swap every literal occurrence of the token.
 */
package com.garvetor.mobiletechbooks.utils;

import java.util.Date;

public class ReplaceFieldUtils {

    public static String replaceCustomerName(String expression, String customerName, String defaultValue) {
        return replaceValue("{CUSTOMER_NAME}", expression, customerName, defaultValue);
    }

    public static String replaceClientName(String expression, String clientName, String defaultValue) {
        return replaceValue("{CLIENT_NAME}", expression, clientName, defaultValue);
    }

    public static String replaceCompanyName(String expression, String companyName, String defaultValue) {
        return replaceValue("{COMPANY_NAME}", expression, companyName, defaultValue);
    }

    public static String replaceCompanyPhone(String expression, String companyPhone, String defaultValue) {
        return replaceValue("{COMPANY_PHONE}", expression, companyPhone, defaultValue);
    }


    /**
     * A null template gives "". A null date returns the template with the token left in place.
     * Otherwise DateUtils.formatSchedulingAlert formats the date, and that text replaces every
     * occurrence of field.
     */
    public static String baseReplaceDateTime(String field, String expression, Date schedulingAlert, String defaultValue) {
        if (expression == null) {
            return "";
        }
        if (schedulingAlert == null) {
            return expression;
        }
        String schedulingAlertString = schedulingAlert != null ? DateUtils.formatSchedulingAlert(schedulingAlert) : defaultValue;
        return expression.replace(field, schedulingAlertString);
    }

    public static String replaceDateTime(String expression, Date schedulingAlert, String defaultValue) {
        return baseReplaceDateTime("{DATE_TIME}", expression, schedulingAlert, defaultValue);
    }

    public static String replaceEventDateTime(String expression, Date eventDate, String defaultValue) {
        return baseReplaceDateTime("{EVENT_DATE_TIME}", expression, eventDate, defaultValue);
    }

    /**
     * String.replace is literal and replaces all occurrences, so "{COMPANY_NAME} - {COMPANY_NAME}"
     * with "X" becomes "X - X". A null value leaves the tokens untouched, while an empty string
     * removes them.
     */
    public static String replaceValue(String field, String expression, String fieldNewValue, String defaultValue) {
        if (expression == null) {
            return "";
        }
        if (fieldNewValue == null) {
            return expression;
        }
        String fieldNew = fieldNewValue == null ? defaultValue : fieldNewValue;
        return expression.replace(field, fieldNew);
    }

}
