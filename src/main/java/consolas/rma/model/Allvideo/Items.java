/*
 * Gson model of a search result, whose id is an object holding videoId; it reuses popularsong's
 * ResourceId and Snippet classes.
 */
package consolas.rma.model.Allvideo;

import consolas.rma.model.popularsong.Items.ResourceId;
import consolas.rma.model.popularsong.Items.Snippet;

/* A search result: id.videoId and the snippet. */
public class Items {

    private ResourceId id;
    private Snippet snippet;

    public ResourceId getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
