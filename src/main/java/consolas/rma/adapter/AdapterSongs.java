/*
 * Lists video search results with title and description and opens the custom player activity for
 * the tapped video. A search screen can call filterList to swap in a subset of items, and the
 * holder always binds from whichever list is current. Publish times are reformatted by
 * SetUpdateFormet, which keeps its result in the converted_date field. The click listener sends
 * the video id, title, description and formatted date to the player.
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
import consolas.rma.activity.CustomPlayerControlActivity;
import consolas.rma.model.Allvideo.Items;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterSongs extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Items> videoList;
    private String songid;
    private String converted_date;

    public AdapterSongs(Context context, List<Items> videoList) {
        this.context = context;
        this.videoList = videoList;
    }


    /**
     * Keeps the given list itself, so edits made to it later show only after another notify.
     * notifyDataSetChanged rebinds every visible row, because no finer-grained change is reported.
     */
    public void filterList(ArrayList<Items>filterList) {
        // below line is to use the filtered
        // list as the adapter's data.
        videoList = filterList;
        // below line is to notify our adapter
        // as change in recycler view data.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.home_item_popularsongs, parent, false);
        return new YoutubeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Items video = videoList.get(position);
        // There is a single view type, so every holder here is a YoutubeHolder.
        YoutubeHolder youtubeHolder = (YoutubeHolder) holder;
        youtubeHolder.setData(video);
    }

    @Override
    public int getItemCount() {

        return videoList.size();
    }

    class YoutubeHolder extends RecyclerView.ViewHolder {


        ImageView thumbnail;
        TextView title, desc;

        public YoutubeHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            title = itemView.findViewById(R.id.txt_title);
            desc = itemView.findViewById(R.id.txt_desc);


        }


        public void setData(final Items data) {
            final String gettitle = data.getSnippet().getTitle();
            final String getdesc = data.getSnippet().getDescription();
            // Formatted at bind time. If the timestamp cannot be parsed, the previous row's stored
            // result is reused.
            final String getdate = SetUpdateFormet(data.getSnippet().getPublishedAt());
            final String url = data.getSnippet().getThumbnails().getMedium().getUrl();

            // Each bind installs a new listener, so a recycled row opens the video it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Intent intent = new Intent(context, CustomPlayerControlActivity.class);

                    // The id comes from the item's id object, read at click time. getId() must be
                    // non-null by then.
                    intent.putExtra("videoid", data.getId().getVideoId());
                    intent.putExtra("title", gettitle);
                    // The description travels under the "dec" key, so the player activity must
                    // read that exact name.
                    intent.putExtra("dec", getdesc);
                    intent.putExtra("date", getdate);
                    // NEW_TASK lets startActivity work when the stored context is not an Activity,
                    // for example an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);


                }
            });
            this.title.setText(gettitle);
            desc.setText(getdesc);

            Picasso.get().load(url).placeholder(R.mipmap.ic_main_icon).fit().centerCrop().into(thumbnail, new Callback() {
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


    /**
     * Expects a timestamp with milliseconds and a zone designator. It parses with the default
     * locale and prints the result as yyyy/MM/dd hh:mm a in the device time zone. If parsing
     * fails, the stack trace is printed and converted_date keeps its previous value, which is
     * returned.
     */
    private String SetUpdateFormet(String lastupdate) {


        try {
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault());
            Date date = inputFormat.parse(lastupdate);

            // The a marker completes the 12-hour hh field, and its text follows the default
            // locale.
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
            converted_date = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return converted_date;
    }
}
