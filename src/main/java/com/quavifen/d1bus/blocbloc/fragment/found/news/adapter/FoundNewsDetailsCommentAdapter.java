/*
 * Shows a two-level comment thread in an ExpandableListView. Each EvaluationsBean is a group row,
 * and its childEvaluations list supplies the reply rows beneath it. Rows are recycled through
 * holders kept in each view's tag and are filled with a Glide-loaded avatar, the author name, the
 * message and an age label. The age label comes from the static get_time_difference overloads,
 * which compare the item's createtime with the current time string and write straight into the
 * holder's time view. The comment list is held by reference, so comments added here also appear in
 * the caller's list.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundDetailPicyureBean;
import com.quavifen.d1bus.blocbloc.utils.CommonUtilsAs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FoundNewsDetailsCommentAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list, stored without copying. Group positions index straight into it, and it
     * must accept add() for addTheCommentData to work.
     */
    private List<FoundDetailPicyureBean.EvaluationsBean> commentBeanList;
    private List<FoundDetailPicyureBean.EvaluationsBean.ChildEvaluationsBean> replyBeanList;
    private Context context;
    private static final String TAG = "FoundNewsDetailsCommentAdapter";

    public FoundNewsDetailsCommentAdapter(Context context, List<FoundDetailPicyureBean.EvaluationsBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
    }

    @Override
    public int getGroupCount() {
        // One group row per top-level comment, so the list must not be null when the view asks for
        // counts.
        return commentBeanList.size();
    }
    boolean isLike = false;

    @Override
    public int getChildrenCount(int groupPosition) {
        //二级评论,可以没有
        if (commentBeanList.get(groupPosition).childEvaluations == null) {
            return 0;
        }
        return commentBeanList.get(groupPosition).childEvaluations.size() > 0 ? commentBeanList.get(groupPosition).childEvaluations.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only called for positions below getChildrenCount, so childEvaluations is non-null here.
        return commentBeanList.get(groupPosition).childEvaluations.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they stay tied to the same comment only while comments are
        // appended at the end, as addTheCommentData does.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group id and child id into one long, so reply ids in
        // different groups do not collide.
        return getCombinedChildId(groupPosition,childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Only a fresh row is inflated and given a holder; a recycled row reuses the holder from
        // its tag. Every field below must therefore be set on each call, or the row shows the
        // previous comment's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Loads the commenter's avatar cropped to fill the view. On a failed load the placeholder
        // drawable is shown, and RESULT caching stores the transformed image rather than the
        // source.
        Glide.with(context).load(commentBeanList.get(groupPosition).createHeadPic)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.img_wo_photo)
                .centerCrop()
                .into(groupHolder.logo);
        groupHolder.tv_name.setText(commentBeanList.get(groupPosition).createName);
        // The comment's createtime is the start and the formatted current time is the end, so the
        // label says how long ago the comment was posted; the GroupHolder overload is chosen here.
        get_time_difference(commentBeanList.get(groupPosition).createtime,TimeFormatUtils.getStringDate(), groupHolder);
        groupHolder.tv_content.setText(commentBeanList.get(groupPosition).msgcontent);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        //这边显示回复别人的二级评论
        String name_repley = commentBeanList.get(groupPosition).childEvaluations.get(childPosition).createName + "回复" + commentBeanList.get(groupPosition).childEvaluations.get(childPosition).replyName;
        Glide.with(context).load(commentBeanList.get(groupPosition).childEvaluations.get(childPosition).createHeadPic)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.img_wo_photo)
                .centerCrop()
                .into(childHolder.logo);
        childHolder.tv_name.setText(name_repley + ":");
        // Same age calculation as the group row, through the ChildHolder overload.
        get_time_difference(commentBeanList.get(groupPosition).childEvaluations.get(childPosition).createtime,TimeFormatUtils.getStringDate(),childHolder);
        childHolder.tv_content.setText(commentBeanList.get(groupPosition).childEvaluations.get(childPosition).msgcontent);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the views of one reply row. The name and content ids belong to the reply layout,
     * while the avatar and time ids are the same ones the comment layout uses.
     */
    private class ChildHolder {
        private ImageView logo;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_time;

        public ChildHolder(View convertView) {
            logo = convertView.findViewById(R.id.comment_item_logo);
            tv_name = convertView.findViewById(R.id.reply_item_user);
            tv_content = convertView.findViewById(R.id.reply_item_content);
            tv_time = convertView.findViewById(R.id.comment_item_time);
        }
    }

    /**
     * Caches the views of one top-level comment row, so findViewById runs only when a row is first
     * inflated.
     */
    private class GroupHolder {
        private ImageView logo;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_time;

        public GroupHolder(View convertView) {
            logo = convertView.findViewById(R.id.comment_item_logo);
            tv_content = convertView.findViewById(R.id.comment_item_content);
            tv_name = convertView.findViewById(R.id.comment_item_userName);
            tv_time = convertView.findViewById(R.id.comment_item_time);
        }
    }

    public void addTheCommentData(FoundDetailPicyureBean.EvaluationsBean commentBean) {
        //一级评论不能为空
        if (commentBean == null) {
            throw new IllegalArgumentException("评论数据为空!");
        }
        // Adds the comment to the shared list as the last group, then notifyDataSetChanged makes
        // the list view re-query the counts and redraw.
        commentBeanList.add(commentBean);
        notifyDataSetChanged();
    }

    public void addTheReplyData(FoundDetailPicyureBean.EvaluationsBean.ChildEvaluationsBean replyBean, int position) {
    }

    private void addReplyList(List<FoundDetailPicyureBean.EvaluationsBean.ChildEvaluationsBean> replyBeanList, int position) {
        if (commentBeanList.get(position).childEvaluations != null) {
            this.commentBeanList.get(position).childEvaluations.clear();
            this.commentBeanList.get(position).childEvaluations.addAll(replyBeanList);
        }
        notifyDataSetChanged();
    }
    /**
     * Computes endTime minus curTime in milliseconds, with both parsed as "yyyy-MM-dd HH:mm:ss",
     * and writes a relative label into the holder. A null argument is replaced by the current time
     * formatted by CommonUtilsAs.stampToDate, which must match that pattern to parse. Whole days
     * take priority over hours: 26 hours (93,600,000 ms) gives days 1 and "1天前", 5.5 hours gives
     * days 0, hours 5 and "5小时前", and anything under an hour shows "0小时前".
     */
    public static long get_time_difference(String curTime, String endTime,FoundNewsDetailsCommentAdapter.GroupHolder groupHolder) {

        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe to share.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Returned as 0 when either string fails to parse, because the exception skips the
        // assignment below.
        long diff = 0;
        try {
            long timeMillis = System.currentTimeMillis();
            if (null == curTime ){
                curTime = CommonUtilsAs.stampToDate(timeMillis);
            }
            if (null == endTime ){
                endTime = CommonUtilsAs.stampToDate(timeMillis);
            }
            Log.e("tag timeMillis =", timeMillis + "");
            Log.e("tag curTime =", curTime + "");
            Log.e("tag endTime =", endTime + "");
            Date d1 = df.parse(curTime);
            Date d2 = df.parse(endTime);
            diff = d2.getTime() - d1.getTime();
            Log.i("tag", "时间差=" + diff);

            // Each unit subtracts the larger units already counted, so hours, minutes and seconds
            // are remainders. Only days and hours reach the label; the rest go only to the log.
            Long days = diff / (1000 * 60 * 60 * 24);
            Long hours = (diff / (1000 * 60 * 60)) - (days * 24);
            Long minutes = (diff / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
            Long seconds = (diff / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
            Log.e("tag", "day =" + days);
            Log.e("tag", "hour =" + hours);
            Log.e("tag", "min =" + minutes);
            Log.e("tag", "second =" + seconds);

            if (days==0){
                groupHolder.tv_time.setText(hours+"小时前");
            }else {
                groupHolder.tv_time.setText(days+"天前");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }
    /**
     * The same calculation as the GroupHolder overload, writing into a reply row's time view;
     * change both together to keep comment and reply labels consistent.
     */
    public static long get_time_difference(String curTime, String endTime,FoundNewsDetailsCommentAdapter.ChildHolder childHolder) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff = 0;
        try {
            long timeMillis = System.currentTimeMillis();
            if (null == curTime ){
                curTime = CommonUtilsAs.stampToDate(timeMillis);
            }
            if (null == endTime ){
                endTime = CommonUtilsAs.stampToDate(timeMillis);
            }
            Log.e("tag timeMillis =", timeMillis + "");
            Log.e("tag curTime =", curTime + "");
            Log.e("tag endTime =", endTime + "");
            Date d1 = df.parse(curTime);
            Date d2 = df.parse(endTime);
            diff = d2.getTime() - d1.getTime();
            Log.i("tag", "时间差=" + diff);

            Long days = diff / (1000 * 60 * 60 * 24);
            Long hours = (diff / (1000 * 60 * 60)) - (days * 24);
            Long minutes = (diff / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
            Long seconds = (diff / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
            Log.e("tag", "day =" + days);
            Log.e("tag", "hour =" + hours);
            Log.e("tag", "min =" + minutes);
            Log.e("tag", "second =" + seconds);

            if (days==0){
                childHolder.tv_time.setText(hours+"小时前");
            }else {
                childHolder.tv_time.setText(days+"天前");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }
}
