/*
 * Gives each tab category one cached model that fetches its ads through the shared AppwallLoader.
 * The category index picks an APPWALL_TYPE by ordinal. load registers the model as that type's
 * listener, and onDataLoaded stamps the time and stores the list. The data counts as stale when it
 * is empty or older than an hour.
 */
package com.pridefen.appwall;

import android.util.SparseArray;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.vo.AdsVO;

import java.util.List;

import mobi.galrifen.mvc.model.DataModel;

public final class AppwallTabModel extends DataModel implements AppwallListener {

    /**
     * Maps a category index to its model. getInstance is synchronized so that each index gets only
     * one instance.
     */
    private static SparseArray instances = new SparseArray();
    private AdsVO.APPWALL_TYPE type = AdsVO.APPWALL_TYPE.UNKNOWN;
    public synchronized static AppwallTabModel getInstance(int category){
        Object instance = instances.get(category);
        if (instance == null){
            instance = new AppwallTabModel(category);
            instances.put(category, instance);
        }
        return (AppwallTabModel) instances.get(category);
    }

    private AppwallTabModel(int category){
        // For example, category 1 gives values()[1]. A negative or too-large index leaves the type
        // as UNKNOWN, and the loader never feeds an UNKNOWN listener.
        if (category >= 0 && category < AdsVO.APPWALL_TYPE.values().length){
            type = AdsVO.APPWALL_TYPE.values()[category];
        }
    }
    @Override
    public void load() {
        AppwallLoader.INSTANCE.registerListener(type, this);
    }

    @Override
    public void onDataLoaded(List data) {
        version = System.currentTimeMillis();
        setItems(data);
    }

    @Override
    public boolean shouldLoad() {
        // 60 * 60 * 1000 = 3,600,000 ms, which is one hour since the last onDataLoaded.
        return items.isEmpty() || System.currentTimeMillis() - version > 60 * 60 * 1000;
    }

    public static CTAdvanceNative getTopAd(){
        return AppwallLoader.INSTANCE.getTopAd();
    }

    @Override
    public boolean isLoading(){
        // This reports the shared loader's flag, so every tab model shows loading while the single
        // request runs.
        return AppwallLoader.INSTANCE.isLoading();
    }

    /**
     * Refreshes the model for every tab index and then the top ad model.
     */
    public static void refreshAll(){
        for (int i = 0; i < AppwallActivity.TAB_TITLE.length; i++) {
            getInstance(i).refresh();
        }
        AppwallTopAdModel.getInstance().refresh();
    }
}
