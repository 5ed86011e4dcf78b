/*
 * Empty interface; FileShare.getInstance exposes an API property of this type.
 */
package de.tellavio.api

interface FileShareAPI
