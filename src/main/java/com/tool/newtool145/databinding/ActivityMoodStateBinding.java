/*
 * Looks up, once, the views of a layout with a title bar, six state options and a frame container,
 * and hands a single click listener to every id the page reacts to.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of activity_mood_state.
 */
public class ActivityMoodStateBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding include;
    public final TextView ivState01;
    public final TextView ivState02;
    public final TextView ivState03;
    public final TextView ivState04;
    public final TextView ivState05;
    public final TextView ivState06;
    public final FrameLayout container;

    /**
     * Each field is found by id under root and cast to its declared type on assignment, so a view
     * of another type at that id throws ClassCastException here; the title bar gets its own
     * binding over the view with id include.
     */
    public ActivityMoodStateBinding(View root) {
        super(root);
        include = new IncludeTitleBarBinding(root.findViewById(R.id.include));
        ivState01 = root.findViewById(R.id.iv_state_01);
        ivState02 = root.findViewById(R.id.iv_state_02);
        ivState03 = root.findViewById(R.id.iv_state_03);
        ivState04 = root.findViewById(R.id.iv_state_04);
        ivState05 = root.findViewById(R.id.iv_state_05);
        ivState06 = root.findViewById(R.id.iv_state_06);
        container = root.findViewById(R.id.container);
    }

    /**
     * iv_title_back, tv_title_right and iv_save have no field in this class, so the handler must
     * tell clicks apart by view id rather than by comparing fields.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.iv_title_back, R.id.tv_title_right, R.id.iv_save,
                R.id.iv_state_01, R.id.iv_state_02, R.id.iv_state_03, R.id.iv_state_04,
                R.id.iv_state_05, R.id.iv_state_06);
    }
}
