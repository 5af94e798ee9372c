/*
 * Two int status codes, 1 and 2, held as constants in a singleton.
 */
package college;

import org.jetbrains.annotations.NotNull;

public final class StatusCodes {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    @NotNull
    public static final StatusCodes INSTANCE = new StatusCodes();

    private StatusCodes() {
    }
}
