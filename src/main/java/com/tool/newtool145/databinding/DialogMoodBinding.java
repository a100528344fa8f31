/*
 * Has no view fields; the eight choices, iv_mood_01 to iv_mood_08, all report to one listener,
 * which must tell them apart by view id.
 */
package com.tool.newtool145.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of dialog_mood.
 */
public class DialogMoodBinding extends ViewDataBinding {
    public DialogMoodBinding(View root) {
        super(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.iv_mood_01, R.id.iv_mood_02, R.id.iv_mood_03, R.id.iv_mood_04,
                R.id.iv_mood_05, R.id.iv_mood_06, R.id.iv_mood_07, R.id.iv_mood_08);
    }
}
