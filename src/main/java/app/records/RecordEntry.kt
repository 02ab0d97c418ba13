/*
 * Holds one record. The five constructor values fix its identity, while score, label, note,
 * detail, comment and extra are mutable annotations. equals and hashCode read only those five
 * values, so editing an annotation never changes equality or the hash, even while the entry sits
 * in a hash set. info, value and category are aliases over note, score and comment. toString
 * builds a labelled text form from encoded strings through StringDecoder and Formatter.
 */
package app.records

import app.strings.StringDecoder
import hashing.HashCodes
import text.Formatter

class RecordEntry(
    val recordId: Long,
    val name: String,
    val group: String,
    val timestamp: Long,
    val location: String
) {
    var score = 0.0
    var label = ""
    var note = ""
    var detail = ""
    var comment = ""
    var extra: String = StringDecoder.decode("gQ==")
    /**
     * Alias with no storage of its own: reading or writing info reads or writes note.
     */
    var info: String
        get() = note
        set(v) { note = v }
    var value: Double
        get() = score
        set(v) { score = v }
    var category: String
        get() = comment
        set(v) { comment = v }

    /**
     * Two entries with the same id, name, group, location and timestamp are equal even when their
     * scores or notes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecordEntry) {
            return false
        }
        if (recordId != other.recordId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (group != other.group) {
            return false
        }
        if (location != other.location) {
            return false
        }
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        val first = HashCodes.combine(name, (recordId xor (recordId ushr 32)).toInt() * 31, 31)
        val second = HashCodes.combine(group, first, 31)
        val third = HashCodes.combine(location, second, 31)
        // Folds the 64-bit timestamp into an int by xoring its high and low halves, the same fold
        // applied to recordId above.
        return third + ((timestamp ushr 32) xor timestamp).toInt()
    }

    /**
     * Fields are appended in a fixed order, and score is appended bare rather than through
     * appendPair.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("lsTUvNZzzsfX2Mu0lsDYloo="))
        Formatter.appendPair(builder, name, "eHqPs9iw18WzzcvPpMGwgA==")
        Formatter.appendPair(builder, group, "eHqPs9iw18W1y8vLnMLl0qCU")
        Formatter.appendPair(builder, location, "eHqPvsO9yr6vkQ==")
        Formatter.appendPair(builder, label, "eHqPr8ahyr3nz5Q=")
        builder.append(score)
        builder.append(StringDecoder.decode("fW7ds9bC2MPdvtDWmpCa"))
        Formatter.appendPair(builder, note, "eHqPsde927bgzdCjXA==")
        Formatter.appendPair(builder, detail, "eHqPwtSs18TTzcvPpMG8vaCU")
        Formatter.appendPair(builder, comment, "eHqPuNW616Xr2ryjXA==")
        return builder.append(extra).append(StringDecoder.decode("eHc=")).toString()
    }
}
