package app.result2

import s9.e_2
import t9.a_2
import t9.b_2
import t9.c_2
import t9.d_2
import u9.N_2
import u9.P_2
import u9.b0_2

object CertDaySerializer : u9.y_2<CertDay> {
    override val descriptor: e_2 =
        P_2("com.peldano.shared.domain.model.CertDay", this, 2).apply {
            k("date", false)
            k("isCertified", false)
        }

    override fun childSerializers(): Array<q9.a_2<*>> {
        return arrayOf(
            b0_2.a,
            u9.f_2.a
        )
    }

    /**
     * Each bit of bitMask marks a field that was read, with bit 0 for date and bit 1 for
     * isCertified.
     */
    override fun deserialize(decoder: c_2): CertDay {
        var bitMask = 0
        var date: String? = null
        var isCertified = false

        val desc = descriptor
        val dec: a_2 = decoder.c(desc)
        var isContinue = true
        while (isContinue) {
            // A return of -1 ends the loop, and any index other than 0 or 1 throws.
            val index = dec.m(desc)
            when (index) {
                0 -> {
                    date = dec.i(desc,  index)
                    bitMask = bitMask or (1 shl index)
                }
                1 -> {
                    isCertified = dec.f(desc,  index)
                    bitMask = bitMask or (1 shl index)
                }
                -1 -> isContinue = false
                else -> throw q9.f_2(index)
            }
        }
        dec.a(desc)
        // If either field is absent, this hands the mask and the expected 0b11 to N_2.g; date!!
        // below relies on that check.
        if (0b11 != (bitMask and 0b11)) N_2.g(bitMask, 0b11, desc)

        return CertDay(
            date = date!!,
            isCertified = isCertified
        )
    }

    /**
     * Fields are written in descriptor order, with date at index 0 and isCertified at index 1.
     */
    override fun serialize(encoder: d_2, value: CertDay) {
        val desc = descriptor
        val enc: b_2 = encoder.c(desc)
        val enc1 = enc as w9.y_2
        val index1 = 1
        enc1.y(desc, 0, value.date)
        enc1.s(desc, index1, value.isCertified)
        enc.a(desc)
    }

    override fun typeParametersSerializers(): Array<q9.a_2<*>> = N_2.b

}
