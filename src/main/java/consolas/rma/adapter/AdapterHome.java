/*
 * Binds song results to rows that show the title, the publish time and a medium thumbnail, and
 * starts the playlist player when a row is tapped. onCreateViewHolder inflates the row and builds
 * the holder, and onBindViewHolder passes each item to the holder's setData. The context and the
 * list can be swapped through the setters. Neither setter notifies RecyclerView, so a caller must
 * call a notify method after replacing the list.
 */
package consolas.rma.adapter;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import consolas.rma.R;
import consolas.rma.activity.mainplaylistplayer;
import consolas.rma.model.song.Items;

import java.util.List;

public class AdapterHome extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Items> videoList;

    public AdapterHome(Context context, List<Items> videoList) {
        this.context = context;
        this.videoList = videoList;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<Items> getVideoList() {
        return videoList;
    }

    /**
     * Replaces only the reference. Rows already on screen keep their old content until the adapter
     * is notified.
     */
    public void setVideoList(List<Items> videoList) {
        this.videoList = videoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.home_item_home, parent, false);
        return new YoutubeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Items video = videoList.get(position);
        // The cast is safe because onCreateViewHolder returns only YoutubeHolder instances.
        YoutubeHolder youtubeHolder = (YoutubeHolder) holder;
        youtubeHolder.setData(video);
    }

    @Override
    public int getItemCount() {

        return videoList.size();
    }

    /**
     * Caches the three row views once, so rebinding a recycled row needs no new lookups.
     */
    class YoutubeHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView title, desc;

        public YoutubeHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            title = itemView.findViewById(R.id.txt_title);
            desc = itemView.findViewById(R.id.txt_desc);


        }

        public void setData(Items data) {

            final String gettitle = data.getSnippet().getTitle();
            // The raw publishedAt string is shown exactly as received, with no reformatting.
            final String getdesc = data.getSnippet().getPublishedAt();
            // Uses the medium thumbnail. If the snippet, thumbnails or medium entry is null,
            // binding fails with a NullPointerException.
            final String getthumb = data.getSnippet().getThumbnails().getMedium().getUrl();



            // The player is started with no extras, so every row opens it the same way. Rebinding
            // only swaps in a new listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Intent intent = new Intent(context, mainplaylistplayer.class);

                    context.startActivity(intent);



                }
            });
            this.title.setText(gettitle);
            desc.setText(getdesc);

           // centerCrop after fit fills the thumbnail bounds and trims the overflowing edge. The
           // launcher icon stands in while the image loads.
           Picasso.get().load(getthumb)
                    .placeholder(R.mipmap.ic_main_icon)
                   .fit().centerCrop()
                    .into(thumbnail, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "Thumbnail get successfully");
                        }

                        @Override
                        public void onError(Exception e) {

                            Log.e(TAG, "Thumbnail error", e);
                        }
                    });





        }
    }

}
