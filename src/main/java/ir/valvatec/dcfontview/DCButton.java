/*
 * Provides a button whose typeface and JSON key name come from XML attributes. Every constructor
 * calls makeCustomFont, which reads the DCView attributes, loads the font through the CashFont
 * singleton and stores name_json. getJsonObject then exports the button's text under that key.
 */
package ir.valvatec.dcfontview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import org.json.JSONException;
import org.json.JSONObject;

public class DCButton extends AppCompatButton {

    /**
     * Stays empty unless name_json is set in XML or setNameJson is called, in which case
     * getJsonObject uses an empty key.
     */
    private String nameJson="";
    public DCButton(Context context) {
        super(context);
        // With no attributes, makeCustomFont does nothing, so the default typeface is kept.
        makeCustomFont(context,null);
    }

    public DCButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeCustomFont(context,attrs);
    }

    public DCButton(Context context, AttributeSet attrs, int defStyle){

        super(context,attrs,defStyle);
        makeCustomFont(context,attrs);
    }

    public JSONObject getJsonObject() throws JSONException {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put(getNameJson(),this.getText());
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
                // getString returns null for an absent attribute; the empty default is kept then.
                String nameJsonAttr = a.getString(AppResources.styleable.DCView_name_json);
                if (nameJsonAttr != null) setNameJson(nameJsonAttr);

            } finally {
                // Runs even if reading fails. recycle returns the TypedArray to the system, so it
                // must not be read afterwards.
                invalidate();
                requestLayout();
                a.recycle();
            }
        }
    }

    public void setFont(Context context,String fontAddress) {
        Typeface tf = null;
        // A null font name from an absent textFont attribute is passed on unchanged.
        tf = CashFont.getInstance().getTypeFace(context,fontAddress);
        setTypeface(tf);
    }

    public void setNameJson(String nameJson) {
        this.nameJson = nameJson;
    }
}
