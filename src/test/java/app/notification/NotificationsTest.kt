package app.notification

import app.data.NotificationMarkRead
import app.data.NotificationRepository
import app.data.UnreadNotificationFetch
import app.network.NotificationsPageLoader
import app.result2.NotificationKind
import app.result2.SuccessResult
import backend.BackendRule
import backend.signInAnna
import core.BaseApp
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val backend = BackendRule()
    private val di get() = BaseApp.di.direct

    @Test
    fun backendNotificationLoadsUnreadAndIsMarkedRead() = runBlocking {
        // false: the user is not stored, and these tests pass the driver id drv-1001 themselves.
        signInAnna(false)
        val page = (NotificationsPageLoader(di.instance<NotificationHolder>().notificationRepository)() as SuccessResult).data
        val notification = page.list.single()
        // The seed holds one NEED_CERTIFY notification, unread, so the page's unread count is 1.
        assertEquals(Triple(NotificationKind.NEED_CERTIFY, false, 1), Triple(notification.type, notification.isRead, page.unread))
        val db: NotificationRepository = di.instance()
        // The stored record takes the isRead flag of the object passed, so with false it still
        // comes back as the unread one.
        NotificationMarkRead(db, notification, "drv-1001").run()
        assertEquals(notification, UnreadNotificationFetch(db, "drv-1001").run().data)
        // A copy with isRead = true clears it, so no unread notification is left and the fetch
        // yields null.
        NotificationMarkRead(db, notification.copy(isRead = true), "drv-1001").run()
        assertNull(UnreadNotificationFetch(db, "drv-1001").run().data)
    }

    @Test
    fun aLoadThatFailsDoesNotHoldBackTheNext() = runBlocking {
        signInAnna(false)
        val load = NotificationsPageLoader(di.instance<NotificationHolder>().notificationRepository)
        backend.server.reachable = false
        load()
        backend.server.reachable = true
        // The timeout makes a second load that is stuck behind the failed one fail instead of
        // hang.
        val page = withTimeout(10_000) { (load() as SuccessResult).data }
        assertEquals(NotificationKind.NEED_CERTIFY, page.list.single().type)
    }
}
