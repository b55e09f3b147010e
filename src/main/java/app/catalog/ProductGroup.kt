package app.catalog

import app.category.CategoryUi
import app.rows.ProductRowList

/**
 * One page of the sunscreen pager: a category and its products. The pager keys each page by the
 * category's id (SunscreenTipsFunction) and shows its products (SunscreenPageLambda).
 */
data class ProductGroup(val category: CategoryUi, val products: ProductRowList)
