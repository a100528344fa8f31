package com.viterbi.common.base;

/**
 * Stand-in for the maker's presenter base type (com.viterbi.common, not served): the type a screen's
 * presenter extends; it has no members.
 */
public interface BasePresenter {
}
