/*
 * Provides view id values, in two groups, for code elsewhere to read by name. The first is a long
 * block of non-final public static ints set from literals. The second is a closing block of final
 * ints copied from the app's R.id entries. All the literals fall in the type block 0x7f080000 to
 * 0x7f08ffff. The class is abstract and has only fields, so it acts as a holder and is never
 * instantiated. Both groups are assigned when the class is initialized on first use, and nothing
 * here looks up a view.
 */
package resids;

import com.symetix.projectmanagement.R;

// Resource ids of type 0x7f08.
public abstract class ViewIds {

    /**
     * 2131230891 is 0x7f0800ab. Subtracting the type base 0x7f080000 (2131230720) gives entry 171
     * (0xab). The package byte 0x7f keeps the value below 2^31, so it stays positive in a Java
     * int.
     */
    public static int id2131230891 = 2131230891;

    /**
     * Source order does not follow value. This field jumps to entry 342 (0x156) right after 171,
     * and later fields climb further, so adjacent fields differ by irregular amounts.
     */
    public static int id2131231062 = 2131231062;

    public static int id2131231129 = 2131231129;

    public static int id2131231181 = 2131231181;

    public static int id2131231238 = 2131231238;

    /**
     * These fields are not final, so they are not constant expressions. They cannot appear as case
     * labels in a switch or as annotation values. Code that branches on them has to compare with
     * == in if statements.
     */
    public static int id2131231371 = 2131231371;

    /**
     * 2131231551 is entry 831 (0x33f): 2131231551 minus 2131230720. Shifting the value right by 16
     * bits without sign gives 0x7f08, which confirms its type.
     */
    public static int id2131231551 = 2131231551;

    public static int id2131231637 = 2131231637;

    /**
     * 2131231740 decodes to 0x7f0803fc, entry 1020. The entry field has 16 bits, so any entry up
     * to 65535 would still fit below the next type base.
     */
    public static int id2131231740 = 2131231740;

    /**
     * Here values fall back near the bottom of the range, at entry 173 (0xad), two above the first
     * field. Sorting or binary search over the declaration order would give wrong results.
     */
    public static int id2131230893 = 2131230893;

    public static int id2131231063 = 2131231063;

    public static int id2131231130 = 2131231130;

    public static int id2131231182 = 2131231182;

    public static int id2131231240 = 2131231240;

    public static int id2131231372 = 2131231372;

    public static int id2131231552 = 2131231552;

    public static int id2131231638 = 2131231638;

    /**
     * Any code can assign a new number to a field like this one. Later readers then see the new
     * value, while the name still says 2131231741, so name and value no longer agree.
     */
    public static int id2131231741 = 2131231741;

    public static int id2131230894 = 2131230894;

    public static int id2131231064 = 2131231064;

    public static int id2131231131 = 2131231131;

    public static int id2131231183 = 2131231183;

    public static int id2131231241 = 2131231241;

    public static int id2131231383 = 2131231383;

    public static int id2131231563 = 2131231563;

    public static int id2131231639 = 2131231639;

    public static int id2131231742 = 2131231742;

    /**
     * Entry 188 (0xbc) is 2131230908 minus 2131230720. Differences between values, such as 188
     * minus the 174 of 2131230894, carry no meaning of their own, because the resource build
     * numbers the entries.
     */
    public static int id2131230908 = 2131230908;

    public static int id2131231065 = 2131231065;

    public static int id2131231132 = 2131231132;

    public static int id2131231184 = 2131231184;

    public static int id2131231242 = 2131231242;

    public static int id2131231385 = 2131231385;

    public static int id2131231566 = 2131231566;

    public static int id2131231640 = 2131231640;

    public static int id2131231743 = 2131231743;

    public static int id2131230920 = 2131230920;

    public static int id2131231067 = 2131231067;

    public static int id2131231133 = 2131231133;

    public static int id2131231185 = 2131231185;

    public static int id2131231244 = 2131231244;

