package app.hos.service

/** Taken by the notifiers, which call nothing on it. */
class ConfigRepository
