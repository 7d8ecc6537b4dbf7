/*
 * Turns a list of ContentBean comments into a two-level expandable list: each comment is a group
 * row, and its reply list supplies the child rows under it. Rows are recycled, and the looked-up
 * views are cached in holder objects kept in each row's tag. The like state lives in the bean,
 * which click handlers update in place, and a position-keyed map mirrors it; every bind rewrites
 * the map entry. Each click is passed to the listener given to setOnItemClick, which must be set
 * before any row is clicked. The add and clear methods change the shared list directly, and the
 * add methods then call notifyDataSetChanged.
 */
package com.calravia.yunketang.fragment.answer.activity.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.answer.AnimationTools;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemCommentClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentExpandAdapter  extends BaseExpandableListAdapter {

    private static final String  TAG  = "CommentExpandAdapter";
    private               int       pageIndex       = 1;
    /**
     * Backing list, held by reference: the constructor and setter store the caller's list as it
     * is, so the add and clear methods below change that same list object.
     */
    private          List<ContentBean>                 commentBeanList;
    private          List<ContentBean>                 replyBeanList;
    private          Context                           context;
    private          OnRecyclerItemCommentClickerListener         onItemClick;
    /**
     * Keyed by group position and rewritten from the bean's agree flag on every group or child
     * bind; the like click handlers read it to choose between adding and removing a like, so it
     * holds the state from the latest bind of that position.
     */
    private          Map<Integer,Boolean>             map = new HashMap<>();   //保存点赞信息
    private          Map<Integer,Boolean>             maponclick = new HashMap<>();
    private boolean iscomment=false;

    boolean isLike = false;
    public boolean isIscomment() {
        return iscomment;
    }

    public void setIscomment(boolean iscomment) {
        this.iscomment = iscomment;
    }




    /**
     * No listener is set here, but every click handler calls onItemClick directly, so
     * setOnItemClick must run before rows can be clicked.
     */
    public CommentExpandAdapter( Context context,List<ContentBean> commentBeanList) {
        this.context=context;
        this.commentBeanList=commentBeanList;

    }
    @Override
    public int getGroupCount() {
        // One group per comment; the list must be non-null.
        return commentBeanList.size();
    }

    public List<ContentBean> getCommentBeanList() {
        return commentBeanList;
    }

    public void setCommentBeanList(List<ContentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list counts as zero children, so a comment that has never had a list
        // assigned still shows as a plain group row.
        if (commentBeanList.get(groupPosition).getReplyList() == null) {
            return 0;
        }

        int count = 0;
        if (commentBeanList.get(groupPosition).getReplyList().size() > 0) {
            count = commentBeanList.get(groupPosition).getReplyList().size();
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return commentBeanList.get(groupPosition).getReplyList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come straight from positions, so an id names a slot in the list rather than a
        // particular comment.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;

        // Inflate and cache a holder only for a fresh row; a recycled row reuses the holder in its
        // tag, so every field below must be set on each bind to clear the previous comment's
        // state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.comment_item_layout, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);

        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        groupHolder.tv_name.setText(commentBeanList.get(groupPosition).getMemberName());// 评论者昵称
        groupHolder.tv_time.setText(commentBeanList.get(groupPosition).getTime());// 评论时间
        commentBeanList.get(groupPosition).getCommentCount();
        if(commentBeanList.get(groupPosition).isShowAdopt())//如果评论列表有被采纳的，其他的评论列表全部需要隐藏。
        {
            groupHolder.line_adopt.setVisibility(View.VISIBLE);
        }else {
            groupHolder.line_adopt.setVisibility(View.GONE);
        }
        // Checked after showAdopt, so an adopted comment always hides the adopt button, even when
        // showAdopt asked for it.
        if(commentBeanList.get(groupPosition).isAdopt()) //判断点击采纳按钮后，是否采纳了(自已创建的)
        {
            groupHolder.image_adopt.setVisibility(View.VISIBLE); //显示采纳的图标
            groupHolder.line_adopt.setVisibility(View.GONE); //隐藏采纳按钮。
            // Four full-width spaces indent the text only while the adopt icon is visible; the
            // other branch sets the plain text so a recycled row drops the indent.
            groupHolder.tv_content.setText("　　　　" + commentBeanList.get(groupPosition).getCommentContent());//显示采纳标图后
        }else {//没有采纳
            groupHolder.image_adopt.setVisibility(View.GONE); //隐藏采纳的图标

            groupHolder.tv_content.setText(commentBeanList.get(groupPosition).getCommentContent());
        }
        // Circle-cropped avatar, with the default user icon shown both while loading and when the
        // load fails.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());//注意是用这个请求包来圆角
        requestOptions.placeholder(R.mipmap.user_defult_icon);
        requestOptions.error(R.mipmap.user_defult_icon);
        Glide.with(context).load(commentBeanList.get(groupPosition).getMemberPhoto()).apply(requestOptions).into(groupHolder.logo);//评论者头像

        // The level value is passed to Glide as the image source.
        Glide.with(context).load(commentBeanList.get(groupPosition).getLevel()).into(groupHolder.inage_level); //等级

        groupHolder.text_commentcount.setText(commentBeanList.get(groupPosition).getAgreeCount()+"");

        // Refresh the map from the bean so the like click handler starts from the bean's current
        // flag for this position.
        if(commentBeanList.get(groupPosition).getAgree())
        {
            groupHolder.iv_like.setImageResource(R.mipmap.zan_focus);
            map.put(groupPosition, commentBeanList.get(groupPosition).getAgree());

        }
        else {
            groupHolder.iv_like.setImageResource(R.mipmap.zan_release);
            map.put(groupPosition, commentBeanList.get(groupPosition).getAgree());
        }

        // The time bar shows on the group row only when there are no replies; otherwise the last
        // child row shows it instead (see getChildView).
        if(commentBeanList.get(groupPosition).getReplyList()!=null) { //判断如果有回复集合
            if (commentBeanList.get(groupPosition).getReplyList().size() > 0)//判断回复集合是否有数据
            {
                groupHolder.rela_tab_time.setVisibility(View.GONE); //隐藏时间
            } else {
                groupHolder.rela_tab_time.setVisibility(View.VISIBLE);//显示时间
            }
        }
        else {
            groupHolder.rela_tab_time.setVisibility(View.VISIBLE);//显示时间
        }

        // Anonymous listeners can only capture effectively final locals, and groupHolder is
        // reassigned above, so a final copy is taken.
        GroupHolder finalGroupHolder = groupHolder;
        // Like toggle example: agree count 5 and map entry true gives a displayed 4, bean count 4,
        // agree false and map entry false, with the released icon. The bean is changed in place,
        // so later binds show the new count.
        groupHolder.linr_button_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is replaced on every bind, so the position it uses is always that of
                // the row's latest bind.
                boolean pressed = map.get(groupPosition);
                int Agree = commentBeanList.get(groupPosition).getAgreeCount();
                if (pressed) {  //点击了就点赞，取消了就取消赞
                    finalGroupHolder.text_commentcount.setText((Agree - 1)+"");
                    commentBeanList.get(groupPosition).setAgreeCount((Agree - 1));
                } else {
                    finalGroupHolder.text_commentcount.setText((Agree + 1)+"");
                    commentBeanList.get(groupPosition).setAgreeCount((Agree + 1));
                }
                commentBeanList.get(groupPosition).setAgree(!pressed);
                map.put(groupPosition, !pressed);

                if (commentBeanList.get(groupPosition).getAgree())
                    finalGroupHolder.iv_like.setImageResource(R.mipmap.zan_focus);

                else finalGroupHolder.iv_like.setImageResource(R.mipmap.zan_release);
                AnimationTools.scale(finalGroupHolder.iv_like);
                onItemClick.onRecyclerItemClick(v, groupPosition);


            }
        });
        groupHolder.linr_button_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClick.onRecyclerItemClick(v, groupPosition);//调用的时候注意，第二个参数了分组position
            }
        });
        // savecount is reset to 0 before the listener runs, so the listener sees the reset value;
        // the top divider is shown straight on the holder without a rebind.
        groupHolder.text_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentBeanList.get(groupPosition).setSavecount(0); //初始化默认值。

                onItemClick.onRecyclerItemClick(v, groupPosition);//点击更多的事件。
                finalGroupHolder.view_top.setVisibility(View.VISIBLE); //显示顶部的表格线
            }
        });
        // Sets adopt and owner before calling the listener so it sees them; the row changes only
        // when it is bound again, where the adopted branch above hides the button and shows the
        // icon.
        groupHolder.line_adopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentBeanList.get(groupPosition).setAdopt(true); //采纳的正确答案
                commentBeanList.get(groupPosition).setOwner(true);//标识是自已的
                onItemClick.onRecyclerItemClick(v, groupPosition);//点击采纳的事件。

            }
        });
        groupHolder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only comments with the owner flag pass content clicks on, and that flag is set
                // by the adopt button above.
                if(commentBeanList.get(groupPosition).isOwner())
                {
                    onItemClick.onRecyclerItemClick(v, groupPosition);//如果有点击的，说明是自已创建的内容取消正确答案。
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder = null;

        if(convertView==null){
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.comment_reply_item_layout, parent, false);
            childHolder=new ChildHolder(convertView);
            convertView.setTag(childHolder);
        }else {
            childHolder= (ChildHolder) convertView.getTag();
        }
        // A reply whose content equals this marker string is drawn as a "view all replies" row
        // instead of a real reply.
        if(commentBeanList.get(groupPosition).getReplyList().get(childPosition).getCommentContent().equals("显示&条数"))
        {
            int count = commentBeanList.get(groupPosition).getCommentCount();//显示下面有多少条未显示回复
            // The count comes from the parent comment: for example 3 shows "查看全部3条回复", and 0 hides
            // the whole row container.
            if(count>0) {
                childHolder.tv_content.setText("查看全部"+count+"条回复");
                childHolder.line_stop_list.setVisibility(View.VISIBLE);
            }else {
                childHolder.line_stop_list.setVisibility(View.GONE);
            }
            childHolder.tv_name.setText(""); //如果是这条数据就为空
        }
        else {
            // A recycled view may have been hidden by the marker branch, so the container is made
            // visible again.
            childHolder.line_stop_list.setVisibility(View.VISIBLE);
        String userName = commentBeanList.get(groupPosition).getReplyList().get(childPosition).getMemberName();//昵称
            if (!TextUtils.isEmpty(userName)) {
                childHolder.tv_name.setText(userName + ":");
            } else {
                childHolder.tv_name.setText("无名:");
            }
            childHolder.tv_content.setText(commentBeanList.get(groupPosition).getReplyList().get(childPosition).getCommentContent()); //回复内容
        }

        // Child rows show the parent comment's agree count and time, not values from the reply
        // itself.
        childHolder.text_commentcount.setText(commentBeanList.get(groupPosition).getAgreeCount()+""); //点赞数量

        childHolder.tv_time.setText(commentBeanList.get(groupPosition).getTime()); // 评论时间

        // The child's like icon follows the parent's agree flag and writes the same map entry as
        // the group row, so both rows share one like state.
        if(commentBeanList.get(groupPosition).getAgree())
        {
            childHolder.image_zan_two.setImageResource(R.mipmap.zan_focus);
            map.put(groupPosition, commentBeanList.get(groupPosition).getAgree());

        }
        else {
            childHolder.image_zan_two.setImageResource(R.mipmap.zan_release);
            map.put(groupPosition, commentBeanList.get(groupPosition).getAgree());
        }

        if(commentBeanList.get(groupPosition).isShowAdopt()) //判断如果父视图为显示采纳按钮，那全子视图的采纳按钮也要显示
        {
            childHolder.line_adopt.setVisibility(View.VISIBLE);
        }else {
            childHolder.line_adopt.setVisibility(View.GONE);
        }

        int  size =  commentBeanList.get(groupPosition).getReplyList().size(); //回复条数，用于判断最后一条数据
        // The time bar shows only on the last reply: with 3 replies, only childPosition 2 passes.
        if(commentBeanList.get(groupPosition).getReplyList().size()>0&&childPosition+1==size)
            childHolder.rela_tab_time.setVisibility(View.VISIBLE); //显示时间
        else
            childHolder.rela_tab_time.setVisibility(View.GONE);  //隐藏时间
        ChildHolder finalChildHolder = childHolder;
        // Toggles the parent comment's count and flag, exactly as the group handler does; the
        // group row's own icon and count update only when that row is bound again.
        childHolder.linr_button_zan_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean pressed = map.get(groupPosition);
                int Agree = commentBeanList.get(groupPosition).getAgreeCount();
                if (pressed) {  //点击了就点赞，取消了就取消赞
                    finalChildHolder.text_commentcount.setText((Agree - 1)+"");
                    commentBeanList.get(groupPosition).setAgreeCount((Agree - 1));
                } else {
                    finalChildHolder.text_commentcount.setText((Agree + 1)+"");
                    commentBeanList.get(groupPosition).setAgreeCount((Agree + 1));
                }
                commentBeanList.get(groupPosition).setAgree(!pressed);
                map.put(groupPosition, !pressed);

                if (commentBeanList.get(groupPosition).getAgree())
                    finalChildHolder.image_zan_two.setImageResource(R.mipmap.zan_focus);
                else finalChildHolder.image_zan_two.setImageResource(R.mipmap.zan_release);
                AnimationTools.scale(finalChildHolder.image_zan_two);
                onItemClick.onRecyclerItemClick(v, groupPosition);

            }
        });
        childHolder.linr_button_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onItemClick.onRecyclerItemClick(v, groupPosition);//点击评论的事件。

            }
        });
        // Marks the parent comment as adopted and the tapped reply as showAdopt. The listener
        // receives groupPosition, like the other handlers here, so the parent comment is adopted.
        childHolder.line_adopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commentBeanList.get(groupPosition).setAdopt(true); //本条被采纳了

                commentBeanList.get(groupPosition).getReplyList().get(childPosition).setShowAdopt(true); //设置回复是可以采纳的。
                onItemClick.onRecyclerItemClick(v, groupPosition);//回复列表的点击事件
            }
        });
        // The only handler that reports both indices, through the two-index callback.
        childHolder.line_stop_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerTwoConmmentItemClick(v, groupPosition,childPosition);//回复列表被点击了
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Null input is rejected before the list is touched; otherwise the comment is appended at the
     * end, which requires a mutable list.
     */
    public void addTheCommentData(ContentBean data){

        if (data == null) {
            throw  new IllegalArgumentException("评论数据为空!");
        }
        commentBeanList.add(data);
        notifyDataSetChanged();
    }
    /**
     * The reply is appended to the comment at groupId, and a new list is created first when that
     * comment has none; groupId must be a valid group index.
     */
    public void addTheReplyData(ContentBean data,int groupId){

        if (data == null) {
            throw  new IllegalArgumentException("回复数据为空!");
        }
        // Logged at error level on every call, with the reply's toString output.
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:"+data.toString());


        if(commentBeanList.get(groupId).getReplyList()!=null) {
            commentBeanList.get(groupId).getReplyList().add(data);
        }
        else {
                List<ContentBean> list = new ArrayList<>();
                list.add(data);
                commentBeanList.get(groupId).setReplyList(list);
        }
        notifyDataSetChanged();
    }
    /**
     * If a list already exists, its contents are replaced in place (clear, then addAll), so the
     * same list object stays attached; otherwise the caller's list itself is attached by
     * reference.
     */
    public void addReplyList(List<ContentBean> data,int groupposition)
    {
        if(commentBeanList.get(groupposition).getReplyList()!=null) //如果回复列表不为空，就去清空回复列表。
        {
            commentBeanList.get(groupposition).getReplyList().clear();//清空回复列表。
            commentBeanList.get(groupposition).getReplyList().addAll(data);//将获取到的数据插入到列表里去。
        }
        else {
            commentBeanList.get(groupposition).setReplyList(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnRecyclerItemCommentClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Caches the view lookups once per inflated group row, so binds do no findViewById calls.
     */
    private class GroupHolder{
        private CircleImageView logo;
        private ImageView image_adopt;
        private TextView tv_content;
        AutoLinearLayout rela_tab_time;
        private TextView tv_name;
        private TextView tv_time;
        private ImageView iv_like;
        AutoLinearLayout linr_button_zan;
        private TextView text_commentcount;
        private ImageView inage_level;
        AutoLinearLayout linr_button_comment;
        private TextView text_more;

        AutoRelativeLayout rela_recy;
        View view_top;

        AutoLinearLayout line_adopt;//采纳的父类。
        AutoLinearLayout line_accept;
        public GroupHolder(View view) {
            logo= (CircleImageView) view.findViewById(R.id.image_logo_two);
            tv_content= (TextView) view.findViewById(R.id.text_content);
            tv_name= (TextView) view.findViewById(R.id.text_term);
            tv_time= (TextView) view.findViewById(R.id.text_time);
            iv_like= (ImageView) view.findViewById(R.id.image_zan);
            rela_tab_time= (AutoLinearLayout) view.findViewById(R.id.rela_tab_time);
           linr_button_zan= (AutoLinearLayout) view.findViewById(R.id.linr_button_zan);
           linr_button_comment= (AutoLinearLayout) view.findViewById(R.id.linr_button_comment);
            inage_level=view.findViewById(R.id.inage_level);
           text_commentcount=view.findViewById(R.id.text_zan);
           text_more=view.findViewById(R.id.text_more);
           image_adopt=view.findViewById(R.id.image_adopt);
           view_top=view.findViewById(R.id.view_top);
           rela_recy=view.findViewById(R.id.rela_recy);
           line_adopt=view.findViewById(R.id.line_adopt);

        }
    }
    /**
     * Caches the view lookups once per inflated reply row; text_time and rela_tab_time reuse the
     * ids of the group layout but are looked up inside the reply layout.
     */
    private class ChildHolder{
        private TextView tv_content;
        private TextView tv_name;
        private TextView tv_time;
        AutoLinearLayout rela_tab_time;
        AutoLinearLayout linr_button_comment;
        AutoLinearLayout linr_button_zan_two;
        private ImageView image_zan_two;
        private TextView text_commentcount;
        AutoLinearLayout line_adopt;//采纳的父类。
        LinearLayout line_stop_list;//是否显示回复列表的父类。
        public ChildHolder(View view) {
            tv_name= (TextView) view.findViewById(R.id.reply_item_user);
            tv_content= (TextView) view.findViewById(R.id.reply_item_content);
            tv_time= (TextView) view.findViewById(R.id.text_time);
            image_zan_two= (ImageView) view.findViewById(R.id.image_zan_two);
            rela_tab_time= (AutoLinearLayout) view.findViewById(R.id.rela_tab_time);
            linr_button_comment= (AutoLinearLayout) view.findViewById(R.id.linr_button_comment);
            linr_button_zan_two= (AutoLinearLayout) view.findViewById(R.id.linr_button_zan_two);
            text_commentcount= (TextView) view.findViewById(R.id.text_commentcount);
            line_adopt=view.findViewById(R.id.line_adopt);
            line_stop_list=view.findViewById(R.id.line_stop_list);
        }
    }
    /**
     * Empties the backing list, or does nothing when it is null. Unlike the add methods, it does
     * not call notifyDataSetChanged, so refreshing the view is left to the caller.
     */
    public void cloneList(){
        if(commentBeanList!=null)
            commentBeanList.clear();
    }
    /**
     * Clears one comment's replies in place, skips a null reply list and does not notify;
     * groupposition must be a valid group index.
     */
    public void cloneTwoList(int groupposition)
    {
        if(commentBeanList.get(groupposition).getReplyList()!=null)
        commentBeanList.get(groupposition).getReplyList().clear();
    }
}
