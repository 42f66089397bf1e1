/*
 * A schema node carrying one name string, compared by value.
 */
package app.json2

import app.json.SchemaNode

data class JsonSerialName(val name: String) : SchemaNode
