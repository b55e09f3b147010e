package product2

/** How the submit-product camera is opened: anew (the default), after a flash toggle or on a restart. */
data object DefaultModel : ModelMarker()

data object FlashModelMarker : ModelMarker()

data object RestartingModelMarker : ModelMarker()
