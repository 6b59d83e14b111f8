/*
 * Lists every category from the category feed as one flat text list and opens
 * ShouyeProductActivity with a cat query for the tapped row. onCreate checks the network, then a
 * background thread fetches the groups and hands them to mHandler on the UI thread, which flattens
 * them into both list and the displayed names. Row positions index list directly, so the two are
 * filled in the same order. Any exception while loading goes to handlerError instead.
 */
package com.galvelor.guangshangcheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galvelor.entity.FenleiBean;
import com.galvelor.service.Source;
import com.galvelor.util.HttpUrl;
import com.galvelor.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类：按组依次列出各个分类，点一个打开它的商品列表
 */
public class FenleiActivity extends Activity {

	private ListView listView;
	/**
	 * Filled only by mHandler, in display order, so a tapped row position maps straight to its
	 * FenleiBean.
	 */
	private List<FenleiBean> list = new ArrayList<FenleiBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		setContentView(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				Intent it = new Intent(FenleiActivity.this, ShouyeProductActivity.class);
				it.putExtra("url", HttpUrl.ping_url + "cat=" + list.get(position).getCat());
				startActivity(it);
			}
		});
		int con = NetworkUtils.getNetworkState(this);
		// Only Wi-Fi (1) or mobile (2) starts a load; with no connection the list stays empty and
		// no error screen appears.
		if (con == 1 || con == 2) {
			new Thread() {
				@Override
				public void run() {
					try {
						mHandler.sendMessage(mHandler.obtainMessage(0, Source.getFenleiBean(HttpUrl.fenlei_url)));
					} catch (Exception e) {
						handlerError.sendMessage(handlerError.obtainMessage(100, 1));
					}
				}
			}.start();
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			List<List<FenleiBean>> groups = (List<List<FenleiBean>>) msg.obj;
			List<String> names = new ArrayList<String>();
			// 服务器没有返回内容时为 null，显示空列表
			if (groups != null) {
				for (List<FenleiBean> group : groups) {
					for (FenleiBean fenlei : group) {
						list.add(fenlei);
						names.add(fenlei.getName());
					}
				}
			}
			listView.setAdapter(new ArrayAdapter<String>(FenleiActivity.this,
					android.R.layout.simple_list_item_1, names));
		}
	};

	//	加载出错时跳转到无法联网的页面并退出程序
	Handler handlerError = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			intent.setClass(FenleiActivity.this, CannotConnectInternetActivity.class);
			startActivity(intent);
			System.exit(0);
		}
	};
}