    public static int id2131231391 = 2131231391;

    public static int id2131231567 = 2131231567;

    public static int id2131231641 = 2131231641;

    public static int id2131231744 = 2131231744;

    public static int id2131230921 = 2131230921;

    public static int id2131231068 = 2131231068;

    public static int id2131231134 = 2131231134;

    public static int id2131231186 = 2131231186;

    public static int id2131231245 = 2131231245;

    public static int id2131231396 = 2131231396;

    public static int id2131231568 = 2131231568;

    public static int id2131231642 = 2131231642;

    public static int id2131231745 = 2131231745;

    public static int id2131230922 = 2131230922;

    public static int id2131231069 = 2131231069;

    public static int id2131231135 = 2131231135;

    public static int id2131231187 = 2131231187;

    public static int id2131231246 = 2131231246;

    public static int id2131231397 = 2131231397;

    public static int id2131231583 = 2131231583;

    public static int id2131231643 = 2131231643;

    /**
     * 2131231754 is entry 1034 (0x40a), among the highest in the class. Only 2131231756 and
     * 2131231757 further down go above it.
     */
    public static int id2131231754 = 2131231754;

    public static int id2131230923 = 2131230923;

    public static int id2131231070 = 2131231070;

    public static int id2131231136 = 2131231136;

    public static int id2131231188 = 2131231188;

    public static int id2131231247 = 2131231247;

    public static int id2131231398 = 2131231398;

    public static int id2131231585 = 2131231585;

    public static int id2131231644 = 2131231644;

    public static int id2131231756 = 2131231756;

    public static int id2131230924 = 2131230924;

    public static int id2131231073 = 2131231073;

    public static int id2131231137 = 2131231137;

    public static int id2131231189 = 2131231189;

    public static int id2131231248 = 2131231248;

    public static int id2131231399 = 2131231399;

    public static int id2131231586 = 2131231586;

    public static int id2131231645 = 2131231645;

    /**
     * 2131231757 is entry 1037 (0x40d), the largest literal here. Together with the smallest,
     * entry 11, it bounds every literal in this class.
     */
    public static int id2131231757 = 2131231757;

    public static int id2131230925 = 2131230925;

    public static int id2131231074 = 2131231074;

    public static int id2131231138 = 2131231138;

    public static int id2131231190 = 2131231190;

    public static int id2131231249 = 2131231249;

    public static int id2131231400 = 2131231400;

    public static int id2131231587 = 2131231587;

    public static int id2131231646 = 2131231646;

    public static int id2131230926 = 2131230926;

    public static int id2131231075 = 2131231075;

    public static int id2131231139 = 2131231139;

    public static int id2131231191 = 2131231191;

    public static int id2131231250 = 2131231250;

    public static int id2131231405 = 2131231405;

    public static int id2131231588 = 2131231588;

    public static int id2131231647 = 2131231647;

    public static int id2131230927 = 2131230927;

    public static int id2131231076 = 2131231076;

    public static int id2131231140 = 2131231140;

    public static int id2131231192 = 2131231192;

    public static int id2131231251 = 2131231251;

    public static int id2131231408 = 2131231408;

    public static int id2131231589 = 2131231589;

    public static int id2131231648 = 2131231648;

    public static int id2131230928 = 2131230928;

    /**
     * Static initializers run in textual order during class initialization. Every initializer in
     * this block is a literal, though, so no field depends on another and reordering them changes
     * no value.
     */
    public static int id2131231077 = 2131231077;

    public static int id2131231141 = 2131231141;

    public static int id2131231193 = 2131231193;

    public static int id2131231252 = 2131231252;

    public static int id2131231409 = 2131231409;

    public static int id2131231590 = 2131231590;

    public static int id2131231649 = 2131231649;

    public static int id2131230931 = 2131230931;

    public static int id2131231078 = 2131231078;

    public static int id2131231142 = 2131231142;

    public static int id2131231194 = 2131231194;

