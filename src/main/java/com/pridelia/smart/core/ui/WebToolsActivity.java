/*
 * Opens a page in a WebView. startWebActivity puts the title and the address into the Intent;
 * onCreate inflates the layout, binds the view, and then initView reads both extras. JavaScript
 * and DOM storage are turned on before loading, and the WebView is destroyed together with the
 * activity.
 */
package com.pridelia.smart.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.smart.R;
import com.pridelia.smart.base.ui.BaseActivity;

/**
 * 网页浏览：标题栏显示传入的标题，WebView加载传入的地址
 */
public class WebToolsActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * 标题和地址分别放在 "title" 和 "url" 中，initView 读取
     */
    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebToolsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tools);
        // Binding must run before initView, because initView uses webView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        // The settings are applied before loadUrl, so the first page already runs with them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //页面内的跳转留在本页打开
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        //地址为空时只显示标题
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // After destroy, the WebView must not be used again.
        webView.destroy();
        super.onDestroy();
    }
}
