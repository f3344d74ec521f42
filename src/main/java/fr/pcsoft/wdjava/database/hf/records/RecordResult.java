/*
 * Carries the outcome of one HF operation: found, out-of-range and result flags, plus the column
 * values by position. The flags start false, and setValues stores the array reference it is given.
 */
package fr.pcsoft.wdjava.database.hf.records;

/**
 * Résultat d'une opération HF : trouvé, en dehors, résultat et valeurs des rubriques (par position).
 */
public class RecordResult
{
	private boolean found;
	private boolean outOfRange;
	private boolean result;
	private Object[] values;

	public boolean isFound()
	{
		return found;
	}

	public void setFound(boolean found)
	{
		this.found = found;
	}

	public boolean isOutOfRange()
	{
		return outOfRange;
	}

	public void setOutOfRange(boolean outOfRange)
	{
		this.outOfRange = outOfRange;
	}

	public boolean getResult()
	{
		return result;
	}

	public void setResult(boolean result)
	{
		this.result = result;
	}

	public Object[] getValues()
	{
		return values;
	}

	public void setValues(Object[] values)
	{
		this.values = values;
	}
}
