package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding's ViewDataBinding (not served): the base of the binding classes,
 * holding the root view of the layout they were made from.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * What a layout's bound click listener does: the listener goes on each of these views.
     */
    protected void setClickListener(View.OnClickListener listener, int... ids) {
        // The library's ViewDataBinding has no such method; its generated bindings attach
        // listeners themselves.
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
