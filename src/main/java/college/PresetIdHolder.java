/*
 * Keeps five fixed id strings private and exposes each one through its own static getter. Callers
 * then depend on the getter rather than on the literal.
 */
package college;

import org.jetbrains.annotations.NotNull;

public final class PresetIdHolder {
    @NotNull
    private static final String FIRST_ID = "5f7003491c7100001d003134";
    @NotNull
    private static final String SECOND_ID = "5f7003701c7100001d003135";
    @NotNull
    private static final String THIRD_ID = "5f7003871c7100001d003136";
    @NotNull
    private static final String FOURTH_ID = "5f7003961c7100001d003137";
    @NotNull
    private static final String FIFTH_ID = "5f7003a91c7100001d003138";

    /**
     * Each getter is static and returns the same literal on every call. The class declares no
     * constructor, so the default public one still exists.
     */
    @NotNull
    public static final String getFirstId() {
        return FIRST_ID;
    }

    @NotNull
    public static final String getThirdId() {
        return THIRD_ID;
    }

    @NotNull
    public static final String getFourthId() {
        return FOURTH_ID;
    }

    @NotNull
    public static final String getSecondId() {
        return SECOND_ID;
    }

    @NotNull
    public static final String getFifthId() {
        return FIFTH_ID;
    }
}
