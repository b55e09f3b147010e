/*
 * A single Comparator whose ordering is picked by the mode integer fixed at construction. Each
 * mode casts both arguments to the one type it expects and compares one or more of its fields, and
 * any mode outside 0 to 18 falls to the location-point ordering. Callers must pass only objects of
 * the type their mode expects, because every branch uses unchecked casts that throw
 * ClassCastException otherwise. Field comparisons go through CompareUtils.compareValues, and modes
 * 4, 11 and 12 swap the arguments to reverse the order.
 */
package app.sync

import androidx.recyclerview.widget.RecyclerView
import app.certification.BraraNex
import app.chart.ChartEntry
import app.ingredient.IngredientEntity
import app.layout.LayoutItem
import app.location.LocationPoint
import app.menu.MenuEntry
import app.model.ModelTags
import app.position.MenuPosition
import app.dalmezo.ProductIngredientUi
import app.sorting.CompareFunction
import app.sorting.SortableItem
import app.util.CompareUtils
import com.google.android.gms.common.internal.n0_2
import ingredient.match.MatchRecommendationUi
import ingredient.match.ProductRenraTorIngredientGroupUi
import ingredient.match.ProductSkinMatchTagUi
import java.lang.reflect.Method
import java.util.Comparator
import product3.Ingredient
import product3.ProductItemWithScore

/**
 * The mode is read on every call, so one instance keeps a single ordering for its whole lifetime.
 */
class SortComparator(@JvmField val mode: Int) : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        when (mode) {
            0 -> return (p0 as Long).compareTo(p1 as Long)
            1 -> return CompareUtils.compareValues((p0 as ChartEntry).x, (p1 as ChartEntry).x)
            2 -> return CompareUtils.compareValues(
                (p0 as ProductIngredientUi).title,
                (p1 as ProductIngredientUi).title
            )
            3 -> return CompareUtils.compareValues(
                (p0 as ProductRenraTorIngredientGroupUi).name,
                (p1 as ProductRenraTorIngredientGroupUi).name
            )
            // The arguments are swapped, so higher match scores sort first.
            4 -> return CompareUtils.compareValues(
                (p1 as MatchRecommendationUi).match.score,
                (p0 as MatchRecommendationUi).match.score
            )
            // Negating the flag makes an item whose belongsToBrand is true compare as false, so it
            // sorts ahead of items where the flag is false.
            5 -> return CompareUtils.compareValues(
                !(p0 as BraraNex).belongsToBrand,
                !(p1 as BraraNex).belongsToBrand
            )
            6 -> return CompareUtils.compareValues(
                (p0 as ProductSkinMatchTagUi).name,
                (p1 as ProductSkinMatchTagUi).name
            )
            7 -> {
                // Items with a view first, then flagged ones, then higher velocity, then shorter distance.
                val item = p0 as LayoutItem
                val other = p1 as LayoutItem
                val view: RecyclerView? = item.view
                // This test is true only when exactly one of the two items has a view; the item
                // lacking it returns 1, and otherwise control reaches the final -1.
                if ((view == null) != (other.view == null)) {
                    if (view == null) {
                        return 1
                    }
                } else {
                    val immediate = item.immediate
                    if (immediate == other.immediate) {
                        // Subtracting the first velocity from the other's puts the faster item
                        // first: velocities 5 and 3 give 3 - 5 = -2, so item comes first. Equal
                        // velocities fall through to distance, with the smaller distance first.
                        var diff = other.velocity - item.velocity
                        if (diff == 0) {
                            diff = item.distance - other.distance
                            if (diff == 0) {
                                return 0
                            }
                        }
                        return diff
                    }
                    // The immediate flags differ here, so the non-immediate item sorts after the
                    // other.
                    if (!immediate) {
                        return 1
                    }
                }
                return -1
            }
            8 -> {
                val entry = p0 as MenuEntry
                val otherEntry = p1 as MenuEntry
                // This is an ascending order by the order field, and the sign of the difference is
                // the result.
                return entry.order - otherEntry.order
            }
            9 -> {
                val position = p0 as MenuPosition
                val otherPosition = p1 as MenuPosition
                return position.index.compareTo(otherPosition.index)
            }
            10 -> {
                val entry = p0 as Map.Entry<*, *>
                val otherEntry = p1 as Map.Entry<*, *>
                val tags = ModelTags.MAPPING
                // Entries compare by their values, which must be Int, in ascending order; the keys
                // play no part.
                return (entry.value as Int).compareTo(otherEntry.value as Int)
            }
            // The arguments are swapped and the flags negated. With p0 a favorite and p1 not, this
            // compares true with false and returns a positive value, so non-favorites come first.
            11 -> return CompareUtils.compareValues(
                !(p1 as ProductItemWithScore).product.favorite,
                !(p0 as ProductItemWithScore).product.favorite
            )
            // The swapped arguments give a descending order by score.
            12 -> return CompareUtils.compareValues(
                (p1 as ProductItemWithScore).score,
                (p0 as ProductItemWithScore).score
            )
            13 -> return CompareUtils.compareValues((p0 as Ingredient).name, (p1 as Ingredient).name)
            14 -> return CompareUtils.compareValues((p0 as Method).name, (p1 as Method).name)
            15 -> return CompareUtils.compareValues((p0 as SortableItem).sortKey(), (p1 as SortableItem).sortKey())
            16 -> {
                val function = CompareFunction.INSTANCE
                // Whatever Number the shared function returns is converted to Int and used as the
                // result.
                return (function.invoke(p0, p1) as Number).toInt()
            }
            17 -> return CompareUtils.compareValues((p0 as IngredientEntity).name, (p1 as IngredientEntity).name)
            18 -> {
                // p0 must implement Comparable, and the values are ordered by their own natural
                // order.
                @Suppress("UNCHECKED_CAST")
                return (p0 as Comparable<Any?>).compareTo(p1 as Comparable<*>)
            }
            else -> {
                val point = p0 as LocationPoint
                val other = p1 as LocationPoint
                n0_2.j(point)
                n0_2.j(other)
                val x = point.x
                val otherX = other.x
                // Points order by x ascending, then by y ascending. For (1, 5) against (1, 2), the
                // x values tie and 5 > 2, so the result is 1.
                if (x != otherX) {
                    if (x < otherX) {
                        return -1
                    }
                } else {
                    val y = point.y
                    val otherY = other.y
                    if (y == otherY) {
                        return 0
                    }
                    if (y < otherY) {
                        return -1
                    }
                }
                return 1
            }
        }
    }
}
