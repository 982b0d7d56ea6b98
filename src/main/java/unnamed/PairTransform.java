/*
 * Declares one operation that merges two inputs into a result within a task context.
 */
package unnamed;

public interface PairTransform {
    ProcessResult combine(Input a, Input b, TaskContext task);
}
