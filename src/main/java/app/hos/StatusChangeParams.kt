package app.hos

import app.result2.DutyStatusLabeled
import app.hos.model.EventOrigin

data class StatusChangeParams(
  val dutyStatusLabeled: DutyStatusLabeled,
  val origin: EventOrigin,
  val comment: String?
) {
  /**
   * Renders as Params(...) rather than the class name.
   */
  override fun toString(): String =
    "Params(dutyStatusLabeled=$dutyStatusLabeled, origin=$origin, comment=$comment)"
}
