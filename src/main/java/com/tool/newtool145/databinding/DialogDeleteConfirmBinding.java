/*
 * Binds a confirmation dialog whose title and tips texts can be set, while its two buttons,
 * tv_left and tv_right, share one click listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of dialog_delete_confirm.
 */
public class DialogDeleteConfirmBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvTips;

    public DialogDeleteConfirmBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTips = root.findViewById(R.id.tv_tips);
    }

    /**
     * Both buttons reach the same listener, so it must branch on the clicked view's id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.tv_left, R.id.tv_right);
    }
}
