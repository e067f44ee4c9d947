/*
 * Picks the first screen from the saved login state. With a stored token it asks the presenter for
 * the user, and the presenter answers through showUserSuccess or showUserFailure. Without one it
 * opens the login screen after three seconds. Success saves the token and user and posts a sticky
 * login event before the main screen opens. Every path launches the next screen and then finishes
 * the splash.
 */
package com.jalrolio.solaragent.activity;

import android.os.Handler;
import android.support.v4.app.ActivityCompat;

import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.event.LoginEvent;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.SplashPresenter;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity<SplashPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Only a stored, non-null token starts the user lookup. Anything else skips the network
        // and goes to login after 3000 ms.
        if (SPUtils.getInstance().contains("token") && SPUtils.getInstance().getString("token", null) != null) {
            getP().showUser();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    XRouter.newIntent(SplashActivity.this).to(LoginActivity.class).launch();
                    // Finishing after the launch keeps the splash out of the back stack, so Back
                    // from login does not return here.
                    ActivityCompat.finishAfterTransition(SplashActivity.this);
                }
            }, 3000);
        }
    }

    public void showUserSuccess(User user) {
        // The token is replaced with the one from the fetched user, and the whole user is stored
        // under "user" for later screens.
        SPUtils.getInstance().put("token", user.getAccessToken());
        SPUtils.getInstance().putObject("user", user);
        // A sticky post is still delivered to subscribers that register after it, such as screens
        // opened after this one.
        EventBus.getDefault().postSticky(new LoginEvent());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                XRouter.newIntent(SplashActivity.this).to(MainActivity.class).launch();
                ActivityCompat.finishAfterTransition(SplashActivity.this);
            }
        }, 1000);
    }

    public void showUserFailure() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                XRouter.newIntent(SplashActivity.this).to(LoginActivity.class).launch();
                ActivityCompat.finishAfterTransition(SplashActivity.this);
            }
        }, 1000);
    }

    @Override
    public SplashPresenter newP() {
        return new SplashPresenter();
    }
}
