/*
 * Drives the app under Robolectric against a local YoutubeServer. start() is the shared entry
 * point: it starts the server once and sets youtube.api before any activity builds its client,
 * launches the activity, then polls until every list has drawn all its rows. The start test prints
 * each list's rows through row().
 */
package consolas.rma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import youtube.YoutubeServer;

/* Starts the app here: the YouTube stand-in, then MainActivity as a device would; prints each list's rows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Union of the list ids used by MainActivity and detail. An activity that lacks one gets null
     * for it, and that id is skipped.
     */
    private static final int[] LISTS = {R.id.latest, R.id.albums, R.id.playlists, R.id.popular, R.id.songs, R.id.list};
    private static YoutubeServer server;

    @Test
    public void start() throws IOException {
        MainActivity activity = start(MainActivity.class, null);
        for (int id : LISTS) {
            RecyclerView list = activity.findViewById(id);
            if (list == null) {
                continue;
            }
            System.out.println(activity.getResources().getResourceEntryName(id) + ":");
            for (int row = 0; row < list.getChildCount(); row++) {
                System.out.println("  " + row(list, row));
            }
        }
    }

    /* Starts the stand-in once, points the API client at it, and launches the activity once its lists are shown. */
    static <T extends Activity> T start(Class<T> activityClass, Intent intent) throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, which url() reports.
            server = new YoutubeServer(0);
            System.setProperty("youtube.api", server.url());
        }
        // Registers Picasso's provider so that Picasso.get() has a context here.
        Robolectric.setupContentProvider(PicassoProvider.class);
        final T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        await(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                for (int id : LISTS) {
                    RecyclerView list = activity.findViewById(id);
                    // Not done while a list has no adapter or shows fewer rows than its adapter
                    // holds. A failed call leaves no adapter, so in that case the wait runs to its
                    // limit.
                    if (list != null && (list.getAdapter() == null || list.getChildCount() < list.getAdapter().getItemCount())) {
                        return false;
                    }
                }
                return true;
            }
        });
        return activity;
    }

    /* A row's title and its second text. */
    static String row(RecyclerView list, int row) {
        ViewGroup item = (ViewGroup) list.getChildAt(row);
        // Assumes each row is a ViewGroup with TextViews at children 1 and 2.
        return ((TextView) item.getChildAt(1)).getText() + " | " + ((TextView) item.getChildAt(2)).getText();
    }

    static void await(BooleanSupplier done) {
        // At most 500 rounds of 10 ms, about five seconds, and then it returns without failing.
        // Idling the main looper runs the callbacks that Retrofit posted there.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
