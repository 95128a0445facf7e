/*
 * Shows one news item with its image, like count and threaded comments, and lets the user like it,
 * comment, reply and share. initView reads the item id and picture flag from the intent and calls
 * getDetaildata. Its response fills the views, is kept as the current bean and rebuilds the
 * comment list. Liking and commenting both need that bean and reload the detail on success. The
 * three reply-target strings are shared state: the comment button clears them, a tap on a comment
 * or reply sets them, and Setpinglun sends them with the dialog text.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FoundNewsDetailPictureActivity extends BaseActivity {


    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.dianzannum)
    TextView dianzannum;
    @BindView(R.id.rlmain)
    RelativeLayout rlmain;
    @BindView(R.id.sourcename)
    TextView sourcename;
    @BindView(R.id.heabimg)
    ImageView heabimg;
    @BindView(R.id.txttitle)
    TextView txttitle;
    @BindView(R.id.txtdatashow)
    TextView txtdatashow;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView expandableListView;
    @BindView(R.id.mainll)
    NestedScrollView mainll;
    @BindView(R.id.imgshow)
    ImageView imgshow;
    @BindView(R.id.pingluntitle)
    TextView pingluntitle;
    @BindView(R.id.imgdianzan)
    ImageView imgdianzan;
    @BindView(R.id.bottomrel)
    RelativeLayout bottomrel;


    private FoundNewsDetailsCommentAdapter adapter;
    private BottomSheetDialog dialog;
    private EditText commentText;
    /**
     * The last successful detail response; null until the first load succeeds, and Setdianzan and
     * Setpinglun do nothing while it is null.
     */
    private FoundDetailPicyureBean mFoundDetailTxtAddPicyureBean;
    /**
     * News item id from the intent; sent as "newsadvisoryID" to load the detail and as "newAdvID"
     * when liking or commenting.
     */
    private int getid;
    /**
     * Reply target for the next comment: all three are empty for a top-level comment and hold the
     * tapped comment's sendParentID, createId and createName for a reply.
     */
    String getparsentID = "";
    String getreplyId = "";
    String getreplyName = "";
    /**
     * Only set when the detail says sharing is allowed; sent as "t" when the share text is
     * requested.
     */
    private int shareType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundnewsdetailpicture;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initToolBar() {
        mMyHeadTitle.setText("新闻详情");
    }

    private List<String> mlist;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(view -> finish());
        getid = getIntent().getIntExtra("getid", 0);
        // A "showpicture" of 0 (also the default when the extra is absent) hides the large image;
        // any other value shows it.
        getshowpicture = getIntent().getIntExtra("showpicture", 0);
        if (getshowpicture == 0) {
            imgshow.setVisibility(View.GONE);
        } else {
            imgshow.setVisibility(View.VISIBLE);
        }
        getDetaildata();
        // The share item only exists after getDetaildata inflates the share menu, so this branch
        // runs only when sharing was allowed and shareType was set.
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.action_share) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("t", "" + shareType);
                    OkHttpTool.post(UrlRequest.SHARETEXT, null, maps,
                            ShareText.class, new HTTPListener<ShareText>() {
                                @Override
                                public void onResponse(ShareText response, int id) {
                                    // A null response or a failed request does nothing; a non-zero
                                    // status shows the server's result text.
                                    if (response != null) {
                                        if (response.status == 0) {
                                            showShareBottomView(response.shareContent.Logo, response.shareContent.Content, response.shareContent.Title,
                                                    response.shareContent.url);
                                        } else {
                                            ToastUtil.showToast(response.result);
                                        }
                                    }
                                }

                                @Override
                                public void onErrorResponse(Call call, int id) {

                                }
                            }, 1);
                    return true;
                }
                return false;
            }
        });
    }

    private void showShareBottomView(String shareImage, String shareContent, String shareTitle, String shareUrl) {
        // The dialog is built on the parent of rlmain; the 0 argument is passed through as given.
        ShareBottomDialog mShareBottomDialog = new ShareBottomDialog(this,(View)rlmain.getParent(),  0, shareTitle, shareContent, shareUrl, shareImage);
        // 弹出动画
        mShareBottomDialog.showAnim(new BounceTopEnter());
        // Only the dialog's own controls can close it, not a touch outside.
        mShareBottomDialog.setCanceledOnTouchOutside(false);
        mShareBottomDialog.show();
        mShareBottomDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast("分享失败");
                LogUtil.i(TAG, "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast("分享取消");
                Log.e("TAG", "throwable-->" + platform.getName().toString());
            }
        });


    }

    /**
     * The comment button opens a top-level comment dialog; the like button sends a like.
     */
    @OnClick({R.id.pinglun, R.id.dianzanmain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pinglun://评论
                showReplyDialog(0, 0, 0, 0);
                // Clearing the reply target after opening the dialog is enough, because Setpinglun
                // only reads these fields when send is pressed.
                getparsentID = "";
                getreplyId = "";
                getreplyName = "";
                break;
            case R.id.dianzanmain://点赞
                Setdianzan();
                break;

        }
    }

    /**
     * getshowpicture controls whether the large image is shown: 0 hides it.
     */
    public static void launch(Activity activity, int getid, int getshowpicture) {
        Intent intent = new Intent(activity, FoundNewsDetailPictureActivity.class);
        intent.putExtra("getid", getid);
        intent.putExtra("showpicture", getshowpicture);
        activity.startActivity(intent);
    }

    private int getshowpicture;

    /**
     * Called on open and again after every successful like or comment, so each step here must be
     * safe to repeat. Nothing is updated unless status is 0.
     */
    private void getDetaildata() {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("newsadvisoryID", getid + "");
        OkHttpTool.post(this, UrlRequest.GETNEWSADVISORYDETAIL, null, map, FoundDetailPicyureBean.class, new HTTPListener<FoundDetailPicyureBean>() {
            @Override
            public void onResponse(FoundDetailPicyureBean response, int id) {
                if (response.status == 0) {
                    mlist = response.newadvDetail.imgUrlArr;
                    mFoundDetailTxtAddPicyureBean = response;
                    if (response.newadvDetail.isShare == 0) {
                        // The menu is cleared before inflating, so repeated loads do not add the
                        // share item twice.
                        mToolbarHead.getMenu().clear();
                        mToolbarHead.inflateMenu(R.menu.menu_share);
                        shareType = response.newadvDetail.shareType;
                    }

                    // Rebuilds the adapter from the new comments, so a reload shows newly posted
                    // comments.
                    initExpandableListView(response.evaluations);
                    txttitle.setText(response.newadvDetail.naTitle);
                    context.setText(response.newadvDetail.content);
                    txtdatashow.setText(response.newadvDetail.createtime);
                    // An empty sourceName hides the source line instead of showing just the
                    // prefix.
                    if (!response.newadvDetail.sourceName.equals("")) {
                        sourcename.setText("来源:" + response.newadvDetail.sourceName);
                    } else {
                        sourcename.setVisibility(View.GONE);
                    }

                    dianzannum.setText("" + response.newadvDetail.likeReadNum);
                    Glide.with(FoundNewsDetailPictureActivity.this)
                            .load(response.newadvDetail.HeadPic).diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .error(R.drawable.img_wo_photo)
                            .centerCrop()
                            .into(heabimg);
                    // isEvaluation 1 turns comments off: the input bar, the comment heading and
                    // the list are all hidden.
                    if (response.newadvDetail.isEvaluation == 1) {
                        bottomrel.setVisibility(View.GONE);
                        pingluntitle.setVisibility(View.GONE);
                        expandableListView.setVisibility(View.GONE);
                    }
                    Glide.with(FoundNewsDetailPictureActivity.this)
                            .load(response.newadvDetail.imgUrl).into(imgshow);
                    // The icon follows the server's like state, so after Setdianzan reloads, it
                    // shows the updated state.
                    if (response.newadvDetail.islike) {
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
     * 初始化可展开的ListView
     */
    private void initExpandableListView(List<FoundDetailPicyureBean.EvaluationsBean> commentList) {
        // Removes the default expand arrow; every group is then expanded, so replies always show.
        expandableListView.setGroupIndicator(null);
        adapter = new FoundNewsDetailsCommentAdapter(this, commentList);
        expandableListView.setAdapter(adapter);
        // 展开所有group
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                Log.e(TAG, "onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).ID);
                showReplyDialog(1, 0, groupPosition, 0);
                // For a tap on group 2 the target becomes evaluations[2]'s sendParentID, createId
                // and createName, turned into strings.
                getparsentID = commentList.get(groupPosition).sendParentID + "";
                getreplyId = commentList.get(groupPosition).createId + "";
                getreplyName = commentList.get(groupPosition).createName + "";
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {//子item的点击事件
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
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

    /*通过类型判断是评论，还是楼中楼
     * */
    private void showReplyDialog(int type, int level, int groupPosition, int childPosition) {
        // A new dialog and EditText are made on each call, and commentText always points at the
        // latest one, which Setpinglun reads.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        if (type == 0) {
            commentText.setHint("请输入评论内容");
        } else {
            if (level == 0) {
                commentText.setHint("回复 " + mFoundDetailTxtAddPicyureBean.evaluations.get(groupPosition).createName + " 的评论:");
            } else {
                commentText.setHint("回复 " + mFoundDetailTxtAddPicyureBean.evaluations.get(groupPosition).childEvaluations.get(childPosition).createName + " 的评论:");
            }
        }
        dialog.setContentView(commentView);
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论内容不能为空
                if (!TextUtils.isEmpty(commentText.getText().toString().trim())) {
                    dialog.dismiss();
                    Setpinglun(getparsentID, getreplyId, getreplyName);
                } else {
                    Toast.makeText(FoundNewsDetailPictureActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button colour changes here: "a" leaves it grey and "ab" turns it
                // orange, but send accepts any text that is non-empty after trimming.
                if (TextUtils.isEmpty(s) || s.length() <= 1) {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }


    /**
     * Posts a like for the loaded item; a success shows the server's message and reloads the
     * detail so the count and icon refresh.
     */
    private void Setdianzan() {
        if (mFoundDetailTxtAddPicyureBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("newAdvID", getid + "");
        // newAdvDetailID comes from the loaded detail, which is why the method returns early until
        // the first load succeeds.
        map.put("newAdvDetailID", mFoundDetailTxtAddPicyureBean.newadvDetail.ID + "");

        OkHttpTool.post(this, UrlRequest.SAVEEVALUATIONLIKE, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int id) {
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
     * Posts the comment text with the given reply target; empty strings for the three target
     * fields mean a top-level comment.
     */
    private void Setpinglun(String parentID, String replyId, String replyName) {
        if (mFoundDetailTxtAddPicyureBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("parsentID", parentID);
        map.put("replyId", replyId);
        map.put("newAdvID", getid + "");
        map.put("newAdvDetailID", mFoundDetailTxtAddPicyureBean.newadvDetail.ID + "");
        map.put("replyName", replyName);
        // The text is sent untrimmed, even though only its trimmed form was checked.
        map.put("msgcontent", commentText.getText().toString());
        OkHttpTool.post(this, UrlRequest.SAVENEWSADVEVALUATION, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int id) {
                if (response.status == 0) {
                    // After a successful post the target is reset, so the next send defaults to a
                    // top-level comment until another comment is tapped.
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
