package app.types

/** What the phone does after a team switch: let go of the tracker, or sign out. */
typealias DriverType = eld.model.DisconnectAction
