/*
 * Looks up every view of the diary detail page once, when the binding is built, so screens use
 * typed fields instead of repeated findViewById calls. The three separate image views are the only
 * photo slots.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.dofm.R;

/**
 * Binding of activity_diary_detail: DiaryDetailActivity's page: the diary, its first three photos, the
 * comments and the comment input.
 */
public class ActivityDiaryDetailBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding include;
    public final ImageView ivMood;
    public final TextView tvDate;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final ImageView iv01;
    public final ImageView iv02;
    public final ImageView iv03;
    public final TextView tvCommentCount;
    public final RecyclerView rvComment;
    public final EditText etComment;

    public ActivityDiaryDetailBinding(View root) {
        super(root);
        // The title bar comes from an included layout and gets its own binding over that sub-view.
        include = new IncludeTitleBarBinding(root.findViewById(R.id.include));
        ivMood = root.findViewById(R.id.iv_mood);
        tvDate = root.findViewById(R.id.tv_date);
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        iv01 = root.findViewById(R.id.iv_01);
        iv02 = root.findViewById(R.id.iv_02);
        iv03 = root.findViewById(R.id.iv_03);
        // The count text and the comment list are separate views, so the count has to be updated
        // along with the list.
        tvCommentCount = root.findViewById(R.id.tv_comment_count);
        rvComment = root.findViewById(R.id.rv_comment);
        etComment = root.findViewById(R.id.et_comment);
    }

    /** The page's click handler, on every view of this layout that its screen handles. */
    public void setOnClickListener(View.OnClickListener listener) {
        // Back, the title bar's right icon and submit share one listener, which must branch on the
        // view id.
        setClickListener(listener, R.id.iv_title_back, R.id.iv_title_right, R.id.tv_submit);
    }
}
