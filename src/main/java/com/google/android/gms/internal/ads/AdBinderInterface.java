/*
 * Binder interface exposing an ad's wrapped handle and whether it is ready.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdBinderInterface extends IInterface {

  IObjectWrapper getAdHandle() ;

  boolean isAdReady() ;
}
