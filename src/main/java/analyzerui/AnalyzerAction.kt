package analyzerui

/** What the skin & hair analyzer's screen hands its view model (app.renrator.ui.ProductRenraTorViewModel). */
sealed interface AnalyzerAction

/** The progress bar of step [stepIndex] shows [progress] (0 to 1) now. */
data class StepProgressChanged(val stepIndex: Int, val progress: Float) : AnalyzerAction

/** The user dismissed the analyzer. */
data object Dismiss : AnalyzerAction

/** The analyzer's event that closes it. */
data object Close
