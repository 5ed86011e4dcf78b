/*
 * Extension functions on MainActivity4 that turn portal component references into navigation
 * entries, load beacon configuration, and check Bluetooth. createNavigationItemFromComponentRef
 * maps a ComponentType to the fragment class the item will show, and resolves some classes by name
 * at runtime. startBeaconMonitoring fetches the app's beacons asynchronously through Retrofit. It
 * rebuilds the Beacons config stored in the Paper book "beacons" under key "config", then posts
 * that config on the app event bus. verifyBluetooth guards beacon features: when Bluetooth is off
 * or BLE is unsupported, it shows a German-language alert and returns false.
 */
package de.lorvenix.gba.navigation

import android.app.AlertDialog
import android.util.Log

import de.tellavio.component.member.UserProfileFragment
import de.lorvenix.R
import de.lorvenix.de.tellavio.api.chat.Tellavio
import de.lorvenix.gba.component.ImageNavigationFragment
import de.lorvenix.gba.component.ListFragment
import de.lorvenix.gba.component.PushHistoryFragment
import de.lorvenix.gba.component.RecommendationFragment
import de.lorvenix.gba.component.ResourceUploadFragment
import de.lorvenix.gba.component.TextFragment
import de.lorvenix.gba.component.bonusbooklet.BonusBookletFragment2
import de.lorvenix.gba.component.bonuscampaign.BonusCampaignFragment2
import de.lorvenix.gba.component.chat.ChatFragment
import de.lorvenix.gba.component.chat.InteractiveListFragment
import de.lorvenix.gba.component.coupons.CouponFragment
import de.lorvenix.gba.component.fileshare.FileShareFragment
import de.lorvenix.gba.component.gallery.GalleryFragment2
import de.lorvenix.gba.component.itemtracker.GoogleMapsBasedItemTrackerFragment
import de.lorvenix.gba.component.map.MapFragment2
import de.lorvenix.gba.component.settings.SettingsTabFragment
import de.lorvenix.gba.component.sportausweis.DSAMainFragment
import de.lorvenix.gba.component.twoshot.TwoShotImageFragment
import de.lorvenix.gba.component.wifi.WifiConnectFragment
import de.lorvenix.gba.component.wikitude.WikitudeARViewerPlaceHolder
import de.lorvenix.portal.dto.Beacon
import de.lorvenix.portal.dto.Beacons
import de.lorvenix.portal.dto.component.ComponentReference
import de.lorvenix.portal.dto.component.ComponentType

import io.paperdb.Paper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun MainActivity4.createNavigationItemFromComponentRef(ref: ComponentReference, pos: Int): NavigationItem {
    // Every item gets the generic info drawable here, and the iconSet and icon values from the
    // reference are passed alongside it.
    val drawable = resources.getDrawable(R.drawable.info)
    // The first argument comes from componentRefMappings keyed by the reference name and can be
    // null when no mapping exists; the title falls back to the name when ref.title is null.
    val item = NavigationItem(componentRefMappings[ref.name], ref.name, drawable, ref.iconSet, ref.icon, ref.title?:ref.name, pos)

    item.state = ref.state

    // fragment class
    if (ref.type == ComponentType.TextImage) {
        item.fragmentClazz = TextFragment::class.java

    } else if (ref.type == ComponentType.List) {
        item.fragmentClazz = ListFragment::class.java

    } else if (ref.type == ComponentType.Gallery) {
        item.fragmentClazz = GalleryFragment2::class.java

    } else if (ref.type == ComponentType.Map) {
        item.fragmentClazz = MapFragment2::class.java

    } else if (ref.type == ComponentType.Recommendation) {
        item.fragmentClazz = RecommendationFragment::class.java

    } else if (ref.type == ComponentType.Coupons) {
        item.fragmentClazz = CouponFragment::class.java

    } else if (ref.type == ComponentType.Help) {
        item.fragmentClazz = SettingsTabFragment::class.java

    } else if (ref.type == ComponentType.Booklet) {
        item.fragmentClazz = BonusBookletFragment2::class.java

    } else if (ref.type == ComponentType.ResourceUpload) {
        item.fragmentClazz = ResourceUploadFragment::class.java

    } else if (ref.type == ComponentType.PushHistory) {
        item.fragmentClazz = PushHistoryFragment::class.java

    } else if (ref.type == ComponentType.BonusCampaign) {
        item.fragmentClazz = BonusCampaignFragment2::class.java

    } else if (ref.type == ComponentType.ImageNavigation) {
        item.fragmentClazz = ImageNavigationFragment::class.java

    } else if (ref.type == ComponentType.InteractiveList) {
        item.fragmentClazz = InteractiveListFragment::class.java

    } else if (ref.type == ComponentType.Chat) {
        item.fragmentClazz = ChatFragment::class.java

    } else if (ref.type == ComponentType.ItemTracker) {
        item.fragmentClazz = GoogleMapsBasedItemTrackerFragment::class.java

    } else if (ref.type == ComponentType.TwoShotImageProvider) {
        item.fragmentClazz = TwoShotImageFragment::class.java

    } else if (ref.type == ComponentType.DSAWS_IDCard) {
        item.fragmentClazz = DSAMainFragment::class.java

    } else if (ref.type == ComponentType.Profile) {
        item.fragmentClazz = UserProfileFragment::class.java

    } else if (ref.type == ComponentType.FileShare) {
        item.fragmentClazz = FileShareFragment::class.java

    } else if (ref.type == ComponentType.BlueCode) {
        // This class is resolved by its fully qualified name at runtime, so no compile-time import
        // of it is needed.
        item.fragmentClazz = Class.forName("de.lorvenix.gba.component.bluecode.BlueCodeFragment")

    } else if (ref.type == ComponentType.Wikitude_AR) {
        // this will throw an Exception if ar solution is not available/activated
        try {
            // When the AR class is not on the classpath, the placeholder fragment is used instead,
            // so the entry still opens something.
            item.fragmentClazz = Class.forName("de.lorvenix.gba.component.wikitude.WikitudeARViewerFragment")
        } catch (e:ClassNotFoundException) {
            item.fragmentClazz = WikitudeARViewerPlaceHolder::class.java
        }

    } else if (ref.type == ComponentType.WIFIConnect) {
        item.fragmentClazz = WifiConnectFragment::class.java
    } else if (ref.type == ComponentType.Custom) {
        // Custom components are looked up under the app's own package: package "a.b" with ref.name
        // "Foo" gives class "a.b.Foo".
        val componentClassName = appContext.packageName + "." + ref.name

        try {
            item.fragmentClazz = Class.forName(componentClassName)
        } catch (e: ClassNotFoundException) {
            // On a missing class the error is only logged, fragmentClazz keeps its prior value,
            // and the item is still returned.
            Log.e("MainActivity", "could not instanciate custom component '" + ref.name + "'")
        }

    }

    // Callers receive the item even when this function set no fragment class, which happens for
    // unmatched types and for Custom names that fail to resolve.
    return item
}

