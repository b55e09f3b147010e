/*
 * Turns three counts kept through permissionRepository into yes/no answers. Each checkPermission
 * method reads its count with a RepositoryReadTask run on the repository's dispatcher. It then
 * tags "LOCATION" and flushes the log buffer, and stores the count plus one with a
 * RepositoryWriteTask unless the count has reached 2. The matching requestPermission method reads
 * the same count without changing it and maps it to Granted or Denied by the same limit. Two true
 * checks therefore turn later requests into Denied.
 */
package permission

import concurrency.CoroutineHelpers
import data.PermissionRepository
import dispatch.IoDispatcher
import logbuffer.LogBuffer
import permissionresult.Denied
import permissionresult.Granted
import sink.LogSink
import tasks.RepositoryReadTask
import tasks.RepositoryWriteTask
import telemetry.TelemetryLogger

public class PermissionChecker(public val permissionRepository: PermissionRepository) {

    public suspend fun checkPermissionOne(): Boolean {
        // The repository's dispatcher must be an IoDispatcher and the task's result a Number, or
        // the casts throw; the integer value is the current count read with key 1.
        val status = (CoroutineHelpers.runInContext(permissionRepository.dispatcher as IoDispatcher, RepositoryReadTask(permissionRepository, null, 1)) as Number).toInt()
        // Tagging and flushing come before the limit test, so they happen on every call, including
        // those that return false.
        TelemetryLogger.tag(LogSink, "LOCATION")
        LogBuffer.flush()

        // With a stored count of 0 the call writes 1 and returns true, with 1 it writes 2 and
        // returns true, and with 2 or more it writes nothing and returns false.
        if (status >= 2) {
            return false
        }

        val newStatus = status + 1

        // The write's last argument is 0 here and 1 and 2 in the other two checks, against read
        // keys 1, 2 and 3.
        CoroutineHelpers.runInContext(permissionRepository.dispatcher as IoDispatcher, RepositoryWriteTask(permissionRepository, newStatus, null, 0))
        return true
    }

    public suspend fun requestPermissionOne(): Any {
        val status = (CoroutineHelpers.runInContext(permissionRepository.dispatcher as IoDispatcher, RepositoryReadTask(permissionRepository, null, 1)) as Number).toInt()
        // Only reads: after two true results from checkPermissionOne the count is 2, so this
        // yields Denied; the result is typed Any and is either Granted or Denied.
        return if (status < 2) Granted else Denied
    }

    public suspend fun checkPermissionTwo(): Boolean {
        // Same flow as checkPermissionOne on the count read with key 2, and it also tags
        // "LOCATION".
        val status = (CoroutineHelpers.runInContext(permissionRepository.dispatcher as IoDispatcher, RepositoryReadTask(permissionRepository, null, 2)) as Number).toInt()
        TelemetryLogger.tag(LogSink, "LOCATION")
        LogBuffer.flush()

        if (status >= 2) {
            return false
        }

        val newStatus = status + 1

        CoroutineHelpers.runInContext(permissionRepository.dispatcher as IoDispatcher, RepositoryWriteTask(permissionRepository, newStatus, null, 1))
        return true
    }

    public suspend fun requestPermissionTwo(): Any {
        val status = (CoroutineHelpers.runInContext(permissionRepository.dispatcher as IoDispatcher, RepositoryReadTask(permissionRepository, null, 2)) as Number).toInt()
        return if (status < 2) Granted else Denied
    }

    public suspend fun checkPermissionThree(): Boolean {
        // Same flow again on the count read with key 3, still tagged "LOCATION".
        val status = (CoroutineHelpers.runInContext(permissionRepository.dispatcher as IoDispatcher, RepositoryReadTask(permissionRepository, null, 3)) as Number).toInt()
        TelemetryLogger.tag(LogSink, "LOCATION")
        LogBuffer.flush()

        if (status >= 2) {
            return false
        }

        val newStatus = status + 1

        CoroutineHelpers.runInContext(permissionRepository.dispatcher as IoDispatcher, RepositoryWriteTask(permissionRepository, newStatus, null, 2))
        return true
    }

    public suspend fun requestPermissionThree(): Any {
        val status = (CoroutineHelpers.runInContext(permissionRepository.dispatcher as IoDispatcher, RepositoryReadTask(permissionRepository, null, 3)) as Number).toInt()
        return if (status < 2) Granted else Denied
    }

    /**
     * Counts one more location-permission request (the count of checkPermissionOne, tagged "LOCATION"):
     * true while the system dialog may still be shown, false once the app settings must be opened instead.
     */
    public suspend fun incrementRequestPermissionAttempts(): Boolean = checkPermissionOne()

    /**
     * The answer to the start's permission request (app.permissions.StartPermissionManager): a refusal counts one
     * more prompt (the second count), so the start stops asking after two refusals; a grant changes nothing.
     */
    public suspend fun processActivityResult(isGranted: Boolean) {
        if (!isGranted) {
            // The Boolean returned here is discarded, so a refusal once the count has reached 2
            // leaves no trace.
            checkPermissionTwo()
        }
    }
}
