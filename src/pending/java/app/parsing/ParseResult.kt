/*
 * Pairs a parsed value with its structure and the position reached.
 */
package app.parsing

class ParseResult(val value: Any?, val parserStructure: ParserStructure, val position: Int)
