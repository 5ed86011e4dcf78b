/*
 * Application entry point exposing resource-backed ids and URLs plus shared EventBus and
 * BeaconManager instances; onCreate prepares Paper storage and the portal base URL.
 */
package de.lorvenix.gba

import android.app.Application

import de.lorvenix.R
import de.lorvenix.de.tellavio.api.chat.Tellavio

import io.paperdb.Paper

import org.altbeacon.beacon.BeaconManager
import org.greenrobot.eventbus.EventBus

class GbaApplication : Application() {

    val appId: String get() = getString(R.string.app_id)

    val fileShareServerBaseUrl: String get() = getString(R.string.file_share_server_base_url)

    val eventBus: EventBus get() = EventBus.getDefault()

    val beaconManager: BeaconManager get() = BeaconManager.getInstanceForApplication(this)

    override fun onCreate() {
        super.onCreate()
        Paper.init(this)
        // Must precede any Tellavio.getTellavioAPI() call, because reading the lateinit baseUrl
        // throws until it is set.
        Tellavio.baseUrl = getString(R.string.portal_base_url)
    }
}
