/*
 * Holds the song request screen's text as LiveData, set once in the constructor to a fixed
 * message.
 */
package consolas.rma.ui.songrequest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SongReqViewModel extends ViewModel {

    /**
     * Mutable inside, but getText hands out only read-only LiveData.
     */
    private MutableLiveData<String> mText;

    public SongReqViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Comming Soon!");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
