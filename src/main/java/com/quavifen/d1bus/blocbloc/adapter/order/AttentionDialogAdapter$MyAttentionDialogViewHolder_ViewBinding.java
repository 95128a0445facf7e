/*
 * Implements the ButterKnife Unbinder for AttentionDialogAdapter.MyAttentionDialogViewHolder. It
 * binds the row's text, checkbox and root layout, and clears them in unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class AttentionDialogAdapter$MyAttentionDialogViewHolder_ViewBinding implements Unbinder {
    private AttentionDialogAdapter.MyAttentionDialogViewHolder target;

    public AttentionDialogAdapter$MyAttentionDialogViewHolder_ViewBinding(AttentionDialogAdapter.MyAttentionDialogViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the row
        // layout must provide all three ids.
        target.tvItemAttentionDialog = Utils.findRequiredViewAsType(source, R.id.tv_item_attention_dialog, "field 'tvItemAttentionDialog'", TextView.class);
        target.cbItemAttentionDialog = Utils.findRequiredViewAsType(source, R.id.cb_item_attention_dialog, "field 'cbItemAttentionDialog'", CheckBox.class);
        target.llItemAttentionDialogRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_attention_dialog_root, "field 'llItemAttentionDialogRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AttentionDialogAdapter.MyAttentionDialogViewHolder target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemAttentionDialog = null;
        target.cbItemAttentionDialog = null;
        target.llItemAttentionDialogRoot = null;
    }
}
