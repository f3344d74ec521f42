/*
 * Tests the SVG path classes: attributes set through setAttribute must land, as the same objects,
 * in the named fields; lengths must convert at 96 dpi; paint-state flags, clone release and
 * defaults; transform reset; and the reading of path data, token by token.
 */
package fr.pcsoft.wdjava.ui.svg.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Path;
import fr.pcsoft.wdjava.ui.dessin.style.LineCap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SVG shapes keep their attributes, lengths convert, paint states clone and free, path text is scanned. */
@RunWith(RobolectricTestRunner.class)
public class SvgPathTest
{
	/**
	 * Gives each key, in order, a new Length(1), Length(2)… and returns them so that identity can
	 * be checked with assertSame.
	 */
	private static Length[] give(ElementBase shape, PropertyKey... keys) throws PathException
	{
		Length[] given = new Length[keys.length];
		for (int i = 0; i < keys.length; i++)
		{
			// The assignment inside the call keeps the exact object that is passed.
			shape.setAttribute(keys[i], given[i] = new Length(i + 1));
		}
		return given;
	}

	@Test
	public void shapesKeepWhatTheyAreGivenInTheirFields() throws PathException
	{
		CircleElement circle = new CircleElement();
		Length[] c = give(circle, PropertyKey.cx, PropertyKey.cy, PropertyKey.r);
		assertSame(c[2], circle.radius);
		EllipseElement ellipse = new EllipseElement();
		Length[] e = give(ellipse, PropertyKey.cx, PropertyKey.cy, PropertyKey.rx, PropertyKey.ry);
		assertSame(e[3], ellipse.radiusY);
		RectElement rect = new RectElement();
		Length[] r = give(rect, PropertyKey.x, PropertyKey.y, PropertyKey.width, PropertyKey.height, PropertyKey.rx, PropertyKey.ry);
		assertSame(r[0], rect.x);
		assertSame(r[1], rect.y);
		assertSame(r[2], rect.width);
		assertSame(r[3], rect.height);
		assertSame(r[4], rect.rx);
		assertSame(r[5], rect.ry);
		PaintProperties line = new PaintProperties();
		Length[] l = give(line, PropertyKey.x1, PropertyKey.y1, PropertyKey.x2, PropertyKey.y2);
		assertSame(l[0], line.x1);
		assertSame(l[1], line.y1);
		assertSame(l[2], line.x2);
		assertSame(l[3], line.y2);
		PointsProperty polygon = new SimplePointsProperty();
		// Nothing is asserted: setting points, resetting and setting them again just has to run
		// without throwing.
		polygon.setFloatProperty(PropertyKey.points, 1);
		polygon.reset();
		polygon.setFloatProperty(PropertyKey.points, 2);
		PathProperties path = new PathProperties();
		Path p = new Path();
		path.setPathProperty(PropertyKey.path, p);
		assertSame(p, path.getPath());
		TextElement text = new TextElement();
		// addValue with dx appends the Length to dxValues.
		text.addValue(PropertyKey.dx, l[0]);
		assertSame(l[0], text.dxValues.get(0));
		TextSpan span = new TextSpan();
		span.setParent(text);
		TextSpan inner = new TextSpan();
		inner.setParent(span);
		// getTextElement climbs through both nested spans to the text element.
		assertSame(text, inner.getTextElement());
		TextNode run = new TextNode("Grey ");
		run.appendText("Lane");
		assertEquals("Grey Lane", run.getText());
	}

	@Test
	public void lengthsTurnToPixels()
	{
		// 1 in = 2.54 cm = 25.4 mm = 72 pt = 6 pc, so each gives 96 px at 96 dpi.
		assertEquals(96, new Length(1, LengthUnit.in).toPixels(96), 1e-3);
		assertEquals(96, new Length(2.54f, LengthUnit.cm).toPixels(96), 1e-3);
		assertEquals(96, new Length(25.4f, LengthUnit.mm).toPixels(96), 1e-3);
		assertEquals(96, new Length(72, LengthUnit.pt).toPixels(96), 1e-3);
		assertEquals(96, new Length(6, LengthUnit.pc).toPixels(96), 1e-3);
		// A unitless Length stays 7 and an em Length stays 2: the 96 does not scale them.
		assertEquals(7, new Length(7).toPixels(96), 0);
		assertEquals(2, new Length(2, LengthUnit.em).toPixels(96), 0);
	}

	@Test
	public void aReleasedCloneFreesOnlyWhatItSet() throws CloneNotSupportedException
	{
		PaintState state = new PaintState();
		// Setting the cap style sets its own flag and leaves the join-style flag clear.
		state.setCapStyle(LineCap.ROUNDED);
		assertTrue(state.isFlagSet(PaintState.FLAG_CAP_STYLE));
		assertFalse(state.isFlagSet(PaintState.FLAG_JOIN_STYLE));
		// The clone's stroke paint records its release, so copy.release() can be seen to free it.
		PaintState copy = (PaintState) PaintState.getDefault().clone();
		boolean[] released = {false};
		copy.setStrokePaint(new Paint()
		{
			public void release()
			{
				released[0] = true;
			}
		});
		copy.release();
		assertTrue(released[0]);
		// After the clone is released, the shared default still has its pt font size and px
		// opacity.
		assertEquals(LengthUnit.pt, PaintState.getDefault().fontSize.getUnit());
		assertEquals(LengthUnit.px, PaintState.getDefault().opacity.getUnit());
	}

	@Test
	public void aShapeHoldsItsTransformUntilReset()
	{
		CircleElement circle = new CircleElement();
		Matrix m = new Matrix();
		circle.setTransform(m);
		assertSame(m, circle.getTransform());
		// reset clears the transform back to null.
		circle.reset();
		assertNull(circle.getTransform());
	}

	@Test
	public void theParserReadsNumbersFlagsAndUnitsAndStopsAtTheEnd()
	{
		// The tokens are M, 10, -2.5e1, 20, the flags 1 and 0, 3em, 10 and 20; the leading and
		// trailing spaces check skipping at both ends.
		PathDataParser parser = new PathDataParser(" M10,-2.5e1 20 1,0 3em 10 20 ");
		// The leading space does not stop isNextLetter, and readChar then gives 'M'.
		assertTrue(parser.isNextLetter());
		assertEquals('M', parser.readChar());
		assertEquals(10, parser.readFloat(), 0);
		// readCoordinate reads past the comma and applies the exponent: -2.5e1 = -25.
		assertEquals(-25, parser.readCoordinate(), 0);
		assertEquals(20, parser.readCoordinate(), 0);
		parser.skipWhitespace();
		// Flags come back as the characters '1' and '0', not as numbers.
		assertEquals('1', parser.readFlag());
		parser.skipCommaSeparator();
		assertEquals('0', parser.readFlag());
		parser.skipWhitespace();
		Length em = parser.readLength();
		assertEquals(3, em.getValue(), 0);
		assertEquals(LengthUnit.em, em.getUnit());
		parser.skipWhitespace();
		// "10" has no unit, so its length is in px.
		assertEquals(LengthUnit.px, parser.readLength().getUnit());
		parser.skipWhitespace();
		assertEquals(20, parser.readInt());
		assertTrue(parser.isAtEnd());
		// Past the end, readCoordinate gives NaN and readInt gives Integer.MIN_VALUE.
		assertTrue(Float.isNaN(parser.readCoordinate()));
		assertEquals(Integer.MIN_VALUE, parser.readInt());
	}
}
