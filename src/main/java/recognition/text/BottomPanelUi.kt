package recognition.text

/** What the bottom panel of the scan screen shows. */
abstract class BottomPanelUi
