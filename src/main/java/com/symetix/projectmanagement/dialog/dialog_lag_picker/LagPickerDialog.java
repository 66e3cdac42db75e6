/*
 * Shows a bottom sheet with a number wheel for choosing a lag from -999 to 999, plus confirm and
 * cancel buttons. LagPickerPresenter builds the wheel's labels and starting index, and
 * onCreateView hands them to the picker after binding the views. Each wheel movement sends the new
 * index to the presenter, which turns it back into a lag. Confirm reports that lag to the listener
 * through setSelectLag and dismisses, while cancel only dismisses.
 */
package com.symetix.projectmanagement.dialog.dialog_lag_picker;

import resources.Drawables;
import resources.Ids;
import resources.Layouts;
import resources.Styles;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symetix.projectmanagement.utils.CustomNumberPicker;

import ir.valvatec.dcfontview.DCTextView;

import java.lang.reflect.Field;

public class LagPickerDialog extends BottomSheetDialogFragment implements
        LagPickerInterface.MainView {

    private SelectLagInterface listener;

    private DCTextView confirmView;
    private DCTextView cancelView;
    private CustomNumberPicker picker;
    private View rootView;

    /**
     * Null only on a fragment recreated through the no-argument constructor, which onCreate then
     * dismisses.
     */
    private LagPickerPresenter presenter;

    /**
     * lag is the value shown first; the presenter converts it to a wheel index in initPicker.
     */
    public LagPickerDialog(int lag){

        this.presenter = new LagPickerPresenter(this,lag);
    }

    private void setClickListeners() {

        confirmView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter(
                                LagPickerDialog.this)
                                .confirm();
                    }
                });

        cancelView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter(
                                LagPickerDialog.this)
                        .cancel();
                    }
                });

        // The third argument is the picker's new value, which is an index into the label array,
        // not the lag itself; the presenter converts it.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {

                getPresenter(LagPickerDialog.this)
                        .updateLag(i1);
            }
        });
    }

    private void bindViews() {

        picker = rootView.findViewById(Ids.lag_picker);
        confirmView = rootView.findViewById(Ids.confirm_text);
        cancelView = rootView.findViewById(Ids.cancel_text);

        // Styled right after lookup, so the divider is replaced before the picker is ever shown.
        styleDivider(picker);
    }

    // Replaces the picker's private selection divider drawable via reflection
    private void styleDivider(NumberPicker picker){

        // Scans the fields NumberPicker itself declares so the private divider can be found by
        // name; if none matches, the picker keeps its default divider.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();

        for(Field pf: pickerFields) {

            if(pf.getName().equals("mSelectionDivider")) {

                pf.setAccessible(true);

                try {

                    pf.set(picker,
                            getResources().getDrawable(
                                    Drawables.picker_divider));

                } catch (IllegalArgumentException e) {

                    e.printStackTrace();

                } catch (Resources.NotFoundException e) {

                    e.printStackTrace();

                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
                // Stops after the first field with that name, whether or not the set succeeded; a
                // failure is only logged.
                break;
            }
        }
    }

    @Override
    public void dismissDialog() {

        dismiss();
    }

    public void setOnSelectListener(
            SelectLagInterface listener) {

        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                Styles.BottomSheetDialogStyle);
        // Made again by the system through the empty constructor: the lag and listener
        // are gone, so the dialog closes instead of showing.
        if (presenter == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                    @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(
                Layouts.dialog_lag_picker,
                container, false);
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().setDimAmount(0.3f);
        bindViews();
        setClickListeners();
        // initPicker comes after bindViews, since it sets the label array and position on the
        // picker field bound there.
        presenter.initPicker();

        return rootView;
    }

    @Override
    public void setSelectLag(int lag) {

        listener.onSelectLag(lag);
    }

    @Override
    public void setValuePicker(int value) {

        // value is a wheel index, not a lag; it must be set after setValuesPicker so the index
        // lies inside 0..length-1.
        picker.setValue(value);
    }

    @Override
    public void setValuesPicker(String[] values) {

        picker.setWrapSelectorWheel(true);
        picker.setDisplayedValues(values);
        // The range becomes 0..length-1, so each index selects exactly one label; for the
        // presenter's 1999 labels that is 0..1998.
        picker.setMaxValue(values.length-1);
        picker.setMinValue(0);
    }

    private static LagPickerPresenter
    getPresenter(
            LagPickerDialog dialog) {

        return dialog.presenter;
    }

    public LagPickerDialog() {}
}
