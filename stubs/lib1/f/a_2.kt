// Stands for androidx.activity.result.ActivityResult (R8 name f.a_2): a is its resultCode, b its data.
package f

import androidx.activity.result.ActivityResult

typealias a_2 = ActivityResult

val ActivityResult.a: Int get() = resultCode

val ActivityResult.b: android.content.Intent? get() = data
