/*
 * Lists owners in pinyin order with a letter header row for each distinct initial, and lets a side
 * bar jump to a letter. Each onResume asks the presenter for the list. showData then takes the
 * result, builds the letters and header rows, inserts them, sorts the list and installs a new
 * adapter. Side-bar touches look up the letter's adapter position and scroll it to the top.
 * Tapping a row opens OwnerInfoActivity for that owner, and rows with id 0 do nothing.
 */
package com.jalrolio.solaragent.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.Owner;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.DensityUtils;
import com.jalrolio.common.utils.RegexUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.adapter.OwnerAdapter;
import com.jalrolio.solaragent.present.OwnerPresenter;
import com.jalrolio.solaragent.view.WaveSideBarView;
import com.github.promeg.pinyinhelper.Pinyin;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zrq.divider.Divider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OwnerActivity extends BaseActivity<OwnerPresenter> implements WaveSideBarView.OnTouchLetterChangeListener, MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rv_owner_list) RecyclerView rvOwnerList;
    @BindView(R.id.side_bar) WaveSideBarView sideBar;
    /**
     * Distinct first-pinyin letters, in the order they first appear in the loaded list. Side-bar
     * letters not in this list are ignored.
     */
    private ArrayList<String> letters;
    private ArrayList<Owner> letterHeaders;
    /**
     * These are the rows the adapter shows, headers included, so a click position indexes straight
     * into it.
     */
    private List<Owner> datas;
    private OwnerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner;
    }

    @Override
    public OwnerPresenter newP() {
        return new OwnerPresenter();
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "业主列表", true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvOwnerList.setLayoutManager(layoutManager);
        // 设置分割线
        rvOwnerList.addItemDecoration(Divider.builder().height(DensityUtils.dip2px(0.5f))
                .color(ContextCompat.getColor(AppUtils.getContext(), R.color.divider)).build());
        sideBar.setOnTouchLetterChangeListener(this);
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        letters = new ArrayList<>();
        letterHeaders = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so it refreshes after returning from
        // OwnerInfoActivity.
        getP().ownerList();
    }

    @Override
    public void onLetterChange(String letter) {
        // letters stays empty until showData builds the adapter, so letters touched before
        // data arrives, or letters with no owners, do nothing.
        if(letters.contains(letter)) {
            int i = adapter.getLetterPosition(letter);
            // getLetterPosition returns -1 when the adapter has no row for the letter, and then
            // nothing scrolls.
            if (i != -1) {
                rvOwnerList.scrollToPosition(i);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) rvOwnerList.getLayoutManager();
                // scrollToPosition alone only brings the row into view. An offset of 0 puts the
                // header row at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
            }
        }
    }

    public void showData(List<Owner> datas) {
        // The incoming list is stored and then changed in place by addAll and sort, so it must be
        // a mutable list.
        this.datas = datas;
        // The headers are rebuilt from each load.
        letters.clear();
        letterHeaders.clear();
        // 将姓名表示拼音首字母, 存入一个List
        for(Owner owner : this.datas) {
            // Owners with a null or empty name add no letter and get no header.
            if(!TextUtils.isEmpty(owner.getUserRealName())) {
                String firstPinYin = Pinyin.toPinyin(owner.getUserRealName().charAt(0));
                // Only the first character of that character's pinyin is kept, so each header is a
                // single character. A value that RegexUtils.isNumber accepts gets no header.
                String firstSpell = firstPinYin.substring(0,1);
                // 1. 不为数字
                // 2. 该字母不在List中
                if (!RegexUtils.isNumber(firstSpell) && !letters.contains(firstSpell)) {
                    letters.add(firstSpell);
                    letterHeaders.add(new Owner(firstSpell));
                }
            }
        }
        // Headers go in ahead of the owners, then the sort below interleaves them, so a header
        // stays above an owner whose initial ties with it.
        this.datas.addAll(0, letterHeaders);

        // 根据拼音排序
        Collections.sort(this.datas, new Comparator<Owner>() {
            @Override
            public int compare(Owner o1, Owner o2) {
                // Null and empty names compare as "", which sorts before any non-empty pinyin, so
                // such rows come first. Other rows are compared only by the pinyin of their first
                // character. Collections.sort is stable, so rows that compare equal keep the order
                // they had before sorting.
                String s1 = o1.getUserRealName();
                String s2 = o2.getUserRealName();
                String c1 = "";
                String c2 = "";
                if (s1 != null && s1.length() > 0) {
                    c1 = Pinyin.toPinyin(s1.charAt(0));
                }
                if (s2 != null && s2.length() > 0) {
                    c2 = Pinyin.toPinyin(s2.charAt(0));
                }
                return c1.compareTo(c2);
            }
        });

        // Each load builds a new adapter, and the click listener is set on that new one.
        adapter = new OwnerAdapter(this, this.datas);
        rvOwnerList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        final Owner owner = datas.get(position);
        // Rows with id 0 are skipped, and all others are passed on as a Serializable "owner"
        // extra.
        if (owner.getId() == 0) {
            return;
        } else {
            XRouter.newIntent(this)
                    .putSerializable("owner", owner)
                    .to(OwnerInfoActivity.class)
                    .launch();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
