/*
 * Holds one banner's option, with every field nullable, plus a second constructor that takes a bit
 * mask: any field whose bit is clear becomes null, whatever value was passed for it.
 * BannerOptionDataSerializer decodes into local values and a mask, then builds the object through
 * that constructor.
 */
package app.serialization4

import app.serialization3.e_2

@e_2
data class BannerOptionData(
    val duration: Int?,
    val durationType: String?,
    val price: String?,
    val ratedPrice: String?,
    val durationRate: Float?,
    val trialAvailable: Boolean?,
    val trialDuration: Int?,
    val trialDurationType: String?
) {
    // Used by the serializer: each bit of seen marks a field that was present in the input
    constructor(
        seen: Int,
        duration: Int?,
        durationType: String?,
        price: String?,
        ratedPrice: String?,
        durationRate: Float?,
        trialAvailable: Boolean?,
        trialDuration: Int?,
        trialDurationType: String?
    ) : this(
        if ((seen and 1) == 0) null else duration,
        if ((seen and 2) == 0) null else durationType,
        if ((seen and 4) == 0) null else price,
        if ((seen and 8) == 0) null else ratedPrice,
        if ((seen and 0x10) == 0) null else durationRate,
        if ((seen and 0x20) == 0) null else trialAvailable,
        if ((seen and 0x40) == 0) null else trialDuration,
        if ((seen and 0x80) == 0) null else trialDurationType
    )

    companion object {
        // Each call returns the same BannerOptionDataSerializer object.
        fun serializer(): td0.a_2<BannerOptionData> = BannerOptionDataSerializer
    }
}
