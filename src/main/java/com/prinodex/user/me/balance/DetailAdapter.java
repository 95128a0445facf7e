/*
 * Fills a list widget with transaction detail rows, reusing row views through a holder kept in
 * each view's tag. Each row shows the order type, the time it was paid and the signed amount, and
 * the amount's leading sign picks its text color.
 */
package com.prinodex.user.me.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinodex.user.respons.DetailRespone;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class DetailAdapter extends BaseAdapter {

	public DetailAdapter(Context mContext, List<DetailRespone.DetailList> mlist) {
		this.context = mContext;
		this.mlist = mlist;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the widget shows no rows instead of failing.
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		huodongHomeViewHolder holder = null;
		// The row layout is inflated only when there is no recycled view. The holder stored as the
		// tag caches the three TextViews, so a reused row skips findViewById.
		if (convertView == null) {
			holder = new huodongHomeViewHolder();
			convertView = (LayoutInflater.from(context)).inflate(
					R.layout.adapter_detail, null);
			holder.act_name = (TextView) convertView
					.findViewById(R.id.adapter_detail_name);
			holder.act_date = (TextView) convertView
					.findViewById(R.id.adapter_detail_date);
			holder.act_money = (TextView) convertView
					.findViewById(R.id.adapter_detail_money);
			convertView.setTag(holder);
		} else {
			holder = (huodongHomeViewHolder) convertView.getTag();
		}
		holder.act_name.setText(mlist.get(position).PayOrderType);
		holder.act_date.setText(mlist.get(position).PaySuccessTime);
		holder.act_money.setText(mlist.get(position).TotalMoney);
		// The first character of the amount picks the color: "+" uses color one and "-" uses color
		// two. Any other start leaves the color the recycled view last had. The amount must be
		// non-empty for substring to work.
		if (mlist.get(position).TotalMoney.substring(0, 1).equals("+")) {
			holder.act_money.setTextColor(context.getResources().getColor(
					R.color.one));
		} else if (mlist.get(position).TotalMoney.substring(0, 1).equals("-")) {
			holder.act_money.setTextColor(context.getResources().getColor(
					R.color.two));
		}
		return convertView;
	}

	class huodongHomeViewHolder {
		TextView act_name, act_date, act_money;

	}

	/**
	 * Both fields are set only by the constructor; the list is held by reference, so later changes
	 * to it show after a redraw.
	 */
	private Context context;
	private List<DetailRespone.DetailList> mlist;
}
