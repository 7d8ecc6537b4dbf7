/*
 * Renders chat messages as left or right bubbles in a RecyclerView, choosing the side from each
 * item's isSelf flag. It also supports one optional header and one optional footer view, which add
 * to the item count, are skipped when binding, and span the full row in a grid. The message list
 * is set by the caller and read directly, so the caller must call a notify method after changing
 * it.
 */
package com.calravia.yunketang.fragment.allopatry.activity.messagedetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.MessageDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 *    功能描述   会话消息详情
 **/
public class MessageDetailsAdapter extends RecyclerView.Adapter<MessageDetailsAdapter.MViewHolder> {
    //布局类型
    private int          TYPE_NORMAL      = 1000;
    /**
     * getItemViewType returns TYPE_FOOTER for messages with isSelf true and TYPE_HEADER for all
     * others.
     */
    private int          TYPE_HEADER      = 1001;
    private int          TYPE_FOOTER      = 1002;
    //头部和尾部视图的布局类型
    private int          TYPE_HEADER_VIEW = 1003;
    private int          TYPE_FOOTER_VIEW = 1004;
    /**
     * Optional extra rows; null means absent, and each one present counts as one extra position in
     * getItemCount.
     */
    private View         VIEW_HEADER;
    private View         VIEW_FOOTER;
    private List<MessageDetailsBeen>           lists;
    private Context      mContext;
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;

    public MessageDetailsAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<MessageDetailsBeen> lists) {
        this.lists = lists;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The header and footer views are returned as they are; own messages (TYPE_FOOTER) inflate
        // the right-hand layout, and other messages use the left-hand one.
        if (viewType == TYPE_HEADER_VIEW) {
            return new MViewHolder(VIEW_HEADER);
        }
        if (viewType == TYPE_FOOTER_VIEW) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if(viewType == TYPE_FOOTER) {
            return new MViewHolder(getLayout(R.layout.right_message_item));
        } else
        if(viewType == TYPE_HEADER) {
            return new MViewHolder(getLayout(R.layout.left_message_item));
        }else{
            return new MViewHolder(getLayout(R.layout.left_message_item));
        }
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, int i) {
        // Header and footer positions get no binding; when a header is present, position 1 maps to
        // list index 0.
        if (!isHeaderView(i) && !isFooterView(i)) {
            if (haveHeaderView()) {
                 i--;
            }
            try {
                // Only the side matching isSelf is filled, and the avatar loads as a circle with
                // the default icon shown while loading and on failure. Binding errors are printed,
                // and the row is left as it is.
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                options.placeholder(R.mipmap.user_defult_icon); //占位符
                options.error(R.mipmap.user_defult_icon); //错误占位符
                //判断是否为自己
                if (lists.get(i).isSelf()) {
                    mViewHolder.message_right.setText(lists.get(i).getContent());
                    Glide.with(mContext).load(lists.get(i).getHeadImg()).apply(options).into(mViewHolder.circ_right);
                    mViewHolder.text_time_right.setText(lists.get(i).getShowCreateDate());
                } else {
                    mViewHolder.message_left.setText(lists.get(i).getContent());
                    Glide.with(mContext).load(lists.get(i).getHeadImg()).apply(options).into(mViewHolder.circ_left);
                    mViewHolder.text_time_left.setText(lists.get(i).getShowCreateDate());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; for example, ten messages plus a header give 11 positions.
        int begin = (lists == null) ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer get their own types; otherwise the bubble side comes from the list
        // entry at this position, shifted by one when a header is present.
        if (isHeaderView(position)) {
            return TYPE_HEADER_VIEW;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER_VIEW;
        }
        if (haveHeaderView()) {
            position--;
        }
        if (lists.get(position).isSelf()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_HEADER;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps the first RecyclerView the adapter is attached to, then applies the grid span
            // rule if that view uses a GridLayoutManager.
            if(mRecyclerView == null && mRecyclerView != recyclerView){
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取不同的布局文件
    private View getLayout(int rid) {
        // Inflates without a parent, so the root element's own layout params are not applied.
        return LayoutInflater.from(mContext).inflate(rid, null);
    }

    public void addHeaderView(View headerView) {
        // Only one header is allowed, and a second call throws IllegalStateException. The header
        // is forced to full width and wrap-content height and announced as inserted at position 0.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set before this line, so getItemCount already includes the footer and
            // getItemCount() - 1 is its position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 判断当前布局是否是GridLayoutManager布局 <br/>
     * SpanSizeLookup:可以设置每行的item数量
     *
     */
    private void ifGridLayoutManager() {
        // Does nothing until the adapter is attached; addHeaderView and addFooterView call it
        // again, so a view added later still spans the row.
        if (mRecyclerView == null)  return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take the whole row and other items one cell; with a span
                    // count of 3, the header covers 3 columns.
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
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
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // The footer, when present, is always the last position.
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * Looks up the widgets of both bubble sides; onBindViewHolder writes only to the side chosen
     * by isSelf, which is the side whose layout onCreateViewHolder inflated.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        //左侧
        TextView message_left;
        CircleImageView circ_left;
        TextView text_time_left;
        //右侧
        CircleImageView circ_right;
        TextView text_time_right;
        TextView message_right;

        MViewHolder(View itemView) {
            super(itemView);
            message_left = itemView.findViewById(R.id.message_left);
            circ_left = itemView.findViewById(R.id.circ_left);
            text_time_left = itemView.findViewById(R.id.text_time_left);
            circ_right = itemView.findViewById(R.id.circ_right);
            text_time_right = itemView.findViewById(R.id.text_time_right);
            message_right = itemView.findViewById(R.id.message_right);
        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
