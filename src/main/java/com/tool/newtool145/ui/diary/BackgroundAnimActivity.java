/*
 * Lets the user pick a home background and an animation type, previews each choice on the screen,
 * and saves both to SPUtils only when the title-bar save button is tapped. The bg and animType
 * fields hold the pending choices. initView loads them from the keys "KEY_HOME_BG" and
 * "key_anim_type", click handlers change them, and saving writes them back and closes the screen.
 * A radio group switches between the background panel and the animation panel. A custom background
 * goes through a storage permission request and then a single-photo album picker.
 */
package com.tool.newtool145.ui.diary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tool.newtool145.common.MoodIcons;
import com.tool.newtool145.databinding.ActivityBackgroundAnimBinding;
import com.tool.newtool145.utils.GlideEngine;
import com.tool.newtool145.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.ToastUtil;

import java.util.ArrayList;

public final class BackgroundAnimActivity extends BaseActivity<ActivityBackgroundAnimBinding, BasePresenter> {
    /**
     * 0 means no animation; tv_anim resets it to 0 and clears the preview. The values 1 to 4 come
     * from the four animation buttons and are mapped to images by MoodIcons.AnimTypeResolver.
     */
    private int animType;
    /**
     * "1" and "2" pick the built-in drawables shape_bg_01 and shape_bg_02. Any other value is
     * treated as an image path and loaded with Glide.
     */
    private String bg = "1";

    @Override
    public void bindEvent() {
        this.binding.setOnClickListener(this::onClickCallback);
        this.binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                BackgroundAnimActivity.onTabChecked(BackgroundAnimActivity.this, radioGroup, checkedId);
            }
        });
    }

    /**
     * rb_01 shows the background panel and rb_02 the animation panel, while other ids change
     * nothing. The hidden panel is INVISIBLE, so it keeps its space.
     */
    private static void onTabChecked(BackgroundAnimActivity backgroundAnimActivity, RadioGroup radioGroup, int checkedId) {
        if (checkedId != R.id.rb_01) {
            if (checkedId == R.id.rb_02) {
                backgroundAnimActivity.binding.llBg.setVisibility(View.INVISIBLE);
                backgroundAnimActivity.binding.llAnim.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        backgroundAnimActivity.binding.llBg.setVisibility(View.VISIBLE);
        backgroundAnimActivity.binding.llAnim.setVisibility(View.INVISIBLE);
    }

    public final int getAnimType() {
        return this.animType;
    }

    public final String getBg() {
        return this.bg;
    }

    @Override
    public void initView() {
        this.binding.include.setTitleStr("背景设置");
        this.binding.include.setTitleRight("保存");
        this.binding.include.tvTitleRight.setVisibility(View.VISIBLE);
        this.animType = SPUtils.getInstance().getInt("key_anim_type", 0);
        // A saved type of 0 leaves the animation preview empty rather than looking up a resource
        // for it.
        if (this.animType != 0) {
            this.binding.ivAnim.setImageResource(MoodIcons.AnimTypeResolver.getAnimResId(this.animType));
        }
        this.bg = SPUtils.getInstance().getString("KEY_HOME_BG", "1");
        // Same mapping as the bg field: "1" and "2" are built-in shapes, and anything else, such
        // as a picked photo path, goes to Glide.
        if (TextUtils.equals("1", this.bg)) {
            this.binding.ivBg.setImageResource(R.drawable.shape_bg_01);
        } else if (TextUtils.equals("2", this.bg)) {
            this.binding.ivBg.setImageResource(R.drawable.shape_bg_02);
        } else {
            Glide.with(this.mContext).load(this.bg).into(this.binding.ivBg);
        }
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Back finishes without saving, so changes made on this screen are dropped.
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.tv_title_right) {
            // Both choices are written together on save. Until then, taps only change the fields
            // and the preview.
            SPUtils.getInstance().put("key_anim_type", this.animType);
            SPUtils.getInstance().put("KEY_HOME_BG", this.bg);
            ToastUtil.show("保存成功");
            finish();
        } else if (id == R.id.tv_02) {
            this.bg = "1";
            this.binding.ivBg.setImageResource(R.drawable.shape_bg_01);
        } else if (id == R.id.tv_03) {
            this.bg = "2";
            this.binding.ivBg.setImageResource(R.drawable.shape_bg_02);
        } else if (id == R.id.tv_01) {
            // tv_01 starts the custom-photo path. The permission result goes to
            // onStoragePermissionResult, which opens the picker only if access was granted.
            PermissionHelper.requestPermissions(this.mContext, true, true, "", "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途", true, VTBStringUtils.getPermissionsPrompt(this.mContext),
                    granted -> BackgroundAnimActivity.onStoragePermissionResult(BackgroundAnimActivity.this, granted),
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else if (id == R.id.tv_anim_01) {
            this.animType = 1;
            this.binding.ivAnim.setImageResource(MoodIcons.AnimTypeResolver.getAnimResId(1));
        } else if (id == R.id.tv_anim_02) {
            this.animType = 2;
            this.binding.ivAnim.setImageResource(MoodIcons.AnimTypeResolver.getAnimResId(2));
        } else if (id == R.id.tv_anim_03) {
            this.animType = 3;
            this.binding.ivAnim.setImageResource(MoodIcons.AnimTypeResolver.getAnimResId(3));
        } else if (id == R.id.tv_anim_04) {
            this.animType = 4;
            this.binding.ivAnim.setImageResource(MoodIcons.AnimTypeResolver.getAnimResId(4));
        } else if (id == R.id.tv_anim) {
            this.animType = 0;
            this.binding.ivAnim.setImageDrawable(null);
        }
    }

    /**
     * If permission is denied, a toast is shown and bg and the preview stay unchanged.
     */
    private static void onStoragePermissionResult(BackgroundAnimActivity backgroundAnimActivity, boolean granted) {
        if (granted) {
            backgroundAnimActivity.selectPic();
        } else {
            ToastUtil.show("请授予存储权限");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_background_anim);
    }

    private void selectPic() {
        // The album is limited to one photo. On cancel, or when the result list is empty, the
        // current background is kept.
        EasyPhotos.createAlbum(this.mContext, false, true, GlideEngine.getInstance()).setCount(1).start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                if (photos.size() > 0) {
                    // Stores the photo's path as bg, so saving puts this path under "KEY_HOME_BG"
                    // and initView later loads it with Glide.
                    BackgroundAnimActivity.this.setBg(photos.get(0).path);
                    Glide.with(BackgroundAnimActivity.this.mContext).load(BackgroundAnimActivity.this.getBg()).into(BackgroundAnimActivity.this.binding.ivBg);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void setAnimType(int animType) {
        this.animType = animType;
    }

    public final void setBg(String bg) {
        this.bg = bg;
    }
}
