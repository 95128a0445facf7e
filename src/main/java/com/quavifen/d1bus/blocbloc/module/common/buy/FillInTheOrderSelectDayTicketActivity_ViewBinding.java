package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quavifen.d1bus.blocbloc.R;

public class FillInTheOrderSelectDayTicketActivity_ViewBinding implements Unbinder {
    private FillInTheOrderSelectDayTicketActivity target;
    private View viewsurebtn;

    public FillInTheOrderSelectDayTicketActivity_ViewBinding(final FillInTheOrderSelectDayTicketActivity target, View source) {
        this.target = target;
        View view;
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.tvYearMounths = Utils.findRequiredViewAsType(source, R.id.tv_year_mounths, "field 'tvYearMounths'", TextView.class);
        target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
        target.nexttvYearMounths = Utils.findRequiredViewAsType(source, R.id.nexttv_year_mounths, "field 'nexttvYearMounths'", TextView.class);
        target.nextrvDay = Utils.findRequiredViewAsType(source, R.id.nextrv_day, "field 'nextrvDay'", RecyclerView.class);
        target.nextnexttvYearMounths = Utils.findRequiredViewAsType(source, R.id.nextnexttv_year_mounths, "field 'nextnexttvYearMounths'", TextView.class);
        target.nextnextrvDay = Utils.findRequiredViewAsType(source, R.id.nextnextrv_day, "field 'nextnextrvDay'", RecyclerView.class);
        target.ticketnumttshow = Utils.findRequiredViewAsType(source, R.id.ticketnumttshow, "field 'ticketnumttshow'", TextView.class);
        target.moneyttshow = Utils.findRequiredViewAsType(source, R.id.moneyttshow, "field 'moneyttshow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.surebtn, "method 'onClick'");
        viewsurebtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FillInTheOrderSelectDayTicketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.tvYearMounths = null;
        target.rvDay = null;
        target.nexttvYearMounths = null;
        target.nextrvDay = null;
        target.nextnexttvYearMounths = null;
        target.nextnextrvDay = null;
        target.ticketnumttshow = null;
        target.moneyttshow = null;

        viewsurebtn.setOnClickListener(null);
        viewsurebtn = null;
    }
}
