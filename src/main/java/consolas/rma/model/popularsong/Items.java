/*
 * Gson models of playlist items. Gson fills the private fields by name, and any field absent from
 * the JSON stays null. The nested Snippet holds every field that the search, playlists and
 * playlistItems responses use, so each caller reads only the ones its own response carries.
 */
package consolas.rma.model.popularsong;

/* An item of the YouTube Data API's lists; its snippet serves the other models too. */
public class Items {

    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }

    public static class Snippet {

        private String title;
        private String description;
        private String publishedAt;
        private String playlistId;
        /**
         * The API sends position as a number, and it arrives here as text, for example "1" for the
         * second item.
         */
        private String position;
        private Thumbnails thumbnails;
        private ResourceId resourceId;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getPlaylistId() {
            return playlistId;
        }

        public String getPosition() {
            return position;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public ResourceId getResourceId() {
            return resourceId;
        }
    }

    public static class Thumbnails {

        /**
         * Each size is its own object, and either one is null when the response leaves it out.
         */
        private Thumbnail medium;
        private Thumbnail high;

        public Thumbnail getMedium() {
            return medium;
        }

        public Thumbnail getHigh() {
            return high;
        }
    }

    public static class Thumbnail {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ResourceId {

        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }
}
