/*
 * Shows one post with its header (author, avatar, level badge, content, counts and agree/favorite
 * state) above a paged, expandable list of first-level comments, each of which can hold
 * second-level replies. initParms reads the post id and the caller's list position, and initView
 * binds the views, builds the presenter and the adapter, then asks for the details. setDetails
 * fills the header and requests page 1 of comments; setComment appends each page and gives every
 * group that has replies a one-row marker list, which the user taps to fetch the full replies
 * through setTwoComment. Posting, deleting, agreeing, favoriting and adopting go through the
 * presenter, whose callbacks adjust local counters and reload. Leaving by the back key or the
 * title back button returns the comment count and agree/favorite state to the caller as result
 * extras.
 */
package com.calravia.yunketang.fragment.answer.activity.details;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.answer.AnimationTools;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.fragment.answer.been.AnswerDetailsBeen;
import com.calravia.yunketang.fragment.my.activity.personaldetails.OnDialogChooseClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemCommentClickerListener;
import com.calravia.yunketang.utils.CommentExpandableListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 回答详情
 * */
public class AnswerDetailsActivity extends BaseActivity implements  OnRefreshListener,OnLoadMoreListener,OnRecyclerItemCommentClickerListener,AnswerDetailsContract.AnswerDetailsView {

    private static final String TAG = "MainActivity";
    private RecyclerView recy_specialty;
    private BottomSheetDialog dialog;
    EditText commentText;
    Button bt_comment;
    AnswerDetailsPresenter answerdetailspre;
    /**
     * 1-based page of first-level comments. It is reset to 1 by refresh, by a successful post and
     * by a delete, and it is incremented by onLoadMore.
     */
    int pageindex=1;
    int pagesize=10;
    String id="";
    /**
     * Row index in the caller's list, taken from the extras. It is echoed back unchanged as the
     * "listposition" result extra.
     */
    int listposition=0;
    /**
     * Local count of first-level comments shown in the header. It is seeded from the server count
     * in setDetails, raised by 1 in setCommentSuccess and lowered by 1 in getDel.
     */
    int contentnumber=0;
    int replynumber=0;
    TextView title_bar_text;
    AutoRelativeLayout left_img_view;
    private CommentBean commentBean;
    ContentBean  contentbeen;
    TextView text_title,text_agreeCount;
    private CommentExpandableListView expandableListView;
    private List<ContentBean> commentsList = new ArrayList<>();
    List<ContentBean> replyList = new ArrayList<>();
    private CommentExpandAdapter adapter;
    CircleImageView image_logo_two;
    TextView text_term,text_time,text_content,text_tag,text_star,text_size,text_commentcount;
    ImageView  image_level;
    TextView  text_zhanwei;
    private ImageView image_zan, image_star;
    AutoLinearLayout  linr_button_star,linr_button_zan;
    SmartRefreshLayout main_SmartRefresh;
    /**
     * Stays null until the first load-more stores the layout there; every comment fetch passes the
     * current value to the presenter.
     */
    RefreshLayout refreshLayouts=null;
    /**
     * Index in commentsList where the most recently appended page starts; setComment sets it.
     */
    int position=0;
    View spin_kit;


    List<ReplyDetailBean> oldreplyList = new ArrayList<>();
    @Override
    public int bindLayout() {
        return R.layout.activity_answerdetails;
    }

    @Override
    public void initParms(Bundle parms) {
        // Without extras, id stays "" and listposition stays 0.
        if (parms!=null){
            id= parms.getString("id");
            listposition= parms.getInt("position");
        }

    }

