/*
 * Main screen: decodes the bundled components.json into navigation items, lists their titles, and
 * starts beacon monitoring only if the Bluetooth check passes.
 */
package de.lorvenix.gba.navigation

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import com.google.gson.Gson

import de.lorvenix.gba.GbaApplication
import de.lorvenix.gba.component.GbaMainActivity
import de.lorvenix.portal.dto.component.ComponentReference

class MainActivity4 : GbaMainActivity() {

    val appContext: GbaApplication get() = application as GbaApplication

    val componentRefMappings = HashMap<String, String>()

    /**
     * Empty until onCreate replaces it with one item per component reference.
     */
    var navigationItems: List<NavigationItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Array order fixes each item's pos, so list rows and positions line up; a missing asset
        // or malformed JSON throws out of onCreate.
        val refs = assets.open("components.json").reader().use { Gson().fromJson(it, Array<ComponentReference>::class.java) }
        navigationItems = refs.mapIndexed { pos, ref -> createNavigationItemFromComponentRef(ref, pos) }

        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, navigationItems.map { it.title })
        setContentView(list)

        if (verifyBluetooth()) startBeaconMonitoring()
    }
}
