/*
 * Application subclass that starts the ad SDK once per process with an empty callback and exposes
 * itself through the static instance, whose manager queue OneActivity creates on first use.
 */
package com.bratetia.btsringtones;

import android.app.Application;

import com.android.volley.RequestQueue;

import ads.AdsSdk;
import ads.InitializationListener;

public class AppController extends Application {
    public RequestQueue manager;
    public static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdsSdk.initialize(this, new InitializationListener() {
            @Override
            public void onInitialized() {

            }
        });
    }

}
