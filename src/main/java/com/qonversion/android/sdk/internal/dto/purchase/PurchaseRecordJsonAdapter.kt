/*
 * Moshi adapter that reads and writes PurchaseRecord as a JSON object with the keys product,
 * purchase_token and purchase_time. fromJson gathers each field into a nullable local, skips
 * unknown keys, and builds the record only if all three keys were seen; toJson writes the three
 * fields in a fixed order. A String adapter and a primitive long adapter are resolved from the
 * Moshi instance at construction.
 */
package com.qonversion.android.sdk.internal.dto.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PurchaseRecordJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseRecord>() {

    /**
     * selectName returns a key's position in this list, so the order must match the 0, 1 and 2
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product", "purchase_token", "purchase_time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "purchaseTime")

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseRecord)"

    override fun fromJson(reader: JsonReader): PurchaseRecord {
        var productId: String? = null
        var purchaseToken: String? = null
        var purchaseTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that holds JSON null fails at once with unexpectedNull, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "product", reader)
                1 ->
                    purchaseToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseToken", "purchase_token", reader)
                2 ->
                    purchaseTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseTime", "purchase_time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared fails with missingProperty; for example, an object with only
        // product and purchase_token fails on purchaseTime.
        return PurchaseRecord(
            productId ?: throw Util.missingProperty("productId", "product", reader),
            purchaseToken ?: throw Util.missingProperty("purchaseToken", "purchase_token", reader),
            purchaseTime ?: throw Util.missingProperty("purchaseTime", "purchase_time", reader)
        )
    }

    /**
     * A null record is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, value_.purchaseToken)
        writer.name("purchase_time")
        longAdapter.toJson(writer, value_.purchaseTime)
        writer.endObject()
    }
}
