package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the EasyPhotos album picker (not served): createAlbum(...).setCount(n).start(callback)
 * hands on to the system picker (images, several when n > 1) and returns at most n picked images as
 * Photo objects whose path is the uri's string; a cancel, or nothing picked, calls onCancel.
 * The activity must be a ComponentActivity (its ActivityResultRegistry carries the result).
 */
public class EasyPhotos {
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final Activity activity;
    private int count = 1;

    private EasyPhotos(Activity activity) {
        this.activity = activity;
    }

    /**
     * This stub ignores showCamera, useWidth and imageEngine and never shows EasyPhotos' own album
     * screen, where the library uses the engine to load thumbnails.
     */
    public static EasyPhotos createAlbum(Activity activity, boolean showCamera, boolean useWidth,
            ImageEngine imageEngine) {
        return new EasyPhotos(activity);
    }

    public EasyPhotos setCount(int count) {
        this.count = count;
        return this;
    }

    public void start(SelectCallback callback) {
        // Photo paths here are content uri strings from the system picker, whereas the library
        // reports the chosen images' file paths.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (count > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        String key = "easyphotos_pick_" + nextKey.getAndIncrement();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    ArrayList<Photo> photos = new ArrayList<>();
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        ClipData clip = data.getClipData();
                        if (clip != null) {
                            for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                                add(photos, clip.getItemAt(i).getUri());
                            }
                        } else {
                            add(photos, data.getData());
                        }
                    }
                    if (photos.isEmpty()) {
                        callback.onCancel();
                    } else {
                        callback.onResult(photos, false);
                    }
                });
        launcher[0].launch(intent);
    }

    /**
     * Keeps the read access to a picked image, so that a saved path still loads after a restart.
     */
    private void add(ArrayList<Photo> photos, Uri uri) {
        if (uri != null) {
            activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photos.add(new Photo(uri.toString()));
        }
    }
}
