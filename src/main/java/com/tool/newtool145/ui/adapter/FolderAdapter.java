/*
 * Binds folder entries to rows showing a Glide-loaded cover from its path, the folder name and the
 * count followed by 个. Taps on the more icon are passed to a caller-set ButtonClickListener with
 * the row position and entity.
 */
package com.tool.newtool145.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.tool.newtool145.entitys.FolderEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.text.MessageFormat;
import java.util.List;

/**
 * 文件夹适配器
 */

public class FolderAdapter extends BaseRecylerAdapter<FolderEntity> {

    private Context context;
    private int editIndex = -1;

    BaseRecylerAdapter.ButtonClickListener<FolderEntity> buttonClickListener;

    public FolderAdapter(Context context, List<FolderEntity> datas, int layoutRes) {
        super(context, datas, layoutRes);
        this.context = context;
    }


    @Override
    public void addAllAndClear(List<FolderEntity> datas) {
        // Reset before the base class replaces the list, so an index from the old data is not
        // carried onto the new one.
        editIndex = -1;

        super.addAllAndClear(datas);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {
        Glide.with(context).load(mDatas.get(pos).getCoverPath()).into(holder.getImageView(R.id.iv_cover));

        holder.setText(R.id.tv_name, mDatas.get(pos).getFolderName());
        holder.setText(R.id.tv_count, MessageFormat.format("{0}个", mDatas.get(pos).getCount()));
        holder.getImageView(R.id.iv_more).setOnClickListener(v -> {
            // The listener may be unset; taps are then ignored.
            if (null != buttonClickListener) {
                buttonClickListener.onButtonClick(v, pos, mDatas.get(pos));
            }
        });

    }

    public void setButtonClickListener(ButtonClickListener<FolderEntity> buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setEditIndex(int index) {
        this.editIndex = index;
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        // Removes by index, so pos must be within the current list size; every row is then
        // rebound.
        mDatas.remove(pos);
        notifyDataSetChanged();
    }
}
