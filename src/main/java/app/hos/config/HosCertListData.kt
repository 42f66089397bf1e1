/*
 * Wraps one hosMyDayCertificationList payload, serialized by HosCertListDataSerializer; toString
 * prints it as Data(...).
 */
package app.hos.config

import kotlinx.serialization.Serializable

@Serializable(with = HosCertListDataSerializer::class)
data class HosCertListData (
    val hosMyDayCertificationList: HosCertListPayload
) {
    override fun toString(): String = "Data(hosMyDayCertificationList=$hosMyDayCertificationList)"
}
