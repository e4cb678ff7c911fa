/*
 * Plays a vertically swipeable feed of short videos with one TXVodPlayer per page, starting at a
 * position handed in by the caller and fetching more pages from the server when the last page is
 * reached. The inner VideoAdapter builds each page, creates its player in instantiateItem, and
 * stops and drops it in destroyItem. It keeps the PlayerInfo records in playerInfoList, keyed by
 * page position. The activity tracks the selected page in currentPosition and the active player in
 * mTXVodPlayer; the page transformer sets that player and the lifecycle methods pause, resume and
 * stop it. As the shared vod listener, onPlayEvent handles rotation, looping, cover hiding and
 * resumes at start-up, while new list pages arrive through GetCenterSuccess and comment counts
 * arrive through EventBus.
 */
package com.ralmetec.hongdou.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.taolei.common.utils.SpUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.fan.bean.FocusStatusDateBean;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.ralmetec.hongdou.ui.video.listener.GetCenterCollectListener;
import com.ralmetec.hongdou.ui.video.model.VideoImpl;
import com.ralmetec.hongdou.ui.video.model.VideoModel;
import com.ralmetec.hongdou.ui.video.model.bean.AddLikeDateBean;
import com.ralmetec.hongdou.ui.video.model.bean.CommentsDateBean;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.DeviceUtils;
import com.ralmetec.hongdou.utils.StatusBarUtil;
import com.ralmetec.hongdou.view.GiftBottomDialog;
import com.ralmetec.hongdou.view.MessageBottomDialog;
import com.ralmetec.hongdou.view.ShareShopBottomDialog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the vod listener handed to every page's player and as the callback that receives
 * the server's video list pages.
 */
public class VideoPlay2Activity extends BaseActivity implements ITXVodPlayListener, GetCenterCollectListener {


    /*------------腾讯播放页面使用-----------*/
    private TXVodPlayer mTXVodPlayer;
    /**
     * Created in initData; the page listeners set up in initView use it without a null check, so
     * it must exist before the first page event.
     */
    private VideoAdapter adapter;

    /**
     * Applied once in initData, after the pager's first layout.
     */
    private int positionVP; // 从上个页面传过来的跳到指定的视频位置
    /**
     * Read from the bundle key "type". A value of 1 makes requestDate use "user/getMyVideo" and
     * makes the avatar close this screen; any other value uses "user/getLikeVideos" and opens
     * OtherUserInfoActivity.
     */
    private int selectPosi; // 记录请求的列表，然后播放完了请求更多数据
    //传过来的视频数据
    private ArrayList<MineVideoListDateBean> videoList;

