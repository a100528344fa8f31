package com.viterbi.common.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Stand-in for the maker's toast helper (com.viterbi.common, not served): a short toast.
 */
public class ToastUtil {

    public static void show(String message) {
        ToastUtils.showShort(message);
    }
}
