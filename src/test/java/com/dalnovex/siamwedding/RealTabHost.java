/*
 * Declares shadows for TabHost and its TabSpec that have no methods of their own. StartApp's
 * Config lists both in place of the defaults.
 */
package com.dalnovex.siamwedding;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code, which shows only the current tab, in place of Robolectric's
 * default shadow, which keeps every tab's content visible.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
