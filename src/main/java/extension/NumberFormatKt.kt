package extension

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

/**
 * Zero or negative gives "0"; "#.00" gives 12.5 → "12.50" and 0.5 → ".50".
 */
fun formatDecimal(number: Double): String {
    var decimalString = "0"
    if (number > 0) {
        val decimalFormat = DecimalFormat("#.00")
        decimalString = decimalFormat.format(number)
    }

    return decimalString
}

/**
 * Zero or negative gives "0.0"; e.g. 3.46 → "3.5".
 */
fun formatOneDecimal(number: Double): String {
    var decimalString = "0.0"
    if (number > 0) {
        // BigDecimal only parses '.' as the decimal separator
        decimalString = String.format(Locale.US, "%.1f", number)
        decimalString = BigDecimal(decimalString).toString()
    }

    return decimalString
}

/** The same two-decimal form, called on the number. */
@JvmName("formatDecimalOf")
fun Double.formatDecimal(): String = formatDecimal(this)

/** The same one-decimal form, called on the number. */
@JvmName("formatOneDecimalOf")
fun Double.formatOneDecimal(): String = formatOneDecimal(this)
