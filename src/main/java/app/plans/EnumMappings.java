/*
 * Four identical tables map each Tier ordinal to a case number starting at 1, in declaration
 * order. For example, PRO has ordinal 2, so $EnumSwitchMapping$0[2] is 3. Each array is sized by
 * Tier.values().length, so a Tier constant not listed here maps to 0.
 */
package app.plans;

// Ordinal lookup tables used by switches over Tier.
public final class EnumMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[Tier.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        Tier none = Tier.NONE;
        $EnumSwitchMapping$0[none.ordinal()] = 1;
        Tier basic = Tier.BASIC;
        $EnumSwitchMapping$0[basic.ordinal()] = 2;
        Tier pro = Tier.PRO;
        $EnumSwitchMapping$0[pro.ordinal()] = 3;
        Tier premium = Tier.PREMIUM;
        $EnumSwitchMapping$0[premium.ordinal()] = 4;
        // The remaining three tables are created inside the static block. The first is created at
        // its declaration, which runs before this block.
        $EnumSwitchMapping$1 = new int[Tier.values().length];
        $EnumSwitchMapping$1[none.ordinal()] = 1;
        $EnumSwitchMapping$1[basic.ordinal()] = 2;
        $EnumSwitchMapping$1[pro.ordinal()] = 3;
        $EnumSwitchMapping$1[premium.ordinal()] = 4;
        $EnumSwitchMapping$2 = new int[Tier.values().length];
        $EnumSwitchMapping$2[none.ordinal()] = 1;
        $EnumSwitchMapping$2[basic.ordinal()] = 2;
        $EnumSwitchMapping$2[pro.ordinal()] = 3;
        $EnumSwitchMapping$2[premium.ordinal()] = 4;
        $EnumSwitchMapping$3 = new int[Tier.values().length];
        $EnumSwitchMapping$3[none.ordinal()] = 1;
        $EnumSwitchMapping$3[basic.ordinal()] = 2;
        $EnumSwitchMapping$3[pro.ordinal()] = 3;
        $EnumSwitchMapping$3[premium.ordinal()] = 4;
    }
}
