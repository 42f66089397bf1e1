/*
 * Builds a GraphQL notifications query from a paging input and decodes the reply into
 * QueryLoadNotificationsData, passing any error through unchanged.
 */
package app.hos.config

import app.appsync.AppsyncQuery
import app.appsync.AppsyncResponse
import app.appsync.AppsyncResult

data class QueryLoadNotifications(private val input: PagingInput): AppsyncQuery<QueryLoadNotificationsData> {
    /**
     * The limit is inserted as is, and the cursor is quoted only when next is set; a null next
     * becomes the bare text null, so a first page is requested with since: null.
     */
    override fun query(): String =
        """
            query MyQuery {
              notifications(input: {limit: ${input.limit}, since: ${input.next?.let { "\"$it\"" }}}) {
                next
                payload {
                  default
                  id
                  isRead
                  recipient
                  recipientType
                  timestamp
                  type
                  vars
                }
                unread
              }
            }
        """.trimIndent()

    /**
     * Data is decoded only when the result carries some; otherwise the response holds null data
     * beside the error.
     */
    override fun parse(json: AppsyncResult): AppsyncResponse<QueryLoadNotificationsData> {
        return AppsyncResponse(
            json.data?.let { AppsyncResponse.json.decodeFromString(QueryLoadNotificationsDataSerializer, it) },
            json.error
        )
    }

}
