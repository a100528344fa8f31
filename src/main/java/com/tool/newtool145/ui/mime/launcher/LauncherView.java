/*
 * Callback through which the launcher is told to enter the main screen.
 */
package com.tool.newtool145.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    /**
     * 初始化并进入主界面
     */
    void toMain();
}
