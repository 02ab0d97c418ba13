package event

/** Posted when the settings were reset. */
class SettingsEvent
