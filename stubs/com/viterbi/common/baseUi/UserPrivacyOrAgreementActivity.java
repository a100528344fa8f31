package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for the maker's privacy policy / user agreement page (com.viterbi.common, not served): a
 * plain page, built in code, showing the document the "type" extra names (a PageType name) for the
 * app and company of the "replayAppName" and "replayCompanyName" extras, and the "channelType" extra
 * when given; with a back control.
 */
public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PageType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean agreement = PageType.agreement.name().equals(getIntent().getStringExtra("type"));
        String app = textOr(getIntent().getStringExtra("replayAppName"), "本应用");
        String company = textOr(getIntent().getStringExtra("replayCompanyName"), "开发者");
        String channel = getIntent().getStringExtra("channelType");
        String title = agreement ? "用户协议" : "隐私政策";

        StringBuilder body = new StringBuilder();
        body.append("《").append(app).append("》").append(title).append("\n\n");
        if (agreement) {
            body.append("欢迎使用").append(app).append("。本协议是您与").append(company)
                    .append("之间关于使用本应用的约定。\n\n")
                    .append("1. 本应用供您记录日记、照片、闹钟和清单，内容由您自行创建并负责。\n")
                    .append("2. 请勿利用本应用制作、存储或传播违法内容。\n")
                    .append("3. 您卸载应用或清除数据后，保存在设备上的内容将无法恢复。\n");
        } else {
            body.append(company).append("重视您的个人信息保护。\n\n")
                    .append("1. 您在").append(app).append("中记录的日记、照片、闹钟和清单只保存在您的设备上。\n")
                    .append("2. 选择照片时，我们只读取您选中的图片。\n")
                    .append("3. 我们不会向第三方出售或提供您的个人信息。\n");
        }
        if (channel != null) {
            body.append("\n渠道：").append(channel).append("\n");
        }

        LinearLayout root = Pages.open(this, title);
        int pad = Pages.padding(this);
        TextView text = Pages.text(this, body, 15, 0xFF4B3425);
        text.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private static String textOr(String text, String fallback) {
        return text == null || text.isEmpty() ? fallback : text;
    }
}
