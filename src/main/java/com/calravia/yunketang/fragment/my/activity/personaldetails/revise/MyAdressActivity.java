/*
 * Shows the user's saved addresses in a list and, when opened with type 0, returns a tapped
 * address to the caller. Each onStart asks the presenter for addresses. setAdress stores the
 * response, shows or hides the empty placeholder and pushes the list into MyAdressAdapter, so
 * edits made in AddMyAdressActivity appear on return. Row taps come back through
 * onRecyclerItemClick: the address area selects the entry, and the edit area opens the editor with
 * that entry as JSON. Leaving with an empty list returns blank extras so the caller can clear a
 * selection it no longer has.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.fragment.my.activity.shooping.activity.been.GoodBeen;
import com.calravia.yunketang.fragment.shopping.activity.order.AffirmShoopingOrderContract;
import com.calravia.yunketang.fragment.shopping.activity.order.AffirmShoopingOrderPresenter;
import com.calravia.yunketang.fragment.shopping.been.AddressJsonBeen;
import com.calravia.yunketang.fragment.shopping.been.AdressBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.SpaceItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的地址
 */
public class MyAdressActivity extends BaseActivity implements OnRecyclerItemClickerListener, AffirmShoopingOrderContract.AffirmShoopingOrdeView {


    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    private RecyclerView recy_adress;
    ImageView image_add;
    private MyAdressAdapter myadressadapter;
    private RecommentBeen recommentbeen;
    /**
     * Holds the list last delivered to setAdress. It is replaced by null when the response carries
     * no data.
     */
    private List<AdressBeen> direntlist = new ArrayList<>();
    AutoLinearLayout order_default_layout;
    AffirmShoopingOrderPresenter affirmshoopinrpre;
    /**
     * 1 is the default when no bundle arrives. Only 0 turns a row tap into a selection that is
     * returned to the caller.
     */
    int type = 1;
    /**
     * Latest presenter response, kept so the editor can be given the full entry at the tapped
     * position.
     */
    AddressJsonBeen been = null;

    private boolean isExit=false;
    BaseApplication app = BaseApplication.getApplication();

    public MyAdressActivity() {
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_my_adress;
    }

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        //界面自适应键盘的作用：
        //当键盘显示的时候可以把键盘顶起来让其不会遮挡住EditText，保持其原本的高度
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (parms != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "type" also puts the
            // screen in selection mode.
            type = parms.getInt("type");
        }
    }

    @Override
    public void initView(View view) {
        affirmshoopinrpre = new AffirmShoopingOrderPresenter(this, this);
        title_bar_text = findViewById(R.id.title_bar_text);
        left_img_view = findViewById(R.id.left_img_view);
        image_add = findViewById(R.id.image_add);
        order_default_layout = findViewById(R.id.order_default_layout);
        title_bar_text.setText("我的地址");
        image_add.setVisibility(View.VISIBLE);

        image_add.setOnClickListener(this);
        left_img_view.setOnClickListener(this);
        recy_adress = findViewById(R.id.recy_adress);
        recy_adress.addItemDecoration(new SpaceItemDecoration(20));
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        addList();

    }

    public void addList() {
        // The adapter is created in doBusiness, after initView has found recy_adress. setAdress
        // needs it to exist before the first response arrives.
        myadressadapter = new MyAdressAdapter(this);
        myadressadapter.setOnItemClick(this);
        recy_adress.setLayoutManager(new LinearLayoutManager(this));
        // 设置adapter
        recy_adress.setAdapter(myadressadapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs every time the screen returns to the foreground, not only on first launch, so
        // the list is fetched again after an address is added or edited.
        affirmshoopinrpre.getAdress(0);

    }

    @Override
    public void setAdress(AddressJsonBeen been) {
        this.been = been;
        // A null data list and an empty one both show the placeholder layout. The adapter counts a
        // null list as zero rows.
        if (been.getData() == null) {
            order_default_layout.setVisibility(View.VISIBLE);
        } else if (been.getData().size()==0){
            order_default_layout.setVisibility(View.VISIBLE);
        } else {
            order_default_layout.setVisibility(View.GONE);
        }
        direntlist = been.getData();
        myadressadapter.setLists(direntlist);
        myadressadapter.notifyDataSetChanged();

    }

    @Override
    public void setUnifiedOrder(GoodBeen been) {

    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.image_add:
                startActivity(AddMyAdressActivity.class, true);
                break;
            case R.id.left_img_view:
                // A null list sets no result, and a non-empty list leaves the caller with whatever
                // it had. Only an empty list sends blank name, address, phone and id.
                if(direntlist!=null){

                    if(direntlist.size()==0){

                        Intent intent = new Intent();
                        intent.putExtra("name", "");
                        intent.putExtra("adress", "");
                        intent.putExtra("phone", "");
                        intent.putExtra("id", "");
                        setResult(-1,intent);

                    }

                }


                activityFinish(true);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // The adapter passes the tapped child view, so its id decides the action. Position is a
        // direct index into direntlist because this adapter is given no header.
        if (v.getId() == R.id.line_editadress) {
            if (type == 0) {
                Intent intent = new Intent();
                intent.putExtra("name", direntlist.get(position).getMemberName());
                intent.putExtra("adress", direntlist.get(position).getFullAddress());
                intent.putExtra("phone", direntlist.get(position).getPhone());
                intent.putExtra("id", direntlist.get(position).getId());
                setResult(-1, intent);
                activityFinish(true);


            }
        } else if (v.getId() == R.id.line_editor) {
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            bundle.putInt("type", 1);
            // The entry is sent as Gson JSON under "details" together with type 1, and
            // AddMyAdressActivity receives both in its bundle.
            bundle.putString("details", gson.toJson(been.getData().get(position)));
            startActivity(AddMyAdressActivity.class, bundle, true);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Repeats the back-arrow branch of widgetClick so the hardware back key returns the same
        // result. Returning true stops the default back handling.
        if (keyCode == event.KEYCODE_BACK) { //表示按返回键 时的操作

            if(direntlist!=null){

                if(direntlist.size()==0){

                    Intent intent = new Intent();
                    intent.putExtra("name", "");
                    intent.putExtra("adress", "");
                    intent.putExtra("phone", "");
                    intent.putExtra("id", "");
                    setResult(-1,intent);

                }

            }


            activityFinish(true);
            return true;

        } else {

            return super.onKeyDown(keyCode, event);

        }

    }


}
