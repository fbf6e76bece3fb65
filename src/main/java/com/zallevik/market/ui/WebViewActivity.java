/*
 * Shows either an HTML string or a URL in one WebView, with JavaScript enabled and link navigation
 * kept inside the view.
 */
package com.zallevik.market.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;

/**
 * 网页：标题取 extra "title"，加载 extra "url"；有 extra "content" 时把它当作 HTML 显示。
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setHeadTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String content = getIntent().getStringExtra("content");
        // content wins: the url extra is read only when content is null or empty.
        if (!TextUtils.isEmpty(content)) {
            // No base URL is given, so relative links and resources in the HTML have nothing to
            // resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
