package consolas.rma.model.song;

import java.util.List;

/* A YouTube Data API list response: its items. */
public class Posts<T> {

    /**
     * Null if the response has no items field.
     */
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
