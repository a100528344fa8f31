package com.viterbi.basecore;

/**
 * Stand-in for the maker's page keys (com.viterbi.basecore, not served): the names of the pages the
 * app reports to CoreManager.onPageResume.
 */
public final class PageKey {
    public static final String PAGE_ONE = "page_one";
    public static final String PAGE_TWO = "page_two";
    public static final String PAGE_THREE = "page_three";
    public static final String PAGE_MY = "page_my";

    private PageKey() {
    }
}
