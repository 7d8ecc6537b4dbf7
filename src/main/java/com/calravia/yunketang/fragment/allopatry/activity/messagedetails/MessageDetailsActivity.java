/*
 * Shows one chat conversation. It reads the conversation id and mode from the launch bundle, then
 * fills either a lawyer profile card or only a title. Messages load into a RecyclerView through
 * MessageDetailsPresenter. Pulling down requests the next page, and a successful send reloads page
 * 1. PageIndex is the only paging state; every load call passes it with the fixed PageSize of 10
 * and the refresh layout captured by the latest pull-down.
 */
package com.calravia.yunketang.fragment.allopatry.activity.messagedetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.fragment.allopatry.been.DetailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.MessageDetailsBeen;
import com.calravia.yunketang.fragment.allopatry.been.MessageDetailsDataBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.JsonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 *    功能描述   会话消息详情界面
 *    ToLayerId  对话id
 *    IsLawyer   0- 找律师 1消息界面
 *    layerdetails 律师资料  0- 找律师 1消息界面
 **/
public class MessageDetailsActivity extends BaseActivity implements MessageDetailsContract.MessageDetailsView,
        OnRecyclerItemClickerListener, OnRefreshListener {


    AutoRelativeLayout left_img_view;
    TextView title_bar_text;
    RecyclerView recy_answer;
    AutoRelativeLayout rela_send,rela_mian,rela_push;
    EditText edit_message;

    //刷新样式
    SmartRefreshLayout main_SmartRefresh;
    private int btnY = 0;
    /**
     * Holds the rows that addValue builds.
     */
    List<MessageDetailsBeen> lists = new ArrayList<>();

    MessageDetailsAdapter messageadapter;
    MessageDetailsPresenter  presenter;
    //会话id
    String ToLayerId;
    //是否是律师消息
    int lawyerint = 0;
    CircleImageView f1_js_icon_iv;//律师头像
    TextView btn_tag_one,btn_tag_two,btn_tag_three;//身份标签
    TextView text_adress;//城市
    TextView text_year;//执业年限
    /**
     * Parsed lawyer profile, set only when IsLawyer is 0; addValueLaywer relies on it being
     * non-null.
     */
    DetailsBeen detailsbeen = null;
    AutoLinearLayout line_person;//个人详情
    AutoLinearLayout line_break;//律师招聘底部
    LinearLayoutManager linearLayoutManager = null;
    List<MessageDetailsBeen> listmesage = new ArrayList<>();
    /**
     * Stays null until the first pull-down stores the layout passed to onRefresh; every later load
     * call reuses it.
     */
    RefreshLayout  refreshLayouts = null;
    /**
     * Flag for addValueUpdate: 0 before its first call and 1 after, which switches the text of the
     * rows it adds.
     */
    int size = 0;
    //律师昵称
    String MemeberName = "";

    @Override
    public void initParms(Bundle parms) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (parms != null) {
            //当前会话id
            ToLayerId = parms.getString("ToLayerId");
            //1是消息列表  0是找律师
            lawyerint = parms.getInt("IsLawyer");
            //找律师时传入律师详情，消息列表时传入律师昵称
            if(lawyerint == 0){
                // JsonUtils.fromJson turns the JSON text into the profile bean that initView later
                // renders.
                detailsbeen = (DetailsBeen) JsonUtils.fromJson(parms.getString("layerdetails"),DetailsBeen.class);

            }else{
                MemeberName = parms.getString("layerdetails");
            }
        }
    }

    @Override
    public void initView(final View view) {
        // The presenter must exist before initAnswer runs, because initAnswer immediately requests
        // the first page through it.
        presenter = new MessageDetailsPresenter(this,this);
        title_bar_text = view.findViewById(R.id.title_bar_text);
        left_img_view = view.findViewById(R.id.left_img_view);
        line_break = view.findViewById(R.id.line_break);
        left_img_view.setOnClickListener(this);
        rela_mian = view.findViewById(R.id.rela_mian);
        rela_push = view.findViewById(R.id.rela_push);
        controlKeyboardLayout(rela_mian,rela_push);
        // recy_answer must be bound before initAnswer runs, since initAnswer sets the layout
        // manager and adapter on it.
        recy_answer =  view.findViewById(R.id.recy_answer);
        rela_send =  view.findViewById(R.id.rela_send);
        edit_message =  view.findViewById(R.id.edit_message);
        line_person = view.findViewById(R.id.line_person);
        rela_send.setOnClickListener(this);
        //获取回答列表
        initAnswer();
        main_SmartRefresh = view.findViewById(R.id.main_SmartRefresh);
        // Pull-down is the only refresh gesture, and it pages through the conversation rather than
        // reloading it; see onRefresh.
        main_SmartRefresh.setOnRefreshListener(this);
        //禁止加载样式
        main_SmartRefresh.setEnableLoadMore(false);
        //头像
        f1_js_icon_iv = (CircleImageView) view.findViewById(R.id.f1_js_icon_iv);
        //身份标签
        btn_tag_one = (TextView) view.findViewById(R.id.btn_tag_one);
        btn_tag_two = (TextView) view.findViewById(R.id.btn_tag_two);
        btn_tag_three = (TextView) view.findViewById(R.id.btn_tag_three);
        //城市
        text_adress = (TextView) view.findViewById(R.id.text_adress);
        //执业年限
        text_year = (TextView) view.findViewById(R.id.text_year);
        // Mode 0 shows the lawyer card and takes the title from the profile; any other value uses
        // the nickname from the bundle and hides the card.
        if(lawyerint == 0){
            //为详情赋值
            addValueLaywer();
            line_person.setVisibility(View.VISIBLE);
        }else{
            title_bar_text.setText(MemeberName);
            line_person.setVisibility(View.GONE);
        }
    }

    /**
     *功能描述  为律师详情赋值
     **/
    public void addValueLaywer(){
        // Requires detailsbeen from initParms. The avatar is cropped to a circle, with the default
        // icon as placeholder and on load failure.
        title_bar_text.setText(detailsbeen.getMemberName());
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon); //占位符
        options.error(R.mipmap.user_defult_icon); //错误占位符
        Glide.with(MessageDetailsActivity.this).load(detailsbeen.getHeadImg()).apply(options).into(f1_js_icon_iv);
        //城市
        text_adress.setText(detailsbeen.getCity());
        //执业年限
        text_year.setText("执业" + detailsbeen.getYears() + "年");
        //身份标签
        String lawdomain = detailsbeen.getDomain();
        // Domain is a comma-separated list, and StringTokenizer drops empty pieces, so "a,,b"
        // yields two tags. All three tag views are hidden first, and only as many as there are
        // tokens are shown again.
        if (!TextUtils.isEmpty(lawdomain)) {
            StringTokenizer stringTokenizer = new StringTokenizer(lawdomain, ",");
            List<String> stringlist = new ArrayList<>();
            while (stringTokenizer.hasMoreTokens()) {
                stringlist.add(stringTokenizer.nextToken());
            }
            //设置集合
            btn_tag_one.setVisibility(View.GONE);
            btn_tag_two.setVisibility(View.GONE);
            btn_tag_three.setVisibility(View.GONE);
            if (stringlist.size() > 0) {
                // The first two tags keep at most 4 characters and the third at most 3, with "..."
                // appended when cut; a six-character first token shows as its first four plus
                // "...". Tokens beyond the third fall into the last branch, which always reads
                // index 2, so at most three tags appear.
                for (int o = 0; o < stringlist.size(); o++) {
                    if (o == 0) {
                        if (stringlist.get(0).trim().length() > 4) {
                            String name = stringlist.get(0).substring(0, 4);
                            btn_tag_one.setText(name + "...");
                        } else {
                            btn_tag_one.setText(stringlist.get(0));
                        }
                        btn_tag_one.setVisibility(View.VISIBLE);
                    } else if (o == 1) {
                        if (stringlist.get(1).trim().length() > 4) {
                            String name = stringlist.get(1).substring(0, 4);
                            btn_tag_two.setText(name + "...");
                        } else {
                            btn_tag_two.setText(stringlist.get(1));
                        }
                        btn_tag_two.setVisibility(View.VISIBLE);
                    } else {
                        if (stringlist.get(2).trim().length() > 3) {
                            String name = stringlist.get(2).substring(0, 3);
                            btn_tag_three.setText(name + "...");
                        } else {
                            btn_tag_three.setText(stringlist.get(2));
                        }
                        btn_tag_three.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * Builds the list and its adapter, then loads page 1. PageIndex and PageSize are field
     * initializers, so they already hold 1 and 10 when this runs from initView.
     */
    public void initAnswer(){
        messageadapter = new MessageDetailsAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recy_answer.setLayoutManager(linearLayoutManager);
        messageadapter.setOnItemClick(this);
        recy_answer.setAdapter(messageadapter);
        //获取律师回答列表
        //获取数据列表刷新
        presenter.getMessageList(refreshLayouts,recy_answer,messageadapter,true,null,ToLayerId,PageIndex,PageSize);
    }

    /**
     * Fills the adapter with six identical received rows of fixed text, since the loop runs from i
     * = 0 through 5.
     */
    private void  addValue(){
        for(int i = 0;i <= 5;i++){
            MessageDetailsBeen been = new MessageDetailsBeen();
                been.setMeSend(false);
            been.setChatMessage("您好，请问您是湖北当地的律师吗");
            lists.add(been);
        }
        messageadapter.setLists(lists);
        messageadapter.notifyDataSetChanged();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message_details;
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.left_img_view:

                activityFinish(true);

                break;
            case R.id.rela_send:
                // The trimmed text goes to the presenter with isFirstContact fixed at 0; no length
                // check is made here.
                String edit = edit_message.getText().toString().trim();
                presenter.sendMessage(ToLayerId,0,edit);
                break;
        }
    }

    /**
     * Current page of the conversation: 1 is the first page, each pull-down raises it, and
     * getFirstList resets it.
     */
    int PageIndex = 1;
    int PageSize =  10;

    /**
     *功能描述   消息列表
     **/
    @Override
    public void setMessageList(MessageDetailsDataBeen messageListBeen) {
    }

    /**
     *功能描述   消息发送成功跳转 本地刷新列表
     **/
    @Override
    public void sendMessageSucces(String msg){
       // Reloading page 1, rather than adding the row locally, brings the sent message back from
       // the server.
       getFirstList();
        //会话内容设置
        edit_message.setText("");
        ToastUtils.showLongToast(MessageDetailsActivity.this,msg);
        //键盘隐藏
        hideInput();
    }

    /**
     *功能描述   获取第一页的数据列表
     **/
    public void getFirstList(){
        // Resets paging so the next pull-down continues from page 2 again.
        PageIndex = 1;
        //获取数据列表刷新
        presenter.getMessageList(refreshLayouts,recy_answer,messageadapter,true,null,ToLayerId,PageIndex,PageSize);
    }

    @Override
    public void onRecyclerItemClick(View v, int po) {

    }

    @Override
    public void onRecyclerItemLongClick(View v, int po) {

    }


    /**
     * 功能描述   刷新监听
     *
     * @param refreshLayout:
     */
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        this.refreshLayouts = refreshLayout;
        // Each pull-down asks for the following page: after the initial load, the first pull
        // requests page 2 and the next one page 3.
        PageIndex++;
        presenter.getMessageList(refreshLayouts,recy_answer,messageadapter,true,null,ToLayerId,PageIndex,PageSize);
        // Closes the refresh animation after 1000 ms, whenever the response arrives.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Prepends six rows per call, since the loop covers i = 0 through 5. Each insertion at index 0
     * pushes earlier rows down, and size chooses one text for the first call and another for later
     * calls.
     */
    private void addValueUpdate(){
        if(size == 0){
            //为集合添加成员
            for(int i = 0;i <= 5;i++){
                MessageDetailsBeen been = new MessageDetailsBeen();
                been.setSelf(false);
                been.setContent("谢谢你的支持");
                //为集合添成员
                listmesage.add(0,been);
            }
            size = 1;
        }else{
            //为集合添加成员
            for(int i = 0;i <= 5;i++){
                MessageDetailsBeen been = new MessageDetailsBeen();
                been.setSelf(false);
                been.setContent("我就是测下");
                //为集合添成员
                listmesage.add(0,been);
            }
        }
        //添加完成后，设置到adapter中
        messageadapter.setLists(listmesage);
        //自身位置开始，一共刷新几个值
        messageadapter.notifyItemRangeInserted(0,5);
    }
}
