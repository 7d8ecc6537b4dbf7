/*
 * Adapter that shows question-and-answer rows, with an optional single header view and footer view
 * around them. A header or footer moves the data rows by one position: position 0 is the header,
 * and the last position is the footer. That offset is applied when binding and is used to pick
 * view types and grid span sizes. The row list is taken as a reference through setLists and is
 * read only during binding and counting.
 */
package com.calravia.yunketang.fragment.my.activity.mustanswer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMustAnswerAdapter extends RecyclerView.Adapter<MyMustAnswerAdapter.MViewHolder> {
    private Context mContext;
    private View VIEW_HEADER;
    private RecyclerView mRecyclerView;
    /**
     * The header and footer holders wrap the stored views, so their four lookups can be null.
     * Binding returns before it touches them for those positions.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_title,text_question,text_answer;
        AutoLinearLayout line_answer;

        MViewHolder(View itemView) {
            super(itemView);
            text_title=itemView.findViewById(R.id.text_title);
            text_question=itemView.findViewById(R.id.text_question);
            text_answer=itemView.findViewById(R.id.text_answer);
            line_answer=itemView.findViewById(R.id.line_answer);

        }
    }

    private View VIEW_FOOTER;

    /**
     * setLists replaces this starting empty list with the caller's list. Later changes made by the
     * caller appear after the next notify.
     */
    private List<MyMustAnswerBeen> lists = new ArrayList<>();

    /**
     * The three type codes only have to differ from each other; getItemViewType returns them and
     * onCreateViewHolder maps them back to views.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    private OnRecyclerItemClickerListener onItemClick;

    public MyMustAnswerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<MyMustAnswerBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and the footer each exist as a single stored view, so each kind of holder
        // wraps that same View instance.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.mymyst_answer_item));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        // With a header, adapter position 1 maps to list index 0.
        if (haveHeaderView()) {
            position--;
        }

        holder.text_title.setText(lists.get(position).getSclTypeName());
        holder.text_question.setText(lists.get(position).getUserQuestion());
        // Visibility is set in both branches because holders are recycled; a row without an answer
        // must hide a row that an earlier item made visible. A null answer counts as empty.
        if (TextUtils.isEmpty(lists.get(position).getAnswer())){
            holder.line_answer.setVisibility(View.GONE);
        }else {
            holder.line_answer.setVisibility(View.VISIBLE);
            holder.text_answer.setText(lists.get(position).getAnswer());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. For example, 5 rows plus a header plus a footer give 7.
        int begin = lists == null ? 0 : lists.size();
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
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recycle) {
        try {
            // The condition holds only while mRecyclerView is null, so the first RecyclerView
            // attached is the one kept.
            if (mRecyclerView == null && mRecyclerView != recycle) {
                mRecyclerView = recycle;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layout) {
        // With a null parent, the item root's layout_ attributes from XML are not applied.
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    public void addHeaderView(View header) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = header;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }


    public void addFooterView(View footer) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footer;
            ifGridLayoutManager();
            // VIEW_FOOTER is set before the count is read, so the count already includes the
            // footer. With 5 rows and no header the count is 6, and the insert is at position 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * The header and footer fill a whole row only in a GridLayoutManager; other layout managers
     * are left unchanged.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take every span, while data rows take one. In a
                    // 3-column grid the header uses 3.
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
            ((GridLayoutManager) layoutManager).getSpanSizeLookup();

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
        // The footer is always the last position, so its index moves as rows are added.
        return haveFooterView() && position == getItemCount() - 1;
    }


    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
