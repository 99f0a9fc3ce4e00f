// Stand-in for the Mintegral SDK, which can't be had here: its app wall belongs to the SDK, so
// startWall() only counts the walls started, for a test to read.
package com.mintegral.msdk.out;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MtgWallHandler {

    public static int started;

    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public MtgWallHandler(Map<String, Object> properties, Context context) {
    }

    public void startWall() {
        started++;
    }
}
