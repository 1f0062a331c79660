// Stand-in for the ads SDK's remote native ad: each getter may fail with a RemoteException.
package internal;

import android.os.RemoteException;

import wrapping.WrappedObject;

public interface NativeAdDelegate {
    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getStore() throws RemoteException;

    String getPrice() throws RemoteException;

    WrappedObject getMediaContent() throws RemoteException;

    Object getVideoController() throws RemoteException;
}
