/*
 * Lists notice entries under a fixed title and opens MessageDetailActivity for a tapped entry.
 * Setup runs initView for the toolbar and layout manager, then initEvent, which creates model and
 * fires the request. The result arrives asynchronously in GetNoticeListSuccess, which builds the
 * adapter and its click handler.
 */
package com.ralmetec.hongdou.ui.task.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.ui.task.adapter.ClassRoomAdapter;
import com.ralmetec.hongdou.ui.userinfo.MessageDetailActivity;
import com.ralmetec.hongdou.ui.userinfo.bean.NoticeListBean;
import com.ralmetec.hongdou.ui.userinfo.listener.GetNoticeListListener;
import com.ralmetec.hongdou.ui.userinfo.model.NoticeModel;
import com.ralmetec.hongdou.ui.userinfo.model.impl.NoticeImpl;

public class HDClassActivity extends BaseActivity implements GetNoticeListListener {
    /**
     * Only one page is ever requested, index 1 with size 20, since neither value changes anywhere
     * in this class.
     */
    private int pIndex = 1;
    private int pSize = 20;
    /**
     * TITLE serves both as the toolbar text and as the fourth argument of handlerNoticeList.
     */
    private String TITLE = "红豆课堂";
    private NoticeModel model;

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected int getlayoutId() {
        return R.layout.activity_h_d_class;
    }

    @Override
    protected void initData() {



    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText(TITLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }


    @Override
    protected void initEvent() {
        model = new NoticeImpl();
        model.handlerNoticeList(this, pSize, pIndex, TITLE, this);
    }

    @Override
    public void GetNoticeListSuccess(EvcResponse<NoticeListBean> response) {

        // A failed response is ignored and the list stays empty.
        if (response.IsSuccess) {

            ClassRoomAdapter classRoomAdapter = new ClassRoomAdapter(this,response.getData().getList());
            recyclerView.setAdapter(classRoomAdapter);

            classRoomAdapter.setOnItemClickListener(new ClassRoomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent=new Intent(HDClassActivity.this,MessageDetailActivity.class);
                    // The tapped row's OID is read from the list in the captured response, the
                    // same list given to the adapter, so positions line up. It travels to
                    // MessageDetailActivity as the "oid" extra.
                    intent.putExtra("oid",response.getData().getList().get(position).getOID());
                    startActivity(intent);
                }
            });
        }
    }
}
