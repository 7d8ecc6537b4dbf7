/*
 * Shows a list of question posts in a RecyclerView, with an optional header view at adapter
 * position 0 and an optional footer view at the last position. Every position-based method shares
 * one mapping: the adapter position minus 1 when a header exists gives the index into lists.
 * Binding fills each row from a ContentBean and records its agree and favourite flags by list
 * index in map and starmap. The agree and favourite click handlers then flip those flags, adjust
 * the counts in both the row and the bean, and report the click to the listener.
 */
package com.calravia.yunketang.fragment.answer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.login.LoginActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.MViewHolder> {


    /**
     * Backing data, indexed without the header; setLists replaces the reference, and getLists
     * returns this same list.
     */
    private List<ContentBean> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Agree state per list index, written on every bind and read by the agree click handler to
     * decide whether to decrement or increment.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Favourite state per list index, kept the same way as map, for the star button.
     */
    private Map<Integer, Boolean> starmap = new HashMap<>();
    private Map<Integer, Boolean> mapLevel = new HashMap<>();
    /**
     * Holds whichever item was bound last, so the click handlers read lists.get(mposition) instead
     * of this field.
     */
    private ContentBean been;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * The first RecyclerView this adapter was attached to; ifGridLayoutManager needs it to reach
     * the layout manager.
     */
    private RecyclerView mRecyclerView;

    public AnswerAdapter(Context context) {
        this.mContext = context;
    }


    public void setLists(List<ContentBean> lists) {
        this.lists = lists;
    }

    /**
     * The header and footer holders wrap the single views passed to addHeaderView and
     * addFooterView; every other type inflates a new answer_item row.
     */
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.answer_item));
    }

    /**
     * Header and footer rows have nothing to bind. The listeners set here report mposition, the
     * list index and not the adapter position, so setOnItemClick must already have been called
     * before any row is clicked.
     */
    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {

            return;
        }

        // the header occupies adapter position 0, so shift to the list index
        if (haveHeaderView()) {
            position--;
        }
        // Captured as a final copy so the anonymous listeners below keep the index for this bind.
        final int mposition = position;
        been = lists.get(position);
        holder.text_term.setText(been.getMemberName());
        //标题
        holder.text_title.setText(been.getTitle());

        // The avatar is cropped to a circle and falls back to the default user icon while loading
        // or on error; the level image is loaded with no options.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        requestOptions.placeholder(R.mipmap.user_defult_icon);
        requestOptions.error(R.mipmap.user_defult_icon);
        Glide.with(mContext)
                .load(been.getMemberPhoto())
                .apply(requestOptions)
                .into(holder.image_logo_two);
        Glide.with(mContext)
                .load(been.getLevel())
                .into(holder.image_level);

        holder.text_time.setText(been.getTime());

        holder.text_content.setText(been.getQuestionContent());
        holder.text_tag.setText(been.getQuestionType());
        holder.text_star.setText(been.getFavCount() + "");
        holder.text_commentcount.setText(been.getCommentCount() + "");
        holder.text_agreeCount.setText(been.getAgreeCount() + "");


        // Both branches store the bean's flag by list index so the click handlers can read it
        // later.
        if (been.getFavorite()) {
            holder.image_star.setImageResource(R.mipmap.star_focus);
            starmap.put(position, been.getFavorite());
        } else {
            holder.image_star.setImageResource(R.mipmap.star_release);
            starmap.put(position, been.getFavorite());
        }

        if (been.getAgree()) {
            holder.image_zan.setImageResource(R.mipmap.zan_focus);
            map.put(position, been.getAgree());
        } else {
            holder.image_zan.setImageResource(R.mipmap.zan_release);
            map.put(position, been.getAgree());
        }

        holder.linr_answer_button_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not logged in, checkLogin opens the login screen, and the handler leaves
                // the count and flag unchanged.
                if(!checkLogin()){return;}
                // Example: an agreed post showing 5 agrees goes to 4 with the released icon;
                // clicking again restores 5 and the focused icon. The bean and map are updated
                // together so that a rebind shows the same state.
                boolean boo_zan = map.get(mposition);
                int count_zan = lists.get(mposition).getAgreeCount();
                if (boo_zan) {
                    holder.text_agreeCount.setText(--count_zan + "");
                    lists.get(mposition).setAgreeCount(count_zan);
                } else {
                    holder.text_agreeCount.setText(++count_zan + "");
                    lists.get(mposition).setAgreeCount(count_zan);
                }
                lists.get(mposition).setAgree(!boo_zan);
                map.put(mposition, !boo_zan);
                if (lists.get(mposition).getAgree()) {
                    holder.image_zan.setImageResource(R.mipmap.zan_focus);
                } else {
                    holder.image_zan.setImageResource(R.mipmap.zan_release);
                }
                AnimationTools.scale(holder.image_zan);
                onItemClick.onRecyclerItemClick(view, mposition);
            }
        });
        holder.linr_answer_button_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same toggle as the agree handler, but on favCount, favorite and
                // starmap.
                if(!checkLogin()){return;}
                boolean boo_zan = starmap.get(mposition);
                int count_zan = lists.get(mposition).getFavCount();
                if (boo_zan) {
                    holder.text_star.setText(--count_zan + "");
                    lists.get(mposition).setFavCount(count_zan);
                } else {
                    holder.text_star.setText(++count_zan + "");
                    lists.get(mposition).setFavCount(count_zan);
                }
                lists.get(mposition).setFavorite(!boo_zan);
                starmap.put(mposition, !boo_zan);
                if (lists.get(mposition).getFavorite()) {
                    holder.image_star.setImageResource(R.mipmap.star_focus);
                } else {
                    holder.image_star.setImageResource(R.mipmap.star_release);
                }
                AnimationTools.scale(holder.image_star);
                onItemClick.onRecyclerItemClick(view, mposition);
            }
        });

        // Clicks on these areas change no state here and only forward the list index to the
        // listener.
        holder.rela_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mposition);
            }
        });

        holder.linr_button_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mposition);
            }
        });

    }

    /**
     * Counts one row per list item plus one each for a header and a footer. For example, 10 items
     * with both extras give 12, with the header at 0, items at 1 to 10 and the footer at 11. A
     * null list counts as 0.
     */
    @Override
    public int getItemCount() {
        int count = (lists == null) ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * mRecyclerView is set only while it is still null, so later attachments to another
     * RecyclerView do not replace it. The span lookup is installed here and again in addHeaderView
     * and addFooterView, because either call may come first.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates without a parent ViewGroup, so the row is not attached here.
     */
    private View getLayout(int rid) {
        return LayoutInflater.from(mContext).inflate(rid, null);
    }

    /**
     * Accepts only one header; a second call throws. The header is inserted at position 0, which
     * shifts every item down by one.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * VIEW_FOOTER is set before getItemCount is called, so getItemCount() - 1 is the new footer's
     * position.
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    // header and footer span the full row in a grid
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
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


    /**
     * Holds only when a header exists; otherwise position 0 is a normal item.
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * Depends on getItemCount, so the footer is always the current last position.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * Caches the row's child views once per holder. Header and footer holders run the same lookups
     * on their own views, and binding never reads them.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout linr_answer_button_star, linr_answer_button_zan,linr_button_comment,line_item_details;
        CircleImageView image_logo_two;
        TextView text_term, text_time, text_commentcount, text_comment, text_agreeCount, text_title, text_content, text_tag, text_zan, text_star;
        ImageView image_zan, image_star, image_level;

        AutoRelativeLayout rela_teacher;
        MViewHolder(View itemView) {
            super(itemView);
            linr_answer_button_star = itemView.findViewById(R.id.linr_answer_button_star);
            text_star = itemView.findViewById(R.id.text_star);
            image_star = itemView.findViewById(R.id.image_star);
            linr_button_comment = itemView.findViewById(R.id.linr_button_comment);
            text_comment = itemView.findViewById(R.id.text_comment);
            linr_answer_button_zan = itemView.findViewById(R.id.linr_answer_button_zan);
            text_zan = itemView.findViewById(R.id.text_zan);
            image_zan = itemView.findViewById(R.id.image_zan);
            text_term = itemView.findViewById(R.id.text_term);
            line_item_details = itemView.findViewById(R.id.line_item_details);
            image_logo_two = itemView.findViewById(R.id.image_logo_two);
            text_time = itemView.findViewById(R.id.text_time);
            text_content = itemView.findViewById(R.id.text_content);
            text_tag = itemView.findViewById(R.id.text_tag);
            text_commentcount = itemView.findViewById(R.id.text_commentcount);
            text_agreeCount = itemView.findViewById(R.id.text_agreeCount);
            image_level = itemView.findViewById(R.id.image_level);
            text_title = itemView.findViewById(R.id.text_title);
            rela_teacher = itemView.findViewById(R.id.rela_teacher);
        }
    }


    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }


    public List<ContentBean> getLists() {
        return lists;
    }

    /**
     * Reads the global Const.LoginState; any state other than LOGIN opens LoginActivity and
     * reports false.
     */
    public boolean checkLogin() {
        if(Const.LoginState != Const.LoginStateEnum.LOGIN){
            this.startLoginPage();
            return false;
        }
        return true;
    }

    public void startLoginPage(){
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }
}
