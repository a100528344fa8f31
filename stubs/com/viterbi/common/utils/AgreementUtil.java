package com.viterbi.common.utils;

import android.content.Context;

/**
 * Stand-in for the maker's terms-agreement store (com.viterbi.common, not served): whether the user
 * agreed to the terms, kept in SharedPreferences.
 */
public class AgreementUtil {
    private static final String PREFS = "vtb_agreement";
    private static final String KEY = "agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).apply();
    }
}
