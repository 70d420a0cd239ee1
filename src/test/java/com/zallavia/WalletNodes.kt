/*
 * Helpers that read the wallet view's Compose content through its unmerged semantics tree. They
 * collect, in tree order, every node that carries text, and click a node by running its OnClick
 * action directly. idle drains the main looper, and click calls it, so the next read sees the
 * recomposed screen.
 */
package com.zallavia

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Reads and clicks the wallet view's Compose screen through its semantics. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun ManagedAnsaBalanceView.textNodes(): List<SemanticsNode> {
    // A view whose first child is not a ComposeView gives no nodes, so texts() returns an empty
    // list.
    val compose = getChildAt(0) as? ComposeView ?: return emptyList()
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
    return walk((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        .filter { it.config.getOrNull(SemanticsProperties.Text) != null }
}

fun SemanticsNode.text() = config[SemanticsProperties.Text].joinToString { it.text }

fun ManagedAnsaBalanceView.texts() = textNodes().map { it.text() }

/**
 * single throws when the text is missing or appears on more than one node, so each lookup needs
 * exactly one match.
 */
fun ManagedAnsaBalanceView.node(text: String) = textNodes().single { it.text() == text }

fun ManagedAnsaBalanceView.click(text: String) {
    node(text).config[SemanticsActions.OnClick].action!!()
    idle()
}
