package f7

typealias Q_2 = io.realm.kotlin.Realm
typealias q0_2 = io.realm.kotlin.MutableRealm
