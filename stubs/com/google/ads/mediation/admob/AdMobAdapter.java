// Stand-in for the AdMob SDK, which can't be had here: names the adapter whose extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
