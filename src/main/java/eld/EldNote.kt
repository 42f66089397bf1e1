package eld

/**
 * One trailer of the ELD profile, by its number.
 */
data class EldNote(val name: String)
