package app.banner.price

import app.serialization4.InjectData
import app.serialization4.Named
import app.serialization4.Option
import app.serialization4.OptionWithTrial
import org.json.JSONObject

/**
 * The banner page's inject data (window.injectdata, and what the page hands to WebViewDataInterface.onInjectData):
 * `{"inapps": {"<product id>": {duration, duration_type, price, rated_price, duration_rate, trial_available,
 * trial_duration, trial_duration_type}}}`, the keys of BannerOptionData; an option with trial_available is an
 * OptionWithTrial.
 */
class InjectDataMapper {
    fun parse(data: String): InjectData {
        val inapps = JSONObject(data).optJSONObject("inapps") ?: JSONObject()
        return InjectData(inapps.keys().asSequence().map { productId ->
            val o = inapps.getJSONObject(productId)
            fun str(key: String) = if (o.isNull(key)) null else o.getString(key)
            fun int(key: String) = if (o.isNull(key)) null else o.getInt(key)
            val rate = if (o.isNull("duration_rate")) null else o.getDouble("duration_rate").toFloat()
            if (o.isNull("trial_available")) {
                Option(productId, int("duration"), str("duration_type"), str("price"), str("rated_price"), rate)
            } else {
                OptionWithTrial(productId, int("duration"), str("duration_type"), str("price"), str("rated_price"), rate,
                    o.getBoolean("trial_available"), int("trial_duration"), str("trial_duration_type"))
            }
        }.toList())
    }

    /** The options with their prices as the page's inject data (JSON text). */
    fun map(prices: List<Named>): String {
        val inapps = JSONObject()
        prices.forEach { option ->
            val o = JSONObject()
            when (option) {
                is Option -> o.put("duration", option.duration).put("duration_type", option.durationType)
                    .put("price", option.price).put("rated_price", option.ratedPrice).put("duration_rate", option.durationRate)
                is OptionWithTrial -> o.put("duration", option.duration).put("duration_type", option.durationType)
                    .put("price", option.price).put("rated_price", option.ratedPrice).put("duration_rate", option.durationRate)
                    .put("trial_available", option.trialAvailable).put("trial_duration", option.trialDuration)
                    .put("trial_duration_type", option.trialDurationType)
            }
            inapps.put(option.name(), o)
        }
        return JSONObject().put("inapps", inapps).toString()
    }
}
