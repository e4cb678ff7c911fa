/*
 * Plays a list of short videos in a vertical pager, one TXVodPlayer per page, and pages more items
 * in from the server as the user nears the end. Video data comes in through the intent bundle,
 * fills VideoAdapter, and each page built by instantiateItem gets its own PlayerInfo entry that
 * pairs a player with its page position and cover image. onPageSelected pauses the outgoing
 * player, detaches the neighbours' listeners and may start a load. The page transformer then
 * resumes the current player and makes it mTXVodPlayer. onPlayEvent handles looping, rotation and
 * start for every player, and GetVideoSuccess merges fetched results back into the adapter.
 */
package com.ralmetec.hongdou.ui.video;

import android.content.Context;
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
import com.ralmetec.hongdou.ui.video.listener.GetVideoListener;
import com.ralmetec.hongdou.ui.video.model.VideoImpl;
import com.ralmetec.hongdou.ui.video.model.VideoModel;
import com.ralmetec.hongdou.ui.video.model.bean.AddLikeDateBean;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.DeviceUtils;
import com.ralmetec.hongdou.utils.StatusBarUtil;
import com.ralmetec.hongdou.view.GiftBottomDialog;
import com.ralmetec.hongdou.view.ShareShopBottomDialog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity implements ITXVodPlayListener, GetVideoListener {

    /**
     * Log tag shared by the activity and its inner adapter.
     */
    private String TAG = "VideoPlayActivity====";

    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.vertical_pager)
    VerticalViewPager verticalViewPager;
    /**
     * Created in initData; every player lookup in the listeners goes through it, so the pager must
     * not scroll before initData has run.
     */
    VideoAdapter adapter;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bottom_bar)
    ProgressBar bottomBar;

    /**
     * Index of the selected page, written only in onPageSelected and when a first page of results
     * replaces the list; the page transformer reads it to pick the player to resume.
     */
    private int currentPosition;
    /**
     * Player of the current page, assigned only in the page transformer; pause, restart and stop
     * helpers act on it.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Set before a load starts and cleared in GetVideoSuccess, so reaching the last page again
     * cannot fire a second request while one is running.
     */
    private boolean isPreloadLoade = false;//是否已开始加载更多

    private VideoModel model = new VideoImpl();

    /**
     * Server page number sent with each request; it starts from the bundle and loadMoreData raises
     * it by one before asking.
     */
    private int pIndex = 1;

    /**
     * Cover of the page whose player is handled; instantiateItem overwrites it for every page it
     * builds, including neighbours, and onPageSelected sets it back to the selected page's cover.
     */
    private ImageView coverImageView;
    private int positionVP;//点击的视频进行定位
    private ArrayList<MineVideoListDateBean> videoList;//所有视频的数据bean

    /**
     * The value decides which endpoint requestDate calls.
     */
    private int selectPosi;//列表类型，1 为作品，否则为喜欢
    private int uid;//点击人的uid


    private GiftBottomDialog dialog;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected void initView() {
        // Hides the status bar for full-screen playback.
        setToolBar(tlToolbarInclude);
        StatusBarUtil.statusBarHide(this);

        // The bundle must be present: every value below is read from it without a null check.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        uid = bundle.getInt("uid");
        selectPosi = bundle.getInt("type");
        positionVP = bundle.getInt("position");
        videoList = bundle.getParcelableArrayList("data");
        pIndex = bundle.getInt("pIndex");


        // Keeps the pager's state out of its parent's saved state, so it is rebuilt from initData
        // instead of restored.
        verticalViewPager.setSaveFromParentEnabled(false);
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pull-to-refresh only works on the first page, so a downward swipe elsewhere
                // scrolls the pager instead.
                if (position == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
                currentPosition = position;
                TXLog.i(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                PlayerInfo playerInfo;
                // 当前页的播放器回到开头，并暂停正在播放的视频
                playerInfo = adapter.findPlayerInfo(currentPosition);
                if (playerInfo != null) {
                    coverImageView = playerInfo.mCoverImageView;
                    // Only this page's player sends events to the activity; mTXVodPlayer still
                    // points at the page being left, so the pause below stops that one.
                    playerInfo.txVodPlayer.setVodListener(VideoPlayActivity.this);
                    playerInfo.txVodPlayer.seek(0);
                    pausePlay();
                }
                // 停止下一条视频的预加载
                if (adapter.getCount() > currentPosition + 1) {
                    playerInfo = adapter.findPlayerInfo(currentPosition + 1);
                    if (playerInfo != null) {
                        playerInfo.txVodPlayer.setVodListener(null);
                    }
                }
                // 停止上一条视频的预加载
                if (adapter.getCount() > currentPosition - 1 && currentPosition - 1 >= 0) {
                    playerInfo = adapter.findPlayerInfo(currentPosition - 1);
                    if (playerInfo != null) {
                        playerInfo.txVodPlayer.setVodListener(null);
                    }
                }

                // Fires when the last item becomes visible; with 10 items, selecting position 9
                // gives 10 - 9 == 1 and starts loading the next server page.
                if (adapter.getCount() - currentPosition == 1 && !isPreloadLoade) {
                    // 加载更多
                    isPreloadLoade = true;
                    loadMoreData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // ViewPager calls this for every page on every scroll frame, and each call resumes the
        // selected page's player and stores it as mTXVodPlayer; this is what starts playback after
        // onPageSelected has paused the old one.
        verticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                PlayerInfo playerinfo = adapter.findPlayerInfo(currentPosition);

                if (playerinfo != null) {
                    playerinfo.txVodPlayer.resume();
                    mTXVodPlayer = playerinfo.txVodPlayer;
                }
            }
        });
    }


    /**
     * Raises the page number before the request, so a result with pIndex above 1 is appended, not
     * swapped in.
     */
    private void loadMoreData() {
        pIndex++;
        requestDate();
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Sent when the stream's size becomes known; EVT_PARAM1 and EVT_PARAM2 carry width and
        // height, and 1920 x 1080 gives landscape while 720 x 1280 keeps portrait.
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            // 当视频宽度小于高度时，没必要旋转，只有当视频宽度大于高度时才旋转
            if (param.getInt(TXLiveConstants.EVT_PARAM1) > param.getInt(TXLiveConstants.EVT_PARAM2)) {

                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
            } else {

                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // The callback can come from any page's player, so it is matched back to its
            // PlayerInfo; events from a player already removed are ignored.
            PlayerInfo playerInfo = adapter.findPlayerInfo(player);
            // 视频播放结束，从头开始播放
            if (playerInfo != null) {
                playerInfo.txVodPlayer.seek(0);
                // Resumes mTXVodPlayer, not the player that ended, then clears the bottom bar,
                // which makes the current video loop.
                restartPlay();
                bottomBar.setProgress(0);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            // 加载中不做处理
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // 收到首个 I 帧，标记已开始并继续播放
            PlayerInfo playerInfo = adapter.findPlayerInfo(player);
            if (playerInfo != null) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + playerInfo.pos);
                // Marks that this player has shown a frame and keeps it running.
                playerInfo.isBegin = true;
                playerInfo.txVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // 视频播放资源就绪时开始播放
            if (mTXVodPlayer == player) {
                PlayerInfo playerInfo = adapter.findPlayerInfo(player);
                if (playerInfo != null) {
                    TXLog.i(TAG, "onPlayEvent, event prepared, player = playerInfo.pos = " + playerInfo.pos);
                    playerInfo.txVodPlayer.resume();
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // 视频播放开始，隐藏封面图
            if (coverImageView != null) {
                coverImageView.setVisibility(View.INVISIBLE);
            }

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {

            // Position and length come in milliseconds.
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);

            // Converts to a percentage by dividing by one hundredth of the length: 5000 ms of
            // 20000 ms gives 5000 / 200 = 25; a length under 100 ms gives 0 to avoid dividing by
            // zero.
            int curProgress = duration / 100 > 0 ? progress / (duration / 100) : 0;
            // The value is only logged; the bottom bar is not updated here.
            if (curProgress != 0) {
                Log.e("ltq", progress + "--" + duration + "--" + curProgress + "txVodPlayer" + player.toString());
            }

        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    public void GetVideoSuccess(LzyResponse<MineVideoListDateBean> info) {

        // Cleared before checking the code, so a failed response also lets the next load start.
        isPreloadLoade = false;
        if (info.code == 0) {
            List<MineVideoListDateBean> data = info.info;
            // The activity's own list keeps every item fetched, whatever the response page.
            this.videoList.addAll(data);

            if (data.size() != 0) {
                // A first page replaces the adapter's data and resets the position to the top,
                // while later pages are appended.
                if (pIndex == 1) {
                    currentPosition = 0;
                    adapter.refreshData(data);
                } else {
                    adapter.addData(data);
                }
            } else {
                // An empty page changes no data but still rebuilds the pages, since
                // getItemPosition returns POSITION_NONE.
                adapter.notifyDataSetChanged();
            }
        }
        // Ends the refresh spinner in every case, including a non-zero code.
        swipeRefreshLayout.setRefreshing(false);

    }


    /**
     * A new dialog is built on every tap and the field keeps only the latest one.
     */
    private void showRewardDialog(int id) {
        dialog = new GiftBottomDialog(this,id);
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * 开始播放视频
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
            // Hides the cover of the page last assigned to coverImageView.
            coverImageView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 停止播放视频
     */
    private void stopPlayVod() {
        if (mTXVodPlayer != null) {
            // The listener is removed first so the player sends no events while it stops.
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.pause();
            mTXVodPlayer.stopPlay(true);
        }
    }

    /**
     * 暂停播放视频
     */
    private void pausePlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onStop both pause, so playback halts whether the activity is covered or
        // hidden; onResume resumes the same player.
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

        // Guards against creating a second adapter if initData runs again.
        if (adapter == null) {
            adapter = new VideoAdapter(this);
        }
        if (verticalViewPager != null) {
            verticalViewPager.setAdapter(adapter);
        }

        // Loads the list from the intent; addData ignores a null or empty list, leaving the pager
        // empty.
        adapter.addData(videoList);

        // Posted so the jump runs after the pager has been laid out with the new data; false skips
        // the scroll animation, going straight to the tapped video.
        verticalViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (videoList != null && !videoList.isEmpty()) {
                    verticalViewPager.setCurrentItem(positionVP, false);
                }
            }
        });
    }

    private void requestDate() {
        // Type 1 requests the user's own videos, any other value the liked ones, both for the
        // stored uid and page number.
        if (selectPosi == 1) {
            model.handlerVideo(this, "user/getHomeMyVideo", pIndex, uid, this);
        } else {
            model.handlerVideo(this, "user/getHomeLikeVideos", pIndex, uid, this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayVod();
        // Stops every player the adapter still holds, not only the current one, so their resources
        // are released with the activity.
        for (int i = 0; i < adapter.playerInfoList.size(); ++i) {
            adapter.playerInfoList.get(i).txVodPlayer.stopPlay(true);
        }
    }


    //**********************************************  Adapter  **********************************************
    class VideoAdapter extends PagerAdapter {

        /**
         * Holds one entry per created page; entries are added in instantiatePlayerInfo and removed
         * in destroyPlayerInfo, so it covers only pages the pager currently keeps.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>(); // 当前的视频播放器状态列表

        private Context context;

        /**
         * The adapter's own copy of the items, separate from the activity's videoList.
         */
        List<MineVideoListDateBean> dateList = new ArrayList<>();

        public VideoAdapter(Context context) {
            this.context = context;
        }

        /**
         * A null or empty list changes nothing and does not rebuild the pages.
         */
        public void addData(List<MineVideoListDateBean> data) {
            if (data != null && !data.isEmpty()) {
                this.dateList.addAll(data);
                notifyDataSetChanged();
            }
        }

        public void refreshData(List<MineVideoListDateBean> data) {
            this.dateList.clear();
            this.dateList.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Builds a paused player for one page position and records it; autoplay is off, so
         * startPlay later loads the video but it stays still until resume is called.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo playerInfo = new PlayerInfo();

            TXVodPlayer txVodPlayer = new TXVodPlayer(context);
            txVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT); // 需要竖屏
            txVodPlayer.setVodListener(VideoPlayActivity.this);
            TXVodPlayConfig config = new TXVodPlayConfig();
            // Caches downloaded video under the external storage root, at most 20 items.
            config.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txcache");
            config.setMaxCacheItems(20);
            txVodPlayer.setConfig(config);
            txVodPlayer.setAutoPlay(false);
            Log.i(TAG, txVodPlayer.getDuration() + "视频长度");

            playerInfo.txVodPlayer = txVodPlayer;
            // Always 1, so instantiateItem always takes the branch that starts loading.
            playerInfo.reviewstatus = 1;
            playerInfo.pos = pos;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no entry for the position is left, so duplicates made by rebuilding the same
         * page more than once are all stopped and removed.
         */
        protected void destroyPlayerInfo(int pos) {
            PlayerInfo playerInfo = null;
            while (true) {
                playerInfo = findPlayerInfo(pos);
                if (playerInfo == null) {
                    break;
                }
                playerInfo.txVodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            }
        }

        /**
         * Returns the first entry whose position matches, or null when that page has no player.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == pos) {
                    Log.e(TAG, "+====");
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by identity, for player callbacks that only know the player object.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer txVodPlayer) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.txVodPlayer == txVodPlayer) {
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
        public boolean isViewFromObject(View view, Object object) {

            // Pages are returned as their own root view, so the key and the view are the same
            // object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MineVideoListDateBean bean = dateList.get(position);

            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_page_collect, null);
            // The view id is set to the position so the follow callback can find a page by index
            // with findViewById.
            view.setId(position);

            // 自定义封面图
            ImageView coverImageView = view.findViewById(R.id.player_iv_cover);
            VideoPlayActivity.this.coverImageView = coverImageView;
            RoundedImageView img_head = view.findViewById(R.id.avatar);
            Glide.with(VideoPlayActivity.this).load(bean.getUserinfo().getHeadIcon()).error(R.mipmap.app_logo).into(img_head);
            img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayActivity.this.finish();
                }
            });
            ImageView btn_follow = view.findViewById(R.id.btn_follow);
            // Any value other than "0" means already followed, so the button is hidden.
            if (!bean.getIsattent().equals("0")) {
                btn_follow.setVisibility(View.INVISIBLE);
            }
            btn_follow.setOnClickListener(v -> {
                // Compares the poster's OID with the one stored for the signed-in member to block
                // following oneself.
                if (bean.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))) {
                    CommonUtil.showToast("不能关注自己~");
                    return;
                }
                OkGo.<LzyResponse<FocusStatusDateBean>>post("https://203.0.113.1/api/user/SetAttent")
                        .headers("token", Constants.TOKEN)
                        .headers("deviceNum", DeviceUtils.getUniqueId(VideoPlayActivity.this))
                        .params("touid", bean.getUid())
                        .execute(new JsonCallback<LzyResponse<FocusStatusDateBean>>() {

                            @Override
                            public void onSuccess(Response<LzyResponse<FocusStatusDateBean>> response) {
                                // On success every item from the same uploader is marked as
                                // followed and any visible page of theirs hides the button, so the
                                // other pages agree.
                                if (response.body().code == 0) {
                                    btn_follow.setVisibility(View.INVISIBLE);
                                    for (int i = 0; i < dateList.size(); i++) {
                                        if (dateList.get(i).getUid() == bean.getUid()) {
                                            dateList.get(i).setIsattent("1");
                                            View page = verticalViewPager.findViewById(i);
                                            if (page != null)
                                                page.findViewById(R.id.btn_follow).setVisibility(View.INVISIBLE);
                                        }
                                    }
                                    // Tells other screens that a follow changed.
                                    EventBus.getDefault().post(new SendMessagesEvent("1"));
                                }
                                CommonUtil.showToast(response.body().msg);
                            }
                        });
            });

            ImageView img_zan = view.findViewById(R.id.img_zan);
            TextView text_zan_num = view.findViewById(R.id.tv_zan_num);
            text_zan_num.setText(bean.getLikes() + "");
            // "0" means not liked; any other value shows the selected heart.
            img_zan.setImageResource(bean.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
            img_zan.setOnClickListener(v -> {
                if (bean.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))) {
                    CommonUtil.showToast("不能给自己点赞~");
                    return;
                }
                OkGo.<LzyResponse<AddLikeDateBean>>post("https://203.0.113.1/api/video/addLike")
                        .headers("Token", Constants.TOKEN)
                        .headers("deviceNum", DeviceUtils.getUniqueId(VideoPlayActivity.this))
                        .params("videoid", bean.getId())
                        .execute(new JsonCallback<LzyResponse<AddLikeDateBean>>() {

                            @Override
                            public void onSuccess(Response<LzyResponse<AddLikeDateBean>> response) {
                                if (response.body().code == 0) {
                                    if (bean != null) {
                                        // Takes the new count and state from the first element of
                                        // the response and writes them into the bean, so a rebuilt
                                        // page shows them.
                                        bean.setLikes(response.body().info.get(0).getLikes() + "");
                                        bean.setIslike(response.body().info.get(0).getIslike());
                                        img_zan.setImageResource(bean.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
                                        text_zan_num.setText(response.body().info.get(0).getLikes() + "");
                                    }

                                } else {
                                    CommonUtil.showToast(response.body().msg);
                                }
                            }
                        });
            });
            view.findViewById(R.id.img_msg).setOnClickListener(v -> {
                CommonUtil.showToast("暂未开放~");
            });

            TextView text_comment = view.findViewById(R.id.tv_comment);
            text_comment.setText(bean.getComments() + "");
            view.findViewById(R.id.img_share).setOnClickListener(v -> {
                new ShareShopBottomDialog(VideoPlayActivity.this, bean.getHref(), bean.getTitle()).show();
            });

            view.findViewById(R.id.img_das).setOnClickListener(v -> {
                showRewardDialog(bean.getId());
            });
            // Assigned again after all listeners are set, leaving the field on this page's cover.
            VideoPlayActivity.this.coverImageView = coverImageView;


            TXCloudVideoView videoView = view.findViewById(R.id.videoView);

            // 给 VerticalViewPager 的每一个 itemView 都创建一个播放器
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            // The player draws into this page's own video view, and the cover is stored so
            // onPageSelected can find it.
            playerInfo.txVodPlayer.setPlayerView(videoView);
            playerInfo.mCoverImageView = coverImageView;

            // Tapping the video toggles play and pause and shows the cover while paused.
            videoView.setOnClickListener(v -> {
                if (playerInfo.txVodPlayer.isPlaying()) {
                    coverImageView.setVisibility(View.VISIBLE);
                    playerInfo.txVodPlayer.pause();
                } else {
                    coverImageView.setVisibility(View.INVISIBLE);
                    playerInfo.txVodPlayer.resume();
                }
            });

            // 点播播放
            if (playerInfo.reviewstatus == 1) {
                // 如果数据有效，开始播放视频
                playerInfo.txVodPlayer.resume();
                // Every page, including neighbours built in advance, starts loading as soon as it
                // is created; resume before startPlay makes no difference since autoplay is off
                // and the video begins paused.
                playerInfo.txVodPlayer.startPlay(bean.getHref());
                coverImageView.setVisibility(View.INVISIBLE);
            } else {
                // 如果数据无效，显示封面图
                playerInfo.txVodPlayer.pause();
                coverImageView.setVisibility(View.VISIBLE);
            }

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Frees the page's player before removing its view, so the player count follows the
            // pages kept by the pager.
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // notifyDataSetChanged() 时重新创建所有页面
            return POSITION_NONE;
        }
    }


    /**
     * One page's player and the state kept about it; pos ties it to its adapter position.
     */
    class PlayerInfo {
        public TXVodPlayer txVodPlayer;
        public boolean isPost = false;
        public int reviewstatus;
        public String playURL;
        public int pos;
        public String oid;
        public ImageView mCoverImageView;
        /**
         * Set once the player has received its first frame.
         */
        public boolean isBegin;
    }


}
