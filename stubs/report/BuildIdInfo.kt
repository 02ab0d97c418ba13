// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.BuildIdMappingForArch.
package report

data class BuildIdInfo(val arch: String, val libraryName: String, val buildId: String)