    public static int id2131231253 = 2131231253;

    public static int id2131231416 = 2131231416;

    public static int id2131231591 = 2131231591;

    public static int id2131231650 = 2131231650;

    public static int id2131230960 = 2131230960;

    public static int id2131231079 = 2131231079;

    public static int id2131231143 = 2131231143;

    public static int id2131231195 = 2131231195;

    public static int id2131231254 = 2131231254;

    public static int id2131231425 = 2131231425;

    public static int id2131231592 = 2131231592;

    public static int id2131231651 = 2131231651;

    /**
     * 2131230967 decodes to 0x7f0800f7, entry 247. The low 16 bits come from value & 0xffff, and
     * value >>> 24 gives the package byte 127 (0x7f).
     */
    public static int id2131230967 = 2131230967;

    public static int id2131231080 = 2131231080;

    public static int id2131231144 = 2131231144;

    public static int id2131231196 = 2131231196;

    public static int id2131231255 = 2131231255;

    public static int id2131231426 = 2131231426;

    public static int id2131231594 = 2131231594;

    public static int id2131231652 = 2131231652;

    public static int id2131230969 = 2131230969;

    public static int id2131231081 = 2131231081;

    public static int id2131231145 = 2131231145;

    public static int id2131231197 = 2131231197;

    public static int id2131231256 = 2131231256;

    public static int id2131231428 = 2131231428;

    public static int id2131231595 = 2131231595;

    public static int id2131231656 = 2131231656;

    public static int id2131230970 = 2131230970;

    public static int id2131231082 = 2131231082;

    public static int id2131231146 = 2131231146;

    public static int id2131231198 = 2131231198;

    public static int id2131231257 = 2131231257;

    public static int id2131231429 = 2131231429;

    public static int id2131231596 = 2131231596;

    public static int id2131231657 = 2131231657;

    public static int id2131230971 = 2131230971;

    public static int id2131231083 = 2131231083;

    public static int id2131231147 = 2131231147;

    /**
     * 2131231200 follows 2131231198 in value, and no field in this class holds 2131231199. A gap
     * in these numbers says nothing about whether that id exists in the resource table.
     */
    public static int id2131231200 = 2131231200;

    public static int id2131231258 = 2131231258;

    public static int id2131231433 = 2131231433;

    public static int id2131231599 = 2131231599;

    public static int id2131231658 = 2131231658;

    public static int id2131230972 = 2131230972;

    public static int id2131231084 = 2131231084;

    public static int id2131231148 = 2131231148;

    public static int id2131231201 = 2131231201;

    public static int id2131231259 = 2131231259;

    public static int id2131231434 = 2131231434;

    public static int id2131231600 = 2131231600;

    public static int id2131231659 = 2131231659;

    public static int id2131230973 = 2131230973;

    public static int id2131231085 = 2131231085;

    public static int id2131231149 = 2131231149;

    public static int id2131231202 = 2131231202;

    public static int id2131231260 = 2131231260;

    public static int id2131231435 = 2131231435;

    public static int id2131231602 = 2131231602;

    public static int id2131231660 = 2131231660;

    public static int id2131230974 = 2131230974;

    public static int id2131231086 = 2131231086;

    public static int id2131231150 = 2131231150;

    public static int id2131231203 = 2131231203;

    public static int id2131231262 = 2131231262;

    public static int id2131231439 = 2131231439;

    public static int id2131231604 = 2131231604;

    public static int id2131231661 = 2131231661;

    public static int id2131230975 = 2131230975;

    public static int id2131231087 = 2131231087;

    public static int id2131231151 = 2131231151;

    public static int id2131231204 = 2131231204;

    public static int id2131231263 = 2131231263;

    public static int id2131231443 = 2131231443;

    public static int id2131231605 = 2131231605;

    public static int id2131231662 = 2131231662;

    public static int id2131230980 = 2131230980;

    public static int id2131231088 = 2131231088;

    public static int id2131231152 = 2131231152;

