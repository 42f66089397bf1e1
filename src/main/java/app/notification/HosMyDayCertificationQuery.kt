package app.notification

import app.appsync.AppsyncQuery
import app.appsync.AppsyncResponse
import app.appsync.AppsyncResult
import app.hos.config.HosCertListData
import app.hos.config.HosCertListDataSerializer

/**
 * AppSync query for the certification list; each entry has a date and an isCertified flag.
 */
class HosMyDayCertificationQuery : AppsyncQuery<HosCertListData> {
    override fun query(): String = "query MyQuery {\n" +
            "  hosMyDayCertificationList {\n" +
            "    payload {\n" +
            "      date\n" +
            "      isCertified\n" +
            "    }\n" +
            "  }\n" +
            "}"
    /**
     * Data is decoded only when present; the error passes through unchanged.
     */
    override fun parse(json: AppsyncResult): AppsyncResponse<HosCertListData> = AppsyncResponse(
        data = json.data?.let { AppsyncResponse.json.decodeFromString(HosCertListDataSerializer, it) },
        error = json.error
    )
}
