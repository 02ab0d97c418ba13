package app.constants

import app.storage.LongPref

/** A string kept in the app's preferences under its key, usable as a property delegate. */
typealias StringPreference = LongPref<String>
