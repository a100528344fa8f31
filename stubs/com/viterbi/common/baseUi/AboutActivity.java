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

        LinearLayout root = Pages.open(this, "关于我们");
        int pad = Pages.padding(this);
        TextView name = Pages.text(this, getApplicationInfo().loadLabel(getPackageManager()), 22, 0xFF4B3425);
        name.setGravity(Gravity.CENTER);
        name.setPadding(pad, pad * 4, pad, pad);
        root.addView(name);
        TextView versionView = Pages.text(this, "版本 " + version, 15, 0xFF9A8A80);
        versionView.setGravity(Gravity.CENTER);
        root.addView(versionView);
    }
}
