package com.lanvalor.wuche_shipper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * Shows the page at the extra "url" under the title of the extra "title".
 */
public class WebActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Both extras come from the opener, as in ReleaseSourceActivity, which passes "title" and
        // "url" in one bundle.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
