/*
 * Binds a diary entry's comments to rows, showing each comment's text and its time formatted from
 * epoch milliseconds; the context is kept through setContext and is readable via getContext.
 */
package com.tool.newtool145.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.gyjc.dofm.R;
import com.tool.newtool145.entitys.DiaryEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public final class CommentAdapter extends BaseRecylerAdapter<DiaryEntity.CommentEntity> {

    private Context context;

    public CommentAdapter(Context context, List<DiaryEntity.CommentEntity> datas, int layoutRes) {
        super(context,datas,layoutRes);
        this.setContext(context);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // getTime is read as milliseconds and shown as month-day hour:minute in the device's time
        // zone, with no year, e.g. 14:05 on 3 March shows as 03-03 14:05.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(mDatas.get(position).getTime(),"MM-dd HH:mm"));
        holder.setText(R.id.tv_content, mDatas.get(position).getContent());

    }


    public final Context getContext() {
        return this.context;

    }
    public final void setContext(Context context){
        this.context= context;
    }

}
