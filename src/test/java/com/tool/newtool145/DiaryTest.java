/*
 * Exercises the diary screens end to end: the list with and without rows, the editor's checks and
 * its save of a new diary, and the detail screen's comments plus its menu for editing and
 * deleting. Diaries are seeded straight through the DAO and handed to screens as the "data" extra,
 * and results are read back through queryAll. Saving in the editor asks for confirmation in a
 * dialog, so nothing reaches the DAO until that dialog's 确定 is tapped.
 */
package com.tool.newtool145;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.dofm.R;
import com.tool.newtool145.dao.*;
import com.tool.newtool145.entitys.DiaryEntity;
import com.tool.newtool145.ui.diary.*;
import com.tool.newtool145.ui.note.ImageShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;

public class DiaryTest extends AppTest {
    /**
     * Serves both as the stored image of seeded diaries and as the picker result the editor
     * receives, so the same string can be traced to ImageShowActivity and into storage.
     */
    private static final String PHOTO = "content://media/7";

    private static DiaryEntityDao dao() {
        return DatabaseManager.getInstance(getApplication()).getDiaryEntityDao();
    }

    private static DiaryEntity stored(String title) {
        DiaryEntity diary = new DiaryEntity();
        diary.setTitle(title);
        Calendar day = Calendar.getInstance();
        // Only year, month and day are set, so the time of day is the current one; the editor
        // later shows this date as 2023年08月15日.
        day.set(2023, Calendar.AUGUST, 15);
        diary.setDate(day.getTimeInMillis());
        diary.setContent("内容");
        diary.setImages(Collections.singletonList(PHOTO));
        dao().insert(diary);
        // Returns the first row of queryAll; callers that use the result seed an empty table,
        // where that row is the new diary.
        return dao().queryAll().get(0);
    }

    private static <T extends Activity> T open(Class<T> screen, DiaryEntity diary) {
        // A null diary starts the screen without one, as the list and a new entry need.
        Intent intent = new Intent(getApplication(), screen).putExtra("data", diary);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static Intent started(Activity from, Class<?> screen) {
        // Each call takes the next intent off the shadow's queue, so calls must follow the order
        // in which screens were started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static String save(Activity editor) {
        tap(editor, R.id.tv_title_right);
        // The toast is the latest one shown and may come from an earlier step; callers ignore it
        // when save opens a confirm dialog instead.
        return toast();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void listShowsDiariesAndOpensDetail() {
        assertEquals(View.VISIBLE, open(DiaryListActivity.class, null).findViewById(R.id.tv_data_empty).getVisibility());
        stored("春游");
        stored("看电影");
        DiaryListActivity list = open(DiaryListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The diary seeded second is on the first row, so tapping the second row opens 春游.
        assertNotNull(find(rv.getChildAt(0), "看电影"));
        tap(rv.getChildAt(1));
        assertEquals("春游", ((DiaryEntity) started(list, DiaryDetailActivity.class).getSerializableExtra("data")).getTitle());
    }

    @Test
    public void editorRefusesMissingFieldsThenSavesNewDiary() {
        // Permissions are granted up front so tapping the image cell goes straight to the picker.
        shadowOf(getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DiaryEditActivity editor = open(DiaryEditActivity.class, null);
        assertEquals("请输入标题", save(editor));
        type(editor, R.id.et_title, "纪念日");
        assertEquals("请输入内容", save(editor));
        type(editor, R.id.et_content, "一起吃饭");
        assertEquals("请添加图片", save(editor));
        // The refusals so far are toasts only, so any later latest dialog belongs to the mood,
        // date or save steps.
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView photos = editor.findViewById(R.id.rv_img);
        tap(photos.getChildAt(0));
        // Answers the picker started by tapping the empty first cell; after idle that cell holds
        // PHOTO, and tapping it opens the viewer.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse(PHOTO)));
        idle();
        tap(photos.getChildAt(0));
        assertEquals(PHOTO, started(editor, ImageShowActivity.class).getStringExtra("path"));
        tap(editor, R.id.iv_mood);
        tap(dialog(), "甜蜜");
        tap(editor, R.id.tv_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 1 is February; it is stored as month 2, as the
        // assertion below shows.
        picker.updateDate(2024, 1, 14);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        save(editor);
        // Save only opened its confirm dialog, and the diary is written after 确定. Mood 甜蜜 is
        // stored as type 2.
        assertTrue(dao().queryAll().isEmpty());
        tap(dialog(), "确定");
        DiaryEntity d = dao().queryAll().get(0);
        assertEquals("纪念日 一起吃饭 2 2024-2-14 [" + PHOTO + "]", d.getTitle() + " " + d.getContent() + " "
                + d.getMoodType() + " " + d.getYear() + "-" + d.getMonth() + "-" + d.getDay() + " " + d.getImages());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void detailAddsCommentsAndItsMenuEditsOrDeletes() {
        DiaryDetailActivity detail = open(DiaryDetailActivity.class, stored("海边"));
        assertEquals("海边 内容", text(detail, R.id.tv_title) + " " + text(detail, R.id.tv_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_01).getVisibility());
        tap(detail, R.id.tv_submit);
        assertEquals("请输入留言内容", toast());
        for (String comment : new String[]{"第一条", "第二条"}) {
            type(detail, R.id.et_comment, comment);
            tap(detail, R.id.tv_submit);
        }
        RecyclerView rv = detail.findViewById(R.id.rv_comment);
        // The newest comment comes first both in the stored list and in the rows, and the counter
        // reads 留言(2).
        assertEquals("第二条 第二条 留言(2)", dao().queryAll().get(0).getCommentList().get(0).getContent() + " "
                + find(rv.getChildAt(0), "第二条").getText() + " " + text(detail, R.id.tv_comment_count));

        tap(detail, R.id.iv_title_right);
        tap(dialog(), "编辑");
        Intent edit = started(detail, DiaryEditActivity.class);
        DiaryEditActivity editor = Robolectric.buildActivity(DiaryEditActivity.class, edit).setup().get();
        assertEquals("2023年08月15日", text(editor, R.id.tv_time));
        type(editor, R.id.et_title, "新标题");
        save(editor);
        tap(dialog(), "确定");
        DiaryEntity d = dao().queryAll().get(0);
        // Editing updated the one diary in place: its images, both comments and its date survive
        // the new title.
        assertEquals("1 新标题 [" + PHOTO + "] 2 2023-8-15", dao().queryAll().size() + " " + d.getTitle() + " "
                + d.getImages() + " " + d.getCommentList().size() + " " + d.getYear() + "-" + d.getMonth() + "-" + d.getDay());
        DiaryDetailActivity again = open(DiaryDetailActivity.class, d);
        tap(again, R.id.iv_title_right);
        tap(dialog(), "删除");
        // Delete asks again, and the row stays until 确定, which also finishes the detail screen.
        assertEquals(1, dao().queryAll().size());
        tap(dialog(), "确定");
        assertTrue(dao().queryAll().isEmpty() && again.isFinishing());
    }
}
