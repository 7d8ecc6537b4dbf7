/*
 * Shows banner images for DataBean items inside the Banner widget. Each page is a full-size
 * ImageView created in onCreateHolder and filled by onBindView through Glide. updateData clears
 * and refills the inherited mDatas rather than swapping the list reference, then notifies so every
 * page is rebound.
 */
package com.calravia.yunketang.fragment.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.home.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<DataBean, BannerImageAdapter.ImageHolder> {
    List<DataBean> lists;
    private Context mcontext;

    public BannerImageAdapter(List<DataBean> datas, Context context) {
        super(datas);
        this.lists = datas;
        this.mcontext = context;
    }

    @Override
    public void setDatas(List<DataBean> mDatas) {
        super.setDatas(mDatas);
    }

    /**
     * Pass a list other than the one mDatas holds: clear runs first, so the same list would be
     * emptied before addAll reads it.
     */
    public void updateData(List<DataBean> list) {
        //这两行是必须的，页面会及时更新;
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each image to the page size regardless of its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        try {

            if (data != null) {
                // imageUrl is checked against fixed marker strings before it is treated as an
                // address. The first marker loads a bundled mipmap, the next two load fixed remote
                // images, and any other value is loaded as given.
                if ("没有网络".equals(data.getImageUrl())) {

                    Glide.with(mcontext).load(R.mipmap.banner_approve).into(holder.imageView);

                } else if ("法律专区".equals(data.getImageUrl())) {
                    Glide.with(mcontext).load("https://cdn.example/fayuan/fayuanB3x.png").into(holder.imageView);

                } else if ("律协专区".equals(data.getImageUrl())) {
                    Glide.with(mcontext).load("https://cdn.example/banner/appShiXi.jpg").into(holder.imageView);

                } else {
                    Glide.with(mcontext).load(data.getImageUrl()).into(holder.imageView);

                }
            }
        } catch (Exception e) {
            // Exceptions from the load are only printed, so the page keeps
            // whatever the ImageView already showed.
            e.printStackTrace();
        }

    }



    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder always builds the holder around an ImageView.
            this.imageView = (ImageView) view;
        }
    }
}
