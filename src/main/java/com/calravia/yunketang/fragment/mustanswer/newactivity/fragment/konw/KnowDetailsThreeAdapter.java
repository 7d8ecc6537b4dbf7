/*
 * RecyclerView adapter that lists KnowCoursesBeen rows and can add one header view and one footer
 * view around them. The header takes adapter position 0 and the footer the last position, so
 * binding shifts positions by one when a header exists. A row click sends oneposition and
 * twoposition, the row's list index and its course id to the listener given to setOnItemClick.
 * That listener must be set before any row is clicked. The two stored positions are updated only
 * through onRecyclerTwoConmmentItemClick, and a full-width span lookup is installed once a
 * GridLayoutManager is reachable.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowDetailsResult;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.calravia.yunketang.utils.RoundProgressBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own OnRecyclerItemanswertwoListener, so other code can send it two-level clicks
 * that it records.
 */
public class KnowDetailsThreeAdapter extends RecyclerView.Adapter  <KnowDetailsThreeAdapter.MViewHolder>implements OnRecyclerItemanswertwoListener {

    private View VIEW_FOOTER;
     private View VIEW_HEADER;
     private Context mContext;
     /**
      * Starts at -1 and is only read or written through its getter and setter.
      */
     private int be_selected_item = -1;
     private RecyclerView mRecyclerView;
     private List<KnowCoursesBeen> lists = new ArrayList<>();
     private boolean isShowChildsList = true;
     /**
      * The three view-type values just need to differ, so that onCreateViewHolder can pick the
      * header, footer or row layout.
      */
     private int TYPE_NORMAL = 1000;
     private int TYPE_HEADER = 1001;
     private int TYPE_FOOTER = 1002;
     /**
      * Starts at 20 and is only exposed through getProgress and setProgress; binding takes
      * progress from each course instead.
      */
     private int Progress = 20;
     KnowDetailsResult series = null;
     private OnRecyclerItemanswertwoListener onItemClick;
     private SeriesBeen seriesbeen;
    /**
     * The context is used both for inflating row layouts and for Glide loads.
     */
    public KnowDetailsThreeAdapter(Context mContext) {
        this.mContext = mContext;
     }
    public KnowDetailsResult getSeries() {
        return series;
    }

    public void setSeries(KnowDetailsResult series) {
        this.series = series;
    }

    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    public boolean isShowChildsList() {
        return isShowChildsList;
    }

