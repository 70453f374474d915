package app.core;

/**
 * One foreground-app interceptor of app control. For the task on screen it says whether the task
 * must be blocked and is told when it was. Each step has three names because the interceptors
 * implement it under different ones; each name hands on to the next, and an interceptor overrides
 * one of them.
 */
public interface PermissionChecker {

    /** The task that the interceptor holds back while app control is (in)active, or null. */
    default TaskInfo onActiveChanged(boolean active) {
        return getTask(active);
    }

    default TaskInfo getTask(boolean active) {
        return findTask(active);
    }

    default TaskInfo findTask(boolean active) {
        return null;
    }

    /** True when the task must be blocked. */
    default boolean enforce(TaskInfo taskInfo) {
        return check(taskInfo);
    }

    default boolean check(TaskInfo taskInfo) {
        return false;
    }

    /** The task was blocked: report it. */
    default void onBlocked(TaskInfo taskInfo) {
        onPackageChanged(taskInfo);
    }

    default void onPackageChanged(TaskInfo taskInfo) {
    }
}
