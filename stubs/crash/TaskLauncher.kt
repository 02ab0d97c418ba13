// Stand-in for Firebase Crashlytics' task launcher: runs the given action on its executor as a Task.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import work.TaskInput

class TaskLauncher(@JvmField val executor: Executor, @JvmField val action: (TaskInput) -> Any?) {
    companion object {
        @JvmStatic
        fun launch(launcher: TaskLauncher, input: TaskInput): Task<Any?> =
            Tasks.call(launcher.executor) { launcher.action(input) }
    }
}
