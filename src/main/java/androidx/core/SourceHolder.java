package androidx.core;

/**
 * Wraps one fixed JobList and always reports itself as inactive.
 */
public final class SourceHolder implements JobHolder {

    public final JobList source;


    @Override
    public JobList getJob() {
        return source;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    public SourceHolder(JobList source) {
        this.source = source;
    }

    /**
     * Uses Object's default text, without any job details.
     */
    public String toString() {
        return super.toString();
    }
}
