package consolas.rma.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import consolas.rma.R;

/* The main playlist player: a song of a playlist from its index, or the main playlist from its start. */
public class mainplaylistplayer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String videoid = intent.getStringExtra("videoid");
        // Without videoid, the main playlist plays from its start. Otherwise the video plays
        // within its playlist, e.g. rmaSong0003?list=PLconsolasRMAmonsoon00001&index=1. A missing
        // videono gives index 0.
        play(this, intent.getStringExtra("desc"), videoid == null
                ? "videoseries?list=" + getString(R.string.main_playlist_id)
                : videoid + "?list=" + intent.getStringExtra("playlistid") + "&index=" + intent.getIntExtra("videono", 0));
    }

    /* Shows the title, desc and date, and plays YouTube's embed page at path. */
    static void play(Activity activity, String desc, String path) {
        activity.setContentView(R.layout.activity_player);
        // Title and date come from the calling activity's own intent.
        Intent intent = activity.getIntent();
        ((TextView) activity.findViewById(R.id.txt_title)).setText(intent.getStringExtra("title"));
        ((TextView) activity.findViewById(R.id.txt_desc)).setText(desc);
        ((TextView) activity.findViewById(R.id.txt_date)).setText(intent.getStringExtra("date"));
        WebView webView = activity.findViewById(R.id.webview);
        // The YouTube embed player needs JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + path);
    }
}
