package X9

typealias c_2 = org.kodein.di.bindings.NoArgBindingDI<*>
typealias d_2 = org.kodein.di.bindings.DIBinding<*, *, *>
typealias e_2 = org.kodein.di.bindings.NoScope
typealias g_2<C, T> = org.kodein.di.bindings.Provider<C, T>
typealias l_2<C, T> = org.kodein.di.bindings.Singleton<C, T>
