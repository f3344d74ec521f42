/*
 * A float measure paired with a unit, defaulting to pixels; toPixels converts physical units using
 * a pixels-per-inch factor.
 */
package fr.pcsoft.wdjava.ui.svg.path;

public final class Length
{
	private float value = 0;
	private LengthUnit unit = LengthUnit.px;

	public Length(float nValue)
	{
		super();
		value = nValue;
	}

	public Length(float nValue, LengthUnit nUnit)
	{
		super();
		value = nValue;
		unit = nUnit;
	}

	public final float getValue()
	{
		return value;
	}

	/**
	 * scale is pixels per inch: 2.54 cm with scale 96 gives 96, as does 72 pt; px, em, ex and
	 * percent fall through unchanged.
	 */
	public final float toPixels(float scale)
	{
		float value = this.value;
		switch (SvgAttributeIndexMap.unitMap[unit.ordinal()])
		{
			// Pouces
			case 1:
				value = value * scale;
				break;
			// Centimetres
			case 2:
				value = value * scale / 2.54f;
				break;
			// Millimetres
			case 3:
				value = value * scale / 25.4f;
				break;
			// Points
			case 4:
				value = value * scale / 72f;
				break;
			// Picas
			case 5:
				value = value * scale / 6;
				break;
		}
		return value;
	}

	public final LengthUnit getUnit()
	{
		return unit;
	}

	public void clear()
	{
		unit = null;
	}

}
