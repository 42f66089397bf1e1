/*
 * Input to CalculateWorkHours: the current time and the day-start timestamps, in milliseconds.
 */
package app.hos

data class Params(val now: Long, val dateList: List<Long>)
