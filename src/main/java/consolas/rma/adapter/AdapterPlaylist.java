/*
 * Shows playlists as rows with a cover image, a title and the item count, and opens the detail
 * activity for the tapped playlist. onCreateViewHolder inflates one playlist row per holder, and
 * onBindViewHolder passes the item at the position to setData. setData reads the title, the count,
 * the high-resolution thumbnail URL and the playlist id, writes them into the row's views, and
 * puts the same values into the Intent that the click listener fires. The adapter keeps the
 * caller's list without copying it.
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
import consolas.rma.activity.detail;
import consolas.rma.model.playlist.Items;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterPlaylist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Row i shows element i. The list must be non-null, because getItemCount calls size() on it.
     */
    private List<Items> videoList;
    private String songid;
    private String converted_date;

    public AdapterPlaylist(Context context, List<Items> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.playlist_item, parent, false);
        return new YoutubeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Items video = videoList.get(position);
        // Only YoutubeHolder is ever created, so this cast cannot fail.
        YoutubeHolder youtubeHolder = (YoutubeHolder) holder;
        youtubeHolder.setData(video);
    }

    @Override
    public int getItemCount() {

        return videoList.size();
    }

    /**
     * Looks up the cover, title and both count views once per inflated row. RecyclerView then
     * reuses this holder for other positions.
     */
    class YoutubeHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView title,vid_count1;
        TextView vid_count2;

        public YoutubeHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_spinner_cover);
            title = itemView.findViewById(R.id.tv_spinner_title);
            vid_count1 = itemView.findViewById(R.id.tv_video_count1);
            vid_count2 =itemView.findViewById(R.id.tv_video_count2);

        }


        /**
         * All values are read before anything is bound. A null contentDetails, snippet, thumbnails
         * or high entry throws here.
         */
        public void setData(Items data) {

            final String gettitle = data.getSnippet().getTitle();
            final String getdesc = data.getContentDetails().getItemCount();
            final String getcount = data.getContentDetails().getItemCount();
            final String getthumb = data.getSnippet().getThumbnails().getHigh().getUrl();
            final String playlistid = data.getId();


            // A fresh listener is set on every bind, so a reused row launches the item it now
            // displays rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, detail.class);
                    intent.putExtra("title", gettitle);
                    intent.putExtra("desc", getdesc);
                    // The item count goes under both the "desc" key and the "date" key. The
                    // "playlistid" key tells the detail screen which playlist to load.
                    intent.putExtra("date", getcount);
                    intent.putExtra("photo",getthumb);
                    intent.putExtra("playlistid",playlistid);
                    context.startActivity(intent);
                }
            });
            this.title.setText(gettitle);
            // The same count appears twice: first with " songs" appended, for example "12 songs",
            // and then on its own as "12".
            vid_count1.setText(getdesc+" songs");
            vid_count2.setText(getcount);

            // fit() defers the load until the cover has a size, and centerCrop fills that size.
            // The placeholder icon shows during loading, and the callback only logs the result.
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



    private String SetUpdateFormet(String lastupdate) {


        try {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault());
            Date date = inputFormat.parse(lastupdate);

            SimpleDateFormat outputFormat = new SimpleDateFormat("YYYY/MM/dd hh:mm a");
            converted_date = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return converted_date;
    }
}
