/*
 * Provides a text view whose font and JSON key name come from the DCView XML attributes. Each
 * constructor calls makeCustomFont, which fetches a Typeface from the CashFont singleton, sets it,
 * and then keeps name_json. getJsonObject exports the current text under that key.
 */
package ir.valvatec.dcfontview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class DCTextView extends AppCompatTextView {

    /**
     * Defaults to empty, and getJsonObject then uses that empty string as the key.
     */
    private String nameJson="";


    public DCTextView(Context context) {
        super(context);
        makeCustomFont(context,null);
    }

    public DCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeCustomFont(context,attrs);
    }



    public DCTextView(Context context, AttributeSet attrs, int defStyle){

        super(context,attrs,defStyle);
        makeCustomFont(context,attrs);
    }

    private void onTextChangedFormatPersian(String str){
        Utils.persianString(str);
    }

    /**
     * Builds a new one-entry object mapping nameJson to the text returned by getText.
     */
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
                // textFont may be absent, in which case null is passed to setFont and on to
                // CashFont.
                String customFont = a.getString(AppResources.styleable.DCView_textFont);

                setFont(context,customFont);
                // A missing name_json attribute yields null, so the empty default is kept.
                String nameJsonAttr = a.getString(AppResources.styleable.DCView_name_json);
                if (nameJsonAttr != null) setNameJson(nameJsonAttr);
            } finally {
                // Runs even if an attribute read throws, so the TypedArray is always recycled and
                // never read after that.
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
