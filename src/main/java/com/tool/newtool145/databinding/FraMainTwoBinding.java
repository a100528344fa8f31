/*
 * Wraps the root of a layout that needs no view fields and no click listener.
 */
package com.tool.newtool145.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fra_main_two.
 */
public class FraMainTwoBinding extends ViewDataBinding {
    public FraMainTwoBinding(View root) {
        super(root);
    }
}
