/*
 * Models a dent estimate as a list of dent panels read from the JSON field "panels", plus a matrix
 * id, and adds static helpers that turn a matrix display name into a numeric code or a reference
 * PDF address. Every name check compares the given name, ignoring case, against string resources
 * from the Context, so getMatrixValue, getMatrixUrl and isCustomMatrixUrl depend on the same set
 * of strings. generateDefaultData turns the company's default matrix into a one-row rate list. The
 * instance methods sum, test and join the panel list, which the getter creates empty on first
 * access.
 */
package com.garvetor.mobiletechbooks.model.vehicle.priceADent;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.client.IRateDataProperties;
import com.garvetor.mobiletechbooks.model.client.RateData;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.pricing.PriceADentPricing;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceADent implements Serializable{
    @SerializedName("panels")
    @Expose
    private List<DentPanel> dentPanelList;
    private String matrixId;

    /**
     * Codes returned by getMatrixValue; CUSTOM (-1) is the result for any name that matches none
     * of the known matrix strings.
     */
    public static final int CUSTOM = -1;
    public static final int PAUL_KORDON = 0;
    public static final int TACTICAL_DENT = 1;
    public static final int SPECIALTY = 2;
    public static final int DAVE_SCHAULAT_WHOLESALE = 3;
    public static final int DANIEL_GROMM_MOTO = 4;
    public static final int DENT_QUOTE = 0;

    /**
     * Reference PDF addresses for the known matrices, chosen by getMatrixUrl.
     */
    private static final String PAUL_KORDON_MATRIX_URL = "https://s3.amazonaws.com/dentapp-files/Matrix_A.pdf";
    private static final  String TACTICAL_DENT_MATRIX_URL = "https://s3.amazonaws.com/dentapp-files/Tactical_Dent.pdf";
    private static final String SPECIALTY_MATRIX_URL = "https://admin.dentapp.example/resources/price-a-dent-specialty.pdf";

    private static final String DAVE_SCHAULAT_WHOLESALE_MATRIX_URL = "https://admin.dentapp.example/resources/Matrix-C-Wholesale-Matrix-Estimate-Guide.pdf";
    private static final String DANIEL_GROMM_MOTO_MATRIX_URL = "https://s3.amazonaws.com/admin.dentapp.example/resources/Matrix+B+Moto+Matrix.pdf";
    private static final String DENT_QUOTE_MATRIX_URL = "https://s3.amazonaws.com/dentapp-files/Dent_Quote.pdf";

    /**
     * Tests the name against each known matrix string in turn and returns the code of the first
     * match; a null or unknown name falls through to CUSTOM, since equalsIgnoreCase returns false
     * for null.
     */
    public static int getMatrixValue(Context context, String matrixName) {
        if (context.getString(R.string.price_a_dent_paul_kordon).equalsIgnoreCase(matrixName)) {
            return PAUL_KORDON;
        } else if (context.getString(R.string.price_a_dent_tactical_dent).equalsIgnoreCase(matrixName)) {
            return TACTICAL_DENT;
        } else if (context.getString(R.string.price_a_dent_specialty).equalsIgnoreCase(matrixName)) {
            return SPECIALTY;
        } else if (context.getString(R.string.price_a_dent_daniel_gromm_moto).equalsIgnoreCase(matrixName)) {
            return DANIEL_GROMM_MOTO;
        } else if (context.getString(R.string.price_a_dent_dave_schaulat_wholesale).equalsIgnoreCase(matrixName)) {
            return DAVE_SCHAULAT_WHOLESALE;
        } else if (context.getString(R.string.price_a_dent_dent_quote).equalsIgnoreCase(matrixName)) {
            return DENT_QUOTE;
        } else {
            return CUSTOM;
        }
    }

    /**
     * Uses the same comparison order as getMatrixValue but has no custom branch: any name that
     * matches none of the first five strings, including null, gets the dent quote PDF.
     */
    public static String getMatrixUrl(Context context, String matrixName) {
        if (context.getString(R.string.price_a_dent_paul_kordon).equalsIgnoreCase(matrixName)) {
            return PAUL_KORDON_MATRIX_URL;
        } else if (context.getString(R.string.price_a_dent_tactical_dent).equalsIgnoreCase(matrixName)) {
            return TACTICAL_DENT_MATRIX_URL;
        } else if (context.getString(R.string.price_a_dent_specialty).equalsIgnoreCase(matrixName)) {
            return SPECIALTY_MATRIX_URL;
        } else if (context.getString(R.string.price_a_dent_daniel_gromm_moto).equalsIgnoreCase(matrixName)) {
            return DANIEL_GROMM_MOTO_MATRIX_URL;
        } else if (context.getString(R.string.price_a_dent_dave_schaulat_wholesale).equalsIgnoreCase(matrixName)) {
            return DAVE_SCHAULAT_WHOLESALE_MATRIX_URL;
        } else {
            return DENT_QUOTE_MATRIX_URL;
        }
    }

    /**
     * Finds the matrix whose id matches the pricing's company default id, ignoring case, and wraps
     * it in a single RateData row labelled with the default-matrix string.
     */
    public static List<IRateDataProperties> generateDefaultData(@NonNull Context context, PriceADentPricing pricing, @NonNull List<Matrix> matrixList) {
        String defaultId = pricing.getCompanyDefaultMatrixId();

        // Each matrix must have a non-null id, because getId() is dereferenced before the
        // comparison; if several ids match, findAny may return any of them.
        Matrix defaultMatrix = matrixList.stream()
                .filter(matrix -> matrix.getId().equalsIgnoreCase(defaultId))
                .findAny()
                .orElse(null);

        List<IRateDataProperties> rateDataList = new ArrayList<>();
        IRateDataProperties rateData = new RateData();
        rateData.setName(context.getString(R.string.default_matrix));
        // When no matrix matches, a fallback is built whose id and name depend on the UK build
        // check, so the returned list always holds exactly one row.
        if (defaultMatrix == null) {
            defaultMatrix = new Matrix();
            if (CommonUtil.isUKVersion(context)) {
                defaultMatrix.setId("5db9e396693b5c692b4208b4");
                defaultMatrix.setName(context.getString(R.string.price_a_dent_dent_quote));
            } else {
                defaultMatrix.setId("5db9db58693b5c692b41c1d3");
                defaultMatrix.setName(context.getString(R.string.price_a_dent_paul_kordon));
            }
        }
        rateData.setId(defaultMatrix.getId());
        rateData.setValue(defaultMatrix.getName());
        rateData.setInputType(1);
        rateDataList.add(rateData);
        return rateDataList;
    }

    /**
     * Builds a JSON filter string whose measurement flag is 0 for the UK build and 1 otherwise,
     * e.g. false gives {"type": "PriceADent", "priceAdent.measurement":1}.
     */
    public static String buildFilterOption(boolean isUkVersion) {
        return "{\"type\": \"PriceADent\", \"priceAdent.measurement\":" + (isUkVersion ? 0 : 1) + "}";
    }

    public String getMatrixId() {
        return matrixId;
    }

    public void setMatrixId(String matrixId) {
        this.matrixId = matrixId;
    }

    /**
     * True when the name matches none of the five named matrices; the dent quote string is not
     * among the checks, so that name counts as custom here.
     */
    public boolean isCustomMatrixUrl(Context context, String matrixName) {
        return !context.getString(R.string.price_a_dent_paul_kordon).equalsIgnoreCase(matrixName)
                && !context.getString(R.string.price_a_dent_tactical_dent).equalsIgnoreCase(matrixName)
                && !context.getString(R.string.price_a_dent_specialty).equalsIgnoreCase(matrixName)
                && !context.getString(R.string.price_a_dent_daniel_gromm_moto).equalsIgnoreCase(matrixName)
                && !context.getString(R.string.price_a_dent_dave_schaulat_wholesale).equalsIgnoreCase(matrixName);
    }

    /**
     * Adds getAmount() over every panel, e.g. amounts 120.0 and 80.5 give 200.5; with no panels
     * the result is 0.
     */
    public double getTotal() {
        double total = 0;
        if (this.getDentPanelList() != null && !this.getDentPanelList().isEmpty()) {
            for (DentPanel panelList : this.getDentPanelList()) {
                total += panelList.getAmount();
            }
        }
        return total;
    }

    /**
     * Returns true as soon as any panel reports data; an empty list, including one just created by
     * the getter, gives false.
     */
    public boolean isHasData() {
        for (DentPanel dentPanel : this.getDentPanelList()) {
            if (dentPanel.isHasData()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two estimates are equal when their panel lists have the same size and this list contains
     * every element of the other, using DentPanel.equals; order is ignored, so [A, B] equals [B,
     * A], and matrixId is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceADent)) {
            return false;
        }
        PriceADent other = (PriceADent) obj;
        if (this.getDentPanelList() == null ? other.getDentPanelList() != null :
                !(this.getDentPanelList().containsAll(other.getDentPanelList()) &&
                        this.getDentPanelList().size() == other.getDentPanelList().size())) {
            return false;
        }
        return true;
    }

    /**
     * Reads the field directly, so a null list is not created here and hashes to the constant 31.
     */
    @Override
    public int hashCode() {
        if (this.dentPanelList == null) return 31;
        return this.dentPanelList.hashCode();
    }

    /**
     * get panel list of price a dent
     *
     * @return list dent panel
     */
    public List<DentPanel> getDentPanelList() {
        // Creates and keeps an empty list on first access, so this getter never returns null and
        // callers may add to the returned list directly.
        if (this.dentPanelList == null) {
            this.dentPanelList = new ArrayList<>();
        }
        return dentPanelList;
    }

    /**
     * set panel list of price a dent
     *
     * @param dentPanelList list dent panel
     */
    public void setDentPanelList(List<DentPanel> dentPanelList) {
        this.dentPanelList = dentPanelList;
    }

    /**
     * Joins panel names with ", ", e.g. Hood and Roof give "Hood, Roof"; a null or empty list
     * gives an empty string.
     */
    public String getPanelNames() {
        List<String> listNames = new ArrayList<>();
        if (dentPanelList != null) {
            for (DentPanel panel : dentPanelList) {
                listNames.add(panel.getName());
            }
        }
        return TextUtils.join(", ", listNames);
    }

    /**
     * True if any panel's name is null or empty; a null or empty list gives false.
     */
    public boolean isNameBlank() {
        if (dentPanelList != null) {
            for (DentPanel panel : dentPanelList) {
                if (TextUtils.isEmpty(panel.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
