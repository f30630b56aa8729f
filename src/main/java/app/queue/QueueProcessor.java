/*
 * Processes an event and action against a task deque, returning an int.
 */
package app.queue;

import app.task.Task;

import java.util.Deque;

public interface QueueProcessor {
    int process(String event, int action, Deque<Task> queue);
}
