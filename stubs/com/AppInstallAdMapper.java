// Stand-in for the ad SDK's AppInstallAdMapper, which is not served: the assets of an app install ad, read across a binder.
package com;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface AppInstallAdMapper {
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

    String getStore() throws RemoteException;

    String getPrice() throws RemoteException;

    double getStarRating() throws RemoteException;

    NativeImage getImage() throws RemoteException;
}
