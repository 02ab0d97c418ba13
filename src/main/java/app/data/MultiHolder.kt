package app.data

/** The name the merged classes give DataHolder where it carries three plain values (a buffer and its pool, a task and its controller). */
typealias MultiHolder = DataHolder
