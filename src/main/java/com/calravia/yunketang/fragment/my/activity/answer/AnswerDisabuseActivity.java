/*
 * Shows a question-and-answer screen with two views: a paged, pull-to-refresh list of questions
 * filtered by category tabs, and a points leaderboard. initParms, initView and doBusiness run in
 * that order to bind views, wire listeners and start the question list with a health check through
 * AnswerPresenter. Presenter callbacks (setTable, setRowCount, setRank, setHealthy) feed results
 * back and share paging state in pageindex, TypeId, first and RowCount. Login-only actions go
 * through checkLogin. Results from the editor (1001) and detail (1002) screens either reload the
 * list or patch one row in place.
 */
package com.calravia.yunketang.fragment.my.activity.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.answer.AnswerAdapter;
import com.calravia.yunketang.fragment.answer.AnswerContract;
import com.calravia.yunketang.fragment.answer.AnswerPresenter;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.fragment.answer.RankListAdapter;
import com.calravia.yunketang.fragment.answer.activity.details.AnswerDetailsActivity;
import com.calravia.yunketang.fragment.answer.activity.editor.AnswerEditorActivity;
import com.calravia.yunketang.fragment.answer.activity.search.AnswerSearch;
import com.calravia.yunketang.fragment.answer.been.ContentMainBeen;
import com.calravia.yunketang.fragment.my.activity.myanswer.MyAnswerActivity;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AnswerDisabuseActivity extends BaseActivity implements  OnRefreshListener,
        OnLoadMoreListener,OnRecyclerItemClickerListener,AnswerContract.AnswerView{
     AutoRelativeLayout   left_img_view, rela_my_rank,
                                                rela_no_network,
                                                rela_message_list,
             line_ranklist_number;
     TextView title_bar_text, text_button_one, text_button_two,
                      text_number,text_membername,text_ranknumber;
     View     line_button_one, line_button_two;
     private View spinKit;

     private RecyclerView recy_answer, recy_rank_list;
     SmartRefreshLayout main_SmartRefresh,main_SmartRefresh_score;
     AutoLinearLayout   linr_button_one,
                                linr_button_two,
                                linr_button_search,
                                line_break,
                                order_default_layout;
     private AutoLinearLayout line_help;
      CircleImageView image_logo_two;
     private ImageView image_editor;
     ImageView image_my_editor,iv_search;
     private TabLayout tablayout;
     private AnswerAdapter answeradapter;
     private RankListAdapter ranklistadapter;
     private AnswerPresenter answerpre;
      ///选中
      int textblue=0xCC2075F5;
      //未选中
      int  textgray=0xCC666666;
      List<ConditionsBeen> table=new ArrayList<>();
      private Boolean firstonClick=true;
      //页数
      int pageindex=1;
      int pagesize=10;
      /**
       * Never reassigned here, so every list request sends this empty value.
       */
      String From="";
      //回答 类型
      String TypeId="";
      //是否已完成首次选中
      boolean first = false;
      //关键字
      String KeyWord="";
      //当前显示表格 0 老师解惑  1 积分拍行榜
      int tablenumber=0;
      //总条数
      int RowCount=0;

     /**
      * Null until the first load-more. Kept so a tab switch can clear the no-more-data state that
      * onLoadMore set on this layout.
      */
     RefreshLayout refreshLayouts =null;

     @Override
     public void initParms(Bundle parms) {
          // Binds annotated views first; the fields below are still looked up by hand in initView.
          ButterKnife.bind(this);
          //透明状态栏
          StatusBarUtil.setRootViewFitsSystemWindows(this, false);
          // setRootViewFitsSystemWindows(false) together with the translucent status bar lets the
          // layout draw under the status bar.
          StatusBarUtil.setTranslucentStatus(this);
     }

     @Override
     public int bindLayout() {
          return R.layout.activity_answer_my;
     }

     @Override
     public void initView(View view) {
         //初始化回答presenter
         answerpre=new AnswerPresenter(this,this);
         // The presenter is created before any listener below, because the leaderboard refresh
         // listener calls it.
         title_bar_text=findViewById(R.id.title_bar_text);
         left_img_view= findViewById(R.id.left_img_view);
         title_bar_text.setText("答疑解惑");
         //返回按键
         left_img_view.setOnClickListener(this);
         //切换老师解惑 积分排行榜
         text_button_one = view.findViewById(R.id.text_button_one);
         text_button_one.setText("互助专区");
         text_button_two = view.findViewById(R.id.text_button_two);
         text_button_two.setText("才值榜单");
         //选中指示
         line_button_one = view.findViewById(R.id.line_button_one);
         line_button_two = view.findViewById(R.id.line_button_two);
         linr_button_one = view.findViewById(R.id.linr_button_one);
         linr_button_two = view.findViewById(R.id.linr_button_two);
         linr_button_one.setOnClickListener(this);
         linr_button_two.setOnClickListener(this);
         line_help=view.findViewById(R.id.line_help);
         line_ranklist_number=view.findViewById(R.id.line_ranklist_number);

          //编辑界面
          image_editor = view.findViewById(R.id.image_editor);
          image_editor.setOnClickListener(this);
         //刷新
         main_SmartRefresh=view.findViewById(R.id.main_SmartRefresh);
         //积分下拉
         main_SmartRefresh_score=view.findViewById(R.id.main_SmartRefresh_score);
         //当前用户回答排行
         rela_my_rank =view.findViewById(R.id.rela_my_rank);
         //搜索框
         linr_button_search=view.findViewById(R.id.linr_button_search);
          //断网界面
          rela_no_network =view.findViewById(R.id.rela_no_network_message);
          //重连
          line_break =view.findViewById(R.id.line_break);
          //消息列表 页面
          rela_message_list = view.findViewById(R.id.rela_message_list);
          //我的点击
          image_my_editor  =view.findViewById(R.id.image_my_editor);
          //设置监听
         main_SmartRefresh.setOnRefreshListener(this);
         main_SmartRefresh.setOnLoadMoreListener(this);
         linr_button_search.setOnClickListener(this);
          line_break.setOnClickListener(this);
          image_my_editor.setOnClickListener(this);
          //积分下拉刷星监听
          main_SmartRefresh_score.setOnRefreshListener(new OnRefreshListener() {
               @Override
               public void onRefresh(RefreshLayout refreshLayout) {

                    // Always reloads page 1 with 10 entries; the leaderboard has no paging, which
                    // is why load-more is turned off for this layout below.
                    answerpre.getScore(ranklistadapter,1,10);

                    // Closes the refresh indicator after 1000 ms whether or not the request has
                    // finished.
                    refreshLayout.finishRefresh(1000);
               }


          });

          //积分刷星关闭加载更多
          main_SmartRefresh_score.setEnableLoadMore(false);
         //表格
         tablayout=view.findViewById(R.id.tablayout);
          //问题列表
          recy_answer = view.findViewById(R.id.recy_answer);
         //暂无数据布局
         order_default_layout = view.findViewById(R.id.order_default_layout);
         //加载中
         spinKit=view.findViewById(R.id.spin_kit);

         ///   积分排行榜布局
         recy_rank_list= view.findViewById(R.id.recy_rank_list);
          //当前会员排名
          text_number = view.findViewById(R.id.text_number);
          text_ranknumber= view.findViewById(R.id.text_ranknumber);
          //会员名
          text_membername=view.findViewById(R.id.text_membername);
         //用户头像
         image_logo_two = view.findViewById(R.id.image_logo_two);


          //搜素图片
          iv_search=view.findViewById(R.id.iv_search);
     }


     @Override
     public void doBusiness(Context mContext) {
          // initAnswer has to run before the tab listener can fire, because onTabSelected clears
          // and fills answeradapter.
          setThisStatusBarTextColor(true);
          //初始化 问题列表
          initAnswer();
          //tablayou 切换
          tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
               @Override
               public void onTabSelected(TabLayout.Tab tab) {
                    if (first ){
                         // A new category starts with paging allowed again, even if the previous
                         // category had run out of pages.
                         if (refreshLayouts!=null) {
                              refreshLayouts.setNoMoreData(false);
                         }
                         pageindex=1;
                         int   number=tab.getPosition();
                         //把回答的类型
                         TypeId=table.get(number).getValue();
                         //清空集合
                         answerpre.clearList(answeradapter);
                         //初始化回答问题
                         answerpre.getAnsweHttp(answeradapter,pageindex,pagesize,From,TypeId,first,KeyWord,true,spinKit,order_default_layout,rela_no_network);
                    }
                    //当第一次加载界面的时候
                    first=true;

               }


               @Override
               public void onTabUnselected(TabLayout.Tab tab) {

               }

               @Override
               public void onTabReselected(TabLayout.Tab tab) {

               }
          });


     }

     /**
      * 初始化  问题界面  recycview
      */
     public  void initAnswer() {
          // Builds the question list once. Item clicks from this adapter come back to
          // onRecyclerItemClick.
          recy_answer.setLayoutManager(new LinearLayoutManager(this));
          answeradapter = new AnswerAdapter(this);
          answeradapter.setOnItemClick(this);
          recy_answer.setAdapter(answeradapter);
          //健康检查
          answerpre.getHealthy(rela_no_network,rela_message_list);
     }

     /**
      * 获取表格
      * @param table
      */
     @Override
     public void setTable(List<ConditionsBeen> table) {
          // Tabs are only appended, so the tab count always equals the size of the list received,
          // in the same order.
          this.table=table;
          for (int i=0;i<table.size();i++){
               tablayout.addTab(tablayout.newTab().setText(table.get(i).getLabel()));
          }
     }

     /**
      * 设置总条数
      * @param mainBeens
      */
     @Override
     public void setRowCount(ContentMainBeen mainBeens) {
          // Stored only for onLoadMore, which compares it with the number of rows already loaded
          // to stop paging.
          RowCount=mainBeens.getRowCount();
     }

     /**
      * 当前用户排名
      * @param data
      */
     @Override
     public void setRank(ContentBean data) {
     //没有我的排名时隐藏
          if (data==null){
               // A null rank means the current user has no leaderboard entry, so the whole
               // personal row is hidden.
               rela_my_rank.setVisibility(View.GONE);
               return;
          }
          rela_my_rank.setVisibility(View.VISIBLE);
          // Concatenating with an empty string turns the numeric rank into text, since setText
          // with an int would be read as a resource id.
          text_number.setText(data.getIndex()+"");
          // Avatars are drawn as circles, and the default user icon shows while loading and
          // whenever the URL fails.
          RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
          options.placeholder(R.mipmap.user_defult_icon);
          options.error(R.mipmap.user_defult_icon);
          Glide.with(this).load(data.getHeadImgUrl()).apply(options).into(image_logo_two);
          text_membername.setText(data.getMemberName());
          text_ranknumber.setText(data.getScore()+"");
     }


     /**
      * 健康检查回调
      */
     @Override
     public void setHealthy(String healthy) {
          //初始化回答问题
          pageindex=1;
          // The health-check string is not read. Any call resets to page 1 and clears the adapter
          // first, so fresh results replace the old rows instead of being appended.
          this.answerpre.clearList(answeradapter);
          this.answerpre.getAnsweHttp(answeradapter,pageindex,pagesize,From,TypeId,first,KeyWord,false,spinKit,order_default_layout,rela_no_network);
     }

     /**
      * 积分排行榜初始化
      */
     public  void initRankList() {
          // Builds a new adapter every time the leaderboard is opened, so each switch to it
          // rebuilds the list and fetches the first 10 entries again.
          recy_rank_list.setLayoutManager(new LinearLayoutManager(this));
          ranklistadapter = new RankListAdapter(this);
          ranklistadapter.setOnItemClick(this);
          recy_rank_list.setAdapter(ranklistadapter);
          //获取积分排行榜
          answerpre.getScore(ranklistadapter,1,10);
     }

     @Override
     public void widgetClick(View v) {
          // Dispatches every click registered with this activity in initView, using the view id.
          switch (v.getId()){
               // Switching back to the question view only swaps visibility and colors; the list is
               // not reloaded.
               case R.id.linr_button_one:
                    //老师解惑

                    tablenumber=0;
                    text_button_one.setTextColor(textblue);
                    text_button_two.setTextColor(textgray);

                    line_button_one.setVisibility(View.VISIBLE);
                    line_button_two.setVisibility(View.GONE);

                    line_help.setVisibility(View.VISIBLE);
                    line_ranklist_number.setVisibility(View.GONE);

                    image_editor.setVisibility(View.VISIBLE);
                    //老师解惑显示搜索框
                    iv_search.setVisibility(View.VISIBLE);
                    break;
               case  R.id.linr_button_two:
                    // When the user is not logged in, checkLogin opens the login page and the view
                    // stays unchanged.
                    if (!checkLogin()){
                         return;
                    }
                    tablenumber=1;
                    text_button_one.setTextColor(textgray);
                    text_button_two.setTextColor(textblue);

                    line_button_one.setVisibility(View.GONE);
                    line_button_two.setVisibility(View.VISIBLE);

                    line_help.setVisibility(View.GONE);
                    line_ranklist_number.setVisibility(View.VISIBLE);
                    image_editor.setVisibility(View.GONE);
                    //积分排行榜隐藏搜索框
                    iv_search.setVisibility(View.GONE);
                    initRankList();
                    break;
               case R.id.left_img_view:
                    activityFinish(true);
                    break;
                    //编辑
               case R.id.image_editor:
                    if (!checkLogin()){
                         return;
                    }
                    Intent  intent=new Intent(this,AnswerEditorActivity.class);
                    // Request code 1001 makes onActivityResult reload the list after a successful
                    // post.
                    startActivityForResult(intent,1001);
               break;
               case R.id.linr_button_search:
                    //问题搜索
                    Intent  searchintent=new Intent(this,AnswerSearch.class);
                    startActivity(searchintent);

               break;
               case R.id.image_my_editor:
                    //我的解析
                    if (!checkLogin()){
                         return;
                    }
                    //跳入个人中心 我的解析
                    Intent  myintent=new Intent(this, MyAnswerActivity.class);
                    startActivity(myintent);

               break;
               case R.id.line_break:
                    //网络重连
                    answerpre.getHealthy(rela_no_network,rela_message_list);
               break;
          }
     }

     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          // Cancelled or failed returns are ignored, so the list keeps its current rows.
          if(resultCode == RESULT_OK){//resultCode是setResult设置的代码
               switch (requestCode) {
                    case 1001:
                         // The list reloads from page 1 in the current category only when the
                         // editor returned an Intent.
                         if(data!=null) {
                              //请求码从1001返回的
                              pageindex=1;
                              answerpre.clearList(answeradapter);
                              //初始化回答问题
                              answerpre.getAnsweHttp(answeradapter,pageindex,pagesize,From,TypeId,first,KeyWord,true,spinKit,order_default_layout,rela_no_network);
                         }

                         break;
                    case 1002:
                         //带回值
                         if(data != null) {
                              // Missing extras default to 0 or false, so an Intent without
                              // listposition patches row 0.
                              int listposition=data.getIntExtra("listposition",0);
                              int count=data.getIntExtra("count",0);
                              boolean Favorite= data.getBooleanExtra("Favorite",false);
                              boolean Agree= data.getBooleanExtra("Agree",false);
                              int Favoritenumber=data.getIntExtra("Favoritenumber",0);
                              int Agreecount=data.getIntExtra("Agreecount",0);
                              // Patches one row in place instead of refetching. For example,
                              // listposition 3 with count 5 sets row 3's comment count to 5, and
                              // notifyItemChanged(3) redraws only that row.
                              answeradapter.getLists().get(listposition).setCommentCount(count);
                              answeradapter.getLists().get(listposition).setFavorite(Favorite);
                              answeradapter.getLists().get(listposition).setFavCount(Favoritenumber);
                              answeradapter.getLists().get(listposition).setAgree(Agree);
                              answeradapter.getLists().get(listposition).setAgreeCount(Agreecount);
                              answeradapter.notifyItemChanged(listposition);
                         }
                         break;
               }

          }
     }


     /**
      * 上拉加载监听
      * @param refreshLayout
      */
