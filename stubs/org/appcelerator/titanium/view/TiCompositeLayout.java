// Plain stand-in for the Titanium runtime class of this name.
package org.appcelerator.titanium.view;

import android.content.Context;
import android.view.ViewGroup;

public class TiCompositeLayout extends ViewGroup {
	public enum LayoutArrangement { DEFAULT, VERTICAL, HORIZONTAL }

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public boolean autoFillsWidth;
		public boolean autoFillsHeight;

		public LayoutParams() {
			super(WRAP_CONTENT, WRAP_CONTENT);
		}
	}

	private final LayoutArrangement arrangement;

	public TiCompositeLayout(Context context, LayoutArrangement arrangement) {
		super(context);
		this.arrangement = arrangement;
	}

	public LayoutArrangement getArrangement() {
		return arrangement;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Laying out children is the real runtime's work.
	}
}
