package fr.pcsoft.wdjava.core;

/**
 * Paramètre de sortie : une valeur posée par l'appelé, lue par l'appelant.
 */
public class Holder<T>
{
	private T m_valeur = null;

	public void set(T valeur)
	{
		m_valeur = valeur;
	}

	public T get()
	{
		return m_valeur;
	}
}
