/*
 * Checks each screen end to end against the data the local YoutubeServer answers with. Every test
 * gets a freshly launched MainActivity. tap() clicks a row, checks which activity the click asked
 * for and launches that intent the same way, so extras and API calls flow through as they would on
 * a device.
 */
package consolas.rma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import consolas.rma.activity.CustomPlayerControlActivity;
import consolas.rma.activity.detail;
import consolas.rma.activity.mainplaylistplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity;

    /**
     * JUnit builds a new instance for each test method, so each test starts from its own
     * MainActivity.
     */
    public MainActivityTest() throws IOException {
        activity = Launch.start(MainActivity.class, null);
    }

    @Test
    public void latestVideosNewestFirstOpenTheMainPlaylist() throws IOException {
        RecyclerView latest = activity.findViewById(R.id.latest);
        assertEquals("Raga of the River | 2021-01-09T17:45:00.000Z", Launch.row(latest, 0));
        // Rows follow the date-ordered search, newest publishedAt first.
        assertEquals("Night Train | 2019-11-20T21:15:00.000Z", Launch.row(latest, 3));
        Activity player = tap(activity, R.id.latest, 0, mainplaylistplayer.class);
        // videoseries means mainplaylistplayer got no videoid extra and played the main playlist
        // from its start.
        assertEquals("https://www.youtube.com/embed/videoseries?list=PLconsolasRMApopular0001", played(player));
    }

    @Test
    public void playlistOpensDetailWhoseSongsPlayFromTheirIndex() throws IOException {
        // The player's date text depends on the default time zone; in UTC,
        // 2019-11-20T21:15:00.000Z shows as 2019/11/20 09:15 PM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("Monsoon Album | 2 songs", Launch.row((RecyclerView) activity.findViewById(R.id.albums), 1));
        assertEquals("Monsoon Album | 2 songs", Launch.row((RecyclerView) activity.findViewById(R.id.playlists), 1));
        // The playlists row opens detail too; the activity it starts is only checked here, not
        // used.
        tap(activity, R.id.playlists, 1, detail.class);
        Activity detail = tap(activity, R.id.albums, 1, detail.class);
        assertEquals("Monsoon Album", text(detail, R.id.album_title));
        assertEquals("2 songs", text(detail, R.id.count));
        RecyclerView songs = detail.findViewById(R.id.list);
        assertEquals("Monsoon Rain | Sitar in the rain", Launch.row(songs, 0));
        assertEquals("Night Train | Tabla and bass", Launch.row(songs, 1));

        Activity player = tap(detail, R.id.list, 1, mainplaylistplayer.class);
        assertEquals("Night Train", text(player, R.id.txt_title));
        assertEquals("Tabla and bass", text(player, R.id.txt_desc));
        assertEquals("2019/11/20 09:15 PM", text(player, R.id.txt_date));
        // Row 1 of the playlist yields index=1 after the video id and the playlist id.
        assertEquals("https://www.youtube.com/embed/rmaSong0003?list=PLconsolasRMAmonsoon00001&index=1", played(player));
    }

    @Test
    public void popularSongsAreTheMainPlaylistsAndPlayFromTheirIndex() throws IOException {
        RecyclerView popular = activity.findViewById(R.id.popular);
        assertEquals(3, popular.getChildCount());
        assertEquals("Raga of the River | Santoor live", Launch.row(popular, 1));
        Activity player = tap(activity, R.id.popular, 1, mainplaylistplayer.class);
        assertEquals("https://www.youtube.com/embed/rmaSong0004?list=PLconsolasRMApopular0001&index=1", played(player));
    }

    @Test
    public void songsFilterByTitleAndPlayInTheCustomPlayer() throws IOException {
        RecyclerView songs = activity.findViewById(R.id.songs);
        EditText search = activity.findViewById(R.id.search);
        assertEquals(4, songs.getAdapter().getItemCount());
        // Case is ignored, so RAGA keeps 2 of the 4 songs.
        search.setText("RAGA");
        // Waits until the filtered rows are laid out.
        Launch.await(() -> songs.getChildCount() == 2);
        assertEquals("Morning Raga | Flute and tanpura at dawn", Launch.row(songs, 0));
        assertEquals("Raga of the River | Santoor live", Launch.row(songs, 1));

        Activity player = tap(activity, R.id.songs, 0, CustomPlayerControlActivity.class);
        assertEquals("Morning Raga", text(player, R.id.txt_title));
        assertEquals("Flute and tanpura at dawn", text(player, R.id.txt_desc));
        assertEquals("https://www.youtube.com/embed/rmaSong0001", played(player));
        // Empty text matches every title, so all 4 songs come back.
        search.setText("");
        assertEquals(4, songs.getAdapter().getItemCount());
    }

    @Test
    public void anErrorStatusLeavesTheListsEmpty() throws IOException {
        String api = System.getProperty("youtube.api");
        // The extra path segment makes the server answer 404 to every call, so each callback ends
        // in onFailure.
        System.setProperty("youtube.api", api + "missing/");
        try {
            MainActivity failed = Launch.start(MainActivity.class, null);
            // latest gets no adapter at all, while songs keeps the empty adapter made in onCreate.
            assertNull(((RecyclerView) failed.findViewById(R.id.latest)).getAdapter());
            assertEquals(0, ((RecyclerView) failed.findViewById(R.id.songs)).getAdapter().getItemCount());
        } finally {
            // The property is global to the JVM, so it is restored even when an assertion fails.
            System.setProperty("youtube.api", api);
        }
    }

    @Test
    public void buttonsShowSongRequestAndSettingsWithTheEqualizer() {
        activity.findViewById(R.id.song_request).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The song request fragment, swapped into R.id.container, shows this text.
        assertEquals("Comming Soon!", text(activity, R.id.text_send));

        activity.findViewById(R.id.settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.equalizer).performClick();
        ShadowActivity.IntentForResult effects = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, effects.intent.getAction());
        // The mask keeps the low 16 bits, where request code 666 is expected.
        assertEquals(666, effects.requestCode & 0xffff);

        // From here on, Robolectric throws for any intent that no activity resolves, so the next
        // click reaches the not-found path.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.equalizer).performClick();
        assertEquals("Equalizer not found", ShadowToast.getTextOfLatestToast());
    }

    /* Taps a list's row and starts what it asked for. */
    private static <T extends Activity> T tap(Activity from, int list, int row, Class<T> expected) throws IOException {
        ((RecyclerView) from.findViewById(list)).getChildAt(row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The captured intent is launched as it is, so the new activity sees the same extras.
        return Launch.start(expected, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String played(Activity player) {
        return shadowOf((WebView) player.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
