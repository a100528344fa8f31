/*
 * Observer for DiaryEntity streams whose callbacks all do nothing, so an entry delivered to it is
 * dropped. DiaryDetailActivity's reload subscribes with it.
 */
package com.tool.newtool145.ui.diary;

import com.tool.newtool145.entitys.DiaryEntity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class EntityObserver implements Observer<DiaryEntity> {

    EntityObserver(){

    }

    @Override
    public void onNext(DiaryEntity en) {
    
    }

    @Override
    public void onComplete() {
    
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
