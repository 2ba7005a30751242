package app;

import java.io.Serializable;

/**
 * A song of the song list; Serializable so that it travels in the player dialog's arguments.
 */
public class Music implements Serializable {
    public String title;
    public String artist;
    public String url;

    public Music(String title, String artist, String url) {
        this.title = title;
        this.artist = artist;
        this.url = url;
    }
}
