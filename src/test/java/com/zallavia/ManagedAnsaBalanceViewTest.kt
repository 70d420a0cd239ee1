/*
 * Tests the wallet view as React Native drives it. It uses the package's module and view manager
 * for one context, creates views with JS-style props maps, and reads and clicks the rendered
 * Compose screen through the semantics helpers in WalletNodes. Balances are seeded through the
 * module's ansaClient, and JS traffic is read back from app.jsCalls.
 */
package com.zallavia

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagedAnsaBalanceViewTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val app = ReactApplicationContext(activity)
    /**
     * Each test instance has its own app context, so getInstance builds a new module, and every
     * view made by the manager below holds this same one.
     */
    private val module = ZallaViaPackage().createNativeModules(app).single() as ZallaViaModule
    private val manager = ZallaViaPackage().createViewManagers(app).single() as ManagedAnsaBalanceViewManager

    private fun show(vararg props: Any?): ManagedAnsaBalanceView {
        // Every view uses tag 11; setContentView replaces any earlier view, and idle lets the
        // screen compose before it is read.
        val view = manager.createView(11, ThemedReactContext(app, activity), JavaOnlyMap.of(*props))
        activity.setContentView(view)
        idle()
        return view
    }

    /**
     * Runs the node's GetTextLayoutResult action to fetch the style the text was laid out with,
     * which is the theme base merged with the typography style.
     */
    private fun style(view: ManagedAnsaBalanceView, text: String) = mutableListOf<TextLayoutResult>()
        .also { view.node(text).config[SemanticsActions.GetTextLayoutResult].action!!(it) }
        .single().layoutInput.style

    @Test
    fun showsTheCustomersBalanceThemedByTheAppearance() {
        module.ansaClient.credit("cus_1", 1250)
        val appearance = JavaOnlyMap.of(
            "colors", JavaOnlyMap.of(
                "text", JavaOnlyMap.of("primary", "112233", "secondary", "#445566"),
                "brand", JavaOnlyMap.of("primary", "#FFF", "secondary", "#FFFFFF"),
            ),
            "typography", JavaOnlyMap.of("titles", JavaOnlyMap.of("large", JavaOnlyMap.of("fontName", "Inter", "fontSize", 30.0))),
            "shapes", JavaOnlyMap.of("buttonCornerRadius", 50.0),
        )
        val view = show("merchantId", "m_1", "customerId", "cus_1", "appearance", appearance)
        assertSame(module, view.module)
        assertEquals(listOf("Balance", "$12.50", "No payment method"), view.texts())
        // fontSize 30.0 under titles.large reaches the balance, which is drawn in titleLarge; the
        // payment line takes the text primary, and Balance takes the secondary.
        assertEquals(30.sp, style(view, "$12.50").fontSize)
        assertEquals(Color(0xFF112233), style(view, "No payment method").color)
        assertEquals(Color(0xFF445566), style(view, "Balance").color)

        // The balance flow is still collected, so a further 5 cents gives 1250 + 5 = 1255, shown
        // as $12.55 after idle.
        module.ansaClient.credit("cus_1", 5)
        idle()
        assertEquals("$12.55", view.texts()[1])

        // A view with no customerId shows no text at all.
        assertEquals(emptyList<String>(), show("merchantId", "m_1").texts())
    }

    @Test
    fun actionsReachJsOnlyWhenTheirFlagIsSet() {
        val view = show(
            "merchantId", "m_1", "customerId", "cus_1",
            "emitGoBackEvents", true, "emitSelectPaymentSourceSheetEvents", false, "emitShowPaymentSourceSheetEvents", true,
        )
        // Each button shows only when its flag is true, so Select payment method is missing here.
        assertEquals(listOf("Back", "Balance", "$0.00", "No payment method", "Fund account"), view.texts())
        view.click("Back")
        view.click("Fund account")
        // Each click becomes one device event with a null payload, in click order.
        assertEquals(
            listOf("RCTDeviceEventEmitter.emit[goBack, null]", "RCTDeviceEventEmitter.emit[showPaymentSourceSheet, null]"),
            app.jsCalls.map { it.toString() },
        )

        // Setting the flag later through updateProperties adds the button after the next idle.
        manager.updateProperties(view, JavaOnlyMap.of("emitSelectPaymentSourceSheetEvents", true))
        idle()
        view.click("Select payment method")
        assertEquals("selectPaymentSourceSheet", app.jsCalls.last().args[0])
    }

    @Test
    fun paymentSheetResultsReachTheShownWallet() {
        val view = show("merchantId", "m_1", "customerId", "cus_1", "emitSelectPaymentSourceSheetEvents", true)
        view.click("Select payment method")
        // Index 2 is the payment line because there is no Back button; the request is pending
        // before JS gets selectPaymentSourceSheet.
        assertEquals("Waiting for a payment method…", view.texts()[2])
        assertEquals("selectPaymentSourceSheet", app.jsCalls.single().args[0])

        // paymentSheetCancelled clears pending at once, but the screen shows the change only after
        // idle recomposes it.
        module.paymentSheetCancelled()
        idle()
        assertEquals("No payment method", view.texts()[2])

        view.click("Select payment method")
        // paymentMethodAdded runs on the module's main scope, so idle runs both the update and the
        // recomposition.
        module.paymentMethodAdded(JavaOnlyMap.of("id", "pm_1", "brand", "Visa", "lastFour", "4242"))
        idle()
        assertEquals("Visa •••• 4242", view.texts()[2])
    }

    @Test
    fun termsLinkOpensItsUrl() {
        val terms = JavaOnlyMap.of("prefixText", "I agree to the ", "clickableText", "terms", "url", "https://example.com/terms")
        val view = show("merchantId", "m_1", "customerId", "cus_1", "termsAndConditions", terms)
        // Terms without suffixText still show three parts, the last one empty.
        assertEquals(listOf("I agree to the ", "terms", ""), view.texts().takeLast(3))
        view.click("terms")
        // The link opens as an ACTION_VIEW intent on the url, which Robolectric records on the
        // activity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com/terms"), intent.data)

        // A map with only prefixText and clickableText gives null, so no terms line is built from
        // it.
        assertNull(view.buildTermsAndConditions(JavaOnlyMap.of("prefixText", "a", "clickableText", "b")))
    }
}
