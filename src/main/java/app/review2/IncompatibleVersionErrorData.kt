/*
 * Holds actual and expected versions, optional compiler and language versions, a file path and a
 * classId.
 */
package app.review2

import vb0.b_2

data class IncompatibleVersionErrorData<T : Any>(
    val actualVersion: T,
    val compilerVersion: T?,
    val languageVersion: T?,
    val expectedVersion: T,
    val filePath: String,
    val classId: b_2,
)
