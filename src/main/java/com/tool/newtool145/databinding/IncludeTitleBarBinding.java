/*
 * Binds the shared title bar: a title, a right-hand text and a right-hand image, with setters for
 * the two texts.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of include_title_bar, the title bar that screens include as "include".
 */
public class IncludeTitleBarBinding extends ViewDataBinding {
    public final TextView tvTitleBar;
    public final TextView tvTitleRight;
    /**
     * ivTitleRight has no setter here; callers change it through the field.
     */
    public final ImageView ivTitleRight;

    public IncludeTitleBarBinding(View root) {
        super(root);
        tvTitleBar = root.findViewById(R.id.tv_title_bar);
        tvTitleRight = root.findViewById(R.id.tv_title_right);
        ivTitleRight = root.findViewById(R.id.iv_title_right);
    }

    /**
     * Writes straight to the view, so it must run on the main thread, like any view change.
     */
    public void setTitleStr(String titleStr) {
        tvTitleBar.setText(titleStr);
    }

    public void setTitleRight(String titleRight) {
        tvTitleRight.setText(titleRight);
    }
}
