package app.analytics

/** An activity whose page view is logged as a page view of its own and left out of the open-screen count. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TrackAnnotation
