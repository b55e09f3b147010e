package sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.math.sqrt

/**
 * The phone's motion sensors for the loot box: while [shakes] is collected the accelerometer is listened
 * to, and a shake is reported when the acceleration goes past [SHAKE_THRESHOLD] times gravity, at most once a
 * [SHAKE_GAP_MS]; [refresh] registers the listener again (the screen back in front).
 */
class SensorsRepository(context: Context) {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private var listener: SensorEventListener? = null

    /** One event each time the phone is shaken; none on a device without an accelerometer. */
    val shakes: Flow<Unit> = callbackFlow {
        var lastShakeAt = 0L
        val shakeListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
                val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
                val now = System.currentTimeMillis()
                if (gForce > SHAKE_THRESHOLD && now - lastShakeAt > SHAKE_GAP_MS) {
                    lastShakeAt = now
                    trySend(Unit)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        listener = shakeListener
        register(shakeListener)
        awaitClose {
            sensorManager.unregisterListener(shakeListener)
            if (listener === shakeListener) listener = null
        }
    }

    /** Registers the listener of a collected [shakes] again. */
    fun refresh() {
        val current = listener ?: return
        sensorManager.unregisterListener(current)
        register(current)
    }

    private fun register(listener: SensorEventListener) {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    companion object {
        const val SHAKE_THRESHOLD = 2.5f
        const val SHAKE_GAP_MS = 500L
    }
}
