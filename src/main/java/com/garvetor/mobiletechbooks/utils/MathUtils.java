/*
 * Small numeric helpers: splitting an amount into equal parts, comparing doubles with a tolerance,
 * and taking a percentage of a whole.
 */
package com.garvetor.mobiletechbooks.utils;

import java.util.ArrayList;
import java.util.List;

public class MathUtils {

    /**
     * Divides once and repeats that one value part times, so every entry is identical. For
     * example, 10 split into 4 gives four copies of CommonUtil.roundAmount(2.5, 2). A part of 0 or
     * less yields an empty list.
     */
    public static List<Double> splitDouble(double value, int part) {
        double remainder = CommonUtil.roundAmount(value / part, 2);
        List<Double> splitList = new ArrayList<>();
        for (int i = 0; i < part; i++) {
            splitList.add(remainder);
        }
        return splitList;
    }

    public static boolean compareTwoDouble(double a, double b) {
        // The tolerance is absolute, so 0.30001 and 0.3 count as equal.
        return Math.abs(a - b) < 0.0001;
    }

    /**
     * For example, 25 of 200 gives 12.5. A wholeValue of 0 yields an infinite or NaN double, not
     * an exception.
     */
    public static double getPercent(double value, double wholeValue) {
        return (100 * value) / wholeValue;
    }
}
