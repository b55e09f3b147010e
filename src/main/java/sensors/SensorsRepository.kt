package sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.math.sqrt

/**
 * The phone's motion sensors for the loot box (job 51): the accelerometer, listened to from [refresh] on, reports a
 * shake on [shakes] when the acceleration goes past [SHAKE_THRESHOLD] times gravity, at most once a [SHAKE_GAP_MS].
 */
class SensorsRepository(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val shakeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One event each time the phone is shaken. */
    val shakes: SharedFlow<Unit> get() = shakeEvents

    private var lastShakeAt = 0L

    /** Listens to the accelerometer again (a listener already registered is not added twice). */
    fun refresh() {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.unregisterListener(this)
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        if (gForce > SHAKE_THRESHOLD && now - lastShakeAt > SHAKE_GAP_MS) {
            lastShakeAt = now
            shakeEvents.tryEmit(Unit)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        const val SHAKE_THRESHOLD = 2.5f
        const val SHAKE_GAP_MS = 500L
    }
}
