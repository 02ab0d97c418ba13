package app.analytics

/** An activity whose page view is not logged. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NoTrackAnnotation
