/*
 * Converts BannerOptionData to and from an encoded form of eight optional elements. The init block
 * registers the element names in field order. That order fixes each element's index from 0 to 7,
 * and the same index is used in the decode branches, the seen bits, the encode calls and the array
 * from e(). Decoding gathers fields into locals and a bit mask before building the object.
 * Encoding writes each field under its index.
 */
package app.serialization4

import app.codec.*
import d0.p_2
import app.serialization3.k_2
import xd0.a1_2
import xd0.b0_2
import xd0.c0_2
import xd0.c1_2
import xd0.f_2
import xd0.j0_2
import xd0.o1_2

object BannerOptionDataSerializer : c0_2<BannerOptionData> {
    /**
     * Set once in init and shared by a(), c and d.
     */
    private val descriptor: vd0.g_2

    init {
        // The count 8 must stay equal to the number of names added below, and each name is added
        // with true.
        val serialDescriptor = c1_2("com.cyridex.cosmetics.feature.monetization.banner.inject.model.BannerOptionData", this, 8)
        serialDescriptor.b("duration", true)
        serialDescriptor.b("duration_type", true)
        serialDescriptor.b("price", true)
        serialDescriptor.b("rated_price", true)
        serialDescriptor.b("duration_rate", true)
        serialDescriptor.b("trial_available", true)
        serialDescriptor.b("trial_duration", true)
        serialDescriptor.b("trial_duration_type", true)
        descriptor = serialDescriptor
    }

    override fun a(): vd0.g_2 = descriptor

    override fun b(): Array<td0.a_2<*>> = a1_2.b

    override fun c(decoder: wd0.c_2): BannerOptionData {
        val descriptor = this.descriptor
        val composite = decoder.d(descriptor)
        // Each element read sets bit 1 shl index. An input holding only price and trial_available
        // ends with 4 or 0x20 = 0x24, and all other fields stay null.
        var seen = 0
        var duration = null as Int?
        var durationType = null as String?
        var price = null as String?
        var ratedPrice = null as String?
        var durationRate = null as Float?
        var trialAvailable = null as Boolean?
        var trialDuration = null as Int?
        var trialDurationType = null as String?
        var reading = true
        while (reading) {
            // A result of -1 ends the loop, and 0 through 7 pick the field named at that position
            // in init. Any other value throws k_2 with that index. Each branch stores its field
            // and sets that index's bit.
            val index = composite.r(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    duration = composite.v(descriptor, 0, j0_2.a, duration)
                    seen = seen or 1
                }
                1 -> {
                    durationType = composite.v(descriptor, 1, o1_2.a, durationType)
                    seen = seen or 2
                }
                2 -> {
                    price = composite.v(descriptor, 2, o1_2.a, price)
                    seen = seen or 4
                }
                3 -> {
                    ratedPrice = composite.v(descriptor, 3, o1_2.a, ratedPrice)
                    seen = seen or 8
                }
                4 -> {
                    durationRate = composite.v(descriptor, 4, b0_2.a, durationRate)
                    seen = seen or 0x10
                }
                5 -> {
                    trialAvailable = composite.v(descriptor, 5, f_2.a, trialAvailable)
                    seen = seen or 0x20
                }
                6 -> {
                    trialDuration = composite.v(descriptor, 6, j0_2.a, trialDuration)
                    seen = seen or 0x40
                }
                7 -> {
                    trialDurationType = composite.v(descriptor, 7, o1_2.a, trialDurationType)
                    seen = seen or 0x80
                }
                else -> throw k_2(index)
            }
        }
        composite.b(descriptor)
        // Built through the mask constructor, which nulls any field whose bit is clear.
        return BannerOptionData(seen, duration, durationType, price, ratedPrice, durationRate, trialAvailable, trialDuration, trialDurationType)
    }

    override fun d(encoder: wd0.d_2, value: BannerOptionData) {
        val descriptor = this.descriptor
        val compositeEncoder: wd0.b_2 = encoder.d(descriptor)
        // A field is written if C returns true for the descriptor or the field is non-null, so
        // when C is false a null field is left out. For example, with duration null and price set,
        // only index 2 of those two is written.
        if (compositeEncoder.C(descriptor) || value.duration != null) {
            compositeEncoder.u(descriptor, 0, j0_2.a, value.duration)
        }
        if (compositeEncoder.C(descriptor) || value.durationType != null) {
            compositeEncoder.u(descriptor, 1, o1_2.a, value.durationType)
        }
        if (compositeEncoder.C(descriptor) || value.price != null) {
            compositeEncoder.u(descriptor, 2, o1_2.a, value.price)
        }
        if (compositeEncoder.C(descriptor) || value.ratedPrice != null) {
            compositeEncoder.u(descriptor, 3, o1_2.a, value.ratedPrice)
        }
        if (compositeEncoder.C(descriptor) || value.durationRate != null) {
            compositeEncoder.u(descriptor, 4, b0_2.a, value.durationRate)
        }
        if (compositeEncoder.C(descriptor) || value.trialAvailable != null) {
            compositeEncoder.u(descriptor, 5, f_2.a, value.trialAvailable)
        }
        if (compositeEncoder.C(descriptor) || value.trialDuration != null) {
            compositeEncoder.u(descriptor, 6, j0_2.a, value.trialDuration)
        }
        if (compositeEncoder.C(descriptor) || value.trialDurationType != null) {
            compositeEncoder.u(descriptor, 7, o1_2.a, value.trialDurationType)
        }
        compositeEncoder.b(descriptor)
    }

    /**
     * Gives one entry per element in index order, with the same per-field objects used for
     * decoding (Int, String, String, String, Float, Boolean, Int, String), each passed through
     * p_2.Q.
     */
    override fun e(): Array<td0.a_2<*>> = arrayOf(p_2.Q(j0_2.a), p_2.Q(
        o1_2.a
    ), p_2.Q(
        o1_2.a
    ), p_2.Q(
        o1_2.a
    ), p_2.Q(
        b0_2.a
    ), p_2.Q(
        f_2.a
    ), p_2.Q(
        j0_2.a
    ), p_2.Q(o1_2.a))
}
