/*
 * Checks folders on the third home tab and the memo screen of one folder, reading results back
 * through the DAOs. Creating a folder from the tab shows a row that opens the memo screen with the
 * folder's title and id. On the memo screen a memo needs an image and then text, and adding,
 * editing and deleting memos updates the folder's cover and count.
 */
package com.tool.newtool145;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.dofm.R;
import com.tool.newtool145.dao.DatabaseManager;
import com.tool.newtool145.entitys.*;
import com.tool.newtool145.ui.detail.FolderDetailListActivity;
import com.tool.newtool145.ui.mime.main.MainActivity;
import com.tool.newtool145.ui.mime.main.fra.ThreeMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FolderTest extends AppTest {
    private static final String COVER = "content://media/3";

    private static DatabaseManager db() {
        return DatabaseManager.getInstance(getApplication());
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Read fresh from the DAO on each call, so assertions see the cover and count as last stored.
     */
    private static FolderEntity folder(long id) {
        return db().getFolderEntityDao().getById(id);
    }

    /**
     * Both the new-folder dialog and the memo dialog hold their text in et_content of the latest
     * dialog.
     */
    private static void type(String text) {
        ((EditText) dialog().findViewById(R.id.et_content)).setText(text);
    }

    @Test
    public void tabThreeCreatesAndOpensFolder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_three));
        View page = null;
        // Keeps the last ThreeMainFragment found; if the tab never made one, page stays null and
        // the next tap fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            page = f instanceof ThreeMainFragment ? f.getView() : page;
        }
        tap(page, "+ 新建");
        type("旅行");
        tap(dialog(), "确定");
        RecyclerView rv = page.findViewById(R.id.rv);
        // A new folder's row shows 0个 for its empty memo count.
        assertNotNull(find(rv.getChildAt(0), "0个"));
        tap(rv.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The row hands over the title as a string extra and the stored id as the long folderId.
        assertEquals(FolderDetailListActivity.class.getName() + " 旅行 " + db().getFolderEntityDao().getAll().get(0).getId(),
                next.getComponent().getClassName() + " " + next.getStringExtra("title") + " " + next.getLongExtra("folderId", -1));
    }

    @Test
    public void memosAddEditDeleteAndFolderFollows() {
        shadowOf(getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        db().getFolderEntityDao().insert(new FolderEntity("旅行", 1L));
        long id = db().getFolderEntityDao().getAll().get(0).getId();
        Activity memos = Robolectric.buildActivity(FolderDetailListActivity.class,
                new Intent(getApplication(), FolderDetailListActivity.class)
                        .putExtra("title", "旅行").putExtra("folderId", id)).setup().get();
        RecyclerView rv = memos.findViewById(R.id.rv);

        tap(memos.findViewById(R.id.iv_add));
        // The memo dialog checks the image before the text, so each refusal below names the next
        // missing field.
        tap(dialog(), "保存");
        assertEquals("请添加图片", toast());
        tap(dialog().findViewById(R.id.iv));
        // Answers the picker launched from the dialog's iv with COVER.
        shadowOf(memos).receiveResult(shadowOf(memos).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse(COVER)));
        idle();
        tap(dialog(), "保存");
        assertEquals("请输入内容", toast());
        type("机票");
        tap(dialog(), "保存");
        // The first memo's cover becomes the folder's cover, and the folder's count becomes 1.
        assertEquals("机票 " + COVER + " 1", find(rv.getChildAt(0), "机票").getText() + " "
                + folder(id).getCoverPath() + " " + folder(id).getCount());

        // Tapping a row reopens the dialog for that memo; saving updates it, so the count stays 1.
        tap(rv.getChildAt(0));
        type("护照");
        tap(dialog(), "保存");
        MemoEntity memo = db().getMemoEntityDao().getAllByFolderId(id).get(0);
        assertEquals("护照 " + COVER + " 1", memo.getTitle() + " " + memo.getCoverPath() + " " + folder(id).getCount());

        tap(rv.getChildAt(0));
        tap(dialog(), "删除");
        assertEquals(1, db().getMemoEntityDao().getAllByFolderId(id).size());
        tap(dialog(), "确定");
        // Deleting the last memo leaves the folder's cover as an empty string, which gives the two
        // spaces, and sets its count to 0.
        assertEquals("0  0", db().getMemoEntityDao().getAllByFolderId(id).size() + " " + folder(id).getCoverPath() + " " + folder(id).getCount());
    }
}
