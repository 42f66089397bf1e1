package app.notification

import app.appsync.AppsyncQuery
import app.appsync.AppsyncResponse
import app.appsync.AppsyncResult
import app.hos.config.MyDayCertificationList
import app.notification2.CertificationKind
import java.util.concurrent.ConcurrentSkipListMap

/**
 * AppSync query for the certification list; each entry has a date and an isCertified flag.
 */
class HosMyDayCertificationQuery : AppsyncQuery<MyDayCertificationList>, ListFactory<ConcurrentSkipListMap<Any, Any>>, EnumResolver {
    override fun query(): String = "query MyQuery {\n" +
            "  hosMyDayCertificationList {\n" +
            "    payload {\n" +
            "      date\n" +
            "      isCertified\n" +
            "    }\n" +
            "  }\n" +
            "}"
    /**
     * Returns a sorted, concurrent map whose keys must be mutually comparable.
     */
    override fun createList(): ConcurrentSkipListMap<Any, Any> = ConcurrentSkipListMap()
    override fun resolve(item: Int): ResponseEnum = CertificationKind.valueOf(item)
    /**
     * Data is decoded only when present; the error passes through unchanged.
     */
    override fun parse(json: AppsyncResult): AppsyncResponse<MyDayCertificationList> = AppsyncResponse(
        data = json.data?.let { AppsyncResponse.json.decodeFromString(MyDayCertificationList.serializer(), it) },
        error = json.error
    )
}
