/*
 * Holds one shared set of ad wall ads, split into a top ad and feature, game and tool lists, and
 * runs the request that fills them. Models register one listener per type. Each registration
 * starts a request unless one is already running. AppwallAdListener writes the results into the
 * package-private fields and then calls notifyListeners, which hands each listener the list for
 * its type.
 */
package com.pridefen.appwall;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTServiceInternal;
import com.pridefen.ads.enums.CTAdsCat;
import com.pridefen.ads.enums.CTImageRatioType;
import com.pridefen.ads.vo.AdsVO;

import java.util.LinkedHashMap;
import java.util.LinkedList;

public enum AppwallLoader {

    INSTANCE;

    CTAdvanceNative topAd;
    /**
     * These lists are filled only by AppwallAdListener and are not cleared here.
     */
    LinkedList featureAds = new LinkedList<>();
    LinkedList gameAds = new LinkedList<>();
    LinkedList toolAds = new LinkedList<>();
    boolean loading;
    /**
     * Insertion order makes listeners be called back in the order they registered.
     */
    private LinkedHashMap<AdsVO.APPWALL_TYPE, AppwallListener> listeners;

    AppwallLoader() {
        listeners = new LinkedHashMap<>(3);
    }

    public void registerListener(AdsVO.APPWALL_TYPE type, AppwallListener listener){
        // Only the first listener for a type is kept. Later ones for the same type are ignored,
        // though they can still trigger a request.
        if(!listeners.containsKey(type)){
            listeners.put(type, listener);
        }
        // A call made while a request is running only registers. That request's callback will
        // notify the new listener.
        if(loading){
            return;
        }
        CTServiceInternal.getAppwall(50, AppwallHelper.slotId, AppwallHelper.context,
                CTImageRatioType.RATIO_19_TO_10, CTAdsCat.TYPE_DEFAULT, new AppwallAdListener(this));
        loading = true;
    }

    public boolean isLoading(){
        return loading;
    }

    void notifyListeners(){
        for (AdsVO.APPWALL_TYPE type : listeners.keySet()){
            AppwallListener listener = listeners.get(type);
            // TOP and UNKNOWN listeners get no callback here. The top ad is read through getTopAd
            // instead.
            switch (type){
                case FEATURE:
                    listener.onDataLoaded(featureAds);
                    break;
                case GAME:
                    listener.onDataLoaded(gameAds);
                    break;
                case TOOL:
                    listener.onDataLoaded(toolAds);
                    break;
            }
        }
    }
    public CTAdvanceNative getTopAd(){
        return topAd;
    }
}
