// Stand-in for the ad SDK's ContentAdMapper, which is not served: the assets of a content ad, read across a binder.
package com;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface ContentAdMapper {
    NativeAdController getNativeAd() throws RemoteException;

    NativeIcon getIcon() throws RemoteException;

    IObjectWrapper getMediaView() throws RemoteException;

    String getHeadline() throws RemoteException;

    List<?> getImages() throws RemoteException;

    String getBody() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getCallToAction() throws RemoteException;

    IObjectWrapper getAdChoicesView() throws RemoteException;

    IObjectWrapper getAdChoicesIcon() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    NativeImage getImage() throws RemoteException;
}
