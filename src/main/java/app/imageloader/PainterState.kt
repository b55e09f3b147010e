package app.imageloader

import u2.Painter

/** The state of one image load: the painter it shows now (ErrorState and SuccessState carry the load's result). */
abstract class PainterState {
    abstract val painter: Painter?
}
