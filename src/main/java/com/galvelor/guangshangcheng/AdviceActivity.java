/*
 * Reuses the detail WebView screen but loads the url extra directly instead of an item address.
 */
package com.galvelor.guangshangcheng;

/**
 * 广告页：extra "url" 是广告的链接
 */
public class AdviceActivity extends GoodsDetailActivity {

	@Override
	protected String getPageUrl() {
		return getIntent().getStringExtra("url");
	}
}
