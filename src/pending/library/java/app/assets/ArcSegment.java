// Library class R8 kept under app.assets: Material components' corner treatment (reached only by
// ShapeAppearanceModel internals). Moved here unchanged from src/pending/java/app/assets/ArcSegment.java;
// this folder is not compiled, the real library is used.
package app.assets;

import g2.ShapeEffect;

public class ArcSegment extends ShapeEffect {

	@Override
	public void drawArcSegment(PathBuilder path, float startAngle, float radius, float ferment) {
		float end = 180;
		path.arcTo(0, ferment * radius, 180, end - startAngle);

		// sin(90 - startAngle) equals cos(startAngle), so (x, y) lies at distance ferment * radius
		// from the origin.
		double x = Math.sin(Math.toRadians(startAngle)) * ferment * radius;
		double y = Math.sin(Math.toRadians(90 - startAngle)) * ferment * radius;

		path.lineTo((float) x, (float) y);
	}
}
