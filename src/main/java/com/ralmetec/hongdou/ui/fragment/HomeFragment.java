/*
 * Shows a full-screen, vertically paged feed of short videos, where each built page owns its own
 * TXVodPlayer, and runs a watch-task countdown alongside playback. initData restores or fetches
 * the countdown, wires the pager listeners and requests the first page of videos.
 * GetVideoListSuccess fills mTCLiveInfoList, which ListVideoAdapter turns into pages and which is
 * tracked in playerInfoList. The page transformer picks the current player (mTXVodPlayer), and
 * onPlayEvent drives the progress bar, the cover images and the countdown. When the countdown
 * reaches 150, a task award is requested; progress and the day are saved to SpUtil on save-state
 * and on view destruction. EventBus events update follow state and trigger task refetches;
 * registration lasts from initView until onDestroyView.
 */
package com.ralmetec.hongdou.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.taolei.common.utils.SpUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.base.SendDoubleMessage;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.http.model.SendIsOpenAD;
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.http.model.SendMsgVideo;
import com.ralmetec.hongdou.http.model.UserTastInfo;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.LiveActivity;
import com.ralmetec.hongdou.ui.activity.SearchActivity;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.fan.bean.FocusStatusDateBean;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.ralmetec.hongdou.ui.video.listener.GetTaskAwardListener;
import com.ralmetec.hongdou.ui.video.listener.GetUserTaskListener;
import com.ralmetec.hongdou.ui.video.listener.GetVideoListListener;
import com.ralmetec.hongdou.ui.video.model.VideoImpl;
import com.ralmetec.hongdou.ui.video.model.VideoModel;
import com.ralmetec.hongdou.ui.video.model.bean.AddLikeDateBean;
import com.ralmetec.hongdou.ui.video.model.bean.VideoDateBean;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.DeviceUtils;
import com.ralmetec.hongdou.utils.MD5Utils;
import com.ralmetec.hongdou.utils.OverdueUtil;
import com.ralmetec.hongdou.utils.Utils;
import com.ralmetec.hongdou.view.CircleProgressbar;
import com.ralmetec.hongdou.view.CustomProgressDialog;
import com.ralmetec.hongdou.view.DoubleClickListener;
import com.ralmetec.hongdou.view.GiftBottomDialog;
import com.ralmetec.hongdou.view.ShareShopBottomDialog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements GetVideoListListener, GetUserTaskListener, ITXVodPlayListener,
        GetTaskAwardListener {

    String TAG = "HomeFragment====";
    @BindView(R.id.bottom_bar)
    ProgressBar bottomBar;
    @BindView(R.id.video_refresh)
    SwipeRefreshLayout mVideoRefresh;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.circle_progressbar)
    CircleProgressbar circleProgressbar;
    @BindView(R.id.tv_tui)
    TextView tvTui;
    @BindView(R.id.iv_open_ad)
    ImageView ivOpenAD;
    /**
     * Created once in initView; it keeps no list of its own and reads and writes the fragment's
     * mTCLiveInfoList and playerInfoList.
     */
    ListVideoAdapter adapter;
    @BindView(R.id.vertical_pager)
    VerticalViewPager verticalPager;
    /**
     * Player of the page now on screen, assigned only by the page transformer; the pause, resume,
     * restart and stop helpers all act on it and do nothing while it is null.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * 1-based page number sent with the list request: reset to 1 on refresh, incremented before a
     * load-more, and decremented again when that load fails or returns nothing, so the same page
     * is asked for next time.
     */
    private int pIndex = 1;
    /**
     * Pager index last selected; reset to 0 when page 1 of the list replaces the data.
     */
    private int currentPosition = 0;
    /**
     * Remaining count of the watch task, from the server or derived from saved progress; while it
     * is 0, PLAY_BEGIN does not start the countdown and saveProgress skips writing progress.
     */
    private int laveCount = 0;
    private int progress;
    private CustomProgressDialog progressDialog;
    /**
     * Guard so that reaching the last page cannot fire a second load-more while one is in flight;
     * both list callbacks clear it.
     */
    private boolean isPreloadLoade = false;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    private Handler mHandler = new Handler();
    private VideoModel model = new VideoImpl();
    private GiftBottomDialog dialog;
    private UserTastInfo.DataBean.InfoBean userTastInfo = null;
    /**
     * Value of the SpUtil "checked" flag; saved countdown progress is restored and written only
     * while this is true.
     */
    private boolean remembered;
    @BindView(R.id.img_live)
    ImageView imgLive;
    @BindView(R.id.img_video_empty)
    ImageView ivVideoEmpty;
    /**
     * One entry per page the pager has built; entries are added in instantiatePlayerInfo and
     * removed in destroyPlayerInfo, and lookups scan the list by position or by player.
     */
    ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();
    /**
     * The videos currently in the feed, shared by the adapter, the EventBus handlers and the
     * follow callbacks.
     */
    List<VideoDateBean> mTCLiveInfoList = new ArrayList<>();
    /**
     * Indicator drawn under the selected tab; setCompoundDrawables draws it only with explicit
     * bounds, so initView sets them once.
     */
    private Drawable drawable;
    /**
     * Cover of the most recently built page; the pager also builds neighbouring pages, so this
     * need not be the cover of the page on screen.
     */
    private ImageView coverImageView;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    /**
     * Static flag set after the first list response with code 0, so it can be read without a
     * fragment instance.
     */
    public static boolean isShow = false;
    /**
     * Set when an EventBus event changes follow state; onResume then rebuilds the pages once and
     * clears it, instead of rebuilding while another screen is in front.
     */
    private boolean isSwipe = false;

    private CircleProgressbar.OnCountdownProgressListener progressListener = new CircleProgressbar.OnCountdownProgressListener() {
        // The countdown is registered under id 1 in initView; once it reports 150 the task counts
        // as done and the award is claimed.
        @Override
        public void onProgress(int what, int progress) {
            if (what == 1 && progress == 150) {
                setUserTastInfo();
            }
        }
    };
    /**
     * Feed selector for requestData: 0 requests the attention list, any other value the
     * recommended list (1 is the default and the "tui" tab).
     */
    private int posi = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroyView, so the subscribe methods receive events
        // only while the view exists.
        EventBus.getDefault().register(this);
        // Keeps the screen on while the video feed is shown.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        drawable = getResources().getDrawable(R.mipmap.icon_video_indicator);
        // Bounds use the drawable's minimum size, because setCompoundDrawables draws nothing
        // without them.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTui.setCompoundDrawables(null, null, null, drawable);

        //创建适配器
        if (adapter == null)
            adapter = new ListVideoAdapter(getActivity());

        // Stops the pager from restoring its own saved state when the parent hierarchy restores,
        // so after the view is recreated it starts from the adapter data instead of an old page
        // index.
        verticalPager.setSaveFromParentEnabled(false);
        circleProgressbar.setProgressLineWidth(10);
        circleProgressbar.setTextSize(12);
        // The id 1 here is the "what" value that progressListener checks.
        circleProgressbar.setCountdownProgressListener(1, progressListener);
        circleProgressbar.setProgressType(CircleProgressbar.ProgressType.COUNT);
        circleProgressbar.setProgressColor(getActivity().getResources().getColor(R.color.color_FF2951));
        circleProgressbar.setTextColor(getResources().getColor(R.color.color_F7F6FA));
        Glide.with(getActivity()).load(R.drawable.icon_gif).into(ivGif);
        ivGif.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * With show/hide tab switching, onPause does not run, so the current player and the countdown
     * are paused and resumed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden); //必须调用
        if (hidden) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    private void getTask() {
        // Asynchronous; the result comes back in GetUserTaskSuccess, which sets laveCount and the
        // countdown.
        model.handlerUserTask(getActivity(), this);
    }

    /**
     * Chooses between restoring the countdown from SpUtil and asking the server. Not remembered,
     * or isNewDay() true, always fetches. Otherwise, for example with saved progress 100 and
     * laveCount 0: laveCount becomes 150 - 100 = 50 and the countdown shows 100 of 150. With saved
     * progress 0 and laveCount 0 it fetches instead. Saved progress of 150 or more restores
     * nothing.
     */
    private void getProgress() {

        remembered = SpUtil.getInstance().getBooleanValue("checked");

        if (!remembered) {
            getTask();
        } else {

            if (!isNewDay()) {

                progress = SpUtil.getInstance().getIntValue("progress");

                //如果SP为空
                if (progress == 0 && laveCount == 0)
                    getTask();

                // laveCount <= 150 holds for the initial 0; the branch runs only for partial
                // progress strictly between 0 and 150.
                if (progress > 0 && progress < 150 && laveCount <= 150) {
                    laveCount = 150 - progress;
                    circleProgressbar.setVisibility(View.VISIBLE);
                    circleProgressbar.setTimeMillis(150);
                    circleProgressbar.setProgress(progress);
                }
            } else {
                getTask();
            }
        }
    }

    /**
     * Returns true when no day has been saved, so a first run always fetches the task. Otherwise
     * it returns Utils.compareDate for today against the day saveProgress last wrote, both in
     * yyyy-MM-dd form.
     */
    private boolean isNewDay() {
        String oldDate = SpUtil.getInstance().getStringValue("datetime");
        if (TextUtils.isEmpty(oldDate))
            return true;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String today = formatter.format(curDate);
        Log.e(TAG, "oldDate:" + oldDate + "date:" + today + Utils.compareDate(today, oldDate));
        return Utils.compareDate(today, oldDate);
    }

    /**
     * Runs when the countdown reaches 150. It marks the video task as watched, posts a sticky
     * SendMsgVideo so subscribers that register later still receive it, clears saved progress,
     * adds one to ALLTASK_NUM and hides the countdown, then requests the award.
     */
    public void setUserTastInfo() {
        SpUtil.getInstance().setBooleanValue("WATCHVIDEO", true);
        EventBus.getDefault().postSticky(new SendMsgVideo("1"));
        SpUtil.getInstance().removeValue("progress");
        int allNum = SpUtil.getInstance().getIntValue("ALLTASK_NUM");
        SpUtil.getInstance().setIntVlaue("ALLTASK_NUM", allNum + 1);
        circleProgressbar.stop();
        circleProgressbar.setVisibility(View.GONE);
        Log.e(TAG, "setUserTastInfo");
        // Math.random() is in [0, 1), so the value lies in [1, 11) and truncates to 1..10; for
        // example 0.37 gives 4.7, then 4.
        int randNum = (int) (Math.random() * 10 + 1);
        // MD5 of MemberOID, the random number, "150" and Constants.KEY joined in that order; the
        // same random number and 150 are sent with it, so all three must stay in step.
        String sign = MD5Utils.encode(SpUtil.getInstance().getStringValue("MemberOID") + randNum + "150" + Constants.KEY);
        model.handlerTaskAward(getActivity(), sign, randNum, 150, this);
    }

    //接收广播，全局订阅推送过来的消息并更新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendDoubleMessage event) {
        // Updates only the stored follow state of the item at the event's position; the page
        // itself is rebuilt later in onResume through isSwipe.
        if (mTCLiveInfoList != null && adapter != null) {
            Log.e(TAG, event.getStatus());
            mTCLiveInfoList.get(event.getPosi()).setIsattent(event.getStatus());
            isSwipe = true;

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentity(SendMessagesEvent event) {
        // Only the "SCROLL" content triggers a task refetch; other contents are ignored here.
        if (event.getSendContent().equals("SCROLL")) {
            getTask();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isopenAd(SendIsOpenAD message) {
        // Once the ad reports "open", the ad image is hidden and the watch task is fetched.
        if (message.getMsg().equals("open")) {
            ivOpenAD.setVisibility(View.GONE);
            getTask();
        }
    }

    /**
     * Page 1 makes GetVideoListSuccess replace the list and reset the adapter instead of
     * appending.
     */
    private void refreshDate() {
        if (bottomBar!=null)
            bottomBar.setProgress(0);
        pIndex = 1;
        requestData();
    }

    private void loadMoreData() {
        // Incremented before the request; the success and error callbacks undo it when nothing new
        // arrives.
        pIndex++;
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        requestData();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        getProgress();
        viewSetData();
        getAdAndData();

    }

    private void getAdAndData() {
        requestData();
    }

    private void requestData() {
        // posi chooses the endpoint; both use the same pIndex and the same callback, so switching
        // tabs must also reset pIndex, which refreshDate does.
        if (posi == 0) {
            model.handlerVideoList("video/getAttentionVideo", getActivity(), pIndex, this);

        } else {
            model.handlerVideoList("video/getVideoList", getActivity(), pIndex, this);
        }
    }


    private void viewSetData() {


        verticalPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swipe-to-refresh is enabled only on the first page, so vertical drags on later pages
            // go to the pager alone.
            public void onPageSelected(int position) {
                if (position == 0) {
                    mVideoRefresh.setEnabled(true);
                } else {
                    mVideoRefresh.setEnabled(false);
                }

                currentPosition = position;
                // Rewinds and pauses the previous page's player before the new page takes over.
                if (null != mTXVodPlayer) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                PlayerInfo playerInfo = adapter.findPlayerInfo(currentPosition);
                if (null != playerInfo) {
                    // Only the current page's player keeps the fragment as its listener; players
                    // on neighbouring pages are detached below, so their events cannot move the
                    // shared progress bar or countdown.
                    playerInfo.txVodPlayer.setVodListener(HomeFragment.this);
                    bottomBar.setProgress(0);
                    playerInfo.txVodPlayer.seek(0);
                    pausePlay();

                }


                if (adapter.getCount() > position + 1) {

                    PlayerInfo playerInfoNext = adapter.findPlayerInfo(position + 1);
                    if (null != playerInfoNext) {
                        playerInfoNext.txVodPlayer.setVodListener(null);
                    }
                }
                if (adapter.getCount() > position - 1 && position - 1 >= 0) {

                    PlayerInfo playerInfoPre = adapter.findPlayerInfo(position - 1);

                    if (null != playerInfoPre) {
                        playerInfoPre.txVodPlayer.setVodListener(null);
                    }
                }

                // Load-more needs at least 20 items and the last page selected. For example, with
                // 20 items and position 19, 20 - 19 = 1 and page 2 is requested; with 15 items no
                // more pages are ever requested.
                if (adapter.getCount() < 20) {
                    return;
                }

                if ((adapter.getCount() - position) == 1) {
                    if (!isPreloadLoade) {
                        isPreloadLoade = true;
                        loadMoreData();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });


        // Called for every page on every scroll frame, so resume() is issued repeatedly; this is
        // also where mTXVodPlayer switches to the player of currentPosition.
        verticalPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                //此方法会时刻监听点击切换屏的偏移量，相对值，0代表翻好的，-0.5代表翻了一半


                PlayerInfo playerInfo = adapter.findPlayerInfo(currentPosition);
                if (null != playerInfo) {
                    playerInfo.txVodPlayer.resume();
                    mTXVodPlayer = playerInfo.txVodPlayer;
                }
            }
        });

        mVideoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDate();
            }

        });


    }


    @OnClick({R.id.img_live, R.id.img_search, R.id.tv_focus, R.id.tv_tui})
    public void onViewClicked(View view) {
        // Tab clicks set posi, show the refresh spinner, swap text colours and indicator, and
        // reload from page 1; the list callbacks hide the spinner.
        switch (view.getId()) {
            case R.id.img_live:
                toActivity(LiveActivity.class);
                break;
            case R.id.img_search:
                toActivity(SearchActivity.class);
                break;
            case R.id.tv_focus:
                posi = 0;
                if (mVideoRefresh != null)
                    mVideoRefresh.setRefreshing(true);
                tvFocus.setTextColor(getResources().getColor(R.color.color_F7F6FA));
                tvTui.setTextColor(getResources().getColor(R.color.color_B9B9B9));
                refreshDate();
                tvFocus.setCompoundDrawables(null, null, null, drawable);
                tvTui.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.tv_tui:
                posi = 1;
                if (mVideoRefresh != null)
                    mVideoRefresh.setRefreshing(true);
                tvFocus.setTextColor(getResources().getColor(R.color.color_B9B9B9));
                tvTui.setTextColor(getResources().getColor(R.color.color_F7F6FA));
                refreshDate();
                tvTui.setCompoundDrawables(null, null, null, drawable);
                tvFocus.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    @Override
    public void GetVideoListSuccess(LzyResponse<VideoDateBean> lzyResponse) {

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        isPreloadLoade = false;
        if (lzyResponse.code == 0) {
            isShow = true;
            List<VideoDateBean> videoDateBeans = lzyResponse.info;
            if (videoDateBeans.size() != 0) {
                ivVideoEmpty.setVisibility(View.GONE);
                // Every new item starts as not watched.
                for (int i = 0; i < videoDateBeans.size(); i++) {
                    videoDateBeans.get(i).setWatch(false);
                }
                if (pIndex == 1) {
                    currentPosition = 0;
                    // refreshData does not notify, so setting the adapter again makes the pager
                    // rebuild all pages from the replaced list.
                    adapter.refreshData(videoDateBeans);
                    if (verticalPager != null) {
                        verticalPager.setAdapter(adapter);
                    }
                } else
                    adapter.addData(videoDateBeans);
            } else if (pIndex > 1) {
                // Keeps pIndex on the last page that had data, so the next load-more asks for the
                // same page again.
                pIndex = pIndex - 1;
            } else {
                if (circleProgressbar != null)
                    circleProgressbar.stop();
                adapter.refreshData(videoDateBeans);
                adapter.notifyDataSetChanged();
                ivVideoEmpty.setVisibility(View.VISIBLE);
            }
        } else if (lzyResponse.code == -10) {
            OverdueUtil.overdueMessage(getActivity(), lzyResponse.msg);
        }
        if (mVideoRefresh != null)
            mVideoRefresh.setRefreshing(false);

    }

    @Override
    public void GetVideoListError() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Cleared on failure too; otherwise load-more could never run again.
        isPreloadLoade = false;
        if (pIndex > 1)
            pIndex = pIndex - 1;
        if (mVideoRefresh != null)
            mVideoRefresh.setRefreshing(false);
    }

    @Override
    public void GetUserTaskSuccess(UserTastInfo userTastInfo) {

        if (userTastInfo.isIsSuccess()) {
            this.userTastInfo = userTastInfo.getData().getInfo();
            laveCount = this.userTastInfo.getLaveCount();
            SpUtil.getInstance().setBooleanValue("config", true);
            if (circleProgressbar != null) {
                if (laveCount > 0) {
                    circleProgressbar.setVisibility(View.VISIBLE);
                    circleProgressbar.setText(laveCount + "");
                    circleProgressbar.setTimeMillis(laveCount);
                } else {
                    circleProgressbar.setVisibility(View.GONE);
                }
            }
        } else {
            if (userTastInfo.getErrorCode() == -10) {
                OverdueUtil.overdueMessage(getActivity(), userTastInfo.getErrorMsg());
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {

            // When width exceeds height, for example 1280 by 720, the picture is rotated 270
            // degrees to fill the portrait screen; otherwise it stays portrait.
            int videoWidth = param.getInt(TXLiveConstants.EVT_PARAM1);
            int videoHeight = param.getInt(TXLiveConstants.EVT_PARAM2);
            if (videoWidth > videoHeight) {
                txVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_270);
            } else {
                txVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // A full play marks the page as watched, so PLAY_BEGIN on a replay can stop the
            // countdown instead of running it again.
            PlayerInfo playerInfo = adapter.findPlayerInfo(txVodPlayer);
            if (null != playerInfo) {
                Log.e(TAG, playerInfo.isWatch + "播放结束");
                playerInfo.isWatch = true;

            }
            restartPlay();
            bottomBar.setProgress(0);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            if (null != coverImageView && circleProgressbar != null) {
                coverImageView.setVisibility(View.INVISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            PlayerInfo playerInfo = adapter.findPlayerInfo(txVodPlayer);
            TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + playerInfo);
            if (null != playerInfo) {
                playerInfo.isBegin = true;
            }
            if (null != coverImageView) {
                coverImageView.setVisibility(View.INVISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Players are created with autoplay off, so after preparing they wait; only the player
            // that is still current is resumed, and a late event from a page already left is
            // dropped.
            if (null == mTXVodPlayer)
                return;
            // 如果不一致 放弃之前的操作 已经切换
            if (mTXVodPlayer != txVodPlayer)
                return;

            PlayerInfo playerInfo = adapter.findPlayerInfo(txVodPlayer);
            if (null != playerInfo) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = playerInfo.pos = " + playerInfo.pos);
                playerInfo.txVodPlayer.resume();
                playerInfo.mCoverImageView.setVisibility(View.INVISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {


            PlayerInfo playerInfo = adapter.findPlayerInfo(txVodPlayer);
            if (null != playerInfo) {
                Log.e(TAG, playerInfo.isWatch + "开始播放");
                Log.e(TAG, playerInfo.playURL);
                // A replay of an already watched video does not advance the countdown; otherwise
                // the countdown starts if any task count is left.
                if (playerInfo.isWatch && playerInfo.txVodPlayer.isPlaying()) {
                    circleProgressbar.stop();
                } else {
                    if (laveCount != 0)
                        circleProgressbar.start();
                }
            }

            if (null != coverImageView) {
                coverImageView.setVisibility(View.INVISIBLE);
            }
            if (playerInfo != null && playerInfo.mCoverImageView != null) {
                playerInfo.mCoverImageView.setVisibility(View.INVISIBLE);
            }


        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            if (duration == 0)
                return;

            // Percentage using integer maths: for example 15000 ms of 60000 ms gives 15000 /
            // (60000 / 100) = 25. A result of 0 leaves the bar unchanged.
            int curProgress = progress / (duration / 100);
            if (curProgress != 0) {
                Log.e("ltq", progress + "--" + duration + "--" + curProgress + "txVodPlayer" + txVodPlayer.toString());
                bottomBar.setProgress(curProgress);
            }
        }
    }

    /**
     * State for one built page: pos matches the adapter position, isWatch is set after a full
     * play, and isBegin after the first I-frame.
     */
    class PlayerInfo {
        public TXVodPlayer txVodPlayer;
        public TXCloudVideoView playerView;
        public String playURL;
        public int reviewstatus;
        public int pos;
        public boolean isWatch;
        public boolean isBegin;
        public ImageView mCoverImageView;
        public String oid;
    }

    public class ListVideoAdapter extends PagerAdapter {
        private Context context;

        public ListVideoAdapter(Context c) {
            this.context = c;
        }
        /**
         * A null or empty list is ignored; otherwise the items are appended and every page is
         * rebuilt, because getItemPosition returns POSITION_NONE.
         */
        public void addData(List<VideoDateBean> beanList) {

            if (beanList != null && beanList.size() != 0) {
                mTCLiveInfoList.addAll(beanList);
                notifyDataSetChanged();
            }
        }
        /**
         * Does not notify the pager; callers either set the adapter again or call
         * notifyDataSetChanged themselves.
         */
        public void refreshData(List<VideoDateBean> beanList) {
            if (mTCLiveInfoList != null)
                mTCLiveInfoList.clear();
            mTCLiveInfoList.addAll(beanList);
        }

        /**
         * Autoplay is off, so startPlay in instantiateItem only prepares the video, and PREPARED
         * or the page transformer resumes it. reviewstatus is always 1 here, so instantiateItem
         * always starts loading.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer txVodPlayer = new TXVodPlayer(context);
            txVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            txVodPlayer.setVodListener(HomeFragment.this);
            txVodPlayer.setAutoPlay(false);
            playerInfo.playURL = mTCLiveInfoList.get(position).getHref();
            playerInfo.txVodPlayer = txVodPlayer;
            playerInfo.reviewstatus = 1;
            playerInfo.pos = position;
            playerInfo.isWatch = false;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        protected void destroyPlayerInfo(int position) {
            PlayerInfo playerInfo;
            // Loops until no entry remains, so every entry with this position is stopped (clearing
            // its last frame) and removed, not just the first.
            while ((playerInfo = findPlayerInfo(position)) != null) {
                playerInfo.txVodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            }
        }

        /**
         * Linear scan that returns the first entry with this position, or null when that page is
         * not built.
         */
        public PlayerInfo findPlayerInfo(int position) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by reference, which lets player callbacks find their page; returns null for a
         * player already removed.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.txVodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is treated as changed, so notifyDataSetChanged destroys and rebuilds all
            // built pages, restarting their players with fresh data.
            return POSITION_NONE;//必须加 不然viewPager的notifyAll无效
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VideoDateBean videoDateBean = mTCLiveInfoList.get(position);
            View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video, null);
            contentView.setId(position);
            RelativeLayout layout = contentView.findViewById(R.id.video_layout);
            ViewGroup adLayout = contentView.findViewById(R.id.ad_layout);


            bottomBar.setVisibility(View.VISIBLE);

            ImageView mCoverImageView;
            mCoverImageView = contentView.findViewById(R.id.player_iv_cover);
            coverImageView = mCoverImageView;

            RoundedImageView avImg = contentView.findViewById(R.id.avatar);
            Glide.with(context).load(videoDateBean.getUserinfo().getHeadIcon()).error(R.mipmap.app_logo).into(avImg);
            TextView video_title = contentView.findViewById(R.id.tv_title);
            video_title.setText(videoDateBean.getTitle());
            TXCloudVideoView playerView = contentView.findViewById(R.id.videoPlayer);
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playerView;
            playerInfo.txVodPlayer.setPlayerView(playerView);
            playerInfo.isWatch = false;
            playerInfo.mCoverImageView = mCoverImageView;
            if (playerInfo.reviewstatus == 1) {
                playerInfo.txVodPlayer.resume();
                playerInfo.txVodPlayer.startPlay(playerInfo.playURL);
                mCoverImageView.setVisibility(View.VISIBLE);
            }
            // Opens the poster's profile with their details, counts, follow state and this item's
            // position in a bundle under the key "bundle".
            avImg.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), OtherUserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("avatar", videoDateBean.getUserinfo().getHeadIcon());
                bundle.putString("niname", videoDateBean.getUserinfo().getNiName());
                bundle.putString("id", videoDateBean.getUserinfo().getID());
                bundle.putString("oid", videoDateBean.getUserinfo().getOID());
                bundle.putInt("uid", videoDateBean.getUid());

                bundle.putString("sign", videoDateBean.getUserinfo().getPopularizeLink());
                bundle.putString("fanNum", videoDateBean.getStat().getFans_count() + "");
                bundle.putString("focusNum", videoDateBean.getStat().getFocus_count() + "");
                bundle.putString("friends", videoDateBean.getStat().getFriends_count() + "");
                bundle.putString("status", videoDateBean.getIsattent());
                bundle.putInt("position", position);
                intent.putExtra("bundle", bundle);
                v.getContext().startActivity(intent);
            });

            /**
             * 点赞相关的事件
             */
            TextView videoZan = contentView.findViewById(R.id.tv_zan_num);
            videoZan.setText(videoDateBean.getLikes() + "");
            /*
             * 评论数目
             */
            TextView videoCommentNum = contentView.findViewById(R.id.tv_comment);
            videoCommentNum.setText(videoDateBean.getComments() + "");
            ImageView video_msg = contentView.findViewById(R.id.img_msg);
            video_msg.setOnClickListener(v -> {
                CommonUtil.showToast("暂未开放~");
            });
            ImageView video_share = contentView.findViewById(R.id.img_share);
            video_share.setOnClickListener(v -> {
                ShareShopBottomDialog shareBottomDialog = new ShareShopBottomDialog(getActivity(), videoDateBean.getHref(), videoDateBean.getTitle());
                shareBottomDialog.show();
            });

            ImageView followIv = contentView.findViewById(R.id.btn_follow);
            // Follow state "1" hides the button when the page is built.
            if (videoDateBean.getIsattent().equals("1"))
                followIv.setVisibility(View.INVISIBLE);
            followIv.setOnClickListener(v -> {
                // Following yourself is refused locally by comparing the poster's OID with the
                // stored MemberOID.
                if (videoDateBean.getUserinfo().getOID().equals((SpUtil.getInstance().getStringValue("MemberOID")))) {
                    CommonUtil.showToast("不能关注自己~");
                    return;
                }
                PostRequest<LzyResponse<FocusStatusDateBean>> postRequest = OkGo.<LzyResponse<FocusStatusDateBean>>post("https://203.0.113.10/api/user/SetAttent")
                        .headers("token", Constants.TOKEN)
                        .headers("deviceNum", DeviceUtils.getUniqueId(getActivity()))
                        .params("touid", videoDateBean.getUid());
                postRequest.execute(new JsonCallback<LzyResponse<FocusStatusDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<FocusStatusDateBean>> response) {
                        LzyResponse<FocusStatusDateBean> body = response.body();
                        // On code 0, every item by the same uid is marked followed, and the button
                        // is hidden on those pages that are currently built; other pages pick up
                        // the state when rebuilt. The server message is shown either way.
                        if (body.code == 0) {
                            EventBus.getDefault().post(new SendMessagesEvent("2"));

                            for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                                if (mTCLiveInfoList.get(i).getUid() == (videoDateBean.getUid())) {
                                    Log.e(TAG, mTCLiveInfoList.get(i).getUid() + "--");
                                    mTCLiveInfoList.get(i).setIsattent("1");
                                    View page = verticalPager.findViewById(i);
                                    if (page != null)
                                        page.findViewById(R.id.btn_follow).setVisibility(View.INVISIBLE);
                                }
                            }


                        }
                        CommonUtil.showToast(body.msg);
                    }
                });

            });
            /*
             点赞
             */
            ImageView likeIv = contentView.findViewById(R.id.img_zan);
            // "0" means not liked; any other value shows the selected heart.
            likeIv.setImageResource(videoDateBean.getIslike().equals("0")
                    ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
            likeIv.setOnClickListener(v -> {

                if (videoDateBean.getUserinfo().getOID().equals((SpUtil.getInstance().getStringValue("MemberOID")))) {
                    CommonUtil.showToast("不能给自己点赞~");
                    return;
                }
                PostRequest<LzyResponse<AddLikeDateBean>> postRequestLikes = OkGo.<LzyResponse<AddLikeDateBean>>post("https://203.0.113.10/api/video/addLike")
                        .headers("Token", Constants.TOKEN)
                        .headers("deviceNum", DeviceUtils.getUniqueId(getActivity()))
                        .params("videoid", videoDateBean.getId());
                postRequestLikes.execute(new JsonCallback<LzyResponse<AddLikeDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AddLikeDateBean>> response) {
                        LzyResponse<AddLikeDateBean> body = response.body();
                        if (body.code == 0) {
                            if (videoDateBean != null) {
                                // The first element of info carries the new count and like state;
                                // the bean is updated as well, so a rebuilt page shows the same
                                // values.
                                videoDateBean.setLikes(body.info.get(0).getLikes() + "");
                                videoDateBean.setIslike(body.info.get(0).getIslike());
                                likeIv.setImageResource(videoDateBean.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
                                videoZan.setText(body.info.get(0).getLikes() + "");
                            }
                        } else {
                            CommonUtil.showToast(body.msg);
                        }
                    }
                });
            });
            ImageView imgDas = contentView.findViewById(R.id.img_das);
            imgDas.setOnClickListener(v -> showRewardDialog(videoDateBean.getId()));
            // A single tap toggles pause and play together with the countdown; a double tap sends
            // the same like request as the heart button.
            playerView.setOnClickListener(new DoubleClickListener() {
                @Override
                public void onSingeClick(View v) {
                    if (playerInfo.txVodPlayer.isPlaying()) {
                        mCoverImageView.setVisibility(View.VISIBLE);
                        playerInfo.txVodPlayer.pause();
                        if (circleProgressbar != null)
                            circleProgressbar.stop();
                    } else {
                        mCoverImageView.setVisibility(View.INVISIBLE);
                        playerInfo.txVodPlayer.resume();
                        if (circleProgressbar != null)
                            circleProgressbar.start();
                    }
                }

                @Override
                public void onMultiClick(View v) {
                    if (videoDateBean.getUserinfo().getOID().equals((SpUtil.getInstance().getStringValue("MemberOID")))) {
                        CommonUtil.showToast("不能给自己点赞~");
                        return;
                    }
                    PostRequest<LzyResponse<AddLikeDateBean>> postRequestLikes = OkGo.<LzyResponse<AddLikeDateBean>>post("https://203.0.113.10/api/video/addLike")
                            .headers("Token", Constants.TOKEN)
                            .headers("deviceNum", DeviceUtils.getUniqueId(getActivity()))
                            .params("videoid", videoDateBean.getId());
                    postRequestLikes.execute(new JsonCallback<LzyResponse<AddLikeDateBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<AddLikeDateBean>> response) {
                            LzyResponse<AddLikeDateBean> body = response.body();
                            if (body.code == 0) {
                                if (videoDateBean != null) {
                                    videoDateBean.setLikes(body.info.get(0).getLikes() + "");
                                    videoDateBean.setIslike(body.info.get(0).getIslike());
                                    likeIv.setImageResource(videoDateBean.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
                                    videoZan.setText(body.info.get(0).getLikes() + "");
                                }
                            } else {
                                CommonUtil.showToast(body.msg);
                            }
                        }
                    });
                }
            });

            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Players for this position are stopped and dropped before the view leaves the
            // container.
            destroyPlayerInfo(position);
            container.removeView((View) object);

        }
    }

    private void showRewardDialog(int id) {

        // A new dialog is built for each tap and kept in the field.
        dialog = new GiftBottomDialog(getActivity(), id);
        dialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // Applies follow changes received while the fragment was away by rebuilding all pages
        // once.
        if (isSwipe) {
            adapter.notifyDataSetChanged();
            isSwipe = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlay();
    }

    private void saveProgress() {
        // Progress is written only while a task count remains and the remembered flag is set;
        // today's date is always written, and isNewDay compares against it next time.
        if (laveCount != 0) {
            if (remembered)
                SpUtil.getInstance().setIntVlaue("progress", circleProgressbar.getProgress());
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String today = formatter.format(curDate);
        SpUtil.getInstance().setStringValue("datetime", today);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "" + circleProgressbar.getProgress());
        stopPlay();
        // Stops every built page's player, not only the current one, so none keeps playing after
        // the view is gone.
        for (int i = 0; i < playerInfoList.size(); ++i) {
            playerInfoList.get(i).txVodPlayer.stopPlay(true);
        }
        saveProgress();
        EventBus.getDefault().unregister(this);
    }


    private void restartPlay() {
        // Called on PLAY_END; acts on the current player rather than the one that ended, and hides
        // the shared cover.
        if (null != mTXVodPlayer) {
            mTXVodPlayer.resume();
            coverImageView.setVisibility(View.INVISIBLE);
        }
    }


    private void resumePlay() {
        // Starts the countdown whenever a current player exists.
        if (null != mTXVodPlayer) {
            mTXVodPlayer.resume();
            circleProgressbar.start();
            coverImageView.setVisibility(View.GONE);
        }
    }

    private void pausePlay() {
        // Needs a built page as well as a current player; before the first page exists it does
        // nothing.
        if (null != mTXVodPlayer && null != coverImageView) {
            mTXVodPlayer.pause();
            if (null != circleProgressbar) {
                circleProgressbar.stop();
            }
        }

    }

    private void stopPlay() {
        if (null != mTXVodPlayer) {

            // Shows the shared cover again after the last frame is cleared.
            mTXVodPlayer.stopPlay(true); // true代表清除最后一帧画面
            coverImageView.setVisibility(View.VISIBLE);
            if (null != circleProgressbar) {
                circleProgressbar.stop();
            }
        }

    }

    @Override
    public void GetTaskAwardSuccess(EvcResponse<EmptyDateBean> emptyResponse) {

        circleProgressbar.stop();
        circleProgressbar.setVisibility(View.GONE);
        SpUtil.getInstance().removeValue("progress");
        CommonUtil.showToast(emptyResponse.ErrorMsg);

    }

    /**
     * Width in dp: pixels divided by density, plus 0.5; for example 1080 px at density 2.75 gives
     * 392.7 + 0.5 = 393.2. A density of 0 or less counts as 1.
     */
    private float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1.0f;
        }
        return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }

    /**
     * Same calculation as the width helper, using the height in pixels.
     */
    public static float getScreenHeightDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1.0f;
        }
        return context.getResources().getDisplayMetrics().heightPixels / density + 0.5f;
    }

}
