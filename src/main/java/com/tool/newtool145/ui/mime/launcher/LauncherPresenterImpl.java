/*
 * Holds the view it was built with and, when told the permissions were granted, tells that view to
 * move to the main screen.
 */
package com.tool.newtool145.ui.mime.launcher;

/**
 * Once the user has agreed, the launcher goes on to the main screen.
 */
public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void onPermissionsGranted() {
        view.toMain();
    }
}
