/*
 * Holds the parser and an accumulated configuration mask. Both fields decide equals, hashCode and
 * toString, so instances with the same parser but different reads compare unequal.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

/**
 * Reads attributes of a vector resource through its XML parser and collects
 * the changing configurations of every attribute read.
 */
class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser
    var config: Int = 0
        private set

    fun a(
        array: TypedArray,
        name: String,
        index: Int,
        fallback: Float
    ): Float {
        // When the check on the parser and attribute name fails, fallback is returned without
        // reading the array, but the array's flags are still merged.
        val value = if (f1.b_2.d(xmlParser, name)) {
            array.getFloat(index, fallback)
        } else {
            fallback
        }
        b(array.changingConfigurations)
        return value
    }

    fun b(config: Int) {
        // Bitwise OR only accumulates: config 1 followed by 2 gives 3, and no flag is ever cleared
        // since the setter is private.
        this.config = this.config or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
