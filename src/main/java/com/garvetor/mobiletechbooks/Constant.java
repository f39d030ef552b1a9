/*
 * Holds shared lookup tables and enums. These cover the characters a VIN may contain, colour names
 * mapped to hex RGB, panel labels mapped to string resources, currency symbols, and the panel,
 * update-type and drawer-item enums. The static block fills both maps once, when the class is
 * first used. RIPANEL_DIAGRAM_CODES takes its values from PanelEnum, so a label and a PanelEnum
 * constant lead to the same resource, which getName turns into text with a Context.
 */
package com.garvetor.mobiletechbooks;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Constant {

    /**
     * Digits and uppercase letters, with I, O and Q left out; lowercase letters are not in the
     * string.
     */
    public static String VIN_INPUT_FORMAT = "1234567890ABCDEFGHJKLMNPRSTUVWXYZ";
    public static HashMap<String, Integer> RIPANEL_DIAGRAM_CODES = new HashMap<>();
    /**
     * Values are six hex digits with no leading '#'. Keys are exact and case-sensitive. "Pearl
     * White" and "White" both give FFFFFF, and "Pearl Red" and "Red" both give FF0000, so a hex
     * value does not lead back to a single name.
     */
    public static HashMap<String, String> COLOR_CODES = new HashMap<>();

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> LIST_SYMBOLS = Arrays.asList("£", "R", "CHF", "R$",
            "€", "₺", "$", "SAR", "DOP", "SEK");

    static {
        COLOR_CODES.put("Beige", "BAB198");
        COLOR_CODES.put("Black", "000000");
        COLOR_CODES.put("Blue", "009DF7");
        COLOR_CODES.put("Brown", "63514A");
        COLOR_CODES.put("Gold", "FFD700");
        COLOR_CODES.put("Gray", "808080");
        COLOR_CODES.put("Green", "008000");
        COLOR_CODES.put("Maroon", "800000");
        COLOR_CODES.put("Orange", "FFA500");
        COLOR_CODES.put("Pearl White", "FFFFFF");
        COLOR_CODES.put("Pearl Red", "FF0000");
        COLOR_CODES.put("Off White", "FDFDFD");
        COLOR_CODES.put("Burgundy", "800020");
        COLOR_CODES.put("Turquoise", "40E0D0");
        COLOR_CODES.put("Tan", "D2B48C");
        COLOR_CODES.put("Purple", "800080");
        COLOR_CODES.put("Pink", "FFC0CB");
        COLOR_CODES.put("Red", "FF0000");
        COLOR_CODES.put("Silver", "A0A0A0");
        COLOR_CODES.put("White" , "FFFFFF");
        COLOR_CODES.put("Yellow", "FFFF00");

        // Thirteen panel labels, as uppercase names or abbreviations, map to the resource id of
        // their PanelEnum constant, not to text. Panels without a label here, such as COWL or
        // SPOILER, make get return null.
        RIPANEL_DIAGRAM_CODES.put("FRONT BUMPER", PanelEnum.FBUM.stringRes);
        RIPANEL_DIAGRAM_CODES.put("HOOD", PanelEnum.HOOD.stringRes);
        RIPANEL_DIAGRAM_CODES.put("ROOF", PanelEnum.ROOF.stringRes);
        RIPANEL_DIAGRAM_CODES.put("TRUNK", PanelEnum.TRUNK.stringRes);
        RIPANEL_DIAGRAM_CODES.put("LFF", PanelEnum.LFF.stringRes);
        RIPANEL_DIAGRAM_CODES.put("RFF", PanelEnum.RFF.stringRes);
        RIPANEL_DIAGRAM_CODES.put("LFD", PanelEnum.LFD.stringRes);
        RIPANEL_DIAGRAM_CODES.put("RFD", PanelEnum.RFD.stringRes);
        RIPANEL_DIAGRAM_CODES.put("LRD", PanelEnum.LRD.stringRes);
        RIPANEL_DIAGRAM_CODES.put("RRD", PanelEnum.RRD.stringRes);
        RIPANEL_DIAGRAM_CODES.put("LQ", PanelEnum.LQ.stringRes);
        RIPANEL_DIAGRAM_CODES.put("RQ", PanelEnum.RQ.stringRes);
        RIPANEL_DIAGRAM_CODES.put("REAR BUMPER", PanelEnum.RBUM.stringRes);
    }

    public enum UPDATE_TYPE {
        ESTIMATE,
        WORK_ORDER;
    }

    public enum PanelTypeEnum {
        VISOR_TRIP_ONLY,
        LT_RT_ONLY,
        NONE;
    }

    public enum PanelEnum {

        /**
         * Each constant stores the string resource id of its display name; the field is private,
         * but the enclosing Constant class reads it directly in its static block.
         */
        ENTIRE(R.string.text_prd_arr_panel_entire_vehicle),
        FBUM(R.string.f_bumper),
        RBUM(R.string.r_bumper),
        COWL(R.string.text_prd_arr_panel_cowl),
        HOOD(R.string.text_prd_arr_panel_hood),
        LFF(R.string.text_prd_arr_panel_lff),
        RFF(R.string.text_prd_arr_panel_rff),
        LMIRROR(R.string.text_prd_arr_panel_l_mirror),
        RMIRROR(R.string.text_prd_arr_panel_r_mirror),
        ROOF(R.string.text_prd_arr_panel_roof),
        LRAIL(R.string.text_prd_arr_panel_lrail),
        RRAIL(R.string.text_prd_arr_panel_rrail),
        LCORNER(R.string.text_prd_arr_panel_lt_cab_corner),
        RCORNER(R.string.text_prd_arr_panel_rt_cab_corner),
        FUEL(R.string.text_prd_arr_panel_fuel_lid),
        TRUNK(R.string.text_prd_arr_panel_trunk),
        HATCH(R.string.text_prd_arr_panel_hatch),
        TG(R.string.text_prd_arr_panel_tg),
        SPOILER(R.string.text_prd_arr_panel_spoiler),
        WS(R.string.windshield),
        LFD(R.string.lfd),
        RFD(R.string.rfd),
        SR(R.string.sunroof),
        LRD(R.string.lrd),
        RRD(R.string.rrd),
        LQ(R.string.lq),
        RQ(R.string.rq),
        LBS(R.string.lbs),
        RBS(R.string.rbs),
        BG(R.string.back_glass);

        @StringRes private int stringRes;

        PanelEnum(@StringRes int stringRes) {
            this.stringRes = stringRes;
        }

        /**
         * Resolves the stored resource through the given Context, so the text follows that
         * Context's current locale.
         */
        public String getName(@NonNull Context context) {
            return context.getString(this.stringRes);
        }
    }

    /**
     * Each item carries its own number from 1 to 7 in declaration order, one more than its
     * zero-based ordinal (Home has ordinal 0 and value 1).
     */
    public enum DrawerMenuItemId {
        Home(1),
        Clients(2),
        Estimates(3),
        WorkOrders(4),
        Invoices(5),
        Accounting(6),
        Settings(7);

        private int value;

        DrawerMenuItemId(int value) {
            this.value = value;
        }
    }
}
