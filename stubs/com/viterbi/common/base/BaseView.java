package com.viterbi.common.base;

/**
 * Stand-in for the maker's view base type (com.viterbi.common, not served): what a presenter's view
 * offers.
 */
public interface BaseView {
    void hideLoading();
}
