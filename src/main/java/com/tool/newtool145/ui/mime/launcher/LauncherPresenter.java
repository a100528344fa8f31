/*
 * Contract the launcher calls once the user has given consent.
 */
package com.tool.newtool145.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    /**
     * 当应用获得权限后的操作方法
     */
    void onPermissionsGranted();
}
