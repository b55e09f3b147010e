/*
 * Checks Adapter's rules for the product list of a product-details query: the list must be set,
 * must not be empty, and must not mix "subs" with "inapp". "play_pass_subs" may appear alongside
 * the single other type, and the built query keeps the ids in the order they were given.
 */
package app.adapter

import com.android.billingclient.api.QueryProductDetailsParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Buy subscription: the product-details query is built through Adapter's product-list rules. */
class AdapterProductListTest {
    /**
     * Builds one query entry with its id and product type.
     */
    private fun product(id: String, type: String) =
        QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()

    @Test
    fun buildsTheQueryFromOneTypeAndRejectsEmptyOrMixedLists() {
        val adapter = Adapter()
        // Reading the list before any list is set is rejected.
        assertThrows(IllegalArgumentException::class.java) { adapter.toProductList() }
        assertThrows(IllegalArgumentException::class.java) { adapter.setProductList(emptyList<Any>()) }
        assertThrows(IllegalArgumentException::class.java) {
            // Mixing "subs" and "inapp" is rejected.
            adapter.setProductList(listOf(product("premium", "subs"), product("coins", "inapp")))
        }

        // play_pass_subs may stand beside the single other type.
        adapter.setProductList(listOf(product("premium", "subs"), product("pass", "play_pass_subs"), product("year", "subs")))
        val params = adapter.toProductList()

        // The ids come back as [premium, pass, year], the same order the list was given in.
        assertEquals(listOf("premium", "pass", "year"), (params.zza() as List<*>).map { (it as QueryProductDetailsParams.Product).zza() })
    }
}
