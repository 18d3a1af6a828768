// Stand-in for the Compose foundation interaction classes (foundation AAR only): Interaction, FocusInteraction, HoverInteraction, PressInteraction and MutableInteractionSource.
package androidx.compose.foundation.interaction

interface Interaction

interface FocusInteraction : Interaction {
    class Focus : FocusInteraction

    class Unfocus(val focus: Focus) : FocusInteraction
}

interface HoverInteraction : Interaction {
    class Enter : HoverInteraction

    class Exit(val enter: Enter) : HoverInteraction
}

interface PressInteraction : Interaction {
    class Press : PressInteraction

    class Release(val press: Press) : PressInteraction

    class Cancel(val press: Press) : PressInteraction
}

/**
 * Empty here, whereas androidx's MutableInteractionSource has interactions, emit and tryEmit.
 */
interface MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = MutableInteractionSourceImpl()

private class MutableInteractionSourceImpl : MutableInteractionSource
