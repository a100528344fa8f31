/*
 * Binds notes to rows with title, content, day number, last-update date, a time string and the
 * first image, and supports the same multi-select edit mode as the diary list. changeEditStatus or
 * openSelect reset the selection, addSelected and selectAll change it, and getCheckedItems reads
 * it. Every change redraws the whole list.
 */
package com.tool.newtool145.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.tool.newtool145.entitys.NoteEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * todo : 笔记列表适配器
 */
public class NoteListAdapter extends BaseRecylerAdapter<NoteEntity> {


    private Context context;
    /**
     * Selection made in edit mode, compared using NoteEntity's equals; getCheckedItems returns
     * this list itself.
     */
    private List<NoteEntity> checkedItems = new ArrayList<>();
    private Boolean editMode = false;
    private BaseRecylerAdapter.ButtonClickListener mButtonClickListener;

    public NoteListAdapter(Context context, List<NoteEntity> datas, int layoutRes) {
        super(context, datas, layoutRes);
        this.context = context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {

        NoteEntity noteEntity = mDatas.get(pos);
        holder.setText(R.id.tv_title, noteEntity.getTitle());
        holder.setText(R.id.tv_content, noteEntity.getContent());
        holder.setText(R.id.tv_day, String.valueOf(noteEntity.getDay()));
        // The date comes from getUpdateTime in milliseconds and is shown as year-month-day, while
        // tv_time shows getHhmm as stored.
        holder.setText(R.id.tv_date, TimeUtils.millis2String(noteEntity.getUpdateTime(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_time,noteEntity.getHhmm());

        List<String> images = noteEntity.getImages();
        // Only the first image is shown, in iv, which is cleared when there is none because rows
        // are recycled. The three fixed slots are touched only when images is null.
        if(images!=null) {
            if (!images.isEmpty()) {
                Glide.with(context).load(images.get(0)).into(holder.getImageView(R.id.iv));
            } else {
                Glide.with(context).clear(holder.getImageView(R.id.iv));
            }


        }else {
            Glide.with(context).clear(holder.getImageView(R.id.iv));
            holder.getView(R.id.iv_01).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_03).setVisibility(View.INVISIBLE);

        }


        // The mark is set on every bind, so recycled rows do not carry an old mark.
        if (editMode && checkedItems.contains(mDatas.get(pos))) {
            holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_selected).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * todo : 设置选中状态
     */
    public void addSelected(NoteEntity s) {
        // Toggle: a second call with the same entity removes it again.
        if (checkedItems.contains(s)) {
            checkedItems.remove(s);
        } else {
            checkedItems.add(s);
        }
        notifyDataSetChanged();
    }
    /**
     * todo : 移除
     */
    public void remove(NoteEntity s) {
        // Removes the entity from the shown data only; a selected entity stays in checkedItems.
        mDatas.remove(s);
        notifyDataSetChanged();
    }

    /**
     * todo : 编辑删除模式
     */
    public void changeEditStatus(boolean isAdd) {
        checkedItems.clear();
        editMode = isAdd;
        notifyDataSetChanged();


    }
    /**
     * todo : 全选或取消全选
     */
    public void selectAll() {
        // A full selection toggles to empty, and anything less selects all; for example, 3 of 3
        // clears, and 0 of 3 selects all 3.
        if (checkedItems.size() == mDatas.size()) {
            checkedItems.clear();
        } else {
            checkedItems.clear();
            checkedItems.addAll(mDatas);
        }
        notifyDataSetChanged();
    }


    /**
     * todo : 开启取消编辑模式
     */
    public void openSelect() {
        checkedItems.clear();
        // Toggles the mode where changeEditStatus sets it; both start with an empty selection.
        editMode = !editMode;
        notifyDataSetChanged();


    }


    public List<NoteEntity> getCheckedItems() {
        return checkedItems;
    }

    /**
     * Returns mDatas itself, not a copy.
     */
    public List<NoteEntity> getData() {
        return mDatas;
    }


    public Boolean isEdit() {
        return editMode;
    }

    /**
     * todo : 设置按钮点击事件
     */
    public void setButtonClickListener(BaseRecylerAdapter.ButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }
}
