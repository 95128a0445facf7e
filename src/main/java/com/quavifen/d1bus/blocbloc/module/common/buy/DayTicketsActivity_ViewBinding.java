/*
 * Binds a DayTicketsActivity to its inflated layout using ButterKnife helpers. The constructor
 * finds each required view by id under a root view, casts it to the field's type and assigns it to
 * the activity. Five views also get debounced click listeners, and every one of them forwards to
 * the activity's single onClick. The binding keeps the target and those five clickable views so
 * that unbind, called once when the views are no longer needed, can null the activity's fields and
 * detach the listeners.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.marqueetext.MarqueeText;
import com.quavifen.d1bus.blocbloc.R;

public class DayTicketsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value means the bindings were already
     * cleared.
     */
    private DayTicketsActivity target;

    /**
     * Kept only so unbind can detach listeners later. btnBuyView has no matching field on the
     * activity because btn_buy is bound for its click alone.
     */
    private View iconCustomTimeTvDateView;
    private View tvAgreementbtnView;
    private View tvgocarView;
    private View clickshowdialogView;
    private View btnBuyView;

    public DayTicketsActivity_ViewBinding(DayTicketsActivity activity) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * The bindings run in layout-field order, and any missing id or mismatched type stops the
     * constructor with an exception that carries the quoted description.
     */
    public DayTicketsActivity_ViewBinding(final DayTicketsActivity target, View view) {
        this.target = target;

        target.toolbarHead = Utils.findRequiredViewAsType(view, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(view, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.ferrylineStartdatetxt = Utils.findRequiredViewAsType(view, R.id.ferryline_startdatetxt, "field 'ferrylineStartdatetxt'", TextView.class);
        target.ferrylineEnddatetxt = Utils.findRequiredViewAsType(view, R.id.ferryline_enddatetxt, "field 'ferrylineEnddatetxt'", TextView.class);
        target.tvYearMounths = Utils.findRequiredViewAsType(view, R.id.tv_year_mounths, "field 'tvYearMounths'", TextView.class);
        target.iconCustomTimeTv = Utils.findRequiredViewAsType(view, R.id.icon_custom_time_tv, "field 'iconCustomTimeTv'", TextView.class);
        // Lookup and cast are separate steps so the same View instance is stored in the field,
        // kept for unbind and given the listener. The description names both the field and the
        // method so an error points at either use.
        View clickView = Utils.findRequiredView(view, R.id.icon_custom_time_tv_date, "field 'iconCustomTimeTvDate' and method 'onClick'");
        target.iconCustomTimeTvDate = Utils.castView(clickView, R.id.icon_custom_time_tv_date, "field 'iconCustomTimeTvDate'", TextView.class);
        iconCustomTimeTvDateView = clickView;
        // The anonymous listener captures the final target parameter, so it keeps the activity
        // reachable until unbind removes it. Debouncing suppresses rapid repeated clicks.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each click listener calls the same onClick, which must tell the views apart by
                // the View passed in, for example by its id.
                target.onClick(v);
            }
        });
        target.tvChoseTotalNum = Utils.findRequiredViewAsType(view, R.id.tv_chose_total_num, "field 'tvChoseTotalNum'", TextView.class);
        target.rvDay = Utils.findRequiredViewAsType(view, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
        clickView = Utils.findRequiredView(view, R.id.tv_agreementbtn, "field 'tvAgreementbtn' and method 'onClick'");
        target.tvAgreementbtn = Utils.castView(clickView, R.id.tv_agreementbtn, "field 'tvAgreementbtn'", TextView.class);
        tvAgreementbtnView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llShowTime = Utils.findRequiredViewAsType(view, R.id.ll_show_time, "field 'llShowTime'", LinearLayout.class);
        // No type argument is given, so the field receives a plain View with no cast.
        target.vTopShowTime = Utils.findRequiredView(view, R.id.v_top_show_time, "field 'vTopShowTime'");
        target.llTimeHead = Utils.findRequiredViewAsType(view, R.id.ll_time_head, "field 'llTimeHead'", LinearLayout.class);
        clickView = Utils.findRequiredView(view, R.id.tvgocar, "field 'tvgocar' and method 'onClick'");
        target.tvgocar = Utils.castView(clickView, R.id.tvgocar, "field 'tvgocar'", TextView.class);
        tvgocarView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvtitle = Utils.findRequiredViewAsType(view, R.id.tvtitle, "field 'tvtitle'", TextView.class);
        target.bustitle = Utils.findRequiredViewAsType(view, R.id.bustitle, "field 'bustitle'", TextView.class);
        target.busname = Utils.findRequiredViewAsType(view, R.id.busname, "field 'busname'", TextView.class);
        target.busdata = Utils.findRequiredViewAsType(view, R.id.busdata, "field 'busdata'", TextView.class);
        target.taxttitle = Utils.findRequiredViewAsType(view, R.id.taxttitle, "field 'taxttitle'", TextView.class);
        target.taximoney = Utils.findRequiredViewAsType(view, R.id.taximoney, "field 'taximoney'", TextView.class);
        target.taxidata = Utils.findRequiredViewAsType(view, R.id.taxidata, "field 'taxidata'", TextView.class);
        // Bound as a plain View like vTopShowTime, so any view type with this id is accepted.
        target.viewlinegone = Utils.findRequiredView(view, R.id.viewlinegone, "field 'viewlinegone'");
        target.carrl = Utils.findRequiredViewAsType(view, R.id.carrl, "field 'carrl'", RelativeLayout.class);
        target.tv_details_hint = Utils.findRequiredViewAsType(view, R.id.tv_details_hint, "field 'tv_details_hint'", MarqueeText.class);
        target.tv_announcement = Utils.findRequiredViewAsType(view, R.id.tv_announcement, "field 'tv_announcement'", TextView.class);
        target.iconjiagouimg = Utils.findRequiredViewAsType(view, R.id.iconjiagouimg, "field 'iconjiagouimg'", ImageView.class);
        target.selectticketnumn = Utils.findRequiredViewAsType(view, R.id.selectticketnumn, "field 'selectticketnumn'", TextView.class);
        target.clickdatebuytxt = Utils.findRequiredViewAsType(view, R.id.clickdatebuytxt, "field 'clickdatebuytxt'", TextView.class);
        target.daypayticketmain = Utils.findRequiredViewAsType(view, R.id.daypayticketmain, "field 'daypayticketmain'", LinearLayout.class);
        target.daymemorymain = Utils.findRequiredViewAsType(view, R.id.daymemorymain, "field 'daymemorymain'", LinearLayout.class);
        target.daymontyold = Utils.findRequiredViewAsType(view, R.id.daymontyold, "field 'daymontyold'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.clickshowdialog, "field 'clickshowdialog' and method 'onClick'");
        // Cast to LinearLayout because the whole row, not a single text view, receives the click.
        target.clickshowdialog = Utils.castView(clickView, R.id.clickshowdialog, "field 'clickshowdialog'", LinearLayout.class);
        clickshowdialogView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description mentions only the method, because btn_buy is looked up for its click
        // handler and never stored on the activity.
        clickView = Utils.findRequiredView(view, R.id.btn_buy, "method 'onClick'");
        btnBuyView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after the binding's own
        // reference is dropped.
        DayTicketsActivity target = this.target;
        // A second call to unbind fails here instead of dereferencing the cleared views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails at the check above even if this call throws
        // partway through.
        this.target = null;

        // Nulling every bound field releases the activity's view references; code in the activity
        // that runs after unbind sees null here.
        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.ferrylineStartdatetxt = null;
        target.ferrylineEnddatetxt = null;
        target.tvYearMounths = null;
        target.iconCustomTimeTv = null;
        target.iconCustomTimeTvDate = null;
        target.tvChoseTotalNum = null;
        target.rvDay = null;
        target.tvAgreementbtn = null;
        target.llShowTime = null;
        target.vTopShowTime = null;
        target.llTimeHead = null;
        target.tvgocar = null;
        target.tvtitle = null;
        target.bustitle = null;
        target.busname = null;
        target.busdata = null;
        target.taxttitle = null;
        target.taximoney = null;
        target.taxidata = null;
        target.viewlinegone = null;
        target.carrl = null;
        target.tv_details_hint = null;
        target.tv_announcement = null;
        target.iconjiagouimg = null;
        target.selectticketnumn = null;
        target.clickdatebuytxt = null;
        target.daypayticketmain = null;
        target.daymemorymain = null;
        target.daymontyold = null;
        target.clickshowdialog = null;

        // Listeners are detached before the stored views are dropped, because each listener holds
        // the activity and the view would otherwise keep it reachable.
        iconCustomTimeTvDateView.setOnClickListener(null);
        iconCustomTimeTvDateView = null;
        tvAgreementbtnView.setOnClickListener(null);
        tvAgreementbtnView = null;
        tvgocarView.setOnClickListener(null);
        tvgocarView = null;
        clickshowdialogView.setOnClickListener(null);
        clickshowdialogView = null;
        // btn_buy is cleared only through the binding's own reference, since the activity never
        // held it.
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
    }
}
