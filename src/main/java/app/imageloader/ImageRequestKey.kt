/*
 * Key that compares image models for loading purposes, together with cache extras. When both
 * models are ImageRequests but different instances, equality checks a fixed set of request fields
 * instead of the request's own equals. hashCode folds the same fields with factor 31. Any other
 * model uses its own equals and hashCode. The scope constructor value takes no part in equality or
 * hashing.
 */
package app.imageloader

import imagecache.CacheExtras
import m9.ImageRequest
import s4.BooleanHashHelper
import app.editor.commands.HashMixer
import java.util.Arrays

/**
 * Holds a model together with its loader. Image requests are compared by the fields that affect loading.
 */
internal class ImageRequestKey(
    private val data: Any?,
    private val scope: PointerInputChange,
    private val extras: CacheExtras,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageRequestKey) {
            return false
        }
        val otherData = other.data
        val dataEqual: Boolean
        // The identity check short-circuits first. Comparing an ImageRequest with a non-request,
        // or two non-requests, falls back to ordinary ==.
        if (data !== otherData) {
            if (data !is ImageRequest || otherData !is ImageRequest) {
                dataEqual = data == otherData
            } else {
                // Bitmap config, the three cache policies, scale and precision are compared by
                // reference identity; the remaining fields are compared with ==.
                dataEqual = data.context == otherData.context &&
                    data.data == otherData.data &&
                    data.bitmapConfig === otherData.bitmapConfig &&
                    data.memoryCacheKey == otherData.memoryCacheKey &&
                    data.headers == otherData.headers &&
                    data.allowConversionToBitmap == otherData.allowConversionToBitmap &&
                    data.allowHardware == otherData.allowHardware &&
                    data.allowRgb565 == otherData.allowRgb565 &&
                    data.premultipliedAlpha == otherData.premultipliedAlpha &&
                    data.memoryCachePolicy === otherData.memoryCachePolicy &&
                    data.diskCachePolicy === otherData.diskCachePolicy &&
                    data.networkCachePolicy === otherData.networkCachePolicy &&
                    data.sizeResolver == otherData.sizeResolver &&
                    data.scale === otherData.scale &&
                    data.precision === otherData.precision &&
                    data.parameters == otherData.parameters
            }
        } else {
            dataEqual = true
        }
        // Even when the models are equal, different extras make the keys unequal.
        return dataEqual && extras == other.extras
    }

    override fun hashCode(): Int {
        val dataHash: Int
        if (data !is ImageRequest) {
            // A null model hashes as 0.
            dataHash = data?.hashCode() ?: 0
        } else {
            // The multipliers are powers of 31: 923521 is 31 to the fourth and 961 is 31 squared,
            // so each partial sum is scaled before the next field is added.
            val contextHash = data.context.hashCode() * 31
            val modelHash = (data.data.hashCode() + contextHash) * 923521
            val configHash = (data.bitmapConfig.hashCode() + modelHash) * 961
            // Headers are hashed through their names-and-values array with Arrays.hashCode. The
            // four boolean flags are then mixed in one after another, innermost first.
            val flagsHash = BooleanHashHelper.mixBoolean(
                BooleanHashHelper.mixBoolean(
                    BooleanHashHelper.mixBoolean(
                        BooleanHashHelper.mixBoolean(
                            (HashMixer.mixNullable(data.memoryCacheKey, configHash, 31) +
                                Arrays.hashCode(data.headers.namesAndValues)) * 31,
                            31,
                            data.allowConversionToBitmap,
                        ),
                        31,
                        data.allowHardware,
                    ),
                    31,
                    data.allowRgb565,
                ),
                31,
                data.premultipliedAlpha,
            )
            var result = (data.memoryCachePolicy.hashCode() + flagsHash) * 31
            result = (data.diskCachePolicy.hashCode() + result) * 31
            result = (data.networkCachePolicy.hashCode() + result) * 31
            result = (data.sizeResolver.hashCode() + result) * 31
            result = (data.scale.hashCode() + result) * 31
            result = (data.precision.hashCode() + result) * 31
            // Parameters contribute the hash of their entry set, added without a further multiply.
            dataHash = data.parameters.entries.hashCode() + result
        }
        return dataHash * 31 + extras.hashCode()
    }
}
