/*
 * A plain mutable holder of one string, readable and settable either through the public field or
 * through the accessor pair.
 */
package unnamed;

/**
 * One entry of the video list that the transition screens fetch: the URL of a video to play.
 */
public class VideoItem {
    public String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
