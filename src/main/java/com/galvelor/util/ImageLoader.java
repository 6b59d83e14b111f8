/*
 * Loads pictures into ImageViews: a cache hit is shown at once, otherwise one of three shared
 * worker threads downloads the bytes, decodes them, scales them to the requested height, caches
 * the result and posts it back through the Activity's UI thread. The view's tag holds the url it
 * last requested, so only the newest request for a reused view is shown.
 */
package com.galvelor.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.galvelor.service.DataService;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程下载图片，放进一个小的内存缓存，再回到 UI 线程按给定的高度显示
 */
public class ImageLoader {

	/**
	 * The map is access-ordered, so each get moves an entry to the end, and removeEldestEntry
	 * drops the least recently used entry once a 41st arrives.
	 */
	private static final int CACHE_SIZE = 40;

	// 每个列表、每个页面都会新建 ImageLoader，缓存和下载线程由它们共用
	private static final Map<String, Bitmap> cache = Collections
			.synchronizedMap(new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
				@Override
				protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
					return size() > CACHE_SIZE;
				}
			});
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final Activity activity,
			final ImageView imageView, final int height) {
		// 列表行会被复用，tag 记下这个 ImageView 现在要显示的地址
		imageView.setTag(url);
		// 缓存的是已按高度缩放好的图片
		final String key = height + ":" + url;
		Bitmap cached = cache.get(key);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] data = DataService.getByteArrayDataFromServer(url);
					Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					if (bitmap == null) {
						return;
					}
					final Bitmap scaled = scale(bitmap, height);
					cache.put(key, scaled);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (url.equals(imageView.getTag())) {
								imageView.setImageBitmap(scaled);
							}
						}
					});
				} catch (Exception e) {
					// 图片加载失败时保持原样
				}
			}
		});
	}

	private static Bitmap scale(Bitmap bitmap, int height) {
		// Keeps the aspect ratio: a 320x240 picture at height 160 becomes 213x160 (51200 / 240
		// with integer division), and the width never drops below 1.
		int width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
