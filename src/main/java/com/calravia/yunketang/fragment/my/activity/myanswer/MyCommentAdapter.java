/*
 * Shows the user's commented questions in a RecyclerView, with an optional single header view and
 * footer view around the data rows. getItemCount adds one slot for each extra view,
 * getItemViewType maps position 0 and the last position to them, and onBindViewHolder shifts the
 * index down by one when a header exists, so that it reads the right entry of lists. Each data row
 * rebuilds a column of TextViews from the question's comments and binds the author, avatar, level
 * image, question text and comment count. The list is supplied by reference through setLists, and
 * the caller is responsible for notifying changes.
 */
package com.calravia.yunketang.fragment.my.activity.myanswer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.answer.CommentBeen;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.TextAndPictureUtil;
import com.calravia.yunketang.utils.TimeHelp;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.MViewHolder> {
    private Context mContext;
    private List<ContentBean> lists =new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    private Map<Integer, Boolean> map = new HashMap<>();
    private Map<Integer, Boolean> starmap = new HashMap<>();
    /**
     * Holds the item of the most recent bind and is overwritten on every bind.
     */
    private ContentBean been;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    private RecyclerView mRecyclerView;
    private List<CommentBeen> listcomments;
    private int tablenamber=0;

    public void setLists(List<ContentBean> lists) {
        this.lists = lists;
    }
    public List<ContentBean> getLists() {
        return lists;
    }
    public void setTableNumber(int id){
        this.tablenamber=id;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout linr_button_star, linr_button_comment, linr_button_zan,line_item_comment_details, line_one, line_two,lay_add_view;
        ImageView image_star, image_zan;
        TextView text_star, text_commentcount, text_agreeCount, text_comment, text_term, text_title, text_tag, text_time, text_content, text_answercontent, text_answertime;
        CircleImageView image_logo_two;
        ImageView image_level;
        RecyclerView recy_my_comment;
        ImageView image_adopt;
        MViewHolder(View itemView) {
            super(itemView);
            linr_button_star = (AutoLinearLayout) itemView.findViewById(R.id.linr_button_star);
            text_star = (TextView) itemView.findViewById(R.id.text_star);
            image_star = (ImageView) itemView.findViewById(R.id.image_star);
            linr_button_comment = (AutoLinearLayout) itemView.findViewById(R.id.linr_button_comment);
            text_commentcount = (TextView) itemView.findViewById(R.id.text_commentcount);
            linr_button_zan = (AutoLinearLayout) itemView.findViewById(R.id.linr_button_zan);
            text_agreeCount = (TextView) itemView.findViewById(R.id.text_agreeCount);
            text_comment = (TextView) itemView.findViewById(R.id.text_comment);
            image_zan = (ImageView) itemView.findViewById(R.id.image_zan);
            text_term = (TextView) itemView.findViewById(R.id.text_term);
            line_item_comment_details = (AutoLinearLayout) itemView.findViewById(R.id.line_item_comment_details);
            line_one = (AutoLinearLayout) itemView.findViewById(R.id.line_one);
            line_two = (AutoLinearLayout) itemView.findViewById(R.id.line_two);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            text_tag = (TextView) itemView.findViewById(R.id.text_tag);
            image_logo_two = (CircleImageView) itemView.findViewById(R.id.image_logo_two);
            image_level = (ImageView) itemView.findViewById(R.id.image_level);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            text_content = (TextView) itemView.findViewById(R.id.text_content);
            recy_my_comment = (RecyclerView) itemView.findViewById(R.id.recy_my_comment);
            // Each row's inner RecyclerView gets a vertical LinearLayoutManager built from the
            // adapter's context.
            recy_my_comment.setLayoutManager(new LinearLayoutManager(mContext));
            lay_add_view=(AutoLinearLayout) itemView.findViewById(R.id.lay_add_view);
            image_adopt= (ImageView)itemView.findViewById(R.id.image_adopt);
        }
    }

    public MyCommentAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view=null;
            if (viewType == TYPE_FOOTER) {
                return new MViewHolder(VIEW_FOOTER);
             }else if(viewType == TYPE_HEADER){
                return new MViewHolder(VIEW_HEADER);
            }
        // The layout is inflated against the attached RecyclerView, so layout params from the item
        // root are applied.
        view = getLayout(R.layout.my_comment_item);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int index) {
            // Header and footer rows carry no data.
            if (isHeaderView(index) || isFooterView(index)) {
              return;
            }
            // Converts the adapter position to a list index. With a header, position 1 maps to
            // lists index 0.
            if (haveHeaderView()) {
              index--;
            }
        been = lists.get(index);
        listcomments=new ArrayList<>();
        listcomments= lists.get(index).getComments();
        // Old comment views are removed before rebuilding, so a recycled row does not show another
        // item's comments.
        holder.lay_add_view.removeAllViews();
        holder.text_time.setText("");
        if(listcomments.size()>0){
            for (int i=0;i<listcomments.size();i++){
                TextView text1=new TextView(mContext);
                text1.setTextSize(14);
                text1.setLines(1);
                text1.setEllipsize(TextUtils.TruncateAt.END);
                text1.setPadding(0,10,10,0);
                // Adopted comments are shown with the take image through TextAndPictureUtil. Other
                // comments are shown with a reply label in front of the text.
                if(listcomments.get(i).isAdopt()){
                    text1.setText(TextAndPictureUtil.getText(mContext,listcomments.get(i).getContent(),R.mipmap.take));
                }else{
                    text1.setText("回复："+listcomments.get(i).getContent());
                }
                TextView text2=new TextView(mContext);
                text2.setTextSize(10);
                // The first comment's time goes into the row's text_time, and its own time line
                // stays blank. With 3 comments, 6 views are added, and only the 2nd and 3rd show
                // their time under the text.
                if(i>0){
                    text2.setText(TimeHelp.Time(listcomments.get(i).getTime()));
                }else{
                    text2.setText("");
                    holder.text_time.setText(TimeHelp.Time(""+listcomments.get(i).getTime()));
                }
                text2.setPadding(0,10,10,10);
                holder.lay_add_view.addView(text1);
                holder.lay_add_view.addView(text2);
            }
        }
        holder.line_two.setVisibility(View.VISIBLE);
        holder.text_term.setText(been.getMemberName());
        // The avatar is cropped to a circle, and the default user icon is shown both while it
        // loads and on error.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        requestOptions.placeholder(R.mipmap.user_defult_icon);
        requestOptions.error(R.mipmap.user_defult_icon);
        Glide.with(mContext).load(been.getMemberPhoto()).apply(requestOptions).into(holder.image_logo_two);
        Glide.with(mContext).load(been.getLevel()).into(holder.image_level);
        holder.text_content.setText(been.getQuestionContent());
        holder.text_title.setText("问题："+been.getTitle());
        holder.text_tag.setText(been.getQueType());
        holder.text_comment.setText(""+been.getCommentCount());
        // Captures the list index after the header shift, so the click listener receives an index
        // into lists, not the adapter position. setOnItemClick must be called before the first
        // click.
        final int position=index;
        holder.line_item_comment_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Data rows plus one slot each for header and footer. For example, 5 items with both extra
        // views give 7.
        int begin = lists == null ? 0 : lists.size();
        if (haveFooterView()) {
            begin++;
        }
        if (haveHeaderView()) {
            begin++;
        }

        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first. With a count of 7, position 0 is the header, position 6 is
        // the footer, and positions 1 to 5 are normal rows.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The condition holds only while no RecyclerView is stored, so the first one attached
            // is kept.
            if (this.mRecyclerView == null && this.mRecyclerView != recyclerView) {
                this.mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private View getLayout(int pos) {
        return LayoutInflater.from(mContext).inflate(pos, mRecyclerView, false);
    }
    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws. The view is stretched to full width,
        // and row 0 is announced as inserted.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set before the count is read, so getItemCount minus one is the new
            // footer slot.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    // Header and footer span the full grid width
    private void ifGridLayoutManager() {
        // Until the adapter is attached there is no layout manager. onAttachedToRecyclerView calls
        // this method again at that point.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The existing lookup is read but not consulted. In the replacement, normal rows
            // always take span 1, and header and footer take the full span count.
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }
    private boolean isHeaderView(int position) {
        // True only for position 0, and only when a header view is set.
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer always sits at the last position, including when
        // the data list is empty.
        return haveFooterView() && position == getItemCount() - 1;
    }
    public void setOnItemClick(OnRecyclerItemClickerListener itemClick) {
        this.onItemClick = itemClick;
    }
}
