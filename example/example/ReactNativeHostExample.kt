/*
 * Builds a Robolectric activity and a ReactApplicationContext, then asks both packages for their
 * native modules and view managers and keys each by its name, so later steps look them up by the
 * names JS uses. It creates the scanner and wallet views from props maps shaped like those JS
 * sends and stacks them in one vertical layout. It then plays the host's part step by step:
 * scanner commands and cards, a credit, clicks, and the payment sheet results JS would report.
 * After each wallet step it prints the wallet's texts.
 */
package example

import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.torrator.android.dyscan.DyScanView
import com.torrator.dyscan.reactnative.RNDyScanPackage
import com.zallavia.ManagedAnsaBalanceView
import com.zallavia.ZallaViaModule
import com.zallavia.ZallaViaPackage
import com.zallavia.click
import com.zallavia.idle
import com.zallavia.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Does React Native's part for both libraries and prints what JS receives. Not a test: it asserts
 * nothing, and the plain test run leaves it out (see README).
 */
@RunWith(RobolectricTestRunner::class)
class ReactNativeHostExample {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun run() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = ReactApplicationContext(activity)
        val packages = listOf(RNDyScanPackage(), ZallaViaPackage())
        val modules = packages.flatMap { it.createNativeModules(app) }.associateBy { it.name }
        // The cast lets createView and receiveCommand take a plain View; getValue throws for a
        // name that no package registered, instead of giving null.
        val managers = packages.flatMap { it.createViewManagers(app) }.associateBy { it.name } as Map<String, ViewManager<View, *>>
        println("Loaded modules ${modules.keys} and view managers ${managers.keys}")

        val scannerManager = managers.getValue("RNDyScanViewAndroid")
        // The tag 2 is the id that the scanner's events carry to JS as their first argument, as
        // the manager test checks with tag 7.
        val scanner = scannerManager.createView(
            2, ThemedReactContext(app, activity),
            JavaOnlyMap.of("expectedLastFourDigits", "4242", "bgColor", "#202020", "bgOpacity", 0.8),
        ) as DyScanView
        val appearance = JavaOnlyMap.of(
            "colors", JavaOnlyMap.of(
                "brand", JavaOnlyMap.of("primary", "#0A7E57", "secondary", "#FFFFFF"),
                "text", JavaOnlyMap.of("primary", "#1A1A1A", "secondary", "#5C5C5C"),
            ),
            "typography", JavaOnlyMap.of("titles", JavaOnlyMap.of("large", JavaOnlyMap.of("fontName", "Inter", "fontSize", 36.0))),
            "shapes", JavaOnlyMap.of("buttonCornerRadius", 50.0),
        )
        val terms = JavaOnlyMap.of(
            "prefixText", "By continuing you agree to the ", "clickableText", "Terms", "url", "https://example.com/terms",
            "suffixText", ".",
        )
        // All three emit flags are true, so the wallet shows its Back, Select payment method and
        // Fund account buttons, each of which sends its event to JS when clicked.
        val wallet = managers.getValue("ManagedAnsaBalanceView").createView(
            3, ThemedReactContext(app, activity),
            JavaOnlyMap.of(
                "merchantId", "merchant_1", "customerId", "customer_1", "emitGoBackEvents", true,
                "emitSelectPaymentSourceSheetEvents", true, "emitShowPaymentSourceSheetEvents", true,
                "appearance", appearance, "termsAndConditions", terms,
            ),
        ) as ManagedAnsaBalanceView
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // -1 is MATCH_PARENT, so the scanner spans the full width at a fixed 600 px height,
            // and the wallet sits below it.
            addView(scanner, LinearLayout.LayoutParams(-1, 600))
            addView(wallet)
        })
        // Runs the main looper's queued work so the wallet's Compose screen has been composed
        // before its texts are read.
        idle()
        println("Wallet shows: ${wallet.texts()}")

        // The camera runs only after onPermissionsGranted and then onResume; the first command
        // alone leaves it stopped, as the manager test shows.
        for (command in listOf("onPermissionsGranted", "onResume")) scannerManager.receiveCommand(scanner, command, null)
        // The first card ends in 4242, the expected last four, and the second ends in 1111, so JS
        // gets numberMismatch false for the first scan and true for the second.
        scanner.presentCard("4000 0012 3456 4242", 11, 2029)
        scanner.presentCard("4000 0012 3456 1111", 11, 2029)
        scannerManager.receiveCommand(scanner, "shutdown", null)

        val module = modules.getValue("ZallaVia") as ZallaViaModule
        // The balance is in cents: 2500 / 100 = 25 and 2500 % 100 = 0, so the collected balance
        // shows as $25.00 once idle runs.
        module.ansaClient.credit("customer_1", 2500)
        idle()
        println("After a credit of 2500 cents: ${wallet.texts()}")
        // The wallet marks its request pending before sending selectPaymentSourceSheet, so it
        // reads "Waiting for a payment method…" until JS answers.
        wallet.click("Select payment method")
        println("After Select payment method: ${wallet.texts()}")
        // paymentMethodAdded hands the card over on the module's main scope, so idle is needed
        // before the wallet shows "Visa •••• 4242".
        module.paymentMethodAdded(JavaOnlyMap.of("id", "pm_1", "brand", "Visa", "lastFour", "4242"))
        idle()
        println("After JS reports an added card: ${wallet.texts()}")
        wallet.click("Select payment method")
        // A cancel clears only the pending flag, so the Visa card picked earlier is shown again.
        module.paymentSheetCancelled()
        idle()
        println("After JS reports a cancel: ${wallet.texts()}")
        // Fund account and Back each send one device event to JS, showPaymentSourceSheet and
        // goBack.
        wallet.click("Fund account")
        wallet.click("Back")

        println("JS received:")
        // app.jsCalls lists every call made to a JS module through app, in order: the scanner's
        // events on id 2 and the wallet's device events.
        app.jsCalls.forEach { println("  $it") }
    }
}
