package com.pridefen.appwall;

import java.util.List;

/**
 * Told by AppwallLoader of the ads of one category.
 */
public interface AppwallListener {

    void onDataLoaded(List data);
}
