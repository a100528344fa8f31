package com.viterbi.common.base;

/**
 * Stand-in for the maker's screen interface (com.viterbi.common, not served): a view that is also told
 * when the network comes or goes.
 */
public interface IBaseView extends BaseView {
    void networkstateChange(boolean isConnect);
}
