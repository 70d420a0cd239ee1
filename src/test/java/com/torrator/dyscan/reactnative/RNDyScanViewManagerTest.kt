/*
 * Tests the scanner's view manager the way React Native reaches it, through the package and a
 * Robolectric activity. Props are set by name through updateProperties, and commands are sent by
 * name or by the id from commandsMap. Scans reach JS as events recorded in app.jsCalls. Each view
 * is created with expectedLastFourDigits 4242, which decides whether a scanned card counts as a
 * number mismatch.
 */
package com.torrator.dyscan.reactnative

import android.graphics.Color
import androidx.activity.ComponentActivity
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RNDyScanViewManagerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val app = ReactApplicationContext(activity)
    private val manager = RNDyScanPackage().createViewManagers(app).single() as RNDyScanViewManager

    private fun createView(tag: Int) =
        manager.createView(tag, ThemedReactContext(app, activity), JavaOnlyMap.of("expectedLastFourDigits", "4242"))

    private fun startCamera(view: com.torrator.android.dyscan.DyScanView) {
        manager.receiveCommand(view, "onPermissionsGranted", null)
        manager.receiveCommand(view, "onResume", null)
    }

    @Test
    fun propsByNameParseColoursAndFallBackToDefaults() {
        val view = createView(3)
        manager.updateProperties(view, JavaOnlyMap.of(
            "bgOpacity", 0.5, "bgColor", "#FF0000", "cornerInactiveColor", "green",
            "showCorners", false, "cornerThickness", 4.0,
        ))
        // bgOpacity 0.5 reads back as 127, and colours parse both from a #RRGGBB string and from a
        // name such as green.
        assertEquals(127, view.bgOpacity)
        assertEquals(Color.RED, view.bgColor)
        assertEquals(Color.GREEN, view.cornerInactiveColor)
        assertFalse(view.showCorners)
        assertEquals(4f, view.cornerThickness)

        // Nulls and bad input split two ways: a null bgOpacity, an unparsable bgColor and a null
        // cornerInactiveColor keep the earlier values, while a null showCorners or cornerThickness
        // goes back to true and 15.
        manager.updateProperties(view, JavaOnlyMap.of(
            "bgOpacity", null, "bgColor", "not a colour", "cornerInactiveColor", null,
            "showCorners", null, "cornerThickness", null,
        ))
        assertEquals(127, view.bgOpacity)
        assertEquals(Color.RED, view.bgColor)
        assertEquals(Color.GREEN, view.cornerInactiveColor)
        assertTrue(view.showCorners)
        assertEquals(15f, view.cornerThickness)
    }

    @Test
    fun commandsByNameAndByIdDriveTheCamera() {
        val byName = createView(3)
        val byId = createView(4)
        // Both views run the same steps, one with command names and one with the ids from
        // commandsMap, and the assertion message names which path failed.
        val send = mapOf<String, (String) -> Unit>(
            "name" to { manager.receiveCommand(byName, it, null) },
            "id" to { manager.receiveCommand(byId, manager.commandsMap!![it]!!, null) },
        )
        for ((how, view) in listOf("name" to byName, "id" to byId)) {
            send.getValue(how)("onPermissionsGranted")
            // onPermissionsGranted alone does not start the camera; onResume does, and shutdown
            // stops it again.
            assertFalse(how, view.isCameraRunning)
            send.getValue(how)("onResume")
            assertTrue(how, view.isCameraRunning)
            send.getValue(how)("shutdown")
            assertFalse(how, view.isCameraRunning)
            send.getValue(how)("onResume")
            view.presentCard("4000 0000 0000 4242", 1, 2030)
        }
        // The last onResume and presentCard follow a shutdown, and no event from either view
        // reaches JS.
        assertEquals(emptyList<Any>(), app.jsCalls)
    }

    @Test
    fun scansReachJsOnTheViewsId() {
        val view = createView(7)
        startCamera(view)
        // Three cards: a Visa ending in the expected 4242, a Mastercard ending in 1111, and that
        // same number with two digits replaced by question marks.
        view.presentCard("4000 0000 0000 4242", 12, 2030)
        view.presentCard("5500 0000 0000 1111", 1, 2031)
        view.presentCard("5500 00?? 0000 1111", 1, 2031)

        val calls = app.jsCalls
        // Every event goes through RCTEventEmitter.receiveEvent, with the view's tag 7 as its
        // first argument.
        assertTrue(calls.all { it.module == "RCTEventEmitter" && it.method == "receiveEvent" && it.args[0] == 7 })
        // A full number gives a progress event, handleScanUpdatesCallback, and then scanCallback;
        // the number with question marks gives only a scanCallback, whose payload is null.
        assertEquals(
            listOf("handleScanUpdatesCallback", "scanCallback", "handleScanUpdatesCallback", "scanCallback", "scanCallback"),
            calls.map { it.args[1] },
        )
        val progress = calls[0].args[2] as JavaOnlyMap
        assertEquals("4242", progress.getString("lastFourDigits"))
        assertEquals("Visa", progress.getString("cardNetwork"))
        val card = calls[1].args[2] as JavaOnlyMap
        // The card number reaches JS without its spaces, and the expiry month and year unchanged.
        assertEquals("4000000000004242", card.getString("cardNumber"))
        assertEquals(12, card.getInt("expiryMonth"))
        assertEquals(2030, card.getInt("expiryYear"))
        // numberMismatch compares the card's last four with expectedLastFourDigits: 4242 gives
        // false, and 1111 gives true.
        assertEquals(false, card.getMap("declineReasons")!!.toHashMap()["numberMismatch"])
        assertEquals("Mastercard", (calls[2].args[2] as JavaOnlyMap).getString("cardNetwork"))
        val mismatched = calls[3].args[2] as JavaOnlyMap
        assertEquals(true, mismatched.getMap("declineReasons")!!.toHashMap()["numberMismatch"])
        assertNull(calls[4].args[2])
    }
}
