/*
 * Turns a captured list into either lazy-list items or Realm deletions, depending on kind. For
 * kinds 0 and 1 the argument is an IntervalList: one item is registered per element, with a
 * ListItemHandler built from the same list and an EventItemLambda as the composable content. For
 * other kinds the argument is a RealmWriter, and each element is mapped to a sync comment whose id
 * selects the rows to delete. The driverId given at construction goes to both the item content and
 * the comment mapping.
 */
package app.solretix

import app.result2.CertDay
import app.result2.SuccessResult
import app.dispatch.IntervalList
import app.dispatch3.ComposableFunction
import app.eld.mapper.EldMapper
import app.eld.shipping.DutyStatus
import app.eld.shipping.DutyStatusEvent
import app.layout.ListItemHandler
import app.realm.RealmWriter
import app.realm.policy.FetchMode
import com.peldano.shared.data.db.model.DbCertDay
import com.peldano.shared.data.db.model.DbSyncComment

/**
 * One class for four callbacks picked by kind: 0 and 1 fill a lazy list, 2 replaces stored cert
 * days, others delete sync comments.
 */
class EventListLambda(
    private val kind: Int,
    private val driverId: String,
    private val items: List<Any>,
) : (Any) -> Any {

    /**
     * Kind 2 is fixed here, so items holds CertDay values only when built through this
     * constructor.
     */
    constructor(driverId: String, certDays: List<CertDay>) : this(
        2,
        driverId,
        certDays,
    )

    override fun invoke(param: Any): Any {
        when (kind) {
            0 -> {
                val intervalList = param as IntervalList
                val list = items
                // The item count is taken from the list at call time, so it always matches the
                // list handed to the handler and to the content.
                val nId = list.size
                // Kinds 0 and 1 differ only in the handler tag and the row style passed on to
                // EventItemLambda.
                val listItemHandler = ListItemHandler(6, list)
                val listItemContent = EventItemLambda(
                    0,
                    driverId,
                    list as List<DutyStatusEvent>,
                )
                val composableFunction = ComposableFunction(-632812321, true, listItemContent)
                intervalList.items(nId, listItemHandler, composableFunction)
                return Unit
            }
            1 -> {
                val intervalList = param as IntervalList
                val list = items
                val nId = list.size
                val listItemHandler = ListItemHandler(7, list)
                val listItemContent = EventItemLambda(
                    1,
                    driverId,
                    list as List<DutyStatusEvent>,
                )
                val composableFunction = ComposableFunction(-632812321, true, listItemContent)
                intervalList.items(nId, listItemHandler, composableFunction)
                return Unit
            }
            else -> {
                val writer = param as RealmWriter
                // Because of erasure this cast is unchecked, so a wrong element type fails only
                // when an element is used inside the loop.
                val list = items as List<DutyStatus>
                // An empty list issues no query and still returns SuccessResult(Unit).
                for (item in list) {
                    // The comment id is rebuilt from the mapped status, so deletion matches only
                    // comments with that same derived id.
                    val dbComment = EldMapper.toSyncComment(driverId, item)
                    val commentQuery = writer.query(
                        DbSyncComment::class,
                        "id == '" + dbComment.id + "'",
                    )
                    writer.delete(commentQuery)
                }
                // Only this branch returns a SuccessResult; the others return Unit.
                return SuccessResult(Unit)
            }
        }
    }
}