    public static int id2131231205 = 2131231205;

    public static int id2131231264 = 2131231264;

    public static int id2131231446 = 2131231446;

    public static int id2131231606 = 2131231606;

    public static int id2131231664 = 2131231664;

    public static int id2131230984 = 2131230984;

    public static int id2131231089 = 2131231089;

    public static int id2131231153 = 2131231153;

    public static int id2131231206 = 2131231206;

    public static int id2131231265 = 2131231265;

    public static int id2131231447 = 2131231447;

    public static int id2131231607 = 2131231607;

    public static int id2131231666 = 2131231666;

    public static int id2131230995 = 2131230995;

    public static int id2131231090 = 2131231090;

    public static int id2131231154 = 2131231154;

    public static int id2131231207 = 2131231207;

    public static int id2131231270 = 2131231270;

    public static int id2131231448 = 2131231448;

    public static int id2131231608 = 2131231608;

    public static int id2131231667 = 2131231667;

    /**
     * 2131230731 is the smallest literal here: entry 11 (0x0b), only eleven above the type base
     * 2131230720.
     */
    public static int id2131230731 = 2131230731;

    public static int id2131230996 = 2131230996;

    public static int id2131231091 = 2131231091;

    public static int id2131231155 = 2131231155;

    public static int id2131231208 = 2131231208;

    public static int id2131231271 = 2131231271;

    public static int id2131231449 = 2131231449;

    public static int id2131231609 = 2131231609;

    public static int id2131231671 = 2131231671;

    public static int id2131230732 = 2131230732;

    public static int id2131231007 = 2131231007;

    public static int id2131231092 = 2131231092;

    public static int id2131231156 = 2131231156;

    public static int id2131231209 = 2131231209;

    public static int id2131231272 = 2131231272;

    public static int id2131231450 = 2131231450;

    public static int id2131231610 = 2131231610;

    public static int id2131231672 = 2131231672;

    public static int id2131230733 = 2131230733;

    public static int id2131231009 = 2131231009;

    public static int id2131231105 = 2131231105;

    public static int id2131231157 = 2131231157;

    public static int id2131231210 = 2131231210;

    public static int id2131231273 = 2131231273;

    public static int id2131231451 = 2131231451;

    public static int id2131231611 = 2131231611;

    public static int id2131231679 = 2131231679;

    /**
     * 2131230734 is entry 14 (0x0e), three above the smallest. Small entries like these still
     * carry the full 0x7f08 prefix, so they never collide with small plain integers used elsewhere
     * as counters or flags.
     */
    public static int id2131230734 = 2131230734;

    public static int id2131231013 = 2131231013;

    public static int id2131231106 = 2131231106;

    public static int id2131231158 = 2131231158;

    public static int id2131231213 = 2131231213;

    public static int id2131231274 = 2131231274;

    public static int id2131231452 = 2131231452;

    public static int id2131231613 = 2131231613;

    public static int id2131231681 = 2131231681;

    public static int id2131230739 = 2131230739;

    public static int id2131231018 = 2131231018;

    public static int id2131231107 = 2131231107;

    public static int id2131231159 = 2131231159;

    public static int id2131231214 = 2131231214;

    public static int id2131231275 = 2131231275;

    public static int id2131231453 = 2131231453;

    public static int id2131231614 = 2131231614;

    public static int id2131231682 = 2131231682;

    public static int id2131230755 = 2131230755;

    public static int id2131231024 = 2131231024;

    public static int id2131231108 = 2131231108;

    public static int id2131231160 = 2131231160;

    public static int id2131231215 = 2131231215;

    public static int id2131231276 = 2131231276;

    public static int id2131231454 = 2131231454;

    public static int id2131231615 = 2131231615;

    public static int id2131231683 = 2131231683;

    public static int id2131230813 = 2131230813;

    public static int id2131231025 = 2131231025;

    public static int id2131231109 = 2131231109;

    public static int id2131231161 = 2131231161;

