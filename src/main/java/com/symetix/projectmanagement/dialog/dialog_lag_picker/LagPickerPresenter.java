/*
 * Maps lags from -999 to 999 onto picker indexes 0..1998 and back. Index 0 is zero, index k is -k,
 * and index 1999-k is +k, so with wrapping the wheel runs from 1 through 0 to -1. For example, lag
 * 5 starts at index 1994 and lag -3 starts at index 3.
 */
package com.symetix.projectmanagement.dialog.dialog_lag_picker;

import com.symetix.projectmanagement.utils.NumberFormatter;

class LagPickerPresenter {

    private LagPickerInterface.MainView view;
    private String [] lagValues;

    private int lag;

    LagPickerPresenter(
            LagPickerInterface.MainView view, int lag) {

        this.view = view;
        this.lag = lag;

        // index 0 is zero, 1..999 are the negative lags, 1000..1998 the positive ones
        int range = 1999;
        lagValues = new String[range];
        lagValues[0] = NumberFormatter.format(0);

        for (int i = -1; i >= -999; i--) {

            lagValues[-i]= NumberFormatter
                    .format(i);
        }

        for (int i = 1; i <= 999; i++) {

            String temp;

            // Positive labels under 10 get a space on both sides and those under 100 a trailing
            // space; updateLag strips these spaces before parsing.
            if (i<10){

                temp = " "+NumberFormatter
                        .format(i)+" ";

            }else if (i<100){

                temp = NumberFormatter
                        .format(i)+" ";

            }else{

                temp = NumberFormatter
                        .format(i);
            }

            lagValues[range-i]= temp;
        }
    }

    void updateLag(int lag){

        // Reads the label at that index and parses it back, so the lag relies on NumberFormatter
        // output being readable by Integer.valueOf once spaces are removed.
        String lagStr = lagValues[lag].replace(" ","");
        this.lag = Integer.valueOf(lagStr);
    }

    void cancel(){

        view.dismissDialog();
    }

    void confirm(){

        view.setSelectLag(lag);
        view.dismissDialog();
    }


    public void initPicker(){

        view.setValuesPicker(lagValues);

        if (lag>0){

            view.setValuePicker(1999-lag);

        }else if (lag<0){

            view.setValuePicker(-lag);
        }
    }
}
