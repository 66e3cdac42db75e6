/*
 * Collects layout resource ids in two forms: non-final literal ints whose names echo their values,
 * and final ints bound to the app's R.layout entries. The literals keep whatever numbers they were
 * written with, while the final fields take the numbers the build assigns, so only the final
 * fields follow the resource table if it is renumbered. Code elsewhere reads either form by name.
 * The class holds no state beyond these fields and is abstract, so it cannot be instantiated.
 */
package resids;

import com.symetix.projectmanagement.R;

// Resource ids of type 0x7f0b.
public abstract class LayoutIds {

    /**
     * 2131427415 is 0x7f0b0057. Subtracting the type base 0x7f0b0000 (2131427328) leaves entry 87.
     */
    public static int id2131427415 = 2131427415;

    /**
     * Fields alternate between two runs: one climbs from entry 0x57 and this one from entry 0xe4
     * (228). Neighbours in the source are therefore not neighbours in value.
     */
    public static int id2131427556 = 2131427556;

    public static int id2131427416 = 2131427416;

    public static int id2131427557 = 2131427557;

    public static int id2131427417 = 2131427417;

    public static int id2131427558 = 2131427558;

    public static int id2131427420 = 2131427420;

    public static int id2131427559 = 2131427559;

    public static int id2131427421 = 2131427421;

    public static int id2131427560 = 2131427560;

    public static int id2131427424 = 2131427424;

    public static int id2131427561 = 2131427561;

    public static int id2131427425 = 2131427425;

    public static int id2131427562 = 2131427562;

    public static int id2131427426 = 2131427426;

    public static int id2131427566 = 2131427566;

    public static int id2131427427 = 2131427427;

    public static int id2131427567 = 2131427567;

    public static int id2131427428 = 2131427428;

    public static int id2131427568 = 2131427568;

    public static int id2131427429 = 2131427429;

    public static int id2131427569 = 2131427569;

    public static int id2131427430 = 2131427430;

    public static int id2131427570 = 2131427570;

    public static int id2131427431 = 2131427431;

    public static int id2131427571 = 2131427571;

    public static int id2131427432 = 2131427432;

    public static int id2131427572 = 2131427572;

    public static int id2131427433 = 2131427433;

    public static int id2131427574 = 2131427574;

    public static int id2131427434 = 2131427434;

    public static int id2131427576 = 2131427576;

    public static int id2131427435 = 2131427435;

    public static int id2131427577 = 2131427577;

    public static int id2131427436 = 2131427436;

    public static int id2131427578 = 2131427578;

    public static int id2131427437 = 2131427437;

    public static int id2131427590 = 2131427590;

    public static int id2131427438 = 2131427438;

    public static int id2131427591 = 2131427591;

    public static int id2131427439 = 2131427439;

    public static int id2131427592 = 2131427592;

    public static int id2131427440 = 2131427440;

    public static int id2131427593 = 2131427593;

    public static int id2131427441 = 2131427441;

    public static int id2131427442 = 2131427442;

    public static int id2131427443 = 2131427443;

    public static int id2131427444 = 2131427444;

    /**
     * This pair restarts lower, at entry 0x1c (28). No range of layout ids can be treated as a
     * contiguous block of these fields.
     */
    public static int id2131427356 = 2131427356;

    public static int id2131427445 = 2131427445;

    public static int id2131427357 = 2131427357;

    public static int id2131427446 = 2131427446;

    public static int id2131427358 = 2131427358;

    public static int id2131427447 = 2131427447;

    public static int id2131427359 = 2131427359;

    public static int id2131427448 = 2131427448;

    public static int id2131427360 = 2131427360;

    public static int id2131427449 = 2131427449;

    public static int id2131427361 = 2131427361;

    public static int id2131427450 = 2131427450;

    public static int id2131427362 = 2131427362;

    public static int id2131427451 = 2131427451;

    public static int id2131427363 = 2131427363;

    public static int id2131427457 = 2131427457;

    public static int id2131427364 = 2131427364;

    public static int id2131427464 = 2131427464;

    public static int id2131427365 = 2131427365;

    public static int id2131427465 = 2131427465;

    public static int id2131427366 = 2131427366;

    public static int id2131427467 = 2131427467;

    public static int id2131427367 = 2131427367;

    public static int id2131427469 = 2131427469;

    public static int id2131427372 = 2131427372;

    public static int id2131427475 = 2131427475;

    public static int id2131427373 = 2131427373;

    public static int id2131427490 = 2131427490;

    public static int id2131427374 = 2131427374;

    public static int id2131427491 = 2131427491;

    public static int id2131427375 = 2131427375;

    public static int id2131427492 = 2131427492;

    public static int id2131427376 = 2131427376;

    public static int id2131427493 = 2131427493;

    public static int id2131427377 = 2131427377;

    public static int id2131427527 = 2131427527;

    public static int id2131427378 = 2131427378;

    public static int id2131427531 = 2131427531;

    public static int id2131427379 = 2131427379;

    public static int id2131427532 = 2131427532;

    public static int id2131427408 = 2131427408;

    public static int id2131427533 = 2131427533;

    public static int id2131427409 = 2131427409;

    public static int id2131427534 = 2131427534;

    public static int id2131427410 = 2131427410;

    public static int id2131427536 = 2131427536;

    public static int id2131427412 = 2131427412;

    public static int id2131427538 = 2131427538;

    public static int id2131427413 = 2131427413;

    public static int id2131427554 = 2131427554;

    public static int id2131427414 = 2131427414;

    /**
     * In the last literal, 2131427555 is entry 0xe3 (227), just below the 0xe4 that began the
     * second run. Like every literal here it is not final, so any code can reassign it at runtime.
     */
    public static int id2131427555 = 2131427555;

    // Named ids, bound to the app's R.
    public static final int activityErtebatBaMa = R.layout.activity_ertebat_ba_ma;
    /**
     * These fields are final and initialized from R.layout, so a layout removed or renamed in the
     * resources fails compilation here instead of leaving a stale number.
     */
    public static final int activityFaaliatPishNiaz = R.layout.activity_faaliat_pish_niaz;
    public static final int itemFaaliatPishNiaz = R.layout.item_faaliat_pish_niaz;
    public static final int itemFaaliatPishNiazAdd = R.layout.item_faaliat_pish_niaz_add;
    public static final int itemFaaliatPishNiazHint = R.layout.item_faaliat_pish_niaz_hint;
    /**
     * Reading this field gives the same int the app's R class holds in this build, so ==
     * comparisons against layout ids taken from R match.
     */
    public static final int loginActivity = R.layout.login_activity;
    public static final int registerActivity = R.layout.register_activity;
    /**
     * The named block is kept in alphabetical order by field name. Because these fields are final
     * they cannot be reassigned, so they stay equal to R for the life of the process, unlike the
     * literal fields above.
     */
    public static final int sendNumberActivity = R.layout.send_number_activity;
}