    public void setShowChildsList(boolean showChildsList) {
        isShowChildsList = showChildsList;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single View given to addHeaderView or addFooterView
        // rather than inflating a new one.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
         } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
         }
         return new MViewHolder(getLayout(R.layout.new_three_contents_item));
      }
    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int oneposition,int twoposition) {
        // Only clicks whose view id is line_child_bag update the stored positions; other ids are
        // ignored.
        if(view.getId()==R.id.line_child_bag){
            this.oneposition=oneposition;
            this.twoposition=twoposition;
        }
    }
    /**
     * Both default to 0 and are read when a row is clicked, not when it is bound, so a click sends
     * whatever pair was stored last.
     */
    int oneposition = 0;
    int twoposition = 0;
    boolean first = false;
    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
     }

    @Override
    public void onBindViewHolder( MViewHolder  holder, int position) {
        // Header and footer rows carry no course data, so they are left as given.
        if (isHeaderView(position)||isFooterView(position)) {
            return;
         }
        try {
            // Maps the adapter position to a list index: with a header, adapter position 3 becomes
            // index 2.
            if(haveHeaderView()) {
                position--;
            }
            holder.item_layout.setVisibility(View.VISIBLE);
            holder.text_video_title.setText(lists.get(position).getCourseTitle());
                             holder.roundProgressBar2.setProgress(lists.get(position).getViewRate());
                             Glide.with(mContext).load(R.mipmap.zhiboblue_image).into(holder.image_zhibo_image);
                             holder.text_time_length.setText(lists.get(position).getShowVideoTime());
                 // Pads single-digit numbers with a zero, so index 0 shows "01" and index 9 shows
                 // "10".
                 if(position+1<10){
                     holder.text_num.setText("0"+(position+1));
                 }else{
                     holder.text_num.setText((position+1)+"");
                 }

                     // isClick picks the text colours, and the same flag below swaps the row
                     // number for the image.
                     if (lists.get(position).isClick()) {
                         holder.text_video_title.setTextColor(0xCC2075F5);
                         holder.text_time_length.setTextColor(0xCC2075F5);
                     } else {
                         holder.text_video_title.setTextColor(0xCC333333);
                         holder.text_time_length.setTextColor(0xCC999999);
                     }
                     // The price area is hidden on every row.
                     holder.rela_price.setVisibility(View.GONE);
                     if(lists.get(position).isClick()){
                         holder.image_zhibo_image.setVisibility(View.VISIBLE);
                         holder.text_num.setVisibility(View.GONE);
                     }else{
                         holder.image_zhibo_image.setVisibility(View.GONE);
                         holder.text_num.setVisibility(View.VISIBLE);
                     }
            // Keeps the header-adjusted index for the click handler, because position itself was
            // changed above.
            final int mposition = position;
                     holder.item_layout.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             // The course id is looked up when the click happens, so it comes from
                             // whatever list is set at that moment.
                             String i = lists.get(mposition).getCourseId();
                             onItemClick.onRecyclerThreeConmmentItemClick(v, oneposition, twoposition, mposition,i);
                         }
                     });

         } catch (Exception e) {
            e.printStackTrace();
         }
      }

    /**
     * Left empty; this adapter only sends this event to onItemClick and does not handle it itself.
     */
    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int oneposition,int twoposition, int threeposition,String cid) {

    }

    @Override
    public int getItemCount() {
        // Counts one slot per course plus one each for the header and footer, and a null list
        // counts as 0. For example, 5 courses with both views give 7.
        int count = (lists == null ? 0 : lists.size());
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
        // The header is checked first, so with a header, a footer and no courses, position 0 is
        // the header and position 1 is the footer.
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
        // Keeps the first RecyclerView it is attached to; later attachments leave the stored one
        // unchanged.
        if (mRecyclerView == null) {
            if (mRecyclerView != recyclerView) {
                this.mRecyclerView = recyclerView;
             }
         }
         // Applies the span lookup again here, because a header or footer added before attachment
         // found no RecyclerView to use.
         ifGridLayoutManager();
      } catch (Exception e) {
        e.printStackTrace();
      }
   }

    /**
     * Caches the row's subviews; for header and footer views these lookups may find nothing, and
     * those holders are never bound.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
     TextView text_video_title;
     ImageView image_zhibo_image;
     RoundProgressBar roundProgressBar2;
     AutoLinearLayout item_layout;
     TextView text_num , text_time_length,text_price_number;
     AutoRelativeLayout rela_price;
    MViewHolder(View view) {
        super(view);
        text_video_title = (TextView)view.findViewById(R.id.text_video_title);
        image_zhibo_image = (ImageView) view.findViewById(R.id.image_zhibo_image);
        roundProgressBar2 = (RoundProgressBar) view.findViewById(R.id.roundProgressBar2);
        item_layout = (AutoLinearLayout) view.findViewById(R.id.item_layout);
        text_num = (TextView) view.findViewById(R.id.text_num);
        text_time_length = (TextView) view.findViewById(R.id.text_time_length);
        text_price_number = (TextView) view.findViewById(R.id.text_price_number);
        rela_price = (AutoRelativeLayout) view.findViewById(R.id.rela_price);

      }
    }
   /**
    * Inflates without a parent, so the view is not attached here; RecyclerView attaches it later.
    */
   private View getLayout(int layoutId) {
    return LayoutInflater.from(mContext).inflate(layoutId, null);
   }
   /**
    * Allows only one header, and a second call throws. The insert is announced at position 0,
    * because every row moves down by one.
    */
   public void addHeaderView(View view) {
    if (haveHeaderView()) {
        throw new IllegalStateException("hearview has already exists!");
    } else {
        //避免出现宽度自适应
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_HEADER = view;
        ifGridLayoutManager();
        notifyItemInserted(0);
      }
   }
   /**
    * Allows only one footer. VIEW_FOOTER is set before the insert is announced, so getItemCount()
    * - 1 already points at the footer's slot.
    */
   public void addFooterView(View view) {
    if (haveFooterView()) {
        throw new IllegalStateException("footerView has already exists!");
    } else {
        //避免出现宽度自适应
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_FOOTER = view;
        ifGridLayoutManager();
        notifyItemInserted(getItemCount() - 1);
      }
   }
  /**
   * Only has an effect once a RecyclerView is stored and it uses a GridLayoutManager; otherwise it
   * returns without doing anything.
   */
  private void ifGridLayoutManager() {
    if (mRecyclerView == null) return;
    RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
        final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Worked out for each position when asked, so header and footer span the whole row
                // (3 columns in a 3-span grid) and each course takes 1.
                return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
              }
         });
      }
   }
  private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
   }
  private boolean haveHeaderView() {
    return VIEW_HEADER != null;
   }
  public boolean haveFooterView() {
    return VIEW_FOOTER != null;
   }
  /**
   * Depends on getItemCount, so the footer's position moves whenever the list size changes.
   */
  private boolean isFooterView(int position) {
    return haveFooterView() && position == getItemCount() - 1;
   }


    @Override
    public void onRecyclerItemClick(View view, int position) {
    }
    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
    public void setOnItemClick(OnRecyclerItemanswertwoListener onItemClick) {
        this.onItemClick = onItemClick;
      }

    /**
     * Returns the list the adapter binds from, so changing it changes what rows show on the next
     * bind.
     */
    public List<KnowCoursesBeen> getLists() {
        return lists;
    }
}
