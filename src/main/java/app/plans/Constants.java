/*
 * Defaults set once in the static block: Tier.PREMIUM as the default tier and "SC" as the default
 * code.
 */
package app.plans;

import org.jetbrains.annotations.NotNull;

public final class Constants {
    @NotNull
    public static final Tier DEFAULT_TIER;
    public static final String DEFAULT_CODE;

    static {
        DEFAULT_TIER = Tier.PREMIUM;
        DEFAULT_CODE = "SC";
    }
}
