package com.viterbi.common.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.utils.PermissionHelper;

/**
 * Stand-in for the maker's base activity (com.viterbi.common, not served): sets the content through
 * data binding, then calls initView() and bindEvent(); holds the binding and the presenter, and hands
 * permission answers to PermissionHelper.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends FragmentActivity {
    protected Activity mContext = this;
    protected B binding;
    protected P presenter;

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * There is no loading dialog: nothing to hide.
     */
    protected void hideLoadingDialog() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }
}
