/*
 * Static helpers for the ad wall. One turns a base64 data URI into a BitmapDrawable. One maps the
 * four tab keys to titles in the device's default language. Two store or find an application
 * context. The instance fields only keep the adapter given to the constructor and view references.
 */
package com.pridefen.appwall;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridefen.image.SketchImageView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AppwallUtils {

    private AppWallAdapter adapter;
    TextView titleView, subtitleView;
    SketchImageView iconView;
    LinearLayout container;

    AppwallUtils(AppWallAdapter adapter){
        this.adapter = adapter;
    }

    public static BitmapDrawable decodeBase64Drawable(String dataUri) {
        // Null or empty input returns null before any parsing.
        if (TextUtils.isEmpty(dataUri))
            return null;
        // skip past ";base64," that follows the media type
        String encodedPart = dataUri.substring(dataUri.indexOf(";") + 8);
        // android.util.Base64.decode throws IllegalArgumentException on malformed input. That
        // exception is not caught here.
        byte[] data = Base64.decode(encodedPart, Base64.NO_WRAP);
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Bytes that do not form a supported image give a null bitmap, and the method returns
        // null.
        if (bmp == null) {
            return null;
        }
        // System resources are used so that no caller context is needed.
        BitmapDrawable bd = new BitmapDrawable(Resources.getSystem(), bmp);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The target density is xdpi converted as if it were dp, which is xdpi times the display
        // density. For example, xdpi 320 at density 2 gives 640.
        bd.setTargetDensity((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, metrics.xdpi, metrics));
        return bd;
    }

    /**
     * Only "market", "featured", "games" and "tools" are mapped, so any other key returns null.
     * The language is read on each call and the map is rebuilt each time. Languages without a case
     * fall back to English.
     */
    public static String getLocalizedTabTitle(String key){
        String languageCode = Locale.getDefault().getLanguage();
        Map<String, String> keyValue = new HashMap<>();
        switch (languageCode){
            case "en":
                keyValue.put("market", "Market");
                keyValue.put("featured", "Featured");
                keyValue.put("games", "Games");
                keyValue.put("tools", "Tools");
                break;
            case "de":
                keyValue.put("market", "Markt");
                keyValue.put("featured", "Featured");
                keyValue.put("games", "Spiele");
                keyValue.put("tools", "Werkzeuge");
                break;
            case "pt":
                keyValue.put("market", "mercado");
                keyValue.put("featured", "destaque");
                keyValue.put("games", "jogos");
                keyValue.put("tools", "ferramentas");
                break;
            case "fr":
                keyValue.put("market", "marché");
                // The non-breaking space keeps the two words on one line in the tab header.
                keyValue.put("featured", "en\u00a0vedette");
                keyValue.put("games", "Jeux");
                keyValue.put("tools", "outils");
                break;
            case "zh":
                String countryCode = Locale.getDefault().getCountry();
                // Chinese titles depend on the country: CN gets one character set, and every other
                // country, including none, gets the other.
                if ("CN".equals(countryCode)){
                    keyValue.put("market", "市场");
                    keyValue.put("featured", "推荐");
                    keyValue.put("games", "游戏");
                    keyValue.put("tools", "工具");
                }else{
                    keyValue.put("market", "市場");
                    keyValue.put("featured", "推薦");
                    keyValue.put("games", "遊戲");
                    keyValue.put("tools", "工具");
                }
                break;
            case "es":
                keyValue.put("market", "mercado");
                keyValue.put("featured", "destacados");
                keyValue.put("games", "Juegos");
                keyValue.put("tools", "herramientas");
                break;
            case "ru":
                keyValue.put("market", "рынок");
                keyValue.put("featured", "Рекомендуемые");
                keyValue.put("games", "игры");
                keyValue.put("tools", "инструменты");
                break;
            case "ja":
                keyValue.put("market", "市場");
                keyValue.put("featured", "特集");
                keyValue.put("games", "ゲーム");
                keyValue.put("tools", "ツール");
                break;
            case "ar":
                keyValue.put("market", "السوق");
                keyValue.put("featured", "المميز");
                keyValue.put("games", "ألعاب");
                keyValue.put("tools", "أدوات");
                break;
            case "hi":
                keyValue.put("market", "बाजार");
                keyValue.put("featured", "विशेष रुप से प्रदर्शित");
                keyValue.put("games", "खेल");
                keyValue.put("tools", "उपकरण");
                break;
            default:
                keyValue.put("market", "Market");
                keyValue.put("featured", "Featured");
                keyValue.put("games", "Games");
                keyValue.put("tools", "Tools");
                break;


        }
        return keyValue.get(key);
    }

    /**
     * Set once, and then reused by every getAppContext call.
     */
    private static Context appContext;
    public static void setAppContext(Context context){
        // Only the application context is stored, so the static field does not keep an activity
        // alive.
        appContext = context.getApplicationContext();
    }
    /**
     * The lookup order is the stored context, then ActivityThread.currentApplication, then
     * AppGlobals.getInitialApplication. The first non-null result is cached, so reflection runs
     * only until a lookup succeeds.
     */
    public static Context getAppContext(){
        if (appContext != null){
            return appContext;
        }
        // no context was set: fall back to the framework's hidden application accessors
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentApplication");
            // The method is static, so it is invoked with a null receiver. Any reflection failure
            // is printed and the next lookup is tried.
            Application app = (Application) method.invoke(null, (Object[]) null);
            if (app != null) {
                appContext = app;
                return app;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> appGlobalsClass = Class.forName("android.app.AppGlobals");
            Method getInitialApplicationMethod = appGlobalsClass.getMethod("getInitialApplication");
            Application app = (Application) getInitialApplicationMethod.invoke(null, (Object[]) null);
            if (app != null) {
                appContext = app;
                return app;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when both lookups fail or return null.
        throw new IllegalStateException(
                "ContextHolder is not initialed, it is recommend to init with application context.");
    }

}
