package eld.model

/** A connect round that found the link to the same device up. */
object AlreadyConnected : EldBase()
