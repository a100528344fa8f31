/*
 * Exposes the launch page's two views, a frame container and a plain masker view, found once by
 * id; unlike the other page bindings, it wires no click listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.gyjc.dofm.R;

/**
 * Binding of activity_launcher.
 */
public class ActivityLauncherBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View masker;

    public ActivityLauncherBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }
}
