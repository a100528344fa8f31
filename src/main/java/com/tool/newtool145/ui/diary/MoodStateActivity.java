/*
 * Lets the user pick one of six mood icons and saves the chosen icon's tag as the current mood
 * state in shared preferences. Taps on the icons go through selected, which keeps one icon marked
 * and records its tag in status. The save icon or the title bar's right text then writes status,
 * but only inside the callback that CoreManager's showThenRun runs.
 */
package com.tool.newtool145.ui.diary;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.gyjc.dofm.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.tool.newtool145.databinding.ActivityMoodStateBinding;
import com.tool.newtool145.utils.GlideEngine;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;

public final class MoodStateActivity extends BaseActivity<ActivityMoodStateBinding, BasePresenter> {

    /**
     * Null until an icon is tapped; saving is refused while it stays null.
     */
    private String status;

    private void selectPic() {
        EasyPhotos.createAlbum(this.mContext, false, true, GlideEngine.getInstance()).setCount(1).start(new PhotoPickCallback());
    }

    /**
     * Clears all six icons before marking the tapped one, so only one shows as selected at a time.
     */
    private void selected(View view) {
        binding.ivState01.setSelected(false);
        binding.ivState02.setSelected(false);
        binding.ivState03.setSelected(false);
        binding.ivState04.setSelected(false);
        binding.ivState05.setSelected(false);
        binding.ivState06.setSelected(false);
        view.setSelected(true);
        // Each mood icon must carry a tag in the layout, since getTag() is dereferenced directly.
        this.status = view.getTag().toString();

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("此刻状态");
        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Two views save, the save icon and the title bar's right text; every other id goes to the
        // switch.
        if (id != R.id.iv_save && id != R.id.tv_title_right) {
            switch (id) {

                case R.id.iv_state_01:
                case R.id.iv_state_02:
                case R.id.iv_state_03:
                case R.id.iv_state_04:
                case R.id.iv_state_05:
                case R.id.iv_state_06:
                    selected(view);
                    break;
                case R.id.iv_title_back:
                    finish();
                    break;
                default:
                    break;
            }
        } else {
            // For example, tapping iv_state_03 and then iv_save stores iv_state_03's tag under
            // "key_mood_state".
            if (status != null) {
                CoreManager.getInstance().showThenRun(this,

                        ()->{

                            // The value is written and the screen closed only inside the
                            // showThenRun callback, so nothing is saved if that callback never
                            // runs.
                            SPUtils.getInstance().put("key_mood_state", status);

                            ToastUtil.show("保存成功");
                            finish();

                        });
            } else {
                ToastUtil.show("请选择状态");
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_mood_state);
    }

    public final void setStatus(String str) {
        this.status = str;
    }
}
