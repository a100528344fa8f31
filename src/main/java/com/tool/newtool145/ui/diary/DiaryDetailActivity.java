/*
 * Shows one diary entry passed in the launching Intent under "data": its title, content, date as
 * yyyy-MM-dd, mood icon, up to three images and its comments. The title-bar menu either deletes
 * the entry after a confirmation dialog or hands the same entity to DiaryEditActivity and closes
 * this screen. A submitted comment is put at the front of the entry's comment list, and the entry
 * is written back through the diary DAO from the click handler. The list and the count label are
 * then refreshed from that same list. The entity field is the state all of these actions read, and
 * the delete and comment paths do nothing while it is null.
 */
package com.tool.newtool145.ui.diary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.tool.newtool145.dialog.DeleteConfirmDialog;
import com.tool.newtool145.dialog.DiaryMoreDialog;
import com.tool.newtool145.common.MoodIcons;
import com.tool.newtool145.dao.DatabaseManager;
import com.tool.newtool145.dao.DiaryEntityDao;
import com.tool.newtool145.databinding.ActivityDiaryDetailBinding;
import com.tool.newtool145.entitys.DiaryEntity;
import com.tool.newtool145.ui.adapter.CommentAdapter;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class DiaryDetailActivity extends BaseActivity<ActivityDiaryDetailBinding, BasePresenter> {

    /**
     * Read from the Intent extra in initView. When the extra is missing it stays null: no content
     * is bound, and the delete and comment actions are skipped.
     */
    private DiaryEntity entity;

    /**
     * Created empty in initView and refilled through setComment whenever the comment list changes.
     */
    private CommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_diary_detail);

    }

    @Override
    public void bindEvent() {

        // Gives the layout binding one click handler. onClickCallback then tells the views apart
        // by their id.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        binding.include.setTitleStr("恋爱日记");
        // May be null if the launcher passed no "data" extra, which is why the binding below is
        // guarded.
        entity = (DiaryEntity) this.getIntent().getSerializableExtra("data");
        // Starts with no items. setComment fills it once the entry's comments are known.
        adapter=new CommentAdapter(mContext,null,R.layout.item_comment);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts 12dp of padding, converted to pixels, between comment rows.
        binding.rvComment.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(12)));
        binding.rvComment.setAdapter(adapter);
        if (entity != null) {
            binding.include.ivTitleRight.setImageResource(R.mipmap.ic_more_dot);
            binding.tvTitle.setText(entity.getTitle());
            binding.tvContent.setText(entity.getContent());
            binding.tvDate.setText(TimeUtils.millis2String(entity.getDate(), "yyyy-MM-dd"));
            binding.ivMood.setImageResource(MoodIcons.AnimTypeResolver.getMoodIcon(entity.getMoodType()));
            // Three fixed slots show the first three image paths. With two images, for example,
            // iv01 and iv02 load and iv03 becomes INVISIBLE, so it still takes up its space. Any
            // images past the third are not shown.
            List<String> images = entity.getImages();
            if (images != null) {
                if (images.size() > 0) {
                    Glide.with(mContext).load(images.get(0)).into(binding.iv01);
                    binding.iv01.setVisibility(View.VISIBLE);
                } else {
                    binding.iv01.setVisibility(View.INVISIBLE);
                }
                if (images.size() > 1) {
                    Glide.with(mContext).load(images.get(1)).into(binding.iv02);
                    binding.iv02.setVisibility(View.VISIBLE);
                } else {
                    binding.iv02.setVisibility(View.INVISIBLE);
                }
                if (images.size() > 2) {
                    Glide.with(mContext).load(images.get(2)).into(binding.iv03);
                    binding.iv03.setVisibility(View.VISIBLE);
                } else {
                    binding.iv03.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.iv01.setVisibility(View.INVISIBLE);
                binding.iv02.setVisibility(View.INVISIBLE);
                binding.iv03.setVisibility(View.INVISIBLE);
            }
            // A null comment list gives an empty adapter and a count of 0.
            setComment(entity.getCommentList());
        }
        CoreManager.getInstance().showInActivity(this);
        
    }

    @Override
    public void onClickCallback(View v) {
        
        switch (v.getId()) {
            
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_right:
                
                // The menu callback receives the id of the tapped option. Edit passes the current
                // entity to DiaryEditActivity and finishes this screen, so leaving the editor does
                // not come back here.
                new DiaryMoreDialog(mContext, id -> {
                    
                    switch (id) {
                        
                        case R.id.tv_delete:
                            delete();
                            break;
                        case R.id.tv_edit:
                            Intent intent = new Intent(mContext, DiaryEditActivity.class);
                            intent.putExtra("data", entity);
                            startActivity(intent);
                            finish();
                            break;
                        default:
                            break;
                    }
                }).show();
                break;
            case R.id.tv_submit:
                
                if (entity != null) {
                    // The text is not trimmed, so a comment made only of spaces passes the empty
                    // check.
                    String comment = binding.etComment.getText().toString();
                    if (TextUtils.isEmpty(comment)) {
                        ToastUtils.showShort("请输入留言内容");
                        return;
                    }
                    submitComment(comment);
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * 删除
     */
    private void delete() {
        // The entry is copied to a local, so the confirm lambda deletes the entry that was shown
        // when the dialog opened.
        DiaryEntity diary = entity;
        if (diary != null) {
            new DeleteConfirmDialog(mContext, "提示", "确认删除该日记吗？", () -> {
                // The DAO delete runs inside the confirm callback on the UI thread. After it, the
                // screen closes.
                DatabaseManager.getInstance(getApplicationContext())
                        .getDiaryEntityDao().delete(diary);
                ToastUtils.showShort("删除成功");
                finish();
            }).show();
        }
    }
    
    /**
     * 获取日记数据
     */
    private void getData() {
        
        // Reloads the entry by the current entity's id on the io scheduler and delivers it on the
        // main thread to an EntityObserver. The entity must be non-null for getId to be reached.
        Observable.create((ObservableOnSubscribe<DiaryEntity>) emit -> {

            DiaryEntityDao dao = DatabaseManager.getInstance(getApplicationContext())
                    .getDiaryEntityDao();
            DiaryEntity first = dao.getById(this.entity.getId());
            emit.onNext(first);
            
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new EntityObserver());
    }
    
    private void setComment(List<DiaryEntity.CommentEntity> list) {
        
        // The adapter check covers calls made before initView creates the adapter. The label count
        // comes from list.size(), so three comments show 留言(3).
        if (list != null) {
            if (adapter != null) {
                adapter.addAllAndClear(list);
            }
            binding.tvCommentCount.setText("留言(" + list.size() + ")");
        } else {
            if (adapter != null) {
                adapter.clearItems();
            }
            binding.tvCommentCount.setText("留言(0)");
        }
    }
    
    /**
     * 提交留言
     */
    private void submitComment(String comment) {
        
        if (entity != null) {
            // The new comment is stamped with the current time in milliseconds.
            DiaryEntity.CommentEntity commentEntity = new DiaryEntity.CommentEntity();
            commentEntity.setTime(TimeUtils.getNowMills());
            commentEntity.setContent(comment);
            
            List<DiaryEntity.CommentEntity> commentList = entity.getCommentList();
            // An entry with no comments gets a fresh list, which setCommentList then stores on the
            // entity.
            if (commentList == null) {
                commentList = new ArrayList<>();
            }
            
            // Inserting at index 0 keeps the newest comment first in the list and in the adapter.
            commentList.add(0, commentEntity);
            entity.setCommentList(commentList);
            
            // 更新数据
            DatabaseManager.getInstance(getApplicationContext())
                    .getDiaryEntityDao().update(entity);
            
            ToastUtils.showShort("留言成功");
            binding.etComment.setText("");
            
            // 更新列表
            setComment(commentList);
        }
    }
    /**
     * setAdapter below only replaces this field. The RecyclerView keeps the adapter that initView
     * attached.
     */
    public final CommentAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    public final DiaryEntity getEntity() {
        return entity;
    }

    public final void setEntity(DiaryEntity entity) {
        this.entity = entity;
    }
}
