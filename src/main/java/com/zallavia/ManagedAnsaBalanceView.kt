/*
 * Hosts the Ansa wallet screen inside a React Native view by putting a Compose view in a
 * FrameLayout. React props arrive as plain fields and as Compose state. On attach, a theme is
 * built from the appearance map. This includes colors, fonts, corner radius and a type system. The
 * wallet screen is then rendered inside it. The screen is wired to payment sheet updates and to JS
 * events sent through the shared ZallaViaModule. Both merchantId and customerId must be set before
 * attach, or no content is shown.
 */
package com.zallavia

import android.graphics.Color as AndroidColor
import android.widget.FrameLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import dev.ansa.sdk.ui.core.TermsAndConditions
import dev.ansa.sdk.ui.screens.wallet.AnsaWalletScreen
import dev.ansa.sdk.ui.screens.wallet.LocalPaymentMethodManager
import dev.ansa.sdk.ui.theme.AnsaTheme
import dev.ansa.sdk.ui.theme.colors.BrandColors
import dev.ansa.sdk.ui.theme.colors.BrandTextColors
import dev.ansa.sdk.ui.theme.shapes.AnsaShapes
import dev.ansa.sdk.ui.theme.typography.AnsaTypography
import dev.ansa.sdk.ui.theme.typography.TypeSystem

/**
 * React Native view that renders AnsaWalletScreen from its props and forwards user actions to JS
 * as events.
 */
