/*
 * Shows a grid of image paths loaded with Glide, where the entry "0" is drawn as an add-image
 * button instead. getData strips that marker and returns the list.
 */
package com.tool.newtool145.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.gyjc.dofm.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class NotePhotosAdapter extends BaseRecylerAdapter<String> {


    private Context context;

    private BaseRecylerAdapter.ButtonClickListener mButtonClickListener;

    public NotePhotosAdapter(Context context, List<String> datas, int layoutRes) {
        super(context, datas, layoutRes);
        this.context = context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {

        // "0" marks the add-image placeholder
        if (TextUtils.equals("0", mDatas.get(pos))){
            holder.setImageResource(R.id.iv,R.mipmap.ic_add_img);
        }else {
            Glide.with(context).load(mDatas.get(pos)).into(holder.getImageView( R.id.iv));
        }

    }


    public List<String> getData() {
        if (mDatas !=null){
            // remove(Object) drops only the first "0" and changes the adapter's own list, so the
            // marker is gone from the adapter's data after this call.
            mDatas.remove("0");
        }

        return mDatas;
    }


    /**
     * todo : 设置按钮点击事件
     */
    public void setButtonClickListener(BaseRecylerAdapter.ButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }
}
