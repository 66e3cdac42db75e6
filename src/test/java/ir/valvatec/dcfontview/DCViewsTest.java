/*
 * Inflates two of the app's layouts under Robolectric and checks the DC views inside them. The
 * font named in a layout must be the very Typeface that CashFont caches for that path. The amount
 * field must show what is set as grouped Persian digits while still giving back the plain number
 * and firing its change callback.
 */
package ir.valvatec.dcfontview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.symetix.projectmanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DC views inflated from the app's layouts: the textFont attr loads its font, format reshapes numbers. */
@RunWith(RobolectricTestRunner.class)
public class DCViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void textFontAttrAppliesTheNamedFont() {
        // Fails first if the Robolectric SDK level is no longer 35.
        assertEquals(35, Build.VERSION.SDK_INT);
        View row = inflate(R.layout.item_joziaat);
        Typeface font = CashFont.getInstance().getTypeFace(context, "fonts/IRANSansMobile_Medium.ttf");
        assertNotNull(font);
        DCTextView title = row.findViewById(R.id.title_text);
        DCCheckBox check = row.findViewById(R.id.select_check_box);
        assertSame(font, title.getTypeface());
        assertSame(font, check.getTypeface());
    }

    @Test
    public void amountFormatShowsPersianDigitsInGroupsOfThree() throws Exception {
        DCEditText amount = inflate(R.layout.row_detail_mablagh).findViewById(R.id.edit_mablagh);
        // A one-element array lets the lambda count calls, because a captured local int cannot be
        // changed.
        int[] changes = {0};
        amount.setOnChangeText(() -> changes[0]++);
        // Two leading zeros, ASCII digits and a Persian six go in. The zeros are dropped and all
        // seven digits come out grouped and Persian, while getNumberString gives them in ASCII.
        amount.setText("0012345۶7");
        assertEquals("۱,۲۳۴,۵۶۷", amount.getText().toString());
        assertEquals("1234567", amount.getNumberString());
        assertTrue(changes[0] > 0);
        amount.setNameJson("mablagh");
        assertEquals("۱,۲۳۴,۵۶۷", amount.getJsonObject().get("mablagh").toString());
    }
}
