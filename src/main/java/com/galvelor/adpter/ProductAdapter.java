/*
 * Binds ProductBean rows to the product_item layout for a ListView, showing the title, the price
 * after a yuan sign and a picture fetched through ImageLoader. The adapter keeps the caller's list
 * reference rather than a copy, so count and rows follow whatever that list holds at each redraw.
 */
package com.galvelor.adpter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvelor.entity.ProductBean;
import com.galvelor.util.ImageLoader;
import com.yijia.taoshangcheng.R;

import java.util.List;

/**
 * 商品列表：图片、标题、价格。显示的就是传进来的那个 List，往里追加后 notifyDataSetChanged 即可
 */
public class ProductAdapter extends BaseAdapter {

	private Context context;
	private List<ProductBean> list;
	private ImageLoader imageLoader;

	public ProductAdapter(Context context, List<ProductBean> list) {
		this.context = context;
		this.list = list;
		this.imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView inflates a new row; a recycled row keeps its old picture until
		// ImageLoader delivers the new one, and the loader's tag check stops a late download from
		// landing on a reused row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
		}
		ProductBean product = list.get(position);
		((TextView) convertView.findViewById(R.id.txt_title)).setText(product.getTitle());
		((TextView) convertView.findViewById(R.id.txt_price)).setText("￥" + product.getPrice());
		// Pictures are requested at height 160 and cached per height, and the context must be an
		// Activity because the loader posts its result through runOnUiThread.
		imageLoader.DisplayImage(product.getPic_url(), (Activity) context,
				(ImageView) convertView.findViewById(R.id.img_product), 160);
		return convertView;
	}
}
