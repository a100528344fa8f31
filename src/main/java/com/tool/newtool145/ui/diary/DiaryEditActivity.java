/*
 * Creates a new diary entry, or edits the one passed under the "data" extra, from a title,
 * content, a date, a mood type and a grid of picked photos limited by max. While there is room,
 * the photo list keeps the string "0" as its last item as a placeholder. Tapping it asks for
 * storage permission and opens the EasyPhotos album for the free slots, while tapping any real
 * path opens ImageShowActivity. Saving checks the fields, asks for confirmation, removes the
 * placeholder, and fills the entity, including year, month and day from the chosen date. It then
 * inserts or updates the entity on the io scheduler, returns it as the RESULT_OK data and
 * finishes.
 */
package com.tool.newtool145.ui.diary;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyjc.dofm.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tool.newtool145.dialog.MoodDialog;
import com.tool.newtool145.common.MoodIcons;
import com.tool.newtool145.dao.DatabaseManager;
import com.tool.newtool145.dao.DiaryEntityDao;
import com.tool.newtool145.databinding.ActivityDiaryEditBinding;
import com.tool.newtool145.entitys.DiaryEntity;
import com.tool.newtool145.ui.adapter.NotePhotosAdapter;
import com.tool.newtool145.ui.note.ImageShowActivity;
import com.tool.newtool145.utils.GlideEngine;
import com.tool.newtool145.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DiaryEditActivity extends BaseActivity<ActivityDiaryEditBinding, BasePresenter> {

    /**
     * Holds image paths for the grid. The literal "0" in its data is the placeholder item, not a
     * path.
     */
    NotePhotosAdapter photosAdapter;

    /**
     * Limit on grid items. The placeholder is appended only while the item count stays below this
     * value.
     */
    int max = 9;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_diary_edit);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // photosAdapter is created in initView, so initView must run before this.
        photosAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String item) {
                // A "0" item starts the permission and picker flow. Any other item is treated as
                // an image path.
                if (TextUtils.equals("0", item)) {
                    requestPermissions();
                } else {
                    ImageShowActivity.startActivity(mContext, item);
                }
            }
        });

    }

    @Override
    public void initView() {
        binding.include.setTitleStr("恋爱日记");
        binding.include.setTitleRight("保存");
        binding.include.tvTitleRight.setVisibility(View.VISIBLE);

        // Null for a new diary. When non-null, its fields pre-fill the form and save reuses the
        // same object.
        entity = (DiaryEntity) this.getIntent().getSerializableExtra("data");

        photosAdapter = new NotePhotosAdapter(mContext,null,R.layout.item_note_photo);

        binding.rvImg.setLayoutManager(new GridLayoutManager(mContext,3));
        // Grid of three columns with 10dp spacing, converted to pixels.
        binding.rvImg.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(10),false));
        binding.rvImg.setAdapter(photosAdapter);

        // A new diary starts at the current time, an edited one at its own date. Either is saved
        // with this date unless the picker changes it.
        date = entity != null ? entity.getDate() : TimeUtils.getNowMills();
        binding.tvTime.setText(TimeUtils.millis2String(date, "yyyy年MM月dd日"));

        if (entity != null) {
            // entityId stays -1 for a new diary. save and its toast use it to choose between
            // update and insert.
            entityId = entity.getId();
            moodType = entity.getMoodType();
            binding.etTitle.setText(entity.getTitle());
            binding.etContent.setText(entity.getContent());
            // Loads the saved paths, then appends the placeholder only while there are fewer than
            // max items. For example, 4 images become 5 items, while 9 images get no placeholder.
            photosAdapter.addAllAndClear(entity.getImages());
            if(photosAdapter.getItemCount() < max){
                // Copies getData before appending, so the adapter is refilled from a separate
                // list.
                List<String> list=new ArrayList<>(photosAdapter.getData());
                list.add("0");
                photosAdapter.addAllAndClear(list);

            }
        }else{
            // A new diary starts with only the placeholder item in the grid.
            List<String> list =new ArrayList<>();
            list.add("0");
            photosAdapter.addAllAndClear(list);

        }

         // Shows the icon for moodType, which is 1 for a new diary or the entry's saved mood when
         // editing.
         setMoodImg();
        CoreManager.getInstance().showInContainer(this,binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // 标题左侧图标
            case R.id.iv_title_back:
                finish();
                break;
            // The right icon and the right text ("保存") both start the save flow.
            case R.id.iv_title_right:
            case R.id.tv_title_right:
                addNote();
                break;
            case R.id.tv_time:
                showDatePicker();
                break;
            case R.id.iv_mood:
                showMoodDialog();
                break;
            default:
                break;
        }
    }

    private void addNote() {

        // Both fields are trimmed, so input made only of whitespace counts as empty.
        String entityTitle = binding.etTitle.getText().toString().trim();
        String entityContent = binding.etContent.getText().toString().trim();

        if (TextUtils.isEmpty(entityTitle)) {
            ToastUtil.show("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(entityContent)) {
            ToastUtil.show("请输入内容");
            return;
        }
        // An item count of one or less means at most the placeholder is present, so there is no
        // photo yet. A full grid of 9 photos has no placeholder and passes.
        if (photosAdapter.getItemCount() <= 1) {
            ToastUtil.show("请添加图片");
            return;
        }
        // Nothing is written until the user confirms. Cancel leaves the form as it is.
        DialogUtil.showConfirmDialog(mContext, "", "是否保存？", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                save();
            }

            @Override
            public void cancel() {

            }
        });

    }

    private void addPhoto(int nums) {
        // A count below 1 means there are no free slots, so the album is not opened.
        if(nums<1){
            return;
        }
        EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                .setCount(nums)
                .start(new SelectCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        // Drops the placeholder, appends the picked paths, and adds the
                        // placeholder back only when room remains. For example, 3 photos plus the
                        // placeholder allow 6 picks, giving 9 paths and no placeholder.
                        if (resultPhotos.size() > 0) {
                            List<String> list = new ArrayList<>(photosAdapter.getData());
                            list.remove("0");
                            for (Photo photo : resultPhotos) {
                                list.add(photo.path);
                            }
                            if (list.size() < max) {
                                list.add("0");
                            }

                            photosAdapter.addAllAndClear(list);
                        }

                    }
                });
    }

    /**
     * 根据 Calendar.DAY_OF_WEEK 取星期名称
     */
    private String getWeekday(int dayOfWeek) {
        // Any value outside Calendar.SUNDAY..SATURDAY returns an empty string.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "星期天";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                return "";
        }
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        // Asks for read and write external storage. The album opens only when every requested
        // permission is granted.
        PermissionHelper.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true, VTBStringUtils.getPermissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean isAllOpen) {
                if (isAllOpen) {

                    // The item count includes the placeholder, hence the +1. For example, 4 photos
                    // plus the placeholder give 9 - 5 + 1 = 5 free slots.
                    addPhoto(max - photosAdapter.getItemCount()+1);
                } else {
                    ToastUtil.show("请授予存储权限");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * The entry being edited, or null when creating one.
     */
    private DiaryEntity entity;

    /**
     * -1 marks a new diary. Any other value makes save call update instead of insert.
     */
    private long entityId = -1;
    /**
     * The mood chosen through MoodDialog. It is 1 until the entry's saved mood or the user's
     * choice replaces it.
     */
    private int moodType = 1;
    /**
     * Epoch milliseconds of the diary day. Set in initView and by the date picker, it is written
     * to date and update time, and to create time for a new entry.
     */
    private long date;

    private void save() {
        String entityTitle = binding.etTitle.getText().toString().trim();
        String entityContent = binding.etContent.getText().toString().trim();
        DiaryEntity diaryEntity = new DiaryEntity();
        // Editing reuses the passed entity, so any fields save does not set keep their values. A
        // new entity takes its create time from date.
        if (entity != null) {
            diaryEntity = entity;
        } else {
            diaryEntity.setCreateTime(date);
        }
        diaryEntity.setMoodType(moodType);

        diaryEntity.setTitle(entityTitle);
        diaryEntity.setContent(entityContent);
        // Removes the "0" placeholder from the list getData returns, then stores that list as the
        // entry's images.
        photosAdapter.getData().remove("0");
        diaryEntity.setImages(photosAdapter.getData());


        diaryEntity.setUpdateTime(date);
        diaryEntity.setDate(date);

        // Splits date into calendar fields. Calendar.MONTH is zero-based, so January is stored as
        // 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);

        diaryEntity.setYear(calendar.get(Calendar.YEAR));
        diaryEntity.setMonth(calendar.get(Calendar.MONTH) + 1);
        diaryEntity.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        DiaryEntity finalDiaryEntity = diaryEntity;
        // The database write runs on the io scheduler, and the result is handled on the main
        // thread.
        Observable.create((ObservableOnSubscribe<DiaryEntity>) emitter -> {

            DiaryEntityDao dao = DatabaseManager.getInstance(getApplicationContext())
                    .getDiaryEntityDao();
            // entityId, not entity, decides between update and insert.
            if (entityId != -1) {
                dao.update(finalDiaryEntity);
            } else {
                dao.insert(finalDiaryEntity);
            }

            emitter.onNext(finalDiaryEntity);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiaryEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        
                    }
                    
                    @Override
                    public void onNext(@NonNull DiaryEntity savedEntity) {

                        ToastUtil.show(entityId != -1 ? "修改成功" : "保存成功");

                        // 将刚添加的信息返回
                        Intent data = new Intent();
                        // The saved entity goes back to the caller under the same "data" key used
                        // to start this screen.
                        data.putExtra("data", finalDiaryEntity);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed write only prints the stack trace. No toast is shown and the
                        // screen stays open.
                        e.printStackTrace();
                    }
                    
                    @Override
                    public void onComplete() {
                        
                    }
                });
    }

    private void showDatePicker() {
        com.manu.mdatepicker.ILil_2.iIlLiL(mContext).I1I(true).l丨Li1LL(Gravity.CENTER)
                .I丨iL(false).L丨1丨1丨I(true)
                .Ilil("medium").I丨L(0xFF4B3425)
                .iI丨LLL1(new com.manu.mdatepicker.ILil_2.I1I() {
                    @Override
                    public void IL1Iii(long time) {
                        // Only the field and the label change here. The stored entry takes the new
                        // date when save runs.
                        date = time;
                        binding.tvTime.setText(TimeUtils.millis2String(date, "yyyy年MM月dd日"));
                    }
                }).ILil().show();
    }


    private void setMoodImg() {
        binding.ivMood.setImageResource(MoodIcons.AnimTypeResolver.getMoodIcon(moodType));
    }

    private void showMoodDialog() {
        // The dialog's callback passes the picked type, which becomes moodType for save and
        // refreshes the icon.
        new MoodDialog(mContext, type -> {
            moodType = type;
            setMoodImg();
        }).show();
    }
}
