/*
 * Builds the three batch sync mutations from typed inputs and picks the serializer that matches
 * each reply.
 */
package app.appsync

import app.hos.config.CommentsInput
import app.hos.config.EventsInput2
import app.hos.config.MutationHosSyncDataSerializer
import app.hos.config.SaveTruckGpsDataSerializer
import app.hos.config.SaveTruckGpsInput
import app.hos.config.SyncCommentsDataSerializer
import kotlinx.serialization.KSerializer

/**
 * The list mutations, picked by [opNumber]: 9 hosSyncEvents, 12 hosSyncComments, 14 saveTruckGps.
 * Each list element is a GraphQL object literal and goes into the query text as is.
 */
class GraphqlRequest(private val opNumber: Int, private val input: Any) : AppsyncQuery<Any> {
    /**
     * Any opNumber other than 9 or 12 is treated as saveTruckGps; an input of the wrong type for
     * the chosen op throws ClassCastException.
     */
    override fun query(): String = when (opNumber) {
        9 -> "mutation MyMutation { hosSyncEvents(input: {events: ${list((input as EventsInput2).events)}}) }"
        12 -> "mutation MyMutation { hosSyncComments(input: {comments: ${list((input as CommentsInput).comments)}}) }"
        else -> "mutation MyMutation { saveTruckGps(input: {points: ${list((input as SaveTruckGpsInput).points)}}) }"
    }

    override fun parse(json: AppsyncResult): AppsyncResponse<Any> {
        // Must stay in step with query(): the same opNumber picks both the mutation and its reply
        // serializer.
        val serializer: KSerializer<out Any> = when (opNumber) {
            9 -> MutationHosSyncDataSerializer
            12 -> SyncCommentsDataSerializer
            else -> SaveTruckGpsDataSerializer
        }
        return AppsyncResponse(json.data?.let { AppsyncResponse.json.decodeFromString(serializer, it) }, json.error)
    }

    /**
     * Uses each element's toString: "{a:1}" and "{a:2}" become "[{a:1},{a:2}]", and an empty list
     * becomes "[]".
     */
    private fun list(items: List<*>) = items.joinToString(",", "[", "]")
}
