/*
 * Home page that shows two nicknames, a mood text, a start-date counter, a chosen background and
 * an optional GIF animation, all read from SPUtils. onResume reloads every value each time the
 * page returns, so changes saved by the activities it opens appear on return, while the dialogs
 * here save a value and call setData directly. The GIF is started on resume and paused on pause.
 * Picking a start date stores it under key_date, which drives the day and hour counters.
 */
package com.tool.newtool145.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.tool.newtool145.common.MoodIcons;
import com.tool.newtool145.databinding.FraMainOneBinding;
import com.tool.newtool145.dialog.EditDialog;
import com.tool.newtool145.ui.clock.AlarmClockActivity;
import com.tool.newtool145.ui.diary.BackgroundAnimActivity;
import com.tool.newtool145.ui.diary.DiaryListActivity;
import com.tool.newtool145.ui.diary.MoodStateActivity;
import com.tool.newtool145.utils.LinearGradientFontSpan;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;

import java.text.MessageFormat;

import pl.droidsonroids.gif.GifDrawable;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    private static final String TAG = "OneMainFragment";

    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                    }
                }
            });

    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        CoreManager.getInstance().showInContainer(getActivity(), binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
        // Type 0, the default, shows no animation: MoodIcons maps it to no image (0), which
        // clears the view.
        int type = SPUtils.getInstance().getInt("key_anim_type", 0);
        binding.ivAnim.setImageResource(MoodIcons.AnimTypeResolver.getAnimResId(type));
        // Only a GifDrawable is started; any other drawable, or none, is left as it is. onPause
        // pauses the same drawable.
        if (binding.ivAnim.getDrawable() != null && binding.ivAnim.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) binding.ivAnim.getDrawable()).start();
        }

        // The values "1" and "2" pick the two bundled backgrounds; any other string is passed to
        // Glide as its load source.
        String bg = SPUtils.getInstance().getString("KEY_HOME_BG", "1");
        if (TextUtils.equals("1", bg)) {
            binding.ivBg.setImageResource(R.mipmap.ic_bg_01);
        } else if (TextUtils.equals("2", bg)) {
            binding.ivBg.setImageResource(R.mipmap.ic_bg_02);
        } else {
            Glide.with(mContext)
                    .load(bg)
                    .into(binding.ivBg);
        }
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.PAGE_ONE);
    }

    private void setData() {
        // A stored value of 0, the default, means no start date has been picked, so only
        // tvSetStart is shown and tvDay and tvTime keep their current text.
        long date = SPUtils.getInstance().getLong("key_date", 0);
        if (date > 0) {
            Log.d(TAG, "setData: " + TimeUtils.millis2String(date));
            binding.tvSetStart.setVisibility(View.GONE);
            // getTimeSpan(now, date, unit) divides now minus date by the unit and truncates, and
            // the +1 counts the start day as day 1: a date 2.5 days ago gives 2 + 1 = day 3.
            long days = TimeUtils.getTimeSpan(TimeUtils.getNowMills(), date, TimeConstants.DAY) + 1;
            long second = TimeUtils.getTimeSpan(TimeUtils.getNowMills(), date, TimeConstants.SEC);
            binding.tvDay.setText(MessageFormat.format("第\n{0}\n天", String.valueOf(days)));
            // hour is the total number of hours since the start, not wrapped at 24, and min is the
            // minutes left over: second = 90061 gives hour 25 and min 1501 - 1500 = 1, shown as 25
            // and 01.
            int hour = (int) (second / 3600);
            int min = (int) ((second / 60) - (hour * 60));
            // Values under 10 get a leading zero. Passing hour and days as strings keeps
            // MessageFormat from grouping digits, so 1234 stays 1234 rather than 1,234.
            binding.tvTime.setText(MessageFormat.format("{0}\n小时\n{1}\n分", hour < 10 ? "0" + hour : String.valueOf(hour), min < 10 ? "0" + min : min));
            // Must run after setText, because setTextShader copies the text currently in the view.
            setTextShader(binding.tvTime);
        } else {
            binding.tvSetStart.setVisibility(View.VISIBLE);
        }
        binding.tvLeftName.setText(SPUtils.getInstance().getString("key_name_1", "XXX"));
        binding.tvRightName.setText(SPUtils.getInstance().getString("key_name_2", "XXX"));
        binding.tvStatus.setText(SPUtils.getInstance().getString("key_mood_state", "此刻状态"));

    }

    private void setTextShader(TextView textView) {
        // Wraps the view's current text and applies a LinearGradientFontSpan between black and
        // 0x20000000 from index 0 to its length, then sets the result back.
        SpannableString spannableString = new SpannableString(textView.getText());
        spannableString.setSpan(new LinearGradientFontSpan(
                        Color.BLACK,
                        0x20000000),
                0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_01) {
            skipAct(DiaryListActivity.class);
        } else if (id == R.id.iv_02) {
            skipAct(AlarmClockActivity.class);
        } else if (id == R.id.iv_03) {
            // Toggles clBottom: any state other than VISIBLE becomes VISIBLE, and VISIBLE becomes
            // GONE.
            binding.clBottom.setVisibility(binding.clBottom.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        } else if (id == R.id.iv_04) {
            skipAct(BackgroundAnimActivity.class);

        } else if (id == R.id.iv_left || id == R.id.tv_left_name) {
            // The left avatar and the left name both edit key_name_1; saving refreshes the page
            // through setData without waiting for onResume.
            EditDialog editDialog = new EditDialog(mContext, "设置昵称", "请输入昵称", "", name -> {
                SPUtils.getInstance().put("key_name_1", name);
                ToastUtil.show("保存成功");
                setData();

            });
            editDialog.show();
        } else if (id == R.id.iv_right || id == R.id.tv_right_name) {
            // Same flow for the right side, stored under key_name_2.
            EditDialog editDialog = new EditDialog(mContext, "设置昵称", "请输入昵称", "", name -> {
                SPUtils.getInstance().put("key_name_2", name);
                ToastUtil.show("保存成功");
                setData();

            });
            editDialog.show();

        } else if (id == R.id.tv_set_start || id == R.id.tv_time) {
            showDatePicker();
        } else if (id == R.id.tv_status) {
            skipAct(MoodStateActivity.class);
        }
    }

    private void showDatePicker() {
        // The picker's callback stores the long it receives under key_date and calls setData, so
        // the counters update at once.
        com.manu.mdatepicker.ILil_2.iIlLiL(mContext)
                .I1I(true)
                .l丨Li1LL(Gravity.CENTER)
                .I丨iL(false)
                .L丨1丨1丨I(true)
                .Ilil("medium")
                .I丨L(0xFF4B3425)
                .iI丨LLL1(new com.manu.mdatepicker.ILil_2.I1I() {
                    @Override
                    public void IL1Iii(long l) {
                        SPUtils.getInstance().put("key_date", l);
                        setData();
                    }
                })
                .ILil().show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.ivAnim.getDrawable() != null && binding.ivAnim.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) binding.ivAnim.getDrawable()).pause();
        }
    }
}
