/*
 * Looks up the page's views once from the inflated root: the included title bar, a radio group,
 * two linear panels and two images. Clicks from ten views go to one listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of activity_background_anim.
 */
public class ActivityBackgroundAnimBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding include;
    public final RadioGroup rg;
    public final LinearLayout llBg;
    public final LinearLayout llAnim;
    public final ImageView ivBg;
    public final ImageView ivAnim;

    public ActivityBackgroundAnimBinding(View root) {
        super(root);
        // The include's root is wrapped in its own title bar binding.
        include = new IncludeTitleBarBinding(root.findViewById(R.id.include));
        rg = root.findViewById(R.id.rg);
        llBg = root.findViewById(R.id.ll_bg);
        llAnim = root.findViewById(R.id.ll_anim);
        ivBg = root.findViewById(R.id.iv_bg);
        ivAnim = root.findViewById(R.id.iv_anim);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // One listener receives the clicks of all ten views, so it has to branch on the clicked
        // view's id.
        setClickListener(listener, R.id.iv_title_back, R.id.tv_title_right, R.id.tv_01, R.id.tv_02,
                R.id.tv_03, R.id.tv_anim, R.id.tv_anim_01, R.id.tv_anim_02, R.id.tv_anim_03,
                R.id.tv_anim_04);
    }
}
