/*
 * Shows a centered text-input dialog with an optional title, hint and starting text, and returns
 * the trimmed input through OnEditConfirmListener. The constructor's values are applied once in
 * onCreate, and every click reaching onClick closes the dialog after any callback.
 */
package com.tool.newtool145.dialog;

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
import com.gyjc.dofm.R;
import com.tool.newtool145.databinding.DialogEditBinding;
import com.viterbi.common.utils.ToastUtil;

// 编辑弹窗
public class EditDialog extends Dialog {

    private final Context context;
    private String title;
    private String hint;
    private String initialText;
    private OnEditConfirmListener listener;
    private DialogEditBinding binding;

    public EditDialog(@NonNull Context context, String title, String hint, String initialText,
            OnEditConfirmListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.initialText = initialText;
        this.listener = listener;
    }

    /**
     * Each value replaces the layout's default only when non-empty, so passing null or an empty
     * string keeps whatever the layout defines.
     */
    private void bindData() {

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            binding.etContent.setHint(hint);
        }
        if (!TextUtils.isEmpty(initialText)) {
            binding.etContent.setText(initialText);
        }

    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Trimming means input of only spaces counts as empty; for example "  abc " is passed
            // on as "abc".
            String text = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show("请输入内容");
            } else if (listener != null) {
                listener.onConfirm(text);
            }
        }
        // Runs for every clicked view, after the confirm branch, so any click ends the dialog.
        dismiss();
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
        // Keeps 60dp of total margin; on a 1080px screen at density 3 the width is 1080 - 180 =
        // 900px.
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_edit, null, false);
        setContentView(binding.getRoot());

        bindData();
        binding.setOnClickListener(this::onClick);

    }

    // 回调接口
    public interface OnEditConfirmListener {
        void onConfirm(String content);
    }
}
