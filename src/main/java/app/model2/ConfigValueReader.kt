package app.model2

import parser.ValueParser
import remote.RemoteConfigManager

/** Reads a remote config value by key and hands back what [parser] makes of it. */
class ConfigValueReader(private val parser: ValueParser) {
    fun read(key: String): Any? = parser.parse(RemoteConfigManager.getString(key))
}
