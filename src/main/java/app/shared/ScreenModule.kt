package app.shared

/**
 * Voyager's screen registry under the name the DI screen modules use (DiModuleFunction registers each
 * destination's factory in it); the same registry as r8.ScreenModule.
 */
typealias ScreenModule = cafe.adriel.voyager.core.registry.ScreenRegistry
