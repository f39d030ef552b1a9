/*
 * Builds fixed catalogues of pricing matrices grouped by country, and offers static lookups that
 * translate between a matrix's code, its display name, its country constant and the index of the
 * tab that lists it. Each getListMatrixDefault* method creates new objects on every call and sorts
 * them by name, ignoring case. getListMatrixDefault joins the groups in tab order, so the
 * first-match lookups prefer earlier groups when a name repeats. No state is shared between calls.
 * Each instance carries size labels, severity values, a URL and a country constant that this class
 * only sets in its constructors.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatrixRetail extends PickData {

    /**
     * Country constants stored in the country field; they start at 1 and do not line up with the
     * tab indices below, so always convert through getTabIndexByMatrix.
     */
    private static final int US_MATRIX = 1;
    private static final int CANADA_MATRIX = 2;
    private static final int NEW_ZEALAND_MATRIX = 3;
    private static final int AUSTRALIA_MATRIX = 4;

    /**
     * Tab positions follow the order in which getListMatrixDefault joins the groups.
     * User-submitted matrices take index 3, ahead of Australia at 4.
     */
    public static final int US_MATRIX_TAB_INDEX = 0;
    public static final int CANADA_MATRIX_TAB_INDEX = 1;
    public static final int NEW_ZEALAND_MATRIX_TAB_INDEX = 2;
    public static final int USER_SUBMITTED_MATRIX_TAB_INDEX = 3;
    public static final int AUSTRALIA_MATRIX_TAB_INDEX = 4;

    private Integer[] severity;
    private String[] size;
    private String url;
    /**
     * Defaults to US_MATRIX, so a matrix built with the two-argument constructor counts as a US
     * matrix.
     */
    private int country = US_MATRIX;

    public MatrixRetail(String name, String code) {
        super(name, code);
    }

    /**
     * countryMatrix should be one of the private country constants; getTabIndexByMatrix sends any
     * other value down the US and user-submitted path.
     */
    public MatrixRetail(String name, String code, int countryMatrix) {
        super(name, code);
        this.country = countryMatrix;
    }

    /**
     * Passes code and name to super in the reverse order from the public constructors. With this
     * order, each catalogue entry's first literal (e.g. "mtrx_drp_us") is matched by getCode in
     * the lookups and its second ("DRP") is returned by getName.
     */
    private MatrixRetail(String name, String code, String[] dent, Integer[] severity, String url, int country) {
        super(code, name);
        this.size = dent;
        this.severity = severity;
        this.url = url;
        this.country = country;
    }

    /**
     * Canada, New Zealand and Australia are resolved by country alone. A US-country matrix goes to
     * the user-submitted tab if its code or name matches a user-submitted entry, ignoring case,
     * and otherwise to the US tab. For example, a matrix named "kcl" with country 1 gives 3, one
     * with country 2 gives 1, and null gives 0.
     */
    public static int getTabIndexByMatrix(MatrixRetail matrixRetail) {
        if (matrixRetail == null) return US_MATRIX_TAB_INDEX;

        int country = matrixRetail.getCountry();

        if (country == CANADA_MATRIX) return CANADA_MATRIX_TAB_INDEX;

        if (country == NEW_ZEALAND_MATRIX) return NEW_ZEALAND_MATRIX_TAB_INDEX;

        if (country == AUSTRALIA_MATRIX) return AUSTRALIA_MATRIX_TAB_INDEX;

        // This loop is needed because the user-submitted entries are built with US_MATRIX, so
        // their country value cannot tell them apart from ordinary US matrices.
        for (MatrixRetail userSubmittedMatrix : getListMatrixDefaultUserSubmittedUS()) {
            if (userSubmittedMatrix.getCode().equalsIgnoreCase(matrixRetail.getCode()) || userSubmittedMatrix.getName().equalsIgnoreCase(matrixRetail.getName())) {
                return USER_SUBMITTED_MATRIX_TAB_INDEX;
            }
        }
        return US_MATRIX_TAB_INDEX;
    }

    /**
     * Returns the country of the first entry whose name matches, ignoring case, in the joined
     * list. "State Farm" exists in both the US and Canada groups and yields 1, because the US
     * group comes first. An unknown or null name also falls through to 1.
     */
    public static int getMatrixCountryCodeByName(String name) {
        for (MatrixRetail matrixRetail : getListMatrixDefault()) {
            if (matrixRetail.getName().equalsIgnoreCase(name)) {
                return matrixRetail.getCountry();
            }
        }
        return US_MATRIX;
    }

    /**
     * The join order US, Canada, New Zealand, user-submitted, Australia matches the tab indices.
     * Each group is sorted, but the joined list is not re-sorted, so the position of an entry
     * depends on its group first.
     */
    public static List<MatrixRetail> getListMatrixDefault() {
        List<MatrixRetail> allMatrices = new ArrayList<>();

        allMatrices.addAll(getListMatrixDefaultUS());
        allMatrices.addAll(getListMatrixDefaultCANADA());
        allMatrices.addAll(getListMatrixDefaultNewZealand());
        allMatrices.addAll(getListMatrixDefaultUserSubmittedUS());
        allMatrices.addAll(getListMatrixDefaultAustralia());

        return allMatrices;
    }

    /**
     * Every US entry has the four size labels DIME, NICKEL, QUARTER and HALF, and nine severity
     * values from 5 to 300.
     */
    public static List<MatrixRetail> getListMatrixDefaultUS() {
        List<MatrixRetail> usaMatrix = new ArrayList<>();

        // USA Matrix List
        usaMatrix.add(new MatrixRetail("CSI", "CSI", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://s3.amazonaws.com/admin.matrixdocs.example/resources/csi.pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("mtrx_drp_us", "DRP", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/DRP%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("mtrx_retail_us", "Standard", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/STANDARD%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("dsmart_us", "Dentsmart", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Dentsmart%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("dwiz_us", "Dent Wizard", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Dent%20Wizard%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("farm_us", "Farmers", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Farmers%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("links_us", "PDR Linx", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/PDR%20Linx%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("prog_us", "Progressive", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Progressive%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("sfarm_us", "State Farm", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/State%20Farm%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("gco_us", "Geico", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/GEICO%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("lmut_us", "Liberty Mutual", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Liberty%20Mutual%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("american_family_us", "American Family", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/American%20Family%20(USA).pdf", US_MATRIX));
        // This is the only US entry with ten severity values; it adds 250 between 200 and 300.
        usaMatrix.add(new MatrixRetail("drp_extended_us", "DRP Extended", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 250, 300}, "https://admin.matrixdocs.example/resources/DRP%20EXTENDED%20(USA).pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("specialty", "Specialty", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Specialty.pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("Dent_Concepts", "Dent Concepts", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Dent_Concepts.pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("nationwide", "NATIONWIDE", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Nationwide.pdf", US_MATRIX));
        usaMatrix.add(new MatrixRetail("Erie_us", "Erie US", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://s3.amazonaws.com/admin.matrixdocs.example/resources/Erie_us.pdf", US_MATRIX));

        // Sorting by name, ignoring case, places "NATIONWIDE" next to the other N names despite
        // its capitals. The order in which entries are added above does not matter.
        Collections.sort(usaMatrix, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        return usaMatrix;
    }

    /**
     * Most Canadian entries stop at 200 with eight severity values, and their size label sets vary
     * between three and four labels.
     */
    public static List<MatrixRetail> getListMatrixDefaultCANADA() {
        List<MatrixRetail> canadaMatrix = new ArrayList<>();

        // CANADA Matrix List
        canadaMatrix.add(new MatrixRetail("astate_ca", "Allstate", new String[]{"DIME", "NICKEL", "QUARTER", "TOONIE"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/AllState%20(CAN).pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("AllState (AB)", "AllState (AB)", new String[]{"DIME", "NICKEL", "TOONIE"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/AllState%20(AB).pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("Aviva", "Aviva", new String[]{"DIME", "NICKEL", "QUARTER"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/Aviva.pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("can_dir_ca", "Canadian Direct", new String[]{"DIME", "NICKEL", "QUARTER"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/Canadian%20Direct%20(CAN).pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("cert_ca", "Certas", new String[]{"DIME", "NICKEL", "QUARTER", "TOONIE"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/Certas%20(CAN).pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("eco_ca", "Economical", new String[]{"DIME", "NICKEL", "QUARTER"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/Economical%20(CAN).pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("sfarm_ca", "State Farm", new String[]{"DIME", "NICKEL", "QUARTER", "TOONIE"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/State%20Farm%20(CAN).pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("tact_ca", "Intact", new String[]{"DIME", "QUARTER", "TOONIE"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/Intact%20(CAN).pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("trav_ca", "Travelers", new String[]{"DIME", "QUARTER", "TOONIE"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/Travelers%20(CAN).pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("wawa_ca", "Wawanesa", new String[]{"DIME", "QUARTER", "TOONIE"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/Wawanesa%20(CAN).pdf", CANADA_MATRIX));
        canadaMatrix.add(new MatrixRetail("co_operators_ca", "Co-operators", new String[]{"DIME", "NICKEL", "TOONIE"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200}, "https://admin.matrixdocs.example/resources/Co-operators%20(CAN).pdf", CANADA_MATRIX));
        // Unlike the other Canadian entries, Erie uses the nine-value severity list up to 300 and
        // the HALF label.
        canadaMatrix.add(new MatrixRetail("Erie", "Erie", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Erie.pdf", CANADA_MATRIX));

        Collections.sort(canadaMatrix, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        return canadaMatrix;
    }

    /**
     * Holds a single entry, so the sort changes nothing; it keeps this group consistent with the
     * others.
     */
    public static List<MatrixRetail> getListMatrixDefaultNewZealand() {
        List<MatrixRetail> newZealandMatrices = new ArrayList<>();

        // New Zealand Matrix List
        newZealandMatrices.add(new MatrixRetail("hail_associates_nz", "Hail Associates", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Hail%20Matrix%20(NZ).pdf", NEW_ZEALAND_MATRIX));

        Collections.sort(newZealandMatrices, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        return newZealandMatrices;
    }

    /**
     * These entries use US_MATRIX as their country, which is why they appear in the US country
     * lookups as well as on their own tab.
     */
    public static List<MatrixRetail> getListMatrixDefaultUserSubmittedUS() {
        List<MatrixRetail> userSubmittedMatrix = new ArrayList<>();

        // USA Matrix List
        userSubmittedMatrix.add(new MatrixRetail("AS Dent Shop", "AS Dent Shop", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "", US_MATRIX));
        userSubmittedMatrix.add(new MatrixRetail("KCL", "KCL", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "", US_MATRIX));
        userSubmittedMatrix.add(new MatrixRetail("TDW", "TDW", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "", US_MATRIX));

        Collections.sort(userSubmittedMatrix, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        return userSubmittedMatrix;
    }

    /**
     * Holds a single Australian entry, sorted the same way as the other groups.
     */
    public static List<MatrixRetail> getListMatrixDefaultAustralia() {
        List<MatrixRetail> newZealandMatrices = new ArrayList<>();

        // Australia Matrix List
        newZealandMatrices.add(new MatrixRetail("Ultra", "Ultra", new String[]{"DIME", "NICKEL", "QUARTER", "HALF"},
                new Integer[]{5, 15, 30, 50, 75, 100, 150, 200, 300}, "https://admin.matrixdocs.example/resources/Ultra.pdf", AUSTRALIA_MATRIX));

        Collections.sort(newZealandMatrices, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        return newZealandMatrices;
    }

    /**
     * A null or empty code returns the standard_matrix string resource, and so does a code that
     * matches nothing. Otherwise the name of the first entry whose code matches, ignoring case, is
     * returned; for example, "DWIZ_US" gives "Dent Wizard".
     */
    public static String getNameHailBook(@NonNull Context context, String code) {
        String defaultName = context.getString(R.string.standard_matrix);
        if (TextUtils.isEmpty(code)) return defaultName;

        // Each getListMatrixDefault() call here builds a new joined list. The results agree
        // because the catalogue contents are fixed literals.
        for (int i = 0; i < getListMatrixDefault().size(); i++) {
            if (code.equalsIgnoreCase(getListMatrixDefault().get(i).getCode()))
                return getListMatrixDefault().get(i).getName();
        }
        return defaultName;
    }

    /**
     * Returns null for a null or empty name, and for a name that is not found. Duplicates resolve
     * to the earlier group, so "State Farm" gives "sfarm_us" rather than "sfarm_ca".
     */
    @Nullable
    public static String getHailMatrixCodeByName(String name) {
        if (TextUtils.isEmpty(name)) return null;

        // The joined list is built once and reused for the whole scan.
        List<MatrixRetail> matrices = getListMatrixDefault();

        for (int i = 0; i < matrices.size(); i++) {
            if (name.equalsIgnoreCase(matrices.get(i).getName()))
                return matrices.get(i).getCode();
        }
        return null;
    }

    /**
     * Writes the code field inherited from PickData, which changes how the code-based lookups and
     * getTabIndexByMatrix match this instance.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this matrix.
     */
    public Integer[] getSeverity() {
        return severity;
    }

    public void setSeverity(Integer[] severity) {
        this.severity = severity;
    }

    /**
     * Returns the stored label array itself, without a copy.
     */
    public String[] getSize() {
        return size;
    }

    public void setSize(String[] size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Has no matching setter in this class, so the value comes only from a constructor or the
     * US_MATRIX default.
     */
    public int getCountry() {
        return country;
    }

}
