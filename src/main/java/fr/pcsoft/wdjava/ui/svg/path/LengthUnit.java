package fr.pcsoft.wdjava.ui.svg.path;

/**
 * Unit of a {@link Length}.
 */
public enum LengthUnit
{
	px, em, ex, in, cm, mm, pt, pc, percent;

	/**
	 * @return the unit written as name ("px", "cm"...), or null if name is none.
	 */
	static LengthUnit getUnitFromName(String name)
	{
		for (LengthUnit unit : values())
		{
			if (unit != percent && unit.name().equals(name))
			{
				return unit;
			}
		}
		return null;
	}
}
