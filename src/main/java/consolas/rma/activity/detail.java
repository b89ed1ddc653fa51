/*
 * Shows one playlist from the launching intent's extras, then loads its songs. Title, desc and
 * photo come straight from the intent, and the desc extra is shown with " songs" appended, so "2"
 * reads "2 songs". The songs list gets its adapter only when the playlistItems call for the
 * playlistid extra succeeds; an error leaves the list empty.
 */
package consolas.rma.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import consolas.rma.R;
import consolas.rma.adapter.AdapterPlaylistdetailSongs;
import consolas.rma.api.YoutubeAPI;
import consolas.rma.model.popularsong.Items;

import java.util.List;

/* A playlist: its photo, title and song count, and its songs. */
public class detail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.album_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.count)).setText(intent.getStringExtra("desc") + " songs");
        // Picasso shows the app icon until the photo has loaded.
        Picasso.get().load(intent.getStringExtra("photo")).placeholder(R.mipmap.ic_main_icon)
                .into((ImageView) findViewById(R.id.iv_playlist_photo));

        final RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Runs asynchronously, and the callback comes back on the main thread.
        YoutubeAPI.create().playlistItems(intent.getStringExtra("playlistid"), getString(R.string.api_key))
                .enqueue(new YoutubeAPI.Loaded<Items>() {
                    @Override
                    public void loaded(List<Items> items) {
                        list.setAdapter(new AdapterPlaylistdetailSongs(detail.this, items));
                    }
                });
    }
}
