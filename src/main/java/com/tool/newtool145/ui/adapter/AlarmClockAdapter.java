/*
 * Binds stored alarm entries to list rows, showing time, day and an optional remark, plus an
 * on/off switch image chosen from isopen. Tapping the switch flips isopen, writes the entity back
 * through the alarm DAO and redraws the whole list. Turning off also asks the clock app to dismiss
 * an alarm. Turning on first calls PlayAlarmAty.setAlarm with the parsed hour and minute.
 */
package com.tool.newtool145.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.AlarmClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.tool.newtool145.dao.DatabaseManager;
import com.tool.newtool145.entitys.AlarmClockEntity;
import com.tool.newtool145.ui.clock.PlayAlarmAty;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AlarmClockAdapter extends BaseRecylerAdapter<AlarmClockEntity> {
    /**
     * Used for Glide loads, the database singleton and starting the clock app's activities; the
     * base class is given the same context.
     */
    private Context context;

    public AlarmClockAdapter(Context context, List<AlarmClockEntity> datas, int layoutRes) {
        super(context, datas, layoutRes);
        this.context = context;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.time, mDatas.get(position).getTime());
        holder.setText(R.id.ic_day, mDatas.get(position).getDay());
        holder.setText(R.id.tv_remark, mDatas.get(position).getBeizhu());


        // INVISIBLE rather than GONE keeps the remark's space, so rows with and without a remark
        // keep the same layout.
        holder.getTextView(R.id.tv_remark).setVisibility(!TextUtils.isEmpty(mDatas.get(position).getBeizhu()) ? View.VISIBLE : View.INVISIBLE);

        final ImageView imageView = holder.itemView.findViewById(R.id.ic_switch);
        // Only isopen equal to 1 counts as on; any other value shows the off image, and the click
        // handler below uses the same test.
        if (mDatas.get(position).getIsopen() == 1) {
            Glide.with(context).load(R.mipmap.switch_open).into(imageView);
            imageView.setImageResource(R.mipmap.switch_open);
        } else {
            imageView.setImageResource(R.mipmap.switch_off);

        }
        imageView.setOnClickListener(new View.OnClickListener() {

                                         @Override
                                         public void onClick(View view) {
                                             if (mDatas.get(position).getIsopen() == 1) {
                                                 imageView.setImageResource(R.mipmap.switch_off);
                                                 mDatas.get(position).setIsopen(0);
                                                 // Turning off saves the entity before dismissAlarm
                                                 // runs, so the stored state is already off by the
                                                 // time the clock app is started.
                                                 DatabaseManager.getInstance(context).getAlarmClockDao().update(mDatas.get(position));
                                                 dismissAlarm("close");

                                             } else {
                                                 // Turning on sets the alarm again; the row stays off if no clock app takes it.
                                                 String[] time = mDatas.get(position).getTime().split(":");
                                                 // time must be hour:minute, e.g. "07:30" gives hour
                                                 // 7 and minute 30; a value without a colon or with
                                                 // non-numeric parts throws here.
                                                 if (!PlayAlarmAty.setAlarm(context, Integer.parseInt(time[0]), Integer.parseInt(time[1]),
                                                         mDatas.get(position).getDay(), mDatas.get(position).getBeizhu())) {
                                                     return;
                                                 }
                                                 imageView.setImageResource(R.mipmap.switch_open);
                                                 mDatas.get(position).setIsopen(1);
                                                 // Reached only when setAlarm returned true; on false
                                                 // the early return leaves the image, the entity and
                                                 // the database unchanged.
                                                 DatabaseManager.getInstance(context).getAlarmClockDao().update(mDatas.get(position));

                                             }
                                             // Rebinds every row, so all switch images are redrawn
                                             // from the updated entities.
                                             notifyDataSetChanged();
                                         }
                                     }

        );


    }

    /**
     * ACTION_DISMISS_ALARM exists only from API 23 (M). Below that, the user is told to cancel by
     * hand and the alarm list is opened instead. label is sent as the "android.label" extra.
     */
    public void dismissAlarm(String label) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Toast.makeText(context, "手机版本过低,需手动取消闹钟", Toast.LENGTH_SHORT).show();
            Intent alarmsIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            context.startActivity(alarmsIntent);
        } else {
            Intent alarmsIntent = new Intent(AlarmClock.ACTION_DISMISS_ALARM);
            alarmsIntent.putExtra("android.label", label);
            context.startActivity(alarmsIntent);
        }

    }
}
