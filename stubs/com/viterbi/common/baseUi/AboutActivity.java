package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's about page (com.viterbi.common, not served): a plain page, built in code,
 * showing the app's name and version; with a back control.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }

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
        title.setText("关于我们");
        title.setTextSize(18);
        title.setTextColor(0xFF4B3425);
        bar.addView(title);
        root.addView(bar);

        TextView name = new TextView(this);
        name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        name.setTextSize(22);
        name.setTextColor(0xFF4B3425);
        name.setGravity(Gravity.CENTER);
        name.setPadding(pad, pad * 4, pad, pad);
        root.addView(name);
        TextView versionView = new TextView(this);
        versionView.setText("版本 " + version);
        versionView.setTextSize(15);
        versionView.setTextColor(0xFF9A8A80);
        versionView.setGravity(Gravity.CENTER);
        root.addView(versionView);
        setContentView(root);
    }
}
