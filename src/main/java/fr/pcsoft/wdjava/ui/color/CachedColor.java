package fr.pcsoft.wdjava.ui.color;

/**
 * Couleur Android (ARGB) partagée par ColorUtil ; immuable.
 */
public final class CachedColor
{
	/** Couleur entièrement transparente. */
	public static final CachedColor TRANSPARENT = new CachedColor(0);

	private final int m_argb;

	public CachedColor(int argb)
	{
		m_argb = argb;
	}

	public CachedColor(int rouge, int vert, int bleu, int alpha)
	{
		this((alpha & 0xFF) << 24 | (rouge & 0xFF) << 16 | (vert & 0xFF) << 8 | (bleu & 0xFF));
	}

	/** La couleur en ARGB. */
	public int getColor()
	{
		return m_argb;
	}

	/**
	 * La couleur d'un code du générateur qui n'est pas une couleur 0x00BBGGRR simple, ou null
	 * pour une couleur simple. Un code dont l'octet fort n'est pas nul (-1 pour transparent, les
	 * codes 0xF1000000... de couleur par défaut du thème) ne peint rien : il donne la couleur
	 * transparente, et ce qui est dessous (thème, fond de fenêtre) reste visible.
	 */
	public static CachedColor findPredefined(int couleur)
	{
		return (couleur >>> 24) != 0 ? TRANSPARENT : null;
	}
}
