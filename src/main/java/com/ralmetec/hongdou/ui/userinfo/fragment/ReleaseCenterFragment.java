/*
 * Shows the videos a user has released in a three-column grid, fetched page by page through
 * NoticeModel, with replies delivered to the GetReleaseVideoListener callbacks. initView looks up
 * the grid and creates the model. initData then reads the uid from the arguments, asks for page 1,
 * and wires up pull-to-refresh and load-more. The page counter pIndex, the list dateBeanList and
 * the lazily built adapter are shared by the listeners and callbacks, and an empty or failed later
 * page takes pIndex back.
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
import com.ralmetec.hongdou.ui.userinfo.listener.GetReleaseVideoListener;
import com.ralmetec.hongdou.ui.userinfo.model.NoticeModel;
import com.ralmetec.hongdou.ui.userinfo.model.impl.NoticeImpl;
import com.ralmetec.hongdou.ui.video.VideoPlayActivity;
import com.ralmetec.hongdou.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCenterFragment extends BaseFragment implements GetReleaseVideoListener {
    /**
     * Found by findViewById in initView under the id recycler_RC, not through the binding class.
     */
    private RecyclerView recycler;
    /**
     * Created in initView. initDate dereferences it, so initView has to have run before the first
     * request.
     */
    private NoticeModel model;
    private int pIndex = 1;
    private MineVideoGrideListAdapter adapter;
    private String TAG = "ReleaseCenterFragment====";


    public static Fragment getInstance(int uid) {
        ReleaseCenterFragment fragment = new ReleaseCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid",uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.Ll_empty)
    LinearLayout llEmpty;

    /**
     * An ArrayList of a Parcelable type, as putParcelableArrayList needs when an item is tapped.
     * The adapter is built on this same list.
     */
    private ArrayList<MineVideoListDateBean> dateBeanList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_center_release;
    }

    @Override
    protected void initView(View view) {
        recycler = view.findViewById(R.id.recycler_RC);
        model = new NoticeImpl();
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(manager);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int uid = getArguments().getInt("uid");
        Log.e(TAG,uid+"====");
        initDate(uid);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before asking, and an empty or failed reply moves it
                // back.
                pIndex++;
                initDate(uid);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pIndex = 1;
                // Emptying the list and notifying clears the grid before page 1 comes back, so the
                // new page replaces the old items.
                if (dateBeanList != null) {
                    dateBeanList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                initDate(uid);
                refreshLayout.finishRefresh();
            }
        });
    }


    private void initDate(int uid) {
        // Passes the current pIndex, with this fragment as the GetReleaseVideoListener that
        // receives the reply.
        model.handlerRelaseVideo(getActivity(), pIndex, uid, this);
    }

    @Override
    public void GetReleaseVideoSuccess(LzyResponse<MineVideoListDateBean> response) {
        if (response.code == 0) {
            // Fewer than 20 items is taken as the last page. For example, with 7 items, load-more
            // is turned off while the content does not fill the screen.
            if (response.info.size() < 20) {
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }
            List<MineVideoListDateBean> info = response.info;
            if (adapter == null) {
                adapter = new MineVideoGrideListAdapter(getContext(), dateBeanList, 2);
            }
            // Later pages append through the adapter. An empty later page only shows a toast,
            // gives its page number back and returns early.
            if (pIndex > 1) {
                if (response.info.size() == 0) {
                    CommonUtil.showToast("暂无更多数据~");
                    pIndex--;
                    return;
                } else {
                    adapter.addAll(info);

                }

            } else {
                // An empty first page hides the refresh layout and shows the empty view instead.
                // Unlike the grid, these two fields are set by the binding class.
                if (response.info.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
                // Page 1 goes into the backing list directly, and setting the adapter again makes
                // the grid redraw from it, including after a refresh.
                dateBeanList.addAll(info);
                if (recycler != null) {
                    recycler.setAdapter(adapter);
                }
            }

            adapter.setOnItemClick(new OnRecyclerOnItemClick() {
                @Override
                protected void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // The uid sent is the tapped item's own, read from dateBeanList, and type is
                    // 1. The list, the position and the current pIndex go along with it.
                    bundle.putInt("uid",dateBeanList.get(position).getUid());
                    bundle.putParcelableArrayList("data", dateBeanList);
                    bundle.putInt("type",1);
                    bundle.putInt("position",position);
                    bundle.putInt("pIndex",pIndex);
                    toActivity(VideoPlayActivity.class,bundle);
                }
            });
        } else {
            // A non-zero code takes the page number back through the error callback and then shows
            // the response's msg.
            GetReleaseVideoError();
            CommonUtil.showToast(response.msg);
        }
    }

    @Override
    public void GetReleaseVideoError() {
        // A load-more that failed gives its page number back, so the next one asks for it again.
        if (pIndex > 1) {
            pIndex--;
        }
    }

}
