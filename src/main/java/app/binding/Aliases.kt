/*
 * Short names for two Kodein binding types used by the DI setup.
 */
package app.binding

typealias BindingDefinition = org.kodein.di.bindings.DIBinding<*, *, *>
typealias ProviderContext = org.kodein.di.bindings.NoArgBindingDI<*>
