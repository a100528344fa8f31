/*
 * Finds a dialog's text field and two other views by id, and routes one click listener to its four
 * clickable ids.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of dialog_create_memo.
 */
public class DialogCreateMemoBinding extends ViewDataBinding {
    public final ImageView iv;
    public final EditText etContent;
    public final TextView tvLeft;

    public DialogCreateMemoBinding(View root) {
        super(root);
        iv = root.findViewById(R.id.iv);
        etContent = root.findViewById(R.id.et_content);
        tvLeft = root.findViewById(R.id.tv_left);
    }

    /**
     * iv_close and tv_right are clickable but have no field in this class, so the handler has to
     * branch on the clicked view's id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.iv_close, R.id.tv_left, R.id.iv, R.id.tv_right);
    }
}
