/*
 * Holds static, reassignable int resource ids for three string resources.
 */
package resources;

public abstract class StringIds {
    public static int titleRes = 2131099814;
    public static int messageRes = 2131099815;
    public static int buttonRes = 2131099816;
}
