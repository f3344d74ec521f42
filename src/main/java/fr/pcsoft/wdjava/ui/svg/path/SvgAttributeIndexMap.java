/*
 * Two lookup tables that give the constants of LengthUnit and PropertyKey fixed case numbers,
 * indexed by ordinal. Each table has one slot per enum constant and unlisted constants keep 0;
 * every assignment is wrapped on its own, so a constant absent at run time leaves only that slot
 * at 0.
 */
package fr.pcsoft.wdjava.ui.svg.path;

class SvgAttributeIndexMap
{
	/**
	 * Length.toPixels switches on this table: in, cm, mm, pt and pc (1 to 5) are converted with
	 * the scale, while px, em, ex and percent (6 to 9) and any 0 slot match no case and return the
	 * value as is, so renumbering changes which conversion each unit gets.
	 */
	static final int[] unitMap = new int[LengthUnit.values().length];
	static
	{
		try
		{
			unitMap[LengthUnit.in.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.cm.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.mm.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.pt.ordinal()] = 4;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.pc.ordinal()] = 5;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.px.ordinal()] = 6;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.em.ordinal()] = 7;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.ex.ordinal()] = 8;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.percent.ordinal()] = 9;
		}
		catch (NoSuchFieldError ignored)
		{
		}
	}
	/**
	 * Gives twenty keys case numbers 1 to 20 in the order x, y, dx, dy, width, height, rx, ry, cx,
	 * cy, r, x1, y1, x2, y2, gradientUnits, spreadMethod, href, fx, fy; any other key maps to 0.
	 */
	static final int[] attributeMap = new int[PropertyKey.values().length];
	static
	{
		try
		{
			attributeMap[PropertyKey.x.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.y.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.dx.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.dy.ordinal()] = 4;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.width.ordinal()] = 5;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.height.ordinal()] = 6;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.rx.ordinal()] = 7;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.ry.ordinal()] = 8;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.cx.ordinal()] = 9;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.cy.ordinal()] = 10;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.r.ordinal()] = 11;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.x1.ordinal()] = 12;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.y1.ordinal()] = 13;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.x2.ordinal()] = 14;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.y2.ordinal()] = 15;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.gradientUnits.ordinal()] = 16;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.spreadMethod.ordinal()] = 17;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.href.ordinal()] = 18;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.fx.ordinal()] = 19;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			attributeMap[PropertyKey.fy.ordinal()] = 20;
		}
		catch (NoSuchFieldError ignored)
		{
		}
	}
}
