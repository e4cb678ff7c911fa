/*
 * Shows a list of scrolls loaded through TaskListModel and lets the user claim or exchange one.
 * The model is created in initEvent, and initData needs it to already exist when it calls
 * handlerScrollStore. That call's result arrives in GetScrollSuccess, which builds the adapter and
 * wires up item clicks. Tapping the get button opens a confirmation dialog, and confirming calls
 * handlerGetInvest with the tapped item's OID. GetInvesSuccess then reloads the list, posts a
 * "SCROLL" event and closes the screen after one second.
 */
package com.ralmetec.hongdou.ui.task.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.taolei.common.utils.SpUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.http.model.EmptyBean;
import com.ralmetec.hongdou.http.model.EvcResponse;
import com.ralmetec.hongdou.http.model.SendMessagesEvent;
import com.ralmetec.hongdou.ui.fan.bean.EmptyDateBean;
import com.ralmetec.hongdou.ui.task.adapter.ScrollStoreAdapter;
import com.ralmetec.hongdou.ui.task.bean.ScrollStoreBean;
import com.ralmetec.hongdou.ui.task.listener.GetInvesListener;
import com.ralmetec.hongdou.ui.task.listener.GetScrollTaskListener;
import com.ralmetec.hongdou.ui.task.model.TaskListImpl;
import com.ralmetec.hongdou.ui.task.model.TaskListModel;
import com.ralmetec.hongdou.utils.CommonUtil;
import com.ralmetec.hongdou.utils.MD5Utils;
import com.ralmetec.hongdou.utils.OverdueUtil;
import com.ralmetec.hongdou.view.LookScrollDetailDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScrollStoreActivity extends BaseActivity implements GetScrollTaskListener, GetInvesListener {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    private ScrollStoreAdapter adapter;
    private List<ScrollStoreBean.ListBean> list;
    private TaskListModel model;
    /**
     * Position of the last tapped get button. The dialog's yes button reads it rather than a
     * position argument, so it must be set before buyInvest is called.
     */
    private int clickPOS = 0;
    private String TAG = "ScrollStoreActivity";

    @Override
    protected int getlayoutId() {
        return R.layout.activity_scroll_store;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("卷轴集市");
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        model = new TaskListImpl();
    }

    @Override
    protected void initData() {
        model.handlerScrollStore(this, this);
    }


    @Override
    public void GetScrollSuccess(EvcResponse<ScrollStoreBean> response) {
        // On success the list field is replaced with the new data. An empty list builds no
        // adapter, so on the first load the recycler stays blank.
        if (response.IsSuccess) {
            list = response.getData().getList();
            if (list.size() != 0) {
                adapter = new ScrollStoreAdapter(this, list, response.getData().getIsReceive());
                recycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new ScrollStoreAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_get:
                                // Checks the IsReceive captured from this load. A repeat claim is
                                // refused only when IsReceive is 1 and the item's grade is 0;
                                // items of any other grade always reach the dialog.
                                if (response.getData().getIsReceive() == 1 && list.get(position).getGrade() == 0) {
                                    CommonUtil.showToast("不能重复领取~");
                                } else {
                                    clickPOS = position;
                                    buyInvest(list.get(position).getOID(), position);
                                }
                                break;
                            case R.id.tv_scroll_detail:
                                LookScrollDetailDialog lookScrollDetailDialog = new LookScrollDetailDialog(ScrollStoreActivity.this, list.get(position));
                                lookScrollDetailDialog.show();
                                break;
                        }
                    }
                });
            }
        }else {
            // Only error code -10 is handled, and it goes to OverdueUtil. Any other failure shows
            // nothing to the user.
            if (response.getErrorCode() == -10) {
                OverdueUtil.overdueMessage(this,response.getErrorMsg());
            }
        }

    }

    private void buyInvest(String OID, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示！");
        // Row 0 is worded as a claim and every other row as an exchange. For example, tapping
        // position 2 asks whether to exchange.
        if (position == 0) {
            builder.setMessage("是否要领取卷轴？");
        } else {
            builder.setMessage("是否要兑换卷轴？");
        }
        // The dialog cannot be cancelled, so the only way to close it is one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                getAd();
                // Looks up the OID through clickPOS, which the click handler set to the tapped
                // position just before opening the dialog.
                initInvest(list.get(clickPOS).getOID());
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                return;
            }
        });
        builder.show();
    }

    private void getAd() {
    }

    private void initInvest(String groupID) {
        model.handlerGetInvest(this, groupID, this);
    }

    @Override
    public void GetInvesSuccess(EvcResponse<EmptyDateBean> response) {
        if (response.IsSuccess) {
            // Reloads the list so the adapter picks up the new receive state, and tells other
            // subscribers a scroll changed.
            model.handlerScrollStore(this, this);
            EventBus.getDefault().post(new SendMessagesEvent("SCROLL"));
            // The one-second delay leaves time for the toast and event to be seen before the
            // screen closes.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 1000);
        }
        // Runs on both success and failure, so the server's ErrorMsg is always shown as the toast
        // text.
        CommonUtil.showToast(response.ErrorMsg);
    }

    private void serviceInteraction() {
        // Dropping the last three characters of the millisecond count gives whole seconds. For
        // example, "98765432" becomes "98765".
        String time = System.currentTimeMillis() + "";
        // Timestamp in seconds
        String TimeStamp = time.substring(0, time.length() - 3);
        String MemberOID = SpUtil.getInstance().getStringValue("MemberOID");
        // The signed text joins the same Point and ADName values that are sent as params below. If
        // either is changed in one place but not the other, the sign will no longer match.
        String Sign = MemberOID + "激励视频-领取任务" + "广告" + "YOUR_SIGN_KEY";
        final String sign = MD5Utils.encode(Sign).toUpperCase();
        OkGo.<EmptyBean>post("https://203.0.113.10/QT/InvestF/ADSubmit")
                .params("ADName", "广告")
                .params("Point", "激励视频-领取任务")
                .params("ClickCount", 1)
                .params("TimeStamp", TimeStamp)
                .params("Sign", sign)
                .execute(new JsonCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(Response<EmptyBean> response) {
                    }
                });
    }


}
