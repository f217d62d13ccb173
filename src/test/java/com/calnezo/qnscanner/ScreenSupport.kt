package com.calnezo.qnscanner

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run, as the host would, for the given time. */
fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Depth first, with each view listed before its children.
 */
private fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

/**
 * Text can hold several strings. Texts and content descriptions both count as labels.
 */
private fun SemanticsNode.labels(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/**
 * Every Compose root in the window's tree contributes its whole semantics tree. A window without
 * Compose gives nothing.
 */
private fun nodes(window: View) =
    views(window).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.rootSemanticsNode.withDescendants() }

/** The texts and content descriptions that Compose shows in a window. */
fun texts(window: View): List<String> = nodes(window).flatMap { it.labels() }

/** Clicks the Compose node that shows the label, then lets the looper run. */
fun click(window: View, label: String) {
    // first throws if no node shows the label. The lookup fails if the node has no click action.
    nodes(window).first { label in it.labels() }.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** The ad stand-in's placeholder panels shown in a window. */
fun adPanels(window: View) = views(window).count { it is TextView && it.text == "广告" }
