/*
 * Shows the song request screen's text, supplied by a view model. onCreateView inflates the
 * layout, looks up the text_send view, then observes the view model's text and copies each value
 * into that view.
 */
package consolas.rma.ui.songrequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import consolas.rma.R;

public class SongReqFragment extends Fragment {

    private SongReqViewModel songReqViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // and its text survive a recreated view or a configuration change.
        songReqViewModel = ViewModelProviders.of(this).get(SongReqViewModel.class);
        View root = inflater.inflate(R.layout.fragment_nav_songrequest, container, false);
        final TextView textView = root.findViewById(R.id.text_send);
        // The fragment itself is the lifecycle owner, so values reach the TextView only while it
        // is started, and the current value is delivered then.
        songReqViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
