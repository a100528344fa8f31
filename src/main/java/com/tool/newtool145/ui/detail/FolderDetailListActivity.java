/*
 * Shows the memos of one folder, chosen by the "folderId" intent extra, in a two-column grid, and
 * lets the user add, edit and delete them through dialogs. Each add, update or delete writes to
 * the memo DAO and then calls getData. getData reloads the folder's memos on an IO thread, writes
 * the folder's cover and memo count back to its row, and then replaces the adapter's contents on
 * the main thread. The adapter and folderId fields are shared by these paths. initView must set
 * both before getData or bindEvent can use them.
 */
package com.tool.newtool145.ui.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyjc.dofm.R;
import com.tool.newtool145.dialog.DeleteConfirmDialog;
import com.tool.newtool145.dialog.CreateMemoDialog;
import com.tool.newtool145.dao.DatabaseManager;
import com.tool.newtool145.dao.MemoEntityDao;
import com.tool.newtool145.databinding.ActivityMemoListBinding;
import com.tool.newtool145.entitys.FolderEntity;
import com.tool.newtool145.entitys.MemoEntity;
import com.tool.newtool145.ui.adapter.FolderDetailListAdapter;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class FolderDetailListActivity extends BaseActivity<ActivityMemoListBinding, BasePresenter> {
    private FolderDetailListAdapter adapter;
    /**
     * Defaults to 0 until initView reads the "folderId" extra. It is also 0 when the extra is
     * absent.
     */
    private long folderId = 0L;

    /**
     * Builds a new memo in the current folder and stamps the same current time as both its create
     * and update time. It inserts the memo and then reloads through getData, which also refreshes
     * the folder's cover and count.
     */
    private void add(String title, String coverPath) {
        MemoEntityDao memoEntityDao = DatabaseManager.getInstance(getApplicationContext()).getMemoEntityDao();
        MemoEntity memoEntity = new MemoEntity();
        memoEntity.folderId = folderId;
        memoEntity.setCreateTime(TimeUtils.getNowMills());
        memoEntity.setUpdateTime(TimeUtils.getNowMills());
        memoEntity.setTitle(title);
        memoEntity.setCoverPath(coverPath);
        memoEntityDao.insert(memoEntity);
        ToastUtil.show("保存成功");
        getData();
    }

    /**
     * After the delete, getData recomputes the folder's cover and count, so deleting the last memo
     * resets them to an empty cover and 0.
     */
    private void delete(MemoEntity memoEntity) {
        DatabaseManager.getInstance(getApplicationContext()).getMemoEntityDao().delete(memoEntity);
        ToastUtil.show("删除成功");
        getData();
    }

    private void getData() {
        // Loads the folder's memos and refreshes the folder's cover and count from them
        Observable.create((ObservableOnSubscribe<List<MemoEntity>>) emitter -> {
            // The memo list and the folder row are both read on the IO thread because
            // subscribeOn(Schedulers.io()) is applied below.
            List<MemoEntity> list = DatabaseManager.getInstance(getApplicationContext()).getMemoEntityDao().getAllByFolderId(folderId);
            FolderEntity folderEntity = DatabaseManager.getInstance(getApplicationContext()).getFolderEntityDao().getById(this.folderId);
            // The cover comes from the first memo in the order the DAO returns. For example, with
            // three memos the count becomes 3 and the cover becomes list.get(0)'s cover path. With
            // none, the cover becomes "" and the count 0.
            if (!list.isEmpty()) {
                if (folderEntity != null) {
                    folderEntity.setCoverPath(list.get(0).getCoverPath());
                }
                if (folderEntity != null) {
                    folderEntity.setCount(list.size());
                }
            } else {
                if (folderEntity != null) {
                    folderEntity.setCoverPath("");
                }
                if (folderEntity != null) {
                    folderEntity.setCount(0);
                }
            }
            DatabaseManager.getInstance(getApplicationContext()).getFolderEntityDao().update(folderEntity);
            // Only one list is emitted per call, and it is delivered to onNext on the main thread
            // because of observeOn.
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MemoEntity>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<MemoEntity> list) {
                if (adapter != null) {
                    // Replaces the whole grid with the fresh list rather than appending to it.
                    adapter.addAllAndClear(list);
                }
                // The empty-state text is shown only when the folder has no memos. Otherwise it is
                // INVISIBLE, so it keeps its space in the layout.
                binding.tvDataEmpty.setVisibility(!list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    private void showCreateDialog() {
        // Passing null as the entity opens the dialog for a new memo. For that reason its delete
        // callback below does nothing.
        new CreateMemoDialog(this.mContext, null, new CreateMemoDialog.OnMemoActionListener() {
            @Override
            public void onMemoSaved(final String title, final String coverPath) {
                // The save goes through CoreManager.runAfterCheck, and the memo is added only from
                // inside that callback.
                CoreManager.getInstance().runAfterCheck(FolderDetailListActivity.this,
                        () -> FolderDetailListActivity.this.add(title, coverPath));
            }

            @Override
            public void onMemoDeleted(MemoEntity memoEntity) {
            }
        }).show();
    }

    private void showUpdateDialog(final MemoEntity entity) {
        new CreateMemoDialog(this.mContext, entity, new CreateMemoDialog.OnMemoActionListener() {
            @Override
            public void onMemoSaved(String title, String coverPath) {
                FolderDetailListActivity.this.update(entity, title, coverPath);
            }

            @Override
            public void onMemoDeleted(final MemoEntity en) {
                // Deleting from the edit dialog asks for confirmation first. The memo is removed
                // only if the confirm dialog invokes its callback.
                new DeleteConfirmDialog(FolderDetailListActivity.this.mContext, "删除", "是否确认删除？",
                        () -> FolderDetailListActivity.this.delete(en)).show();
            }
        }).show();
    }

    /**
     * Edits the entity the user tapped in place. Its createTime and folderId stay as they were,
     * and only the update time, title and cover change. It is then written back through the DAO's
     * insert.
     */
    private void update(MemoEntity memoEntity, String title, String coverPath) {
        MemoEntityDao memoEntityDao = DatabaseManager.getInstance(getApplicationContext()).getMemoEntityDao();
        memoEntity.setUpdateTime(TimeUtils.getNowMills());
        memoEntity.setTitle(title);
        memoEntity.setCoverPath(coverPath);
        memoEntityDao.insert(memoEntity);
        ToastUtil.show("保存成功");
        getData();
    }

    @Override
    public void bindEvent() {
        this.binding.setOnClickListener(this::onClickCallback);
        // The item listener is attached only if initView has already created the adapter.
        if (adapter != null) {
            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MemoEntity>() {
                @Override
                public void onItemClick(View v, int position, MemoEntity memoEntity) {
                    FolderDetailListActivity.this.showUpdateDialog(memoEntity);
                }
            });
        }
    }

    public final FolderDetailListAdapter getAdapter() {
        return this.adapter;
    }

    public final long getFolderId() {
        return this.folderId;
    }

    @Override
    public void initView() {
        // Reads the folder id before the first getData call below, which queries by it.
        this.folderId = getIntent().getLongExtra("folderId", 0L);
        this.binding.include.setTitleStr(getIntent().getStringExtra("title"));
        this.adapter = new FolderDetailListAdapter(this.mContext, null, R.layout.item_memo);
        this.binding.rv.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        // Two columns with 12dp spacing, matching the span count of the GridLayoutManager.
        this.binding.rv.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(12.0f), false));
        this.binding.rv.setAdapter(this.adapter);
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // iv_add opens the create dialog and iv_title_back closes the screen. Any other id is
        // ignored.
        if (id != R.id.iv_add) {
            if (id == R.id.iv_title_back) {
                finish();
            }
        } else {
            showCreateDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout that supplies the binding fields used by initView and bindEvent.
        setDataBindingLayout(R.layout.activity_memo_list);
    }

    public final void setAdapter(FolderDetailListAdapter folderDetailListAdapter) {
        this.adapter = folderDetailListAdapter;
    }

    public final void setFolderId(long folderId) {
        this.folderId = folderId;
    }
}
