/*
 * Connects a FragmentErrorBuyTicket to its inflated layout: the constructor finds the button and
 * the notice TextView in source, stores them in the fragment's fields and sends button clicks to
 * onViewClicked, while unbind undoes all of this and may run only once.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FragmentErrorBuyTicket_ViewBinding implements Unbinder {
  private FragmentErrorBuyTicket target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's own field has been
   * nulled.
   */
  private View chengchemeishujumainBtnView;

  public FragmentErrorBuyTicket_ViewBinding(final FragmentErrorBuyTicket target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.chengchemeishujumain_btn, "field 'chengchemeishujumainBtn' and method 'onViewClicked'");
    target.chengchemeishujumainBtn = Utils.castView(view, R.id.chengchemeishujumain_btn, "field 'chengchemeishujumainBtn'", Button.class);
    chengchemeishujumainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrorTicketNotice = Utils.findRequiredViewAsType(source, R.id.tv_error_ticket_notice, "field 'mTvErrorTicketNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentErrorBuyTicket target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chengchemeishujumainBtn = null;
    target.mTvErrorTicketNotice = null;

    chengchemeishujumainBtnView.setOnClickListener(null);
    chengchemeishujumainBtnView = null;
  }
}
