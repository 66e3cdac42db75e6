/*
 * An EditText that, when constructed, reads the DCView attributes to set its typeface through the
 * shared CashFont cache, its JSON key and a format number, and then attaches a NumWatcher built
 * with that format. getJsonObject puts the current text under the JSON key, and getNumberString
 * returns only the digits. Text-change callbacks go through the watcher, so setOnChangeText
 * depends on makeCustomFont having run, which every constructor does.
 */
package ir.valvatec.dcfontview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit text whose typeface, JSON key and number format come from the DCView XML attributes;
 * the format reshapes the text as it is typed (see NumWatcher).
 */
public class DCEditText extends AppCompatEditText {

    public interface OnChangeText {
        void onChange();
    }

    /**
     * Stays the empty string unless a name_json attribute or setNameJson sets it, and
     * getJsonObject uses it as the key in either case.
     */
    private String nameJson = "";
    private NumWatcher numWatcher;

    public DCEditText(Context context) {
        super(context);
        makeCustomFont(context, null);
    }

    public DCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeCustomFont(context, attrs);
    }

    public DCEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        makeCustomFont(context, attrs);
    }

    public JSONObject getJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(getNameJson(), this.getText());
        return jsonObject;
    }

    public String getNameJson() {
        return nameJson;
    }

    /**
     * The typed number with Latin digits and no separators.
     */
    public String getNumberString() {
        // Utils.getNumber keeps Latin, Persian and Arabic digits as Latin ones, so "۱,۲۳۴" gives
        // "1234".
        return Utils.getNumber(String.valueOf(getText()));
    }

    public void makeCustomFont(Context context, AttributeSet attrs) {
        // With no attributes, as in code-only construction, the format stays 0 and a watcher is
        // still attached.
        int format = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.DCView);
            try {
                // A missing textFont gives a null path, and CashFont returns null for it, so
                // setTypeface leaves the default font.
                setFont(context, a.getString(AppResources.styleable.DCView_textFont));
                String nameJsonAttr = a.getString(AppResources.styleable.DCView_name_json);
                if (nameJsonAttr != null) setNameJson(nameJsonAttr);
                format = a.getInt(AppResources.styleable.DCView_format, 0);
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                a.recycle();
            }
        }
        // Each call adds one more listener and replaces the stored reference, so setOnChangeText
        // reaches only the most recently attached watcher.
        numWatcher = new NumWatcher(this, null, format);
        addTextChangedListener(numWatcher);
    }

    public void setFont(Context context, String fontAddress) {
        Typeface tf = CashFont.getInstance().getTypeFace(context, fontAddress);
        setTypeface(tf);
    }

    public void setNameJson(String nameJson) {
        this.nameJson = nameJson;
    }

    public void setOnChangeText(OnChangeText onChangeText) {
        numWatcher.setOnChangeText(onChangeText);
    }
}
