/*
 * Runs a camera barcode scanner and passes the decoded text to InputActivity under
 * Constants.SCAN_KEY. The camera and result handler follow the visible lifecycle: onResume
 * attaches this activity as handler and starts the camera, and onPause stops it. A decoded result
 * opens InputActivity and finishes the scanner, while the manual-entry link opens InputActivity
 * without that key and leaves the scanner in the back stack.
 */
package com.jalrolio.solaragent.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.zxing.Result;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.constants.Constants;
import com.jalrolio.solaragent.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a station's code and hands its text to InputActivity. The manual entry opens InputActivity
 * with an empty station ID.
 */
public class ScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        // No ButterKnife bindings here; views are looked up directly in initView.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar, "扫一扫", true);
        scannerView = findViewById(R.id.scanner_view);
        findViewById(R.id.tv_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XRouter.newIntent(ScanActivity.this)
                        .to(InputActivity.class)
                        .launch();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set before the camera starts so a result decoded right away reaches
        // handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping in onPause releases the camera whenever another screen covers this one.
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        XRouter.newIntent(this)
                .to(InputActivity.class)
                .putString(Constants.SCAN_KEY, result.getText())
                .launch();
        finish();
    }
}
