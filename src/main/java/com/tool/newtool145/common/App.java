/*
 * Two process-wide strings; they are public and not final, so any code may reassign them before
 * the pages that read them run.
 */
package com.tool.newtool145.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The application: the channel it is published on and its privacy document, which the launcher
 * and the settings tab hand to the privacy page.
 */
public class App extends VTBApplication {
    public static String channelType = "default";
    public static String appPrivacy = "privacy";
}
