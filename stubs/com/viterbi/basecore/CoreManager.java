package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad manager (com.viterbi.basecore, not served): there are no ads, so init
 * is ready at once, the splash finishes at once, gated actions run at once, and the show, attach,
 * register and page calls do nothing. The personalised-content switch is kept in SharedPreferences.
 */
public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();
    private static final String PREFS = "vtb_core";
    private static final String KEY_FEATURE = "personalised_content";

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitListener listener) {
        listener.onReady();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashListener listener) {
        listener.onFinish();
    }

    public void showThenRun(Activity activity, Runnable action) {
        action.run();
    }

    public void runAfterCheck(Activity activity, Runnable action) {
        action.run();
    }

    public boolean shouldBlockTouch() {
        return false;
    }

    public boolean isFeatureEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_FEATURE, true);
    }

    public void setFeatureEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_FEATURE, enabled).apply();
    }

    public void register(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void loadIntoContainer(Activity activity, ViewGroup container) {
    }

    public void showInActivity(Activity activity) {
    }

    public void showForActivity(Activity activity) {
    }

    public void onPageShown(Activity activity) {
    }

    public void onPageResume(Activity activity, String pageKey) {
    }

    public interface InitListener {
        void onReady();
    }

    public interface SplashListener {
        void onFinish();
    }
}
