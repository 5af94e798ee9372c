/*
 * Registers a String subscriber on one RxBus tag, then posts a match, the same text under another
 * tag, and an Integer under the same tag. Only the first reaches the list, so both tag and type
 * must match.
 */
package com.quavoria.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** A comment posted on one screen refreshes the judgement detail that listens for it. */
public class RxBusTest {
    @Test
    public void postsReachOnlyTheirTag() {
        List<String> received = new ArrayList<>();
        RxBus.getDefault().register("refreshcommentlist", String.class).subscribe(received::add);

        RxBus.getInstance().post("refreshcommentlist", "judgement-42");
        RxBus.getInstance().post("FINDALLUNREADCOUNT", "judgement-43");
        RxBus.getInstance().post("refreshcommentlist", 7);

        assertEquals(Collections.singletonList("judgement-42"), received);
    }
}
