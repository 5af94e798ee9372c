/*
 * Hosts CustomPriceDialog in a bare activity that implements its price listener. The tests type
 * into the price field, press confirm and check the toast. Each open and confirm idles the main
 * looper, so the dialog view, the toast and any callback are in place before the checks. A null
 * price on the host afterwards shows that the dialog never passed a price on.
 */
package com.quavoria.victory.knowledge.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.pelrivel.readlaw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A question's own bounty must be a whole number from 10 to 1000. */
@RunWith(RobolectricTestRunner.class)
public class CustomPriceDialogTest {

    /**
     * Records the last price the dialog passed to the listener. It stays null while every entry is
     * refused.
     */
    public static class Host extends FragmentActivity implements CustomPriceDialog.PriceListener {
        String price;

        @Override
        public void getCustomPrice(String price) {
            this.price = price;
        }
    }

    private static CustomPriceDialog open(Host host) {
        CustomPriceDialog dialog = new CustomPriceDialog();
        dialog.show(host.getSupportFragmentManager(), "price");
        // The dialog's view exists only after the looper runs the show transaction, and
        // requireView in enter would fail without it.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static void enter(CustomPriceDialog dialog, String text) {
        ((EditText) dialog.requireView().findViewById(R.id.inputPrice)).setText(text);
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void outOfRangeAndFractionalBountiesAreRefused() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CustomPriceDialog dialog = open(host);

        // 5 is below 10 and 1001 is above 1000, so both get the range message.
        enter(dialog, "5");
        assertEquals("只能为10-1000的整数", ShadowToast.getTextOfLatestToast());
        enter(dialog, "1001");
        assertEquals("只能为10-1000的整数", ShadowToast.getTextOfLatestToast());
        // 12.5 is in range but not whole, so it gets the integer message instead.
        enter(dialog, "12.5");
        assertEquals("请输入整数", ShadowToast.getTextOfLatestToast());
        assertNull(host.price);
    }

    @Test
    public void aBountyTooLongForAnIntIsRefusedAsOutOfRange() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CustomPriceDialog dialog = open(host);

        // Eleven digits, 10000000000, exceed the int maximum of 2147483647. It must still get the
        // range message, not the integer one.
        enter(dialog, "10000000000");
        assertEquals("只能为10-1000的整数", ShadowToast.getTextOfLatestToast());
        assertNull(host.price);
    }
}
