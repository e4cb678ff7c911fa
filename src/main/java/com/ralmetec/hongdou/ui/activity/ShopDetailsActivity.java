/*
 * Shows one goods item: fetches its detail by the "oid" intent extra, then fills a rotating image
 * banner, the title, price and shipping text, and loads an H5 description page into ll_content
 * through AgentWeb. Both the add-to-cart and buy-now buttons open the bottom panel llShopDetail.
 * The confirm label in that panel decides whether the selection is pushed to the cart service or
 * packed into an OrderGoodsBean for SubmitOrderActivity. For goods with specs, NotifiType builds
 * selectable value buttons and resolves the chosen combination to a SKU. It keeps that SKU's key,
 * title, goods id and price in fields that the confirm handler reads later.
 */
package com.ralmetec.hongdou.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.GoodsDetailBean;
import com.ralmetec.hongdou.ui.activity.bean.OrderGoodsBean;
import com.ralmetec.hongdou.ui.fragment.model.bean.CartPushBean;
import com.ralmetec.hongdou.utils.DeviceUtils;
import com.ralmetec.hongdou.utils.ImageLoaderUtil;
import com.ralmetec.hongdou.view.ShareShopBottomDialog;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;

public class ShopDetailsActivity extends BaseActivity {

    @BindView(R.id.recycler_shop_list)
    RecyclerView recyclerShopList;
    @BindView(R.id.img_jian)
    ImageView imgJian;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.btn_addcar)
    Button btnAddcar;
    @BindView(R.id.btn_shoping)
    Button btnShoping;
    @BindView(R.id.ll_shop_list)
    LinearLayout llShopList;
    @BindView(R.id.img_shop_detail_img)
    ImageView imgShopDetailImg;
    @BindView(R.id.tv_shop_detail_price)
    TextView tvShopDetailPrice;
    @BindView(R.id.ll_shop_guige_content)
    LinearLayout llShopGuigeContent;
    @BindView(R.id.img_shop_detail_close)
    ImageView imgShopDetailClose;
    @BindView(R.id.tv_shop_detail_add_gwc)
    TextView tvShopDetailAddGwc;
    @BindView(R.id.ll_shop_detail)
    LinearLayout llShopDetail;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.btn_gwc)
    ImageView btnGwc;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.tv_spxq)
    TextView tvSpxq;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_shop_detail_guige)
    TextView tvShopDetailGuige;
    @BindView(R.id.img_shop_list_order)
    ImageView imgShopListOrder;
    @BindView(R.id.tv_shop_list_count)
    TextView tvShopListCount;
    @BindView(R.id.img_shop_list_car)
    ImageView imgShopListCar;
    @BindView(R.id.fl_shop_content)
    FrameLayout flShopContent;
    /**
     * Web view holder for the H5 description page; its content is driven only by the URL passed in
     * initView.
     */
    private AgentWeb mAgentWeb;

    /**
     * Purchase quantity mirrored in tvCount; the minus handler keeps it at 1 or more, while the
     * plus handler has no upper limit.
     */
    int shopCount = 1;
    /**
     * Stays null until GetGoodsDetail succeeds; the share and confirm handlers return early while
     * it is null.
     */
    GoodsDetailBean.InfoBean infoBean =null;

    /**
     * Currently chosen value per attribute, with index i matching attrs index i; NotifiType seeds
     * it with each attribute's first value.
     */
    ArrayList<String> GUIGE = new ArrayList<>();
    /**
     * Holds the joined selection only when it matched a SKU title, otherwise empty; for spec goods
     * the confirm handler refuses while it is empty.
     */
    String GUIGECHECK="";//单规格
    /**
     * Fields sent with the cart push or the order. For goods without specs only goods_id and
     * goods_price are set, so skutitle and skukey stay empty.
     */
    String skutitle="";
    String skukey="";
    String goods_id="";
    String goods_price="";

    @Override
    protected int getlayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        llYhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShopDetailsActivity.this,YouHuiQuanListActivity.class));

            }
        });
        // Attaches a full-size web view inside ll_content and loads the goods H5 page, with the
        // same oid extra URI-encoded as the id parameter.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.ll_content), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go("https://203.0.113.10/api/wap/goodsH5?id="+Uri.encode(getIntent().getStringExtra("oid")));
        Log.e("WEB","https://203.0.113.10/api/wap/goodsH5?id="+Uri.encode(getIntent().getStringExtra("oid")));

        // Both purchase buttons open the same panel and differ only in the confirm label, which
        // the confirm handler later compares by text to pick its branch.
        btnAddcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShopDetailAddGwc.setText("加入购物车");
                llShopDetail.setVisibility(View.VISIBLE);
            }
        });
        btnShoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShopDetailAddGwc.setText("立即购买");
                llShopDetail.setVisibility(View.VISIBLE);
            }
        });
        imgShopDetailClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llShopDetail.setVisibility(View.GONE);
            }
        });
        imgJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopCount++;
                tvCount.setText(shopCount + "");
            }
        });
        imgJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity floor is 1; at 1 the handler shows a toast instead of decrementing.
                if (shopCount > 1) {
                    shopCount--;
                    tvCount.setText(shopCount + "");
                } else {
                    ToastUtil.toastShortMessage("不能再少了～");
                }
            }
        });
        // Confirm handler for the panel; it relies on state set by GetGoodsDetail and NotifiType
        // rather than reading the spec buttons itself.
        tvShopDetailAddGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoBean == null){
                    return;
                }
                // With specs on, an empty GUIGECHECK means the current combination matched no SKU
                // title, so nothing is added or ordered.
                if (infoBean.getSkuswitch()==1 && TextUtils.isEmpty(GUIGECHECK)){
                    ToastUtil.toastShortMessage("所选规格暂无货");
                    return;
                }
                if (tvShopDetailAddGwc.getText().equals("加入购物车")){
                    // The quantity is read from tvCount's text, not from shopCount; the two stay
                    // equal because only the plus and minus handlers change them.
                    AddGWC(goods_id,skukey,skutitle,tvCount.getText().toString());
                }else{
                    OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
                    orderGoodsBean.setBuytype("0");
                    orderGoodsBean.setTitle(infoBean.getTitle());
                    // Uses the first image as the order thumbnail, so an empty image list would
                    // throw here.
                    orderGoodsBean.setImg(infoBean.getImages().get(0));
                    orderGoodsBean.setGoods_id(""+infoBean.getId());
                    orderGoodsBean.setAmount(Integer.parseInt(tvCount.getText().toString()));
                    orderGoodsBean.setPrice(goods_price);
                    orderGoodsBean.setSkukey(skukey);
                    orderGoodsBean.setSkutitle(skutitle);

                    // The optional user_id extra is attached as fx_uid only when present and
                    // non-empty.
                    String user_id= getIntent().getStringExtra("user_id");
                    if (!TextUtils.isEmpty(user_id)){
                        orderGoodsBean.setFx_uid(user_id);
                    }

                    // orderGoodsBeans is a static list on SubmitOrderActivity; clearing it first
                    // means the order screen sees only this one item.
                    SubmitOrderActivity.orderGoodsBeans.clear();
                    SubmitOrderActivity.orderGoodsBeans.add(orderGoodsBean);
                    startActivity(new Intent(ShopDetailsActivity.this,SubmitOrderActivity.class));

                }
            }
        });

        btnGwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShopDetailsActivity.this,ShopCarListActivity.class));
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoBean == null){
                    return;
                }
                // The share link carries the goods id and the record's referrer code, with the
                // title as share text.
                ShareShopBottomDialog shareShopBottomDialog = new ShareShopBottomDialog(ShopDetailsActivity.this,"https://203.0.113.10/api//wap/goodsDetail?id="+infoBean.getId()+"&user_id="+infoBean.getReferrCode(),infoBean.getTitle());
                shareShopBottomDialog.show();
            }
        });
    }

    @Override
    protected void initData() {
        // The detail request drives the rest of the screen: banner, prices, spec rows and
        // infoBean.
        GetGoodsDetail();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Banner autoplay is started on onStart and stopped on onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        homeBanner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        //设置暂停
        homeBanner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check guards the destroy call in case view binding never ran.
        if (homeBanner != null){
            homeBanner.destroy();
        }
    }

    /**
     * Requests goods detail with the Token header and the oid extra as goods_id. The whole success
     * path sits in one try block, so a missing field or empty image list stops the fill-in at that
     * point and only prints the stack trace.
     */
    public void GetGoodsDetail() {

        OkGo.<GoodsDetailBean>get("https://203.0.113.10/api/goods/detail")
                .headers("Token", Constants.TOKEN)
                .params("goods_id",getIntent().getStringExtra("oid"))
                .execute(new JsonCallback<GoodsDetailBean>() {
                    @Override
                    public void onError(Response<GoodsDetailBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GoodsDetailBean> response) {
                        try{
                            // infoBean is assigned before any view work, so a later exception
                            // still leaves the share and confirm handlers enabled.
                            infoBean = response.body().getInfo();
                            homeBanner.setAdapter(new GoodBannerImageAdapter(response.body().getInfo().getImages()));
                            homeBanner.setIndicator(new RectangleIndicator(ShopDetailsActivity.this));
                            homeBanner.setIndicatorRadius(20);
                            // The two widths are for the normal and selected indicators: 7dp dots,
                            // with the selected one stretched to 20dp.
                            homeBanner.setIndicatorWidth((int) BannerUtils.dp2px(7),(int) BannerUtils.dp2px(20));
                            homeBanner.setIndicatorHeight((int) BannerUtils.dp2px(7));
                            homeBanner.setIndicatorSpace((int) BannerUtils.dp2px(7));
                            homeBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                            homeBanner.setIndicatorSelectedColor(getResources().getColor(R.color.color_FFCC00));
                            homeBanner.setIndicatorNormalColor(getResources().getColor(R.color.color_20FFCC00));
                            homeBanner.isAutoLoop(true);
                            tvTitle.setText(response.body().getInfo().getShopname());
                            tvPrice.setText("¥"+response.body().getInfo().getPrice());
                            tvYf.setText(response.body().getInfo().getLogisticsdesc());
                            GoodsDetailBean.InfoBean goodsInfo = response.body().getInfo();
                            if (goodsInfo.getSkuswitch()==1){
                                tvShopDetailGuige.setText("请选择规格");
                            }else{
                                tvShopDetailGuige.setText("");
                            }
                            // The count is reset, but tvCount's text is not rewritten here.
                            shopCount=1;
                            ImageLoaderUtil.getInstance().loadImage(ShopDetailsActivity.this,goodsInfo.getImages().get(0),imgShopDetailImg);
                            tvShopDetailPrice.setText("¥ "+goodsInfo.getPrice());
                            // Spec goods get the selector rows; plain goods clear any old rows and
                            // take the id and base price straight from the record.
                            if (goodsInfo.getSkuswitch()==1) {
                                NotifiType(llShopGuigeContent, goodsInfo, tvShopDetailPrice, tvShopDetailGuige);
                            }else{
                                tvShopDetailGuige.setText("");
                                llShopGuigeContent.removeAllViews();
                                goods_id = "" + goodsInfo.getId();
                                goods_price = goodsInfo.getPrice();
                            }

                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Rebuilds the spec selector, one row per attribute with one button per value. It then tries
     * to match the default combination (first value of each attribute) to a SKU. Value clicks
     * update GUIGE and repeat the same matching.
     */
    public void NotifiType(LinearLayout llShopGuigeContent, GoodsDetailBean.InfoBean goodsInfo, TextView tvShopDetailPrice, TextView tv_shop_detail_guige) {
        // Clearing both views and GUIGE first keeps GUIGE indexes aligned with attribute rows when
        // the selector is rebuilt.
        llShopGuigeContent.removeAllViews();
        GUIGE.clear();
        for (int i = 0; i < goodsInfo.getAttrs().size(); i++) {
        LinearLayout specRow = (LinearLayout) View.inflate(this, R.layout.item_shop_guige, null);
        TextView tv_guige_name = specRow.findViewById(R.id.tv_guige_name);
        GridLayout gl_guige_content = specRow.findViewById(R.id.gl_guige_content);

        tv_guige_name.setText(goodsInfo.getAttrs().get(i).getTitle());
        gl_guige_content.removeAllViews();


            for (int j = 0; j < goodsInfo.getAttrs().get(i).getValues().size(); j++) {
                LinearLayout valueItem = (LinearLayout) View.inflate(this, R.layout.item_guige, null);
                Button button = valueItem.findViewById(R.id.button);

                // The first value of each attribute is preselected, both in GUIGE and by its
                // highlighted background.
                if (j==0){
                    GUIGE.add(goodsInfo.getAttrs().get(i).getValues().get(j));
                    button.setBackground(getResources().getDrawable(R.drawable.bg_button));
                }

                button.setText(goodsInfo.getAttrs().get(i).getValues().get(j));
                // finalI captures this attribute's index so the click handler writes to the right
                // GUIGE slot.
                int finalI = i;
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GUIGE.set(finalI,button.getText().toString());

                            // Recolors only the buttons in this attribute's grid, highlighting the
                            // one whose text equals the new choice; other rows keep their
                            // highlight.
                            for (int i=0;i<gl_guige_content.getChildCount();i++) {
                                LinearLayout valueItem = (LinearLayout) gl_guige_content.getChildAt(i);
                                Button buttonc = valueItem.findViewById(R.id.button);
                                if (buttonc.getText().equals(GUIGE.get(finalI))){
                                    Log.e("aaa",GUIGE.get(finalI));
                                    buttonc.setBackground(getResources().getDrawable(R.drawable.bg_button));
                                }else{
                                    buttonc.setBackground(getResources().getDrawable(R.drawable.bg_button_no));
                                }
                            }
                            // Joins the choices with "-" in attribute order. Example: attrs Color
                            // [Red, Blue] and Size [S, M]; clicking M gives GUIGE [Red, M] and the
                            // key "Red-M", which must equal a SKU title exactly.
                            StringBuffer stringBuffer = new StringBuffer();
                            // Cleared before the search so a previous match cannot survive a
                            // combination that has no SKU.
                            GUIGECHECK="";
                            for (int j=0;j<GUIGE.size();j++){
                                if (j==0){
                                    stringBuffer.append(GUIGE.get(j));
                                }else{
                                    stringBuffer.append("-"+GUIGE.get(j));
                                }
                            }
                            // Every SKU is scanned without a break; if several titles were equal,
                            // the last one's key, id and price would win.
                            for (int j=0;j<goodsInfo.getSku().size();j++){
                                if (stringBuffer.toString().equals(goodsInfo.getSku().get(j).getTitle())){
                                    Log.e("guige",stringBuffer.toString()+"-----"+goodsInfo.getSku().get(j).getTitle());
                                    GUIGECHECK = stringBuffer.toString();

                                    skutitle= goodsInfo.getSku().get(j).getTitle();
                                    skukey= goodsInfo.getSku().get(j).getKey();
                                    goods_id=""+goodsInfo.getSku().get(j).getGoods_id();

                                    tv_shop_detail_guige.setText("规格:"+GUIGECHECK);
                                    goods_price=goodsInfo.getSku().get(j).getMarketprice();
                                    tvShopDetailPrice.setText("¥ "+goodsInfo.getSku().get(j).getMarketprice());
                                }
                            }
                            // On no match the panel falls back to the base price. skukey, skutitle
                            // and goods_id keep their last values, but the empty GUIGECHECK blocks
                            // confirmation.
                            if (TextUtils.isEmpty(GUIGECHECK)){
                                ToastUtil.toastShortMessage("所选规格暂无货");
                                tv_shop_detail_guige.setText("所选规格暂无货");
                                tvShopDetailPrice.setText("¥ "+goodsInfo.getPrice());
                            }
                        }
                });


            StringBuffer stringBuffer = new StringBuffer();
            // GUIGE gains one entry per attribute at j == 0, so its size equals the attribute
            // count only at the last attribute's first value. With two attributes, the size is 1
            // at i=0 and 2 at i=1, and the default match runs once there.
            if (j == 0 && GUIGE.size() == goodsInfo.getAttrs().size()) {
                for (int k=0;k<GUIGE.size();k++){
                    if (k==0){
                        stringBuffer.append(GUIGE.get(k));
                    }else{
                        stringBuffer.append("-"+GUIGE.get(k));
                    }
                }
                Log.e("guige",stringBuffer.toString());
                for (int k=0;k<goodsInfo.getSku().size();k++){
                    if (stringBuffer.toString().equals(goodsInfo.getSku().get(k).getTitle())){
                        Log.e("guige",stringBuffer.toString()+"-----"+goodsInfo.getSku().get(k).getTitle());
                        GUIGECHECK = stringBuffer.toString();

                        skutitle= goodsInfo.getSku().get(k).getTitle();
                        skukey= goodsInfo.getSku().get(k).getKey();
                        goods_id=""+goodsInfo.getSku().get(k).getGoods_id();

                        tv_shop_detail_guige.setText("规格:"+GUIGECHECK);

                        goods_price=goodsInfo.getSku().get(k).getMarketprice();
                        tvShopDetailPrice.setText("¥ "+goodsInfo.getSku().get(k).getMarketprice());
                    }
                }
                // The default combination has no SKU, so the panel shows the out-of-stock text and
                // the base price.
                if (TextUtils.isEmpty(GUIGECHECK)){
                    tv_shop_detail_guige.setText("所选规格暂无货");
                    ToastUtil.toastShortMessage("所选规格暂无货");
                    tvShopDetailPrice.setText("¥ "+goodsInfo.getPrice());
                }
            }
            gl_guige_content.addView(valueItem);
        }
            Log.e("bbb",GUIGE.toString());


            llShopGuigeContent.addView(specRow);

    }

}


    /**
     * Pushes the current selection to the cart service with the Token and device id headers; the
     * quantity arrives as text from tvCount.
     */
    public void AddGWC(String goods_id, String skukey,String skutitle,String buycount) {

        OkGo.<CartPushBean>get("https://203.0.113.10/api/cart/push")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum",DeviceUtils.getUniqueId(this))
                .params("goods_id",goods_id)
                .params("skukey",skukey)
                .params("skutitle",skutitle)
                .params("buycount",buycount)
                .execute(new JsonCallback<CartPushBean>(this) {

                    @Override
                    public void onSuccess(Response<CartPushBean> response) {
                        // Shows the server's message as is, whether the push was accepted or
                        // refused.
                        ToastUtil.toastShortMessage(response.body().getMsg());
                    }
                });
    }

}
