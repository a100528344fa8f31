/*
 * Receives the album picker's selection; both cancelling and a result return without changing
 * anything on screen.
 */
package com.tool.newtool145.ui.diary;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public final class PhotoPickCallback extends SelectCallback {

  PhotoPickCallback() {
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
    photos.size();
  }
}
