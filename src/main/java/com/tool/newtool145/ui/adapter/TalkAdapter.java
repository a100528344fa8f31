/*
 * Binds each message entity to a row by putting its getContent1 text into tv_content; a null
 * holder is skipped.
 */
package com.tool.newtool145.ui.adapter;

import android.content.Context;

import com.gyjc.dofm.R;
import com.tool.newtool145.entitys.MsgEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public final class TalkAdapter extends BaseRecylerAdapter<MsgEntity> {

    /**
     * Keeps no context of its own; only the base class receives it.
     */
    public TalkAdapter(Context context, List<MsgEntity> datas, int layoutRes) {
        super(context,datas,layoutRes);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        if (holder != null) {
            holder.setText(R.id.tv_content,mDatas.get(position).getContent1());
        }


    }

}
