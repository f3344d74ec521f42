package fr.pcsoft.wdjava.core.application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.ResourceHelper;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Classe de base du projet généré : ses registres (fenêtres, fenêtres internes, requêtes,
 * variables globales, fichiers associés), son initialisation et son lancement.
 * Le constructeur enregistre l'instance unique rendue par getInstance().
 */
public abstract class WDProjet
{
	private static WDProjet ms_instance = null;

	private final Map<String, WDFenetre> m_fenetres = new LinkedHashMap<String, WDFenetre>();
	private final List<String> m_fenetresInternes = new ArrayList<String>();
	private final Map<String, WDDescRequeteWDR> m_requetes = new HashMap<String, WDDescRequeteWDR>();
	private final Map<String, WDObjet> m_variablesGlobales = new HashMap<String, WDObjet>();
	private String m_nomProjet = "";

	public WDProjet()
	{
		ms_instance = this;
		WDAppManager.ms_bArretEnCours = false;
	}

	public static WDProjet getInstance()
	{
		return ms_instance;
	}

	// Réglages du bloc statique du projet généré
	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean langueSysteme)
	{
		m_nLangueCourante = langueDefaut;
	}

	// Réglages régionaux lus par les dates et les jeux de caractères (ajouts du coeur)
	private int m_nLangueCourante = 0;

	/** La langue courante : celle par défaut donnée par setLangueProjet. */
	public int getLangueCourante()
	{
		return m_nLangueCourante;
	}

	/** Le masque de date par défaut du projet. */
	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	/** Le masque d'heure par défaut du projet. */
	public String getFormatMasqueHeure()
	{
		return "HH:MM";
	}

	/** Les noms des mois un par ligne, ou null : le projet n'en donne pas, ceux du framework servent. */
	public String getMoisAnnee()
	{
		return null;
	}

	/** Les noms des jours (lundi d'abord) un par ligne, ou null : le projet n'en donne pas. */
	public String getJourSemaine()
	{
		return null;
	}

	/** Le jeu de caractères Java de l'alphabet du projet (alphabet 0 : Ansi occidental). */
	public String getCharset()
	{
		return "windows-1252";
	}

	/** Vrai si le framework est en anglais ; celui de ce projet est en français. */
	public static boolean isFrameworkUS()
	{
		return false;
	}

	public void setNomAnalyseProjet(String nomAnalyse)
	{
	}

	public void setModeGestionFichier(boolean modeHF)
	{
	}

	public void setCreationAutomatiqueFichierDonnees(boolean creation)
	{
	}

	public void setNomCollectionProcedure(String[] noms)
	{
	}

	// Registres remplis par le constructeur du projet généré
	public void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		m_fenetres.put(nom.toUpperCase(Locale.ROOT), fenetre);
	}

	public WDFenetre getFenetre(String nom)
	{
		return m_fenetres.get(nom.toUpperCase(Locale.ROOT));
	}

	public void ajouterFenetreInterne(String nom)
	{
		m_fenetresInternes.add(nom.toUpperCase(Locale.ROOT));
	}

	/**
	 * Crée une fenêtre interne enregistrée à partir de son nom : sa classe générée est
	 * GWDFI + nom, dans le paquet wdgen du projet. Rend null pour un nom non enregistré.
	 */
	public WDFenetre creerFenetreInterne(String nom)
	{
		if (!m_fenetresInternes.contains(nom.toUpperCase(Locale.ROOT)))
		{
			return null;
		}
		try
		{
			return (WDFenetre) Class.forName(getPackageRacine() + ".wdgen.GWDFI" + nom.toUpperCase(Locale.ROOT)).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(nom, e);
		}
	}

	/** Enregistre une requête sous son nom logique. */
	public void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		m_requetes.put(requete.getNomLogique().toUpperCase(Locale.ROOT), requete);
	}

	/** La requête enregistrée sous ce nom (sans casse), ou null. */
	public WDDescRequeteWDR getRequeteWDR(String nom)
	{
		return m_requetes.get(nom.toUpperCase(Locale.ROOT));
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		m_variablesGlobales.put(nom.toUpperCase(Locale.ROOT), variable);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return m_variablesGlobales.get(nom.toUpperCase(Locale.ROOT));
	}

	public void ajouterFichierAssocie(String nom, int idRessource, String cheminStockage)
	{
		ResourceHelper.registerResource(nom, idRessource, cheminStockage);
	}

	protected void declarerRessources()
	{
	}

	/** Appelé par le lanceur : nomme le projet et déclare ses ressources. */
	public void initialiserProjet(String nomProjet, String typeProjet, String[] chaineDemarrage)
	{
		m_nomProjet = nomProjet;
		declarerRessources();
	}

	/** Code d'initialisation du projet (surchargé par le projet généré). */
	public void initProjet()
	{
	}

	/** Exécute l'initialisation du projet puis ouvre sa première fenêtre. */
	public void lancerProjet()
	{
		initProjet();
		if (!m_fenetres.isEmpty())
		{
			m_fenetres.values().iterator().next().ouvrir(null);
		}
	}

	public String getNomApplication()
	{
		return m_nomProjet.length() > 0 ? m_nomProjet : getNomAPK();
	}

	/** Ecouteur de la vie du projet. */
	public interface EcouteurProjet
	{
		/** Le projet se termine. */
		void onFinProjet();
	}

	private final List<EcouteurProjet> m_ecouteurs = new ArrayList<EcouteurProjet>();

	public synchronized void ajouterEcouteurProjet(EcouteurProjet ecouteur)
	{
		m_ecouteurs.add(ecouteur);
	}

	/** Fin du projet : l'application s'arrête et les écouteurs en sont prévenus. */
	public void terminerProjet()
	{
		WDAppManager.ms_bArretEnCours = true;
		EcouteurProjet[] ecouteurs;
		synchronized (this)
		{
			ecouteurs = m_ecouteurs.toArray(new EcouteurProjet[0]);
		}
		for (EcouteurProjet ecouteur : ecouteurs)
		{
			ecouteur.onFinProjet();
		}
	}

	/** Le titre donné au prochain dialogue : le projet n'en fixe aucun. */
	public String getTitreSuivant()
	{
		return null;
	}

	/** Saturation de la mémoire : le projet ne tient aucun cache à libérer. */
	public void notifSaturationMemoire()
	{
	}

	/** Création d'un thread WL secondaire : rien à préparer (ses fins passent par les écouteurs du projet). */
	public void notifCreationThreadWLSecondaire()
	{
	}

	/** Le service local du projet : le projet n'en déclare pas (le manifeste n'a aucun service). */
	public fr.pcsoft.wdjava.core.service.LocalService getServiceLocal(boolean creer)
	{
		return null;
	}

	public abstract String getNomAPK();

	public abstract String getPackageRacine();

	public abstract int getInfoPlateforme(EWDInfoPlateforme info);
}
