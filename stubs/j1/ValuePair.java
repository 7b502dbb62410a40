// Stand-in for a piece of Google Play services, which can't be had here under this name.
package j1;

public record ValuePair(Object first, Object second) {
}
