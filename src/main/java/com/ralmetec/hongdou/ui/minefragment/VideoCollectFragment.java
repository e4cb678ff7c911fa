/*
 * Shows the user's collected videos as a three-column paged grid, with pull-to-refresh and
 * load-more, and opens the player when an item is tapped. Becoming visible runs autoRefresh. Its
 * onRefresh resets pIndex to 1 and asks MineImpl for that page, with this fragment as the
 * callback; a load-more raises pIndex first. GetCollectSuccess then fills the grid, while a
 * failure gives the page number back. pIndex, dateBeanList and adapter are shared by the refresh
 * listener, both callbacks and the click handler.
 */
package com.ralmetec.hongdou.ui.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.ralmetec.hongdou.ui.minefragment.model.impl.MineImpl;
import com.ralmetec.hongdou.ui.video.VideoPlay2Activity;
import com.ralmetec.hongdou.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoCollectFragment extends BaseFragment implements GetCollectListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.Ll_empty)
    LinearLayout LlEmpty;

    /**
     * Page number of the last page asked for, starting at 1. Load-more raises it before the
     * request, and a failure or an empty later page lowers it again: for example, it is 3 after
     * two load-mores and drops back to 2 if the third page comes back empty.
     */
    private int pIndex = 1;
    private MineImpl model = new MineImpl();
    /**
     * Items shown in the grid. The adapter is built on this list and it is the list handed to the
     * player, so onRefresh clears it before page 1 is asked for.
     */
    private ArrayList<MineVideoListDateBean> dateBeanList = new ArrayList<>();
    /**
     * Built on the first successful response and kept afterwards, so later pages are added to the
     * same adapter.
     */
    private MineVideoGrideListAdapter adapter;

    @Override
    protected void initView(View view) {
        // The header and footer are set once here, before initData attaches the refresh listener.
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        recycler.setLayoutManager(manager);
    }

    @Override

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers a visibility change that comes before the views are bound.
        // initData makes no request itself, so this autoRefresh, through onRefresh below, is what
        // loads page 1 each time the tab is shown.
        if (isVisibleToUser){
            if (smartRefresh!=null){
                smartRefresh.autoRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // pIndex is raised before the request, so a failure has to lower it again, which
                // GetCollectError does.
                pIndex++;
                initNet();
                // The footer animation ends at once, without waiting for the response.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pIndex = 1;
                if (dateBeanList!=null){
                    dateBeanList.clear();
                }

                initNet();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initNet() {
        // Sends the current pIndex; the answer comes back through GetCollectSuccess or
        // GetCollectError on this fragment.
        model.handlerCollectVideo(getActivity(),pIndex,this);
    }


    @Override
    public void GetCollectSuccess(LzyResponse<MineVideoListDateBean> bean) {
        // Only code 0 counts as success; any other code gives a load-more's page number back and
        // shows the server message.
        if (bean.code ==0){
            // A page shorter than 20 items, for example 12, turns off load-more while the content
            // doesn't fill the screen.
            if (bean.info.size()<20){
                if (smartRefresh!=null)
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }

            List<MineVideoListDateBean> dateBeans = bean.info;
            if (adapter==null){
                // The 2 passed here matches the "type" value 2 that the click handler puts in the
                // player bundle.
                adapter = new MineVideoGrideListAdapter(getContext(),dateBeanList,2);
            }

            if (pIndex>1){
                // An empty later page only shows a "no more data" toast, gives its page number
                // back and leaves the list as it was.
                if (bean.info.size()==0){
                    CommonUtil.showToast("暂无更多数据~");
                    pIndex--;
                    return;
                }

                adapter.addAll(dateBeans);
            }else {
                // Page 1 decides the screen: an empty result hides the refresh layout and shows
                // the empty view, and any items show the grid again.
                if (dateBeans.size()==0){
                    if ((smartRefresh!=null)&&(LlEmpty!=null)){
                        smartRefresh.setVisibility(View.GONE);
                        LlEmpty.setVisibility(View.VISIBLE);
                    }
                }else {
                    smartRefresh.setVisibility(View.VISIBLE);
                    LlEmpty.setVisibility(View.GONE);
                }
                // Page 1 is appended to the list that onRefresh just cleared, and setting the
                // adapter again makes the grid show it.
                dateBeanList.addAll(dateBeans);

                if (recycler!=null){
                    recycler.setAdapter(adapter);
                }
            }
            // Set again on every successful page, replacing the previous listener. It reads
            // dateBeanList and pIndex at tap time, so the player gets the items loaded so far, the
            // current page number and the tapped position.
            adapter.setOnItemClick(new OnRecyclerOnItemClick() {
                @Override
                protected void onItemClick(View v, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2);
                    bundle.putParcelableArrayList("data",dateBeanList);
                    bundle.putInt("pIndex",pIndex);
                    bundle.putInt("position",position);
                    toActivity(VideoPlay2Activity.class,bundle);
                }
            });
        }else {
            GetCollectError();
            CommonUtil.showToast(bean.msg);
        }

    }

    @Override
    public void GetCollectError() {
        // A load-more that failed gives its page number back, so the next one asks for it again.
        if (pIndex>1){
            pIndex--;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video_collection;
    }
}
