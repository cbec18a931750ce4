package androidx.core;

import kotlinx.coroutines.NodeList;

/**
 * Wraps one fixed NodeList and always reports itself as inactive.
 */
public final class SourceHolder implements JobHolder {

    public final NodeList source;


    @Override
    public NodeList getJob() {
        return source;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    public SourceHolder(NodeList source) {
        this.source = source;
    }

    /**
     * Uses Object's default text, without any job details.
     */
    public String toString() {
        return super.toString();
    }
}
