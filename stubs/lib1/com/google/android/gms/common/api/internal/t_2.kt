// Stands for an R8 class (R8 name com.google.android.gms.common.api.internal.t_2) that compiled code uses as
// a gate for running jobs: with a (single runner) set, c admits a job only while no other admitted job is
// active; b releases the job. c and d hold the owner and its logger.
package com.google.android.gms.common.api.internal

import kotlinx.coroutines.Job

class t_2 {
    @JvmField var a: Boolean = false
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    private var active: Job? = null

    @Synchronized
    fun c(index: Int, job: Job): Boolean {
        val current = active
        if (a && current != null && current !== job && current.isActive) return false
        active = job
        return true
    }

    @Synchronized
    fun b(job: Job) {
        if (active === job) active = null
    }
}
