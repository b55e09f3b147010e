/*
 * Renders a camera screen body. A preview view is sized from the scope's width and height, created
 * once, handed to content together with the lifecycle owner, and embedded full size. On top of it
 * sit an animated message, the scan overlay, a close button, a top-end overlay, a photo-mode
 * action and a bottom panel, all read from the State in uiState. onSelect is wired into most of
 * these pieces, and onRetry is wrapped in an effect bound to lifecycleOwner. Each stored object is
 * rebuilt only when its inputs report a change through composer.f or h, or when its slot still
 * holds the empty marker.
 */
package app.ui

import android.content.Context
import app.bottom.AppHelpers
import app.icons.IconButtons
import app.model.CaptureMode
import app.barcode.camera.State
import app.theme.AppColors
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import d4.d0
import d4.a

/**
 * The constructor values are captured here and read again on every call of f(scope, composer,
 * flags).
 */
class CameraPreviewContent(
    val onSelect: Function1<*, *>,
    val uiState: State,
    val lifecycleOwner: androidx.lifecycle.u_2,
    val onRetry: Function0<*>,
    val density: d4.b_2,
    val context: Context,
    val content: fa0.m_2,
    val onAction: Function0<*>
) : fa0.l_2 {

    override fun f(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val scope = p1 as androidx.compose.foundation.layout.c_2
        val composer = p2 as x1.o_2
        val intValue = (p3 as Number).toInt()
        // If bits 1–2 of the incoming flags are clear, 4 or 2 is added depending on
        // composer.f(scope). For example, flags 0 with f true gives 4, while flags 5 keep 5
        // unchanged.
        val changed = if ((intValue and 6) == 0) intValue or (if (composer.f(scope)) 4 else 2) else intValue
        // The body is skipped only when the masked flags equal 18 and composer.y() is true. With
        // 4, 4 and 0x13 is 0, so the body runs.
        if ((changed and 0x13) == 18 && composer.y()) {
            composer.L()
        } else {
            composer.R(-1469599280)
            var widthHolder = composer.H()
            val density = this.density
            val empty = x1.l_2.a
            // Width is computed from density.d0(scope.c()) only while the slot is empty. After
            // that, the stored number is reused even if scope.c() later changes.
            if (widthHolder == empty) {
                widthHolder = ia0.c_2.b(density.d0(scope.c()))
                composer.b0(widthHolder)
            }
            val width = (widthHolder as Number).toInt()
            composer.p(false)
            composer.R(-1469596591)
            var heightHolder = composer.H()
            // Height follows the same rule as width, using scope.b() instead of scope.c().
            if (heightHolder == empty) {
                heightHolder = ia0.c_2.b(density.d0(scope.b()))
                composer.b0(heightHolder)
            }
            val height = (heightHolder as Number).toInt()
            composer.p(false)
            composer.R(-1469593541)
            var previewHolder = composer.H()
            val owner = lifecycleOwner
            // The preview view is built once. Scale type and mode are set before content.i
            // receives it, and width and height come from the slots above, so those slots must be
            // filled first.
            if (previewHolder == empty) {
                val previewView = q0.j_2(context)
                previewHolder = previewView
                previewView.setScaleType(q0.h_2.FILL_CENTER)
                previewView.setImplementationMode(q0.g_2.COMPATIBLE)
                content.i(previewHolder, owner, width, height)
                composer.b0(previewHolder)
            }
            val previewView = previewHolder as q0.j_2
            composer.p(false)
            composer.R(-1469581050)
            // The factory wrapping previewView is rebuilt when composer.h reports previewView
            // changed, or when the slot is still empty.
            val changedView = composer.h(previewView)
            var factoryHolder = composer.H()
            if (changedView || factoryHolder == empty) {
                factoryHolder = PreviewFactoryLambda(previewView, 0)
                composer.b0(factoryHolder)
            }
            val factory = factoryHolder as Function1<*, *>
            composer.p(false)
            val fillMaxSize = androidx.compose.foundation.layout.f_2.c
            composer.R(-1469576869)
            val onSelect = this.onSelect
            val changedSelect = composer.f(onSelect)
            var positionedHolder = composer.H()
            // The positioned callback captures onSelect together with the stored width and height.
            // It is rebuilt only when onSelect changes, because width and height are fixed once
            // stored.
            if (changedSelect || positionedHolder == empty) {
                positionedHolder = PositionedLambda(onSelect, width, height)
                composer.b0(positionedHolder)
            }
            val onPositioned = positionedHolder as Function1<*, *>
            composer.p(false)
            androidx.compose.ui.viewinterop.a_2.b(
                factory, androidx.compose.ui.layout.c_2.a(fillMaxSize, onPositioned), null, composer,
                0, 4
            )
            val state = uiState
            val message = state.message
            val processing = state.isProcessing
            val showOnPhoto = true
            // The message appears only when it is non-null, not blank, and processing is true. A
            // blank message or processing false keeps it hidden.
            androidx.compose.animation.a_2.d(
                message != null && !message.isBlank() && processing, fillMaxSize, w0.y.c(null, 3), w0.y.d(null, 3),
                null, f2.e_2.c(-2035896412, StateContentLambda(state, 0), composer), composer, 200112, 16
            )
            // The overlay receives the same stored width and height that sized the preview, along
            // with the frame, mode and processing flag.
            ScanOverlay.content(width, height, state.frame, state.mode, state.isProcessing, this.onSelect, null, composer, 54)
            val topInsets = d1.s0_2.e(composer).k
            val modifier = j2.n_2.a
            val withTopInsets = d1.c2_2.b(modifier, d1.c1_2(topInsets, 16))
            val topStart = j2.b_2.a
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val aligned = boxScope.a(withTopInsets, topStart)
            val small = 8f
            val medium = 16f
            // The close button is aligned top-start within the top-inset area and offset 16 from
            // the start and 8 from the top.
            val closeModifier = androidx.compose.foundation.layout.a_2.l(aligned, medium, small, 0.0f, 0.0f, 12)
            val iconTint = AppColors.surface
            val buttonColors = s1.b0_2.a(q2.v_2.b(0.2f, AppColors.onSurface), 0L, 0L, composer, 14)
            composer.R(-1469514686)
            val changedClose = composer.f(onSelect)
            var closeHolder = composer.H()
            if (changedClose || closeHolder == empty) {
                // The close action wraps onSelect and is stored until composer.f reports that
                // onSelect changed.
                closeHolder = CallbackLambda(onSelect, 0)
                composer.b0(closeHolder)
            }
            val onClose = closeHolder as Function0<*>
            composer.p(false)
            IconButtons.iconButton(
                R.drawable.ic_close_outlined_regular, iconTint, false, closeModifier, null, buttonColors, onClose,
                composer, 0, 20
            )
            val enter = w0.y.c(null, 3)
            val exit = w0.y.d(null, 3)
            val endInsets = d1.s0_2.e(composer).k
            // The top-end group is shown only while processing is false. It receives state and
            // onSelect.
            androidx.compose.animation.a_2.d(
                !processing,
                androidx.compose.foundation.layout.a_2.l(
                    boxScope.a(d1.c2_2.b(modifier, d1.c1_2(endInsets, 16)), j2.b_2.c), 0.0f, small, medium,
                    0.0f, 9
                ),
                enter, exit, null, f2.e_2.c(1720623131, OverlayContentLambda(0, state, onSelect), composer), composer,
                200064, 16
            )
            val bottomInsets = d1.s0_2.e(composer).k
            val withBottomInsets = d1.c2_2.b(modifier, d1.c1_2(bottomInsets, 32))
            val bottomCenter = j2.b_2.v
            // The action is anchored bottom-center above the bottom insets and lifted by 142.
            val actionModifier = androidx.compose.foundation.layout.a_2.l(
                boxScope.a(withBottomInsets, bottomCenter), 0.0f, 0.0f, 0.0f, 142f, 7
            )
            // showOnPhoto is fixed to true, so this visibility reduces to mode being PHOTO. Any
            // other mode hides the action.
            androidx.compose.animation.a_2.d(
                if (state.mode != CaptureMode.PHOTO) false else showOnPhoto, actionModifier, w0.y.c(null, 3),
                w0.y.d(null, 3), null,
                f2.e_2.c(1607012636, ScreenLambda2(onSelect, state, this.onAction, 0), composer), composer, 200064, 16
            )
            val fullWidth = androidx.compose.foundation.layout.f_2.d(modifier, 1.0f)
            val panelInsets = d1.s0_2.e(composer).k
            val panelModifier = androidx.compose.foundation.layout.a_2.l(
                boxScope.a(d1.c2_2.b(fullWidth, d1.c1_2(panelInsets, 32)), bottomCenter), 0.0f, 0.0f,
                0.0f, 32f, 7
            )
            val panel = state.panel
            // The bottom panel spans the full width, sits 32 above the bottom insets, and gets the
            // mode, panel and onSelect.
            AppHelpers.bottomPanel(state.mode, panel, panelModifier, this.onSelect, composer, 0)
            composer.R(-1469381351)
            val onRetry = this.onRetry
            val changedRetry = composer.f(onRetry)
            var disposeHolder = composer.H()
            if (changedRetry || disposeHolder == empty) {
                // The effect lambda wraps onRetry and is rebuilt only when onRetry changes.
                disposeHolder = DisposeLambda(onRetry, 0)
                composer.b0(disposeHolder)
            }
            val effect = disposeHolder as Function1<*, *>
            composer.p(false)
            // The effect is keyed on the lifecycle owner that was also given to content.i for the
            // preview.
            x1.u_2.b(owner, effect, composer)
        }
        return Unit
    }
}
