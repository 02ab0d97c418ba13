// Stand-in for the input Firebase Crashlytics hands to a launched task: a name and its arguments.
package work

class TaskInput(@JvmField val name: String, @JvmField val arguments: List<Any?> = emptyList())
