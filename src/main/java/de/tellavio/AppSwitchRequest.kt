/*
 * Request pairing project metadata with the main activity for an app switch.
 */
package de.tellavio

import de.lorvenix.gba.component.GbaMainActivity
import de.lorvenix.portal.dto.ProjectMetadata

data class AppSwitchRequest(val metadata: ProjectMetadata, val mainActivity:GbaMainActivity)
