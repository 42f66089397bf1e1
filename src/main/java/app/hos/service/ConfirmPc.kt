/*
 * Exactly two values, so a when over them needs no else branch.
 */
package app.hos.service

/**
 * Whether the personal-conveyance confirmation is showing.
 */
enum class ConfirmPc {
    Open,
    Close,
}
