/*
 * Holds the alarm list page's views, looked up once by id from the inflated root, and points the
 * back and add buttons at one click listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.dofm.R;

/**
 * Binding of activity_alarm_clock_list: AlarmClockActivity's page: the alarm list, the empty label,
 * the add button and the ad container.
 */
public class ActivityAlarmClockListBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding include;
    public final RecyclerView rv;
    public final TextView tvDataEmpty;
    public final FrameLayout container;

    public ActivityAlarmClockListBinding(View root) {
        super(root);
        // The title bar is an included layout, wrapped in its own binding over the include's root
        // view.
        include = new IncludeTitleBarBinding(root.findViewById(R.id.include));
        rv = root.findViewById(R.id.rv);
        tvDataEmpty = root.findViewById(R.id.tv_data_empty);
        // findViewById returns null for an id the layout lacks, so a missing view shows up as a
        // null field here rather than an error.
        container = root.findViewById(R.id.container);
    }

    /** The page's click handler, on every view of this layout that its screen handles. */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.iv_title_back, R.id.iv_add);
    }
}
