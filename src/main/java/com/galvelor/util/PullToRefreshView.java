/*
 * Adds pull gestures around the list declared as its first child. After inflation it inserts a
 * hidden header label above the list and a hidden footer label below it; each gesture records at
 * ACTION_DOWN whether the list sits at its top or end, and ACTION_UP compares the vertical travel
 * with a threshold to show one label and call its listener. The labels stay visible until the
 * owner calls the matching complete method.
 */
package com.galvelor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 包住一个列表的下拉刷新、上拉加载更多。列表在顶部时往下拉，显示头部并通知 OnHeaderRefreshListener；
 * 列表到底时往上拉，显示底部并通知 OnFooterRefreshListener。加载完由调用者把头部、底部收起。
 */
public class PullToRefreshView extends LinearLayout {

	private AdapterView<?> mAdapterView;
	private TextView mHeaderView;
	private TextView mFooterView;
	private float mDownY;
	private boolean mAtTop;
	private boolean mAtEnd;
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Read before the labels are added, since the header then takes index 0; a first child
		// that is not an AdapterView fails this cast.
		mAdapterView = (AdapterView<?>) getChildAt(0);
		mHeaderView = addLabel("正在刷新...", 0);
		mFooterView = addLabel("正在加载...", -1);
	}

	private TextView addLabel(String text, int index) {
		TextView label = new TextView(getContext());
		label.setText(text);
		label.setGravity(Gravity.CENTER);
		label.setPadding(0, 20, 0, 20);
		label.setVisibility(GONE);
		addView(label, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return label;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The list receives every event first so it still scrolls normally; this method only
		// watches the gesture.
		super.dispatchTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mAtTop = isAtTop();
			mAtEnd = isAtEnd();
			break;
		case MotionEvent.ACTION_UP:
			float pull = ev.getY() - mDownY;
			// The threshold is 40 dp in pixels, e.g. 80 px at density 2.0; a shorter drag triggers
			// nothing.
			float distance = 40 * getResources().getDisplayMetrics().density;
			// Edge state comes from ACTION_DOWN, so a drag that starts mid-list and reaches the
			// top does not refresh.
			if (pull > distance && mAtTop && mOnHeaderRefreshListener != null) {
				mHeaderView.setVisibility(VISIBLE);
				mOnHeaderRefreshListener.onHeaderRefresh(this);
			} else if (pull < -distance && mAtEnd && mOnFooterRefreshListener != null) {
				mFooterView.setVisibility(VISIBLE);
				mOnFooterRefreshListener.onFooterRefresh(this);
			}
			break;
		}
		// 整个手势都留在这里，才能收到抬起
		return true;
	}

	private boolean isAtTop() {
		return mAdapterView.getChildCount() == 0
				|| (mAdapterView.getFirstVisiblePosition() == 0 && mAdapterView.getChildAt(0).getTop() >= 0);
	}

	private boolean isAtEnd() {
		int count = mAdapterView.getChildCount();
		// True only when the last adapter item is visible and its bottom fits inside the list; an
		// empty list counts as at the top but never at the end.
		return count > 0 && mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1
				&& mAdapterView.getChildAt(count - 1).getBottom() <= mAdapterView.getHeight();
	}

	public void onHeaderRefreshComplete() {
		mHeaderView.setVisibility(GONE);
	}

	public void onFooterRefreshComplete() {
		mFooterView.setVisibility(GONE);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
