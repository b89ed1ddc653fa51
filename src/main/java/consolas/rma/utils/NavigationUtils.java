/*
 * Opens the system equalizer from the settings screen and keeps a static Context for showing
 * errors. setContext has to run before navigateToEqualizer can show its failure toast, since the
 * toast reads the stored context.
 */
package consolas.rma.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import consolas.rma.ui.setting.SettingFragment;

/**
 * A collection of methods for handling navigation actions.
 */
public class NavigationUtils {

    /**
     * Static, so one context is shared by every caller, and it stays null until setContext runs.
     */
    private static Context context;

    public static Context getContext() {
        return NavigationUtils.context;
    }

    public static void setContext(Context context) {
        NavigationUtils.context = context;
    }

    /*Standard method to navigate to equalizer activity*/
    public static void navigateToEqualizer(SettingFragment settingFragment) {
        try {
            Intent i = TimberUtils.createEffectsIntent();
            // Request code 666 tags this launch when the result comes back to the settings
            // fragment.
            settingFragment.startActivityForResult(i, 666);
        } catch (ActivityNotFoundException notFound) {
            // Runs when no activity handles the effects intent, so the user sees a short toast
            // instead of a crash.
            Toast.makeText(NavigationUtils.getContext(), "Equalizer not found", Toast.LENGTH_SHORT).show();
        }
    }
}
