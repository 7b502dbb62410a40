// Stand-in for Google's Mobile Ads SDK, which can't be had here: it serves no real ads.
package R0;

public interface InitializationStatus {
}
