/*
 * Screen for adding or editing a shipping address, and for deleting it in edit mode. initParms
 * reads the mode and, when editing, the address JSON from the launching bundle. initView then
 * shows or hides the delete action and prefills the fields, so it relies on initParms having run
 * first. widgetClick validates the form in a fixed order and calls the add or edit request, each
 * with its own OkHttpUtils instance, and finishes the screen on code 200. A JDCityPicker built in
 * doBusiness fills the region label.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.shopping.been.AddAdressBeen;
import com.calravia.yunketang.fragment.shopping.been.AdressBeen;
import com.calravia.yunketang.httpinfo.OkHttpUtils;
import com.calravia.yunketang.interfaces.OnCallBack;
import com.calravia.yunketang.utils.ClassPathResource;
import com.calravia.yunketang.utils.JsonUtils;
import com.calravia.yunketang.utils.OnDialogClickerListener;
import com.calravia.yunketang.utils.ShowDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

public class AddMyAdressActivity extends BaseActivity {
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    TextView title_keep;
    TextView title_del;
    TextView text_address;
    EditText edit_emall;
    EditText edit_name;
    EditText edit_phone;
    EditText edit_adress;
    AutoRelativeLayout rela_city;
    Button btn_addcart;
    JDCityPicker cityPicker;
    /**
     * Config handed to the picker; initJDCity sets its show type before passing it in.
     */
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
    /**
     * Submitting treats any value other than 0 as edit, but initView only sets up the screen for 0
     * and 1.
     */
    private int type=0;//0新增1：编辑
    /**
     * Address being edited; set only when type is 1, and the source of the id for editorAdress and
     * deleteAdress.
     */
    AdressBeen adressbeen;
    /**
     * A missing bundle keeps type 0, the add mode; for type 1 the details string is parsed into
     * adressbeen.
     */
    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms!=null){
            type=parms.getInt("type");
            if (type==1){
                String jsonadress = parms.getString("details");
                adressbeen= (AdressBeen) JsonUtils.fromJson(jsonadress,AdressBeen.class);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_adress;
    }

    @Override
    public void initView(View view) {
        title_bar_text=findViewById(R.id.title_bar_text);
        left_img_view=findViewById(R.id.left_img_view);
        title_keep=findViewById(R.id.title_keep);
        title_del=findViewById(R.id.title_del);
        text_address=findViewById(R.id.text_address);
        edit_emall=findViewById(R.id.edit_emall);
        edit_name=findViewById(R.id.edit_name);
        edit_phone=findViewById(R.id.edit_phone);
        edit_adress=findViewById(R.id.edit_adress);
        left_img_view.setOnClickListener(this);
        title_keep.setOnClickListener(this);
        title_del.setOnClickListener(this);
        rela_city=findViewById(R.id.rela_city);
        btn_addcart=findViewById(R.id.btn_addcart);
        rela_city.setOnClickListener(this);
        btn_addcart.setOnClickListener(this);

        // Add mode hides both title actions. Edit mode shows only delete and prefills name, phone,
        // detail address and email from adressbeen.
        if (type==0){
            title_keep.setVisibility(View.GONE);
            title_del.setVisibility(View.GONE);
            title_bar_text.setText("添加地址");

        }else if (type==1){
            title_bar_text.setText("编辑地址");
            title_keep.setVisibility(View.GONE);
            title_del.setVisibility(View.VISIBLE);
            edit_name.setText(adressbeen.getMemberName());
            edit_phone.setText(adressbeen.getPhone());
            edit_adress.setText(adressbeen.getFullAddress());
            edit_emall.setText(adressbeen.getEmail());
        }
    }

    /**
     * Builds the city picker; the rela_city click calls showCityPicker, so this must have run
     * before the first click.
     */
    @Override
    public void doBusiness(Context mContext) {
     setThisStatusBarTextColor(true);
        initJDCity();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_img_view:
                activityFinish(true);
                break;
            case R.id.rela_city:
                cityPicker.showCityPicker();
                break;
            // Checks run in the order name, phone, email, detail address; the first failure toasts
            // and stops, and a request is sent only when all pass.
            case R.id.btn_addcart:
                String name = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showToast(this,"请输入收货人");
                    return;
                }
                String phone = edit_phone.getText().toString().trim();
                if (phone.isEmpty()){
                    ToastUtils.showToast(this,"请输入手机号");
                    return;
                }else {
                    // isNumberPhone shows its own toast on failure, so nothing more is shown here.
                    if(!isNumberPhone(phone))return;
                }
                String email = edit_emall.getText().toString().trim();
                if (TextUtils.isEmpty(email)){
                    ToastUtils.showToast(this,"请输入邮箱");
                    return;
                }else {
                    // If isEmail throws, the exception is only printed and validation goes on, so
                    // the email is accepted.
                    try {
                        if (!ClassPathResource.isEmail(email)){
                            ToastUtils.showToast(this,"邮箱格式错误");
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                // Only the typed detail address is sent, as FullAddress; the region picked in
                // text_address is shown but not submitted.
                String city = edit_adress.getText().toString().trim();
                    if (TextUtils.isEmpty(city)){
                        ToastUtils.showToast(this,"请输入详细地址");
                        return;
                    }
                    // Type 0 adds a new address; any other value edits using adressbeen's id.
                    if (type==0){
                        addAdress(name,phone,email,city);
                    }else {
                        editorAdress(name,phone,email,city);
                    }


                break;
            // Delete is visible only in edit mode, so adressbeen is the address being edited;
            // deletion runs only after the right button confirms.
            case R.id.title_del:
                ShowDialog.setDialog(this, AddMyAdressActivity.this, "", "您确定要删除该地址吗？", "取消", "确定",new OnDialogClickerListener() {

                 @Override
                    public void onRightclerItemClick(View v, AlertDialog dialog) {
                        deleteAdress(adressbeen.getId());
                        dialog.dismiss();
                    }

                 @Override
                    public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });

                break;
            default:
                break;
        }

    }
    /**
     * Sets the picker to province-city-district mode and writes the chosen names into text_address
     * joined by hyphens. When province and city names match, the province is dropped: province A,
     * city A, district B gives A-B, while P, C, D gives P-C-D. Cancelling leaves the label
     * unchanged.
     */
    private void initJDCity() {
        cityPicker = new JDCityPicker();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                String text1 = null;
                String text2 = null;
                String text3 = null;
                if (province != null) {
                    text1 = province.getName();
                }
                if (city != null) {
                    text2 = city.getName();
                }
                if (district != null) {
                    text3 = district.getName();
                }
                if (text1.equals(text2)) {
                    text_address.setText(text2 + "-" + text3);
                } else {
                    text_address.setText(text1 + "-" + text2 + "-" + text3);
                }
            }
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Posts a new address. On code 200 it toasts, returns RESULT_OK with the submitted values and
     * the server's Data string as id, and finishes. Other codes only toast, so the form stays open
     * for another try.
     */
    public void addAdress(String MemberName,String Phone,String email,String FullAddress){
        // A new OkHttpUtils is built per request, with the callback attached after the call, as in
        // the edit and delete methods.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("MemberName",MemberName);
        params.put("Phone",Phone);
        params.put("Email",email);
        params.put("FullAddress",FullAddress);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v2/addaddress"), params,null );
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AddNewAdressBeen info= (AddNewAdressBeen) JsonUtils.fromJson(json,AddNewAdressBeen.class);
                    if (info==null){
                        return;
                    }
                try {
                    if (info.getCode()==200){
                        ToastUtils.showToast(AddMyAdressActivity.this,info.getMsg());
                        // These extras reach the caller only on success; a failed add sets no
                        // result.
                        Intent intent = new Intent();
                        intent.putExtra("name",MemberName);
                        intent.putExtra("adress",FullAddress);
                        intent.putExtra("phone",Phone);
                        intent.putExtra("id",info.getData());
                        setResult(Activity.RESULT_OK,intent);
                        activityFinish(true);
                      }else {
                     ToastUtils.showToast(AddMyAdressActivity.this,info.getMsg());
                 }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(AddMyAdressActivity.this,e+"");
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(AddMyAdressActivity.this,msg);
            }
        });

    }
    /**
     * Posts the edited fields together with adressbeen's id. On code 200 it toasts and finishes
     * without setting a result; other codes only toast.
     */
    public void editorAdress(String memberName,String phone,String email,String fullAddress){
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id",adressbeen.getId());
        params.put("MemberName",memberName);
        params.put("Email",email);
        params.put("Phone",phone);
        params.put("FullAddress",fullAddress);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/Goods/v2/editaddress"), params,null );
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AddAdressBeen info= (AddAdressBeen) JsonUtils.fromJson(json,AddAdressBeen.class);
                if (info==null){
                    return;
                }
                try {
                    if (info.getCode()==200){
                        ToastUtils.showToast(AddMyAdressActivity.this,info.getMsg());
                        activityFinish(true);
                    }else {
                        ToastUtils.showToast(AddMyAdressActivity.this,info.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(AddMyAdressActivity.this,e+"");
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(AddMyAdressActivity.this,msg);
            }
        });

    }
    /**
     * Deletes with a GET, appending the id to the URL as the id query parameter. Code 200 toasts
     * and finishes; any other outcome only toasts.
     */
    public void deleteAdress(String id){
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        okHttpUtils.requestDataFromeGet(Const.getHttpUrl("/api/Goods/v1/deladdress")+"?id="+id );
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String json) {
                AddAdressBeen info= (AddAdressBeen) JsonUtils.fromJson(json,AddAdressBeen.class);
                if (info==null){
                    return;
                }
                try {
                    if (info.getCode()==200){
                        ToastUtils.showToast(AddMyAdressActivity.this,info.getMsg());
                        activityFinish(true);
                    }else {
                        ToastUtils.showToast(AddMyAdressActivity.this,info.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showToast(AddMyAdressActivity.this,e+"");
                }
            }

            @Override
            public void callErrorBack(String msg) {
                ToastUtils.showToast(AddMyAdressActivity.this,msg);
            }
        });

    }
    /**
     * After the empty check, any string of exactly 11 characters passes and the characters
     * themselves are not checked. A 10-digit input fails with the second toast, while 11
     * characters with letters pass. The length is measured untrimmed, though the only caller
     * passes a trimmed value.
     */
    public boolean isNumberPhone(String phone) {
        if (phone.trim().isEmpty()) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else  {
            return true;
        }
    }
}
