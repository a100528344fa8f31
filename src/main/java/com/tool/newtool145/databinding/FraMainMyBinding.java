/*
 * Binds a page with the tvCache label, the stGxh switch and five ll_mine_ rows whose clicks share
 * one listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of fra_main_my.
 */
public class FraMainMyBinding extends ViewDataBinding {
    public final TextView tvCache;
    public final Switch stGxh;

    public FraMainMyBinding(View root) {
        super(root);
        tvCache = root.findViewById(R.id.tv_cache);
        stGxh = root.findViewById(R.id.st_gxh);
    }

    /**
     * The switch's id is not among these, so this listener never hears it; changes to stGxh must
     * be listened to on that field itself.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.ll_mine_about_us, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan,
                R.id.ll_mine_message, R.id.ll_mine_clear);
    }
}
