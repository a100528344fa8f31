/*
 * Resolves the diary list page's views once from the inflated root and points the add and back
 * buttons at one click listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.dofm.R;

/**
 * Binding of activity_diary_list: DiaryListActivity's page: the title bar, the diary list, the empty
 * label and the add button.
 */
public class ActivityDiaryListBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding include;
    public final RecyclerView rv;
    public final TextView tvDataEmpty;

    public ActivityDiaryListBinding(View root) {
        super(root);
        // The included title bar gets its own binding over that sub-view.
        include = new IncludeTitleBarBinding(root.findViewById(R.id.include));
        rv = root.findViewById(R.id.rv);
        // Nothing in this binding switches between rv and tvDataEmpty, so their visibility is set
        // elsewhere.
        tvDataEmpty = root.findViewById(R.id.tv_data_empty);
    }

    /** The page's click handler, on every view of this layout that its screen handles. */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.iv_add, R.id.iv_title_back);
    }
}
