package amplitude.identity

/**
 * An R8-merged class of this package that several parts hold (brand and certification sources, a work launcher,
 * BillingManager). Only its type is used by the files in the build so far; its members come in with their callers.
 * As the certification local source it holds the all_certifications DAO ([dao]); as the brand remote source the
 * main API's catalogue calls.
 */
class BarcodeUploader() {
    @JvmField var dao: Any? = null

    private var catalog: app.network3.CosmeticsRemoteSource? = null

    constructor(certificationDao: app.data.CertificationDao) : this() {
        dao = certificationDao
    }

    private var api: app.network3.NetworkApi? = null

    constructor(catalog: app.network3.CosmeticsRemoteSource, api: app.network3.NetworkApi) : this() {
        this.catalog = catalog
        this.api = api
    }

    /** The certifications the brand [brandId] holds (GET brands/{id}/certs). */
    suspend fun getBrandCertificates(brandId: Int) = api!!.getBrandCertificatesById(brandId)

    /** A page of the brands whose name matches [query] (GET brands/, all brand types). */
    suspend fun getBrands(p: Int, size: Int, query: String?) = catalog!!.getBrands(0, p, query.orEmpty())

    // as the image search's remote source, the photo upload of the main API.
    private var images: app.network3.QuestionRepository? = null

    constructor(images: app.network3.QuestionRepository) : this() {
        this.images = images
    }

    /** The products and product requests the backend finds for a photo (POST products/image-search, multipart). */
    suspend fun searchProductsByImage(request: search.ImageSearchRequest) = images!!.searchProductsByImage(request)
}
