/*
 * Collects the diary editor's views from the inflated root once: two text inputs, a recycler for
 * photos, the mood image, the time label and a frame container. Five clickable views go to one
 * listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.dofm.R;

/**
 * Binding of activity_diary_edit: DiaryEditActivity's page: title and content inputs, the photo grid,
 * mood, date and the ad container.
 */
public class ActivityDiaryEditBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding include;
    public final EditText etTitle;
    public final EditText etContent;
    public final RecyclerView rvImg;
    public final ImageView ivMood;
    public final TextView tvTime;
    public final FrameLayout container;

    public ActivityDiaryEditBinding(View root) {
        super(root);
        include = new IncludeTitleBarBinding(root.findViewById(R.id.include));
        etTitle = root.findViewById(R.id.et_title);
        etContent = root.findViewById(R.id.et_content);
        // Only the view reference is kept; no adapter or layout manager is set here.
        rvImg = root.findViewById(R.id.rv_img);
        ivMood = root.findViewById(R.id.iv_mood);
        tvTime = root.findViewById(R.id.tv_time);
        container = root.findViewById(R.id.container);
    }

    /** The page's click handler, on every view of this layout that its screen handles. */
    public void setOnClickListener(View.OnClickListener listener) {
        // The time label and the mood image are clickable too, alongside back and both right-hand
        // views of the title bar; the listener tells them apart by id.
        setClickListener(listener, R.id.iv_title_back, R.id.iv_title_right, R.id.tv_title_right, R.id.tv_time, R.id.iv_mood);
    }
}
