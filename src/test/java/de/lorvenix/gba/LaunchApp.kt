/*
 * Smoke run under Robolectric that reports rather than asserts: it builds the main activity
 * through its lifecycle, pumps the main looper so asynchronous results can land, then prints the
 * component titles, the latest alert dialog title and the stored beacon id map.
 */
package de.lorvenix.gba

import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.ListView

import de.lorvenix.gba.navigation.MainActivity4
import de.lorvenix.portal.dto.Beacons

import io.paperdb.Paper

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Starts the app on a device with Bluetooth LE switched on and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val activity = Robolectric.buildActivity(MainActivity4::class.java).setup().get()
        // Thirty rounds of idle plus a 100 ms sleep give work finishing on other threads about 3 s
        // to post results that the next idle then runs.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }

        val list = shadowOf(activity).contentView as ListView
        println("components: " + (0 until list.adapter.count).map { list.adapter.getItem(it) })
        println("dialog: " + ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title })
        println("beacons: " + Paper.book("beacons").read<Beacons>("config")?.extId2intIdMap)
    }
}
