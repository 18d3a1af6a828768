package app.bridge3

import app.config.AppConfig

/** The screen's system-bar settings from its config. */
class DisplaySettings(private val config: AppConfig) {
    fun hidesSystemBars(): Boolean = config.hideSystemBars == true
}

/** The screen's UI state as the insets callback reads it. */
class UiModel(private val screen: WebScreenState) {
    val fullscreenState = FullscreenState(screen)
}

class FullscreenState(private val screen: WebScreenState) {
    fun current(): Boolean? = screen.isFullScreen
}
