package app.hos.repository

import app.data.LocalDeviceStateRepository

/** The tracker's stored states, kept in the local database until they become unidentified events. */
class StoredLocalDeviceEventRepository(val localDeviceStateRepository: LocalDeviceStateRepository)
