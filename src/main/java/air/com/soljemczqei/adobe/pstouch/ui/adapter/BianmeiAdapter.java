/*
 * Fills a RecyclerView with image tiles taken from a list of drawable resource IDs, one row per
 * entry. Each row's label and tap target depend on its position: position 0 gets one label and
 * opens PhotoListActivity, and every other position gets a second label and opens AlbumActivity.
 */
package air.com.soljemczqei.adobe.pstouch.ui.adapter;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ui.sticker.camera.ui.AlbumActivity;
import air.com.soljemczqei.adobe.pstouch.ui.sticker.ui.PhotoListActivity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class BianmeiAdapter extends RecyclerView.Adapter<BianmeiAdapter.Holder> {
    /**
     * Each entry must be a drawable resource ID; the list passed in is kept as is, not copied.
     */
    private List<Integer> mBgList;
    private final Context ctx;


    public BianmeiAdapter(Context ctx, List<Integer> mBgList) {
        this.ctx = ctx;

        this.mBgList = mBgList;

    }

    @NonNull
    @Override
    public BianmeiAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can add the view itself, while passing the parent
        // still lets the layout's params apply.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_recycler, viewGroup, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BianmeiAdapter.Holder holder, final int i) {
        // An index past the end of the list throws here, so getItemCount and the list must stay in
        // step.
        holder.mIv_item.setImageResource(mBgList.get(i));

        if (i==0) {
            holder.mTV_item.setText("作品库");
        }
        else{
            holder.mTV_item.setText("变美");
        }

        holder.mIv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position captured at bind time, so the activity opened follows the
                // index the row had when it was last bound.
                if (i==0) {
                    Intent intent = new Intent(ctx, PhotoListActivity.class);
                    ctx.startActivity(intent);
                }
                else{
                    Intent intent = new Intent(ctx, AlbumActivity.class);
                    ctx.startActivity(intent);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return mBgList.size();
    }

    private OnClickListener listener;

    public void setOnLockListener(OnClickListener listener) {
        this.listener = listener;
    }
    public interface OnClickListener {
        void onClick(int position, boolean lock);
    }

    /**
     * Looks up the image and label views once per inflated row so binding does not repeat
     * findViewById.
     */
    class Holder extends RecyclerView.ViewHolder {
        private TextView mTV_item;
        private ImageView mIv_item;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mIv_item = itemView.findViewById(R.id.iv_item);

            mTV_item = itemView.findViewById(R.id.tv_item);
        }
    }
}
