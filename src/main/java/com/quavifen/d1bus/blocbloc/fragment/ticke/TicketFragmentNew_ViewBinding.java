package com.quavifen.d1bus.blocbloc.fragment.ticke;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class TicketFragmentNew_ViewBinding implements Unbinder {
    private TicketFragmentNew target;

    public TicketFragmentNew_ViewBinding(final TicketFragmentNew target, View source) {
        this.target = target;
        View view;
        target.rvAllTicket = Utils.findRequiredViewAsType(source, R.id.rv_all_ticket, "field 'rvAllTicket'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        TicketFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllTicket = null;
    }
}