    @Override
    public void initView(View view) {
        title_bar_text= view.findViewById(R.id.title_bar_text);
        left_img_view= view.findViewById(R.id.left_img_view);
        title_bar_text.setText("评论详情");
        left_img_view.setOnClickListener(this);
        // The presenter must exist before getDetails at the end of this method; the activity is
        // passed as both context and view callback.
        answerdetailspre =new AnswerDetailsPresenter(this,this);
        recy_specialty = findViewById(R.id.recy_specialty);
        recy_specialty.setLayoutManager(new LinearLayoutManager(this));
        recy_specialty.setFocusable (false);
        recy_specialty.setNestedScrollingEnabled(true);
        commentText= findViewById(R.id.dialog_comment_et);
        bt_comment= findViewById(R.id.dialog_comment_bt);
        bt_comment.setOnClickListener(this);
        image_zan= findViewById(R.id.image_zan);
        image_star= findViewById(R.id.image_star);
        linr_button_star= findViewById(R.id.linr_button_star);
        linr_button_zan= findViewById(R.id.linr_button_zan);
        image_logo_two= findViewById(R.id.image_logo_two);
        text_term= findViewById(R.id.text_term);
        image_level= findViewById(R.id.image_level);
        text_time= findViewById(R.id.text_time);
        text_content= findViewById(R.id.text_content);
        text_tag= findViewById(R.id.text_tag);
        text_star= findViewById(R.id.text_star);
        text_commentcount= findViewById(R.id.text_commentcount);
        text_agreeCount= findViewById(R.id.text_agreeCount);
        text_size= findViewById(R.id.text_size);
        text_title= findViewById(R.id.text_title);
        main_SmartRefresh= findViewById(R.id.main_SmartRefresh);
        spin_kit= findViewById(R.id.spin_kit);
        text_zhanwei= findViewById(R.id.text_zhanwei);

        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        linr_button_star.setOnClickListener(this);
        linr_button_zan.setOnClickListener(this);
        // Builds the adapter before any request is sent, because setComment and setTwoComment call
        // the adapter and expandableListView.
        initCommentList();
        answerdetailspre.getDetails(id);
    }



    /**
     * Keeps the returned post in contentbeen, which then supplies the post id and the counts to
     * every later fetch, click and the back result.
     */
    @Override
    public void setDetails(AnswerDetailsBeen answerDetailsBeen) {
        contentbeen=  answerDetailsBeen.getData();
        // Crops the avatar to a circle and falls back to the default user icon both while loading
        // and on error.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(this).load(contentbeen.getMemberPhoto()).apply(options).into(image_logo_two);
        text_term.setText(contentbeen.getMemberName());
        // The level badge is loaded only when a level value is present; otherwise image_level
        // keeps whatever the layout shows.
        if (contentbeen.getLevel()!=null){
            Glide.with(this).load(contentbeen.getLevel()).into(image_level);
        }
        text_content.setText(contentbeen.getQuestionContent());
        text_time.setText(contentbeen.getTime());
        text_tag.setText(contentbeen.getQuestionType());
        text_star.setText(""+contentbeen.getFavCount());
        text_commentcount.setText(""+contentbeen.getCommentCount());
        text_size.setText("全部评论（"+contentbeen.getCommentCount()+"）");
        // Seeds the local counter that posts and deletes later adjust, so the header no longer
        // depends on the server count after this.
        contentnumber=contentbeen.getCommentCount();

        text_agreeCount.setText(""+contentbeen.getAgreeCount());
        text_title.setText(""+contentbeen.getTitle());
        if (contentbeen.getAgree()){
            image_zan.setImageResource(R.mipmap.zan_focus);
        }else {
            image_zan.setImageResource(R.mipmap.zan_release);
        }
        if (contentbeen.getFavorite()){
            image_star.setImageResource(R.mipmap.star_focus);
        }else {
            image_star.setImageResource(R.mipmap.star_release);
        }

        // Flag 0 with pageindex and pagesize is the first-level fetch used across this class.
        // Replies are fetched with flag 1, page 1 and size 500, with the group index as the last
        // argument, the same index setTwoComment receives.
        answerdetailspre.getCommentListHttp(refreshLayouts,spin_kit,contentbeen.getId(),0,pageindex,pagesize,0);
    }

