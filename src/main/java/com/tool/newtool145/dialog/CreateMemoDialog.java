/*
 * Shows a centered dialog for adding a memo or editing one, built from a text field and a single
 * cover image. A null memo means create mode; a given memo prefills both and turns the left button
 * into delete. coverPath is filled from the memo or from the photo picker, and it is checked
 * before saving, which hands plain text and path to the listener. Tapping the image requests
 * storage permission and opens the picker only when it is granted.
 */
package com.tool.newtool145.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tool.newtool145.databinding.DialogCreateMemoBinding;
import com.tool.newtool145.entitys.MemoEntity;
import com.tool.newtool145.utils.GlideEngine;
import com.tool.newtool145.utils.VTBStringUtils;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.ToastUtil;

import java.util.ArrayList;

public class CreateMemoDialog extends Dialog {
    private final Context context;
    /**
     * Memo being edited, or null when creating; it decides the left button's role.
     */
    MemoEntity memo;
    /**
     * Stays null in create mode until a photo is picked, and while null it blocks saving.
     */
    private String coverPath;
    private OnMemoActionListener listener;
    private DialogCreateMemoBinding binding;

    public CreateMemoDialog(@NonNull Context context, MemoEntity memo, OnMemoActionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.memo = memo;
    }

    private void bindMemo() {
        if (memo != null) {
            coverPath = memo.getCoverPath();
            binding.etContent.setText(memo.getTitle());
            Glide.with(context).load(coverPath).into(binding.iv);

            // Relabels the left button as delete in red, matching onClick, which reports a
            // deletion only when memo is set.
            binding.tvLeft.setText("删除");
            binding.tvLeft.setTextColor(Color.RED);
        }
    }

    private void openPhotoPicker() {
        // The cast requires an Activity context; any other context throws ClassCastException here.
        EasyPhotos.createAlbum((Activity) context, false, true,
                GlideEngine.getInstance())
                .setCount(1)
                .start(new SelectCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        // setCount(1) limits the pick to one photo, so only the first entry is
                        // read; cancelling keeps any earlier cover.
                        if (!resultPhotos.isEmpty()) {
                            coverPath = resultPhotos.get(0).path;
                            Glide.with(context).load(coverPath).into(binding.iv);
                        }
                    }
                });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();

        } else if (view.getId() == R.id.tv_left) {
            // Closes before notifying, so in create mode the left button only closes the dialog.
            dismiss();
            if (memo != null && listener != null) {
                listener.onMemoDeleted(memo);
            }

        } else if (view.getId() == R.id.iv) {
            PermissionHelper.requestPermissions(((Activity) context), true, true, "",
                    "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                    true, VTBStringUtils.getPermissionsPrompt(context),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                openPhotoPicker();
                            } else {
                                ToastUtil.show("请授予存储权限");
                            }
                        }
                    }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

        } else if (view.getId() == R.id.tv_right) {
            // With no listener the save button does nothing, not even validation.
            if (listener != null) {
                // The image is checked before the text, so with both missing only the image prompt
                // shows; the dialog stays open on either failure.
                if (TextUtils.isEmpty(coverPath)) {
                    ToastUtil.show("请添加图片");
                    return;
                }
                String content = binding.etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入内容");
                    return;
                }

                // The caller gets plain values, not an updated memo, so it decides whether this
                // creates or updates.
                listener.onMemoSaved(content, coverPath);
                dismiss();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        final WindowManager.LayoutParams params;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);
        params = window.getAttributes();
        // Leaves 40dp of total margin; a 1080px screen at density 3 gives 1080 - 120 = 960px.
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_create_memo, null, false);
        setContentView(binding.getRoot());

        // bindMemo and onClick both read binding, so they must follow the inflate above.
        bindMemo();
        binding.setOnClickListener(this::onClick);

    }

    // 回调接口
    public interface OnMemoActionListener {
        void onMemoSaved(String content, String coverPath);

        void onMemoDeleted(MemoEntity memo);
    }
}
