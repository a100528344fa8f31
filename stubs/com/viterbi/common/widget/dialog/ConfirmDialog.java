package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's confirm dialog (com.viterbi.common, not served): a title, a message, and
 * cancel and confirm buttons that close it and tell the listener.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, String title, String message, OnConfirmListener listener) {
        super(context);
        LinearLayout root = panel(context);
        int pad = root.getPaddingTop();
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 18);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        TextView messageView = text(context, message, 16);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad, 0, pad);
        root.addView(messageView);

        TextView[] buttons = buttons(root, "取消", "确定");
        buttons[0].setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
        buttons[1].setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setContentView(root);
    }

    /** The white, padded panel of this package's dialogs. */
    static LinearLayout panel(Context context) {
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        return root;
    }

    static TextView text(Context context, CharSequence text, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(0xFF4B3425);
        return view;
    }

    /** Adds a row of a cancel and a confirm button to the panel and returns the two. */
    static TextView[] buttons(LinearLayout root, String cancelText, String confirmText) {
        int pad = root.getPaddingTop() / 2;
        LinearLayout row = new LinearLayout(root.getContext());
        TextView[] buttons = {text(root.getContext(), cancelText, 16), text(root.getContext(), confirmText, 16)};
        for (TextView button : buttons) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad, 0, pad);
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        buttons[0].setTextColor(0xFF9A8A80);
        buttons[1].setTextColor(0xFFE0457B);
        root.addView(row);
        return buttons;
    }

    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }
}
