/*
 * Copies a native ad's text, rating, media and video control from a NativeAdHolder into plain
 * fields. Each remote getter on the holder's delegate runs in its own try block. A RemoteException
 * is logged and leaves only that field null, while the rest are still read. Images and
 * adChoicesInfo are taken straight from the holder, the latter from holder.icon.
 */
package nativeads;

import android.os.Bundle;
import android.os.RemoteException;

import adview.VideoControl;

import formats.AdImage;
import formats.NativeAdSource;

import java.util.List;

import internal.AdLogger;
import internal.NativeAdHolder;

import wrapping.WrappedObject;
import wrapping.Wrappers;

public final class NativeAdData {
    public AdImage adChoicesInfo;
    public String advertiser;
    public String body;
    public String callToAction;
    public Object mediaContent;
    public VideoControl videoController;

    /**
     * Starts empty; the constructor never fills it.
     */
    public Bundle extras = new Bundle();

    public boolean overrideClicks;

    public boolean overrideImpressions;

    public String price;

    public List images;

    public String headline;

    public Double starRating;

    public String store;

    public NativeAdData(NativeAdSource source) {
        // The source must be a NativeAdHolder; any other type fails the cast.
        NativeAdHolder holder = (NativeAdHolder) source;
        Object mediaContent = null;

        String headline;
        try {
            headline = holder.delegate.getHeadline();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            headline = null;
        }
        this.headline = headline;
        this.images = holder.images;

        String body;
        try {
            body = holder.delegate.getBody();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            body = null;
        }
        this.body = body;
        this.adChoicesInfo = holder.icon;

        String callToAction;
        try {
            callToAction = holder.delegate.getCallToAction();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            callToAction = null;
        }
        this.callToAction = callToAction;

        String advertiser;
        try {
            advertiser = holder.delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            advertiser = null;
        }
        this.advertiser = advertiser;

        // A rating of -1 means no rating.
        Double starRating;
        try {
            double rating = holder.delegate.getStarRating();
            // -1 marks a missing rating, so 4.5 is kept as 4.5 and -1.0 becomes null.
            if (rating != -1.0d) {
                starRating = rating;
            } else {
                starRating = null;
            }
        } catch (RemoteException e) {
            AdLogger.error("", e);
            starRating = null;
        }
        this.starRating = starRating;

        String store;
        try {
            store = holder.delegate.getStore();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            store = null;
        }
        this.store = store;

        String price;
        try {
            price = holder.delegate.getPrice();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            price = null;
        }
        this.price = price;

        // mediaContent stays null when the delegate returns null or throws.
        try {
            WrappedObject wrapped = holder.delegate.getMediaContent();
            if (wrapped != null) {
                mediaContent = Wrappers.unwrap(wrapped);
            }
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
        this.mediaContent = mediaContent;
        // Both flags are set to true for every ad.
        this.overrideClicks = true;
        this.overrideImpressions = true;
        try {
            // The controller is fetched twice, once for the null check and once to attach.
            if (holder.delegate.getVideoController() != null) {
                holder.videoControl.attach(holder.delegate.getVideoController());
            }
        } catch (RemoteException e) {
            AdLogger.error("Exception occurred while getting video controller", e);
        }
        // The holder's videoControl is exposed even when nothing was attached to it.
        this.videoController = holder.videoControl;
    }
}
