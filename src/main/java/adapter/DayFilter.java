/*
 * Declares an enum of three constants, EMROOZ, FARDA and ALL, with no other members.
 */
package adapter;

public enum DayFilter {
    EMROOZ,
    FARDA,
    ALL
}
