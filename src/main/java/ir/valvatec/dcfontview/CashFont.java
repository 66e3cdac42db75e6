package ir.valvatec.dcfontview;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each typeface loaded from the assets once, by its asset path.
 */
public class CashFont {

    private static CashFont instance;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    private CashFont() {}

    public static synchronized CashFont getInstance() {
        if (instance == null)
            instance = new CashFont();
        return instance;
    }

    /**
     * A null path gives null, which leaves the view on its default typeface.
     */
    public synchronized Typeface getTypeFace(Context context, String fontAddress) {
        if (fontAddress == null)
            return null;
        Typeface typeface = typefaces.get(fontAddress);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontAddress);
            typefaces.put(fontAddress, typeface);
        }
        return typeface;
    }
}
