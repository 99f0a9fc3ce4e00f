/*
 * Checks the AppwallUtils helpers under Robolectric: tab titles that follow the locale chosen by
 * resource qualifiers, decoding of base64 data URIs into drawables, and the stored application
 * context.
 */
package com.pridefen.appwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppwallUtilsTest {

    /**
     * The de qualifier selects the German resources. An unknown key returns null rather than
     * falling back to a default.
     */
    @Test
    @Config(qualifiers = "de")
    public void tabTitlesFollowTheLocale() {
        assertEquals("Spiele", AppwallUtils.getLocalizedTabTitle("games"));
        assertNull(AppwallUtils.getLocalizedTabTitle("unknown"));
    }

    /**
     * The zh-rCN qualifier selects the simplified Chinese resources.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void simplifiedChineseOnlyForChina() {
        assertEquals("市场", AppwallUtils.getLocalizedTabTitle("market"));
    }

    @Test
    public void dataUrisDecodeAndEmptyGivesNull() {
        // Encodes a real 3 by 2 PNG so the decoded width can be checked. The data-URI header
        // before the comma is part of the input passed to the decoder.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        BitmapDrawable drawable = AppwallUtils.decodeBase64Drawable(
                "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        assertEquals(3, drawable.getBitmap().getWidth());
        // An empty input returns null rather than throwing.
        assertNull(AppwallUtils.decodeBase64Drawable(""));
    }

    @Test
    public void theAppContextIsTheApplication() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Given an activity, the stored context is its Application, so it outlives the activity.
        AppwallUtils.setAppContext(activity);
        assertSame(activity.getApplication(), AppwallUtils.getAppContext());
    }
}
