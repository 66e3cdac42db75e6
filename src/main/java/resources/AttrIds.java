/*
 * Holds a static, reassignable int resource id for a theme attribute.
 */
package resources;

public abstract class AttrIds {
    public static int themeAttr = 2130903963;
}
