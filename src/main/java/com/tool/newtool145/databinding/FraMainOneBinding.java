/*
 * Looks up the page's two images, its name, status, day, time and start texts, a frame container
 * and a bottom bar by id, and sends the clicks of eleven ids to one listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of fra_main_one.
 */
public class FraMainOneBinding extends ViewDataBinding {
    public final ImageView ivBg;
    public final ImageView ivAnim;
    public final TextView tvLeftName;
    public final TextView tvRightName;
    public final TextView tvStatus;
    public final TextView tvDay;
    public final TextView tvTime;
    public final TextView tvSetStart;
    public final FrameLayout container5;
    public final LinearLayout clBottom;

    /**
     * clBottom is typed LinearLayout, so the view at cl_bottom must be one, or the assignment
     * throws ClassCastException at construction; the same holds for every field and its type.
     */
    public FraMainOneBinding(View root) {
        super(root);
        ivBg = root.findViewById(R.id.iv_bg);
        ivAnim = root.findViewById(R.id.iv_anim);
        tvLeftName = root.findViewById(R.id.tv_left_name);
        tvRightName = root.findViewById(R.id.tv_right_name);
        tvStatus = root.findViewById(R.id.tv_status);
        tvDay = root.findViewById(R.id.tv_day);
        tvTime = root.findViewById(R.id.tv_time);
        tvSetStart = root.findViewById(R.id.tv_set_start);
        container5 = root.findViewById(R.id.container5);
        clBottom = root.findViewById(R.id.cl_bottom);
    }

    /**
     * Six of these ids, iv_01 to iv_04, iv_left and iv_right, have no field; the five text ids are
     * both fields and clickable, so the handler matches by id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04, R.id.iv_left,
                R.id.tv_left_name, R.id.iv_right, R.id.tv_right_name, R.id.tv_set_start,
                R.id.tv_time, R.id.tv_status);
    }
}
