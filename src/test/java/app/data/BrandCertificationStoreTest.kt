/*
 * Inserts three certifications and three brand links into an in-memory Room database, then has
 * SkinRepository.loadCertifications fill a map keyed by brand id. Brand 10 is linked to two
 * certifications, brand 20 to one and brand 30 to none, and only 10 and 30 are requested.
 * Requested brands get their linked certifications or stay empty, and unrequested brands get no
 * entry.
 */
package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.Room
import braranex.BrandAndCertificationEntity
import certification.CertificationEntity
import com.cyridex.database.OnSkinDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Certifications, Room side: the stored certifications are linked to brands through
 * brand_and_certifications, and SkinRepository loads each requested brand's own certifications through that junction.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class BrandCertificationStoreTest {

    @Test
    fun eachBrandGetsTheCertificationsLinkedToIt() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val vegan = CertificationEntity("vegan", "Vegan", "No animal ingredients", "https://img/vegan.png")
            val crueltyFree = CertificationEntity("cf", "Cruelty free", "Not tested on animals", "https://img/cf.png")
            val organic = CertificationEntity("org", "Organic", "Certified organic", "https://img/org.png")
            val certifications = EntityInsertAdapter(database, 5)
            // The certifications are stored before the links that refer to them by id.
            listOf(vegan, crueltyFree, organic).forEach { certifications.insert(it) }
            val links = EntityInsertAdapter(database, 4)
            links.insert(BrandAndCertificationEntity(10, "vegan"))
            links.insert(BrandAndCertificationEntity(10, "cf"))
            links.insert(BrandAndCertificationEntity(20, "org"))

            val byBrand = u0.m_2<ArrayList<CertificationEntity>>(null)
            // Keys are Long brand ids, and each requested brand starts with an empty list that the
            // load appends to.
            byBrand.put(10L, ArrayList())
            byBrand.put(30L, ArrayList())
            database.getSkinRepository().loadCertifications(byBrand)

            // Compared as sets, so the order in which the junction rows come back does not matter.
            assertEquals(setOf(vegan, crueltyFree), byBrand.get(10L)?.toSet())
            assertEquals(emptyList<CertificationEntity>(), byBrand.get(30L))
            // Brand 20 has a link but was not requested, so the load creates no entry for it.
            assertEquals(null, byBrand.get(20L))
        } finally {
            database.close()
        }
    }
}
