/*
 * Shows one picture: startActivity puts the path into the intent, initView sets the title and
 * loads that path with Glide into binding.iv, and the back id finishes the screen.
 */
package com.tool.newtool145.ui.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.tool.newtool145.databinding.ActivityImageShowBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * Shows one picture (a diary photo tapped in the editor) whole; the title bar's back closes it.
 */
public class ImageShowActivity extends BaseActivity<ActivityImageShowBinding, BasePresenter> {
    /** The extra holding the picture's path. */
    public static final String EXTRA_PATH = "path";

    /**
     * The caller's path travels as the EXTRA_PATH string extra, which initView reads back.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_show);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("查看图片");
        // The path is read from the intent each time initView runs; a missing extra gives null.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_PATH)).into(binding.iv);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Only the back id is handled; any other click the binding reports is ignored.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
