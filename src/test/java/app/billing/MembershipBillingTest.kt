/*
 * Robolectric tests that drive the member-status, payment and member-check classes through
 * Retrofit against a locally started stub API server. Each test instance starts its own server and
 * sends a package-name header made unique with System.nanoTime. The fake purchase carries that
 * same package name, so separate runs never share one.
 */
package app.billing

import api.ApiClientFactory
import api.SessionApi
import app.billing.usecase.PaymentUseCase
import app.membership.MemberCheckState
import com.android.billingclient.api.Purchase
import example.api.ApiServer
import java.net.UnknownHostException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.MemberStatusRepository
import repository.PaymentRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Issue 7: member status, subscribe and restore against the stub API server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MembershipBillingTest {
    private val server = ApiServer.start()
    /**
     * This is the map's only entry, so purchase() can read it back with values.first().
     */
    private val headers = mapOf("x-android-native-package-name" to "test.member.${System.nanoTime()}")
    private val api = Retrofit.Builder().baseUrl(server.baseUrl)
        .client(ApiClientFactory.createClient(headers, true))
        .addConverterFactory(MoshiConverterFactory.create()).build().create(SessionApi::class.java)

    /**
     * Purchase is built from its JSON and a signature string; the packageName field matches the
     * header sent on every request.
     */
    private fun purchase() = Purchase(
        """{"orderId":"GPA.1","packageName":"${headers.values.first()}","productId":"monthly","purchaseToken":"t"}""", "sig"
    )

    @Test
    fun subscribeRedirectComesBackAsPathAndMakesAMember() = runBlocking {
        val status = MemberStatusRepository(api)
        assertEquals(false, status.fetchMemberStatus().data?.isMember)
        // The test's own purchase stands in for the store's answer.
        val path = PaymentUseCase(PaymentRepository(api)).subscribe(purchase()).first()
        // The first emission of subscribe is the redirect the server answered with, given as a
        // path with its query.
        assertEquals("/member/welcome?from=subscribe", path)
        assertEquals(true, status.fetchMemberStatus().data?.isMember)
        // cancel ends the membership again, which is why the following check expects false.
        PaymentUseCase(PaymentRepository(api)).cancel()
        assertEquals(false, status.fetchMemberStatus().data?.isMember)
    }

    @Test
    fun lostNetworkResendsTheLastValue() = runBlocking {
        var offline = false
        // Kotlin delegation forwards every SessionApi call to the real client except memberStatus,
        // which throws UnknownHostException while offline is true.
        val flaky = object : SessionApi by api {
            override suspend fun memberStatus() = if (offline) throw UnknownHostException("api") else api.memberStatus()
        }
        val check = MemberCheckState(MemberStatusRepository(flaky))
        // The subscription goes through the unwrapped api, so the account is already a member
        // before the check runs.
        PaymentUseCase(PaymentRepository(api)).subscribe(purchase()).first()
        assertEquals(listOf(true), check().toList())
        offline = true
        // With the network gone, the check still yields a single true, the last value it received,
        // rather than failing or emitting nothing.
        assertEquals(listOf(true), check().toList())
    }
}
