/*
 * View calls that LagPickerPresenter makes: fill the wheel, set its position, report the chosen
 * lag, close.
 */
package com.symetix.projectmanagement.dialog.dialog_lag_picker;

public interface LagPickerInterface {


    public interface MainView{

        void dismissDialog();

        void setSelectLag(int lag);

        void setValuesPicker(String [] values);

        void setValuePicker(int value);
    }


}
