package app.errors

/** Thrown where a value has no case that takes it; [code] says which. */
class InvalidValueException(val code: Int) : IllegalStateException("No case for value $code")
