package com.huantansheng.easyphotos.engine;

/**
 * Stand-in for EasyPhotos' image loading engine (not served): the type the app's GlideEngine
 * implements. The system picker draws its own images, so nothing calls it and it has no members.
 */
public interface ImageEngine {
}
