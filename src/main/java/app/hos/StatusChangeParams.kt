/*
 * Holds the duty status, event origin and optional comment for a status change. The secondary
 * constructor types comment as Nothing?, so it only accepts null.
 */
package app.hos

import app.result2.DutyStatusLabeled
import app.hos.model.EventOrigin

data class StatusChangeParams(
  val dutyStatusLabeled: DutyStatusLabeled,
  val origin: EventOrigin,
  val comment: String?
) {
  /** The argument names the automatic status handlers use. */
  constructor(status: DutyStatusLabeled, source: EventOrigin, comment: Nothing?) : this(dutyStatusLabeled = status, origin = source, comment = comment)

  /**
   * The text starts with Params rather than the class name.
   */
  override fun toString(): String =
    "Params(dutyStatusLabeled=$dutyStatusLabeled, origin=$origin, comment=$comment)"
}
