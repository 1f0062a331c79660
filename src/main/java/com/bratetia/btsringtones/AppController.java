package com.bratetia.btsringtones;

import android.app.Application;

import com.android.volley.RequestQueue;

import e2.l_2;

import j2.b_2;

/**
 * Set in onCreate before any activity runs; OneActivity reads it to reach the shared manager.
 */
public class AppController extends Application {
    public RequestQueue manager;
    public static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        l_2.a(this, new b_2() {
            @Override
            public void a() {

            }
        });
    }

}
