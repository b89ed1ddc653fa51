/*
 * Declares the operations a music playback service offers. Tracks are opened or enqueued as id
 * arrays together with a start position or action and the source's id and type. The interface also
 * covers transport controls (play, pause, stop, prev, next, seek), queue editing and history,
 * shuffle and repeat modes, and queries about the current track, its duration and its position.
 */
package consolas.rma.utils;

public interface IMyAidlInterface {
    void openFile(String path);

    void open(int[] list, int position, long sourceId, int sourceType);

    void stop();

    void pause();

    void play();

    void playlistChanged();

    void prev(boolean forcePrevious);

    void next();

    void enqueue(int[] list, int action, long sourceId, int sourceType);

    void moveQueueItem(int from, int to);

    void refresh();

    String getPath();

    long getAudioId();

    String getTrackName();

    String getAlbumName();

    long getAlbumId();

    String getArtistName();

    long getArtistId();

    long[] getQueue();

    long getQueueItemAtPosition(int position);

    int getQueueSize();

    int getQueuePosition();

    int getQueueHistoryPosition(int position);

    int getQueueHistorySize();

    int[] getQueueHistoryList();

    boolean isPlaying();

    int getMediaMountedCount();

    int getShuffleMode();

    int removeTracks(int first, int last);

    int removeTrack(long id);

    boolean removeTrackAtPosition(long id, int position);

    void setRepeatMode(int repeatmode);

    void setShuffleMode(int shufflemode);

    long duration();

    long position();

    long seek(long position);

    int getAudioSessionId();

    void setQueuePosition(int pos);

    void seekRelative(long delta);

    int getRepeatMode();

    long getNextAudioId();

    long getPreviousAudioId();
}
