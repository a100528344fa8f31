/*
 * Collects an alarm time, a label and repeat days, asks the system clock app to create the alarm,
 * and on success stores a matching row in the local database. Two pickers set hour and minute and
 * recompute a distance text through TimeDistanceCalculator. A bottom-sheet dialog turns seven
 * checkboxes into a concatenated day string shown in icZt, and an edit dialog writes the label
 * into the nz_sp preferences under key stext. save reads the label back from nz_sp and the days
 * from icZt's text, so it checks those rather than fields, and setAlarm turns the day string into
 * Calendar constants for the intent.
 */
package com.tool.newtool145.ui.clock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.tool.newtool145.dialog.EditDialog;
import com.tool.newtool145.dao.DatabaseManager;
import com.tool.newtool145.databinding.ActivityPlayAlarmAtyBinding;
import com.tool.newtool145.entitys.AlarmClockEntity;
import com.tool.newtool145.utils.SpUtil;
import com.tool.newtool145.widget.view.PickerView;
import com.tool.newtool145.widget.view.TimeDistanceCalculator;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加闹钟
 * */
public class PlayAlarmAty extends BaseActivity<ActivityPlayAlarmAtyBinding, BasePresenter>{
    /**
     * Selected alarm hour, 0–23, parsed from the hour picker; set to 12 in initView.
     */
    private int hour;
    /**
     * Selected minute, 0–59, parsed from the minute picker; set to 30 in initView.
     */
    private int minute;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Captured once in initView, so the stored date is when the screen opened, not when save ran.
     */
    private Date date;
    /**
     * Day labels gathered by the dialog's save button; cleared and refilled on each press.
     */
    private List<String> list = new ArrayList<>();
    /**
     * dialog and inflate are replaced on every show_dialog call.
     */
    Dialog dialog, bzdialog;
    View inflate, bzinflate;
    /**
     * Day labels joined with no separator, e.g. Monday and Wednesday ticked give 周一周三.
     */
    private String weekText = "";
    private String timeDistance;
    /**
     * Preference store for the typed label; save reads the label only from here.
     */
    private SpUtil nz_sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_play_alarm_aty);
        nz_sp = new SpUtil(mContext,"nz_sp");
        // Wiping the store on each creation stops a label typed during an earlier visit from
        // passing save's label check.
        nz_sp.clear();
    }

    public void show_bzdialog() {
        // Confirming this dialog is the only path that writes stext.
        EditDialog editDialog = new EditDialog(mContext, "标签", "请输入标签", "", new EditDialog.OnEditConfirmListener() {
            @Override
            public void onConfirm(String set) {
                // An empty entry leaves both the stored label and tvRemark unchanged.
                if (set.length() > 0) {
                    nz_sp.putString("stext", set);
                    binding.tvRemark.setText(set);
                } else {
                    Toast.makeText(mContext, "请先输入备注", Toast.LENGTH_SHORT).show();
                }
            }
        });
        editDialog.show();
    }

    public void show_dialog() {
        // A fresh dialog and layout are inflated per call, so the checkboxes start from the
        // layout's defaults each time rather than from the last choice.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //加载布局对象
        inflate = LayoutInflater.from(mContext).inflate(R.layout.main_dialog, null);
        // Closes without reading the boxes, so icZt keeps its earlier text.
        TextView ic_over = inflate.findViewById(R.id.ic_over);
        ic_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        CheckBox cb_one = inflate.findViewById(R.id.one);
        ImageView one_back = inflate.findViewById(R.id.one_back);
        // Each of the seven checkbox listeners only restyles its own box, with white text and
        // ic_on when ticked and purple text and ic_off when cleared; the chosen days are read
        // later from isChecked in the save handler.
        cb_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_one.setTextColor(Color.parseColor("#FFFFFF"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_on)
                            .into(one_back);

                } else {
                    cb_one.setTextColor(Color.parseColor("#9B51E0"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_off)
                            .into(one_back);
                }
            }
        });
        CheckBox cb_two = inflate.findViewById(R.id.two);
        ImageView two_back = inflate.findViewById(R.id.two_back);
        cb_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_two.setTextColor(Color.parseColor("#FFFFFF"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_on)
                            .into(two_back);
                } else {
                    cb_two.setTextColor(Color.parseColor("#9B51E0"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_off)
                            .into(two_back);
                }
            }
        });
        CheckBox cb_three = inflate.findViewById(R.id.three);
        ImageView three_back = inflate.findViewById(R.id.three_back);
        cb_three.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_three.setTextColor(Color.parseColor("#FFFFFF"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_on)
                            .into(three_back);
                } else {
                    cb_three.setTextColor(Color.parseColor("#9B51E0"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_off)
                            .into(three_back);
                }
            }
        });
        CheckBox cb_four = inflate.findViewById(R.id.four);
        ImageView four_back = inflate.findViewById(R.id.four_back);
        cb_four.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_four.setTextColor(Color.parseColor("#FFFFFF"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_on)
                            .into(four_back);
                } else {
                    cb_four.setTextColor(Color.parseColor("#9B51E0"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_off)
                            .into(four_back);
                }
            }
        });
        CheckBox cb_five = inflate.findViewById(R.id.five);
        ImageView five_back = inflate.findViewById(R.id.five_back);
        cb_five.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_five.setTextColor(Color.parseColor("#FFFFFF"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_on)
                            .into(five_back);
                } else {
                    cb_five.setTextColor(Color.parseColor("#9B51E0"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_off)
                            .into(five_back);
                }
            }
        });
        CheckBox cb_six = inflate.findViewById(R.id.six);
        ImageView six_back = inflate.findViewById(R.id.six_back);
        cb_six.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_six.setTextColor(Color.parseColor("#FFFFFF"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_on)
                            .into(six_back);
                } else {
                    cb_six.setTextColor(Color.parseColor("#9B51E0"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_off)
                            .into(six_back);
                }
            }
        });
        CheckBox cb_seven = inflate.findViewById(R.id.seven);
        ImageView seven_back = inflate.findViewById(R.id.seven_back);
        cb_seven.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_seven.setTextColor(Color.parseColor("#FFFFFF"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_on)
                            .into(seven_back);
                } else {
                    cb_seven.setTextColor(Color.parseColor("#9B51E0"));
                    Glide
                            .with(mContext)
                            .load(R.mipmap.ic_off)
                            .into(seven_back);
                }
            }
        });
        TextView ic_save = inflate.findViewById(R.id.ic_save);
        ic_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting list and weekText first keeps a second press in the same dialog from
                // appending to the earlier selection.
                list.clear();
                weekText = "";
                // Boxes are checked Monday to Sunday, so the joined text always follows that order
                // whatever order they were ticked in.
                if (cb_one.isChecked()) {
                    list.add("周一");
                }
                if (cb_two.isChecked()) {
                    list.add("周二");
                }
                if (cb_three.isChecked()) {
                    list.add("周三");
                }
                if (cb_four.isChecked()) {
                    list.add("周四");
                }
                if (cb_five.isChecked()) {
                    list.add("周五");
                }
                if (cb_six.isChecked()) {
                    list.add("周六");
                }
                if (cb_seven.isChecked()) {
                    list.add("周日");
                }
                dialog.dismiss();
                // With no box ticked the text becomes 不重复, which save then rejects just like an
                // empty value.
                if (list.size() == 0) {
                    binding.icZt.setText("不重复");
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        weekText = weekText + list.get(i);
                    }
                    binding.icZt.setText(weekText);
                }
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离底部的距离
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        //显示
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("添加闹钟");
        binding.include.setTitleRight("保存");
        binding.include.tvTitleRight.setVisibility(View.VISIBLE);
        // Year-month-day pattern used for the stored riqi field.
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        date = new Date(System.currentTimeMillis());
        List<String> hourList = new ArrayList<>();
        List<String> minuteList = new ArrayList<>();
        // hourList holds hour labels 00–23 for minutePv, and minuteList holds minute labels
        // 00–59 for secondPv.
        for (int i = 0; i < 24; i++) {
            hourList.add((i < 10 ? "0" + i : i + "") );
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add((i < 10 ? "0" : "") + i);
        }
        // If the user never moves a picker, 12:30 is what save stores and sends to the clock app.
        minute = 30;
        hour = 12;
        // Distance text for the default time, shown before any picker moves.
        timeDistance = new TimeDistanceCalculator().calculate(hour, minute);
        binding.distance.setText(timeDistance);
        binding.minutePv.setData(hourList);
        binding.secondPv.setData(minuteList);
        binding.minutePv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Labels such as 07 parse to 7, so leading zeros never reach hour.
                hour = Integer.parseInt(text);
                // Each listener recomputes from the other field's current value, so changing one
                // picker keeps the other's selection.
                timeDistance = new TimeDistanceCalculator().calculate(hour, minute);
                binding.distance.setText(timeDistance);
            }
        });
        binding.secondPv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                minute = Integer.parseInt(text);
                timeDistance = new TimeDistanceCalculator().calculate(hour, minute);
                binding.distance.setText(timeDistance);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // ic_save and tv_title_right both lead to save.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.bz_con:
                show_bzdialog();
                break;
            case R.id.cf_con:
                show_dialog();
                break;
            case R.id.ic_save:
            case R.id.tv_title_right:
                save();
                break;
        }
    }

    private void save(){
        // Empty when no label has been confirmed since onCreate cleared the store.
        String nz_text = nz_sp.getString("stext", "");
        String xq_text = binding.icZt.getText().toString();
        // The day check runs before the label check, so with neither set only the time toast
        // appears.
        if (xq_text.equals("")||xq_text.equals("不重复")) {
            Toast.makeText(this, "还没有选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!nz_text.equals("")){
            AlarmClockEntity alarmClockEntity = new AlarmClockEntity();
            // Hour is not zero-padded but minute is: 9 and 5 give 9:05, and 14 and 30 give 14:30.
            alarmClockEntity.setTime(hour + (minute<10?":0":":") + minute);
            alarmClockEntity.setRiqi(simpleDateFormat.format(date));
            alarmClockEntity.setDay(xq_text);
            alarmClockEntity.setBeizhu(nz_text);
            // New rows are stored as switched on.
            alarmClockEntity.setIsopen(1);
            // The row is inserted on the calling thread, and only once the clock app has taken the
            // system alarm intent.
            if (!setAlarm(this, hour, minute, xq_text, nz_text)) {
                return;
            }
            DatabaseManager.getInstance(mContext).getAlarmClockDao().insert(alarmClockEntity);
            ToastUtil.show("保存成功");
            // Closes this screen; the list screen's onResume then reloads and shows the new row.
            finish();
        }else{
            Toast.makeText(this, "请填写备注", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 设置闹钟; false, after a toast, when no clock app takes the request.
     */
    public static boolean setAlarm(Context context, int hour, int minute, String day, String remark) {
        // Uses the system AlarmClock extras, with vibrate on and skip UI set so the clock app is
        // asked to create the alarm without showing its own screen.
        Intent alarm = new Intent(AlarmClock.ACTION_SET_ALARM);
        alarm.putExtra(AlarmClock.EXTRA_HOUR, hour);
        alarm.putExtra(AlarmClock.EXTRA_MINUTES, minute);
        alarm.putExtra(AlarmClock.EXTRA_MESSAGE, remark);
        alarm.putExtra(AlarmClock.EXTRA_VIBRATE, true);
        alarm.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        // Each day label found in the text adds one Calendar constant, in Sunday-to-Saturday order
        // whatever the order of the text: 周一周三 gives [MONDAY, WEDNESDAY], that is [2, 4], and text
        // with no label gives an empty list.
        ArrayList<Integer> days = new ArrayList<>();
        if (day.contains("周日")) days.add(Calendar.SUNDAY);
        if (day.contains("周一")) days.add(Calendar.MONDAY);
        if (day.contains("周二")) days.add(Calendar.TUESDAY);
        if (day.contains("周三")) days.add(Calendar.WEDNESDAY);
        if (day.contains("周四")) days.add(Calendar.THURSDAY);
        if (day.contains("周五")) days.add(Calendar.FRIDAY);
        if (day.contains("周六")) days.add(Calendar.SATURDAY);
        alarm.putExtra(AlarmClock.EXTRA_DAYS, days);
        // Only logs whether a clock app resolves the intent; it does not stop the call below.
        Log.v("TAG", "resolvedActivity = " + (alarm.resolveActivity(context.getPackageManager()) != null));
        try {
            // If no clock app exists, or the request is refused, the exception is caught here.
            context.startActivity(alarm);
            // true means the intent was started, not that the clock app stored the alarm.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("设置闹钟失败");
            return false;
        }
    }
}
