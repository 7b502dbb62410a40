/*
 * Mapping function that turns a ValuePair into a ResponsePair holding its same first and second
 * values.
 */
package com.google.android.gms.internal.ads;

import j1.ValuePair;

public final class ResponsePairMapper implements MappingFunction {
    @Override
    public final Object apply(Object obj) {
        ValuePair pair = (ValuePair) obj;
        return new ResponsePair(pair.first(), pair.second());
    }
}
