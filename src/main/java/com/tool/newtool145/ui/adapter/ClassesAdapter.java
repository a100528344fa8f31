/*
 * Binds each ClassesEntity to a row, showing its icon resource in iv and its title in tv; the
 * context is stored through setContext and can be read back with getContext.
 */
package com.tool.newtool145.ui.adapter;

import android.content.Context;

import com.gyjc.dofm.R;
import com.tool.newtool145.entitys.ClassesEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public final class ClassesAdapter extends BaseRecylerAdapter<ClassesEntity> {

    private Context context;

    public ClassesAdapter(Context context, List<ClassesEntity> datas, int layoutRes) {
        super(context,datas,layoutRes);
        this.setContext(context);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Icon and title are set independently, and each step is skipped when no holder is passed.
        if (holder != null) {
            holder.setImageResource(R.id.iv,mDatas.get(position).getResId());
        }

        if (holder != null) {
            holder.setText(R.id.tv,mDatas.get(position).getTitle());
        }

    }


    public final Context getContext() {
        return this.context;

    }
    public final void setContext(Context context){
        this.context= context;
    }

}
