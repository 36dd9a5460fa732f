package com.evdelor.util.num;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the maker's number utility, which no registry serves. Only the members the pack
 * calls.
 */
public final class Round {

    private Round() {
    }

    /**
     * The value rounded half up to the given number of decimals, for example 663.347 to 663.3.
     */
    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Drops every character that cannot be part of a plain decimal number, so "440 Hz" gives
     * "440" and "abc" gives "".
     */
    public static String nonnumber(String text) {
        return text.replaceAll("[^0-9.\\-]", "");
    }
}
