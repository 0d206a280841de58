/*
 * Hands out Typeface objects by font through one static cache keyed by asset file name. Each font
 * is read from assets at most once per process and is then shared by every caller.
 */
package app.dorvatia.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The app's fonts, loaded once each from assets/fonts.
 */
public class DLMFont {
    /**
     * Lives for the whole process, and entries are never removed.
     */
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    /**
     * synchronized makes the lookup and the insert one step, so two threads asking at once for a
     * font not yet cached do not both load it. The context is used only for that first load.
     */
    private static synchronized Typeface load(Context context, String fileName) {
        Typeface typeface = cache.get(fileName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
            cache.put(fileName, typeface);
        }
        return typeface;
    }

    public static Typeface openSansRegular(Context context) {
        return load(context, "OpenSans-Regular.ttf");
    }

    public static Typeface openSansSemiBold(Context context) {
        return load(context, "OpenSans-Semibold.ttf");
    }

    public static Typeface openSansLight(Context context) {
        return load(context, "OpenSans-Light.ttf");
    }

    public static Typeface openSansBold(Context context) {
        return load(context, "OpenSans-Bold.ttf");
    }

    public static Typeface bitterRegular(Context context) {
        return load(context, "Bitter-Regular.ttf");
    }
}
