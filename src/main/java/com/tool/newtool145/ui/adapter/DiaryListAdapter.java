/*
 * Binds diary entries to rows with title, content, day number, date, mood icon and up to three
 * thumbnails, and keeps a selection for a multi-select edit mode. Callers switch the mode with
 * changeEditStatus or openSelect, which both empty the selection. They change the selection with
 * addSelected or selectAll and read it through getCheckedItems. Each of these calls redraws the
 * whole list.
 */
package com.tool.newtool145.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.tool.newtool145.common.MoodIcons;
import com.tool.newtool145.entitys.DiaryEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * todo : 日记列表适配器
 */
public class DiaryListAdapter extends BaseRecylerAdapter<DiaryEntity> {


    private Context context;
    /**
     * Entities picked in edit mode; contains and remove rely on DiaryEntity's equals, and
     * getCheckedItems returns this same list.
     */
    private List<DiaryEntity> checkedItems = new ArrayList<>();
    private Boolean editMode = false;
    private BaseRecylerAdapter.ButtonClickListener mButtonClickListener;

    public DiaryListAdapter(Context context, List<DiaryEntity> datas, int layoutRes) {
        super(context, datas, layoutRes);
        this.context = context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {

        DiaryEntity diaryEntity = mDatas.get(pos);
        holder.setText(R.id.tv_title, diaryEntity.getTitle());
        holder.setText(R.id.tv_content, diaryEntity.getContent());




        holder.setText(R.id.tv_day, String.valueOf(diaryEntity.getDay()));
        // getDate is epoch milliseconds shown as year-month-day in the device's time zone; getDay
        // is printed as a plain number.
        holder.setText(R.id.tv_date, TimeUtils.millis2String(diaryEntity.getDate(), "yyyy-MM-dd"));
        holder.setImageResource(R.id.iv_mood, MoodIcons.AnimTypeResolver.getMoodIcon(diaryEntity.getMoodType()));
        List<String> images = diaryEntity.getImages();
        // The three fixed slots show the first three image paths in order, and each slot without
        // an image is hidden, which also clears a slot left visible by a recycled row. For
        // example, two images fill iv_01 and iv_02 and hide iv_03.
        if(images!=null) {
            if (!images.isEmpty()) {
                Glide.with(context).load(images.get(0)).into(holder.getImageView(R.id.iv_01));
                holder.getView(R.id.iv_01).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_01).setVisibility(View.INVISIBLE);

            }
            if (images.size() > 1) {
                Glide.with(context).load(images.get(1)).into(holder.getImageView(R.id.iv_02));
                holder.getView(R.id.iv_02).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_02).setVisibility(View.INVISIBLE);

            }

            if (images.size() > 2) {
                Glide.with(context).load(images.get(2)).into(holder.getImageView(R.id.iv_03));
                holder.getView(R.id.iv_03).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_03).setVisibility(View.INVISIBLE);

            }



        }else {
            // A null image list hides all three slots, the same as an empty list.
            holder.getView(R.id.iv_01).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_03).setVisibility(View.INVISIBLE);
        }




        // The mark is set on every bind, one way or the other, so a recycled row does not keep a
        // previous row's check.
        if (editMode && checkedItems.contains(mDatas.get(pos))) {
            holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_selected).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * todo : 设置选中状态
     */
    public void addSelected(DiaryEntity s) {
        // Acts as a toggle: a second call with the same entity removes it again.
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
    public void remove(DiaryEntity s) {
        // Removes the entity from the data only; if it was selected, it stays in checkedItems.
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
        // Toggles by count: when the selection size equals the data size, everything is
        // deselected, and otherwise the selection becomes the full list. For example, 2 of 5
        // selected becomes 5, and 5 of 5 becomes 0.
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
        // Flips the mode instead of setting it, unlike changeEditStatus; both drop any prior
        // selection.
        editMode = !editMode;
        notifyDataSetChanged();


    }


    public List<DiaryEntity> getCheckedItems() {
        return checkedItems;
    }

    public List<DiaryEntity> getData() {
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