class ManagedAnsaBalanceView(
  context: ThemedReactContext,
  reactContext: ReactApplicationContext,
) : FrameLayout(context) {
  /**
   * Reused across attach cycles. It is added to this layout on attach and removed on detach.
   */
  private val composeView: ComposeView = ComposeView(context)
  /**
   * Assigned once in init from ZallaViaModule.getInstance. It supplies the Ansa client and sends
   * JS events.
   */
  internal val module: ZallaViaModule

  /**
   * These are plain fields, not state. They are checked only in onAttachedToWindow, but the id
   * providers read them again on each call.
   */
  var merchantId: String? = null
  var customerId: String? = null
  /**
   * Backed by mutableStateOf, so changing these props recomposes the content without a new attach.
   */
  var emitSelectPaymentSourceSheetEvents: Boolean by mutableStateOf(false)
  var emitShowPaymentSourceSheetEvents: Boolean by mutableStateOf(false)
  var emitGoBackEvents: Boolean by mutableStateOf(false)
  var termsAndConditions: ReadableMap? by mutableStateOf(null)
  var appearance: ReadableMap? by mutableStateOf(null)

  private fun hexToColor(hex: String): Color {
    // A missing leading "#" is added, so "FF0000" becomes "#FF0000". Text that parseColor cannot
    // parse, such as "#FFF", yields Color.Unspecified, so the defaults are used.
    val parsedHex = if (hex.startsWith("#")) hex else "#$hex"
    return runCatching { Color(AndroidColor.parseColor(parsedHex.trim())) }.getOrDefault(Color.Unspecified)
  }

  /**
   * Returns null when the map is absent. Otherwise it pairs fontName with fontSize.
   */
  private fun parseFont(font: ReadableMap?): SdkFont? {
    val font = font ?: return null
    val name = font.getString("fontName")
    val size = font.getInt("fontSize")
    return SdkFont(name, size)
  }

  /**
   * Reads colors.brand, colors.text, typography and shapes from the appearance prop. Any missing
   * color string becomes Color.Unspecified. The wallet content later replaces such gaps with SDK
   * defaults. Without a shapes map, shapesConfig is null and the default shapes are kept.
   */
  private fun buildAppearanceKit(appearance: ReadableMap?): SdkAppearance? {
    val appearance = appearance ?: return null
    val colors = appearance.getMap("colors")
    val brandColors = colors?.getMap("brand")
    val textColors = colors?.getMap("text")
    val typography = appearance.getMap("typography")
    val shapes = appearance.getMap("shapes")

    val brand =
      SdkColors(
        primary = brandColors?.getString("primary")?.let { hexToColor(it) } ?: Color.Unspecified,
        secondary = brandColors?.getString("secondary")?.let { hexToColor(it) } ?: Color.Unspecified,
      )
    val text =
      SdkColors(
        primary = textColors?.getString("primary")?.let { hexToColor(it) } ?: Color.Unspecified,
        secondary = textColors?.getString("secondary")?.let { hexToColor(it) } ?: Color.Unspecified,
      )
    val colorConfig = SdkColorConfig(brand, text)

    // Each missing font group or entry passes null to parseFont. That slot then falls back to the
    // defaults in buildTypeSystem.
    val titles = typography?.getMap("titles")
    val body = typography?.getMap("body")
    val subhead = typography?.getMap("subhead")
    val footnote = typography?.getMap("footnote")
    val typographyConfig =
      SdkTypography(
        titles =
          Titles(
            smallMedium = parseFont(titles?.getMap("smallMedium")),
            smallSemibold = parseFont(titles?.getMap("smallSemibold")),
            medium = parseFont(titles?.getMap("medium")),
            large = parseFont(titles?.getMap("large")),
          ),
        body =
          Body(
            bold = parseFont(body?.getMap("bold")),
            semibold = parseFont(body?.getMap("semibold")),
            medium = parseFont(body?.getMap("medium")),
          ),
        subhead = parseFont(subhead),
        footnote = parseFont(footnote),
      )

    val shapesConfig = if (shapes != null) SdkShapes(shapes.getInt("buttonCornerRadius")) else null
    return SdkAppearance(colorConfig, typographyConfig, shapesConfig)
  }

  /**
   * Returns null when prefixText, url or clickableText is missing. A missing suffixText becomes an
   * empty string.
   */
  internal fun buildTermsAndConditions(map: ReadableMap?): TermsAndConditions? {
    println(map)
    val prefixText = map?.getString("prefixText") ?: return null
    val url = map.getString("url") ?: return null
    val clickableText = map.getString("clickableText") ?: return null
    val suffixText = map.getString("suffixText")

    return TermsAndConditions(
      prefixText = prefixText,
      clickableText = clickableText,
      url = url,
      suffixText = suffixText.orEmpty(),
    )
  }

  /**
   * Each style copies the SDK base style and overrides color, size, weight and font. A missing
   * size uses a fixed default, and an unknown font name falls back to FontFamily.Default. For
   * example, if titles.large is absent, titleLarge gets size 48.sp, weight Bold and
   * FontFamily.Default. Only bodySemiBold takes colors.primary, and only subhead and footnote take
   * colors.secondary. An unspecified color keeps the fixed hex value.
   */
  private fun buildTypeSystem(
    typography: SdkTypography?,
    colors: SdkColors?,
  ): TypeSystem {
    // Without a typography config, the default TypeSystem is returned, and the colors argument is
    // ignored.
    val typography = typography ?: return TypeSystem()

    val ansaTypography = AnsaTypography()

    val largeTitleStyle =
      ansaTypography.titleLarge.copy(
        color = Color(0xFF181822),
        fontSize = (typography.titles.large?.size ?: 48).sp,
        fontWeight = FontWeight.Bold,
        fontFamily = getFontForName(typography.titles.large?.name) ?: FontFamily.Default,
      )

    val mediumTitleStyle =
      ansaTypography.titleMedium.copy(
        color = Color(0xFF333333),
        fontSize = (typography.titles.medium?.size ?: 20).sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = getFontForName(typography.titles.medium?.name) ?: FontFamily.Default,
      )

    val smallTitleStyle =
      ansaTypography.titleSmallSemiBold.copy(
        color = Color(0xFF333333),
        fontSize = (typography.titles.smallSemibold?.size ?: 18).sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily =
          getFontForName(typography.titles.smallSemibold?.name) ?: FontFamily.Default,
      )

    val smallMediumTitleStyle =
      ansaTypography.titleSmallMedium.copy(
        color = Color(0xFF181822),
        fontSize = (typography.titles.smallMedium?.size ?: 18).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFontForName(typography.titles.smallMedium?.name) ?: FontFamily.Default,
      )

    val bodyBoldStyle =
      ansaTypography.bodyBold.copy(
        color = Color(0xFF181822),
        fontSize = (typography.body.bold?.size ?: 16).sp,
        fontWeight = FontWeight.Bold,
        fontFamily = getFontForName(typography.body.bold?.name) ?: FontFamily.Default,
      )

    val bodySemiBoldStyle =
      ansaTypography.bodySemiBold.copy(
        color = colors?.primary?.takeIf { it.isSpecified } ?: Color(0xFF445565),
        fontSize = (typography.body.semibold?.size ?: 16).sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = getFontForName(typography.body.semibold?.name) ?: FontFamily.Default,
      )

    val bodyMediumStyle =
      ansaTypography.bodyMedium.copy(
        color = Color(0xFF181822),
        fontSize = (typography.body.medium?.size ?: 16).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFontForName(typography.body.medium?.name) ?: FontFamily.Default,
      )

    val subHeadStyle =
      ansaTypography.subhead.copy(
        color = colors?.secondary?.takeIf { it.isSpecified } ?: Color(0xFF758498),
        fontSize = (typography.subhead?.size ?: 14).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFontForName(typography.subhead?.name) ?: FontFamily.Default,
      )

    val footnoteStyle =
      ansaTypography.footnote.copy(
        color = colors?.secondary?.takeIf { it.isSpecified } ?: Color(0xFF758498),
        fontSize = (typography.footnote?.size ?: 13).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = getFontForName(typography.footnote?.name) ?: FontFamily.Default,
      )

    // Only the nine styles above are replaced. Every other field of the base AnsaTypography stays
    // as it is.
    val themeTypography =
      ansaTypography.copy(
        titleLarge = largeTitleStyle,
        titleMedium = mediumTitleStyle,
        titleSmallSemiBold = smallTitleStyle,
        titleSmallMedium = smallMediumTitleStyle,
        bodyBold = bodyBoldStyle,
        bodySemiBold = bodySemiBoldStyle,
        bodyMedium = bodyMediumStyle,
        subhead = subHeadStyle,
        footnote = footnoteStyle,
      )

    return TypeSystem(
      FontFamily.Default,
      themeTypography,
    )
  }

  // Looks up a bundled font resource by name ("My-Font" -> R.font.my_font); null when not found.
  private fun getFontForName(value: String?): FontFamily? =
    runCatching {
      // getIdentifier returns 0 when no such font resource exists, and takeIf turns that into
      // null. Any exception from the lookup also ends as null through runCatching.
      val resourceName = value?.lowercase()?.replace("-", "_")
      val id =
        context.resources.getIdentifier(
          resourceName,
          "font",
          context.packageName,
        )
      id.takeIf { it != 0 }
    }.getOrNull()?.let {
      FontFamily(Font(it))
    }

  init {
    module = ZallaViaModule.getInstance(reactContext)
  }

  /**
   * Every attach calls setContent again, so the theme and the wallet screen are rebuilt from the
   * current props.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    composeView.apply {
      // The composition is disposed on every detach, and the setContent below builds it again on
      // the next attach. Appearance, terms and the emit flags are state, so setting them recomposes.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

      // This return leaves onAttachedToWindow itself, not only the apply block. With either id
      // missing, no content is set and composeView is not added.
      if (merchantId == null || customerId == null) return

      setContent {
        // The appearance is read inside the composition, so a new appearance prop rebuilds the
        // theme on recomposition.
        val appearanceKit = buildAppearanceKit(appearance)
        // When text or brand colors are absent, or isSpecified reports false, SDK default colors
        // are used. Otherwise both values are passed through.
        val brand = appearanceKit?.colors?.brand.let { colors ->
          if (colors == null || !colors.isSpecified) {
            BrandColors()
          } else {
            BrandColors(
              primary = colors.primary,
              secondary = colors.secondary,
            )
          }
        }
        val textColors = appearanceKit?.colors?.text.let { colors ->
          if (colors == null || !colors.isSpecified) {
            BrandTextColors()
          } else {
            BrandTextColors(
              primary = colors.primary,
              secondary = colors.secondary,
            )
          }
        }
        // A configured radius replaces the first constructor parameter of the default AnsaShapes
        // with a RoundedCornerShape.
        val shapes = appearanceKit?.shapes?.buttonCornerRadius?.let {
          AnsaShapes().copy(RoundedCornerShape(it))
        } ?: AnsaShapes()

        // The text colors, not the brand colors, feed the semibold body, subhead and footnote
        // styles.
        val typography = buildTypeSystem(appearanceKit?.typography, appearanceKit?.colors?.text)

        AnsaTheme(brand, textColors, typography, shapes) {
          val paymentMethodManager = LocalPaymentMethodManager.current
          // The constant key starts the collector once per composition. It is cancelled when the
          // composition is disposed on detach. Each update from the add-payment sheet reaches the
          // wallet's payment method manager.
          LaunchedEffect(true) {
            AddPaymentSheetUpdateManager.updates.collect { update ->
              when (update) {
                PaymentSheetUpdate.Cancel -> {
                  paymentMethodManager.onCancelled()
                }

                is PaymentSheetUpdate.AddCard -> {
                  paymentMethodManager.onPaymentMethodAdded(update.paymentMethod)
                }
              }
            }
          }

          // SDK composables see this view's themed React context instead of the context Compose
          // provides.
          CompositionLocalProvider(LocalContext provides context) {
            val client = module.ansaClient
            val termsAndConditions = buildTermsAndConditions(termsAndConditions)

            // When a flag is false, null is passed and no JS event is wired for that action. When
            // it is true, remember keyed on this view keeps the same lambda instance across
            // recompositions.
            val goBackAction: (() -> Unit)? =
              if (emitGoBackEvents) {
                remember(this@ManagedAnsaBalanceView) { { module.sendEventToJS("goBack") } }
              } else {
                null
              }
            val selectPaymentSourceSheetAction: (() -> Unit)? =
              if (emitSelectPaymentSourceSheetEvents) {
                remember(this@ManagedAnsaBalanceView) { { module.sendEventToJS("selectPaymentSourceSheet") } }
              } else {
                null
              }
            val showPaymentSourceSheetAction: (() -> Unit)? =
              if (emitShowPaymentSourceSheetEvents) {
                remember(this@ManagedAnsaBalanceView) { { module.sendEventToJS("showPaymentSourceSheet") } }
              } else {
                null
              }
            // The providers read the fields on each call, so ids changed after attach are seen.
            // The cast assumes the ids are still non-null, as checked at attach.
            val customerIdProvider: () -> String =
              remember(this@ManagedAnsaBalanceView) { { customerId as String } }

            val merchantIdProvider: () -> String =
              remember(this@ManagedAnsaBalanceView) { { merchantId as String } }

            AnsaWalletScreen(
              client = client,
              customerIdProvider = customerIdProvider,
              merchantIdProvider = merchantIdProvider,
              termsAndConditions = termsAndConditions,
              selectPaymentMethodAction = selectPaymentSourceSheetAction,
              showFundAccountScreen = showPaymentSourceSheetAction,
              backAction = goBackAction,
            )
          }
        }
      }
    }

    // addView throws if the child already has a parent. This guard avoids adding it twice.
    if (composeView.parent == null) {
      addView(composeView)
    }
  }

  /**
   * Removing the view lets the next attach add it again. The composition is disposed on detach
   * through the strategy set above.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    removeView(composeView)
  }
}
