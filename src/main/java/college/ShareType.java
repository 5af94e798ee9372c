/*
 * Three int share-type codes, 1 to 3, held as constants in a private-constructor singleton.
 */
package college;

import org.jetbrains.annotations.NotNull;

public final class ShareType {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;

    @NotNull
    public static final ShareType INSTANCE = new ShareType();

    private ShareType() {
    }
}
