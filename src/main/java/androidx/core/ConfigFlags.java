package androidx.core;

/**
 * The arguments are not stored, so every instance carries no state.
 */
public final class ConfigFlags {
    public ConfigFlags(boolean firstFlag, boolean secondFlag, r54 settings) {
    }
}
