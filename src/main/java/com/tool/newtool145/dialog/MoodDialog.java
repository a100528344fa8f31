/*
 * Shows a full-width mood picker along the bottom of the screen and reports the chosen mood as a
 * number from 1 to 8. Each of the eight mood views maps to its own number in onMoodClick, and the
 * dialog closes on every handled click before that number is sent.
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
import com.tool.newtool145.databinding.DialogMoodBinding;

// 心情选择弹窗，全屏底部
public class MoodDialog extends Dialog {
    private final Context context;
    private OnMoodSelectListener listener;
    private DialogMoodBinding binding;

    public MoodDialog(@NonNull Context context, OnMoodSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    private void setupViews() {
    }

    /**
     * Closing comes first, so a click from a view outside the eight mood ids, or one made with a
     * null listener, just dismisses without a callback.
     */
    public void onMoodClick(View view) {
        dismiss();
        if (listener != null) {
            // Ids map in order, from iv_mood_01 giving 1 up to iv_mood_08 giving 8; adding a mood
            // needs a new branch here, and the receiver must accept the new value.
            if (view.getId() == R.id.iv_mood_01) {
                listener.onMoodSelected(1);
            } else if (view.getId() == R.id.iv_mood_02) {
                listener.onMoodSelected(2);
            } else if (view.getId() == R.id.iv_mood_03) {
                listener.onMoodSelected(3);
            } else if (view.getId() == R.id.iv_mood_04) {
                listener.onMoodSelected(4);
            } else if (view.getId() == R.id.iv_mood_05) {
                listener.onMoodSelected(5);
            } else if (view.getId() == R.id.iv_mood_06) {
                listener.onMoodSelected(6);
            } else if (view.getId() == R.id.iv_mood_07) {
                listener.onMoodSelected(7);
            } else if (view.getId() == R.id.iv_mood_08) {
                listener.onMoodSelected(8);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // This must come before getDecorView and setContentView, because requesting a window
        // feature once the decor is installed throws on older platforms.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        final WindowManager.LayoutParams params;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Reads the current attributes, widens them to the full screen width and writes them back;
        // the new width takes effect only through setAttributes.
        params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_mood, null, false);
        setContentView(binding.getRoot());

        setupViews();
        // The click handler is attached only after the layout is inflated and set, since binding
        // is null before that.
        binding.setOnClickListener(this::onMoodClick);

    }

    // 回调接口
    public interface OnMoodSelectListener {
        void onMoodSelected(int mood);
    }
}
