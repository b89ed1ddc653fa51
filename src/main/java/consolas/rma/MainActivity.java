/*
 * Builds the home screen: gives five lists a vertical layout, fires four independent API calls and
 * wires the search box and two buttons. Each call's callback fills only its own list, in whatever
 * order the responses arrive, and runs on the main thread (see YoutubeAPI.create), so it can set
 * adapters directly. The songs field is the one shared state: the unordered search appends into
 * it, and every keystroke filters from it into adapterSongs. The buttons swap a fragment into
 * R.id.container.
 */
package consolas.rma;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import consolas.rma.adapter.AdapterAlbum;
import consolas.rma.adapter.AdapterHome;
import consolas.rma.adapter.AdapterPlaylist;
import consolas.rma.adapter.AdapterPopularsongs;
import consolas.rma.adapter.AdapterSongs;
import consolas.rma.api.YoutubeAPI;
import consolas.rma.model.Allvideo.Items;
import consolas.rma.ui.setting.SettingFragment;
import consolas.rma.ui.songrequest.SongReqFragment;

import java.util.ArrayList;
import java.util.List;

/* The start: latest videos, albums and playlists, popular songs and the searchable songs, from the API. */
public class MainActivity extends FragmentActivity {

    /**
     * Full song list behind the search box. Only the unordered search appends to it and the filter
     * never changes it, so clearing the box can bring every song back.
     */
    private ArrayList<Items> songs = new ArrayList<>();
    private AdapterSongs adapterSongs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String channel = getString(R.string.channel_id);
        String key = getString(R.string.api_key);
        final RecyclerView latest = list(R.id.latest);
        final RecyclerView albums = list(R.id.albums);
        final RecyclerView playlists = list(R.id.playlists);
        final RecyclerView popular = list(R.id.popular);
        // Created empty and attached before any call, so the search listener always has an adapter
        // to filter into, even before the songs arrive.
        adapterSongs = new AdapterSongs(this, songs);
        list(R.id.songs).setAdapter(adapterSongs);

        YoutubeAPI api = YoutubeAPI.create();
        // order=date gives newest first; these results feed only the latest list, not songs.
        api.search(channel, "date", key).enqueue(new YoutubeAPI.Loaded<consolas.rma.model.song.Items>() {
            @Override
            public void loaded(List<consolas.rma.model.song.Items> items) {
                latest.setAdapter(new AdapterHome(MainActivity.this, items));
            }
        });
        // One playlists response feeds two lists, albums and playlists, from the same items.
        api.playlists(channel, key).enqueue(new YoutubeAPI.Loaded<consolas.rma.model.playlist.Items>() {
            @Override
            public void loaded(List<consolas.rma.model.playlist.Items> items) {
                albums.setAdapter(new AdapterAlbum(MainActivity.this, items));
                playlists.setAdapter(new AdapterPlaylist(MainActivity.this, items));
            }
        });
        api.playlistItems(getString(R.string.main_playlist_id), key).enqueue(new YoutubeAPI.Loaded<consolas.rma.model.popularsong.Items>() {
            @Override
            public void loaded(List<consolas.rma.model.popularsong.Items> items) {
                popular.setAdapter(new AdapterPopularsongs(MainActivity.this, items));
            }
        });
        // Retrofit leaves a null @Query out of the URL, so this search uses the API's default
        // order. Its song.Items extend Allvideo.Items, which is why they fit into songs.
        api.search(channel, null, key).enqueue(new YoutubeAPI.Loaded<consolas.rma.model.song.Items>() {
            @Override
            public void loaded(List<consolas.rma.model.song.Items> items) {
                songs.addAll(items);
                adapterSongs.filterList(songs);
            }
        });

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps songs whose title contains the typed text, ignoring case: typing RAGA
                // keeps Morning Raga and Raga of the River. Empty text matches every title. Before
                // the search response arrives, songs is empty, so the result is empty too.
                ArrayList<Items> filtered = new ArrayList<>();
                for (Items item : songs) {
                    if (item.getSnippet().getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                        filtered.add(item);
                    }
                }
                adapterSongs.filterList(filtered);
            }
        });
        findViewById(R.id.song_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new SongReqFragment());
            }
        });
        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(new SettingFragment());
            }
        });
    }

    private RecyclerView list(int id) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        return list;
    }

    private void show(Fragment fragment) {
        // Replace leaves only this fragment in R.id.container, and every click builds a new
        // instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
