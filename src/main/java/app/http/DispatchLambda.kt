/*
 * Runs one of fifteen small actions on its single target, chosen by kind in invoke. Kinds 0 to 13
 * each have a branch, and any other kind falls through to the last one. Each branch casts target
 * to the type its action needs, so a target of the wrong type fails with a cast exception when
 * invoke runs, not at construction. Some branches return a value, such as a list, a system
 * service, an input connection, a held value, an inflated view or a flag, while the rest return
 * Unit after their side effects.
 */
package app.http

import aman.lyricify.MainActivity
import android.content.Context
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.animation.ExitState
import app.decoding.JsonDecoders
import app.dispatch.PositionDispatcher
import app.events.NextEventWaiterCompat
import app.input.InputAwareHolder
import app.ui.TypedHolder as ActivityHost
import app.node.ReaderHolder
import app.node.TreeNode
import app.slots.Item
import app.slots.StateProvider
import app.snapshot.NeoSnapshot
import app.transition.StateFlowPair
import app.values.DynamicValue
import app.values.Holder
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

// Runs one of several small actions on its target, chosen by kind.
class DispatchLambda(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Wraps a zero-argument function as kind 1, so invoke calls it and expects a list back; the
     * source must be a Lambda or this cast throws.
     */
    constructor(source: Function0<*>) : this(1, source as Lambda<*>)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return target as List<*>
            }

            1 -> {
                return try {
                    (target as Function0<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    // A failed peer verification inside the wrapped call yields an empty list
                    // instead of propagating, while any other exception still escapes.
                    emptyList<Any?>()
                }
            }

            2 -> {
                val dispatcher = target as PositionDispatcher
                // Pending is cleared before dispatch runs, so a value that dispatch sets again is
                // kept rather than wiped afterward.
                dispatcher.pending = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    // Ending the section in finally keeps the trace balanced even when dispatch
                    // throws.
                    Trace.endSection()
                }
                return Unit
            }

            3 -> {
                val inputAwareHolder = target as InputAwareHolder
                val context = inputAwareHolder.itemView.context
                val service = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                return service as InputMethodManager
            }

            4 -> {
                val inputAwareHolder = target as InputAwareHolder
                val itemView = inputAwareHolder.itemView
                // The false flag builds a connection that is not a full editor, bound to the
                // holder's item view.
                val bIC = BaseInputConnection(itemView, false)
                return bIC
            }

            5 -> {
                (target as NextEventWaiterCompat).flushEvents()
                return Unit
            }

            6 -> {
                val holder = target as Holder
                return holder.value
            }

            7 -> {
                val dynamicValue = target as DynamicValue
                return dynamicValue.get()
            }

            8 -> {
                val host = target as ActivityHost
                // Inflates the splash screen layout with no parent, so the returned group is
                // detached; the host context must be a MainActivity or the cast throws.
                val view = View.inflate(host.context as MainActivity, aman.lyricify.R.layout.splash_screen_view, null)
                return view as ViewGroup
            }

            9 -> {
                val holder = target as Item
                val sc = holder.isEligibleForLanguageProfile.value
                // The eligibility value must be a Boolean; when it is false, any running progress
                // job is cancelled, and a null job is skipped.
                val bl = sc as Boolean
                if (!bl) {
                    val job = holder.progressJob
                    job?.cancel()
                }
                return Unit
            }

            10 -> {
                val state = target as StateProvider
                val st = state.provide()
                val subroot = st.layoutNode
                val snapshot = subroot.currentSnapshot
                val snInt = (snapshot as NeoSnapshot).data.id

                // Nothing is done when the stored version already equals the current snapshot's
                // id.
                if (st.version == snInt) return Unit
                val objectMap = st.values
                val keys = objectMap.keys
                val metadata = objectMap.metadata
                // Metadata is scanned in groups of 8 slots with the final word left out of the
                // range; with fewer than two words, last is negative and the scan is skipped.
                val last = metadata.size - 2
                if (last >= 0) {
                    for (i in 0..last) {
                        var slot = metadata[i]
                        // This mask test decides which group words go through the per-slot loop,
                        // and other words are skipped whole.
                        if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80) {
                            // The last group may hold fewer than 8 slots
                            val lastBit = (i - last).inv() ushr 31
                            // lastBit is 1 only when i equals last, so the final group is walked
                            // for 7 slots and every earlier one for 8; with last = 3, i = 1 gives
                            // valid 8 and i = 3 gives valid 7.
                            val valid = 8 - lastBit
                            for (slotIndex in 0..<valid) {
                                val observer =
                                    slot and 255L
                                // A slot byte below 128 has its high bit clear, and its key at
                                // group index times 8 plus slot is marked enabled; group 2, slot 3
                                // is key 19.
                                if (observer < 128L) {
                                    val index = (i shl 3) + slotIndex
                                    (keys[index] as Item).isEnabledInList = true
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // bits.
                                slot = slot shr 8
                            }
                            // Only the final group has fewer than 8 valid slots, so this ends the
                            // scan after it.
                            if (valid != 8) break
                        }
                        if (i == last) break
                    }
                }
                val nodePass = subroot.parent
                // A node with a parent has its measure invalidated unless a measure is already
                // pending; a node without one has its layout invalidated unless it is attached.
                if (nodePass != null) {
                    val nodeState = subroot.nodeState
                    if (nodeState.measurePending) return Unit
                    TreeNode.invalidateMeasure(subroot, false, 7)
                } else {
                    val isPlaced = subroot.isAttached
                    if (isPlaced) return Unit
                    TreeNode.invalidateLayout(subroot, false, 7)
                }
                return Unit
            }

            11 -> {
                val pair = target as StateFlowPair<*>
                val currentState = pair.current()
                val obStatePostExit =
                    currentState == ExitState.PostExit
                // True only when both the pair's current state and its flow's value are PostExit.
                return obStatePostExit && pair.flow.value == ExitState.PostExit
            }

            12 -> {
                val node = target as TreeNode
                val nodeState = node.nodeState
                val owner = nodeState.owner
                // Sets the owner's flag, and also the sub node's measure flag when a sub node
                // exists; a null sub node is skipped.
                owner.dataFlowListeners = true
                val layout = nodeState.subNode
                if (layout != null) {
                    layout.measureInfo = true
                }
                return Unit
            }

            13 -> {
                val node = ReaderHolder.shared
                (target as (Any?) -> Any?).invoke(node)
                node.provide = node.format.build(
                    node.value, node.first, node.r
                )
                return Unit
            }

            else -> {
                // Every kind outside 0 to 13 lands here and runs the decoder's serialization
                // function, discarding its result.
                val wrapper = target as JsonDecoders
                val node = wrapper.serialization
                (node as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
