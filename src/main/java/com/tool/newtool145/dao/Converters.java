/*
 * Room type converters that store a diary's image path list and comment list as JSON array text
 * and rebuild them on read. Each comment becomes an object with "time" and "content". A column
 * that fails to parse raises IllegalStateException, so a corrupt row fails the read rather than
 * loading partial data.
 */
package com.tool.newtool145.dao;

import androidx.room.TypeConverter;

import com.tool.newtool145.entitys.DiaryEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a diary's photo paths and comments in its row as JSON arrays. A null list stays null.
 */
public class Converters {

    @TypeConverter
    public static String fromImages(List<String> images) {
        // Each path becomes one JSON string element, e.g. two paths give a two-element array of
        // strings.
        return images == null ? null : new JSONArray(images).toString();
    }

    @TypeConverter
    public static List<String> toImages(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<String> images = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // An empty array gives an empty list, not null, which keeps null and empty apart.
                images.add(array.getString(i));
            }
            return images;
        } catch (JSONException e) {
            throw new IllegalStateException("bad images column: " + json, e);
        }
    }

    @TypeConverter
    public static String fromComments(List<DiaryEntity.CommentEntity> comments) {
        if (comments == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            for (DiaryEntity.CommentEntity comment : comments) {
                // A null content is written without a content key, because put with a null value
                // removes the mapping; toComments reads it back as null through isNull.
                array.put(new JSONObject().put("time", comment.getTime()).put("content", comment.getContent()));
            }
            return array.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @TypeConverter
    public static List<DiaryEntity.CommentEntity> toComments(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<DiaryEntity.CommentEntity> comments = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                DiaryEntity.CommentEntity comment = new DiaryEntity.CommentEntity();
                // time is required: an object without it throws, and the whole column is rejected.
                comment.setTime(o.getLong("time"));
                comment.setContent(o.isNull("content") ? null : o.getString("content"));
                comments.add(comment);
            }
            return comments;
        } catch (JSONException e) {
            throw new IllegalStateException("bad comments column: " + json, e);
        }
    }
}
