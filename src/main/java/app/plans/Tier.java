/*
 * Four levels in declared order, with ordinals from NONE at 0 to PREMIUM at 3; EnumMappings
 * indexes its tables by these ordinals.
 */
package app.plans;

public enum Tier {
    NONE,
    BASIC,
    PRO,
    PREMIUM;
}
