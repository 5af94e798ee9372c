/*
 * Three int tab-type codes, 0 to 2, held as constants in a private-constructor singleton.
 */
package college;

import org.jetbrains.annotations.NotNull;

public final class TabType {
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    @NotNull
    public static final TabType INSTANCE = new TabType();

    private TabType() {
    }
}
