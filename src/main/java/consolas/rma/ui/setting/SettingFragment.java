/*
 * Inflates the settings screen and opens the equalizer through NavigationUtils when its button is
 * tapped.
 */
package consolas.rma.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import consolas.rma.R;
import consolas.rma.utils.NavigationUtils;

public class SettingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // NavigationUtils gets the application context rather than the activity's, and gets it
        // each time the view is built, before the click listener can run.
        NavigationUtils.setContext(requireContext().getApplicationContext());
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        root.findViewById(R.id.equalizer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.navigateToEqualizer(SettingFragment.this);
            }
        });
        return root;
    }
}
