/*
 * Immutable value tying a partition id to its regions, region-matching regex and base
 * PartitionConfig.
 */
package app.partition

import kotlin.text.Regex as f_2

data class Partition(
    val id: String,
    val regions: Map<*, *>,
    val regionRegex: f_2,
    val baseConfig: PartitionConfig,
)
