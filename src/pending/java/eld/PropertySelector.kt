/*
 * Singleton function returning a CreateEvent's value, usable wherever a selector fits.
 */
package eld

object PropertySelector : (CreateEvent) -> Any? {
    override fun invoke(it: CreateEvent): Any? = it.value
}
