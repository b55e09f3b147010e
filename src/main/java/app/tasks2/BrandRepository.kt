package app.tasks2

import amplitude.identity.BarcodeUploader
import app.bridge2.TaggedDelegate
import app.brand.BrandDetails
import app.certification.Certification
import kotlinx.coroutines.withContext
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import paging.ProductPagingSource

/**
 * Holds the dispatcher and both brand sources; it has no behaviour of its own.
 */
class BrandRepository(
    val ioDispatcher: CoroutineDispatcher,
    val brandLocalDataSource: TaggedDelegate,
    val brandRemoteDataSource: BarcodeUploader,
) {
    /** The brands matching [query] from the brand list endpoint, a page at a time with letter headers (the submit flow's brand search). */
    fun searchBrands(query: String): Flow<PagingData<Any>> =
        Pager(PagingConfig(pageSize = 20)) { ProductPagingSource(brandRemoteDataSource, query) }.flow.flowOn(ioDispatcher)

    /**
     * The brand [brandId] with the certifications it holds (GET brands/{id}/certs); null for a product without a
     * brand or when the brand's certifications can't be had.
     */
    suspend fun fetchBrandDetails(brandId: Int?): BrandDetails? {
        brandId ?: return null
        val certifications = withContext(ioDispatcher) { brandRemoteDataSource.getBrandCertificates(brandId) }.getOrNull()
            ?: return null
        return BrandDetails(
            brandId = brandId,
            certificationsFound = certifications.map { Certification(it.certificationId, it.name, it.description, it.iconUrl) },
        )
    }
}
