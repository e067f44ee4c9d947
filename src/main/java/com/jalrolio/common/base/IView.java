package com.jalrolio.common.base;

import android.view.View;

/**
 * 父接口View
 * @param <P> 指定当前View所持有的Presenter类型，当前View属于哪一个Presenter实现类加入的
 */
public interface IView<P> {
    /**
     * 创建Presenter的实现类
     * ＠return Presenter的实现类
     */
    P newP();

    /**
     * @return 当前View的布局资源id
     */
    int getLayoutId();

    /**
     * 绑定UI
     * @param view 绑定的view
     */
    void bindUI(View view);

    /**
     * 初始化View
     */
    void initView();

    /**
     * 初始化数据源
     */
    void initData();


}
