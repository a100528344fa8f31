/*
 * Checks round trips through the DatabaseManager singleton under Robolectric. A diary's image list
 * and nested comment list must come back equal after insert and queryAll, and getById must find
 * the same row. A memo that was read back and inserted again must replace its row instead of
 * adding a second one.
 */
package com.tool.newtool145.dao;

import static org.junit.Assert.assertEquals;

import com.tool.newtool145.entitys.DiaryEntity;
import com.tool.newtool145.entitys.MemoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private DatabaseManager db() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void diaryKeepsImagesAndComments() {
        DiaryEntity.CommentEntity comment = new DiaryEntity.CommentEntity();
        comment.setTime(42L);
        comment.setContent("好");
        List<DiaryEntity.CommentEntity> comments = new ArrayList<>();
        comments.add(comment);
        DiaryEntity diary = new DiaryEntity();
        diary.setTitle("t");
        diary.setImages(Arrays.asList("/a.png", "/b.png"));
        diary.setCommentList(comments);
        db().getDiaryEntityDao().insert(diary);

        // get(0) assumes the diary table held no row before this insert.
        DiaryEntity read = db().getDiaryEntityDao().queryAll().get(0);
        assertEquals(Arrays.asList("/a.png", "/b.png"), read.getImages());
        assertEquals(1, read.getCommentList().size());
        assertEquals(42L, read.getCommentList().get(0).getTime());
        assertEquals("好", read.getCommentList().get(0).getContent());
        assertEquals(read.getTitle(), db().getDiaryEntityDao().getById(read.getId()).getTitle());
    }

    @Test
    public void memoInsertWritesAnEditBack() {
        MemoEntityDao dao = db().getMemoEntityDao();
        MemoEntity memo = new MemoEntity();
        // Folder 7 is the only key the reads filter on, so both reads see just this memo.
        memo.folderId = 7L;
        memo.setTitle("old");
        dao.insert(memo);

        MemoEntity stored = dao.getAllByFolderId(7L).get(0);
        // stored carries the id assigned by the first insert, so the second insert must write over
        // that row. The size check of 1 below fails if insert always adds a row.
        stored.setTitle("new");
        dao.insert(stored);

        List<MemoEntity> list = dao.getAllByFolderId(7L);
        assertEquals(1, list.size());
        assertEquals("new", list.get(0).getTitle());
    }
}