@Override
public void onLoadMore(RefreshLayout refreshLayout) {
     // Kept so onTabSelected can later clear the no-more-data flag.
     refreshLayouts=refreshLayout;
     //已加载条数不小于总条数时 没有更多数据
     if (answerpre.getLists().size() >= RowCount) {
          refreshLayout.setNoMoreData(true);
     }
     //初始化回答问题
     answerpre.getAnsweHttp(answeradapter,++pageindex,pagesize,From,TypeId,first,KeyWord,false,spinKit,order_default_layout,rela_no_network);
     // Closes the load-more indicator after 1000 ms, independent of the request.
     refreshLayout.finishLoadMore(1000);
}

     /**
      * 下拉监听
      * @param refreshLayout
      */
@Override
public void onRefresh(RefreshLayout refreshLayout) {
    //健康检查
    answerpre.getHealthy(rela_no_network,rela_message_list);


     refreshLayout.finishRefresh(1000);
}

     /**
      *
      * @param view               点击的控件
      * @param position           点击的位置
      */
@Override
public void onRecyclerItemClick(View view, int position) {
     // Every item action, including opening details, requires login first.
     if (!checkLogin()){
          return;
     }
     // The id is read from the presenter's list at the clicked position and used by the like and
     // favorite calls below.
     String  id=position<answerpre.getLists().size()?answerpre.getLists().get(position).getId():null;
     switch (view.getId()) {
          case R.id.linr_button_comment:
          case R.id.rela_teacher:
               // Details open only when isFastClick returns true, which keeps repeated taps from
               // opening several copies.
               if (BaseApplication.isFastClick()) {
                    //跳转问题 详情
                    Intent intent = new Intent(this, AnswerDetailsActivity.class);
                    intent.putExtra("id", answeradapter.getLists().get(position).getId());
                    intent.putExtra("position",position);
                    // Request code 1002 returns updated comment, like and favorite counts for this
                    // row to onActivityResult.
                    startActivityForResult(intent,1002);
               }
          break;
          //问题点赞
          case R.id.linr_answer_button_zan:
               // The like and favorite requests both pass 1 and the loading view; this list is not
               // refreshed here.
               answerpre.addAgree(id,1,spinKit);
          break;
          //问题收藏
          case R.id.linr_answer_button_star:
               answerpre.addFavorite(id,1,spinKit);
          break;
     }
}

     /**
      * 长按
      * @param view
      * @param position
      */
@Override
public void onRecyclerItemLongClick(View view, int position) {

}



     public boolean checkLogin() {
          // Only the global Const.LoginState decides. Any state other than LOGIN opens the login
          // page and returns false, so callers stop.
          if (Const.LoginState != Const.LoginStateEnum.LOGIN) {
               startLoginPage();
               return false;
          }
          return true;
     }

     public void startLoginPage() {
          // Uses the BaseActivity overload that starts by class, passing true.
          startActivity(LoginActivity.class, true);
     }
}
