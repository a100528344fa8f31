/*
 * A single shared instance, reached through getInstance, serves as the photo picker's image
 * engine; the private constructor keeps it the only one.
 */
package com.tool.newtool145.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The photo picker's image engine: pictures are loaded with Glide.
 */
public final class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return INSTANCE;
    }
}