    public static int id2131231217 = 2131231217;

    public static int id2131231277 = 2131231277;

    public static int id2131231455 = 2131231455;

    public static int id2131231616 = 2131231616;

    public static int id2131231687 = 2131231687;

    public static int id2131230814 = 2131230814;

    public static int id2131231027 = 2131231027;

    public static int id2131231110 = 2131231110;

    public static int id2131231162 = 2131231162;

    public static int id2131231218 = 2131231218;

    public static int id2131231278 = 2131231278;

    public static int id2131231456 = 2131231456;

    public static int id2131231618 = 2131231618;

    public static int id2131231696 = 2131231696;

    public static int id2131230815 = 2131230815;

    public static int id2131231031 = 2131231031;

    public static int id2131231111 = 2131231111;

    public static int id2131231163 = 2131231163;

    public static int id2131231219 = 2131231219;

    public static int id2131231284 = 2131231284;

    public static int id2131231457 = 2131231457;

    public static int id2131231619 = 2131231619;

    public static int id2131231698 = 2131231698;

    public static int id2131230816 = 2131230816;

    public static int id2131231032 = 2131231032;

    public static int id2131231112 = 2131231112;

    public static int id2131231164 = 2131231164;

    public static int id2131231221 = 2131231221;

    public static int id2131231288 = 2131231288;

    public static int id2131231458 = 2131231458;

    public static int id2131231620 = 2131231620;

    public static int id2131231699 = 2131231699;

    public static int id2131230817 = 2131230817;

    public static int id2131231033 = 2131231033;

    public static int id2131231113 = 2131231113;

    public static int id2131231165 = 2131231165;

    public static int id2131231222 = 2131231222;

    public static int id2131231292 = 2131231292;

    public static int id2131231459 = 2131231459;

    public static int id2131231621 = 2131231621;

    /**
     * 2131231704 is 0x7f0803d8, entry 984. Its top 16 bits are 0x7f08, the same as every other
     * literal in the class.
     */
    public static int id2131231704 = 2131231704;

    public static int id2131230818 = 2131230818;

    public static int id2131231040 = 2131231040;

    public static int id2131231114 = 2131231114;

    public static int id2131231166 = 2131231166;

    public static int id2131231223 = 2131231223;

    public static int id2131231293 = 2131231293;

    public static int id2131231469 = 2131231469;

    public static int id2131231622 = 2131231622;

    public static int id2131231705 = 2131231705;

    public static int id2131230825 = 2131230825;

    public static int id2131231041 = 2131231041;

    public static int id2131231115 = 2131231115;

    public static int id2131231167 = 2131231167;

    public static int id2131231224 = 2131231224;

    public static int id2131231322 = 2131231322;

    public static int id2131231471 = 2131231471;

    public static int id2131231623 = 2131231623;

    public static int id2131231706 = 2131231706;

    /**
     * 2131230833 is entry 113 (0x71). Equal ints mean equal ids, so two fields holding the same
     * number would stand for the same view id, whatever their names.
     */
    public static int id2131230833 = 2131230833;

    public static int id2131231042 = 2131231042;

    public static int id2131231116 = 2131231116;

    public static int id2131231168 = 2131231168;

    public static int id2131231225 = 2131231225;

    public static int id2131231323 = 2131231323;

    public static int id2131231473 = 2131231473;

    public static int id2131231624 = 2131231624;

    public static int id2131231707 = 2131231707;

    public static int id2131230834 = 2131230834;

    public static int id2131231043 = 2131231043;

    public static int id2131231117 = 2131231117;

    public static int id2131231169 = 2131231169;

    public static int id2131231226 = 2131231226;

    public static int id2131231324 = 2131231324;

    public static int id2131231474 = 2131231474;

    public static int id2131231625 = 2131231625;

    public static int id2131231708 = 2131231708;

    public static int id2131230841 = 2131230841;

    public static int id2131231044 = 2131231044;

