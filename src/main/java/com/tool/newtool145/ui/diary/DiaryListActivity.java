/*
 * Shows every stored diary entry in a vertical list, opening a detail screen when a row is tapped
 * and an edit screen from the add button. initView builds the adapter and list, then getData reads
 * all entries from the database on an IO thread and hands them to the adapter on the main thread.
 * onResume calls getData again, so the list reflects entries changed on the edit or detail
 * screens. The adapter field is shared state: bindEvent and getData act on it only when it is
 * non-null.
 */
package com.tool.newtool145.ui.diary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.gyjc.dofm.R;
import com.tool.newtool145.dao.DatabaseManager;
import com.tool.newtool145.databinding.ActivityDiaryListBinding;
import com.tool.newtool145.entitys.DiaryEntity;
import com.tool.newtool145.ui.adapter.DiaryListAdapter;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class DiaryListActivity extends BaseActivity<ActivityDiaryListBinding, BasePresenter> {

    /**
     * Created in initView and null until then; setAdapter can replace it.
     */
    private DiaryListAdapter adapter;

    private void add(String title, String content) {
        DatabaseManager.getInstance(getApplicationContext()).getDiaryEntityDao().insert(new DiaryEntity());
        ToastUtil.show("保存成功");
        getData();
    }

    private void getData() {
        // The emitter sends one list and no completion, so the observer's onNext runs once per
        // getData call, on the main thread.
        Observable.create((ObservableEmitter<List<DiaryEntity>> emitter) -> {
                    emitter.onNext(
                            DatabaseManager.getInstance(getApplicationContext()).getDiaryEntityDao().queryAll());
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DiaryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<DiaryEntity> list) {
                        if (adapter != null) {
                            // Hands the fresh query result to the adapter; this is skipped if
                            // initView has not yet created it.
                            adapter.addAllAndClear(list);
                        }
                        // INVISIBLE rather than GONE keeps the empty label's space in the layout;
                        // for example, a query returning zero entries shows the label, and three
                        // entries hide it.
                        binding.tvDataEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable th) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The item listener is attached only if initView has already created the adapter;
        // otherwise taps on rows do nothing.
        if (adapter != null) {
            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<DiaryEntity>() {
                @Override
                public void onItemClick(View view, int position, DiaryEntity item) {
                    Intent intent = new Intent(mContext, DiaryDetailActivity.class);
                    // The tapped entry travels as the "data" extra, so DiaryEntity has to be a
                    // type an Intent can carry.
                    intent.putExtra("data", item);
                    startActivity(intent);
                }
            });
        }
    }

    public final DiaryListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("全部日记");
        adapter = new DiaryListAdapter(mContext, null, R.layout.item_diary);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Passes 12 dp, converted to pixels for the current screen density, as the decoration's
        // padding.
        binding.rv.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(12.0f)));
        binding.rv.setAdapter(adapter);
        // First load of the list; onResume reloads it again each time the screen comes back.
        getData();
        CoreManager.getInstance().onPageShown(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_add) {
            // Opens the editor with no extras; the new entry shows up through the reload in
            // onResume when the user returns.
            skipAct(DiaryEditActivity.class);
        } else if (id == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_diary_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after returning from DiaryEditActivity or DiaryDetailActivity, so saved or
        // changed entries appear.
        getData();

    }

    public final void setAdapter(DiaryListAdapter diaryListAdapter) {
        this.adapter = diaryListAdapter;
    }
}
