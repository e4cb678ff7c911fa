/*
 * Shows a form that either adds a new delivery address or edits an existing one, and saves it to
 * the server. A non-empty "oid" extra selects edit mode: the fields, region and default flag are
 * prefilled from extras, and the same id is sent on save. The province, city and district fields
 * are set either from those extras or from the city picker, and they are shown joined together in
 * tvAddress. Tapping submit checks the form and then calls SaveMallAddr, which posts JSON and goes
 * back when the server returns code 0.
 */
package com.ralmetec.hongdou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.ralmetec.hongdou.R;
import com.ralmetec.hongdou.base.BaseActivity;
import com.ralmetec.hongdou.http.callback.JsonCallback;
import com.ralmetec.hongdou.manager.Constants;
import com.ralmetec.hongdou.ui.activity.bean.AddressSaveBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.img_mrxz)
    ImageView imgMrxz;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Starts true, but in edit mode it is overwritten from the "IsDefault" extra, which is false
     * when that extra is missing; the image tap handler flips it and SaveMallAddr sends it as "1"
     * or "0".
     */
    boolean IsDefault = true;
    /**
     * The three region fields start empty so that submit rejects the form until a region has been
     * picked or prefilled.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    /**
     * One picker instance is reused by every tap on tvAddress; initView calls init(this) before
     * any tap can show it.
     */
    JDCityPicker mPicker = new JDCityPicker();

    @Override
    protected int getlayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {

        mPicker.init(this);

        // This oid check chooses edit or add mode here, and the submit handler repeats the same
        // check to decide which id to send.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("oid"))){
            titleView.setText("编辑地址");

            String oid = getIntent().getStringExtra("oid");
            String AccepterName = getIntent().getStringExtra("AccepterName");
            String AccepterTel = getIntent().getStringExtra("AccepterTel");
            String Street = getIntent().getStringExtra("Street");
            String Province = getIntent().getStringExtra("Province");
            String City = getIntent().getStringExtra("City");
            String County = getIntent().getStringExtra("County");
            IsDefault = getIntent().getBooleanExtra("IsDefault",false);
            etName.setText(AccepterName);
            etPhone.setText(AccepterTel);
            etAddress.setText(Street);
            // The region is joined with no separators, so a province "A", city "B" and county "C"
            // display as "ABC"; the same joining is used after a picker selection.
            tvAddress.setText(Province+City+County);
            province = Province;
            city = City;
            district = County;

            // The image reflects the prefilled flag; in add mode no image is set here, even though
            // the flag starts true.
            if (IsDefault){
                imgMrxz.setBackground(getResources().getDrawable(R.mipmap.etmrdzxz));
            }else {
                imgMrxz.setBackground(getResources().getDrawable(R.mipmap.etmrdzwxz));
            }

        }else {
            titleView.setText("添加地址");
        }



        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh config is built on every tap; PRO_CITY_DIS makes the picker return all
                // three levels, which the submit checks require.
                JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();

                jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
                mPicker.setConfig(jdCityConfig);
                // The callback parameters shadow the region fields, which is why the assignments
                // below qualify them with AddAddressActivity.this.
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //省份province
                        //城市city
                        //区县district


                        AddAddressActivity.this.province = province.getName();
                        AddAddressActivity.this.city = city.getName();
                        AddAddressActivity.this.district = district.getName();

                        //返回结果
                        tvAddress.setText(province.getName() + city.getName() + district.getName());
                    }

                    // Cancelling leaves the earlier region and its text unchanged.
                    @Override
                    public void onCancel() {
                        //已取消
                    }
                });

                //显示
                mPicker.showCityPicker();
            }
        });

        imgMrxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable is chosen from the old value before the flag is flipped, so when
                // the flag is true the tap shows the "off" image and the flag becomes false.
                if (IsDefault){
                    imgMrxz.setBackground(getResources().getDrawable(R.mipmap.etmrdzwxz));
                }else {
                    imgMrxz.setBackground(getResources().getDrawable(R.mipmap.etmrdzxz));
                }
                IsDefault = !IsDefault;
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in form order and stop at the first failure; trim makes text that
                // is only spaces count as empty, and the field's hint text is used as the toast
                // message.
                if (TextUtils.isEmpty(etName.getText().toString().trim())){
                    ToastUtil.toastShortMessage(etName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    ToastUtil.toastShortMessage(etPhone.getHint().toString());
                    return;
                }

                if (TextUtils.isEmpty(etAddress.getText().toString().trim())){
                    ToastUtil.toastShortMessage(etAddress.getHint().toString());
                    return;
                }

                // All three region checks show the same message, so a partly filled region is
                // rejected the same way as an empty one.
                if (TextUtils.isEmpty(province)){
                    ToastUtil.toastShortMessage("请选择所在地区");
                    return;
                }

                if (TextUtils.isEmpty(city)){
                    ToastUtil.toastShortMessage("请选择所在地区");
                    return;
                }

                if (TextUtils.isEmpty(district)){
                    ToastUtil.toastShortMessage("请选择所在地区");
                    return;
                }

                // An empty id asks for a new address; the oid from the intent updates the existing
                // one.
                if (TextUtils.isEmpty(getIntent().getStringExtra("oid"))){
                    SaveMallAddr("");
                }else {
                    SaveMallAddr(getIntent().getStringExtra("oid"));
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * Builds the JSON body from the current form state. The validation in the submit handler has
     * already run, so every value is non-empty except address_id, which is empty when adding.
     */
    public void SaveMallAddr(String address_id) {
        Map<String, String> map = new HashMap<>();
        map.put("address_id", address_id);
        // The boolean flag is sent as the string "1" or "0", not as a JSON boolean.
        if (IsDefault) {
            map.put("is_default", "1");
        } else {
            map.put("is_default", "0");
        }
        map.put("name", etName.getText().toString().trim());
        map.put("tel", etPhone.getText().toString().trim());
        map.put("address", etAddress.getText().toString().trim());
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        JSONObject jsonObject = new JSONObject(map);
        // The token header comes from the shared Constants.TOKEN; tagging the request with this
        // activity lets it be cancelled by that tag.
        OkGo.<AddressSaveBean>post("https://203.0.113.10/api/address/save")
                .headers("AppRQ", "1")
                .headers("Token", Constants.TOKEN)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<AddressSaveBean>() {
                    @Override
                    public void onSuccess(Response<AddressSaveBean> response) {
                        // A null body or message throws inside the try and is only printed, so the
                        // screen stays open.
                        try {
                            ToastUtil.toastShortMessage(response.body().getMsg());
                            // Code 0 counts as success and closes the form; AddressListActivity
                            // reloads its list in onRestart when the user returns to it.
                            if (response.body().getCode() == 0) {
                                onBackPressed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<AddressSaveBean> response) {
                        // Errors are left to JsonCallback's default handling; nothing here changes
                        // the form.
                        super.onError(response);
                    }
                });


    }
}
