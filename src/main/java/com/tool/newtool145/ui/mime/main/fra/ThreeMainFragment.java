/*
 * Lists the folders stored in the database, lets the user create one by name, and opens a detail
 * list for a tapped folder. initView builds the adapter and the RecyclerView, and bindEvent
 * attaches the item click listener to that adapter, so initView must run first. Every onResume and
 * every successful creation re-reads all folders on an io thread, then hands them to the adapter
 * on the main thread and toggles the empty-state view.
 */
package com.tool.newtool145.ui.mime.main.fra;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.gyjc.dofm.R;
import com.tool.newtool145.dao.DatabaseManager;
import com.tool.newtool145.databinding.FraMainThreeBinding;
import com.tool.newtool145.dialog.EditDialog;
import com.tool.newtool145.entitys.FolderEntity;
import com.tool.newtool145.ui.adapter.FolderAdapter;
import com.tool.newtool145.ui.detail.FolderDetailListActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {
    /**
     * Created in initView with no data, then filled by getData.
     */
    FolderAdapter adapter;

    public static ThreeMainFragment newInstance() {
        ThreeMainFragment fragment = new ThreeMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void bindEvent() {
        // The layout's add button reaches onClickCallback through this binding listener.
        binding.setOnClickListener(this::onClickCallback);
        // A click passes the folder's name as "title" and its id as "folderId" to
        // FolderDetailListActivity.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<FolderEntity>() {
            @Override
            public void onItemClick(View itemView, int position, FolderEntity data) {
                Intent intent = new Intent(mContext, FolderDetailListActivity.class);
                intent.putExtra("title", data.getFolderName());
                intent.putExtra("folderId", data.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        adapter = new FolderAdapter(mContext, null, R.layout.item_file_folder);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Spaces rows with a SimplePaddingDecoration of SizeUtils.dp2px(20) pixels.
        binding.rv.addItemDecoration(new SimplePaddingDecoration(mContext,
                SizeUtils.dp2px(20)));
        binding.rv.setAdapter(adapter);
        CoreManager.getInstance().loadIntoContainer(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            showCreateFolderDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-querying on each resume keeps the list current after returning from the detail
        // screen.
        getData();
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.PAGE_THREE);
    }

    private void showCreateFolderDialog() {
        EditDialog dialog = new EditDialog(
                mContext,
                "创建清单文件夹",
                "请输入名称(最多十个字)",
                "",
                new EditDialog.OnEditConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        createFolder(content);
                    }
                });

        dialog.show();
    }


    /**
     * 创建文件夹
     *
     * @param name 文件夹名称
     */
    private void createFolder(String name) {
        // A null or empty name stops here with a prompt, and nothing is inserted.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入文件夹名称");
            return;
        }
        FolderEntity folder = new FolderEntity(name, System.currentTimeMillis());
        // The insert runs synchronously on the calling thread before getData starts its background
        // query, so the new folder is included in the reload.
        DatabaseManager.getInstance(mContext.getApplicationContext())
                .getFolderEntityDao()
                .insert(folder);
        ToastUtil.show("创建成功");
        getData();
    }

    //获取所有的清单文件夹
    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<FolderEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<FolderEntity>> emitter) throws Throwable {
                // Emits the whole folder list once, on the io thread chosen by subscribeOn.
                emitter.onNext(DatabaseManager.getInstance(mContext.getApplicationContext())
                        .getFolderEntityDao()
                        .getAll());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FolderEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<FolderEntity> folders) {
                        // The adapter's item count after the update decides the empty view: 0 rows
                        // shows tvDataEmpty, and any rows hide it.
                        adapter.addAllAndClear(folders);
                        binding.tvDataEmpty.setVisibility(adapter.getItemCount() >0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed query is only logged, and the list and empty view keep their
                        // previous state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
