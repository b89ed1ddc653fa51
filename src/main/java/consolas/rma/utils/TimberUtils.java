package consolas.rma.utils;

import android.content.Intent;
import android.media.audiofx.AudioEffect;

public class TimberUtils {

    /* The intent that opens the system's audio effects (equalizer) panel. */
    public static Intent createEffectsIntent() {
        // A device may have no activity for this action.
        return new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
    }
}
