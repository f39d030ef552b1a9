/*
 * Models the detail section of a job: Gson-mapped package and service lists of
 * DetailPackageService, an amount, a labor rate and notes. hasData counts only entries whose
 * isActive is true. The display helpers build text from string resources: a count summary and a
 * multi-line list of names. A static factory builds the labor-rate row for client rate data from a
 * DetailPricing.
 */
package com.garvetor.mobiletechbooks.model.services.detail;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.pricing.DetailPricing;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class Detail extends BaseEntity {
    @Expose
    @SerializedName("packages")
    private List<DetailPackageService> packages;

    @Expose
    @SerializedName("services")
    private List<DetailPackageService> services;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("laborRate")
    private double laborRate;

    @Expose
    @SerializedName("notes")
    private List<Note> notes;

    /**
     * Returns a one-element list holding a RateData with the detail labor-rate name, the given
     * prefix and a hint. When getLaborRateDetail is null the value is not set. Both context and
     * detailPricing are dereferenced, so neither may be null.
     */
    public static List<IRateDataProperties> generateDefaultDataForClient(Context context, DetailPricing detailPricing, String prefix) {
        List<IRateDataProperties> list = new ArrayList<>();
        IRateDataProperties data = new RateData();
        data.setName(context.getString(R.string.detail_labor_rate_full));
        Double laborRate = detailPricing.getLaborRateDetail();
        if (laborRate != null) {
            data.setValue(CommonUtil.double2Str(laborRate));
        }
        data.setPrefix(prefix);
        data.setHintValue(context.getString(R.string.enter_detail_labor_rate));
        list.add(data);

        return list;
    }

    /**
     * Builds the count summary from format resources. For example, 3 packages and no services give
     * only the packages format filled with 3 plus "S", with no separator. Null lists count as
     * zero, and a null context yields an empty string.
     */
    public String getStaticForDetail(Context context) {
        if (context == null) return "";
        int totalPackages = getPackages() == null ? 0 : getPackages().size();

        int totalServices = getServices() == null ? 0 : getServices().size();

        StringBuilder title = new StringBuilder();

        if (totalPackages > 0) {
            title.append(String.format(context.getResources().getString(R.string.packages_count_format) + (totalPackages > 1 ? "S" : ""), totalPackages));
        }
        if (totalServices > 0) {
            if (title.length() > 0) title.append(", ");

            title.append(String.format(context.getResources().getString(R.string.services_count_format) + (totalServices > 1 ? "S" : ""), totalServices));
        }

        return title.toString();
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<DetailPackageService> getPackages() {
        return packages;
    }

    public void setPackages(List<DetailPackageService> packages) {
        this.packages = packages;
    }

    public List<DetailPackageService> getServices() {
        return services;
    }

    public void setServices(List<DetailPackageService> services) {
        this.services = services;
    }

    /**
     * Notes are included here, and each list counts only when one of its entries is active, so
     * lists holding only inactive entries give false.
     */
    public boolean hasData() {
        return isHasPackage() || isHasService() || isHasNote();
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    /**
     * Returns null when both lists are null or empty. Names are joined with ", " under their
     * resource titles. For example, packages A and B and service C give "<packages title>: A, B",
     * then a newline and "<services title>: C".
     */
    public String getDetailOverviews(Context context) {
        String names = null;
        String packageTitle = context.getString(R.string.packages);
        String serviceTitle = context.getString(R.string.services);

        if (getPackages() != null && !getPackages().isEmpty()) {
            List<String> packageNames = new ArrayList<>();
            for (DetailPackageService packageService : getPackages()) {
                packageNames.add(packageService.getName());
            }
            names = packageTitle + ": " + TextUtils.join(", ", packageNames);
        }

        if (getServices() != null && !getServices().isEmpty()) {
            List<String> serviceNames = new ArrayList<>();
            for (DetailPackageService packageService : getServices()) {
                serviceNames.add(packageService.getName());
            }

            // The newline is added only when a packages line exists, so a services-only result
            // starts directly with its title.
            if (!TextUtils.isEmpty(names)) {
                names += "\n" + serviceTitle + ": " + TextUtils.join(", ", serviceNames);
            } else {
                names = serviceTitle + ": " + TextUtils.join(", ", serviceNames);
            }
        }

        return names;
    }

    public boolean isHasPackage() {
        if (packages != null) {
            for (DetailPackageService mDetailPackageService : packages) {
                if (mDetailPackageService.isActive()) return true;
            }
        }

        return false;
    }

    public boolean isHasNote() {
        if (notes != null) {
            for (Note mNote : notes) {
                if (mNote.isActive()) return true;
            }
        }

        return false;
    }

    public boolean isHasService() {
        if (services != null) {
            for (DetailPackageService mDetailPackageService : services) {
                if (mDetailPackageService.isActive()) return true;
            }
        }

        return false;
    }

    public double getLaborRate() {
        return laborRate;
    }

    public void setLaborRate(double laborRate) {
        this.laborRate = laborRate;
    }
}
