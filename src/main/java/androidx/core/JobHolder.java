package androidx.core;

public interface JobHolder {
    CoroutineJob getJob();

    boolean isActive();
}
