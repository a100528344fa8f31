/*
 * Binds a dialog with a title, one text field and two buttons; only the title and field are kept
 * as fields.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of dialog_edit.
 */
public class DialogEditBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final EditText etContent;

    public DialogEditBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tv_title);
        etContent = root.findViewById(R.id.et_content);
    }

    /**
     * tv_cancel and tv_confirm have no field here, so the listener tells them apart by view id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.tv_cancel, R.id.tv_confirm);
    }
}
