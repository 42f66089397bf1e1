package Y9

typealias a_2 = org.kodein.di.DI.Builder
typealias i_2 = org.kodein.di.DI.Builder
