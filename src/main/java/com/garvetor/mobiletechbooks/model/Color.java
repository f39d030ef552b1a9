/*
 * Describes paint colors by a code, a display name and an Android color resource id, and builds
 * two fixed lists of them, one for exterior and one for interior.
 */
package com.garvetor.mobiletechbooks.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Color implements Serializable
{
    public String code;
    public String name;
    /**
     * Holds an R.color resource id rather than an ARGB value, so it has to be resolved through a
     * Context, for example with ContextCompat.getColor, before use as a color.
     */
    public int color;

    public Color(String code, String name, int color)
    {
        this.code = code;
        this.name = name;
        this.color = color;
    }

    /**
     * Builds a new list on each call, so callers may change it. The last of its seven entries has
     * an empty code and -1 in place of a resource id.
     */
    public static List<Color> generateExterior(Context context)
    {
        List<Color> colors = new ArrayList<>();
        colors.add(new Color("668", "JET BLACK", R.color.jet_black_668));
        colors.add(new Color("416", "CARBON BLACK METALLIC", R.color.carbon_black_metallic_416));
        colors.add(new Color("A52", "SPACE GRAY METALLIC", R.color.space_gray_metallic_A52));
        colors.add(new Color("A82", "VERMILION RED METALLIC", R.color.vermilion_red_metallic_A82));
        colors.add(new Color("354", "TITANIUM SILVER METALLIC", R.color.titanium_silver_metallic_354));
        colors.add(new Color("300", "ALPINE WHITE", R.color.alpine_white_300));
        colors.add(new Color("", "PAYMENT_METHOD", -1));
        return colors;
    }

    /**
     * Lists six interior colors whose names repeat across codes, so the code tells them apart, and
     * ends with the same empty-code, -1 entry.
     */
    public static List<Color> generateInterior(Context context)
    {
        List<Color> colors = new ArrayList<>();
        colors.add(new Color("NASW", "BLACK", R.color.black_nasw));
        colors.add(new Color("NAB4", "SAND BEIGE", R.color.sand_beige_nab4));
        colors.add(new Color("LUSW", "BLACK", R.color.black_lusw));
        colors.add(new Color("LUEZ", "CINNAMON BROWN", R.color.cinnamon_brown_luez));
        colors.add(new Color("LUB4", "SAND BEIGE", R.color.sand_beige_lub4));
        colors.add(new Color("LVSW", "BLACK", R.color.black_lvsw));
        colors.add(new Color("", "PAYMENT_METHOD", -1));
        return colors;
    }

}
