package androidx.core

import java.util.Locale

object CharStrings {

    fun capitalize(c: Char): String {
        val titleChar = c.toString().uppercase(Locale.ROOT)
        // Uppercasing can expand one char into several; for example 'ß' gives "SS".
        if (titleChar.length > 1) {
            // 'ŉ' keeps its full uppercase form; others get the rest lowercased
            return if (c == 'ŉ') titleChar else titleChar[0].toString() +
                    titleChar.substring(1).lowercase(Locale.ROOT)
        }
        return c.titlecaseChar().toString()
    }
}
