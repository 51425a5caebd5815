/*
 * Keeps one untyped list whose contents depend on how the object was made: alternating header
 * names and values, registry entries or conversion registrations for type lookups, or a preset
 * list of lyrics formats. addHeader, removeHeader and build treat the list as name/value pairs,
 * and build turns it into OkHttp Headers. findFactory and findAssignableTypes scan it under this
 * object's lock. The list must be assigned by the secondary constructor before any method runs,
 * since the primary one leaves it unset.
 */
package app.http

import i2.b_2 as Adapter
import app.conversion.Registration
import functions.LyricsFunction
import app.lyrics.LyricsFormat
import app.registry.Entry
import java.util.ArrayList
import okhttp3.Headers

class HeaderBuilder() {
    lateinit var headers: ArrayList<Any>

    fun addHeader(name: String, value: String) {
        headers.add(name)
        // Only the value is trimmed and the name is stored as given, keeping each name at an even
        // index with its value right after it.
        headers.add(value.trim())
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): Headers {
        // Passes the pairs as varargs; headersOf rejects an odd count, so every name needs its
        // value.
        return Headers.headersOf(*(headers as List<String>).toTypedArray())
    }

    fun findFactory(type: Class<*>): Adapter? {
        synchronized(this) {
            // The first entry in list order whose supported type accepts the given class wins, and
            // no match gives null.
            for (i in headers.indices) {
                val entry = headers[i] as Entry
                if (entry.supportedType.isAssignableFrom(type)) {
                    return entry.factory
                }
            }
            return null
        }
    }

    @Synchronized
    fun findAssignableTypes(type: Class<*>, base: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()

        // When the base already accepts the type, only the base is returned and registrations are
        // not consulted.
        if (base.isAssignableFrom(type)) {
            result.add(base)
        } else {
            @Suppress("UNCHECKED_CAST")
            val entries = headers as ArrayList<Registration>
            for (entry2 in entries) {
                if (entry2.sourceType.isAssignableFrom(type) && base.isAssignableFrom(entry2.targetType)) {
                    // Keeps first-seen order and skips repeated target types.
                    if (!result.contains(entry2.targetType)) {
                        result.add(entry2.targetType)
                    }
                }
            }
        }

        return result
    }

    fun removeHeader(name: String) {
        var i = 0
        while (i < headers.size) {
            // Names compare ignoring case, and only even indices are checked, so a value is never
            // taken as a name.
            if (name.equals(headers[i] as String, ignoreCase = true)) {
                // Matched key — remove both the key and its value
                headers.removeAt(i) // remove key
                headers.removeAt(i) // remove value (same index again)
                i -= 2 // re-check same position for consecutive matches
            }
            i += 2
        }
    }

    // The kind selects what the list starts with.
    constructor(kind: Int) : this() {
        when (kind) {
            3 -> {
                headers = arrayListOf<Any>().apply {
                    // Each add inserts at index 0, so the list ends in reverse order: KUGOU_KRC,
                    // LYRICIFY_SYLLABLE, ENHANCED_LRC, LRC, TTML.
                    add(0, LyricsFormat("TTML", LyricsFunction(17)))
                    add(0, LyricsFormat("LRC", LyricsFunction(18)))
                    add(0, LyricsFormat("ENHANCED_LRC", LyricsFunction(19)))
                    add(0, LyricsFormat("LYRICIFY_SYLLABLE", LyricsFunction(20)))
                    add(0, LyricsFormat("KUGOU_KRC", LyricsFunction(21)))
                }
            }
            // Kinds 4 to 7 start with an empty list, and any other kind starts with an empty list
            // sized for 20.
            4 -> headers = arrayListOf()
            5 -> headers = arrayListOf()
            6 -> headers = arrayListOf()
            7 -> headers = arrayListOf()
            else -> headers = ArrayList(20)
        }
    }
}
