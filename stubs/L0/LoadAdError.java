// Stand-in for Google's Mobile Ads SDK, which can't be had here: it serves no real ads.
package L0;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
