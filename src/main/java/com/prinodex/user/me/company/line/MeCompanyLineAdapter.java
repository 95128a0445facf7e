/*
 * Renders the company line list with two row layouts picked by each entry's LineType: the text "0"
 * uses the TYPE_1 layout and every other value uses TYPE_2. getView creates or reuses a row per
 * type and caches its views in a holder stored as the view's tag. It then binds the entry's fields
 * on every call. TYPE_2 rows also show shortened times, a current and a struck-through original
 * price, and presale markers driven by Status. setData swaps in a new list and refreshes the view.
 */
package com.prinodex.user.me.company.line;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.respons.MeCompanyLine;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class MeCompanyLineAdapter extends BaseAdapter {
	/**
	 * May be null when the one-argument constructor is used. getCount then reports 0 rows, so no
	 * position-based method gets called.
	 */
	private List<MeCompanyLine.MeCompanyLineList> list;
	private Context context;
	/**
	 * Both values must stay inside 0..getViewTypeCount()-1 because ListView uses them as indexes
	 * for its recycled-view pools.
	 */
	final int TYPE_1 = 0;//城市公交
	final int TYPE_2 = 1;//轮渡

	public MeCompanyLineAdapter(Context c) {
		super();
		this.context = c;
	}

	public MeCompanyLineAdapter(List<MeCompanyLine.MeCompanyLineList> list, Context c) {
		super();
		this.list = list;
		this.context = c;
	}
	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	@Override
	public int getItemViewType(int position) {
		// String.valueOf turns LineType into text so viewTypeOf can compare it with "0".
		return viewTypeOf(String.valueOf(list.get(position).LineType));
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct results viewTypeOf can return, which is two.
		return 2;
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
		viewHolder1 mViewHolder_gongjiao = null;
		viewHolder2 mViewHolder_Ferryline = null;
		int type = getItemViewType(position);
		// ListView only passes back a recycled row of the same view type, so the tag cast in the
		// else branch always matches the holder created for that type.
		if (convertView == null) {
			switch (type) {
				case TYPE_1:
					convertView = LayoutInflater.from(context).inflate(R.layout.gongsiadapter_recommendedcircuit_normal, null);
					mViewHolder_gongjiao = new viewHolder1();
					mViewHolder_gongjiao.txtname = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_normal_nametxt);
					mViewHolder_gongjiao.txtstartstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_startstationtxt);
					mViewHolder_gongjiao.txtendstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_endstationtxt);
					convertView.setTag(mViewHolder_gongjiao);
					break;
				case TYPE_2:
					convertView = LayoutInflater.from(context).inflate(R.layout.gongsiadapter_recommendedcircuit_ferryline,null);
					mViewHolder_Ferryline = new viewHolder2();
					mViewHolder_Ferryline.txtFerrylinename = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_nametxt);
					mViewHolder_Ferryline.txtFerrylinestarttime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_startdatetxt);
					mViewHolder_Ferryline.txtFerrylineendtime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetxt);
					mViewHolder_Ferryline.txtFerrylinestartstation = (TextView)convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_startstationtxt);
					mViewHolder_Ferryline.txtFerrylineendstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_endstationtxt);
					mViewHolder_Ferryline.txtFerrylineprice = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_price);
					mViewHolder_Ferryline.txtoriginalprice = (TextView)convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_price_yuanjia);
					mViewHolder_Ferryline.ivFerrylineSigning =(ImageView)convertView.findViewById(R.id.iv_ferryline_signing);
					mViewHolder_Ferryline.llFerrylinePresellnum =(LinearLayout)convertView.findViewById(R.id.ll_ferryline_presellnum);
					mViewHolder_Ferryline.tvAdapterFerrylinSign =(TextView)convertView.findViewById(R.id.tv_adapter_ferrylin_sign);
					convertView.setTag(mViewHolder_Ferryline);
					break;
			}
		}else {
			switch (type) {
				case TYPE_1:
					mViewHolder_gongjiao = (viewHolder1) convertView.getTag();
					break;
				case TYPE_2:
					mViewHolder_Ferryline = (viewHolder2) convertView.getTag();
					break;
			}
		}
		// Binding runs for new and recycled rows alike, so every shown field is set on each call
		// to overwrite the previous entry's data.
		switch (type) {
			case TYPE_1://小交
				mViewHolder_gongjiao.txtname.setText(list.get(position).Name);
				mViewHolder_gongjiao.txtstartstation.setText(list.get(position).StartStation);
				mViewHolder_gongjiao.txtendstation.setText(list.get(position).EndStation);
				break;
			case TYPE_2://轮渡
				MeCompanyLine.MeCompanyLineList meCompanyLineList = list.get(position);
				mViewHolder_Ferryline.txtFerrylinename.setText(meCompanyLineList.Name);

				// Drops everything from the last colon on, e.g. "08:30:00" → lastIndexOf 5 →
				// "08:30". Both times must be non-null and contain a colon, or substring throws.
				String DepartTime = meCompanyLineList.DepartTime.substring(0, meCompanyLineList.DepartTime.lastIndexOf(":"));
				String ArrivalTime = meCompanyLineList.ArrivalTime.substring(0, meCompanyLineList.ArrivalTime.lastIndexOf(":"));
				mViewHolder_Ferryline.txtFerrylinestarttime.setText(DepartTime);
				mViewHolder_Ferryline.txtFerrylineendtime.setText(ArrivalTime);
				mViewHolder_Ferryline.txtFerrylinestartstation.setText(meCompanyLineList.StartStation);
				mViewHolder_Ferryline.txtFerrylineendstation.setText(meCompanyLineList.EndStation);
				// Prices are StaticValues.formatDouble output followed by 元. The current price
				// uses DayTicketRealityMoney and the original price uses DayTicketMoney.
				mViewHolder_Ferryline.txtFerrylineprice.setText(StaticValues.formatDouble(meCompanyLineList.DayTicketRealityMoney) + "元");
				mViewHolder_Ferryline.txtoriginalprice.setText(StaticValues.formatDouble(meCompanyLineList.DayTicketMoney)+"元");
				// ORing the flag keeps the existing paint flags, and repeating it on a recycled
				// row changes nothing.
				mViewHolder_Ferryline.txtoriginalprice.setPaintFlags(mViewHolder_Ferryline.txtoriginalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				// Status 0 hides all three presale views and Status 2 shows them. Any other Status
				// leaves whatever visibility a recycled row already had.
				if(meCompanyLineList.Status==0){
					/*正常*/
					mViewHolder_Ferryline.ivFerrylineSigning.setVisibility(View.GONE);
					mViewHolder_Ferryline.llFerrylinePresellnum.setVisibility(View.GONE);
					mViewHolder_Ferryline.tvAdapterFerrylinSign.setVisibility(View.GONE);
				}else if(meCompanyLineList.Status==2) {
					/*预售*/
					mViewHolder_Ferryline.ivFerrylineSigning.setVisibility(View.VISIBLE);
					mViewHolder_Ferryline.llFerrylinePresellnum.setVisibility(View.VISIBLE);
					mViewHolder_Ferryline.tvAdapterFerrylinSign.setVisibility(View.VISIBLE);
					// Appending "" makes this the String overload of setText, so the count is not
					// taken as a resource ID.
					mViewHolder_Ferryline.tvAdapterFerrylinSign.setText(meCompanyLineList.PreSellNum+"");
				}
				break;
		}
		return convertView;
	}
	/**
	 * Replaces the reference rather than copying, then asks the list view to redraw.
	 */
	public void setData(List<MeCompanyLine.MeCompanyLineList> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * The exact text "0" maps to TYPE_1 and every other text, including "1", maps to TYPE_2.
	 */
	private int viewTypeOf(String lineType) {
		if (lineType.equals("0")) {
			return TYPE_1;
		} else {
			return TYPE_2;
		}
	}
	/**
	 * Holds the row's looked-up views so recycled rows skip findViewById.
	 */
	class viewHolder1 {
		TextView txtname, txtstartstation, txtendstation;
	}
	class viewHolder2 {
		TextView txtFerrylinename;
		TextView txtFerrylinestarttime;
		TextView txtFerrylineendtime;
		TextView txtFerrylinestartstation;
		TextView txtFerrylineendstation;
		TextView txtFerrylineprice;//价格
		TextView txtoriginalprice;//原价
		ImageView ivFerrylineSigning;//标记
		LinearLayout llFerrylinePresellnum;//预售人数
		TextView tvAdapterFerrylinSign;//预售人数
	}
}
