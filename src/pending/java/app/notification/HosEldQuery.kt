package app.notification

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.appsync.AppsyncQuery
import app.appsync.AppsyncResponse
import app.appsync.AppsyncResult
import app.hos.config.LongBreakInfo
import app.navigation.LayoutNode
import app.navigation.NavDestination
import app.navigation.ViewModelStoreProvider
import app.notification2.RoomListener
import java.util.UUID

/**
 * AppSync query for the hosEld payload, decoded into LongBreakInfo.
 */
class HosEldQuery : AppsyncQuery<LongBreakInfo>, ListFactory<ArrayList<Any>>, EnumResolver {
    /**
     * Field names must match the server schema; a field added or renamed here must also match
     * LongBreakInfo for decoding to succeed.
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
    override fun createList(): ArrayList<Any> = ArrayList()
    /**
     * Maps an integer code to a RoomListener value.
     */
    override fun resolve(item: Int): ResponseEnum = RoomListener.valueOf(item)
    /**
     * Data and error are carried side by side; data is decoded only when present, so an error-only
     * response yields null data.
     */
    override fun parse(json: AppsyncResult): AppsyncResponse<LongBreakInfo> {
        return AppsyncResponse(
            data = json.data?.let { AppsyncResponse.json.decodeFromString(LongBreakInfo.serializer(), it) },
            error = json.error
        )
    }
}

/**
 * Builds a LayoutNode with a fresh random UUID id, so every call yields a distinct entry, and no
 * saved state.
 */
fun createBackStackEntry(
    context: Context,
    destination: NavDestination,
    arguments: Bundle?,
    hostLifecycleState: Lifecycle.State,
    viewModelStoreProvider: ViewModelStoreProvider?,
): LayoutNode {
    return LayoutNode(
        context = context,
        destination = destination,
        arguments = arguments,
        hostLifecycleState = hostLifecycleState,
        viewModelStoreProvider = viewModelStoreProvider,
        id = UUID.randomUUID().toString(),
        savedState = null
    )
}
