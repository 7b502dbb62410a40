// Stand-in for a piece of Google Play services, which can't be had here under this name.
package com.google.android.gms.internal.ads;

public interface MappingFunction {
    Object apply(Object obj);
}
