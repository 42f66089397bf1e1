package app.di

/** The platform implementations under the names the shared module's body reads. */
typealias Bindings = config.PlatformConfig
