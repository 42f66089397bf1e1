package app.pattern

/** Indicates that a predicate matched fewer times than the required minimum. */
internal class PredicateMatchException(input: String, charAt: Int, val minMatches: Int, val matchedCount: Int) : PredicateException(
    input, charAt,
    "expected at least $minMatches matches of predicate; only matched $matchedCount"
)
