/*
 * Shows a full-width menu dialog anchored to the bottom of the screen and passes the tapped view's
 * id back to the caller. Any click handled by onClick closes the dialog and then forwards that id,
 * so the caller maps ids to actions.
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
import com.tool.newtool145.databinding.DialogDiaryMoreBinding;

// 日记更多弹窗
public class DiaryMoreDialog extends Dialog {
    private final Context context;
    private OnDiaryMoreSelectListener listener;
    private DialogDiaryMoreBinding binding;

    public DiaryMoreDialog(@NonNull Context context, OnDiaryMoreSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    private void setupViews() {
    }

    /**
     * The raw view id is passed as the type, so the listener must compare it against R.id values
     * rather than small numbers; a null listener only closes the dialog.
     */
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onItemSelected(view.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        final WindowManager.LayoutParams params;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Bottom gravity together with the full screen width makes the dialog span the lower edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);
        params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);

        // Inflates with a null parent and no attach, then installs the root as the dialog's
        // content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_diary_more, null, false);
        setContentView(binding.getRoot());

        setupViews();
        binding.setOnClickListener(this::onClick);

    }

    public interface OnDiaryMoreSelectListener {
        void onItemSelected(int type);
    }
}
