/*
 * Named Kodein modules that wrap the binding bodies so a container can import them.
 */
package app.typetokens

import org.kodein.di.DI

// The modules SingletonBindingFunction's body imports. ModuleF holds the services and repositories
// (ComponentBindingFactory case 23), ModuleZ the use cases (ModuleFactory.module); the bodies of
// ModuleA8, ModuleZ2 and ModuleO3 are not in the tree, so they bind nothing.
object ModuleF { val module = DI.Module("F") { ComponentBindingFactory.bindingCase23(this) } }
/**
 * The body runs each time the module is imported into a builder, not when ModuleZ is first loaded.
 */
object ModuleZ { val module = DI.Module("Z") { ModuleFactory.module(this) } }
object ModuleA8 { val module = DI.Module("A8") { } }
object ModuleZ2 { val module = DI.Module("Z2") { } }
object ModuleO3 { val module = DI.Module("O3") { } }
