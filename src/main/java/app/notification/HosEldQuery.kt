package app.notification

import app.appsync.AppsyncQuery
import app.appsync.AppsyncResponse
import app.appsync.AppsyncResult
import app.hos.config.EldData
import app.hos.config.EldDataSerializer

/**
 * AppSync query for the hosEld payload, decoded into EldData.
 */
class HosEldQuery : AppsyncQuery<EldData> {
    /**
     * Field names must match the server schema; a field added or renamed here must also match
     * EldData for decoding to succeed.
     */
    override fun query(): String = """
    query MyQuery {
       hosEld {
            payload {
              activeDriver
              debugMode
              eldVersion
              carrier {
                name
                number
                address
                timezone
              }
              coDriver {
                firstName
                id
                lastName
              }
              device {
                deviceMAC
                deviceType
              }
              driver {
                dutyStatus
                firstName
                id
                lastName
                licenseNumber
                licenseState
                isEnabledPC
                isEnabledYM
                isAllowUpdateMacAddress
              }
              shippingDocList
              trailerList {
                number
              }
              truck {
                model
                number
                vin
              }
            }
          }
    }
    """.trimIndent()
    /**
     * Data and error are carried side by side; data is decoded only when present, so an error-only
     * response yields null data.
     */
    override fun parse(json: AppsyncResult): AppsyncResponse<EldData> {
        return AppsyncResponse(
            data = json.data?.let { AppsyncResponse.json.decodeFromString(EldDataSerializer, it) },
            error = json.error
        )
    }
}
