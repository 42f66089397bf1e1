/*
 * Holds a partition's name, DNS suffixes and FIPS and dual-stack flags, each nullable and null by
 * default so callers set only what they know.
 */
package app.partition

data class PartitionConfig(
    val name: String? = null,
    val dnsSuffix: String? = null,
    val dualStackDnsSuffix: String? = null,
    val supportsFIPS: Boolean? = null,
    val supportsDualStack: Boolean? = null,
) {
    /**
     * Lists all five fields in declaration order, and unset ones print as null.
     */
    override fun toString(): String {
        return buildString {
            append("PartitionConfig(")
            append("name=$name, ")
            append("dnsSuffix=$dnsSuffix, ")
            append("dualStackDnsSuffix=$dualStackDnsSuffix, ")
            append("supportsFIPS=$supportsFIPS, ")
            append("supportsDualStack=$supportsDualStack)")
        }
    }
}
