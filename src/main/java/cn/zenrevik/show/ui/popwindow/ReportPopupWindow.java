package cn.zenrevik.show.ui.popwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.ui.user.manage.BlacklistManager;
import cn.zenrevik.show.ui.utils.NavigationUtil;

/** Report / block menu of a user card; admins (roles 11, 12, 13) may also block in the room. */
public class ReportPopupWindow extends PopupWindow {
    public ReportPopupWindow(final Activity activity, int viewerRole, int targetRole, final String userId, AnchorInfo user) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout box = (LinearLayout) getContentView();
        box.setOrientation(LinearLayout.VERTICAL);
        Button report = new Button(activity);
        report.setText("举报");
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dismiss(); NavigationUtil.openReportPage(); }
        });
        box.addView(report);
        if (viewerRole >= 11 && viewerRole <= 13 && targetRole == 21) {
            Button block = new Button(activity);
            block.setText("拉黑");
            block.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dismiss(); BlacklistManager.addBlockedUser(activity, userId); }
            });
            box.addView(block);
        }
        setOutsideTouchable(true);
    }

    public void showAt(View anchor) { showAsDropDown(anchor); }
}
