/*
 * Plays the intent's videoid alone, with no playlist or index, passing the "dec" extra to
 * mainplaylistplayer.play as the description.
 */
package consolas.rma.activity;

import android.app.Activity;
import android.os.Bundle;

/* Plays one video. */
public class CustomPlayerControlActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainplaylistplayer.play(this, getIntent().getStringExtra("dec"), getIntent().getStringExtra("videoid"));
    }
}
