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
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFFFF0F3);
        TextView back = new TextView(this);
        back.setText("‹ 返回");
        back.setTextSize(16);
        back.setTextColor(0xFF4B3425);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("意见反馈");
        title.setTextSize(18);
        title.setTextColor(0xFF4B3425);
        bar.addView(title);
        root.addView(bar);

        EditText box = new EditText(this);
        box.setHint("请输入您的意见或建议");
        box.setGravity(Gravity.TOP | Gravity.START);
        box.setMinLines(6);
        box.setTextColor(0xFF4B3425);
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        boxParams.setMargins(pad, pad, pad, pad);
        root.addView(box, boxParams);

        TextView send = new TextView(this);
        send.setText("提交");
        send.setTextSize(16);
        send.setTextColor(0xFFFFFFFF);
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
        setContentView(root);
    }
}
