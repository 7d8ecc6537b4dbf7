/*
 * The exam's answer card (item_topic_new): one numbered cell per question, filled when answered,
 * blue for the current one; a tap reports the question's position.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.my.activity.lawyers.activity.paper.util.QuestionNewInfo;

import java.util.ArrayList;
import java.util.List;

public class TopicNewAdapter extends RecyclerView.Adapter<TopicNewAdapter.MViewHolder> {
    private Context mContext;
    private List<QuestionNewInfo.DataBean> datas = new ArrayList<>();
    private int curPosition = 0;
    private OnTopicClickListener listener;

    public interface OnTopicClickListener {
        void onClick(View v, int pos);
    }

    public TopicNewAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<QuestionNewInfo.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    public void notifyCurPosition(int pos) {
        curPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_topic_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        TextView number = (TextView) holder.itemView;
        boolean answered = datas.get(position).isIsUserAnswer();
        number.setText(String.valueOf(position + 1));
        number.setBackgroundColor(answered ? 0xFF2075F5 : 0xFFF2F2F2);
        number.setTextColor(answered ? 0xFFFFFFFF : position == curPosition ? 0xFF2075F5 : 0xFF333333);
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        MViewHolder(View view) {
            super(view);
        }
    }
}
