/*
 * Shows one centered line at text size 18 asking the user to check the network; the list screens
 * start it just before calling System.exit.
 */
package com.galvelor.guangshangcheng;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 无法联网的提示页
 */
public class CannotConnectInternetActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setTextSize(18);
		text.setText("无法连接网络，请检查网络设置后再试");
		setContentView(text);
	}
}