    /**
     * Runs after a first-level post: it shows text_zhanwei (getDel hides it at zero), bumps the
     * local count in both labels, and restarts the list from page 1.
     */
    @Override
    public void setCommentSuccess() {
        text_zhanwei.setVisibility(View.VISIBLE);
        hideInput();
        contentnumber++;
        text_commentcount.setText(""+contentnumber);
        text_size.setText("全部评论（"+contentnumber+"）");
        pageindex=1;
        answerdetailspre.getCommentListHttp(refreshLayouts,spin_kit,contentbeen.getId(),0,pageindex,pagesize,0);
        // adapter.cloneList() is called every time the list restarts from page 1, as here, in
        // onRefresh and in getDel.
        adapter.cloneList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs after a reply is posted to the group at listposition. The reply count is raised locally
     * first, then all replies of that group are fetched again in one page of up to 500.
     */
    @Override
    public void setCommentChildViewSuccess(int listposition) {
        hideInput();
        Toast.makeText(AnswerDetailsActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
        int CommentCount=commentsList.get(listposition).getCommentCount();
        commentsList.get(listposition).setCommentCount(CommentCount+1);

        answerdetailspre.getCommentListHttp(refreshLayouts,spin_kit,commentsList.get(listposition).getId(),1,1,500,listposition);


    }

    /**
     * Appends a page of first-level comments. Only the newly added groups are visited: with 10
     * groups loaded and 10 more arriving, position is 10 and the loop covers i = 10..19.
     */
    @Override
    public void setComment(List<ContentBean> datalist) {
        if (datalist!=null&&datalist.size()>0){
            if (commentsList!=null){
                position=commentsList.size();
                commentsList.addAll(datalist);
                if (commentsList.size()>0){
                    for (int i = position; i < commentsList.size(); i++) {
                        if (commentsList.get(i).getCommentCount()>0){
                            // A new list is made for each group, so no two groups share a reply
                            // list. The single marker row (the fixed "显示&条数" text, owner false)
                            // stands in for the replies until the user taps it.
                            replyList = new ArrayList<>();
                            ContentBean replyDetailBean = new ContentBean();
                            replyDetailBean.setCommentContent("显示&条数");
                            replyDetailBean.setOwner(false);
                            replyList.add(replyDetailBean);
                            commentsList.get(i).setReplyList(replyList);
                            adapter.notifyDataSetChanged();
                            // Expands the group so the marker row is visible; group clicks are
                            // consumed in initCommentList, so expansion happens only from code.
                            expandableListView.expandGroup(i);
                        }

                    }
                }

            }
        }
        // Runs even for an empty or null page, so the adapter is always redrawn and the main input
        // is always cleared.
        adapter.setCommentBeanList(commentsList);
        adapter.notifyDataSetChanged();
        commentText.setText("");
    }

    /**
     * Replaces the marker row of the group at listposition with the fetched replies, resets that
     * group's savecount to 0 and expands it.
     */
    @Override
    public void setTwoComment(List<ContentBean> datalist, int listposition) {
        replyList = new ArrayList<>();
         replyList.addAll(datalist);

        commentsList.get(listposition).setSavecount(0);
        commentsList.get(listposition).setReplyList(replyList);
        adapter.notifyDataSetChanged();
        expandableListView.expandGroup(listposition);

    }


    /**
     * The group click listener returns true, which consumes the click so tapping a first-level
     * comment never collapses or expands it by itself.
     */
    public void initCommentList() {
        expandableListView = (CommentExpandableListView) findViewById(R.id.detail_page_lv_comment);
        expandableListView.setNestedScrollingEnabled(true);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        initExpandableListView(commentsList);
    }

    private void initExpandableListView(final List<ContentBean> datas) {
        expandableListView.setGroupIndicator(null);
        // The adapter is built on the commentsList instance itself, and its item callbacks come
        // back to onRecyclerItemClick and onRecyclerTwoConmmentItemClick in this activity.
        adapter = new CommentExpandAdapter(this,datas);
        adapter.setOnItemClick(this);
            expandableListView.setAdapter(adapter);


    }



    /**
     * Opens a new bottom sheet for replying to the group at position. Its EditText and Button are
     * locals from dialog_layout and hide the fields of the same names, so the main comment box is
     * not touched.
     */
    private void showReplyDialog(final int position) {
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_layout, null);
        final EditText  commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        AutoLinearLayout  line_shurufa= commentView.findViewById(R.id.line_shurufa);
        commentText.setHint("回复 " + commentsList.get(position).getMemberName() + " 的评论:");
        dialog.setContentView(commentView);
        //回复按钮
        bt_comment.setOnClickListener(new View.OnClickListener() {
            //回复按钮的点击事件
            @Override
            public void onClick(View view) {

                String s = commentText.getText().toString().trim();
                // The reply proceeds only when BaseApplication.isFastClick() returns true, the
                // same gate the first-level post button uses.
                if (BaseApplication.isFastClick()){
                    if (!TextUtils.isEmpty(s)) {
                        //将dialog退出
                        dialog.dismiss();
                        ReplyDetailBean replayDetailBean = new ReplyDetailBean("自己", s);
                        if (s!=null){
                            // Flag 1 marks a reply: it carries the post id, the parent comment id
                            // and the group position. First-level posts use flag 0 with an empty
                            // parent id.
                            answerdetailspre.addComment(contentbeen.getId(),commentsList.get(position).getId(),s,position, 1);
                        }else {
                            Toast.makeText(AnswerDetailsActivity.this, "回复数据为空", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(AnswerDetailsActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
        //监听commentText的内容变化
        commentText.addTextChangedListener(new TextWatcher() {
            // Colours the send button by whether the reply box has text: non-empty turns it blue,
            // empty turns it grey.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //有内容时
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    //发布按钮设为蓝色
                    bt_comment.setBackgroundColor(Color.parseColor("#2075F5"));
                } else {
                    //否则设为灰色
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }


    /**
     * The back key builds the same result as the title back button and returns true to consume the
     * key. If parsing the count label or reading contentbeen throws, the trace is printed and
     * super.onKeyDown handles the key without this result.
     */
    @Override
    public boolean onKeyDown( int  keyCode ,  KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            try {
                // The count is read back from the label, so it reflects local increments and
                // decrements rather than the server value.
                int count=Integer.parseInt(text_commentcount.getText().toString());
                boolean  Favorite=contentbeen.getFavorite();
                int Favoritenumber=contentbeen.getFavCount();
                boolean Agree=contentbeen.getAgree();
                int Agreenumber=contentbeen.getAgreeCount();
                // The launching intent is reused as the result data, so its original extras travel
                // back with the new ones.
                Intent intent=getIntent();
                intent. putExtra("listposition", listposition);
                intent. putExtra("count", count);
                intent. putExtra("Favorite", Favorite);
                intent. putExtra("Agree", Agree);
                intent. putExtra("Favoritenumber", Favoritenumber);
                intent. putExtra("Agreecount", Agreenumber);
                setResult(RESULT_OK, intent);
                activityFinish(true);
                return  true;
            }catch (Exception b){
                b.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    @Override
    public void widgetClick(View v) {
        // Dispatches clicks for the views given this as their listener in initView: the main send
        // button, the title back button and the post's star and agree buttons.
        switch (v.getId()){
            //一级发布评论
            case R.id.dialog_comment_bt:
                try {
                    String s = commentText.getText().toString().trim();
                    if (BaseApplication.isFastClick()){
                        if (!TextUtils.isEmpty(s)) {
                            ContentBean contentBean =new ContentBean("小明",s,"刚刚");
                            answerdetailspre.addComment(contentbeen.getId(),"",s,0, 0);
                        } else {
                            Toast.makeText(AnswerDetailsActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.left_img_view:
                try {
                    int count=Integer.parseInt(text_commentcount.getText().toString());
                    boolean  Favorite=contentbeen.getFavorite();
                    int Favoritenumber=contentbeen.getFavCount();
                    boolean Agree=contentbeen.getAgree();
                    int Agreenumber=contentbeen.getAgreeCount();
                    Intent intent=getIntent();
                    intent. putExtra("listposition", listposition);
                    intent. putExtra("count", count);
                    intent. putExtra("Favorite", Favorite);
                    intent. putExtra("Agree", Agree);
                    intent. putExtra("Favoritenumber", Favoritenumber);
                    intent. putExtra("Agreecount", Agreenumber);
                    setResult(RESULT_OK, intent);
                    activityFinish(true);
                }catch (Exception b){
                    b.printStackTrace();
                }
                break;
            // Favorite is toggled optimistically: the count and icon change before the request. A
            // favorited post with 5 becomes 4 with the released star, and an unfavorited one with
            // 5 becomes 6 with the focused star.
            case R.id.linr_button_star:
                boolean  Favorite=contentbeen.getFavorite();
                int Favoritenumber=contentbeen.getFavCount();
                if (Favorite){
                    Favoritenumber--;
                    text_star.setText(""+Favoritenumber);
                    contentbeen.setFavCount(Favoritenumber);
                }else {
                    Favoritenumber++;
                    text_star.setText(""+Favoritenumber);
                    contentbeen.setFavCount(Favoritenumber);
                }
                contentbeen.setFavorite(!Favorite);
                if (contentbeen.getFavorite()){
                    image_star.setImageResource(R.mipmap.star_focus);
                }else {
                    image_star.setImageResource(R.mipmap.star_release);
                }
                AnimationTools.scale(image_star);
                // Post-level favorite and agree requests use flag 1, while agrees on comments use
                // flag 2.
                answerdetailspre.addFavorite(contentbeen.getId(),  1);
                break;
            // Agree mirrors the favorite toggle: ±1 on agreeCount, the icon swaps, a scale
            // animation plays, then the request is sent.
            case R.id.linr_button_zan:
                boolean Agree=contentbeen.getAgree();
                int Agreenumber=contentbeen.getAgreeCount();
                if (Agree){
                    Agreenumber--;
                    text_agreeCount.setText(""+Agreenumber);
                    contentbeen.setAgreeCount(Agreenumber);
                }else {
                    Agreenumber++;
                    text_agreeCount.setText(""+Agreenumber);
                    contentbeen.setAgreeCount(Agreenumber);
                }
                contentbeen.setAgree(!Agree);
                if (contentbeen.getAgree()){
                    image_zan.setImageResource(R.mipmap.zan_focus);
                }else {
                    image_zan.setImageResource(R.mipmap.zan_release);
                }
                AnimationTools.scale(image_zan);
                answerdetailspre.addAgree(contentbeen.getId(), 1);
                break;

        }
    }

    /**
     * Stores the layout so later fetches, including those from post and delete callbacks, pass it
     * to the presenter.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //保存当前刷新对象
        this.refreshLayouts=refreshLayout ;
        //一级评论已全部加载时标记没有更多数据
        if (commentsList!=null&&commentsList.size()>=contentbeen.getCommentCount()){
            refreshLayout.setNoMoreData(true);
        }
        pageindex++;
        // Passes null where the other fetches pass spin_kit.
        answerdetailspre.getCommentListHttp(this.refreshLayouts,null,contentbeen.getId(),0,pageindex,pagesize,0);
        refreshLayout.finishLoadMore();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageindex=1;
        replynumber=0;
        adapter.cloneList();
        answerdetailspre.getCommentListHttp(refreshLayouts,null,contentbeen.getId(),0,pageindex,pagesize,0);
        // The refresh animation is ended after a fixed 1000 ms, whatever the fetch returns.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * position is the group index into commentsList, as reported by the adapter for a first-level
     * row.
     */
    @Override
    public void onRecyclerItemClick(View view, final int position) {

        if (view.getId()==R.id.linr_button_comment){
            showReplyDialog(position);
        }else if (view.getId()==R.id.text_more){
            //查看回复列表
            answerdetailspre.getCommentListHttp(refreshLayouts,spin_kit,commentsList.get(position).getId(),1,1,500,position);
        }else if (view.getId()==R.id.linr_button_zan){

            answerdetailspre.addAgree(commentsList.get(position).getId(), 2);
        }else if (view.getId()==R.id.linr_button_zan_two){

            answerdetailspre.addAgree(commentsList.get(position).getId(), 2);
        }else if (view.getId()==R.id.line_adopt){
            // The adapter is handed to the presenter together with the comment id for the adopt
            // action.
            answerdetailspre.addAdopt(adapter,commentsList.get(position).getId());
        }else if (view.getId()==R.id.text_content){
            //评论内容的复制/删除菜单
            answerdetailspre.showReplyDialog("复制", "删除",new OnDialogChooseClickerListener() {
                        @Override
                        public void onTakePhoneItemClick(View v, BottomSheetDialog dialog) {
                            //复制
                            ClipboardManager cmb = (ClipboardManager)AnswerDetailsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(commentsList.get(position).getCommentContent());
                            Toast.makeText(AnswerDetailsActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                            dialog.dismiss();

                        }

                        @Override
                        public void onPhotoAlbumItemClick(View v, BottomSheetDialog dialog) {
                            answerdetailspre.delComment(commentsList.get(position).getId(), position, 1);
                            dialog.dismiss();

                        }
                    });

        }

    }

    @Override
    public void onRecyclerItemLongClick(View view, final int position) {

    }

    /**
     * position is the group index and mposition the row inside that group's reply list. Only rows
     * marked as the user's own get the copy/delete menu.
     */
    @Override
    public void onRecyclerTwoConmmentItemClick(View view, final int position, final int mposition) {

        if (view.getId()==R.id.line_stop_list){
            if (commentsList.get(position).getReplyList().get(mposition).isOwner()){
                //自己的回复：显示复制/删除菜单
                answerdetailspre.showReplyDialog("复制", "删除",new OnDialogChooseClickerListener() {
                            @Override
                            public void onTakePhoneItemClick(View v, BottomSheetDialog dialog) {
                                //复制
                                ClipboardManager cmb = (ClipboardManager)AnswerDetailsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(   commentsList.get(position).getReplyList().get(mposition).getCommentContent());
                                Toast.makeText(AnswerDetailsActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                                dialog.dismiss();

                            }

                            @Override
                            public void onPhotoAlbumItemClick(View v, BottomSheetDialog dialog) {
                                // Deletes the reply with flag 2, building the id as a String by
                                // concatenation, and lowers the group's reply count locally right
                                // away.
                                answerdetailspre.delComment(commentsList.get(position).getReplyList().get(mposition).getId()+"", position, 2);
                                int  commentCount=commentsList.get(position).getCommentCount();
                                commentsList.get(position).setCommentCount(commentCount-1);
                                dialog.dismiss();

                            }
                        });

            }else {
                // Tapping the marker row loads all replies of that group in one page of up to 500.
                if (commentsList.get(position).getReplyList().get(mposition).getCommentContent().equals("显示&条数")){
                    //查看回复列表
                    answerdetailspre.getCommentListHttp(refreshLayouts,spin_kit,commentsList.get(position).getId(),1,1,500,position);
                }else {
                    try {
                        // Tapping any other reply that is not the user's own folds the group back
                        // to a single marker row, so the replies must be fetched again to be
                        // shown.
                        replyList = new ArrayList<>();
                        ContentBean replyDetailBean = new ContentBean();
                        replyDetailBean.setCommentContent("显示&条数");
                        replyList.add(replyDetailBean);
                        commentsList.get(position).setReplyList(replyList);
                        adapter.notifyDataSetChanged();
                        expandableListView.expandGroup(position);
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                }

            }
        }

    }

    /**
     * Runs after a first-level delete: the header count drops by 1, text_zhanwei is hidden once it
     * reaches 0, and the list restarts from page 1.
     */
    @Override
    public void getDel() {
        contentnumber--;
        text_commentcount.setText(""+contentnumber);
        text_size.setText("全部评论（"+contentnumber+"）");
        if (contentnumber==0){
            text_zhanwei.setVisibility(View.GONE);
        }

        pageindex=1;
        adapter.cloneList();
        answerdetailspre.getCommentListHttp(refreshLayouts,spin_kit,contentbeen.getId(),0,pageindex,pagesize,0);

    }

    /**
     * Runs after a reply delete and fetches every reply of the group at listposition again.
     */
    @Override
    public void getTwoDel(int listposition) {
        answerdetailspre.getCommentListHttp(refreshLayouts,spin_kit,commentsList.get(listposition).getId(),1,1,500,listposition);

    }

}