    /**
     * Set by onPageSelected and read by the page transformer and onComments; reset to 0 when a
     * first server page replaces the data.
     */
    private int currentPosition; // 当前视频的位置
    private String TAG = "VideoPlayActivity====";
    /**
     * Set when the last page is selected and cleared in GetCenterSuccess, so reaching the last
     * page again before the response arrives does not send a second request.
     */
    private boolean isPreloadLoade = false;
    /**
     * Server page number, seeded from the bundle and advanced by loadMoreData.
     */
    private int pIndex = 1;
    /**
     * Cover of the most recently built or selected page; PLAY_EVT_PLAY_BEGIN and restartPlay hide
     * it.
     */
    private ImageView coverImageView;   // 记录视频封面


    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.vertical_pager)
    VerticalViewPager verticalViewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bottom_bar)
    ProgressBar bottomBar;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        StatusBarUtil.statusBarHide(this);

        // The caller must supply a bundle under "bundle" holding the keys read below.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        selectPosi = bundle.getInt("type");
        positionVP = bundle.getInt("position");
        videoList = bundle.getParcelableArrayList("data");
        pIndex = bundle.getInt("pIndex");

        // Keeps the pager out of the parent's saved instance state, so it does not restore its own
        // page state over the position set in initData.
        verticalViewPager.setSaveFromParentEnabled(false);
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pull-to-refresh works only on the first page, so on later pages a downward swipe
                // moves the pager instead.
                if (position == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
                currentPosition = position;
                TXLog.i(TAG, "mVerticalViewPager, onPageSelected position = " + position);

                // At this point mTXVodPlayer still holds the player last set by the page
                // transformer, so pausePlay pauses that player. The new page's player is rewound
                // to 0 and given the listener, and the transformer's next call resumes it and
                // makes it current.
                PlayerInfo playerInfo = adapter.findPlayerInfo(currentPosition);

                if (playerInfo != null) {
                    coverImageView = playerInfo.mCoverImageView;
                    playerInfo.txVodPlayer.setVodListener(VideoPlay2Activity.this);
                    playerInfo.txVodPlayer.seek(0);

                    VideoPlay2Activity.this.pausePlay();
                }

                // 将相邻视频的监听置空，可以减少不必要的事件回调
                if (adapter.getCount() > (position + 1)) {
                    PlayerInfo nextPlayer = adapter.findPlayerInfo(position + 1);
                    if (nextPlayer != null) {
                        nextPlayer.txVodPlayer.setVodListener(null);
                    }
                }
                if (adapter.getCount() > (position - 1) && (position - 1) >= 0) {
                    PlayerInfo prevPlayer = adapter.findPlayerInfo(position - 1);
                    if (prevPlayer != null) {
                        prevPlayer.txVodPlayer.setVodListener(null);
                    }
                }
                // 滑到最后1个时预先加载
                if (adapter.getCount() - position == 1 && !isPreloadLoade) {
                    isPreloadLoade = true;
                    loadMoreData();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // 页面滑动时恢复当前位置的播放器
        verticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                PlayerInfo playerInfo = adapter.findPlayerInfo(currentPosition);
                if (playerInfo != null) {
                    playerInfo.txVodPlayer.resume();
                    mTXVodPlayer = playerInfo.txVodPlayer;
                }
            }
        });

    }

    /**
     * Moves to the next server page before requesting it; the result comes back through
     * GetCenterSuccess.
     */
    private void loadMoreData() {
        pIndex += 1;
        requestDate();
    }

    /**
     * 腾讯视频vod监听回调
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // A 1280 by 720 stream is wider than tall and is rendered landscape; equal or taller sizes
        // stay portrait.
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            // 根据视频宽高设置旋转角度
            int width = param.getInt(TXLiveConstants.EVT_PARAM1);
            int height = param.getInt(TXLiveConstants.EVT_PARAM2);

            if (width > height) {
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
            } else {
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // 播放结束，从头重新播放
            PlayerInfo playerInfo = adapter.findPlayerInfo(player);
            if (playerInfo != null) {
                playerInfo.txVodPlayer.seek(0);
                restartPlay();

                bottomBar.setProgress(0);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // Players are created with auto-play off, so the first I-frame is where a loaded page
            // begins playing.
            PlayerInfo playerInfo = adapter.findPlayerInfo(player);
            if (playerInfo != null) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + playerInfo.pos);
                playerInfo.isBegin = true;
                playerInfo.txVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {

            // Only the active player is resumed on prepare, so neighbours that prepared in the
            // background stay paused.
            if (mTXVodPlayer == player) {
                PlayerInfo playerInfo = adapter.findPlayerInfo(player);
                if (playerInfo != null) {
                    TXLog.i(TAG, "onPlayEvent, event prepared, player = playerInfo.pos = " + playerInfo.pos);
                    playerInfo.txVodPlayer.resume();
                }
            }

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (coverImageView != null) {
                coverImageView.setVisibility(View.INVISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            // Converts milliseconds to a percentage: progress 4500 of duration 9000 gives 9000 /
            // 100 = 90 and 4500 / 90 = 50. Durations under 100 ms would divide by zero, so they
            // yield 0.
            int curProgress = duration / 100 == 0 ? 0 : progress / (duration / 100);

            if (curProgress != 0) {
                Log.e("ltq", progress + "--" + duration + "--" + curProgress + "txVodPlayer" + player.toString());
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * 接收到加载的视频列表
     */
    @Override
    public void GetCenterSuccess(LzyResponse<MineVideoListDateBean> response) {
        // Cleared on every response, so a later last-page selection can request again.
        isPreloadLoade = false;
        // A code of 0 means success. The page is appended to videoList; page 1 replaces the
        // adapter data and returns to the top, later pages are appended, and an empty page only
        // refreshes the pager.
        if (response.code == 0) {
            List<MineVideoListDateBean> list = response.info;
            videoList.addAll(list);
            if (list.size() != 0) {
                if (pIndex == 1) {
                    currentPosition = 0;
                    adapter.refreshData(list);
                } else {
                    adapter.addData(list);
                }
            } else {
                adapter.notifyDataSetChanged();
            }

        }
        swipeRefreshLayout.setRefreshing(false);

    }


    /**
     * 视频播放页面具体的信息
     */
    class PlayerInfo {
        /**
         * Set when the player's first I-frame arrives.
         */
        public boolean isBegin;
        public boolean isPost = false;
        /**
         * Page position this record belongs to; findPlayerInfo(int) and destroyPlayerInfo match on
         * it.
         */
        public int pos;
        /**
         * Always set to 1 by instantiatePlayerInfo, which makes instantiateItem start playback
         * straight away.
         */
        public int reviewstatus;
        public String playURL;
        public String oid;
        public TXVodPlayer txVodPlayer;
        public ImageView mCoverImageView;
    }

    /**
     * 数据填充adapter
     */
    class VideoAdapter extends PagerAdapter {
        /**
         * One record per live page, added in instantiatePlayerInfo and removed in
         * destroyPlayerInfo; dateList holds the page data, and its size is the page count.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();
        List<MineVideoListDateBean> dateList = new ArrayList<>();

        private Context context;

        public VideoAdapter(Context context) {
            this.context = context;
        }

        /**
         * Null or empty lists are ignored; initData passes the caller's videoList through here.
         */
        public void addData(List<MineVideoListDateBean> list) {
            if (list == null || list.isEmpty()) {
                return;
            }
            dateList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Replaces all pages, then asks the pager to rebuild them.
         */
        public void refreshData(List<MineVideoListDateBean> list) {
            dateList.clear();
            dateList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Builds a portrait, non-auto-playing player that reports to the activity, with a cache
         * folder "txcache" on external storage holding up to 20 items. The record is registered in
         * playerInfoList before it is returned.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer txVodPlayer = new TXVodPlayer(context);
            txVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            txVodPlayer.setVodListener(VideoPlay2Activity.this);

            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            mPlayConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txcache");
            mPlayConfig.setMaxCacheItems(20);
            txVodPlayer.setConfig(mPlayConfig);
            txVodPlayer.setAutoPlay(false);
            Log.i(TAG, txVodPlayer.getDuration() + "视频长度");

            playerInfo.txVodPlayer = txVodPlayer;
            playerInfo.reviewstatus = 1;
            playerInfo.pos = pos;
            playerInfoList.add(playerInfo);

            return playerInfo;
        }


        /**
         * Loops until no record with this position is left, so duplicate records for one position
         * are all stopped; stopPlay(true) also clears the last frame shown.
         */
        protected void destroyPlayerInfo(int pos) {
            do {
                PlayerInfo playerInfo = findPlayerInfo(pos);

                if (playerInfo == null) {
                    break;
                }
                playerInfo.txVodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            } while (true);
        }

        /**
         * Linear search that returns the first record with a matching position, or null when the
         * page is not built.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo info = playerInfoList.get(i);
                if (info.pos == pos) {
                    Log.e(TAG, "+====");
                    return info;
                }
            }

            return null;
        }

        /**
         * Matches by reference, mapping a listener callback's player back to its page.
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
            return dateList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page view itself is the key object returned by instantiateItem.
            return (view == o);
        }

        /**
         * Inflates a page, wires its avatar, follow, like, comment, share and reward controls to
         * this position's data, then creates its player and starts loading the video.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            final MineVideoListDateBean data = dateList.get(position);

            View view = null;

            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_page_collect, null);
            // The view id equals the position, which lets onComments find the current page with
            // findViewById.
            view.setId(position);


            ImageView coverImageView = view.findViewById(R.id.player_iv_cover);

            // The newest built page's cover becomes the activity's cover until a page is selected.
            VideoPlay2Activity.this.coverImageView = coverImageView;

            RoundedImageView avatar = view.findViewById(R.id.avatar);

            Glide.with(VideoPlay2Activity.this).load(data.getUserinfo().getHeadIcon()).error(R.mipmap.app_logo).into(avatar);
            avatar.setOnClickListener(v -> {
                // With selectPosi 1, the avatar finishes this screen instead of opening
                // OtherUserInfoActivity.
                if (selectPosi == 1) {
                    finish();
                } else {
                    Intent intent = new Intent(v.getContext(), OtherUserInfoActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("avatar", data.getUserinfo().getHeadIcon());
                    bundle.putString("niname", data.getUserinfo().getNiName());
                    bundle.putString("id", data.getUserinfo().getID());
                    bundle.putString("oid", data.getUserinfo().getOID());
                    bundle.putInt("uid", data.getUid());
                    bundle.putString("fanNum", data.getStat().getFans_count() + "");
                    bundle.putString("focusNum", data.getStat().getFocus_count() + "");
                    bundle.putString("friends", data.getStat().getFriends_count() + "");
                    bundle.putString("status", data.getIsattent());
                    bundle.putInt("position", position);

                    intent.putExtra("bundle", bundle);


                    v.getContext().startActivity(intent);
                }
            });

            ImageView followImage = view.findViewById(R.id.btn_follow);

            // The follow icon stays visible only while isattent is "0".
            if (!data.getIsattent().equals("0")) {
                followImage.setVisibility(View.INVISIBLE);
            }
            followImage.setOnClickListener(v -> {

                // Compares the author's OID with the stored "MemberOID" value and refuses the
                // request when they match.
                if (data.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))){
                    CommonUtil.showToast("不能关注自己~");

                }else {
                    OkGo.<LzyResponse<FocusStatusDateBean>>post("https://203.0.113.10/api/user/SetAttent")
                            .headers("token", Constants.TOKEN)
                            .headers("deviceNum", DeviceUtils.getUniqueId(VideoPlay2Activity.this))
                            .params("touid", data.getUid())
                            .execute(new JsonCallback<LzyResponse<FocusStatusDateBean>>() {
                                @Override
                                public void onSuccess(Response<LzyResponse<FocusStatusDateBean>> response) {
                                    // On success, every page by the same uid is marked as
                                    // followed, so pages built later hide the icon; a
                                    // SendMessagesEvent("2") goes out to other subscribers.
                                    if (response.body().code == 0) {

                                        followImage.setVisibility(View.INVISIBLE);
                                        for (int i = 0; i < dateList.size(); i++) {
                                            if (dateList.get(i).getUid() == data.getUid()) {
                                                dateList.get(i).setIsattent("1");
                                            }
                                        }
                                        EventBus.getDefault().post(new SendMessagesEvent("2"));
                                    }
                                    // The server message is shown whatever the code was.
                                    CommonUtil.showToast(response.body().msg);
                                }
                            });
                }

            });

            ImageView zanImage = view.findViewById(R.id.img_zan);
            TextView zanText = view.findViewById(R.id.tv_zan_num);
            zanText.setText("" + data.getLikes());
            // An islike value of "0" shows the empty heart; anything else shows the selected one.
            zanImage.setImageResource(data.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);

            zanImage.setOnClickListener(v -> {

                if (data.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))){
                    CommonUtil.showToast("不能给自己点赞~");

                }else {
                    // 点赞按钮
                    OkGo.<LzyResponse<AddLikeDateBean>>post("https://203.0.113.10/api/video/addLike")
                            .headers("Token", Constants.TOKEN)
                            .headers("deviceNum", DeviceUtils.getUniqueId(VideoPlay2Activity.this))
                            .params("videoid", data.getId())

                            .execute(new JsonCallback<LzyResponse<AddLikeDateBean>>() {
                                @Override
                                public void onSuccess(Response<LzyResponse<AddLikeDateBean>> response) {
                                    // The first item of info carries the new count and flag; both
                                    // are written back into data, so a rebuilt page shows the same
                                    // state.
                                    if (response.body().code == 0) {
                                        if (data != null) {
                                            data.setLikes("" + response.body().info.get(0).getLikes());
                                            data.setIslike(response.body().info.get(0).getIslike());
                                            zanImage.setImageResource(data.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
                                            zanText.setText("" + response.body().info.get(0).getLikes());

                                        }
                                    } else {
                                        CommonUtil.showToast(response.body().msg);
                                    }
                                }

                            });
                }

            });

            View msgImage = view.findViewById(R.id.img_msg);
            msgImage.setOnClickListener(v -> {
                MessageBottomDialog dialog = new MessageBottomDialog(VideoPlay2Activity.this, data.getId());
                dialog.show();
            });

            TextView msgText = view.findViewById(R.id.tv_comment);
            // Updated in place by onComments when a comment is posted for this video.
            msgText.setText(data.getComments() + "");

            View shareImage = view.findViewById(R.id.img_share);
            shareImage.setOnClickListener(v -> {
                ShareShopBottomDialog dialog = new ShareShopBottomDialog(VideoPlay2Activity.this, data.getHref(), data.getTitle());
                dialog.show();
            });

            View dasImage = view.findViewById(R.id.img_das);
            dasImage.setOnClickListener(v -> {
               showRewardDialog(data.getId());

            });


            VideoPlay2Activity.this.coverImageView = coverImageView;
            TXCloudVideoView videoView = view.findViewById(R.id.videoView);
            // Each page gets its own player, bound to the page's TXCloudVideoView.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.txVodPlayer.setPlayerView(videoView);
            playerInfo.mCoverImageView = coverImageView;

            // A tap pauses a playing video and shows its cover, or hides the cover and resumes.
            view.findViewById(R.id.videoView).setOnClickListener((v) -> {

                if (playerInfo.txVodPlayer.isPlaying()) {

                    coverImageView.setVisibility(View.VISIBLE);
                    playerInfo.txVodPlayer.pause();
                } else {
                    coverImageView.setVisibility(View.INVISIBLE);
                    playerInfo.txVodPlayer.resume();
                }
            });
            // Because reviewstatus is always 1, every page calls startPlay on data.getHref() as
            // soon as it is built, including neighbours the pager builds ahead.
            if (playerInfo.reviewstatus == 1) {
                playerInfo.txVodPlayer.resume();
                playerInfo.txVodPlayer.startPlay(data.getHref());
                coverImageView.setVisibility(View.INVISIBLE);
            } else {
                playerInfo.txVodPlayer.pause();
                coverImageView.setVisibility(View.VISIBLE);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Stops and drops the page's player before its view is removed.
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }
    }


    private GiftBottomDialog dialog;

    /**
     * 显示礼物的弹窗
     *
     * @param videoid
     */
    private void showRewardDialog(int videoid) {
        // A new dialog is built for each tap, for the given video id.
        dialog = new GiftBottomDialog(VideoPlay2Activity.this,videoid);
        dialog.show();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Used by onResume and at play end. mTXVodPlayer is only ever taken from a built page, and
     * building a page sets coverImageView, so the cover is non-null here.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
            coverImageView.setVisibility(View.INVISIBLE);
        }

    }

    private void stopPlayVod() {
        if (mTXVodPlayer != null) {
            // 去掉vodlistener的回调
            mTXVodPlayer.setVodListener(null);
            // 暂停播放
            mTXVodPlayer.pause();
            // 停止播放并且清除上一次的最后一帧画面
            mTXVodPlayer.stopPlay(true);
        }
    }

    private void pausePlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        restartPlay();
    }

    @Override
    protected void initData() {
        // Creates the adapter once, attaches it, loads the caller's list and subscribes to
        // EventBus; onDestroy unsubscribes.
        if (adapter == null) {
            adapter = new VideoAdapter(VideoPlay2Activity.this);
        }
        if (verticalViewPager != null) {
            verticalViewPager.setAdapter(adapter);
        }

        adapter.addData(videoList);
        EventBus.getDefault().register(this);

        // Posted so the jump runs after the pager's first layout; false jumps straight to
        // positionVP without animating.
        verticalViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (videoList == null || videoList.isEmpty()) {
                    return;
                }
                verticalViewPager.setCurrentItem(positionVP, false);
            }
        });


    }

    private VideoModel model = new VideoImpl();

    /** MessageBottomDialog posts the new comment count of a video after a comment is sent. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComments(CommentsDateBean event) {
        View page = verticalViewPager.findViewById(currentPosition);
        if (page != null && adapter.dateList.get(currentPosition).getId() == event.getVideoId()) {
            ((TextView) page.findViewById(R.id.tv_comment)).setText(event.getComments() + "");
        }
    }


    /**
     * Chooses the endpoint by selectPosi and asks for page pIndex; this activity receives the
     * result through GetCenterSuccess.
     */
    private void requestDate() {
        if (selectPosi == 1) {
            model.handlerCenter(this, "user/getMyVideo", pIndex, this);
        } else {
            model.handlerCenter(this, "user/getLikeVideos", pIndex, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes, stops the active player, then stops every player still held by the
        // adapter.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopPlayVod();
        for (int i = 0; i < adapter.playerInfoList.size(); ++i) {
            adapter.playerInfoList.get(i).txVodPlayer.stopPlay(true);
        }
    }

}
