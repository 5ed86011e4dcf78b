/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.lorvenix.gba.component.bonuscampaign

class BonusCampaignFragment2 : android.app.Fragment()
