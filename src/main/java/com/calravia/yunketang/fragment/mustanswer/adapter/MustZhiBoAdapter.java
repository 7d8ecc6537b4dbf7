/*
 * The column's live sessions (MustLiveBeen, dirent_zhibo_item): cover, title and start time; a
 * session with TotalTimes > 0 has not started yet, otherwise it shows as live. A tap on
 * line_main_live goes to the listener.
 */
package com.calravia.yunketang.fragment.mustanswer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.mustanswer.been.MustLiveBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class MustZhiBoAdapter extends RecyclerView.Adapter<MustZhiBoAdapter.MViewHolder> {
    private List<MustLiveBeen> lists = new ArrayList<>();
    private Context mContext;
    Activity activity;
    private OnRecyclerItemClickerListener onItemClick;

    public MustZhiBoAdapter(Context context, Activity activity) {
        this.mContext = context;
        this.activity = activity;
    }

    public void setLists(List<MustLiveBeen> lists) {
        this.lists = lists;
    }

    public List<MustLiveBeen> getLists() {
        return lists;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.dirent_zhibo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        MustLiveBeen been = lists.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(been.getCoverImg()).apply(options).into(holder.f1_js_icon_iv);
        holder.f1_js_name_tv.setText(been.getTitle());
        holder.f1_time.setText(been.getLiveStartTime());
        boolean waiting = been.getTotalTimes() > 0;
        holder.line_zhibo.setVisibility(waiting ? View.VISIBLE : View.GONE);
        holder.text_countdown.setText(waiting ? "直播暂未开始~" : "");
        holder.rela_zhiboing.setVisibility(waiting ? View.GONE : View.VISIBLE);
        holder.line_main_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        ImageView f1_js_icon_iv;
        TextView f1_js_name_tv, f1_time, text_countdown;
        View line_main_live, line_zhibo, rela_zhiboing;

        MViewHolder(View view) {
            super(view);
            f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            f1_time = view.findViewById(R.id.f1_time);
            text_countdown = view.findViewById(R.id.text_countdown);
            line_main_live = view.findViewById(R.id.line_main_live);
            line_zhibo = view.findViewById(R.id.line_zhibo);
            rela_zhiboing = view.findViewById(R.id.rela_zhiboing);
            view.findViewById(R.id.rela_no_price).setVisibility(View.GONE);
            view.findViewById(R.id.rela_price).setVisibility(View.GONE);
            view.findViewById(R.id.rela_lubo).setVisibility(View.GONE);
        }
    }
}
