/*
 * Gson model of a playlist, whose id is a plain string.
 */
package consolas.rma.model.playlist;

import consolas.rma.model.popularsong.Items.Snippet;

/* A playlists resource: id, snippet and contentDetails.itemCount. */
public class Items {

    private String id;
    private Snippet snippet;
    private ContentDetails contentDetails;

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public static class ContentDetails {

        /**
         * Gson stores the API's numeric itemCount here as text, so a count of 2 reads back as "2".
         */
        private String itemCount;

        public String getItemCount() {
            return itemCount;
        }
    }
}
