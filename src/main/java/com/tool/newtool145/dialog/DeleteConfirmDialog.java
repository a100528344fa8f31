/*
 * Shows a centered, full-width confirmation dialog with caller-supplied title and tip text, and
 * reports only the confirm choice. The texts are set once in onCreate; any click handled by
 * onClick closes the dialog, and only the right button then calls onConfirm.
 */
package com.tool.newtool145.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.gyjc.dofm.R;
import com.tool.newtool145.databinding.DialogDeleteConfirmBinding;

// 删除确认弹窗
public class DeleteConfirmDialog extends Dialog {

    private final Context context;
    String title;
    String tips;

    private OnDeleteConfirmListener listener;
    private DialogDeleteConfirmBinding binding;

    public DeleteConfirmDialog(@NonNull Context context, String title, String tips,
            OnDeleteConfirmListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.tips = tips;

        this.listener = listener;
    }

    /**
     * Copies the constructor's strings into the views once, right after inflation; later changes
     * to these fields do not reach the screen.
     */
    private void bindData() {

        binding.tvTitle.setText(title);
        binding.tvTips.setText(tips);

    }

    public void onClick(View view) {
        // Dismissing first means every handled click closes the dialog; only the right button's id
        // leads to onConfirm, and with a null listener it just closes.
        dismiss();
        if (view.getId() == R.id.tv_right) {
            if (listener != null) {
                listener.onConfirm();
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
        // Uses the whole screen width with no margin, so any inset has to come from the layout
        // itself.
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete_confirm, null, false);
        setContentView(binding.getRoot());

        bindData();
        binding.setOnClickListener(this::onClick);

    }

    // 回调接口
    public interface OnDeleteConfirmListener {
        void onConfirm();
    }
}
