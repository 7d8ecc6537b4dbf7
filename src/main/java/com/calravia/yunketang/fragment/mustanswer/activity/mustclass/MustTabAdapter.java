/*
 * The column's category list: parent rows (tab_item, click line_bag) and, under the selected parent
 * while showChildsList is on, its children (must_tab_childs_item, click line_childs_bag). Taps go to
 * onRecyclerTwoConmmentItemClick(view, parent, child); a parent tap passes child 0.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.mustanswer.been.ChildExtendedBeen;
import com.calravia.yunketang.fragment.mustanswer.been.MustExtendedBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;

import java.util.ArrayList;
import java.util.List;

public class MustTabAdapter extends RecyclerView.Adapter<MustTabAdapter.MViewHolder> {
    private Context mContext;
    private List<MustExtendedBeen> lists = new ArrayList<>();
    private int be_selected_item = 0;
    private int fujiposition = 0;
    private int childsposition = 0;
    private boolean showChildsList = true;
    private OnRecyclerItemanswertwoListener onItemClick;

    public MustTabAdapter(Context context) {
        mContext = context;
    }

    public List<MustExtendedBeen> getLists() {
        return lists;
    }

    public void setLists(List<MustExtendedBeen> lists) {
        this.lists = lists == null ? new ArrayList<MustExtendedBeen>() : lists;
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    public boolean isShowChildsList() {
        return showChildsList;
    }

    public void setShowChildsList(boolean showChildsList) {
        this.showChildsList = showChildsList;
    }

    public void setFujiposition(int fujiposition) {
        this.fujiposition = fujiposition;
    }

    public void setChildsposition(int childsposition) {
        this.childsposition = childsposition;
    }

    public void setOnItemClick(OnRecyclerItemanswertwoListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    private int open(int parent) {
        List<ChildExtendedBeen> childs = lists.get(parent).getChilds();
        return parent == be_selected_item && showChildsList && childs != null ? childs.size() : 0;
    }

    // {parent, child} of an adapter position; child -1 for a parent row
    private int[] at(int position) {
        for (int i = 0; i < lists.size(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            if (position < open(i)) {
                return new int[]{i, position};
            }
            position -= open(i);
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = lists.size();
        return be_selected_item >= 0 && be_selected_item < count ? count + open(be_selected_item) : count;
    }

    @Override
    public int getItemViewType(int position) {
        return at(position)[1] < 0 ? 0 : 1;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(viewType == 0 ? R.layout.tab_item : R.layout.must_tab_childs_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        final int[] p = at(position);
        boolean selected;
        if (p[1] < 0) {
            holder.text_name.setText(lists.get(p[0]).getName());
            selected = p[0] == be_selected_item;
        } else {
            holder.text_name.setText(lists.get(p[0]).getChilds().get(p[1]).getName());
            selected = p[0] == fujiposition && p[1] == childsposition;
        }
        holder.text_name.setTextColor(selected ? 0xCC2075F5 : 0xCC333333);
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (p[1] >= 0 || p[0] != be_selected_item) {
                    fujiposition = p[0];
                    childsposition = Math.max(p[1], 0);
                }
                if (onItemClick != null) {
                    onItemClick.onRecyclerTwoConmmentItemClick(v, p[0], Math.max(p[1], 0));
                }
            }
        });
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        View clickView;

        MViewHolder(View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            clickView = view.findViewById(R.id.line_bag);
            if (clickView == null) {
                clickView = view;
            } else {
                view.findViewById(R.id.image_table).setVisibility(View.GONE);
            }
        }
    }
}
