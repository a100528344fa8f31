package com.viterbi.common.baseUi;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the stand-in for the maker's pages (com.viterbi.common, not served): the page frame they
 * share, a title bar with a back control, built in code.
 */
final class Pages {

    private Pages() {
    }

    /** Sets a page with this title as the activity's content and returns it, to add the body to. */
    static LinearLayout open(Activity activity, String title) {
        int pad = padding(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFFFF0F3);
        TextView back = text(activity, "‹ 返回", 16, 0xFF4B3425);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> activity.finish());
        bar.addView(back);
        bar.addView(text(activity, title, 18, 0xFF4B3425));
        root.addView(bar);
        activity.setContentView(root);
        return root;
    }

    static TextView text(Activity activity, CharSequence text, int size, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        return view;
    }

    static int padding(Activity activity) {
        return (int) (16 * activity.getResources().getDisplayMetrics().density);
    }
}
