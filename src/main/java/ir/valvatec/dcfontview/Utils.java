package ir.valvatec.dcfontview;

/**
 * Digit helpers of the DC views: Persian digits, plain digits, leading zeros, thousands separators.
 */
public class Utils {

    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";

    /**
     * Latin digits become Persian digits; everything else passes through.
     */
    public static String persianString(String str) {
        if (str == null) return "";
        StringBuilder out = new StringBuilder(str.length());
        for (char c : str.toCharArray())
            out.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS.charAt(c - '0') : c);
        return out.toString();
    }

    /**
     * Keeps only the digits (Latin, Persian or Arabic), as Latin digits.
     */
    public static String getNumber(String str) {
        if (str == null) return "";
        StringBuilder out = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            if (c >= '0' && c <= '9')
                out.append(c);
            else if (PERSIAN_DIGITS.indexOf(c) >= 0)
                out.append((char) ('0' + PERSIAN_DIGITS.indexOf(c)));
            else if (ARABIC_DIGITS.indexOf(c) >= 0)
                out.append((char) ('0' + ARABIC_DIGITS.indexOf(c)));
        }
        return out.toString();
    }

    /**
     * Drops leading zeros; a lone zero stays.
     */
    public static String trimzero(String str) {
        int i = 0;
        while (i < str.length() - 1 && str.charAt(i) == '0')
            i++;
        return str.substring(i);
    }

    /**
     * Puts a comma between each group of three digits, counted from the right.
     */
    public static String separate3(String str) {
        StringBuilder out = new StringBuilder(str);
        for (int i = str.length() - 3; i > 0; i -= 3)
            out.insert(i, ',');
        return out.toString();
    }
}