    public static int id2131231118 = 2131231118;

    public static int id2131231170 = 2131231170;

    public static int id2131231227 = 2131231227;

    public static int id2131231327 = 2131231327;

    public static int id2131231475 = 2131231475;

    public static int id2131231626 = 2131231626;

    /**
     * 2131231724 is entry 1004 (0x3ec). A quick way to check that a new literal belongs in this
     * class is value >>> 16 == 0x7f08, which holds here.
     */
    public static int id2131231724 = 2131231724;

    public static int id2131230842 = 2131230842;

    public static int id2131231045 = 2131231045;

    public static int id2131231119 = 2131231119;

    public static int id2131231171 = 2131231171;

    public static int id2131231228 = 2131231228;

    public static int id2131231328 = 2131231328;

    public static int id2131231486 = 2131231486;

    public static int id2131231627 = 2131231627;

    public static int id2131231726 = 2131231726;

    public static int id2131230843 = 2131230843;

    public static int id2131231046 = 2131231046;

    public static int id2131231120 = 2131231120;

    public static int id2131231172 = 2131231172;

    public static int id2131231229 = 2131231229;

    public static int id2131231331 = 2131231331;

    public static int id2131231487 = 2131231487;

    public static int id2131231628 = 2131231628;

    public static int id2131231729 = 2131231729;

    public static int id2131230861 = 2131230861;

    public static int id2131231047 = 2131231047;

    public static int id2131231121 = 2131231121;

    public static int id2131231173 = 2131231173;

    public static int id2131231230 = 2131231230;

    public static int id2131231338 = 2131231338;

    public static int id2131231512 = 2131231512;

    public static int id2131231629 = 2131231629;

    public static int id2131231732 = 2131231732;

    /**
     * A literal added here must be the exact number the built resource table gives the view id. A
     * number with another type byte, such as one starting 0x7f07, would be a drawable-range id
     * filed under view ids.
     */
    public static int id2131230864 = 2131230864;

    public static int id2131231048 = 2131231048;

    public static int id2131231122 = 2131231122;

    public static int id2131231174 = 2131231174;

    public static int id2131231231 = 2131231231;

    public static int id2131231340 = 2131231340;

    public static int id2131231513 = 2131231513;

    public static int id2131231630 = 2131231630;

    public static int id2131231733 = 2131231733;

    public static int id2131230875 = 2131230875;

    public static int id2131231050 = 2131231050;

    public static int id2131231123 = 2131231123;

    public static int id2131231175 = 2131231175;

    public static int id2131231232 = 2131231232;

    public static int id2131231341 = 2131231341;

    public static int id2131231514 = 2131231514;

    public static int id2131231631 = 2131231631;

    public static int id2131231734 = 2131231734;

    public static int id2131230876 = 2131230876;

    public static int id2131231051 = 2131231051;

    public static int id2131231124 = 2131231124;

    public static int id2131231176 = 2131231176;

    public static int id2131231233 = 2131231233;

    public static int id2131231366 = 2131231366;

    public static int id2131231520 = 2131231520;

    public static int id2131231632 = 2131231632;

    public static int id2131231735 = 2131231735;

    /**
     * 2131230878 decodes to 0x7f08009e, entry 158. Subtracting the base and reading the low 16
     * bits give the same result because the value lies inside this type block.
     */
    public static int id2131230878 = 2131230878;

    public static int id2131231052 = 2131231052;

    public static int id2131231125 = 2131231125;

    public static int id2131231177 = 2131231177;

    public static int id2131231234 = 2131231234;

    public static int id2131231367 = 2131231367;

    public static int id2131231522 = 2131231522;

    public static int id2131231633 = 2131231633;

    public static int id2131231736 = 2131231736;

    public static int id2131230879 = 2131230879;

    public static int id2131231059 = 2131231059;

    public static int id2131231126 = 2131231126;

    public static int id2131231178 = 2131231178;

    public static int id2131231235 = 2131231235;

