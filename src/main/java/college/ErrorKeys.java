/*
 * Holds one integer error code and one string key, both constants.
 */
package college;

import org.jetbrains.annotations.NotNull;

public final class ErrorKeys {
    public static final int ERROR_CODE = 1;
    @NotNull
    public static final String ERROR_KEY = "error_key";
}
