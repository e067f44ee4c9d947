/*
 * Holds the attached view and collects the presenter's RxJava subscriptions, so detachV can stop
 * them all at once.
 */
package com.jalrolio.common.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter父类，detachV时取消所有未完成的请求
 * @param <V> 持有的View
 */
public class BasePresent<V> implements IPresent<V> {

    private V v;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        // clear disposes every added subscription but keeps the container usable, so the presenter
        // can be attached again and add new work.
        compositeDisposable.clear();
        // After this getV returns null, so callbacks that arrive late must check it.
        v = null;
    }

    protected V getV() {
        return v;
    }

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
