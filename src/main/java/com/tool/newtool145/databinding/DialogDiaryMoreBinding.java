/*
 * Keeps no view fields: the tv_edit, tv_delete and tv_cancel rows are reached only through the one
 * click listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of dialog_diary_more.
 */
public class DialogDiaryMoreBinding extends ViewDataBinding {
    public DialogDiaryMoreBinding(View root) {
        super(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.tv_edit, R.id.tv_delete, R.id.tv_cancel);
    }
}
