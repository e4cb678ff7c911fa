/*
 * Shows the user's own videos as a three-column paged grid, with pull-to-refresh, load-more and a
 * tap that opens the player. initData sets up the grid and the refresh views, asks MineImpl for
 * page 1 at once, and attaches the refresh listener. Becoming visible later runs autoRefresh,
 * which goes back to page 1 and reloads. Results come back through GetMineVideoSuccess or
 * GetMineVideoError. These fill dateBeanList, switch between the grid and the empty view, or give
 * the page number back. pIndex, dateBeanList and adapter are shared by the listener, the callbacks
 * and the click handler.
 */
package com.ralmetec.hongdou.ui.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.ralmetec.hongdou.ui.minefragment.listener.GetMineVideoListener;
import com.ralmetec.hongdou.ui.minefragment.model.MineModel;
import com.ralmetec.hongdou.ui.minefragment.model.impl.MineImpl;
import com.ralmetec.hongdou.ui.video.VideoPlay2Activity;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.OverdueUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment implements GetMineVideoListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.Ll_empty)
    LinearLayout LlEmpty;

    /**
     * Created in initData, which must run before initDate so that initDate has a model to call.
     */
    private MineModel model;
    private MineVideoGrideListAdapter adapter;
    /**
     * Current page, starting at 1. Load-more raises it before asking, and a failed or empty later
     * page lowers it again.
     */
    private int pIndex = 1;
    private ArrayList<MineVideoListDateBean> dateBeanList = new ArrayList<>();


    /**
     * 获取实例
     */

    public static Fragment getInstance(String typeOid) {
        Fragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_oid", typeOid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(manager);
        model = new MineImpl();
        // Page 1 is asked for here, and again by each autoRefresh when the tab becomes visible.
        model.handlerMineVideoList(getActivity(), pIndex, this);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pIndex is raised before the request, so GetMineVideoError and an empty later
                // page lower it again.
                pIndex++;
                initDate();
                // The footer closes right away, not when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pIndex = 1;
                // drop the previous pages so they aren't shown again, and tell the grid, which
                // shows this list
                dateBeanList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                initDate();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (smartRefresh != null) {
                smartRefresh.autoRefresh();
            }
        }

    }

    private void initDate() {
        // Sends the current pIndex; the result returns through this fragment's two callbacks.
        model.handlerMineVideoList(getActivity(), pIndex, this);
    }


    @Override
    public void GetMineVideoSuccess(LzyResponse<MineVideoListDateBean> bean) {
        if (bean.code == 0) {
            // Fewer than 20 items, for example 7, turns off load-more while the content doesn't
            // fill the screen.
            if (bean.info.size() < 20) {
                if (smartRefresh != null)
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }

            List<MineVideoListDateBean> listDateBeans = bean.info;

            // As in VideoCollectFragment, the adapter wraps dateBeanList, the list that is handed
            // to the player on click.
            if (adapter == null) {
                adapter = new MineVideoGrideListAdapter(getContext(), dateBeanList, 1);
            }

            // A later page that comes back empty only shows a toast, gives its page number back
            // and returns.
            if (pIndex > 1) {
                if (bean.info.size() == 0) {
                    CommonUtil.showToast("暂无更多数据~");
                    pIndex--;
                    return;
                }
                adapter.addAll(listDateBeans);

            } else {

                // On page 1, an empty result swaps the refresh layout for the empty view, and a
                // non-empty one shows the grid again.
                if (bean.info.size() == 0) {
                    if ((smartRefresh != null) && (LlEmpty != null)) {
                        smartRefresh.setVisibility(View.GONE);
                        LlEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    smartRefresh.setVisibility(View.VISIBLE);
                    LlEmpty.setVisibility(View.GONE);
                }

                // onRefresh cleared this list, so page 1 replaces what was there; setting the
                // adapter makes the grid read it.
                dateBeanList.addAll(listDateBeans);
                if (recycler != null) {
                    recycler.setAdapter(adapter);
                }
            }

            // Replaced on each successful page. It reads dateBeanList and pIndex at tap time and
            // passes them to the player together with the position and type 1.
            adapter.setOnItemClick(new OnRecyclerOnItemClick() {
                @Override
                protected void onItemClick(View v, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putParcelableArrayList("data", dateBeanList);
                    bundle.putInt("type", 1);
                    bundle.putInt("pIndex", pIndex);
                    toActivity(VideoPlay2Activity.class, bundle);
                }
            });
        }else if (bean.code==-10){
            // Code -10 hands the server message to OverdueUtil.overdueMessage and, unlike other
            // failing codes, leaves pIndex as it was.
            OverdueUtil.overdueMessage(getActivity(),bean.msg);
        }else {
            // Any other code counts as a failure: a load-more's page number is given back and the
            // server message is shown.
            GetMineVideoError();
            CommonUtil.showToast(bean.msg);
        }

    }

    @Override
    public void GetMineVideoError() {
        // A load-more that failed gives its page number back, so the next one asks for it again.
        if (pIndex > 1) {
            pIndex--;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video_list;
    }
}
