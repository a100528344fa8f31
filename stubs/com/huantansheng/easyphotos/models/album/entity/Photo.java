package com.huantansheng.easyphotos.models.album.entity;

/**
 * Stand-in for EasyPhotos' picked photo (not served): where the picked image is, as a uri string.
 */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
