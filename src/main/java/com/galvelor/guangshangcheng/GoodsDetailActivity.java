/*
 * Opens a web page in a full-screen WebView with JavaScript on; getPageUrl picks the address, here
 * item_url plus the id extra, and subclasses such as AdviceActivity override it.
 */
package com.galvelor.guangshangcheng;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvelor.util.HttpUrl;

/**
 * 商品详情：用 WebView 打开商品页，extra "id" 是商品的 num_iid
 */
public class GoodsDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// 页面里的链接也在这里打开
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getPageUrl());
	}

	protected String getPageUrl() {
		return HttpUrl.item_url + getIntent().getStringExtra("id");
	}
}
