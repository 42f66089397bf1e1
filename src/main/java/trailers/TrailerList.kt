package trailers

import eld.EldNote

/**
 * The first three trailers of the ELD profile; an empty slot is null.
 */
typealias TrailerList = Triple<EldNote?, EldNote?, EldNote?>
