// Stand-in for Crashlytics' report thread record (CrashlyticsReport.Session.Event.Application.Execution.Thread).
package crash

class ThreadInfo(val name: String, val importance: Int, val frames: List<*>)