fun MainActivity4.startBeaconMonitoring() {
    // The call runs asynchronously and its callbacks fire later, so this function returns before
    // any beacon data is stored.
    Tellavio.getTellavioAPI().loadBeacons(appContext.appId).enqueue(object : Callback<Array<Beacon>?> {
        override fun onResponse(call: Call<Array<Beacon>?>, response: Response<Array<Beacon>?>) {
            val beaconList = response.body()?.asList()
            // Starts from the persisted config, or from an empty Beacons when none has been
            // written yet.
            val beacons = Paper.book("beacons").read("config", Beacons())

            // Both maps are emptied so that beacons dropped on the server disappear. For a null
            // body the write below is skipped, so this cleared state is not persisted.
            beacons.map.clear()
            beacons.extId2intIdMap.clear()

            // no body (e.g. error response): keep the stored config
            if (beaconList == null) {
                return
            }

            beaconList.forEach {
                // The key is the upper-cased UUID, major and minor joined by slashes, and it maps
                // to the internal beacon id that keys map. For example, uuid "ab12", major 3 and
                // minor 7 give "AB12/3/7".
                beacons.extId2intIdMap[it?.uuid?.toUpperCase() + "/" + it?.majorVersion + "/" + it?.minorVersion] = it?.id
                beacons.map[it?.id] = it
            }

            Paper.book("beacons").write("config", beacons)

            // publish the loaded beacon config
            if (beaconList.size > 0) {
                appContext.eventBus.post(beacons)
            }
        }

        // Network or conversion failures are ignored, leaving the stored config as it was.
        override fun onFailure(call: Call<Array<Beacon>?>, t: Throwable) {
        }
    })

}

/**
 * Returns true only when the beacon manager reports Bluetooth available; otherwise it shows a
 * dialog and returns false without waiting for the user.
 */
fun MainActivity4.verifyBluetooth(): Boolean {
    try {
        if (!appContext.beaconManager.checkAvailability()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Bluetooth ist nicht eingeschaltet")
            builder.setIcon(R.drawable.outline_bluetooth_black_48)
            builder.setMessage("Bitte aktivieren Sie Bluetooth in den Einstellungen und Starten Sie die App neu, wenn Sie die iBeacon Funktionalit\u00e4t nutzen m\u00f6chten.")
            builder.setPositiveButton(android.R.string.ok, null)
            builder.show()
            return false
        }
    } catch (e: RuntimeException) {
        // A RuntimeException from the availability check is treated as the device lacking
        // Bluetooth LE support.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Bluetooth LE nich verf\u00fcgbar")
        builder.setMessage("Dieses Ger\u00e4t unterst\u00fctzt keine Bluetooth LE Funktionen")
        builder.setPositiveButton(android.R.string.ok, null)
        builder.show()
        return false
    }
    return true
}
