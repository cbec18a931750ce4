package androidx.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Each task is handed back in insertion order, and nothing limits how many are queued.
 */
public class TaskQueue {
    public BlockingQueue queue = new LinkedBlockingQueue<>();

    // The size argument is ignored; the queue is unbounded.
    public TaskQueue(int size) {}

    /**
     * Gives the same result as the constructor, so size has no effect here either.
     */
    public static TaskQueue create(int size) {
        return new TaskQueue(size);
    }

    /**
     * Returns null at once when the queue is empty instead of waiting.
     */
    public Task getTask() {
        return (Task) queue.poll();
    }
}
