/*
 * Searches users by the typed text and shows the results in a list with pull-to-refresh and
 * load-more paging. Pressing the menu label or pulling down resets to page 1, and pulling up asks
 * for the next page. Each request goes through SearchModle.handlerSearch, which reports back
 * through GetSearchSuccess. That callback either replaces the list or appends to it, and keeps
 * searchBeans in step with the adapter so that clicks can look up items by position. Tapping an
 * avatar opens that user's profile, and tapping the focus control toggles following on the server.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.adapter.SearchAdapter;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.base.SearchBean;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.LzyResponse;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.listener.GetSearchListener;
import com.ralmetec.hongdou.ui.activity.modle.SearchImpl;
import com.ralmetec.hongdou.ui.activity.modle.SearchModle;
import com.ralmetec.hongdou.ui.fan.bean.FocusStatusDateBean;
import com.ralmetec.hongdou.ui.fan.dapter.FocusListAdapter;
import com.ralmetec.hongdou.ui.userinfo.OtherUserInfoActivity;
import com.ralmetec.hongdou.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements GetSearchListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * The model runs the network request and calls this activity back as its GetSearchSuccess
     * listener.
     */
    private SearchModle modle = new SearchImpl();
    /**
     * The page number starts at 1 and is sent with every request; GetSearchSuccess reads it to
     * decide between replacing the list and appending to it.
     */
    private int pIndex = 1;
    /**
     * Mirrors the adapter's rows so that item click positions can be turned into beans; it is
     * rebuilt on page 1 and extended on later pages.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        // The Scale spinner style sets how the load-more footer animates while it is pulled.
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initEvent() {


        // The refresh and load-more callbacks both reuse searchDate(), and only the page number
        // differs.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request, so the first load-more asks for page
                // 2.
                pIndex++;
                searchDate();
                // This closes the footer as soon as the request is sent, not when the response
                // arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes GetSearchSuccess replace the list instead of
                // appending to it.
                pIndex = 1;
                searchDate();
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_menu_include})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A new search always starts from page 1, whatever page was shown before.
            case R.id.tv_menu_include:
                pIndex = 1;
                searchDate();
                break;
        }
    }

    /**
     * Created on the first successful response and reused for every later one.
     */
    private SearchAdapter adapter;

    private void searchDate() {

        // The current text of the search box is read on every call, so a load-more uses whatever
        // is typed now, even if it differs from the earlier query.
        modle.handlerSearch(etSearchContent.getText().toString(), this, pIndex, this);
    }

    @Override
    public void GetSearchSuccess(LzyResponse<SearchBean> response) {
        // Any response code other than 0 is ignored, and the list stays as it was.
        if (response.code == 0) {
            if (adapter == null)
                adapter = new SearchAdapter(this, response.info);
            // With fewer than 20 results, load-more is turned off while the list does not fill the
            // screen.
            if (response.info.size() < 20)
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);

            // When pIndex is above 1 the results are appended; for example, after two load-mores
            // pIndex is 3 and page 3 is added at the end.
            if (pIndex > 1) {
                // An empty later page shows a toast and returns early, leaving pIndex at its
                // increased value and skipping the searchBeans update.
                if (response.info.size() == 0) {
                    CommonUtil.showToast("暂无更多数据~");
                    return;
                }
                adapter.addAll(response.info);
            } else {
                // On page 1, an empty result hides the list and shows the empty image instead.
                if (response.info.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    ivEmpty.setVisibility(View.VISIBLE);
                } else {
                    smartRefresh.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.GONE);
                }
                // Clearing here and adding at the end of the method leaves searchBeans equal to
                // the new first page.
                searchBeans.clear();
                adapter.refresh(response.info);
                // The adapter is attached only on page-1 results; later pages reach the screen
                // through addAll on the adapter that is already attached.
                if (recycler != null)
                    recycler.setAdapter(adapter);
            }
            searchBeans.addAll(response.info);
            // The listener is set again on every successful response; it reads searchBeans when
            // clicked, so it always sees the current rows.
            adapter.setOnItemClickListener(new FocusListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.circle_head:
                            Intent intent = new Intent(SearchActivity.this, OtherUserInfoActivity.class);
                            Bundle bundle = new Bundle();
                            // The profile screen receives the user's fields as strings inside a
                            // nested Bundle stored under "bundle", except uid, which is an int.
                            bundle.putString("avatar", searchBeans.get(position).getHeadIcon());
                            bundle.putString("niname", searchBeans.get(position).getNiName());
                            bundle.putString("id", searchBeans.get(position).getID() + "");
                            bundle.putString("fanNum", searchBeans.get(position).getStat().getFans_count() + "");
                            bundle.putString("focusNum", searchBeans.get(position).getStat().getFocus_count() + "");
                            bundle.putString("friends", searchBeans.get(position).getStat().getFriends_count() + "");
                            bundle.putInt("uid", searchBeans.get(position).getUid());
                            bundle.putString("oid", searchBeans.get(position).getOID());
                            bundle.putString("status", searchBeans.get(position).getIs_focus());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            break;
                        case R.id.tv_is_focus:
                            // Sends the target user's uid with the stored token; the response
                            // handler runs later, so it reads searchBeans at that time.
                            OkGo.<FocusStatusDateBean>post("https://203.0.113.1/api/user/SetAttent")
                                    .headers("Token", Constants.TOKEN)
                                    .params("touid", searchBeans.get(position).getUid())
                                    .execute(new JsonCallback<FocusStatusDateBean>() {
                                        @Override
                                        public void onSuccess(Response<FocusStatusDateBean> response) {
                                            FocusStatusDateBean body = response.body();
                                            if (body.getCode() == 0) {
                                                // The local flag is switched only when the server
                                                // returns code 0: "1" becomes "0", and any other
                                                // value becomes "1".
                                                if (searchBeans.get(position).getIs_focus().equals("1")) {
                                                    searchBeans.get(position).setIs_focus("0");
                                                } else {
                                                    searchBeans.get(position).setIs_focus("1");
                                                }
                                                adapter.notifyDataSetChanged();
                                            }
                                            // The server's message is shown whether the toggle
                                            // succeeded or not.
                                            CommonUtil.showToast(body.getMsg());
                                        }
                                    });
                            break;
                    }
                }
            });
        }
    }
}
