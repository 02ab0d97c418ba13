// Stand-in for WorkManager's task executor interface (impl.utils.taskexecutor.TaskExecutor).
package work

interface TaskRunner
