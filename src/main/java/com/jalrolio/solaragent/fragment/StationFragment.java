/*
 * Hosts the station screen, in which a segmented tab bar switches a container between a station
 * list page and a search page. The fragment sets up its toolbar with an empty title and runs
 * without a presenter.
 */
package com.jalrolio.solaragent.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.solaragent.R;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

public class StationFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fl_station_container)
    FrameLayout flStationContainer;

    public static StationFragment newInstance() {
        return new StationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station;
    }

    @Override
    public Object newP() {
        // Returning null means no presenter is created for this fragment.
        return null;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "");
    }

    @Override
    public void initData() {
        // Titles and fragments are matched by index: the first tab shows ListFragment and the
        // second SearchFragment, each placed in fl_station_container.
        String[] titles = {"列表", "搜索"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ListFragment.newInstance());
        fragments.add(SearchFragment.newInstance());
        tabLayout.setTabData(titles, getActivity(), R.id.fl_station_container, fragments);
    }


}
