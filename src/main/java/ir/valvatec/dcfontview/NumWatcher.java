/*
 * Reformats an EditText's text after each edit according to an int format and keeps the cursor in
 * place. beforeTextChanged records the cursor and the filtered old text. afterTextChanged filters
 * the new text, writes it back with itself detached, shifts the cursor by the length change and
 * calls the optional onChange callback.
 */
package ir.valvatec.dcfontview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class NumWatcher implements TextWatcher{

    private DCEditText.OnChangeText onChangeText;
    private int format;
    private EditText editText;

    NumWatcher(EditText editText ,DCEditText.OnChangeText onChangeText,int format) {
        this.editText = editText;
        this.onChangeText = onChangeText;
        this.format = format;
    }

    private String myFilter(String str) {

        // Format 0 and any unknown value leave the text as is. Format 1 applies Utils.getNumber
        // and then persianString. Format 2 also runs trimzero and separate3 in between.
        switch (format) {
            case 0:
                return str;
            case 1:
                return Utils.persianString(Utils.getNumber(str));
            case 2:
                return Utils.persianString(Utils.separate3(Utils.trimzero(Utils.getNumber(str))));
            default:
                return str;
        }
    }

    private int selPos ;
    private String myString;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        selPos = editText.getSelectionStart();
        myString = myFilter(s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Detached so that setText below does not re-enter this watcher. It is re-added as the
        // last step.
        editText.removeTextChangedListener(this);
        String myNewString = myFilter(s.toString());
        editText.setText(myNewString);

        // The old length comes from filtered text, so selPos 3 with an old length of 5 and a new
        // length of 7 puts the cursor at 5. Negative results are clamped to 0.
        int newSel = selPos + (myNewString.length() - myString.length());
        if (newSel < 0)
            newSel = 0;
        editText.setSelection(newSel);

        if (onChangeText != null)
            (onChangeText).onChange();
        editText.addTextChangedListener(this);
    }

    void setOnChangeText(DCEditText.OnChangeText onChangeText) {
        this.onChangeText = onChangeText;
    }

}
