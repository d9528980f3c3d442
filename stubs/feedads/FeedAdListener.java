// Stand-in for the feed ad SDK's listener.
package feedads;

public interface FeedAdListener {
    void onError(String error);
}
