package com.pelrivel.readlaw;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and never adds their indicator views, while
 * MainActivity reads the tab views back (badges, colours). This shadow implements nothing, so the real
 * TabHost runs. Use with @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class}).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Likewise for the tab specs, whose indicator the real TabHost reads. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
