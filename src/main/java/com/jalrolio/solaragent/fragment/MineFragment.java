/*
 * Profile tab. One row shows the stored user's company name, phone number and avatar, and the five
 * rows open other screens. The user row is refreshed from SPUtils when a LoginEvent or UpdateEvent
 * arrives. The login subscription is sticky, so a login posted before this fragment registers is
 * still delivered on registration. EventBus registration starts in initData and ends in
 * onDestroyView. Clicks on all rows go through one handler keyed by view id.
 */
package com.jalrolio.solaragent.fragment;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.event.LoginEvent;
import com.jalrolio.common.event.UpdateEvent;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.activity.AboutActivity;
import com.jalrolio.solaragent.activity.MineActivity;
import com.jalrolio.solaragent.activity.OwnerActivity;
import com.jalrolio.solaragent.activity.WarningActivity;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.stv_user)
    SuperTextView stvUser;
    @BindView(R.id.stv_owner)
    SuperTextView stvOwner;
    @BindView(R.id.stv_alarm)
    SuperTextView stvAlarm;
    @BindView(R.id.stv_share)
    SuperTextView stvShare;
    @BindView(R.id.stv_about)
    SuperTextView stvAbout;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "我的");
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * No thread mode is given, so this runs on the posting thread, or during register for an event
     * posted earlier. The event's contents are ignored, and the user is read again from SPUtils.
     */
    @Subscribe(sticky = true)
    public void onLoginEvent(LoginEvent event) {
        User user = SPUtils.getInstance().getMe();
        // A null company name shows as empty text. The phone number is passed on as it is.
        stvUser.setCenterTopString(user.getCompanyName() == null ? "" : user.getCompanyName());
        stvUser.setCenterBottomString(user.getPhoneNumber());
        // TextUtils.isEmpty treats null and empty alike, so either case loads the bundled
        // placeholder avatar instead of a URL.
        if (TextUtils.isEmpty(user.getAvatarUrl())) {
            Picasso.with(getContext()).load(R.mipmap.ic_avatar).into(stvUser.getLeftIconIV());
        } else {
            Picasso.with(getContext()).load(user.getAvatarUrl()).into(stvUser.getLeftIconIV());
        }
    }

    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        // Does the same refresh as onLoginEvent but is not sticky, so only updates posted while
        // registered reach it.
        User user = SPUtils.getInstance().getMe();
        stvUser.setCenterTopString(user.getCompanyName() == null ? "" : user.getCompanyName());
        stvUser.setCenterBottomString(user.getPhoneNumber());
        if (TextUtils.isEmpty(user.getAvatarUrl())) {
            Picasso.with(getContext()).load(R.mipmap.ic_avatar).into(stvUser.getLeftIconIV());
        } else {
            Picasso.with(getContext()).load(user.getAvatarUrl()).into(stvUser.getLeftIconIV());
        }
    }

    @OnClick({R.id.stv_user, R.id.stv_owner, R.id.stv_alarm, R.id.stv_share, R.id.stv_about})
    public void onViewClicked(View view) {
        // The ids here are the five in the @OnClick list. Any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.stv_user:
                XRouter.newIntent(getActivity()).to(MineActivity.class).launch();
                break;
            case R.id.stv_owner:
                XRouter.newIntent(getActivity()).to(OwnerActivity.class).launch();
                break;
            case R.id.stv_alarm:
                XRouter.newIntent(getActivity()).to(WarningActivity.class).launch();
                break;
            case R.id.stv_share:
                // 跳转到分享页面
                Intent intent = new Intent(Intent.ACTION_SEND);//分享
                // Shares plain text through the system chooser, so the user picks the target app.
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                intent.putExtra(Intent.EXTRA_TEXT, "http://a.app.qq.com/o/simple.jsp?pkgname=com.jalrolio.solaragent");
                intent.putExtra(Intent.EXTRA_TITLE, "光满满经销商版");
                startActivity(Intent.createChooser(intent, "分享到"));//打开
                break;
            case R.id.stv_about:
                XRouter.newIntent(getActivity()).to(AboutActivity.class).launch();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Object newP() {
        return null;
    }

}
