/*
 * Shows one video news item fetched by id, plays its video in a loop, and lists its comments with
 * their replies; the user can like, comment, reply and share. The id comes from the launching
 * intent. getDetaildata posts that id, and its success callback fills every view, rebuilds the
 * comment adapter, and starts the video along with a 500 ms poll that toggles the loading spinner.
 * Liking and posting a comment both post to the server and, on success, call getDetaildata again
 * to refresh the screen. The three reply fields are shared state: a click sets them and opens the
 * input dialog, whose send button passes them to Setpinglun.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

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
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 描述    新闻详情（视频）
 */
public class FoundNewsDetailVideoActivity extends BaseActivity {

    @BindView(R.id.mainll)
    NestedScrollView mainll;
    @BindView(R.id.txttitle)
    TextView txttitle;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.sourcename)
    TextView sourcename;
    @BindView(R.id.txtdatashow)
    TextView txtdatashow;
    @BindView(R.id.dianzannum)
    TextView dianzannum;
    @BindView(R.id.heabimg)
    ImageView heabimg;
    @BindView(R.id.imgdianzan)
    ImageView imgdianzan;

    @BindView(R.id.videoview)
    VideoView mSurfaceView;
    @BindView(R.id.rlmain)
    RelativeLayout rlmain;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.tv_my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView expandableListView;
    @BindView(R.id.pingluntitle)
    TextView pingluntitle;
    @BindView(R.id.bottomrel)
    RelativeLayout bottomrel;
    @BindView(R.id.mainrlvideo)
    RelativeLayout mainrlvideo;

    /**
     * News id from the launching intent, 0 when the extra is absent; sent as newsadvisoryID when
     * loading and as newAdvID when liking or commenting.
     */
    private int getid;
    /**
     * Reply target handed to Setpinglun: empty strings for a top-level comment, otherwise the
     * clicked comment's or reply's sendParentID, createId and createName; reset to empty after a
     * successful post.
     */
    String getparsentID = "";
    String getreplyId = "";
    String getreplyName = "";
    /**
     * Input of the most recently opened reply dialog; Setpinglun reads its text, so it is only
     * valid after showReplyDialog has run.
     */
    private EditText commentText;

    /**
     * Replaced on every showReplyDialog call, so the send button dismisses the dialog it was
     * created with.
     */
    private BottomSheetDialog dialog;
    /**
     * Null until the first successful detail load; the video tap, like and comment paths return
     * early while it is null.
     */
    private FoundDetailPicyureBean mFoundDetailTxtAddPicyureBean;
    private FoundNewsDetailsCommentAdapter adapter;
    /**
     * Set from newadvDetail.shareType only when sharing is enabled, then sent as parameter t to
     * fetch the share text.
     */
    private int shareType;

    @Override
    public void initToolBar() {
        mMyHeadTitle.setText("新闻详情");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops the spinner poll and hides the spinner, then resumes playback; only getDetaildata
        // schedules the poll again.
        handler.removeCallbacks(runnable);
        pb_loading.setVisibility(View.GONE);
        mSurfaceView.start();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //返回上一级
        mToolbarHead.setNavigationOnClickListener(view -> finish());
        //从上一个界面传过来的
        getid = getIntent().getIntExtra("getid", 0);
        // The request is asynchronous, so every view stays empty until its success callback runs.
        getDetaildata();

        mainrlvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no file URL before the detail arrives, so the tap is ignored.
                if (mFoundDetailTxtAddPicyureBean == null) {
                    return;
                }
                // Opens FoundVideoSwichActivity with the same file URL that plays inline.
                FoundVideoSwichActivity.launch(FoundNewsDetailVideoActivity.this, mFoundDetailTxtAddPicyureBean.newadvDetail.fileUrl);
            }
        });

        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // This item exists only after getDetaildata inflates menu_share, which happens
                    // when isShare is 0.
                    case R.id.action_share: {
                        //分享
                        Map<String, String> params = new HashMap<>();
                        params.put("t", shareType + "");
                        OkHttpTool.post(UrlRequest.SHARETEXT, null, params, ShareText.class, new HTTPListener<ShareText>() {
                            @Override
                            public void onResponse(ShareText share, int id) {
                                // A null response does nothing; a non-zero status shows the
                                // server's result message instead of the dialog.
                                if (share != null)
                                    if (share.status == 0) {
                                        // Logo goes in as the first argument, so inside
                                        // showShareBottomView it arrives as shareImage and is
                                        // passed to the dialog last.
                                        showShareBottomView(share.shareContent.Logo, share.shareContent.Content, share.shareContent.Title, share.shareContent.url);
                                    } else {
                                        ToastUtil.showToast(share.result);
                                    }
                            }

                            @Override
                            public void onErrorResponse(Call call, int id) {
                            }
                        }, 1);
                        // Returning true marks the share click as handled; any other item falls
                        // through to false.
                        return true;
                    }


                }
                return false;
            }
        });
    }


    private void showShareBottomView(String shareImage, String shareContent, String shareTitle, String shareUrl) {
        // The share dialog is anchored on the parent of rlmain.
        View source = (View) rlmain.getParent();
        ShareBottomDialog dialog = new ShareBottomDialog(FoundNewsDetailVideoActivity.this,
                source, 0, shareTitle, shareContent, shareUrl, shareImage);
        dialog.showAnim(new BounceTopEnter());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Each outcome shows a toast; errors also log the throwable's message, and a cancel logs
        // the platform name.
        dialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action,
                                   HashMap<String, Object> hashMap) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(Platform plat, int action, Throwable throwable) {
                ToastUtil.showToast("分享失败");

                LogUtil.i(TAG, "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform plat, int action) {
                ToastUtil.showToast("分享取消");
                Log.e("TAG", "throwable-->" + plat.getName().toString());
            }
        });
    }

    /**
     * Created during construction on the main thread, so the runnable it posts updates views on
     * the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Keeps rescheduling itself until onResume or onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每500ms检测播放状态，未播放时显示加载进度
            if (mSurfaceView.isPlaying()) {
                pb_loading.setVisibility(View.GONE);
            } else {
                pb_loading.setVisibility(View.VISIBLE);
            }
            handler.postDelayed(runnable, 500);
        }
    };

    @Override
    protected void onDestroy() {
        // The callback is removed before super.onDestroy so the poll cannot touch views after the
        // activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.pinglun, R.id.dianzanmain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pinglun:
                // Opens the dialog with the top-level hint and then clears the target fields. Send
                // reads them only when clicked, so the comment is posted with an empty parent,
                // reply id and reply name.
                showReplyDialog(0, 0, 0, 0);
                getparsentID = "";
                getreplyId = "";
                getreplyName = "";
                break;
            case R.id.dianzanmain:
                Setdianzan();
                break;
        }
    }


    //启动详情页并传入新闻id
    public static void launch(Activity context, int id) {
        Intent starter = new Intent(context, FoundNewsDetailVideoActivity.class);
        starter.putExtra("getid", id);
        context.startActivity(starter);
    }

    public static void launch(Context context, int id) {
        Intent starter = new Intent(context, FoundNewsDetailVideoActivity.class);
        starter.putExtra("getid", id);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * 获取网络数据
     */

    private void getDetaildata() {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.osType, "android");
        params.put("newsadvisoryID", "" + getid);
        OkHttpTool.post(FoundNewsDetailVideoActivity.this, UrlRequest.GETNEWSADVISORYDETAIL, null, params, FoundDetailPicyureBean.class, new HTTPListener<FoundDetailPicyureBean>() {
            @Override
            public void onResponse(FoundDetailPicyureBean data, int id) {
                // Only status 0 changes the screen; other statuses and network errors leave it as
                // it was.
                if (data.status == 0) {
                    mFoundDetailTxtAddPicyureBean = data;
                    // Each load builds a new adapter from the fresh evaluations, so a reload after
                    // a like or comment replaces the whole list.
                    initExpandableListView(data.evaluations);
                    // isShare 0 enables sharing; the menu is cleared first so repeated loads do
                    // not stack duplicate share items.
                    if (data.newadvDetail.isShare == 0) {
                        mToolbarHead.getMenu().clear();
                        mToolbarHead.inflateMenu(R.menu.menu_share);
                        shareType = data.newadvDetail.shareType;
                    }

                    // The poll starts at once, so the spinner shows while the video buffers and
                    // hides once isPlaying returns true.
                    handler.postDelayed(runnable, 0);
                    mSurfaceView.setVideoURI(Uri.parse(data.newadvDetail.fileUrl));
                    mSurfaceView.start();
                    // The first completion restarts playback and turns looping on; after that the
                    // player repeats by itself and this callback no longer fires.
                    mSurfaceView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.start();
                            mp.setLooping(true);
                        }
                    });

                    //数据显示
                    //标题
                    txttitle.setText(data.newadvDetail.naTitle);
                    //内容
                    context.setText(data.newadvDetail.content);
                    //创建时间
                    txtdatashow.setText(data.newadvDetail.createtime);

                    //来源
                    if (!data.newadvDetail.sourceName.equals("")) {
                        // A non-empty source name is shown with a prefix; an empty one hides the
                        // row.
                        sourcename.setText("来源:" + data.newadvDetail.sourceName);
                    } else {
                        sourcename.setVisibility(View.GONE);
                    }
                    //点赞的数量
                    dianzannum.setText(data.newadvDetail.likeReadNum + "");
                    // Loads the avatar center-cropped, falling back to img_wo_photo on error;
                    // RESULT caches the transformed image on disk.
                    Glide.with(FoundNewsDetailVideoActivity.this)
                            .load(data.newadvDetail.HeadPic)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .error(R.drawable.img_wo_photo)
                            .centerCrop()
                            .into(heabimg);
                    // isEvaluation 1 hides the input bar, the comment title and the list, although
                    // the list was still filled above.
                    if (data.newadvDetail.isEvaluation == 1) {
                        bottomrel.setVisibility(View.GONE);
                        pingluntitle.setVisibility(View.GONE);
                        expandableListView.setVisibility(View.GONE);
                    }

                    // The icon follows islike from the server, so after a like the reload switches
                    // it to the selected drawable.
                    if (data.newadvDetail.islike) {
                        imgdianzan.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.inside_icon_like_selected));
                    } else {
                        imgdianzan.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.inside_icon_like_normal));
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * 填充评论列表
     */
    private void initExpandableListView(final List<FoundDetailPicyureBean.EvaluationsBean> commentList) {
        expandableListView.setGroupIndicator(null);
        //设置适配器
        adapter = new FoundNewsDetailsCommentAdapter(FoundNewsDetailVideoActivity.this, commentList);
        // The adapter must be set before the loop below, because expandGroup works on the
        // adapter's groups.
        expandableListView.setAdapter(adapter);
        //默认展开全部回复
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        //回复评论
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                Log.e(TAG, "onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).ID);
                //设置评论按钮点击具体事件
                showReplyDialog(1, 0, groupPosition, 0);
                getparsentID = commentList.get(groupPosition).sendParentID + "";
                getreplyId = commentList.get(groupPosition).createId + "";
                getreplyName = commentList.get(groupPosition).createName + "";
                // Returning true consumes the click, so the group does not collapse and its
                // replies stay visible.
                return true;
            }
        });

        //回复的回复具体事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //设置评论按钮点击具体事件
                showReplyDialog(1, 1, groupPosition, childPosition);
                getparsentID = commentList.get(groupPosition).childEvaluations.get(childPosition).sendParentID + "";
                getreplyId = commentList.get(groupPosition).childEvaluations.get(childPosition).createId + "";
                getreplyName = commentList.get(groupPosition).childEvaluations.get(childPosition).createName + "";
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });
    }


    // 显示输入回复对话框
