/*
 * Shows one news item with an audio clip, its comments and like and share actions. initView reads
 * the news id from the intent and calls getDetaildata, which fills the views, rebuilds the comment
 * list and creates a fresh MediaPlayer from the returned file URL. The play button only toggles
 * that player. A like or a comment posts to the server and then calls getDetaildata again, so
 * every success reloads the whole screen, including the player and the adapter. The reply target
 * lives in three string fields: list clicks set them, Setpinglun sends them, and they are cleared
 * by the plain comment button or after a successful post.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.entity.share.ShareText;
import com.quavifen.d1bus.blocbloc.fragment.found.news.adapter.FoundNewsDetailsCommentAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundDetailPicyureBean;
import com.quavifen.d1bus.blocbloc.utils.CommentExpandableListView;
import com.quavifen.d1bus.blocbloc.utils.MMMImageView;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FoundNewsDetailSoundActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    /**
     * Stays null until the first successful detail response. Each later successful load releases
     * it and replaces it, and onDestroy releases it and sets it back to null.
     */
    private MediaPlayer mediaplayer;
    @BindView(R.id.mmv_music)
    ImageView mMusicView;

    @BindView(R.id.soundname)
    TextView soundname;
    @BindView(R.id.datasound)
    TextView datasound;

    @BindView(R.id.txttitle)
    TextView txttitle;
    @BindView(R.id.sourcename)
    TextView sourcename;

    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.heabimg)
    ImageView heabimg;
    @BindView(R.id.imgbac)
    MMMImageView imgbac;
    @BindView(R.id.txtdatashow)
    TextView txtdatashow;

    @BindView(R.id.pingluntitle)
    TextView pingluntitle;
    @BindView(R.id.dianzannum)
    TextView dianzannum;
    @BindView(R.id.imgdianzan)
    ImageView imgdianzan;

    @BindView(R.id.mainll)
    NestedScrollView mainll;
    @BindView(R.id.bottomrel)
    RelativeLayout bottomrel;
    @BindView(R.id.rlmain)
    RelativeLayout rlmain;

    /**
     * Holds the most recent comment sheet only; each showReplyDialog call replaces it, and the
     * send button dismisses whichever sheet is current.
     */
    private BottomSheetDialog dialog;

    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView expandableListView;

    private FoundNewsDetailsCommentAdapter adapter;
    /**
     * The last successful detail response. While it is null, Setdianzan and Setpinglun return
     * without posting. The reply hints in showReplyDialog index into its evaluations list.
     */
    private FoundDetailPicyureBean mFoundDetailTxtAddPicyureBean;

    /**
     * The EditText of the most recently built comment sheet. Setpinglun reads its text after that
     * sheet has been dismissed.
     */
    private EditText commentText;

    @BindView(R.id.mToolbarHead)
    Toolbar mToolbarHead;
    @BindView(R.id.mMyHeadTitle)
    AppCompatTextView mMyHeadTitle;
    @Override
    public void initToolBar() {
        mMyHeadTitle.setText("新闻详情");
    }

    /**
     * News id taken from the "getid" extra, or 0 if the extra is absent. It is sent as
     * newsadvisoryID for the detail request and as newAdvID for likes and comments.
     */
    private int getid;
    /**
     * Stays 0 until a detail response with isShare equal to 0 sets it. It is sent as the "t"
     * parameter when share text is requested.
     */
    private int shareType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundnewsdetailsound;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be read before getDetaildata, because that request puts getid into its form.
        getid = getIntent().getIntExtra("getid",0);

        getDetaildata();
        // The play icon is set even though the button is hidden while the player prepares. This
        // means it already shows play once onPrepared makes it visible.
        mMusicView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.btn_play));
        mMusicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while mediaplayer is null, that is, before the first detail
                // response. After playback completes, isPlaying is false, so the next tap calls
                // start and the clip plays again from the beginning.
                if(mediaplayer != null && mediaplayer.isPlaying())
                {
                    mMusicView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.btn_play));
                    mediaplayer.pause();
                    Log.i("TAG","------------->>>>>1111"+mediaplayer.isPlaying());
                }else if (mediaplayer != null) {
                    mMusicView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.btn_pause));
                    mediaplayer.start();
                    Log.i("TAG","------------->>>>>2222"+mediaplayer.isPlaying());
                }
            }
        });
        // The share item exists only after getDetaildata has inflated menu_share, so this listener
        // never fires for items that were not inflated.
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_share:
                        Map<String, String> mapstr = new HashMap<>();
                        // The share type goes in as a string. For example, shareType 2 is sent as
                        // "t" = "2".
                        mapstr.put("t", shareType + "");

                        OkHttpTool.post(UrlRequest.SHARETEXT, null, mapstr,
                                ShareText.class, new HTTPListener<ShareText>() {
                                    @Override
                                    public void onResponse(ShareText response, int id) {
                                        if (response != null) {
                                            // Status 0 passes the returned share fields on to the
                                            // bottom sheet. Any other status shows the server's
                                            // result text, and a null response is ignored.
                                            if (response.status==0){
                                                // url：这是要分享的链接
                                                // content：这是要分享的内容
                                                showShareBottomView( response.shareContent.Logo, response.shareContent.Content,response.shareContent.Title,response.shareContent.url);

                                            }else{
                                                ToastUtil.showToast(response.result);
                                            }
                                        }

                                    }
                                    @Override
                                    public void onErrorResponse(Call call, int id) {
                                    }
                                }, 1);
                        // Returning true marks the share tap as handled; any other item falls
                        // through to false.
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Note that the dialog constructor takes title, content, url and logo in a different order
     * from this method's parameters. The anchor is the parent of rlmain, and the listener is
     * attached after show, so it only reports platform callbacks for this dialog.
     */
    private void showShareBottomView(String Logo, String Content,String Title, String urls) {
        ShareBottomDialog dialog = new ShareBottomDialog(this, (View) rlmain.getParent(), 0,Title,Content, urls, Logo);
        dialog.showAnim(new BounceTopEnter());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast("分享成功");
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast("分享失败");
                // Only the error callback logs the throwable's message; the cancel callback logs
                // the platform name instead.
                LogUtil.i(TAG, "throwable-->" + throwable.getMessage());
            }
            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast("分享取消");
                Log.e("TAG", "throwable-->" + platform.getName().toString());
            }
        });
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release frees the native player. Nulling the field makes the click handler's null check
        // skip any later taps.
        if (mediaplayer != null) {
            mediaplayer.pause();//暂停
            mediaplayer.stop();//停止
            mediaplayer.release();
            mediaplayer = null;
        }
    }

    @OnClick({ R.id.pinglun,R.id.dianzanmain})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.pinglun: //评论
                showReplyDialog(0,0,0,0);
                getparsentID="";
                getreplyId="";
                getreplyName ="";
                break;
            case R.id.dianzanmain: //点赞

                Setdianzan();//点赞
                break;
        }
    }

    /**
     * Starts the screen within the caller's task.
     */
    public static void launch(Activity context, int getid) {
        Intent intent = new Intent(context, FoundNewsDetailSoundActivity.class);
        intent.putExtra("getid",getid);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when startActivity is called from a
     * Context that is not an Activity.
     */
    public static void launch(Context context, int getid) {
        Intent intent = new Intent(context, FoundNewsDetailSoundActivity.class);
        intent.putExtra("getid",getid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs from initView and after every successful like or comment. On status 0 it stores the
     * response, rebuilds the comment adapter, sets up the share menu, recreates the player and
     * fills every text, image and like view. A failed request leaves the screen as it was.
     */
    private void getDetaildata() {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("newsadvisoryID", getid + "");

        OkHttpTool.post(this, UrlRequest.GETNEWSADVISORYDETAIL, null, map,
                FoundDetailPicyureBean.class, new HTTPListener<FoundDetailPicyureBean>() {
                    @Override
                    public void onResponse(FoundDetailPicyureBean response, int id) {
                        if (response.status == 0) {
                            mFoundDetailTxtAddPicyureBean = response;
                            initExpandableListView(response.evaluations);
                            //是否可以分享
                            if (response.newadvDetail.isShare==0){
                                // inflateMenu adds to the existing menu, so clearing it first
                                // keeps repeated reloads from adding a second share item.
                                mToolbarHead.getMenu().clear();
                                mToolbarHead.inflateMenu(R.menu.menu_share);
                                shareType = response.newadvDetail.shareType;
                            }

                            //播放步骤
                            if (mediaplayer != null) {
                                mediaplayer.release();
                                mMusicView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.btn_play));
                            }
                            mediaplayer = new MediaPlayer();
                            // Shown again in onPrepared; a tap while preparing would put the player in its error state.
                            mMusicView.setVisibility(View.GONE);
                            try {
                                // 设置音频流的类型
                                mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // 设置数据源
                                mediaplayer.setDataSource(response.newadvDetail.fileUrl);
                                // prepareAsync returns at once. The button only reappears once the
                                // listeners registered below report that preparation is done.
                                mediaplayer.prepareAsync();//准备

                            } catch (IOException e) {
                                // If setDataSource throws, only a toast appears. onPrepared then
                                // never runs, so the play button stays hidden.
                                e.printStackTrace();
                                ToastUtil.showToast("音频播放失败");
                            }
                            // 为播放器设置事件监听
                            mediaplayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    mMusicView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.btn_play));
                                    ToastUtil.showToast("音频播放失败");
                                    return true;
                                }
                            });
                            mediaplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer arg0) {
                                    mMusicView.setVisibility(View.VISIBLE);
                                    // Duration is in milliseconds and is truncated to whole
                                    // seconds. For example, 185400 ms becomes 185 s, which shows
                                    // as "03:05".
                                    int time = mediaplayer.getDuration()/1000;
                                    datasound.setText(calculateTime(time));
                                }
                            });
                            mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Log.d("tag","播放完毕");
                                    // The null check covers a completion callback that arrives
                                    // while the view is gone.
                                    if (mMusicView!=null){
                                        mMusicView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.btn_play));
                                    }
                                }
                            });


                            txttitle.setText(response.newadvDetail.naTitle);
                            soundname.setText(response.newadvDetail.naTitle);
                            context.setText(response.newadvDetail.content);
                            txtdatashow.setText(response.newadvDetail.createtime);
                            // An empty source name hides the label; any other value is shown after
                            // the "Source:" prefix.
                            if (!response.newadvDetail.sourceName.equals("")){
                                sourcename.setText("来源:"+response.newadvDetail.sourceName);
                            }else {
                                sourcename.setVisibility(View.GONE);
                            }

                            // likeReadNum is displayed as is, turned into a string by
                            // concatenation.
                            dianzannum.setText((response.newadvDetail.likeReadNum)+"");

                            // DiskCacheStrategy.RESULT caches the transformed bitmap. If loading
                            // fails, img_wo_photo is shown, for the header image and for the
                            // background image alike.
                            Glide.with(FoundNewsDetailSoundActivity.this).load(response.newadvDetail.HeadPic).diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .error(R.drawable.img_wo_photo).centerCrop().into(heabimg);
                            Glide.with(FoundNewsDetailSoundActivity.this).load(response.newadvDetail.imgUrl).diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .error(R.drawable.img_wo_photo).centerCrop().into(imgbac);

                            // A value of 1 hides the input bar, the comment title and the list.
                            // Nothing in this code makes them visible again on later reloads.
                            if (response.newadvDetail.isEvaluation==1){//表示不允许评论
                                bottomrel.setVisibility(View.GONE);

                                pingluntitle.setVisibility(View.GONE);
                                expandableListView.setVisibility(View.GONE);
                            }
                            // The like icon comes only from the server's islike flag; this screen
                            // never toggles it locally.
                            if (response.newadvDetail.islike){//点赞了
                                imgdianzan.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.inside_icon_like_selected));
                            }else{//未点赞
                                imgdianzan.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.inside_icon_like_normal));
                            }

                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                    }
                }, 1);
    }

    /**
     * Formats a count of seconds as minutes and seconds, each padded to two digits. For example,
     * 65 becomes 1 and 5, giving "01:05". Minutes are not capped at 59: 3725 gives 62 and 5, which
     * is "62:05".
     */
    public String calculateTime(int time) {
        if (time >= 60) {
            int minuteTemp = time / 60;
            int secondTemp = time % 60;
            if (minuteTemp >= 0 && minuteTemp < 10) {
                if (secondTemp >= 0 && secondTemp < 10) {
                    return "0" + minuteTemp + ":" + "0" + secondTemp;
                } else {
                    return "0" + minuteTemp + ":" + secondTemp;
                }
            } else {
                if (secondTemp >= 0 && secondTemp < 10) {
                    return minuteTemp + ":" + "0" + secondTemp;
                } else {
                    return minuteTemp + ":" + secondTemp;
                }
            }
        } else if (time < 60) {
            // Below one minute, single digits get an extra zero. For example, 9 gives "00:09" and
            // 42 gives "00:42".
            if (time >= 0 && time < 10) {
                return "00:0" + time;
            } else {
                return "00:" + time;
            }
        }
        return null;
    }

    /**
     * The pending reply target. A group or child click fills these fields, Setpinglun sends them,
     * and they are reset to empty strings by the plain comment button and after a comment posts
     * successfully.
     */
    String getparsentID = "";
    String getreplyId = "";
    String getreplyName = "";

    /**
     * Builds a new adapter from the given evaluations on each call. Every group is expanded, and
     * each group or child click opens a reply sheet for that entry.
     */
    private void initExpandableListView(final List<FoundDetailPicyureBean.EvaluationsBean> evaluations) {
        // A null indicator removes the default expand and collapse arrow from each group row.
        expandableListView.setGroupIndicator(null);

        adapter = new FoundNewsDetailsCommentAdapter(this, evaluations);
        expandableListView.setAdapter(adapter);

        //设置默认全部展开
        for(int i = 0; i<evaluations.size(); i++){
            expandableListView.expandGroup(i);
        }

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            /**
             * @param groupPosition 点击一级菜单条目的下标
             */
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                parent.isGroupExpanded(groupPosition);
                Log.e(TAG, "onGroupClick: 当前的评论id>>>" + evaluations.get(groupPosition).ID);

                // The sheet opens before the target fields change, which is fine because they are
                // only read when send is tapped.
                showReplyDialog(1,0,groupPosition,0);
                getparsentID = evaluations.get(groupPosition).sendParentID +"";
                getreplyId = evaluations.get(groupPosition).createId +"";
                getreplyName = evaluations.get(groupPosition).createName +"";
                // Returning true consumes the click, so the list does not collapse the group the
                // user tapped to reply to.
                return true;
            }
        });


        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            /**
             * 回复评论的回复
             * @param groupPosition 一级目录下标
             * @param childPosition 二级目录点击条目下标
             */
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // A child click targets that reply's own sender, parent id and name, not the
                // top-level comment's.
                showReplyDialog(1,1,groupPosition,childPosition);
                getparsentID = evaluations.get(groupPosition).childEvaluations.get(childPosition).sendParentID +"";
                getreplyId = evaluations.get(groupPosition).childEvaluations.get(childPosition).createId +"";
                getreplyName = evaluations.get(groupPosition).childEvaluations.get(childPosition).createName +"";
                // Returning false leaves the child click unconsumed, so the list's default
                // handling still runs.
                return false;
            }
        });


        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }

        });
    }

    /**
     * type 0 is a plain comment. Otherwise level 0 replies to top-level comment groupPosition,
     * and level 1 replies to child childPosition of comment groupPosition. The hint reads names from
     * mFoundDetailTxtAddPicyureBean, so a detail load must have succeeded first. Each call creates
     * a new dialog and replaces dialog and commentText, and Setpinglun reads commentText.
     */
    private void showReplyDialog(int type,int level,int groupPosition,int childPosition) {
        //1. 创建dialog
        dialog = new BottomSheetDialog(FoundNewsDetailSoundActivity.this, R.style.BottomSheetEdit);

        //2. 解析布局
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);

        commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);

        // The hint names the person being replied to, taken from the stored detail response at the
        // same positions the list click passed in.
        if (type==0){//直接评论

            commentText.setHint("请输入评论内容");
        }else{
            if (level==0){//1级回复
                commentText.setHint("回复 "+mFoundDetailTxtAddPicyureBean.evaluations.get(groupPosition).createName+" 的评论:");
            }else{//2级回复
                commentText.setHint("回复 "+mFoundDetailTxtAddPicyureBean.evaluations.get(groupPosition).childEvaluations.get(childPosition).createName+" 的评论:");
            }
        }


        //3. 将布局设置给dialog
        dialog.setContentView(commentView);

        //4.点击评论具体的事件监听
        bt_comment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Trimming is used only for the emptiness check. Setpinglun sends the untrimmed
                // text, so "  hi " is posted with its spaces.
                String commentStr = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentStr)) {
                    // The sheet is dismissed before the request. commentText still holds the text
                    // when Setpinglun reads it.
                    dialog.dismiss();


                    Setpinglun( getparsentID, getreplyId, getreplyName);

                } else {
                    Toast.makeText(FoundNewsDetailSoundActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //5.输入监听
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button takes the first color only after more than one character has been
                // typed. A single character keeps the second color, although send still accepts
                // it.
                if (!TextUtils.isEmpty(s) && s.length() > 1) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialog.show();
    }

    /**
     * 点赞
     */
    private void Setdianzan() {
        // Without a loaded detail there is no detail ID to send, so the tap does nothing.
        if (mFoundDetailTxtAddPicyureBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("newAdvID", "" + getid);
        map.put("newAdvDetailID", mFoundDetailTxtAddPicyureBean.newadvDetail.ID + "");

        OkHttpTool.post(this, UrlRequest.SAVEEVALUATIONLIKE, null, map,
                AllRespons.class, new HTTPListener<AllRespons>() {
                    @Override
                    public void onResponse(AllRespons response, int id) {
                        // On success there is no local update; the count and the icon change only
                        // through the reload that getDetaildata starts.
                        if (response.status == 0) {

                            ToastUtil.showToast(response.result);
                            getDetaildata();

                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                    }
                }, 1);
    }

    /**
     * 评论
     */
    private void Setpinglun(String parsentID, String replyId, String replyName) {
        // The same guard as Setdianzan: newAdvDetailID comes from the loaded detail.
        if (mFoundDetailTxtAddPicyureBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("parsentID", parsentID);
        map.put("replyId", replyId);
        map.put("newAdvID", "" + getid);
        map.put("newAdvDetailID", mFoundDetailTxtAddPicyureBean.newadvDetail.ID + "");
        map.put("replyName", replyName);
        // The text is taken from the last sheet's EditText without trimming; parsentID, replyId
        // and replyName come from the click that opened the sheet.
        map.put("msgcontent", commentText.getText().toString());

        OkHttpTool.post(this, UrlRequest.SAVENEWSADVEVALUATION, null, map,
                AllRespons.class, new HTTPListener<AllRespons>() {
                    @Override
                    public void onResponse(AllRespons response, int id) {
                        if (response.status == 0) {

                            // The target is cleared on success, so a later send that no list click
                            // has set up posts as a top-level comment.
                            getparsentID = "";
                            getreplyId = "";
                            getreplyName = "";
                            ToastUtil.showToast(response.result);
                            getDetaildata();

                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                    }
                }, 1);
    }
}
