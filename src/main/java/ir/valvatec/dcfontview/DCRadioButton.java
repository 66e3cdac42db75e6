/*
 * Provides a radio button that takes its typeface and JSON key from XML. Constructors given
 * attributes have makeCustomFont read the DCView textFont and name_json values, apply the font
 * from CashFont and keep the key. The context-only constructor passes null and keeps the defaults.
 * getJsonObject reports the checked state under that key.
 */
package ir.valvatec.dcfontview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import org.json.JSONException;
import org.json.JSONObject;

public class DCRadioButton  extends AppCompatRadioButton {
    private String nameJson="";

    public DCRadioButton(Context context) {
        super(context);
        makeCustomFont(context,null);
    }

    public DCRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeCustomFont(context,attrs);
    }

    public DCRadioButton(Context context, AttributeSet attrs, int defStyle){

        super(context,attrs,defStyle);
        makeCustomFont(context,attrs);
    }

    /**
     * Builds a new one-entry object on each call, mapping nameJson to a boolean. With the default
     * name, the key is the empty string.
     */
    public JSONObject getJsonObject() throws JSONException {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put(getNameJson(),this.isChecked());
        return jsonObject;
    }

    public String getNameJson() {
        return nameJson;
    }

    public void makeCustomFont(Context context, AttributeSet attrs){

        if (attrs!=null){


            TypedArray a = context.obtainStyledAttributes(attrs,
                    AppResources.styleable.DCView);
            try {
                String customFont = a.getString(AppResources.styleable.DCView_textFont);

                setFont(context,customFont);
                // getString returns null when name_json is not set in XML; the empty default is kept then.
                String nameJsonAttr = a.getString(AppResources.styleable.DCView_name_json);
                if (nameJsonAttr != null) setNameJson(nameJsonAttr);

            } finally {
                // The finally block redraws and relayouts the view and recycles the TypedArray
                // whether or not reading succeeded.
                invalidate();
                requestLayout();
                a.recycle();
            }
        }
    }

    public void setFont(Context context,String fontAddress) {
        Typeface tf = null;
        tf = CashFont.getInstance().getTypeFace(context,fontAddress);
        setTypeface(tf);
    }

    public void setNameJson(String nameJson) {
        this.nameJson = nameJson;
    }

}
