/*
 * Pins the text NumberFormatKtKt gives for prices and ratings: formatDecimal shows two decimals
 * and a plain "0" for zero and negatives, while formatOneDecimal rounds to one place and floors
 * negatives at "0.0".
 */
package extension;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The money and score figures the app shows (course prices, balances, ratings). */
public class NumberFormatTest {
    @Test
    public void pricesKeepTwoDecimalsAndNothingBelowZero() {
        assertEquals("12.50", NumberFormatKtKt.formatDecimal(12.5));
        assertEquals("0", NumberFormatKtKt.formatDecimal(0.0));
        assertEquals("0", NumberFormatKtKt.formatDecimal(-3.0));
    }

    @Test
    public void ratingsRoundToOneDecimal() {
        assertEquals("3.5", NumberFormatKtKt.formatOneDecimal(3.46));
        assertEquals("0.0", NumberFormatKtKt.formatOneDecimal(-1.0));
    }
}
