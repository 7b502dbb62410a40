// Stand-in for a piece of Google Play services, which can't be had here under this name.
package com.google.android.gms.internal.ads;

public record ResponsePair(Object first, Object second) {
}
