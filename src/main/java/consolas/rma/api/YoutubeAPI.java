/*
 * Declares three Retrofit GET requests against the YouTube Data API v3, each asking for up to 50
 * results and returning a Posts wrapper around a different Items model. create() builds the
 * client. Callers enqueue a call with a Loaded subclass, whose onResponse hands the items list to
 * loaded() or sends an error status to onFailure.
 */
package consolas.rma.api;

import static android.content.ContentValues.TAG;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import consolas.rma.model.song.Items;
import consolas.rma.model.song.Posts;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/* The YouTube Data API v3 calls the app makes. */
public interface YoutubeAPI {

    @GET("search?part=snippet&type=video&maxResults=50")
    Call<Posts<Items>> search(@Query("channelId") String channelId, @Query("order") String order,
                              @Query("key") String key);

    @GET("playlists?part=snippet,contentDetails&maxResults=50")
    Call<Posts<consolas.rma.model.playlist.Items>> playlists(@Query("channelId") String channelId,
                                                             @Query("key") String key);

    @GET("playlistItems?part=snippet&maxResults=50")
    Call<Posts<consolas.rma.model.popularsong.Items>> playlistItems(@Query("playlistId") String playlistId,
                                                                    @Query("key") String key);

    /* The client; the system property youtube.api points it at another server. Callbacks reach the main thread. */
    static YoutubeAPI create() {
        // Retrofit rejects a base URL that does not end in '/', so any youtube.api value must end
        // with one. Posting through the main looper's Handler runs every callback on the UI
        // thread.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("youtube.api", "https://www.googleapis.com/youtube/v3/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(YoutubeAPI.class);
    }

    /* Hands a call's items on; a failure or an error status is logged. */
    abstract class Loaded<T> implements Callback<Posts<T>> {

        public abstract void loaded(List<T> items);

        @Override
        public void onResponse(Call<Posts<T>> call, Response<Posts<T>> response) {
            if (response.isSuccessful()) {
                loaded(response.body().getItems());
            } else {
                // An error status is wrapped in an HttpException and logged like a network
                // failure. loaded() is not called, so the caller's list is left untouched.
                onFailure(call, new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call<Posts<T>> call, Throwable t) {
            Log.e(TAG, "YouTube call error", t);
        }
    }
}
