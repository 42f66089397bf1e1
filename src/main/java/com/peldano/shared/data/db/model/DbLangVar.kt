package com.peldano.shared.data.db.model

import io.realm.kotlin.types.EmbeddedRealmObject

/**
 *
 * 定義內嵌資料物件 DbLangVar (也就是 Schema 的類別定義)
 *
 * 透過這個類別, 可以存取欄位 key 與 text
 *
 * @suppress
 *
 */
class DbLangVar : EmbeddedRealmObject {

    /**
     * Defaults are required so Realm can construct instances without arguments.
     */
    var key: String = ""

    var text: String = ""
}