    public static int id2131231368 = 2131231368;

    public static int id2131231548 = 2131231548;

    public static int id2131231634 = 2131231634;

    public static int id2131231737 = 2131231737;

    public static int id2131230884 = 2131230884;

    public static int id2131231060 = 2131231060;

    public static int id2131231127 = 2131231127;

    public static int id2131231179 = 2131231179;

    public static int id2131231236 = 2131231236;

    public static int id2131231369 = 2131231369;

    public static int id2131231549 = 2131231549;

    public static int id2131231635 = 2131231635;

    public static int id2131231738 = 2131231738;

    public static int id2131230886 = 2131230886;

    public static int id2131231061 = 2131231061;

    public static int id2131231128 = 2131231128;

    public static int id2131231180 = 2131231180;

    public static int id2131231237 = 2131231237;

    public static int id2131231370 = 2131231370;

    public static int id2131231550 = 2131231550;

    public static int id2131231636 = 2131231636;

    /**
     * In the last literal field, 2131231739 is entry 1019 (0x3fb). Like the rest it is set once at
     * class initialization and changes only if some code writes to it.
     */
    public static int id2131231739 = 2131231739;

    // Named ids, bound to the app's R.
    public static final int addLayout = R.id.addLayout;
    /**
     * This field is final and read from R.id, so its value equals what R holds in the same build.
     * An id removed from the layouts fails compilation here rather than leaving a stale number.
     */
    public static final int contactBackLayout = R.id.contactBackLayout;
    /**
     * The named fields cover only some ids, and the literals above have no names that tie them to
     * R. Nothing in this class maps a literal to a named field.
     */
    public static final int forgetPasswordLink = R.id.forgetPasswordLink;
    public static final int hintText = R.id.hintText;
    /**
     * Because it is final, this field cannot be reassigned. Code that caches its int keeps a value
     * that matches R for the life of the process.
     */
    public static final int infoText = R.id.infoText;
    /**
     * Android view ids need to be unique only within the hierarchy being searched, so the same
     * R.id can appear in several layouts. The int alone does not tell which layout a view came
     * from.
     */
    public static final int itemDashView = R.id.itemDashView;
    public static final int itemDeleteLayout = R.id.itemDeleteLayout;
    public static final int itemLagLayout = R.id.itemLagLayout;
    /**
     * itemLagLayout and itemLagText hold separate R.id entries. Looking up one of them never
     * returns the view registered under the other.
     */
    public static final int itemLagText = R.id.itemLagText;
    public static final int itemNameLayout = R.id.itemNameLayout;
    public static final int itemNameText = R.id.itemNameText;
    public static final int itemRelationLayout = R.id.itemRelationLayout;
    public static final int itemRelationText = R.id.itemRelationText;
    /**
     * The named block is in alphabetical order by field name. Each field is read on its own, so
     * keeping new entries in that order makes the list easier to scan and does not affect any
     * value.
     */
    public static final int loginButton = R.id.loginButton;
    public static final int passwordInput = R.id.passwordInput;
    public static final int phoneInput = R.id.phoneInput;
    public static final int phoneText = R.id.phoneText;
    public static final int prerequisiteBackLayout = R.id.prerequisiteBackLayout;
    /**
     * The value is an int copied from R.id.prerequisiteRecycler. It carries no type information,
     * so the code that looks it up decides what kind of view to expect.
     */
    public static final int prerequisiteRecycler = R.id.prerequisiteRecycler;
    public static final int registerLink = R.id.registerLink;
    public static final int registerPhoneInput = R.id.registerPhoneInput;
    public static final int saveText = R.id.saveText;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int supportPhone = R.id.supportPhone;
    public static final int termsLink = R.id.termsLink;
    /**
     * This is the last named id. Named and literal fields are plain ints, so a lookup or
     * comparison treats them alike, and one of each is equal exactly when the build gave the R
     * entry that literal's number.
     */
    public static final int titleText = R.id.titleText;
}
