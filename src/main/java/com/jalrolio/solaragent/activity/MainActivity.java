/*
 * Hosts the four main tabs and sends the user back to login on a TokenEvent. initView pairs each
 * tab entry with the fragment at the same list index and hands both lists to the tab layout, which
 * shows the selected fragment in fl_container. The activity subscribes to EventBus in initData and
 * unsubscribes in onDestroy, so onTokenEvent is delivered only between those two calls.
 */
package com.jalrolio.solaragent.activity;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.TabEntity;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.fragment.HomeFragment;
import com.jalrolio.solaragent.fragment.MapFragment;
import com.jalrolio.solaragent.fragment.MineFragment;
import com.jalrolio.solaragent.fragment.StationFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页、电站、地图、我的四个标签
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    /**
     * No presenter: this page makes no getP() calls.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The two lists must keep the same order and length, because tab i shows fragment i.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("首页", R.mipmap.ic_tab_home_selected, R.mipmap.ic_tab_home_normal));
        tabs.add(new TabEntity("电站", R.mipmap.ic_tab_station_selected, R.mipmap.ic_tab_station_normal));
        tabs.add(new TabEntity("地图", R.mipmap.ic_tab_map_selected, R.mipmap.ic_tab_map_normal));
        tabs.add(new TabEntity("我的", R.mipmap.ic_tab_mine_selected, R.mipmap.ic_tab_mine_normal));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(StationFragment.newInstance());
        fragments.add(MapFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        tabLayout.setTabData(tabs, this, R.id.fl_container, fragments);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * token 无效：清除本地 token，回到登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenEvent(TokenEvent event) {
        // Every tab's request can answer with an invalid token: only the first one opens login.
        if (isFinishing()) {
            return;
        }
        // Only the token key is removed; the "user" object saved at login stays in SPUtils.
        SPUtils.getInstance().remove("token");
        XRouter.newIntent(this).to(LoginActivity.class).launch();
        // Once finish() has run, isFinishing() returns true, which is what makes later TokenEvents
        // return early above.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering TokenEvents to it.
        EventBus.getDefault().unregister(this);
    }
}
