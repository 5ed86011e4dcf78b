/*
 * Platform Fragment subclass that declares no members or behaviour of its own.
 */
package de.tellavio.component.member

class UserProfileFragment : android.app.Fragment()
