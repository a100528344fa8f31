/*
 * Static holder for a permission text; it only looks up a string resource through the caller's
 * context, and cannot be instantiated.
 */
package com.tool.newtool145.utils;

import android.content.Context;

import com.gyjc.dofm.R;

/**
 * Texts the app shows when it asks for permissions.
 */
public final class VTBStringUtils {

    private VTBStringUtils() {
    }

    /**
     * What the storage permission is used for, shown before the system asks.
     */
    public static String getPermissionsPrompt(Context context) {
        return context.getString(R.string.permissions_prompt);
    }
}
