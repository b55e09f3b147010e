package a8

import android.content.Context
import androidx.room.migration.Migration
import androidx.work.impl.Migration_11_12
import androidx.work.impl.Migration_12_13
import androidx.work.impl.Migration_15_16
import androidx.work.impl.Migration_16_17
import androidx.work.impl.Migration_1_2
import androidx.work.impl.Migration_3_4
import androidx.work.impl.Migration_4_5
import androidx.work.impl.Migration_6_7
import androidx.work.impl.Migration_7_8
import androidx.work.impl.Migration_8_9
import java.io.File

// androidx.work.impl database names under their R8 names (package a8), handing on to the real classes.

/** The WorkDatabase migration objects of androidx.work.impl (R8 name a8.d_2), one field each. */
object d_2 {
    @JvmField val h: Migration = Migration_1_2
    @JvmField val i: Migration = Migration_3_4
    @JvmField val j: Migration = Migration_4_5
    @JvmField val k: Migration = Migration_6_7
    @JvmField val l: Migration = Migration_7_8
    @JvmField val m: Migration = Migration_8_9
    @JvmField val d: Migration = Migration_11_12
    @JvmField val e: Migration = Migration_12_13
    @JvmField val f: Migration = Migration_15_16
    @JvmField val g: Migration = Migration_16_17
}

/** Stands for androidx.work.impl.WorkDatabasePathHelper's constants (R8 name a8.o_2): a = TAG, b = DATABASE_EXTRA_FILES. */
object o_2 {
    @JvmField val a: String = androidx.work.Logger.tagWithPrefix("WrkDbPathHelper")
    @JvmField val b: Array<String> = arrayOf("-journal", "-shm", "-wal")
}

/** Stands for androidx.work.impl.Api21Impl (R8 name a8.a_2): a is the instance, a(context) its getNoBackupFilesDir (context.noBackupFilesDir). */
class a_2 private constructor() {
    fun a(context: Context): File = context.noBackupFilesDir

    companion object {
        @JvmField val a = a_2()
    }
}
