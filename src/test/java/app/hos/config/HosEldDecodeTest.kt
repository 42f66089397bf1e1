/*
 * Decodes a sample hosEld answer with EldDataSerializer and AppsyncResponse's shared Json
 * settings, then checks values at several depths of the payload. It then encodes the result and
 * decodes it again, expecting an object equal to the first, so no field is lost or renamed on the
 * way out.
 */
package app.hos.config

import app.appsync.AppsyncResponse
import eld.model.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The hosEld answer's "data" object goes through the tree's serializers, as the app decodes it. */
class HosEldDecodeTest {
    @Test
    fun decodesAndRoundTripsHosEld() {
        // The sample covers a null coDriver, a device type given as text, and list fields holding
        // both plain strings and objects.
        val data = """{"hosEld":{"payload":{"activeDriver":"d1","debugMode":false,"eldVersion":"2",
            "carrier":{"name":"Acme","number":"77","address":"1 Main St","timezone":"America/Chicago"},
            "coDriver":null,"device":{"deviceMAC":"AA:BB","deviceType":"PT30"},
            "driver":{"dutyStatus":"OFF","firstName":"Ann","id":"d1","lastName":"Lee","licenseNumber":"L1",
              "licenseState":"TX","isEnabledPC":true,"isEnabledYM":false,"isAllowUpdateMacAddress":true,"extra":1},
            "shippingDocList":["S1"],"trailerList":[{"number":"T9"}],"truck":{"model":"M","number":"12","vin":"V1"}}}}"""
        val eld = AppsyncResponse.json.decodeFromString(EldDataSerializer, data)
        val p = eld.hosEld.payload
        assertEquals(listOf("d1", "Acme", "Ann", "V1", "T9", "S1"),
            listOf(p.activeDriver, p.carrier.name, p.driver.firstName, p.truck?.vin, p.trailerList[0].number, p.shippingDocList[0]))
        // The text "PT30" must come back as the DeviceType enum constant, not as a string.
        assertEquals(DeviceType.PT30, p.device?.deviceType)
        assertEquals(true, p.driver.isEnabledPC)
        // assertEquals compares with equals, so the round trip passes only when every decoded
        // payload type compares by value.
        assertEquals(eld, AppsyncResponse.json.decodeFromString(EldDataSerializer,
            AppsyncResponse.json.encodeToString(EldDataSerializer, eld)))
    }
}
