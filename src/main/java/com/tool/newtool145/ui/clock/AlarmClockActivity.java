/*
 * Lists stored alarm entries and lets the user open the add screen, send a dismiss-alarm request
 * by tapping a row, or delete a row by long-pressing it. Each onResume reloads the whole table
 * through getData, so rows saved by PlayAlarmAty or removed here show up on return. The query runs
 * on an IO thread, and its result reaches the adapter on the main thread, where the empty-state
 * text is switched from the adapter's item count. The adapter is created in initView and is used
 * by both getData and bindEvent, so both depend on initView having run first.
 */
package com.tool.newtool145.ui.clock;

import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyjc.dofm.R;
import com.tool.newtool145.dao.DatabaseManager;
import com.tool.newtool145.databinding.ActivityAlarmClockListBinding;
import com.tool.newtool145.entitys.AlarmClockEntity;
import com.tool.newtool145.ui.adapter.AlarmClockAdapter;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class AlarmClockActivity extends BaseActivity<ActivityAlarmClockListBinding, BasePresenter> {

    /**
     * Created in initView with no starting items; holds the rows on screen, which the long-press
     * handler reads by position.
     */
    AlarmClockAdapter adapter;
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_add:
                skipAct(PlayAlarmAty.class);
                break;
        }
    }

    /**
     * Reads every alarm row off the main thread and hands the list over on the main thread; the
     * emitter sends one list and does not complete, so only onNext does any work.
     */
    private void getData(){
        Observable.create(new ObservableOnSubscribe<List<AlarmClockEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlarmClockEntity>> emitter) throws Throwable {
                emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getAlarmClockDao().getAll());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AlarmClockEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull List<AlarmClockEntity> list) {
                        adapter.addAllAndClear(list);
                        // An empty table shows tvDataEmpty, and one or more rows hides it.
                        binding.tvDataEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_alarm_clock_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up rows that PlayAlarmAty inserted before
        // it finished.
        getData();
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("闹钟");
        adapter = new AlarmClockAdapter(mContext,null,R.layout.rec_item_clock);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.setAdapter(adapter);
        CoreManager.getInstance().showInContainer(this,binding.container);
        CoreManager.getInstance().showForActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<AlarmClockEntity>(){
            @Override
            public void onItemClick(View view, int position, AlarmClockEntity alarmClockEntity) {
                // Every row sends the same system dismiss-alarm request; the tapped entity and its
                // position are not read.
                Intent intent = new Intent(AlarmClock.ACTION_DISMISS_ALARM);
                intent.putExtra("android.label","open");
                startActivity(intent);
            }
        });
        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                DialogUtil.showConfirmDialog(mContext, "", "是否删除此条闹钟", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The delete runs on the calling thread before getData queries again, so
                        // the reload no longer sees the row; position is the one captured when the
                        // long press happened.
                        DatabaseManager.getInstance(mContext).getAlarmClockDao().delete(adapter.getItem(position));
                        getData();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }
}
