/*
 * Binds memo entries to rows showing a Glide-loaded cover from its path and the memo title. It
 * holds a listener and an edit index like the folder list, resets the index whenever
 * addAllAndClear replaces the data, and redraws on setEditIndex or remove.
 */
package com.tool.newtool145.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.tool.newtool145.entitys.MemoEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 文件夹详情列表适配器
 */

public class FolderDetailListAdapter extends BaseRecylerAdapter<MemoEntity>  {

    private Context context;
    private int editIndex = -1;

    BaseRecylerAdapter.ButtonClickListener<MemoEntity> buttonClickListener;

    public FolderDetailListAdapter(Context context, List<MemoEntity> datas, int layoutRes) {
        super(context, datas, layoutRes);
        this.context = context;
    }


    @Override
    public void addAllAndClear(List<MemoEntity> datas) {
        // Cleared first, so an index from the old list does not point into the new one.
        editIndex = -1;

        super.addAllAndClear(datas);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {
        Glide.with(context).load(mDatas.get(pos).getCoverPath()).into(holder.getImageView(R.id.iv_cover));

        holder.setText(R.id.tv_name, mDatas.get(pos).getTitle());



    }

    public void setButtonClickListener(ButtonClickListener<MemoEntity> buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setEditIndex(int index) {
        this.editIndex = index;
        notifyDataSetChanged();
    }

    /**
     * pos is an index into the current list; notifyDataSetChanged then rebinds every row.
     */
    public void remove(int pos) {
        mDatas.remove(pos);
        notifyDataSetChanged();
    }
}
