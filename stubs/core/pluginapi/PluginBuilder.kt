// Stands for Ktor's io.ktor.client.plugins.api.ClientPluginBuilder (pluginConfig, client, on(hook, handler)) under
// the name the app's HTTP client plugins are built with.
package pluginapi

typealias PluginBuilder<T> = io.ktor.client.plugins.api.ClientPluginBuilder<T>
