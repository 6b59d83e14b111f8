/*
 * Serves a fixed list of ready-made Views to a ViewPager, one page per entry: instantiateItem
 * attaches the View for a position and returns it as the page key, and destroyItem detaches that
 * same View.
 */
package com.galvelor.adpter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * ViewPager 的适配器，每页是一个现成的 View
 */
public class MyPageAdapter extends PagerAdapter {

	private List<View> mListViews;

	public MyPageAdapter(List<View> mListViews) {
		this.mListViews = mListViews;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(mListViews.get(position));
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(mListViews.get(position), 0);
		return mListViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by the View itself, so a child matches only the object instantiateItem
		// returned for it.
		return view == object;
	}
}
