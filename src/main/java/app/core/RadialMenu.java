package app.core;

import android.view.View;

import java.util.List;

public final class RadialMenu {

	public static final class MenuItem2 {
		public View view;
		public float startAngle;
		public float sweepAngle;
		public float angleOffset;
		public boolean selected;
		public int slot;
		public int innerRadius;
		public int outerRadius;
		public List<MenuItem2> children;
		public RadialMenuView.OverlayLayer overlay;
		public boolean overlayEnabled;
	}
}
