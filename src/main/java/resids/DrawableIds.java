/*
 * Lists drawable resource ids as non-final public static ints set from literals, for code
 * elsewhere to read by name. The class is abstract and holds only fields, so it is never
 * instantiated and works purely as a namespace. Values are assigned when the class is initialized
 * on first field access.
 */
package resids;

// Resource ids of type 0x7f07.
public abstract class DrawableIds {

    /**
     * 2131165510 is 0x7f070146. The top byte 0x7f keeps the sign bit clear, so the int is
     * positive, and the low 16 bits give entry 326 of type 0x07.
     */
    public static int id2131165510 = 2131165510;

    public static int id2131165525 = 2131165525;

    public static int id2131165526 = 2131165526;

    public static int id2131165529 = 2131165529;

    public static int id2131165532 = 2131165532;

    public static int id2131165534 = 2131165534;

    public static int id2131165549 = 2131165549;

    public static int id2131165550 = 2131165550;

    public static int id2131165561 = 2131165561;

    public static int id2131165562 = 2131165562;

    public static int id2131165563 = 2131165563;

    public static int id2131165564 = 2131165564;

    public static int id2131165570 = 2131165570;

    public static int id2131165571 = 2131165571;

    public static int id2131165576 = 2131165576;

    public static int id2131165588 = 2131165588;

    public static int id2131165596 = 2131165596;

    public static int id2131165598 = 2131165598;

    public static int id2131165601 = 2131165601;

    public static int id2131165608 = 2131165608;

    public static int id2131165614 = 2131165614;

    public static int id2131165618 = 2131165618;

    /**
     * Declaration order is not numeric: this run restarts at entry 0x78 (120) after 0x1b2 (434)
     * above. Nothing depends on order, because each field is read by name.
     */
    public static int id2131165304 = 2131165304;

    public static int id2131165305 = 2131165305;

    public static int id2131165306 = 2131165306;

    public static int id2131165308 = 2131165308;

    public static int id2131165309 = 2131165309;

    public static int id2131165331 = 2131165331;

    public static int id2131165332 = 2131165332;

    public static int id2131165363 = 2131165363;

    public static int id2131165383 = 2131165383;

    public static int id2131165384 = 2131165384;

    public static int id2131165386 = 2131165386;

    public static int id2131165390 = 2131165390;

    public static int id2131165405 = 2131165405;

    public static int id2131165417 = 2131165417;

    public static int id2131165418 = 2131165418;

    public static int id2131165419 = 2131165419;

    public static int id2131165485 = 2131165485;

    public static int id2131165486 = 2131165486;

    public static int id2131165488 = 2131165488;

    public static int id2131165494 = 2131165494;

    public static int id2131165496 = 2131165496;

    public static int id2131165499 = 2131165499;

    public static int id2131165503 = 2131165503;

    public static int id2131165504 = 2131165504;

    public static int id2131165505 = 2131165505;

    public static int id2131165506 = 2131165506;
}
