/*
 * Builds three lookup tables that turn the ordinal of a LineJoin, LineCap or LengthUnit constant
 * into a small fixed case number, so code can branch on stable numbers rather than on ordinals.
 * Each table has one slot per enum constant, so any ordinal indexes it, and constants not listed
 * keep 0. Each assignment sits in its own try block, so a constant missing at run time leaves only
 * its slot at 0 instead of failing class initialisation.
 */
package fr.pcsoft.wdjava.ui.svg.path;

class CapJoinIndexMap
{
	static final int[] joinMap = new int[fr.pcsoft.wdjava.ui.dessin.style.LineJoin.values().length];
	static
	{
		try
		{
			joinMap[fr.pcsoft.wdjava.ui.dessin.style.LineJoin.MITER.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			joinMap[fr.pcsoft.wdjava.ui.dessin.style.LineJoin.ROUND.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			joinMap[fr.pcsoft.wdjava.ui.dessin.style.LineJoin.BEVEL.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}
	}
	static final int[] capMap = new int[fr.pcsoft.wdjava.ui.dessin.style.LineCap.values().length];
	static
	{
		try
		{
			capMap[fr.pcsoft.wdjava.ui.dessin.style.LineCap.BUTT.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			capMap[fr.pcsoft.wdjava.ui.dessin.style.LineCap.ROUNDED.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			capMap[fr.pcsoft.wdjava.ui.dessin.style.LineCap.SQUARE.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}
	}
	/**
	 * Numbers units in a different order from SvgAttributeIndexMap.unitMap (px is 1 here, in is 1
	 * there), so case numbers read from one table must not be used with the other.
	 */
	static final int[] unitMap = new int[LengthUnit.values().length];
	static
	{
		try
		{
			unitMap[LengthUnit.px.ordinal()] = 1;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.em.ordinal()] = 2;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.ex.ordinal()] = 3;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.in.ordinal()] = 4;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.cm.ordinal()] = 5;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.mm.ordinal()] = 6;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.pt.ordinal()] = 7;
		}
		catch (NoSuchFieldError ignored)
		{
		}
		try
		{
			unitMap[LengthUnit.pc.ordinal()] = 8;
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
}
