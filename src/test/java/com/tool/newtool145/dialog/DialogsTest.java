/*
 * Drives the app's dialogs and the folder adapter on a plain FragmentActivity host under
 * Robolectric. Every callback value goes into calls, so each test can assert what reached the app
 * and in what order. Each dialog is shown and the looper run before its views are read. The edit
 * dialog trims text and refuses blanks. The memo dialog needs a cover, then text, and offers
 * deletion for an existing memo. The mood dialog maps eight icons to 1 through 8, and the delete
 * dialog calls back only from its right button.
 */
package com.tool.newtool145.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.dofm.R;
import com.tool.newtool145.AppTest;
import com.tool.newtool145.entitys.FolderEntity;
import com.tool.newtool145.entitys.MemoEntity;
import com.tool.newtool145.ui.adapter.FolderAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogsTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own host and an empty calls
     * list.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<Object> calls = new ArrayList<>();

    /**
     * The looper runs after show, so layout and any posted work finish before the caller looks up
     * views in the decor view.
     */
    private View show(Dialog dialog) {
        dialog.show();
        idle();
        return dialog.getWindow().getDecorView();
    }

    private static void type(View root, String text) {
        ((EditText) root.findViewById(R.id.et_content)).setText(text);
    }

    @Test
    public void editDialogTrimsAndRefusesBlank() {
        View v = show(new EditDialog(host, "昵称", "请输入昵称", null, calls::add));
        type(v, "  小明 ");
        tap(v.findViewById(R.id.tv_confirm));
        // The input "  小明 " arrives as 小明, because the surrounding spaces are cut before the
        // listener sees it.
        assertEquals(Arrays.asList("小明"), calls);

        v = show(new EditDialog(host, "昵称", "请输入昵称", null, calls::add));
        type(v, "   ");
        tap(v.findViewById(R.id.tv_confirm));
        // A text of only spaces trims to empty, so the dialog shows a toast and calls keeps only
        // the one entry from the first dialog.
        assertEquals("请输入内容", toast());
        assertEquals(1, calls.size());
    }

    @Test
    public void createMemoAsksCoverThenTextAndEditDeletes() {
        CreateMemoDialog.OnMemoActionListener listener = new CreateMemoDialog.OnMemoActionListener() {
            public void onMemoSaved(String content, String coverPath) {
                calls.add(content + "|" + coverPath);
            }

            public void onMemoDeleted(MemoEntity memo) {
                calls.add(memo);
            }
        };
        CreateMemoDialog dialog = new CreateMemoDialog(host, null, listener);
        View v = show(dialog);
        // Saving before any cover is picked is refused with a toast.
        tap(v.findViewById(R.id.tv_right));
        assertEquals("请添加图片", toast());

        // Storage permissions are granted before the image is tapped, so whatever permission check
        // the tap makes passes.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(v.findViewById(R.id.iv));
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        // The cover comes from the system document picker, and feeding its intent back with
        // RESULT_OK and a content uri makes that uri the cover.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        Uri cover = Uri.parse("content://media/external/images/media/7");
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(cover));
        idle();
        tap(v.findViewById(R.id.tv_right));
        // With a cover but no text, saving is refused with a different toast and no listener call.
        assertEquals("请输入内容", toast());
        assertTrue(calls.isEmpty());

        type(v, "买花");
        tap(v.findViewById(R.id.tv_right));
        assertEquals(Arrays.asList("买花|" + cover), calls);
        assertFalse(dialog.isShowing());

        MemoEntity memo = new MemoEntity();
        memo.setTitle("旧");
        memo.setCoverPath(cover.toString());
        // Opening on an existing memo turns the left button into 删除. Tapping it hands that same
        // memo object to onMemoDeleted as the second recorded call.
        v = show(new CreateMemoDialog(host, memo, listener));
        assertEquals("删除", ((TextView) v.findViewById(R.id.tv_left)).getText().toString());
        tap(v.findViewById(R.id.tv_left));
        assertEquals(memo, calls.get(1));
    }

    @Test
    public void moodDialogReportsOneToEight() {
        int[] ids = {R.id.iv_mood_01, R.id.iv_mood_02, R.id.iv_mood_03, R.id.iv_mood_04,
                R.id.iv_mood_05, R.id.iv_mood_06, R.id.iv_mood_07, R.id.iv_mood_08};
        // A new dialog is shown for each icon, since a tap may close it. calls collects one number
        // per tap, in icon order.
        for (int id : ids) {
            tap(show(new MoodDialog(host, calls::add)).findViewById(id));
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), calls);
    }

    @Test
    public void deleteConfirmOnlyFromRight() {
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(host, "删除", "确定删除吗?", () -> calls.add("ok"));
        // The left button dismisses without calling back. The same dialog is then shown again, and
        // its right button runs the action exactly once.
        tap(show(dialog).findViewById(R.id.tv_left));
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());
        tap(show(dialog).findViewById(R.id.tv_right));
        assertEquals(Arrays.asList("ok"), calls);
    }

    @Test
    public void adapterItemClickReachesListener() {
        FolderEntity folder = new FolderEntity("旅行", 1L);
        FolderAdapter adapter = new FolderAdapter(host, Arrays.asList(folder), R.layout.item_file_folder);
        adapter.setOnItemClickLitener((view, position, item) -> calls.add(item));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // The list becomes the host's content and the looper runs, so the RecyclerView lays out
        // and binds its one row before it is searched and tapped.
        host.setContentView(list);
        idle();
        assertNotNull(find(list, "旅行"));
        // The tap goes to the row view itself, whose click listener the adapter set, and the
        // listener receives the folder at that position.
        tap(list.getChildAt(0));
        assertEquals(Arrays.asList(folder), calls);
    }
}
