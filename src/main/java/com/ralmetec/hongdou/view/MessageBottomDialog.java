/*
 * Shows a dialog along the bottom of the screen that lists a video's comments page by page and
 * lets the user post a new one. show() calls super.show() before getMsgList(), so onCreate has
 * already found the views that the fetch callback uses. The refresh layout's listener resets or
 * advances the shared pIndex counter and then fetches again. Fetched rows collect in commentlist,
 * which MsgListAdapter holds by reference, so the list is changed in place and never reassigned.
 * Posting a comment starts an automatic refresh and sends the new comment count out on EventBus.
 */
package com.ralmetec.hongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.liji.circleimageview.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.RecyclerAdapter;
import com.ralmetec.hongdou.adapter.RecyclerHolder;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.video.model.bean.CommentsDateBean;
import com.ralmetec.hongdou.ui.video.model.bean.SendCommentDateBean;
import com.ralmetec.hongdou.ui.video.model.bean.VideoMsgDateBean;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论列表弹框
 */
public class MessageBottomDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private RecyclerView recyclerView;
    private EditText etComment;
    private MsgListAdapter adapter;
    private ImageView imgEmpty;
    private TextView tvSendComment;
    /**
     * 1-based page number sent as "p". Page 1 replaces the list contents; higher pages append to
     * them.
     */
    private int pIndex = 1;
    /**
     * Shared with MsgListAdapter as the same instance, so it is only cleared and refilled, never
     * replaced.
     */
    List<VideoMsgDateBean.InfoBean.CommentlistBean> commentlist = new ArrayList<>();
    private String TAG = "MessageBottomDialog==";
    /**
     * Sent as "videoid" by both the fetch and the post. It stays 0 when the one-argument
     * constructor is used.
     */
    private int videoId;
    private SmartRefreshLayout smartRefresh;

    /**
     * Only the send button is registered with this listener, so the clicked view is not checked.
     * Empty text returns without a request, but text made only of spaces is still sent.
     */
    @Override
    public void onClick(View v) {
        String str_comment = etComment.getText().toString();
        if (str_comment.equals("")) {
            return;
        }
        // Posts a top-level comment, because commentid and touid are sent as empty strings.
        OkGo.<LzyResponse<SendCommentDateBean>>post("https://203.0.113.10/api/video/SetComment").headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("videoid", videoId)
                .params("content", str_comment)
                .params("commentid", "")
                .params("touid", "")
                .execute(new JsonCallback<LzyResponse<SendCommentDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SendCommentDateBean>> response) {
                        if (response.body().code == 0) {
                            // On code 0, the first info entry carries the video's updated comment
                            // total.
                            SendCommentDateBean date = response.body().info.get(0);
                            // An empty first page may have hidden the list, so it is shown again
                            // before autoRefresh reloads page 1 through onRefresh.
                            smartRefresh.setVisibility(View.VISIBLE);
                            smartRefresh.autoRefresh();
                            adapter.notifyDataSetChanged();
                            // Subscribers receive the video id with its new comment count, so they
                            // can update without fetching again.
                            EventBus.getDefault().post(new CommentsDateBean(videoId, date.getComments()));
                            etComment.setText("");
                        }
                        // The server message is shown as a toast whether or not the post
                        // succeeded.
                        CommonUtil.showToast(response.body().msg);
                    }
                });
    }
    // 接口回调

    public interface SelectListener {
        void resultActivity(String result);
    }

    // 回调接口句柄
    public SelectListener listener;

    // 暴露给调用者的接口
    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    public MessageBottomDialog(Activity context) {
        super(context, R.style.msg_bottom_dialog);
        this.activity = context;
    }

    public MessageBottomDialog(Activity context, int videoId) {
        super(context, R.style.msg_bottom_dialog);
        this.activity = context;
        this.videoId = videoId;
    }

    /**
     * 设置显示
     */
    @Override
    public void show() {
        super.show();
        getMsgList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        // The window is sized and placed before the views are looked up. The width fills the
        // screen and the height wraps the content.
        setViewLocation();
        setCanceledOnTouchOutside(true);

        recyclerView = findViewById(R.id.recyclerView);
        smartRefresh = findViewById(R.id.smart_refresh);
        imgEmpty = findViewById(R.id.img_comment_empty);
        etComment = findViewById(R.id.et_msg);
        tvSendComment = findViewById(R.id.tv_send_comment);
        tvSendComment.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // 初始化刷新样式
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity)
                .setSpinnerStyle(SpinnerStyle.Scale));
        // Installs the pull-to-refresh and load-more listener that drives pagination.
        smartDate();
    }

    private void smartDate() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before fetching. For example, with pages 1 and 2 loaded, a
                // pull-up requests page 3.
                pIndex++;
                getMsgList();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down resets to page 1, so the response clears commentlist and refills it.
                pIndex = 1;
                getMsgList();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fetches the page held in pIndex and merges it into commentlist. Whether it replaces or
     * appends depends on pIndex when the response arrives.
     */
    private void getMsgList() {
        OkGo.<VideoMsgDateBean>post("https://203.0.113.10/api/video/getComments").headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("videoid", videoId)
                .params("p", pIndex).execute(new JsonCallback<VideoMsgDateBean>(activity) {
            @Override
            public void onSuccess(Response<VideoMsgDateBean> response) {
                if (response.body().getCode() == 0) {
                    // A page with fewer than 20 items turns off load-more while the content does
                    // not fill the view. For example, 12 comments on page 1 means pulling up on a
                    // short list no longer triggers onLoadMore.
                    if (response.body().getInfo().getCommentlist().size() < 20) {
                        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                    }
                    if (pIndex > 1) { // 上拉加载
                        int size = response.body().getInfo().getCommentlist().size();
                        // An empty later page only shows a toast and returns, leaving the current
                        // rows and the adapter as they are.
                        if (size == 0) {
                            CommonUtil.showToast("无更多数据~");
                            return;
                        }
                        commentlist.addAll(response.body().getInfo().getCommentlist());
                    } else {
                        if (response.body().getInfo().getCommentlist().size() == 0) {
                            // An empty first page hides the list and shows the empty image, and
                            // commentlist keeps its earlier rows.
                            smartRefresh.setVisibility(View.GONE);
                            imgEmpty.setVisibility(View.VISIBLE);
                        } else {
                            imgEmpty.setVisibility(View.GONE);
                            commentlist.clear();
                            commentlist.addAll(response.body().getInfo().getCommentlist());
                        }
                    }
                    // The adapter is built once, over the shared list. Later calls reuse it, and
                    // setAdapter rebinds the rows to the updated contents.
                    if (adapter == null) {
                        adapter = new MsgListAdapter(activity, commentlist);
                    }
                    recyclerView.setAdapter(adapter);
                } else {
                    CommonUtil.showToast("加载失败！");
                }

            }
        });
    }


    /**
     * 设置底部显示
     */
    private void setViewLocation() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        // Sets y to the full screen height and x to 0. Together with MATCH_PARENT width, this
        // places the dialog at the bottom edge across the whole width.
        params.y = screenHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    /**
     * Binds each comment row with the avatar, nickname, text and date of the comment at that
     * position.
     */
    public class MsgListAdapter extends RecyclerAdapter<VideoMsgDateBean.InfoBean.CommentlistBean> {
        /**
         * Holds the same list as commentlist when built by getMsgList. Rows read from this list by
         * position rather than from the data argument.
         */
        private List<VideoMsgDateBean.InfoBean.CommentlistBean> list;

        public void setList(List<VideoMsgDateBean.InfoBean.CommentlistBean> list) {
            this.list = list;
        }

        public MsgListAdapter(Context context, List<VideoMsgDateBean.InfoBean.CommentlistBean> list) {
            super(context, list, R.layout.item_dialog_msg);
            this.list = list;
        }

        @Override
        public void onBindView(RecyclerHolder holder, VideoMsgDateBean.InfoBean.CommentlistBean data, final int position) {
            CircleImageView cir_head = holder.getView(R.id.circle_head);
            // Glide loads the avatar URL into the round image view, tied to the activity's
            // lifecycle.
            Glide.with(activity).load(list.get(position).getUserinfo().getHeadIcon()).into(cir_head);
            holder.getTextView(R.id.tv_user_name).setText(list.get(position).getUserinfo().getNiName());

            TextView tvComment = holder.getTextView(R.id.tv_comment);
            Log.i("page", "onBindView: " + data.getUserinfo().getHeadIcon());
            tvComment.setText(list.get(position).getContent());

            ListView listView = holder.getView(R.id.listView);
            holder.getTextView(R.id.tv_date).setText(list.get(position).getDatetime());
        }
    }

}
