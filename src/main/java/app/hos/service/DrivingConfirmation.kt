/*
 * Exactly two values, so a when over them needs no else branch.
 */
package app.hos.service

/**
 * Await while the driver is asked to confirm that they are still driving, else Confirmed.
 */
enum class DrivingConfirmation {
    Await,
    Confirmed,
}
