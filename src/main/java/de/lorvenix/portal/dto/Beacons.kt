package de.lorvenix.portal.dto

/**
 * The app's beacon config: beacons by id, and ids by "UUID/major/minor".
 */
class Beacons {
    val map = HashMap<Long?, Beacon>()
    /**
     * Keys use the upper-cased UUID, for example "EF/4/null" when minor is missing.
     */
    val extId2intIdMap = HashMap<String, Long?>()
}
