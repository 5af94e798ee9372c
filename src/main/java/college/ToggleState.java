/*
 * Int flags for an on/off setting, where 1 means enabled and 0 disabled.
 */
package college;

import org.jetbrains.annotations.NotNull;

public final class ToggleState {
    public static final int ENABLED = 1;
    public static final int DISABLED = 0;

    @NotNull
    public static final ToggleState INSTANCE = new ToggleState();

    private ToggleState() {
    }
}
