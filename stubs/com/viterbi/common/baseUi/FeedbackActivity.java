package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viterbi.common.utils.ToastUtil;

/**
 * Stand-in for the maker's feedback page (com.viterbi.common, not served): a plain page, built in
 * code, with a feedback box; there is no server, so sending only thanks the user (an empty box only
 * asks for text); with a back control.
 */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = Pages.open(this, "意见反馈");
        int pad = Pages.padding(this);

        EditText box = new EditText(this);
        box.setHint("请输入您的意见或建议");
        box.setGravity(Gravity.TOP | Gravity.START);
        box.setMinLines(6);
        box.setTextColor(0xFF4B3425);
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        boxParams.setMargins(pad, pad, pad, pad);
        root.addView(box, boxParams);

        TextView send = Pages.text(this, "提交", 16, 0xFFFFFFFF);
        send.setBackgroundColor(0xFFE0457B);
        send.setGravity(Gravity.CENTER);
        send.setPadding(pad, pad, pad, pad);
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sendParams.setMargins(pad, 0, pad, pad);
        root.addView(send, sendParams);
        send.setOnClickListener(v -> {
            if (box.getText().toString().trim().isEmpty()) {
                ToastUtil.show("请输入反馈内容");
            } else {
                ToastUtil.show("感谢您的反馈");
                finish();
            }
        });
    }
}
