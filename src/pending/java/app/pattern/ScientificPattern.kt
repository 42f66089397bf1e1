package app.pattern

/** Holds the case-insensitive regex that matches a number written in scientific notation. */
internal abstract class ScientificPattern {
    companion object {
        @JvmField
        val SCIENTIFIC_NUMBER = "(-)?(\\d+(\\.(\\d+))?)E(-?\\d+)".toRegex(RegexOption.IGNORE_CASE)
    }
}
