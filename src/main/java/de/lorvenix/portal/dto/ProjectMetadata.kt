/*
 * Empty class with no fields or behaviour.
 */
package de.lorvenix.portal.dto

class ProjectMetadata
