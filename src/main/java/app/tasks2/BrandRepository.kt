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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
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

    // the submit flow's brand suggestions (app.scan.ScanViewModel).
    /** The brand names the submit flow last kept (cacheBrandNames). */
    val brandNames = MutableStateFlow<List<String>>(emptyList())

    /**
     * The brands suggested to a user in [country]: the brand list's first page (GET brands/; the endpoint takes no
     * country), empty when it can't be had.
     */
    fun observeBrandSuggestions(country: String): Flow<List<app.serializer.BrandResponse>> = flow {
        emit(withContext(ioDispatcher) { brandRemoteDataSource.getBrands(0, 20, null) }.getOrNull()?.pagingData.orEmpty())
    }

    /** Keeps the suggested brand names for the submit flow. */
    fun cacheBrandNames(names: List<String>) {
        brandNames.value = names
    }
}
