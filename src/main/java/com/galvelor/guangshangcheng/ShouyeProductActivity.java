/*
 * Shows a product list for the url extra and opens GoodsDetailActivity with the num_iid of a
 * tapped row. onCreate checks the network, then a background thread calls loadProducts and posts
 * the result to mHandler, which installs a ProductAdapter on the UI thread; an exception goes to
 * handlerError. Subclasses change only where the products come from, by overriding loadProducts.
 */
package com.galvelor.guangshangcheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvelor.adpter.ProductAdapter;
import com.galvelor.entity.ProductBean;
import com.galvelor.service.Source;
import com.galvelor.util.NetworkUtils;

import java.util.List;

/**
 * 首页楼层、分类点进来的商品列表，extra "url" 是商品接口的完整地址
 */
public class ShouyeProductActivity extends Activity {

	private ListView listView;
	/**
	 * Set from the loaded result and handed to the adapter, so click positions and shown rows
	 * index the same list.
	 */
	private List<ProductBean> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		setContentView(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				Intent it = new Intent(ShouyeProductActivity.this, GoodsDetailActivity.class);
				it.putExtra("id", list.get(position).getNum_iid());
				startActivity(it);
			}
		});
		int con = NetworkUtils.getNetworkState(this);
		if (con == 1 || con == 2) {
			new Thread() {
				@Override
				public void run() {
					try {
						mHandler.sendMessage(mHandler.obtainMessage(0, loadProducts()));
					} catch (Exception e) {
						handlerError.sendMessage(handlerError.obtainMessage(100, 1));
					}
				}
			}.start();
		}
	}

	/**
	 * 在后台线程里调用
	 */
	protected List<ProductBean> loadProducts() throws Exception {
		// Runs off the UI thread, so overrides must not touch views; anything it throws ends in
		// the no-connection screen.
		return Source.getProduct2(getIntent().getStringExtra("url"));
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			list = (List<ProductBean>) msg.obj;
			listView.setAdapter(new ProductAdapter(ShouyeProductActivity.this, list));
		}
	};

	//	加载出错时跳转到无法联网的页面并退出程序
	Handler handlerError = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			intent.setClass(ShouyeProductActivity.this, CannotConnectInternetActivity.class);
			startActivity(intent);
			System.exit(0);
		}
	};
}
