package consolas.rma.api;

import android.os.Handler;
import android.os.Looper;

import consolas.rma.model.song.Items;
import consolas.rma.model.song.Posts;
import retrofit2.Call;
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
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("youtube.api", "https://www.googleapis.com/youtube/v3/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(YoutubeAPI.class);
    }
}
