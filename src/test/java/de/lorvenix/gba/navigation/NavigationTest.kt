/*
 * Robolectric tests for MainActivity4 covering the bundled component list and type-to-screen
 * mapping, loading beacons from the portal into Paper storage, and the Bluetooth checks. A
 * MockWebServer answers the portal requests; setUp points Tellavio at it before each test builds
 * an activity, and the test registers itself on the default EventBus to collect every posted
 * Beacons config.
 */
package de.lorvenix.gba.navigation

import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.ListView

import de.lorvenix.de.tellavio.api.chat.Tellavio
import de.lorvenix.gba.GbaApplication
import de.lorvenix.gba.component.TextFragment
import de.lorvenix.gba.component.bluecode.BlueCodeFragment
import de.lorvenix.gba.component.wikitude.WikitudeARViewerPlaceHolder
import de.lorvenix.portal.dto.Beacon
import de.lorvenix.portal.dto.Beacons
import de.lorvenix.portal.dto.component.ComponentReference
import de.lorvenix.portal.dto.component.ComponentType

import io.paperdb.Paper

import java.util.concurrent.TimeUnit

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    /**
     * The cast relies on the test application being a GbaApplication; otherwise construction of
     * the test fails.
     */
    private val app = RuntimeEnvironment.getApplication() as GbaApplication
    private val server = MockWebServer()
    /**
     * Every Beacons object posted while this test is registered lands here, in post order.
     */
    private val posted = ArrayList<Beacons>()

    @Subscribe
    fun onBeacons(beacons: Beacons) {
        posted.add(beacons)
    }

    @Before
    fun setUp() {
        // Overrides the URL GbaApplication.onCreate assigned, so beacon requests made by
        // activities built afterwards reach the mock server.
        Tellavio.baseUrl = server.url("/").toString()
        app.eventBus.register(this)
    }

    @After
    fun tearDown() {
        // EventBus.getDefault() is shared across tests, so unregistering keeps later posts out of
        // this instance's list.
        app.eventBus.unregister(this)
        server.shutdown()
    }

    /**
     * Sets LE support and adapter state on the shadows before building, because onCreate checks
     * them; the defaults make the check fail, so no beacon request starts on creation.
     */
    private fun start(bluetoothLe: Boolean = false, bluetoothOn: Boolean = false): MainActivity4 {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, bluetoothLe)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(bluetoothOn)
        return Robolectric.buildActivity(MainActivity4::class.java).setup().get()
    }

    /**
     * Waits up to 5 s for the beacons request and checks its path, which embeds the app id
     * expected as demo, then runs the response callback once it is queued on the main looper.
     */
    private fun awaitBeacons() {
        assertEquals("/apps/demo/beacons", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        val looper = shadowOf(Looper.getMainLooper())
        var waits = 0
        // Polls every 20 ms until a task is queued, capped at 250 waits, about 5 s; if nothing
        // arrives, idle() then runs nothing and the later assertions fail.
        while (looper.isIdle && waits++ < 250) Thread.sleep(20)
        looper.idle()
    }

    /**
     * The !! makes a test fail at once if nothing was written under the config key.
     */
    private fun storedConfig() = Paper.book("beacons").read<Beacons>("config")!!

    /**
     * Builds an item from a reference with only name and type set, at position 7, to see which
     * fragmentClazz that type resolves to.
     */
    private fun item(activity: MainActivity4, type: ComponentType, name: String) =
            activity.createNavigationItemFromComponentRef(ComponentReference(name, type, null, null, null, null), 7)

    @Test
    fun listsComponentsAndMapsTypesToScreens() {
        val activity = start()
        val list = shadowOf(activity).contentView as ListView
        // Titles must match the bundled components.json exactly and in order.
        assertEquals(listOf("Neuigkeiten", "Galerie", "coupons", "Dateien"), (0 until list.adapter.count).map { list.adapter.getItem(it) })

        assertEquals(WikitudeARViewerPlaceHolder::class.java, item(activity, ComponentType.Wikitude_AR, "ar").fragmentClazz)
        assertEquals(BlueCodeFragment::class.java, item(activity, ComponentType.BlueCode, "pay").fragmentClazz)
        // Custom resolves its class from the reference name; a name with no matching class leaves
        // fragmentClazz null rather than throwing.
        assertEquals(TextFragment::class.java, item(activity, ComponentType.Custom, "gba.component.TextFragment").fragmentClazz)
        assertNull(item(activity, ComponentType.Custom, "gba.component.Missing").fragmentClazz)
    }

    @Test
    fun startLoadsBeaconConfigFromPortal() {
        // The second beacon omits minorVersion, so it decodes to null.
        server.enqueue(MockResponse().setBody("""[{"id":1,"uuid":"ab-cd","majorVersion":2,"minorVersion":3},{"id":5,"uuid":"ef","majorVersion":4}]"""))
        start(bluetoothLe = true, bluetoothOn = true)
        awaitBeacons()

        val config = storedConfig()
        // Keys are the uppercased UUID joined with major and minor, and a missing minor appears as
        // the text null: ef, 4, absent becomes EF/4/null.
        assertEquals(mapOf("AB-CD/2/3" to 1L, "EF/4/null" to 5L), config.extId2intIdMap)
        assertEquals(mapOf(1L to Beacon(1, "ab-cd", 2, 3), 5L to Beacon(5, "ef", 4, null)), config.map)
        // Exactly one Beacons event is posted, carrying the same map that was stored.
        assertEquals(listOf(config.map), posted.map { it.map })
    }

    @Test
    fun errorKeepsStoredConfigAndEmptyListReplacesIt() {
        // Built without Bluetooth so onCreate sends no request; the test triggers each load
        // itself.
        val activity = start()
        val stored = Beacons()
        stored.map[9L] = Beacon(9, "X", 1, 1)
        Paper.book("beacons").write("config", stored)

        // A 404 must leave the previously stored config untouched.
        server.enqueue(MockResponse().setResponseCode(404))
        activity.startBeaconMonitoring()
        awaitBeacons()
        assertEquals(stored.map, storedConfig().map)

        // An empty array counts as success and replaces the stored config with an empty one.
        server.enqueue(MockResponse().setBody("[]"))
        activity.startBeaconMonitoring()
        awaitBeacons()
        assertEquals(emptyMap<Long?, Beacon>(), storedConfig().map)
        // Neither the failed nor the empty load posts an event.
        assertEquals(emptyList<Beacons>(), posted)
    }

    @Test
    fun verifyBluetoothExplainsWhyBeaconsAreOff() {
        // No LE gives the LE dialog, LE switched off gives the switched-off dialog, and both on
        // returns true with no dialog.
        for ((bluetoothLe, bluetoothOn, title) in listOf(Triple(false, false, "Bluetooth LE nich verfügbar"),
                Triple(true, false, "Bluetooth ist nicht eingeschaltet"), Triple(true, true, null))) {
            // Reset so getLatestAlertDialog only sees dialogs raised in this iteration.
            ShadowAlertDialog.reset()
            val activity = start(bluetoothLe, bluetoothOn)
            // verifyBluetooth must return true exactly when no dialog title is expected.
            assertEquals(title == null, activity.verifyBluetooth())
            assertEquals(title, ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title })
        }
    }
}
