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
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);

        TextView title = new TextView(context);
        title.setText("用户协议与隐私政策");
        title.setTextSize(18);
        title.setTextColor(0xFF4B3425);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView text = new TextView(context);
        text.setText("欢迎使用本应用！在使用前，请仔细阅读《用户协议》和《隐私政策》。"
                + "我们会按照其中的约定收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。");
        text.setTextSize(14);
        text.setTextColor(0xFF4B3425);
        text.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(text);

        LinearLayout links = new LinearLayout(context);
        links.setGravity(Gravity.CENTER);
        TextView agreement = new TextView(context);
        agreement.setText("《用户协议》");
        TextView privacy = new TextView(context);
        privacy.setText("《隐私政策》");
        for (TextView link : new TextView[]{agreement, privacy}) {
            link.setTextSize(14);
            link.setTextColor(0xFFE0457B);
            link.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            links.addView(link);
        }
        root.addView(links);

        LinearLayout buttons = new LinearLayout(context);
        TextView disagree = new TextView(context);
        disagree.setText("不同意");
        disagree.setTextColor(0xFF9A8A80);
        TextView agree = new TextView(context);
        agree.setText("同意");
        agree.setTextColor(0xFFFFFFFF);
        agree.setBackgroundColor(0xFFE0457B);
        for (TextView button : new TextView[]{disagree, agree}) {
            button.setTextSize(16);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad / 2, 0, pad / 2);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);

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
