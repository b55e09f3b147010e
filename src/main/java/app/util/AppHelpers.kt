/*
 * Converts domain profile enums into their UI model counterparts, builds persistent lists from
 * iterables or varargs, and supplies two factory helpers. All helpers live in a companion object
 * marked @JvmStatic, so Java callers reach them as static methods on AppHelpers and need no
 * instance.
 */
package app.util

import app.review.AgeGroup
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import app.review.profile.HairType
import app.review.profile.SkinGoalType as SkinConcern
import app.review.profile.SkinType
import app.review.model.SkinAge as AgeGroupUi
import app.review.model.HairType as HairTypeUi
import app.review.model.SkinGoal as SkinConcernUi
import app.review.model.SkinType as SkinTypeUi

abstract class AppHelpers {

    companion object {

        @JvmStatic
        fun <E> toImmutableSet(iterable: Iterable<E>): PersistentList<E> {
            if (iterable is PersistentList<E>) {
                return iterable
            }
            val built = (iterable as? PersistentList.Builder<E>)?.build()
            if (built != null) {
                return built
            }
            val empty = persistentListOf<E>()
            if (iterable is Collection<E>) {
                return empty.addAll(iterable)
            }
            val builder = empty.builder()
            kotlin.collections.f0_2.t(builder, iterable)
            return builder.build()
        }

        @JvmStatic
        fun toUiAgeGroup(domain: AgeGroup): AgeGroupUi {
            // The when has no else branch, so adding a constant to the domain enum stops
            // compilation until a mapping is added here. The same holds for the three mappers
            // below.
            return when (domain) {
                AgeGroup.UNDER_21 -> AgeGroupUi.UNDER_21
                AgeGroup.B_21_30 -> AgeGroupUi.B_21_30
                AgeGroup.B_31_40 -> AgeGroupUi.B_31_40
                AgeGroup.B_41_50 -> AgeGroupUi.B_41_50
                AgeGroup.B_51_60 -> AgeGroupUi.B_51_60
                AgeGroup.ABOVE_60 -> AgeGroupUi.ABOVE_60
                AgeGroup.UNKNOWN -> AgeGroupUi.UNKNOWN
            }
        }

        @JvmStatic
        fun toUiHairType(domain: HairType): HairTypeUi {
            return when (domain) {
                HairType.CURLY -> HairTypeUi.CURLY
                HairType.DRY -> HairTypeUi.DRY
                HairType.DYED -> HairTypeUi.DYED
                HairType.OILY -> HairTypeUi.OILY
                HairType.COMBINATION -> HairTypeUi.COMBINATION
                HairType.NORMAL -> HairTypeUi.NORMAL
                HairType.DANDRUFF -> HairTypeUi.DANDRUFF
                HairType.HAIR_LOSS -> HairTypeUi.HAIR_LOSS
                HairType.UNKNOWN -> HairTypeUi.UNKNOWN
            }
        }

        @JvmStatic
        fun toUiConcern(domain: SkinConcern): SkinConcernUi {
            return when (domain) {
                SkinConcern.REDUCE_INFL -> SkinConcernUi.REDUCE_INFL
                SkinConcern.FINE_LINES -> SkinConcernUi.FINE_LINES
                SkinConcern.MIN_PORES -> SkinConcernUi.MIN_PORES
                SkinConcern.PIGMENT -> SkinConcernUi.PIGMENT
                SkinConcern.HYDRATION -> SkinConcernUi.HYDRATION
                SkinConcern.REDUCE_REDNESS -> SkinConcernUi.REDUCE_REDNESS
                SkinConcern.UNKNOWN -> SkinConcernUi.UNKNOWN
            }
        }

        @JvmStatic
        fun toUiSkinType(domain: SkinType): SkinTypeUi {
            return when (domain) {
                SkinType.NORMAL -> SkinTypeUi.NORMAL
                SkinType.DRY -> SkinTypeUi.DRY
                SkinType.OILY -> SkinTypeUi.OILY
                SkinType.COMBINATION -> SkinTypeUi.COMBINATION
                SkinType.UNKNOWN -> SkinTypeUi.UNKNOWN
            }
        }

        @JvmStatic
        fun createDefaultSink(): fd0.u_2 {
            // Constructed with true, then G(null) is called before the object is returned.
            val job = fd0.u_2(true)
            job.G(null)
            return job
        }

        @JvmStatic
        fun obtainQuery(argCount: Int, query: String): h7.x_2 {
            val queryPool = h7.x_2.w
            // Lookup and removal happen under one lock on the pool, so two threads cannot both
            // take the same pooled object.
            synchronized(queryPool) {
                // ceilingEntry picks the smallest key not below argCount. With keys 2 and 5 and
                // argCount 3, the key-5 entry is removed and reused with v set to 3. With no key
                // of 3 or more, a new object is created after the lock is released.
                val entry = queryPool.ceilingEntry(argCount)
                if (entry != null) {
                    queryPool.remove(entry.key)
                    val sqliteQuery = entry.value
                    sqliteQuery.b = query
                    sqliteQuery.v = argCount
                    return sqliteQuery
                }
            }
            val sqliteQuery = h7.x_2(argCount)
            sqliteQuery.b = query
            sqliteQuery.v = argCount
            return sqliteQuery
        }

        @JvmStatic
        fun <E> setOf(vararg elements: E): PersistentList<E> {
            // Keeps argument order and duplicates. With no arguments it returns the empty
            // persistent list.
            return persistentListOf<E>().addAll(elements.asList())
        }
    }
}
