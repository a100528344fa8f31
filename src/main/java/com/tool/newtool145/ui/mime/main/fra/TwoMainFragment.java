/*
 * A tab page with no views, events or clicks of its own; it names its layout by id and, on each
 * resume, reports itself to CoreManager under PAGE_TWO.
 */
package com.tool.newtool145.ui.mime.main.fra;

import android.view.View;

import com.gyjc.dofm.R;
import com.tool.newtool145.databinding.FraMainTwoBinding;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

/**
 * The second tab's page.
 */
public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * No arguments are set, so the fragment needs nothing from its creator.
     */
    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View view) {
    }

    /**
     * super.onResume must run first, as Android requires; the report then happens on every return
     * to the page, not just the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.PAGE_TWO);
    }
}
