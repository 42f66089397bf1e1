// Stand-in for Realm Kotlin queries: runs a subset of the Realm Query Language over the stored objects.
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable

enum class Sort { ASCENDING, DESCENDING }

/**
 * A fixed copy of the rows at find(); inside a write, Realm's results are live and follow later
 * changes.
 */
class RealmResults<T> internal constructor(items: List<T>) : List<T> by items, Deleteable

class RealmSingleQuery<T> internal constructor(private val query: RealmQuery<T>) {
    fun find(): T? = query.find().firstOrNull()
}

class RealmScalarQuery<T> internal constructor(private val value: () -> T) {
    fun find(): T = value()
}

/** Each query(), sort() and the SORT/LIMIT of a filter apply in the order they were given. */
class RealmQuery<T> internal constructor(
    private val source: () -> List<T>,
    private val steps: List<(List<T>) -> List<T>> = emptyList(),
) : Deleteable {
    fun query(filter: String, vararg arguments: Any?): RealmQuery<T> =
        RealmQuery(source, steps + Rql<T>(filter, arguments).parse())

    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<T> =
        RealmQuery(source, steps + { rows: List<T> -> rows.sortedWith(order(property, sortOrder == Sort.DESCENDING)) })

    fun find(): RealmResults<T> = RealmResults(steps.fold(source()) { rows, step -> step(rows) })

    fun first(): RealmSingleQuery<T> = RealmSingleQuery(this)

    fun count(): RealmScalarQuery<Long> = RealmScalarQuery { find().size.toLong() }
}

/**
 * Only a field on the object's class chain is read; Realm also follows dotted link paths such as
 * a.b, which this does not handle.
 */
private fun propertyOf(obj: Any?, name: String): Any? {
    var type: Class<*>? = obj!!.javaClass
    while (type != null) {
        type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(obj) }
        type = type.superclass
    }
    throw IllegalArgumentException("Invalid property '$name' in class '${obj.javaClass.simpleName}'")
}

private fun compare(a: Any?, b: Any?): Int? = when {
    a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
    a is String && b is String -> a.compareTo(b)
    a is Boolean && b is Boolean -> a.compareTo(b)
    else -> null
}

/** Nulls sort first, as in Realm. */
private fun <T> order(property: String, descending: Boolean): Comparator<T> {
    val ascending = Comparator<T> { x, y ->
        val a = propertyOf(x, property)
        val b = propertyOf(y, property)
        if (a == null || b == null) compareValues(a != null, b != null) else compare(a, b) ?: 0
    }
    return if (descending) ascending.reversed() else ascending
}

/** Parses a filter such as `driverId == $0 AND isOffline == true SORT(timestamp DESC) LIMIT(1)`. */
private class Rql<T>(text: String, private val args: Array<out Any?>) {
    private val tokens = Regex("""'[^']*'|"[^"]*"|\$\d+|-?\d+(\.\d+)?|\w+|==|!=|<=|>=|&&|\|\||[<>=!(),]""")
        .findAll(text).map { it.value }.toList()
    private var pos = 0

    private fun next(): String = tokens.getOrNull(pos++) ?: throw IllegalArgumentException("Unexpected end of query '${tokens.joinToString(" ")}'")
    private fun accept(vararg words: String) = (tokens.getOrNull(pos)?.uppercase() in words).also { if (it) pos++ }
    private fun expect(word: String) = require(accept(word)) { "Expected '$word' in query '${tokens.joinToString(" ")}'" }

    fun parse(): (List<T>) -> List<T> {
        val predicate = or()
        val descriptors = mutableListOf<(List<T>) -> List<T>>()
        while (pos < tokens.size) {
            // Only SORT and LIMIT may follow the filter; DISTINCT, which Realm also accepts here,
            // is rejected.
            when (next().uppercase()) {
                "SORT" -> {
                    expect("(")
                    val orders = mutableListOf<Comparator<T>>()
                    do {
                        val property = next()
                        val descending = accept("DESC", "DESCENDING")
                        if (!descending) accept("ASC", "ASCENDING")
                        orders += order(property, descending)
                    } while (accept(","))
                    expect(")")
                    descriptors += { rows -> rows.sortedWith(orders.reduce { a, b -> a.then(b) }) }
                }
                "LIMIT" -> {
                    expect("(")
                    val count = next().toInt()
                    expect(")")
                    descriptors += { rows -> rows.take(count) }
                }
                else -> throw IllegalArgumentException("Unsupported query part '${tokens[pos - 1]}'")
            }
        }
        return { rows -> descriptors.fold(rows.filter(predicate)) { result, step -> step(result) } }
    }

    private fun or(): (T) -> Boolean {
        var left = and()
        while (accept("OR", "||")) {
            val l = left
            val r = and()
            left = { l(it) || r(it) }
        }
        return left
    }

    private fun and(): (T) -> Boolean {
        var left = not()
        while (accept("AND", "&&")) {
            val l = left
            val r = not()
            left = { l(it) && r(it) }
        }
        return left
    }

    private fun not(): (T) -> Boolean =
        if (accept("NOT", "!")) not().let { p -> { row: T -> !p(row) } } else primary()

    private fun primary(): (T) -> Boolean {
        if (accept("(")) return or().also { expect(")") }
        if (accept("TRUEPREDICATE")) return { true }
        if (accept("FALSEPREDICATE")) return { false }
        val left = operand()
        // Only the six comparisons are known; Realm operators such as CONTAINS, BEGINSWITH, LIKE
        // and IN end in an error.
        val op = next()
        val right = operand()
        return { row ->
            val a = left(row)
            val b = right(row)
            val c = compare(a, b)
            when (op) {
                "==", "=" -> if (c != null) c == 0 else a == b
                "!=" -> if (c != null) c != 0 else a != b
                "<" -> c != null && c < 0
                "<=" -> c != null && c <= 0
                ">" -> c != null && c > 0
                ">=" -> c != null && c >= 0
                else -> throw IllegalArgumentException("Unsupported operator '$op'")
            }
        }
    }

    private fun operand(): (T) -> Any? {
        val token = next()
        val value: Any? = when {
            token[0] == '\'' || token[0] == '"' -> token.substring(1, token.length - 1)
            token[0] == '$' -> args[token.substring(1).toInt()]
            token[0] == '-' || token[0].isDigit() -> token.toLongOrNull() ?: token.toDouble()
            token.equals("true", true) -> true
            token.equals("false", true) -> false
            token.equals("null", true) -> null
            else -> return { row -> propertyOf(row, token) }
        }
        return { value }
    }
}
