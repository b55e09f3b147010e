/*
 * Holds the remote config source for dynamic keys as a public read-only property.
 */
package app.dynamickey

import app.remoteconfig.DynamicKeyRemoteConfigSource

class DynamicKeyConfig(val dynamicKeyRemoteConfigSource: DynamicKeyRemoteConfigSource)
