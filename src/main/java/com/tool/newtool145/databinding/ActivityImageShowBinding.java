/*
 * Binds the single-image page, an included title bar and one image view, and sends only the back
 * button to the click listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of activity_image_show: ImageShowActivity's page: the title bar and the picture.
 */
public class ActivityImageShowBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding include;
    public final ImageView iv;

    public ActivityImageShowBinding(View root) {
        super(root);
        include = new IncludeTitleBarBinding(root.findViewById(R.id.include));
        // Only the view reference is held; nothing here loads a picture into iv.
        iv = root.findViewById(R.id.iv);
    }

    /** The page's click handler, on every view of this layout that its screen handles. */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener, R.id.iv_title_back);
    }
}
