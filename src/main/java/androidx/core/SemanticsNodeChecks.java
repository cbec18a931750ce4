package androidx.core;

import androidx.compose.ui.node.SemanticsModifierNode;

/**
 * Checks on Compose semantics modifier nodes; both always report {@code false}.
 */
public abstract class SemanticsNodeChecks {

    /**
     * The node argument is ignored, so any node, even null, yields false.
     */
    public static boolean isMergingSemantics(SemanticsModifierNode node) {
        return false;
    }

    public static boolean isClearAndSetSemantics(SemanticsModifierNode node) {
        return false;
    }
}
