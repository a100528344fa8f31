/*
 * Builds a terms dialog that Back cannot close: a title, body text, two colored link labels, and
 * disagree and agree buttons. Tapping a link calls the listener and leaves the dialog open, while
 * either button dismisses it before notifying the listener.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's terms dialog (com.viterbi.common, not served): the terms text with links to
 * the privacy policy and the user agreement, and agree and disagree buttons that close it and tell
 * the listener. Back does not close it: the user must answer.
 */
public class PermissionsDialog extends Dialog {

    public PermissionsDialog(Context context, OnPermissionsListener listener) {
        super(context);
        setCancelable(false);
        LinearLayout root = ConfirmDialog.panel(context);
        int pad = root.getPaddingTop();
        TextView title = ConfirmDialog.text(context, "用户协议与隐私政策", 18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView text = ConfirmDialog.text(context, "欢迎使用本应用！在使用前，请仔细阅读《用户协议》和《隐私政策》。"
                + "我们会按照其中的约定收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。", 14);
        text.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(text);

        LinearLayout links = new LinearLayout(context);
        links.setGravity(Gravity.CENTER);
        TextView agreement = ConfirmDialog.text(context, "《用户协议》", 14);
        TextView privacy = ConfirmDialog.text(context, "《隐私政策》", 14);
        for (TextView link : new TextView[]{agreement, privacy}) {
            link.setTextColor(0xFFE0457B);
            link.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            links.addView(link);
        }
        root.addView(links);

        TextView[] buttons = ConfirmDialog.buttons(root, "不同意", "同意");
        TextView disagree = buttons[0];
        TextView agree = buttons[1];
        agree.setTextColor(0xFFFFFFFF);
        agree.setBackgroundColor(0xFFE0457B);

        privacy.setOnClickListener(v -> listener.onPrivacyClick());
        agreement.setOnClickListener(v -> listener.onAgreementClick());
        disagree.setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
        agree.setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        setContentView(root);
    }

    public interface OnPermissionsListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onDisagree();

        void onAgree();
    }
}
