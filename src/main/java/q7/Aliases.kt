package q7

typealias a_2 = io.realm.kotlin.query.Sort