// groupPosition 用于确定回复的是哪一条评论
    private void showReplyDialog(int isSecond, final int isSecondText, final int groupPosition, final int childPosition) {
        // A new dialog and input view are built on every call, and both replace the fields.
        dialog = new BottomSheetDialog(FoundNewsDetailVideoActivity.this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(FoundNewsDetailVideoActivity.this).inflate(R.layout.comment_dialog_layout, null);
        commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);

        // Choosing the hint: isSecond 0 gives the top-level hint. Otherwise isSecondText picks the
        // author; for example (1, 1, 2, 0) uses evaluations[2].childEvaluations[0].createName.
        if (isSecond == 0) {
            //发表评论
            commentText.setHint("请输入评论内容");
        } else {
            if (isSecondText == 0) {
                //回复评论
                commentText.setHint("回复 " + mFoundDetailTxtAddPicyureBean.evaluations.get(groupPosition).createName + " 的评论:");
            } else {
                //回复回复
                commentText.setHint("回复 " + mFoundDetailTxtAddPicyureBean.evaluations.get(groupPosition).childEvaluations.get(childPosition).createName + " 的评论:");
            }
        }
        dialog.setContentView(commentView);

        bt_comment.setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                //当点击发布评论的时候判断评论内容是否为空
                if (TextUtils.isEmpty(commentText.getText().toString().trim())) {
                    //如果回复内容为空，toast提示并继续编辑
                    Toast.makeText(FoundNewsDetailVideoActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // Passes the target fields as they are at click time.
                    Setpinglun(getparsentID, getreplyId, getreplyName);
                }
            }
        }));

        //动态改变按钮背景
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Grey for empty or one-character input, orange from two characters. A single "a"
                // stays grey but can still be sent, because the send check only rejects blank
                // text.
                if (TextUtils.isEmpty(s) || s.length() <= 1) {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.show();
    }

    /**
     * 点赞接口
     */
    private void Setdianzan() {
        if (mFoundDetailTxtAddPicyureBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(Constants.osType, "android");
        params.put("newAdvID", getid + "");
        // The detail ID comes from the loaded bean, which is why the guard above is needed.
        params.put("newAdvDetailID", mFoundDetailTxtAddPicyureBean.newadvDetail.ID + "");
        OkHttpTool.post(FoundNewsDetailVideoActivity.this, UrlRequest.SAVEEVALUATIONLIKE, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons data, int id) {
                if (data.status == 0) {
                    ToastUtil.showToast(data.result);
                    // Reloads the detail to refresh the like count and icon.
                    getDetaildata();
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * 评论接口
     */
    private void Setpinglun(String parsentID, String replyId, String replyName) {
        if (mFoundDetailTxtAddPicyureBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(Constants.osType, "android");
        params.put("parsentID", parsentID);
        params.put("replyId", replyId);
        params.put("newAdvID", getid + "");
        params.put("newAdvDetailID", mFoundDetailTxtAddPicyureBean.newadvDetail.ID + "");
        params.put("replyName", replyName);
        // Sends the untrimmed text from the most recently opened dialog.
        params.put("msgcontent", commentText.getText().toString());

        OkHttpTool.post(FoundNewsDetailVideoActivity.this, UrlRequest.SAVENEWSADVEVALUATION, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons data, int id) {
                if (data.status == 0) {
                    // The target fields are reset so that the next post does not reuse an old
                    // reply target.
                    getparsentID = "";
                    getreplyId = "";
                    getreplyName = "";
                    ToastUtil.showToast(data.result);
                    // Reloads the detail, which rebuilds the comment list with the new entry.
                    getDetaildata();
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound above.
        return R.layout.activity_foundnewsdetailvideo;
    }
}
