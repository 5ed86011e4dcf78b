/*
 * Component kinds a reference can name; Custom resolves its screen class from the reference name
 * instead of the type.
 */
package de.lorvenix.portal.dto.component

enum class ComponentType {
    TextImage, List, Gallery, Map, Recommendation, Coupons, Help, Booklet, ResourceUpload, PushHistory, BonusCampaign,
    ImageNavigation, InteractiveList, Chat, ItemTracker, TwoShotImageProvider, DSAWS_IDCard, Profile, FileShare, BlueCode,
    Wikitude_AR, WIFIConnect, Custom
}
