/*
 * Static helpers over Payable records: finding a record by its user's id, summing one user's
 * assigned amounts across an invoice's vehicles, and building pay-rate labels from Android string
 * resources. The PAY_TYPE constants give meaning to the Pay.getTypePay codes that getPayRateMode
 * switches on.
 */
package com.garvetor.mobiletechbooks.model.payable;

import android.content.Context;
import android.text.TextUtils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedToUtil;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class PayableUtil {

    /**
     * PAY_TYPE_PER_CAR has no case in getPayRateMode, so it yields an empty label there.
     */
    public static final int PAY_TYPE_PER_CAR = 0;
    public static final int PAY_TYPE_NET = 1;
    public static final int PAY_TYPE_GROSS = 2;
    public static final int PAY_TYPE_SALARY = 3;

    /**
     * Scans the list in order and returns the first Payable whose user id equals id.
     * TextUtils.equals treats two nulls as equal, so a null id matches a null user id. Returns
     * null when nothing matches.
     */
    public static Payable getPayableById(List<Payable> list, String id) {
        for (Payable data : list) {
            if (TextUtils.equals(id, data.getUser().get_id())) {
                return data;
            }
        }
        return null;
    }


    /**
     * Uses the same match as getPayableById but returns the zero-based index, e.g. a match in the
     * third element gives 2. A null or empty list, or no match, gives -1.
     */
    public static int getPayablePositionById(List<Payable> list, String id) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        int position = 0;
        for (Payable data : list) {
            if (TextUtils.equals(id, data.getUser().get_id())) {
                return position;
            }
            position++;
        }
        return -1;
    }

    /**
     * For each vehicle on the invoice, adds the amount of the AssignedTo entry that AssignedToUtil
     * finds for the payable's user id. Vehicles without such an entry add nothing. E.g. 40 on one
     * vehicle and 25 on another gives 65. A null invoice or payable returns 0.
     */
    public static double getGrossTotal(InvoiceDetail invoiceDetail, Payable payable) {
        double subTotalGross = 0d;
        if (invoiceDetail == null || payable == null) return subTotalGross;
        PayableUser user = payable.getUser();
        for (Vehicle v : invoiceDetail.getVehicles()) {
            AssignedTo assignedTo = AssignedToUtil.getAssignedTo(v.getAssignedTo(), user.get_id());
            if (assignedTo != null) {
                subTotalGross += assignedTo.getAmount();
            }
        }
        return subTotalGross;
    }

    public static String getPayRateMode(Context context, Pay item) {
        String strRate = "";
        // Net and gross put the formatted rate into their own resource string. Salary fills its
        // string with the salary label instead of a number. Per-car and any other code leave the
        // empty string.
        switch (item.getTypePay()) {
            case PAY_TYPE_NET:
                strRate = context.getString(R.string.pay_rate_net, CommonUtil.double2Str(item.getRate()));
                break;
            case PAY_TYPE_GROSS:
                strRate = context.getString(R.string.pay_rate_gross, CommonUtil.double2Str(item.getRate()));
                break;
            case PAY_TYPE_SALARY:
                strRate = context.getString(R.string.pay_rate_salary, context.getString(R.string.payable_salary));
                break;
        }
        return strRate;
    }

    // vehicleType: 1 = car, 2 = truck, anything else = SUV
    public static String getPayRatePerVehicle(Context context, double rate, int vehicleType, String currency) {
        String strVehicleType;
        if (vehicleType == 1) {
            strVehicleType = context.getString(R.string.per_car);
        } else if (vehicleType == 2) {
            strVehicleType = context.getString(R.string.per_truck);
        } else {
            strVehicleType = context.getString(R.string.per_suv);
        }
        // Joins the per-car rate text, which shows the rate with its currency through
        // CommonUtil.showTotal, and the vehicle label, with one space between them.
        return String.format("%s %s", context.getString(R.string.pay_rate_per_car, CommonUtil.showTotal(context, currency, rate)), strVehicleType);
    }

}
