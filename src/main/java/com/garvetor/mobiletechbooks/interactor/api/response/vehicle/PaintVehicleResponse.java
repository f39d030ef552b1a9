/*
 * Maps a paint-vehicle response in which "data" wraps a "vehicle" object. It also defines
 * PaintColor, a serializable color value read from JSON with fields such as name, code, hex and an
 * image path. PaintColor turns these raw strings into display values: an Android color int parsed
 * from hex, a full image URL built by adding a fixed prefix, and a "name - code" label. It also
 * has a custom-color flag that is forced true when the color has neither a code nor a hex value.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.vehicle;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.vehicle.PaintVehicle;

import java.io.Serializable;

public class PaintVehicleResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * Unlike most responses, this getter applies no default, so it returns null when "data" is
     * missing.
     */
    public Data getData() {
        return data;
    }

    public class Data {

        @Expose
        @SerializedName("vehicle")
        private PaintVehicle vehicle;

        public PaintVehicle getVehicle() {
            return vehicle;
        }
    }

    public static class PaintColor implements Serializable {

        private static final String URL_PHOTO_HEADER = "https://assets.example/color/";

        /**
         * Has no JSON annotations; in the code shown it is set only by the two-argument
         * constructor or by setTypeCustom.
         */
        private boolean isTypeCustom;

        @Expose
        @SerializedName("url")
        private String url;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("code")
        private String code;

        @Expose
        @SerializedName("simple")
        private String simple;

        @Expose
        @SerializedName("hex")
        private String hex;

        @Expose
        @SerializedName("simple_name")
        private String simpleName;

        public PaintColor() {
        }

        public PaintColor(String simple, boolean isTypeCustom) {
            this.simple = simple;
            this.isTypeCustom = isTypeCustom;
        }

        public PaintColor(String simple, String hex) {
            this.simple = simple;
            this.hex = hex;
        }

        /**
         * The hex string is stored without a leading '#', which is added here; for example
         * "FF0000" becomes Color.parseColor("#FF0000"). An empty, null or unparseable value falls
         * back to Color.BLACK instead of throwing.
         */
        public int getColorCode() {
            if (TextUtils.isEmpty(hex)) {
                return Color.BLACK;
            }
            try {
                return Color.parseColor("#" + hex);
            } catch (IllegalArgumentException ignored) {
            }
            return Color.BLACK;
        }

        /**
         * A color with neither a code nor a hex value counts as custom even if the flag is false,
         * so the stored flag matters only when at least one of the two is present.
         */
        public boolean isTypeCustom() {
            if (TextUtils.isEmpty(getCode()) && TextUtils.isEmpty(getHex())) {
                return true;
            } else {
                return isTypeCustom;
            }
        }

        public void setTypeCustom(boolean typeCustom) {
            isTypeCustom = typeCustom;
        }

        /**
         * Returns null when no path is set, so callers can test for null instead of receiving the
         * bare prefix. Otherwise the stored relative path is added to the fixed base.
         */
        public String getUrl() {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            return URL_PHOTO_HEADER + url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSimple() {
            return simple;
        }

        public void setSimple(String simple) {
            this.simple = simple;
        }

        public String getHex() {
            return hex;
        }

        public void setHex(String hex) {
            this.hex = hex;
        }

        public String getSimpleName() {
            return simpleName;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }

        /**
         * Returns "name - code", or whichever of the two is set; null when both are empty.
         */
        @Nullable
        public String getColorInfo() {
            if (TextUtils.isEmpty(getName()) && TextUtils.isEmpty(getCode())) {
                return null;
            }
            // For example, name "Red" with code "R1" gives "Red - R1", an empty name with code
            // "R1" gives "R1", and name "Red" with no code gives "Red".
            String result = null;
            if (!TextUtils.isEmpty(getName())) {
                result = getName();
            }
            if (!TextUtils.isEmpty(getCode())) {
                if (!TextUtils.isEmpty(result)) {
                    result += " - " + getCode();
                } else {
                    result = getCode();
                }
            }
            return result;
        }
    }
}
