package com.jalrolio.common.base;

/**
 * 父接口，当前View持有的Presenter属性将无法判断是自己的Presenter，所以就需要多一个父类接口
 * @param <V>
 */
public interface IPresent<V> {
    /**
     * 连接View对象
     * @param view
     */
    void attachV(V view);

    /**
     * 断开view对象
     */
    void detachV();
}
