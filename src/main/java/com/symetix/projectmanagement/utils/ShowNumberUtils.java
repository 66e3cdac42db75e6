/*
 * Formats numbers for display with Persian digits. persianNumber swaps each ASCII digit 0-9 for
 * its Persian form and keeps every other character. The showMablagh methods build on it, adding
 * thousands commas and marking negatives with parentheses or a trailing minus.
 */
package com.symetix.projectmanagement.utils;

public class ShowNumberUtils {



    public static String persianNumber(long input){
        return persianNumber(String.valueOf(input));
    }

    public static String persianNumber(String input) {
        // Null gives an empty string, as does an empty input.
        if (input == null) return "";
        StringBuilder outPut = new StringBuilder();

        // Works one character at a time, so in "-12" the minus sign is kept and only 1 and 2 are
        // replaced.
        for (int i = 0; i < input.length(); i++) {
            switch (input.substring(i, i + 1)) {
                case "0":
                    outPut.append("۰");
                    break;
                case "1":
                    outPut.append("۱");
                    break;
                case "2":
                    outPut.append("۲");
                    break;
                case "3":
                    outPut.append("۳");
                    break;
                case "4":
                    outPut.append("۴");
                    break;
                case "5":
                    outPut.append("۵");
                    break;
                case "6":
                    outPut.append("۶");
                    break;
                case "7":
                    outPut.append("۷");
                    break;
                case "8":
                    outPut.append("۸");
                    break;
                case "9":
                    outPut.append("۹");
                    break;
                default:
                    outPut.append(input.substring(i, i + 1));
                    break;
            }
        }
        return outPut.toString();
    }

    /**
     * Expects zero or above; the methods below negate negative values before calling it. Walks the
     * digits from the right and puts a comma before every third one, e.g. 1234567 becomes
     * 1,234,567 in Persian digits.
     */
    public static String showMablaghMosbat(long mablagh) {

        String input = persianNumber(mablagh);

        StringBuilder outPut = new StringBuilder();

        int counter = 0;

        for (int i =input.length()-1 ; i >=0; i--) {

            // counter != 0 keeps a comma off the right end before any digit is added.
            if (counter % 3 ==0 && counter!=0) {
                outPut.insert(0,",");
            }
            outPut.insert(0,input.substring(i, i + 1));
            counter++;
        }

        return outPut.toString();

    }

    public static String showMablaghManfi(long mablagh) {

        return  "("+showMablaghMosbat(mablagh)+")";

    }

    /**
     * Zero counts as positive here, so 0 prints as a plain Persian zero.
     */
    public static String showMablaghMosbatManfiWithDefultMosbat(long mablagh){

        if(mablagh >=0){
            return showMablaghMosbat(mablagh);
        }else {

            return showMablaghManfi(mablagh *-1);
        }

    }

    /**
     * Zero takes the negative branch here, so 0 prints as a Persian zero in parentheses.
     */
    public static String showMablaghMosbatManfiWithDefultManfi(long mablagh){

        if(mablagh > 0){
            return showMablaghMosbat(mablagh);
        }else {

            return showMablaghManfi(mablagh *-1);
        }

    }

    /**
     * Negatives get the minus after the digits, e.g. -1500 becomes 1,500 in Persian digits
     * followed by "-".
     */
    public static String showWithAlignManfi(long mablagh){
        if(mablagh >=0){
            return showMablaghMosbat(mablagh);
        }else {
            return showMablaghMosbat(mablagh *-1)+"-";
        }

    }

}
