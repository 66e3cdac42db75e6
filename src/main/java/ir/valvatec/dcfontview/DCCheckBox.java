/*
 * Provides a checkbox configured from XML like the other DC views. Each constructor runs
 * makeCustomFont, which reads the textFont, name_json and button_shape attributes of DCView, sets
 * the typeface through CashFont and remembers the key name. getJsonObject exports the checked
 * state as a boolean under that key.
 */
package ir.valvatec.dcfontview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import org.json.JSONException;
import org.json.JSONObject;

public class DCCheckBox extends AppCompatCheckBox {
    /**
     * Empty unless set from XML or through setNameJson. It becomes the single key of
     * getJsonObject's result.
     */
    private String nameJson="";

    public DCCheckBox(Context context) {
        super(context);
        makeCustomFont(context,null);
    }

    public DCCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeCustomFont(context,attrs);
    }

    public DCCheckBox(Context context, AttributeSet attrs, int defStyle){

        super(context,attrs,defStyle);
        makeCustomFont(context,attrs);
    }

    /**
     * Returns, for example, {"agree": true} when nameJson is agree and the box is ticked. A fresh
     * object is built on each call.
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
                    ir.valvatec.dcfontview.AppResources.styleable.DCView);
            try {
                String customFont = a.getString(ir.valvatec.dcfontview.AppResources.styleable.DCView_textFont);

                setFont(context,customFont);
                // A missing name_json attribute yields null, so the empty default is kept.
                String nameJsonAttr = a.getString(ir.valvatec.dcfontview.AppResources.styleable.DCView_name_json);
                if (nameJsonAttr != null) setNameJson(nameJsonAttr);
                // button_shape defaults to 0 when the attribute is absent.
                setShape(a.getInteger(ir.valvatec.dcfontview.AppResources.styleable.DCView_button_shape,0));

            } finally {
                // These run in finally so the view is redrawn and the TypedArray recycled even if
                // a read throws.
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

    private void setShape(int shape){

    }

    public void setNameJson(String nameJson) {
        this.nameJson = nameJson;
    }


}
