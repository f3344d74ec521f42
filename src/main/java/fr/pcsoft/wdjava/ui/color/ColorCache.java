package fr.pcsoft.wdjava.ui.color;

/**
 * Variantes plus sombres ou plus claires précalculées d'une couleur. Aucune n'est précalculée :
 * null laisse ColorUtil les calculer.
 */
final class ColorCache
{
	private ColorCache()
	{
	}

	static CachedColor getDarker(int argb)
	{
		return null;
	}

	static CachedColor getLighter(int argb)
	{
		return null;
	}
}
