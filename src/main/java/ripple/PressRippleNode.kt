/*
 * Draws press ripples for a node. Each press gets a RippleState, kept in a slot map under the
 * PressEvent that started it, and a launched task plays that state's animations and then drops the
 * entry. addRipple first tells every ripple already present to finish, then stores the new state
 * and asks for a redraw; removeRipple tells just one ripple to finish. drawRipples walks the map
 * on each draw, fills in a missing radius, origin or center from the canvas size, and paints one
 * circle per state. Each circle's size, position and alpha come from that state's animatables. The
 * map is the state shared by these calls and the launched tasks.
 */
package ripple

import app.dalmezo.AnimationRunner
import bits.packFloats
import canvas.BooleanHashHelper
import collection.SlotMap
import app.settings.codec.TaggedDelegate
import drawing.DrawingContext
import geometry.PackedPoint
import geometry.PackedSize
import graphics.ComposeColor
import interaction.InteractionSource
import interaction.PressEvent
import material.FrameListener
import material.FrameRegistry
import nodes.DbUtil
import render.NodeDrawScope
import tasks.launchTask
import kotlin.math.max

class PressRippleNode(
    interactionSource: InteractionSource,
    bounded: Boolean,
    radius: Float,
    color: FrameListener,
    rippleAlpha: FrameRegistry,
) : BaseRippleNode(
    interactionSource = interactionSource,
    bounded = bounded,
    radius = radius,
    color = color,
    rippleAlpha = rippleAlpha
) {
    /**
     * Entries stay until their fade-out task removes them or onReset clears them all.
     */
    private val ripples = SlotMap<PressEvent, RippleState>()

    override fun onReset() {
        ripples.clear()
    }

    override fun addRipple(interaction: PressEvent, bounds: Long, targetRadius: Float) {
        // Visits every occupied slot of the map.
        val values = ripples.values
        val metadata = ripples.metadata
        // A map with fewer than two metadata words gives a negative value, and then the walk is
        // skipped.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Every group before the last covers 8 slots and the last covers 7. For group
                    // 0 with lastGroup 2, (0 - 2).inv() is 1 and 1 ushr 31 is 0, giving 8. For
                    // group 2, 0.inv() is -1 and -1 ushr 31 is 1, giving 7.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // The low byte is the current slot's flag, and a value under 128 marks a
                        // slot that holds a state. The value's index is the group times 8 plus the
                        // slot.
                        if ((slots and 0xffL) < 128L) {
                            val ripple = values[(group shl 3) + slot] as RippleState
                            // Every ripple already in the map is told to finish, so its fade-out
                            // starts once its fade-in ends. The new press is added after this loop
                            // and is not affected.
                            ripple.pressed.value = true
                            ripple.events.send(Unit)
                        }
                        // Moves the next slot's flag byte into the low position.
                        slots = slots shr 8
                    }
                    // Only the last group yields fewer than 8 slots, so the walk ends there.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
        // Bounded ripples start at the press position. Unbounded ones get a null origin, which
        // drawRipples later fills in from the canvas center.
        val origin =
            if (bounded) {
                PackedPoint(interaction.position)
            } else {
                null
            }

        val state = RippleState(
            origin = origin,
            bound = targetRadius,
            bounded = bounded,
        )

        ripples[interaction] = state

        // finishRipple suspends through the fade-in and until an event arrives, then plays the
        // fade-out. Only after that is the entry removed and a redraw requested, so the finished
        // circle stops being drawn.
        coroutineScope().launchTask {
            state.finishRipple()
            ripples.remove(interaction)
            DbUtil.invalidateDraw(this@PressRippleNode)
        }
        // Requests a redraw now so the new ripple shows on the next frame.
        DbUtil.invalidateDraw(this)
    }

    override fun drawRipples(drawScope: NodeDrawScope) {
        val canvasScope = drawScope.canvasScope
        // A zero alpha skips the whole walk, so nothing is drawn.
        val pressedAlpha = (rippleAlpha.invoke() as Number).toFloat()

        if (pressedAlpha != 0.0f) {
            // Visits every occupied slot of the map.
            val values = ripples.values
            val metadata = ripples.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 128L) {
                                val state = values[(group shl 3) + slot] as RippleState
                                // pressedAlpha is applied to the color for each ripple, and the
                                // result is scaled again by the ripple's own alpha below.
                                val baseColor = ComposeColor.copyWithAlpha(pressedAlpha, color.currentColor())

                                val progress = state.centerAnimatable

                                // The start radius is fixed on first draw at 30% of the larger
                                // canvas side. For example, a 200 by 100 canvas gives 60.
                                if (state.radius == null) {
                                    val size = canvasScope.size()
                                    state.radius = max(PackedSize.widthOf(size), PackedSize.heightOf(size)) * 0.3f
                                }

                                // Only unbounded ripples arrive here without an origin, so they
                                // start from the canvas center.
                                if (state.origin == null) {
                                    state.origin = PackedPoint(canvasScope.center())
                                }
                                // The target center is the canvas midpoint, for example (100, 50)
                                // on a 200 by 100 canvas. The circle moves from its origin toward
                                // this point as centerAnimatable runs from 0 to 1.
                                if (state.center == null) {
                                    val center =
                                        packFloats(
                                            PackedSize.widthOf(canvasScope.size()) / 2f,
                                            PackedSize.heightOf(canvasScope.size()) / 2f
                                        )
                                    state.center = PackedPoint(center)
                                }

                                // Alpha is full while pressed is set and the fade-in is still
                                // running. Otherwise alphaAnimatable supplies it: this rises to 1
                                // during the fade-in and falls back to 0 during the fade-out.
                                val alpha =
                                    if (state.pressed.value && !state.disappearing.value) {
                                        1f
                                    } else {
                                        (state.alphaAnimatable.value as Number).toFloat()
                                    }

                                // radiusAnimatable runs from 0 to 1, so the circle grows from the
                                // start radius toward bound.
                                val radiusLerped =
                                    AnimationRunner.lerp(
                                        state.radius!!,
                                        state.bound,
                                        (state.radiusAnimatable.value as Number).toFloat()
                                    )
                                // Both coordinates use the same centerAnimatable fraction, so the
                                // center moves along a straight line from origin to center.
                                val centerX =
                                    AnimationRunner.lerp(
                                        PackedPoint.xOf(state.origin!!.packedValue),
                                        PackedPoint.xOf(state.center!!.packedValue),
                                        (progress.value as Number).toFloat()
                                    )
                                val centerY =
                                    AnimationRunner.lerp(
                                        PackedPoint.yOf(state.origin!!.packedValue),
                                        PackedPoint.yOf(state.center!!.packedValue),
                                        (progress.value as Number).toFloat()
                                    )
                                val centerLerped = packFloats(centerX, centerY)

                                val colorAlpha =
                                    ComposeColor.copyWithAlpha(ComposeColor.alphaOf(baseColor) * alpha, baseColor)
                                // Bounded ripples are clipped to the canvas rectangle. The canvas
                                // is saved before the clip, and the restore step in finally runs
                                // even if drawing throws.
                                if (state.bounded) {
                                    val width = PackedSize.widthOf(canvasScope.size())
                                    val height = PackedSize.heightOf(canvasScope.size())
                                    val context = canvasScope.context
                                    val previousSize = context.currentSize()
                                    context.canvas().save()
                                    try {
                                        ((context.transform as TaggedDelegate).target as DrawingContext)
                                            .canvas()
                                            .clipRect(0f, 0f, width, height, 1)
                                        drawScope.drawCircle(colorAlpha, radiusLerped, centerLerped)
                                    } finally {
                                        BooleanHashHelper.restore(context, previousSize)
                                    }
                                } else {
                                    // Unbounded ripples are drawn with no clip.
                                    drawScope.drawCircle(colorAlpha, radiusLerped, centerLerped)
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
    }

    /**
     * Signals the entry and leaves it in place, so the task launched in addRipple removes it once
     * the fade-out has finished.
     */
    override fun removeRipple(interaction: PressEvent) {
        // An interaction with no entry is ignored.
        val state = ripples[interaction]
        if (state != null) {
            state.pressed.value = true
            state.events.send(Unit)
        }
    }
}
