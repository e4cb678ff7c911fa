/*
 * Shows a user's collected videos in a three-column grid, fetched page by page through
 * NoticeModel, with results coming back through the GetCollectListener callbacks. initData reads
 * the uid stored by getInstance, asks for page 1, and wires up pull-to-refresh and load-more. The
 * page counter pIndex, the list dateBeanList and the lazily built adapter are shared state:
 * load-more bumps pIndex before asking, refresh resets it to 1 and empties the list, and the error
 * path takes a failed later page back. Tapping an item opens VideoPlayActivity with the whole
 * list.
 */
package com.ralmetec.hongdou.ui.userinfo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.click.OnRecyclerOnItemClick;
import com.ralmetec.hongdou.base.BaseFragment;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.ui.minefragment.adapter.MineVideoGrideListAdapter;
import com.ralmetec.hongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.ralmetec.hongdou.ui.minefragment.listener.GetCollectListener;
import com.ralmetec.hongdou.ui.userinfo.model.NoticeModel;
import com.ralmetec.hongdou.ui.userinfo.model.impl.NoticeImpl;
import com.ralmetec.hongdou.ui.video.VideoPlayActivity;
import com.ralmetec.hongdou.utils.CommonUtil;

import java.util.ArrayList;

public class CollectCenterFragment extends BaseFragment implements GetCollectListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.Ll_empty)
    LinearLayout llEmpty;
    NoticeModel model = new NoticeImpl();
    /**
     * Pages start at 1. A value above 1 marks a load-more, and both callbacks branch on that.
     */
    private int pIndex = 1;
    private MineVideoGrideListAdapter adapter;
    private String TAG = "CollectCenterFragment====";

    /**
     * The uid travels in the arguments Bundle, which Android restores when it re-creates the
     * fragment, so initData can always read it back.
     */
    public static Fragment getInstance(int uid) {
        CollectCenterFragment fragment = new CollectCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This must be an ArrayList of a Parcelable type, because it is passed whole to
     * putParcelableArrayList when an item is tapped. The adapter is built on this same list.
     */
    private ArrayList<MineVideoListDateBean> dateBeanList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_center_collect;
    }

    @Override
    protected void initView(View view) {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(manager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int uid = getArguments().getInt("uid");
        Log.e(TAG, uid + "===");
        netWork(uid);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request is sent. If that page comes
                // back empty or fails, the callbacks move it back.
                pIndex++;
                netWork(uid);
                // Closes the footer as soon as the request is issued, not when the result arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pIndex = 1;
                // Clearing and notifying first empties the grid at once, so the fresh page 1
                // replaces the old items instead of following them.
                dateBeanList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                netWork(uid);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void netWork(int uid) {
        // Sends the current pIndex, with this fragment as the GetCollectListener that receives the
        // reply.
        model.handlerCollectVideo(getActivity(),pIndex,uid,this);
    }

    @Override
    public void GetCollectSuccess(LzyResponse<MineVideoListDateBean> response) {
        if (response.code ==0){
            // A short page is treated as the last one. For example, 12 items is under 20, so
            // load-more is turned off while the content does not fill the screen.
            if (response.info.size()<20){
                if (smartRefresh !=null){
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                }
            }
            // Built once and bound to dateBeanList, so later pages and refreshes reuse the same
            // adapter and list.
            if (adapter==null){
                adapter = new MineVideoGrideListAdapter(getContext(),dateBeanList,2);
            }
            // Later pages append through the adapter. An empty later page shows a toast, gives
            // its page number back and returns before the click listener is set again.
            if (pIndex>1){
                if (response.info.size()==0){
                    CommonUtil.showToast("暂无更多数据~");
                    pIndex--;
                    return;
                }else {
                    adapter.addAll(response.info);
                }
            }else {
                // An empty first page swaps the refresh layout for the empty view. The null check
                // covers a reply that arrives after unbind has nulled the views.
                if (response.info.size()==0){
                    if (smartRefresh !=null){
                        smartRefresh.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                }
                // Page 1 goes straight into the backing list, and setting the adapter again makes
                // the grid redraw from it, including after a refresh that reuses the adapter.
                dateBeanList.addAll(response.info);
                if (recycler !=null){
                    recycler.setAdapter(adapter);
                }
            }
            // Set again after each successful page. The click hands over the full list, the tapped
            // position, the current pIndex, type 2 and the uid from the arguments.
            adapter.setOnItemClick(new OnRecyclerOnItemClick(){
                @Override
                protected void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid",getArguments().getInt("uid"));
                    bundle.putParcelableArrayList("data", dateBeanList);
                    bundle.putInt("type",2);
                    bundle.putInt("position",position);
                    bundle.putInt("pIndex",pIndex);
                    toActivity(VideoPlayActivity.class,bundle);
                }
            });
        }else {
            // A non-zero code is handled as a failure: the page number is taken back through the
            // error callback, then the response's msg is shown.
            GetCollectError();
            CommonUtil.showToast(response.msg);
        }
    }

    @Override
    public void GetCollectError() {
        // A load-more that failed gives its page number back, so the next one asks for it again.
        if (pIndex>1){
            pIndex--;
        }
    }
}
