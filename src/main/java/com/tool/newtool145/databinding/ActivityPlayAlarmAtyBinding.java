/*
 * Finds the alarm page's views by id once, at construction, and gives the screen one listener for
 * all its clickable ids. The two wheels are typed PickerView, so the screen can feed them labels
 * through setData and hear picks through setOnSelectListener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;
import com.tool.newtool145.widget.view.PickerView;

/**
 * Binding of activity_play_alarm_aty: PlayAlarmAty's page: the time-to-go text, the hour and minute
 * wheels, the repeat and label rows and the save button.
 */
public class ActivityPlayAlarmAtyBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding include;
    public final TextView distance;
    public final PickerView minutePv;
    public final PickerView secondPv;
    public final TextView icZt;
    public final TextView tvRemark;

    /**
     * The title bar is wrapped in IncludeTitleBarBinding over the view with id include; the other
     * fields are the views themselves, and each is null where the layout lacks that id.
     */
    public ActivityPlayAlarmAtyBinding(View root) {
        super(root);
        include = new IncludeTitleBarBinding(root.findViewById(R.id.include));
        distance = root.findViewById(R.id.distance);
        minutePv = root.findViewById(R.id.minute_pv);
        secondPv = root.findViewById(R.id.second_pv);
        icZt = root.findViewById(R.id.ic_zt);
        tvRemark = root.findViewById(R.id.tv_remark);
    }

    /** The page's click handler, on every view of this layout that its screen handles. */
    public void setOnClickListener(View.OnClickListener listener) {
        // bz_con, cf_con and ic_save have no field here, and tv_title_right is the title bar's own
        // field, so the handler matches all of them by view id.
        setClickListener(listener, R.id.iv_title_back, R.id.bz_con, R.id.cf_con, R.id.ic_save, R.id.tv_title_right);
    }
}
