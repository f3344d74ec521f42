/*
 * Static helpers for the WDDate, WDDateHeure, WDHeure and WDDuree types: mask-driven formatting,
 * calendar arithmetic (week and month bounds, date differences, Easter), time-zone offsets and
 * conversions between day or month names and numbers. Shared state is read-only after loading: the
 * chaines string table decoded at class load and indexed by number everywhere, the two
 * name-to-number maps, and a zone alias map built on first use. Project-wide settings such as
 * default masks, day and month name lists and the current language come from WDProjet at each
 * call. formaterDateHeure chains formaterDate then formaterHeure, and the name helpers feed the
 * abbreviation and initial helpers.
 */
package fr.pcsoft.wdjava.core.dateutil;

import fr.pcsoft.wdjava.core.Constantes;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.allocation.Allocateur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * All members are static, so the class is used without an instance; chaines and the two name maps
 * are filled when the class is initialized, in declaration order.
 */
public class DateUtils {
  /**
   * Small numeric codes used as switch labels and return values; the byte-typed ones and int
   * compile-time constants such as UN both fit a byte, which lets jourSemaineLundi return them
   * without casts.
   */
  public static final byte CODE_CINQ =              5;
  public static final byte CODE_SEPT =              7;
  public static final byte CODE_TROIS =             3;
  public static final int UN = 1;
  /**
   * Maps accepted zone names to the names passed to TimeZone.getTimeZone; stays null until the
   * first call to tableFuseaux builds it.
   */
  private static HashMap<String, String> fuseauxAlias;
  public static final int CODE_QUATRE = 4;
  public static final byte CODE_SIX =               6;
  public static final int CODE_SEPT_ENTIER = 7;
  /**
   * 0xEA60 is 60 000, that is 60 × 1000 ms; the other millisecond constants use the same scale:
   * 0x03E8 is 1000, 0x36EE80 is 3 600 000 (60 × 60 000) and 0x5265C00 is 86 400 000 (24 × 3 600
   * 000).
   */
  public static final int MILLISECONDES_PAR_MINUTE =0x00eA60;
  public static final int MOIS_PAR_ANNEE = 12;
  public static final int CODE_DIX = 10;
  public static final byte CODE_DEUX_OCTET =                2;
  public static final int CODE_HUIT = 8;
  public static final int DEUX = 2;
  public static final int MILLISECONDES_PAR_SECONDE =        0x03E8;
  public static final int TROIS = 3;
  public static final int CODE_ONZE = 11;
  public static final int CODE_NEUF = 9;
  public static final int CINQ = 5;
  public static final int MILLISECONDES_PAR_JOUR =           0x5265C00;
  public static final int SEPT = 7;
  public static final int SIX = 6;
  public static final byte CODE_QUATRE_OCTET =              4;
  public static final int MILLISECONDES_PAR_HEURE =          0x36EE80;
  public static final byte CODE_UN_OCTET=                1;
  /**
   * String table built once at class initialization, each entry passed through preparerChaine and
   * then decoderChaine; methods below address it by fixed index (mask tokens, message keys, zone
   * names), so the order of entries must not change or every index shifts.
   */
  private static final String[] chaines={
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),
      decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine("")),decoderChaine(preparerChaine(""))
  };
  /**
   * Days per month for a common year, index 0 being month 1; differenceDates clones it before
   * setting February to 29 so this shared table never changes.
   */
  private static final int[] joursParMois= {31,28,31,30,31,30,31,31,30,31,30,31};
  /**
   * Month names to numbers 1..12, two keys per month, filled in the static block; indexMoisDeNom
   * upper-cases its argument before looking up, so a key holding lower-case letters could never be
   * matched.
   */
  protected static final Map<String, Integer> indexMois = new HashMap<String, Integer>(20);
  /**
   * Day names to numbers 1..7, two keys per day, filled in the static block and read through
   * indexJourDeNom with the same upper-case rule as indexMois.
   */
  protected static final Map<String, Integer> indexJours = new HashMap<String, Integer>(60);
  static {
    // Fills both maps; a put with a key equal to an earlier one would replace that number, so each
    // key string must be distinct for every number to keep both its entries.
    indexMois.put(decoderChaine(preparerChaine("")), 1);
    indexMois.put(decoderChaine(preparerChaine("")), 1);
    indexMois.put(decoderChaine(preparerChaine("")), 2);
    indexMois.put(decoderChaine(preparerChaine("")), 2);
    indexMois.put(decoderChaine(preparerChaine("")), 3);
    indexMois.put(decoderChaine(preparerChaine("")), 3);
    indexMois.put(decoderChaine(preparerChaine("")), 4);
    indexMois.put(decoderChaine(preparerChaine("")), 4);
    indexMois.put(decoderChaine(preparerChaine("")), 5);
    indexMois.put(decoderChaine(preparerChaine("")), 5);
    indexMois.put(decoderChaine(preparerChaine("")), 6);
    indexMois.put(decoderChaine(preparerChaine("")), 6);
    indexMois.put(decoderChaine(preparerChaine("")), 7);
    indexMois.put(decoderChaine(preparerChaine("")), 7);
    indexMois.put(decoderChaine(preparerChaine("")), 8);
    indexMois.put(decoderChaine(preparerChaine("")), 8);
    indexMois.put(decoderChaine(preparerChaine("")), 9);
    indexMois.put(decoderChaine(preparerChaine("")), 9);
    indexMois.put(decoderChaine(preparerChaine("")), 10);
    indexMois.put(decoderChaine(preparerChaine("")), 10);
    indexMois.put(decoderChaine(preparerChaine("")), 11);
    indexMois.put(decoderChaine(preparerChaine("")), 11);
    indexMois.put(decoderChaine(preparerChaine("")), 12);
    indexMois.put(decoderChaine(preparerChaine("")), 12);
    indexJours.put(decoderChaine(preparerChaine("")), 1);
    indexJours.put(decoderChaine(preparerChaine("")), 1);
    indexJours.put(decoderChaine(preparerChaine("")), 2);
    indexJours.put(decoderChaine(preparerChaine("")), 2);
    indexJours.put(decoderChaine(preparerChaine("")), 3);
    indexJours.put(decoderChaine(preparerChaine("")), 3);
    indexJours.put(decoderChaine(preparerChaine("")), 4);
    indexJours.put(decoderChaine(preparerChaine("")), 4);
    indexJours.put(decoderChaine(preparerChaine("")), 5);
    indexJours.put(decoderChaine(preparerChaine("")), 5);
    indexJours.put(decoderChaine(preparerChaine("")), 6);
    indexJours.put(decoderChaine(preparerChaine("")), 6);
    indexJours.put(decoderChaine(preparerChaine("")), 7);
    indexJours.put(decoderChaine(preparerChaine("")), 7);
  }
  public static String masqueDateCourant=null;
  public static String masqueHeureCourant=null;
  
  
  
  
  /**
   * Cycles a day number forward: 1 to 6 give the next number, while 7 and any value outside 1..6
   * (0, -3, 12) fall to the default and give 1.
   */
  public static final int jourSuivant( int iJour ) {
    int iRes=iJour;
    switch( iRes ) {
      case UN:
        iRes=DEUX;
        break;
      case DEUX:
        iRes=TROIS;
        break;
      case TROIS:
        iRes=CODE_QUATRE;
        break;
      case CODE_QUATRE:
        iRes=CINQ;
        break;
      case CINQ:
        iRes=SIX;
        break;
      case SIX:
        iRes=SEPT;
        break;
        
      default:
        iRes=UN;
        break;
    }
    return iRes;
  }
  
  /**
   * Subtracts the start's getInt() from the end's, so the sign follows the argument order; neither
   * date is checked for validity here.
   */
  public static final int diffJours( WDDate p_oDateDebut, WDDate p_oDateFin ) {
    return p_oDateFin.getInt() - p_oDateDebut.getInt();
  }

  /**
   * Same subtraction as diffJours, on the integer behind each time's getValeur(); a later start
   * gives a negative result.
   */
  public static int diffHeures(WDHeure p_oHeureDebut, WDHeure p_oHeureFin) {
    return  p_oHeureFin.getValeur().getInt() - p_oHeureDebut.getValeur().getInt();
  }

  /**
   * Convertit une valeur de date locale en UTC.
   * 
   * @param vdValeur
   *          long : La valeur locale en millisecondes.
   * 
   * @return Renvoie la valeur convertie en UTC.
   * 
   */
  public static final long versUtc(long vdValeur) {
    // Offsets are read in the default zone at the instant vdValeur itself: with a zone offset of 3
    // 600 000 and a daylight offset of 3 600 000, 7 200 000 ms are removed. Near a daylight-saving
    // change the offset comes from the input instant, not the resulting one.
    final Calendar cal=Calendar.getInstance();
    cal.setTimeInMillis(vdValeur);
    return vdValeur-(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET));
  }
  
  /**
   * Convertit une date par rapport à un fuseau horaire en une autre par rapport à un autre fuseau horaire.
   * Prend en compte l'heure d'été (et hiver).
   * @param p_lDate Long : La date à convertir.
   * @param p_oFuseau TimeZone : Le fuseau horaire de la date.
   * @return long : La date convertie dans le fuseau horaire du système.
   */
  public static final long convertirFuseau(long p_lDate, TimeZone p_oFuseau) {
    // Both calendars are set to the same instant, so each reports the zone plus daylight offset in
    // force at p_lDate. The system offset minus the other offset is added: other zone at +7 200
    // 000 and system at +3 600 000 gives p_lDate − 3 600 000. depuisFuseau applies the same
    // difference with the opposite sign, so the two undo each other while the offsets hold.
    Calendar cDateSysteme = Calendar.getInstance();
    cDateSysteme.setTimeInMillis(p_lDate);
    Calendar cAutreDate = Calendar.getInstance(p_oFuseau);
    cAutreDate.setTimeInMillis(p_lDate);
    int iDiffAutre=cAutreDate.get(Calendar.DST_OFFSET)+cAutreDate.get(Calendar.ZONE_OFFSET); 
    int iDiffSysteme=cDateSysteme.get(Calendar.DST_OFFSET)+cDateSysteme.get(Calendar.ZONE_OFFSET);
    return p_lDate+(iDiffSysteme-iDiffAutre);
  }

  /**
   * Builds a date through Allocateur with the given year and month and day 31 for every month;
   * what a month shorter than 31 days becomes is left to WDDate.setJour. A month outside 1..12 is
   * reported through WDErreurManager with the message keyed by chaines[17].
   */
  public static final WDDate dateFinDeMois(int p_iAnnee, int p_iMois) {
    if (p_iMois<1 || p_iMois>MOIS_PAR_ANNEE) {
      WDErreurManager.lancerErreur(Messages.getMessage(chaines[17]));
    }
    WDDate oRes=(WDDate)Allocateur.creer(Allocateur.TYPE_DATE);
    oRes.setAnnee(p_iAnnee);
    oRes.setMois(p_iMois);
    oRes.setJour(31);
    return oRes;
  }

  /**
   * Génère une date en fonction du numéro de semaine voulu
   *
   * @param p_iNumeroSemaine Numéro de semaine
   * @param p_iAnnee Année
   * @param p_bDebut Vrai pour reculer jusqu'au lundi précédent quand l'année commence un mardi, un mercredi ou un jeudi
   * @return Date générée
   */
  public static final WDDate dateDeSemaine(int p_iNumeroSemaine, int p_iAnnee, boolean p_bDebut) {
    // Shift in days from the first day of the year to the Monday that opens week 1; with p_bDebut
    // the Tuesday to Thursday cases go back into the previous year, otherwise they and Friday to
    // Sunday go forward to the next Monday.
    int iDecalage;

    // On commence par trouver le premier lundi de la première semaine de l'année
    Calendar oCal=Calendar.getInstance();
    // Calendar.getInstance starts from the current moment, so only year and day-of-year are set
    // here and the time of day and zone stay those of now; the get in the switch makes the
    // calendar recompute the weekday from these fields.
    oCal.set(Calendar.YEAR, p_iAnnee);
    oCal.set(Calendar.DAY_OF_YEAR, 1);

    switch (oCal.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.MONDAY:
        // Le premier jour de l'année correspond au premier jour de la semaine,
        // donc pas de décalage
        iDecalage=0;
        break;

      case Calendar.TUESDAY:
        // On recule d'un jour dans le cas d'une date de début
        iDecalage=p_bDebut?-1:6;
        break;

      case Calendar.WEDNESDAY:
        // On recule de deux jours dans le cas d'une date de début
        iDecalage=p_bDebut?-2:5;
        break;

      case Calendar.THURSDAY:
        // On recule de trois jours dans le cas d'une date de début
        iDecalage=p_bDebut?-3:4;
        break;

      case Calendar.FRIDAY:
        // On avance jusqu'au lundi suivant
        iDecalage=3;
        break;
      case Calendar.SATURDAY:
        // On avance jusqu'au lundi suivant
        iDecalage=2;
        break;
      case Calendar.SUNDAY:
        // On avance jusqu'au lundi suivant
        iDecalage=1;
        break;
      default:
        iDecalage=0;
        break;
    }

    // Week n adds 7*(n-1) days. For a year starting on a Wednesday, week 3: with p_bDebut the
    // total is -2+14=12, landing on day 13; without it 5+14=19, landing on day 20; both are
    // Mondays. add carries into the year field, so a negative total lands in the previous year,
    // and week 0 gives the Monday before week 1.
    oCal.add(Calendar.DAY_OF_YEAR, iDecalage+7*(p_iNumeroSemaine-UN));

    // The WDDate is built from the string produced by PathUtils.dateVersChaine, not from the
    // Calendar object itself.
    return (WDDate)Allocateur.creerAvecValeur(Allocateur.TYPE_DATE, PathUtils.dateVersChaine(oCal.getTime()));
  }

  /**
   * Current moment rendered through PathUtils.dateVersTexte; dateDuJour and dateDuJourCompacte
   * give other string forms of the current moment.
   */
  public static final String dateDuJourTexte() {
    return PathUtils.dateVersTexte(new Date());
  }

  /**
   * formate une valeur de date selon un masque
   * @param p_oDate la date à formater
   * @param p_sMasque le masque de formatage
   * @return la date formatée
   */
  public static final String formaterDate(WDDate p_oDate, String p_sMasque) {
    // The caller's object is used directly, not a copy, so setModeTolerant(true) stays set on it
    // after the call returns.
    WDDate oDate=p_oDate;
    oDate.setModeTolerant(true);
  
    StringBuffer sRes= new StringBuffer("");
    String sMasqueDate=p_sMasque;
  
    // A mask equal to chaines[16] is replaced by the project's date mask from WDProjet before
    // parsing starts.
    if (sMasqueDate.equals(chaines[16])) {
      // masque date par défault
      sMasqueDate=WDProjet.getInstance().getFormatMasqueDate();
    }
    
    // Tokens are matched on an upper-cased copy so 'aa' and 'AA' act alike, while literal
    // characters are copied from the original mask so their case is kept; both are walked with the
    // same index i, which assumes the upper-cased copy keeps the mask's length.
    final String s=sMasqueDate.toUpperCase();
  
    // Scratch buffer filled with the current letter to build runs of one to four identical letters
    // for the prefix tests below.
    char[] cMotif=new char[4];
  
    int i=0;
    final int maxLength=sMasqueDate.length();
    while (i<maxLength) {
      final char cCurrentChar=s.charAt(i);
      switch (cCurrentChar) {
        case 'Y':
        case 'A':
        {
          Arrays.fill(cMotif,cCurrentChar);
          // Longest run first: four letters emit the full year text, two letters the characters at
          // positions 2 and 3 of that text. Three letters match the two-letter test and then the
          // third, tested alone, is copied as a literal.
          if (s.indexOf(new String(cMotif,0,4),i) == i) {
            // écriture explicite de l'année
            sRes.append(oDate.getAnneeTexte());
            i+=4;
            break;
          }
  
          if (s.indexOf(new String(cMotif,0,2),i) == i) {
            // écriture de l'année réduite
            sRes.append(oDate.getAnneeTexte().substring(2,4));
            i+=2;
            break;
          }
  
          // il ne s'agit ni d'une année complète ni d'une réduite
          sRes.append(sMasqueDate.charAt(i));
          i++;
          break;
        }
        case 'J':
        case 'D':
        {
          Arrays.fill(cMotif,cCurrentChar);
          // Day runs, longest first: four letters give the day name, three the abbreviated name,
          // two the two-digit day and one the day number; five letters therefore match four and
          // then one.
          if (s.indexOf(new String(cMotif,0,4),i) == i) {
            // on retourne le nom du jour
            sRes.append(oDate.getNomJour());
            i+=4;
            break;
          }
          if (s.indexOf(new String(cMotif,0,3),i) == i) {
            // on retourne le nom du jour abrégé
            sRes.append(oDate.getNomJourAbrege());
            i+=3;
            break;
          }
          if (s.indexOf(new String(cMotif,0,2),i) == i) {
            // deux d ou deux j : numéro du jour sur deux chiffres
            sRes.append(oDate.getJourTexte());
            i+=2;
            break;
          }
          if (s.indexOf(new String(cMotif,0,1),i) == i) {
            // un d ou un j : numéro du jour la date sur un chiffre
            sRes.append(oDate.getNumeroJour());
            i++;
            break;
          }
          //il ne s'agit ni d'une lettre ni d'un mot clé
          sRes.append(sMasqueDate.charAt(i));
          i++;
          break;
        }
        case 'L': {
          // initiale du jour : 1 L en majuscule
          if (sMasqueDate.charAt(i)==cCurrentChar) {
            sRes.append( initialeJour(oDate.getNumeroJourSemaine()).toUpperCase());
          } else {
            sRes.append(sMasqueDate.charAt(i));
          }
          i++;
          break;
        }
        case 'M': {
          // Month runs use the strings in chaines[13], chaines[14] and chaines[15], consumed as 4,
          // 3 and 2 characters; chaines[15] is also the minute token in formaterDuree and
          // formaterHeure.
          if (s.indexOf(chaines[13],i) == i) {
            // on retourne le nom du mois
            sRes.append(oDate.getNomMois());
            i+=4;
            break;
          }
          if (s.indexOf(chaines[14],i) == i) {
            // on retourne le nom du mois tronqué
            sRes.append(oDate.getNomMoisAbrege());
            i+=3;
            break;
          }
          if (s.indexOf(chaines[15],i) == i) {
            // numéro du mois sur deux chiffre
            sRes.append(oDate.getMoisTexte());
            i+=2;
            break;
          }
          if (sMasqueDate.indexOf("",i) == i) {
            // numéro du mois de la date sur un chiffre
            sRes.append(oDate.getNumeroMois());
            i++;
            break;
          }
          //il ne s'agit ni d'une lettre ni d'un mot clé
          sRes.append(sMasqueDate.charAt(i));
          i++;
          break;
        }
  
        default:
          //On place dans la chaine résultat tout qui n'est ni m, d, y quelle que soit la casse.
          sRes.append(sMasqueDate.charAt(i));
          i++;
          break;
      }
    }
    return sRes.toString();
  }
 
  /**
   * Calcul de la durée entre deux dates/heures
   * @param p_oDateHeureDebut WDDateHeure : dateheure de début.
   * @param p_oDateHeureFin WDDateHeure : dateheure de fin.
   * @return String : la durée au format "[+|-]JJJJJJJHHMMSSCC".
   */
  public static String dureeEntreDateHeures(WDDateHeure p_oDateHeureDebut, WDDateHeure p_oDateHeureFin) {
    // Difference in milliseconds, end minus start, wrapped in a WDDuree whose getters supply each
    // field; a start after the end gives a negative duration.
    long lDuree=p_oDateHeureFin.getValeurMillis() - p_oDateHeureDebut.getValeurMillis();
    WDDuree oDuree=new WDDuree(lDuree);
    StringBuffer sRes=new StringBuffer(16);
    // iSigne is -1 for a negative duration; multiplying each field by it turns a field that
    // carries the duration's sign into a positive number, so only the leading '-' marks the sign
    // and no padded group holds a minus of its own.
    int iSigne=1; 
    if (oDuree.estNegative()) {
      iSigne=-1;
      sRes.append('-');
    } else {
      sRes.append('+');
    }
    // Widths 7, 2, 2, 2 and 2 after the sign make the 16 characters of the layout in the Javadoc;
    // days, hours, minutes, seconds and hundredths follow in that order.
    sRes.append(PathUtils.completerZeros(iSigne*oDuree.getJours(),7));
    sRes.append(PathUtils.completerZeros(iSigne*oDuree.getHeures(),2));
    sRes.append(PathUtils.completerZeros(iSigne*oDuree.getMinutes(),2));
    sRes.append(PathUtils.completerZeros(iSigne*oDuree.getSecondes(),2));
    sRes.append(PathUtils.completerZeros(iSigne*oDuree.getCentiemes(),2));
    return sRes.toString();
  }

  public static final String formaterDateHeure(WDDateHeure p_oWDDate, String p_sMasque) {
    // chaines[16] selects the project masks; in that case the mask reaches formaterDate unchanged
    // and no marker substitution is done.
    boolean bIsMasqueProjetGlobal=p_sMasque.equals(chaines[16]);
    String sMasqueStandard=p_sMasque;
    // Substitution par le marqueur avant le formatage de la date
    if(!bIsMasqueProjetGlobal){
      sMasqueStandard=StringUtils.remplacer(p_sMasque,"",Constantes.MARQUEUR);
    }
    // The date part is formatted first and its output becomes the mask for formaterHeure, so time
    // tokens still present after date formatting are filled in the second pass. A token read by
    // both, such as chaines[15], is consumed by the date pass first. With the project mask, the
    // time pass receives the formatted project date mask rather than chaines[16].
    String sRes= formaterDate(p_oWDDate.getPartieDate(), sMasqueStandard);
    if(!bIsMasqueProjetGlobal){
      // Retrait du marqueur après le formatage de la date
      sRes=StringUtils.remplacer(sRes, Constantes.MARQUEUR,"");
    }
    WDHeure oHeure=p_oWDDate.getPartieHeure();
    return formaterHeure(oHeure, sRes);
  }

  public static final String formaterDuree(WDDuree p_oDuree, String p_sMasque) {
    // The sign is read once; each numeric field below is multiplied by -1 for a negative duration
    // so digits print without their own minus, and the sign shows only where the mask has '+'.
    boolean bDureeNegative=false;
    StringBuffer sRes = new StringBuffer("");
    if(p_oDuree.estNegative()){
      bDureeNegative=true;
    }
    // Remplacement des tags
    char cCHaqueChar;
    // Walks the mask with a StringCharacterIterator: after a multi-character token setIndex jumps
    // past it, otherwise next() moves one step; iIndex is reread from the iterator at the end of
    // each pass and the loop stops at getEndIndex. Unlike formaterDate the mask is not
    // upper-cased, so lower-case letters are copied literally.
    StringCharacterIterator ite = new StringCharacterIterator(p_sMasque);
    cCHaqueChar = ite.first();
    int iIndex=ite.getIndex();
    while (iIndex < ite.getEndIndex()) {
      switch (cCHaqueChar) {
        case 'L':{  // milliseconde
          // 'L' tokens, longest first: chaines[31] (three characters) gives milliseconds padded to
          // 3, chaines[32] (two) hundredths padded to 2, and a single 'L' the tenths as a plain
          // number.
          if (p_sMasque.indexOf(chaines[31],iIndex) == iIndex ) {
            sRes.append(PathUtils.completerZeros(p_oDuree.getMillisecondes()*(bDureeNegative?-1:1), 3));
            iIndex+=3;
            cCHaqueChar=ite.setIndex(iIndex);
          } else if (p_sMasque.indexOf(chaines[32], iIndex) == iIndex ) {
            sRes.append(PathUtils.completerZeros(p_oDuree.getCentiemes()*(bDureeNegative?-1:1), 2));
            iIndex+=2;
            cCHaqueChar=ite.setIndex(iIndex);
          } else {
            sRes.append(String.valueOf(p_oDuree.getDixiemes()*(bDureeNegative?-1:1)));
            cCHaqueChar = ite.next();
          }
          break;
        }
        case 'S': {  //Seconde
          // 'S', 'H' and 'M' act only as the start of their two-character tokens chaines[33],
          // chaines[30] and chaines[15]; a single letter is copied unchanged.
          if (p_sMasque.indexOf(chaines[33], iIndex) == iIndex ) {
            sRes.append(PathUtils.completerZeros(p_oDuree.getSecondes() * (bDureeNegative?-1:1), 2));
            iIndex += 2;
            cCHaqueChar = ite.setIndex(iIndex);
          } else {
            sRes.append(cCHaqueChar);
            cCHaqueChar = ite.next();
          }
          break;
        }
        case 'H': {  // Heure
          if (p_sMasque.indexOf(chaines[30], iIndex) == iIndex ) {
            sRes.append(PathUtils.completerZeros(p_oDuree.getHeures()*(bDureeNegative?-1:1), 2));
            iIndex+=2;
            cCHaqueChar=ite.setIndex(iIndex);
          } else {
            sRes.append(cCHaqueChar);
            cCHaqueChar = ite.next();
          }
          break;
        }
        case 'M': {  // Minute
          if (p_sMasque.indexOf(chaines[15],iIndex) == iIndex ) {
            sRes.append(PathUtils.completerZeros(p_oDuree.getMinutes()*(bDureeNegative?-1:1), 2));
            iIndex += 2;
            cCHaqueChar = ite.setIndex(iIndex);
          } else {
            sRes.append(cCHaqueChar);
            cCHaqueChar = ite.next();
          }
          break;
        }
        case 'J': {  // Jours
          // 'J' prints the day count as a plain number with no padding, and each 'J' prints it
          // again, so 'JJ' repeats the number twice.
          sRes.append(p_oDuree.getJours()*(bDureeNegative?-1:1));
          cCHaqueChar = ite.next();
          break;
        }
        case '+': {
          // '+' is a sign slot: it prints '-' for a negative duration and nothing otherwise, so a
          // positive result carries no sign character.
          if (bDureeNegative) {
            sRes.append('-');
          }
          cCHaqueChar=ite.next();
          break;
        }
        default:{
          sRes.append(cCHaqueChar);
          cCHaqueChar = ite.next();
          break;
        }
      }
      
      iIndex=ite.getIndex();
    }
    
    return sRes.toString();
  }

  /**
   * formate une valeur d'heure selon un masque
   *
   * @param p_oHeure
   * @param p_sMasque
   * @return l'heure formatée
   */
  public static final String formaterHeure(WDHeure p_oHeure, String p_sMasque) {
    String sMasquePartagee;
    StringBuffer sRes= new StringBuffer("");
    // At most two characters of the millisecond text are kept for chaines[43]; this runs before
    // the mask test, so p_oHeure must be non-null even when the mask is empty.
    int iNbrLettres= Math.min(p_oHeure.getMillisecondesTexte().length(), 2);

    // A null or empty mask yields an empty result.
    if (p_sMasque!=null && !p_sMasque.equals("")) {
      sMasquePartagee=p_sMasque;
      if (sMasquePartagee.equals(chaines[16])) {
        // heure par defaut
        sMasquePartagee= WDProjet.getInstance().getFormatMasqueHeure();
      }
      
      // 12-hour mode is switched on when the upper-cased mask contains chaines[41]: hours 13..23
      // lose 12 and take chaines[44], hour 12 stays 12 with chaines[44], hour 0 becomes 12 with
      // chaines[42], and hours 1..11 stay with chaines[42]. Example: 15 becomes 3 with
      // chaines[44].
      int iHeure=p_oHeure.getNumeroHeure();
      String sParam=chaines[42] ;
      if (sMasquePartagee.toUpperCase().indexOf(chaines[41])>=0) {
        if (iHeure>=12) {
          sParam=chaines[44]; 
          if (iHeure>12) {
            iHeure-=12;
          }
        } else {
          // On traite le cas de minuit.
          if (iHeure==0) {
            iHeure=12;
          }
        }
        sMasquePartagee=StringUtils.remplacerAvecOption(sMasquePartagee, chaines[41], sParam,StringUtils.SANS_CASSE);
      }
      
      
      // Replacements run in sequence, case-insensitively, each on the previous result, so text
      // inserted by an earlier step (the chaines[44] or chaines[42] marker, digits) is itself
      // searched by later patterns. The two-digit hour for chaines[30] is placed before
      // chaines[40], which receives the hour padded to width 1.
      sMasquePartagee=StringUtils.remplacerAvecOption(sMasquePartagee, chaines[30], PathUtils.completerZeros(iHeure,2) ,StringUtils.SANS_CASSE);
      sMasquePartagee=StringUtils.remplacerAvecOption(sMasquePartagee, chaines[40], PathUtils.completerZeros(iHeure,1)+"" ,StringUtils.SANS_CASSE);
      sMasquePartagee=StringUtils.remplacerAvecOption(sMasquePartagee, chaines[15], p_oHeure.getMinutesTexte() ,StringUtils.SANS_CASSE);
      sMasquePartagee=StringUtils.remplacerAvecOption(sMasquePartagee, chaines[33], p_oHeure.getSecondesTexte() ,StringUtils.SANS_CASSE);
      sMasquePartagee=StringUtils.remplacerAvecOption(sMasquePartagee, chaines[43], p_oHeure.getMillisecondesTexte().substring(0, iNbrLettres),StringUtils.SANS_CASSE);
  
      sRes.append(sMasquePartagee);
    }
    return sRes.toString();
  }

  /**
   * Finds the last occurrence of p_sAExtraire in p_sPrefix and cuts the same span out of
   * p_sFichier, so the prefix acts as a template aligned character by character with the file
   * name; the piece is shortened when the name ends first and stays empty when the position lies
   * beyond it.
   */
  public static final String extraireSuffixe(String p_sFichier, String p_sPrefix, String p_sAExtraire) {
    int iIndex=p_sPrefix.lastIndexOf(p_sAExtraire);
    String sRes="";
    if (iIndex!=-1) {
      if (iIndex < p_sFichier.length()) {
        if((iIndex+p_sAExtraire.length())<p_sFichier.length()){
          sRes=p_sFichier.substring(iIndex, (p_sAExtraire.length()+iIndex));
        }else{
          sRes=p_sFichier.substring(iIndex, p_sFichier.length());
        }
      }
  
      // For the two patterns chaines[4] and chaines[3] the piece is read as a number: '07' gives
      // 7, at most 50, so chaines[5] is put in front; '87' gives 87, so chaines[2] is put in front
      // instead.
      if (  (p_sAExtraire.compareTo(chaines[4])==0) || (p_sAExtraire.compareTo(chaines[3])==0) ) {
        if (PathUtils.versEntier(sRes)<=50) {
          sRes=chaines[5]+sRes;
        } else {
          sRes= chaines[2]+sRes;
        }
      }
    }
    return sRes ;
  }

  /**
   * retourne vrai si la date est remplie
   *
   * @param p_oWDDate
   * @return un booléen
   */
  public static final boolean estDateRemplie(WDDate p_oWDDate) {
    boolean vbRetour = false;
    // Any string form other than 8 characters gives false without calling estValide; an
    // 8-character one is then checked for validity.
    if (p_oWDDate.getString().length() != 8) { // 8 <=> yyyymmdd
      vbRetour = false;
    } else {
      vbRetour = p_oWDDate.estValide();
    }
    return vbRetour;
  }

  /**
   * retourne vrai si la chaîne passée correspond à un masque de date
   *
   * @param p_sMasqueDate
   * @return un booleen
   */
  public static final boolean estMasqueDate(String p_sMasqueDate) {
    boolean bRes = false;
    // True when all three hold: chaines[34] or chaines[39] occurs anywhere, or the whole mask
    // matches the regular expression chaines[36] or chaines[37]; chaines[15] occurs; and
    // chaines[38] or chaines[35] occurs. matches tests the entire string, unlike the lastIndexOf
    // and indexOf checks, and no case folding is done here.
    if (
            (
              (p_sMasqueDate.lastIndexOf(chaines[34]) != -1)
              || (p_sMasqueDate.matches(chaines[36]))
              || (p_sMasqueDate.lastIndexOf(chaines[39]) != -1)
              || (p_sMasqueDate.matches(chaines[37]))

            )
            &&
              p_sMasqueDate.indexOf(chaines[15]) != -1
            &&
              (
                (p_sMasqueDate.indexOf(chaines[38]) != -1)
                 || (p_sMasqueDate.indexOf(chaines[35]) != -1)
              )
    ) {
      bRes = true;
    }
    return bRes;
  }

  /**
   * Récupération de l'index du jour (entre 1 et 7) en fonction de son nom passé en paramètre
   */
  public static final int indexJourDeNom(String p_sJour) {
    
    // Upper-cases the name before lookup, so only upper-case keys can match; an unknown name gives
    // -1 instead of null, and a null name throws NullPointerException from toUpperCase.
    Integer oIndex = indexJours.get(p_sJour.toUpperCase());
    if (oIndex == null) {
      return -1;
    } else {
      return oIndex;
    }
  }

  /**
   * Retourne une heure UTC en heure locale.
   * @param vdValeur
   *          long : La valeur UTC en millisecondes.
   * 
   * @return Renvoie la valeur de la date UTC convertie en locale.
   */
  public static final long versLocal(long vdValeur) {
    // Inverse of versUtc: offsets come from the default zone at vdValeur, which here is the UTC
    // value, so around a daylight-saving change the offset used can differ from the one versUtc
    // would read for the resulting local value.
    final Calendar cal=Calendar.getInstance();
    cal.setTimeInMillis(vdValeur);
    return vdValeur + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
  }
  
  /**
   * Convertit une date du fuseau horaire du système vers un autre fuseau.
   * @param p_lDate Long : La valeur de la date à convertir.
   * @param p_oFuseau TimeZone : Le fuseau horaire vers lequel la valeur est convertie.
   * @return long : Valeur de la date dans le fuseau horaire demandé.
   */
  public static final long depuisFuseau(long p_lDate, TimeZone p_oFuseau) {
    // Same two offsets as convertirFuseau, subtracted instead of added: system at +3 600 000 and
    // target at +7 200 000 gives p_lDate + 3 600 000.
    Calendar cDateSysteme = Calendar.getInstance();
    cDateSysteme.setTimeInMillis(p_lDate);
    Calendar cAutreDate = Calendar.getInstance(p_oFuseau);
    cAutreDate.setTimeInMillis(p_lDate);
    int iDiffAutre=cAutreDate.get(Calendar.DST_OFFSET)+cAutreDate.get(Calendar.ZONE_OFFSET); 
    int iDiffSysteme=cDateSysteme.get(Calendar.DST_OFFSET)+cDateSysteme.get(Calendar.ZONE_OFFSET);
    return p_lDate-(iDiffSysteme-iDiffAutre);
    
  }


  /**
   * Same month check and allocation as dateFinDeMois, with day 1 instead of 31.
   */
  public static final WDDate dateDebutMois(int p_iAnnee, int p_iMois) {
    if (p_iMois<1 || p_iMois>MOIS_PAR_ANNEE) {
      WDErreurManager.lancerErreur(Messages.getMessage(chaines[17]));
    }
    WDDate oRes=(WDDate)Allocateur.creer(Allocateur.TYPE_DATE);
    oRes.setAnnee(p_iAnnee);
    oRes.setMois(p_iMois);
    oRes.setJour(1);
    return oRes;
  }

  /**
   * A date flagged by isVariableInterne is changed in place; any other is cloned first so the
   * caller's variable keeps its value. opDecProp subtracts getNumeroJourSemaine()-1 days: weekday
   * 1 stays, weekday 4 goes back 3 days.
   */
  public static final WDDate debutSemaine(WDDate p_oDate) {
    WDDate oDate=p_oDate;

    if (!p_oDate.isVariableInterne()) {
      oDate=(WDDate)p_oDate.getClone();
    }
    final int jour = oDate.getNumeroJourSemaine();
    oDate.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(jour-1));
    return oDate;
  }

  /**
   * Keeps the first 8 characters of PathUtils.dateHeureVersChaine for the current moment and drops
   * the rest.
   */
  public static final String dateDuJourCompacte() {
    return PathUtils.dateHeureVersChaine ( new Date() ).substring( 0 , 8 );
  }

  /**
   * Keeps the first three characters of nomJourSemaine; names of three characters or fewer pass
   * unchanged.
   */
  public static final String nomJourAbrege(int p_iJour) {
    String nomDuJour= nomJourSemaine(p_iJour);
    if (nomDuJour.length() > 3) {
      nomDuJour= nomDuJour.substring(0, 3)+"";
    }
    return nomDuJour;
  }

  /**
   * Calendar-style difference from date1 to date2 as 8 characters: years on 4, months on 2, days
   * on 2. Either date invalid, or date2 earlier than date1, gives an empty result.
   */
  public static final String differenceDates(WDDate p_oDate1, WDDate p_oDate2) {
    int iAnneeDiff, iMoisDiff, iJoursDiff;
    String sRes;
    if (!p_oDate1.estValide() || !p_oDate2.estValide()) {
      sRes= "";
    } else {
      if (p_oDate2.opInf(p_oDate1)) {
        sRes= "";
      } else {
        // année
        iAnneeDiff= p_oDate2.getNumeroAnnee()-p_oDate1.getNumeroAnnee();
        // mois
        if (p_oDate2.getNumeroMois() >= p_oDate1.getNumeroMois()) {
          iMoisDiff= p_oDate2.getNumeroMois()-p_oDate1.getNumeroMois();
        } else {
          iAnneeDiff--;
          iMoisDiff= MOIS_PAR_ANNEE-p_oDate1.getNumeroMois()+p_oDate2.getNumeroMois();
        }
        // jours
        if (p_oDate2.getNumeroJour() >= p_oDate1.getNumeroJour()) {
          iJoursDiff= p_oDate2.getNumeroJour()-p_oDate1.getNumeroJour();
        } else {
          // When date2's day is earlier, days run to the end of the month before date2's month,
          // plus date2's day, and a month is borrowed. Example: day 20 month 11 to day 10 month 2
          // of the next year: years 0, months 3; the previous month is 1 with 31 days, so
          // 31-20+10=21 days and months drop to 2, giving 00000221.
          int iMoisPrecedent;
          iMoisPrecedent= p_oDate2.getNumeroMois()-1; // mois précédent
          if (iMoisPrecedent == 0) {
            iMoisPrecedent= MOIS_PAR_ANNEE;
          }
          // nombre de jours dans ce mois précédent (copie du tableau statique)
          int[] nbrJoursParMois= joursParMois.clone();
          // Leap status is taken from date2's year, which is the year of the previous month except
          // when that month is December, whose length does not depend on it.
          if (p_oDate2.estBissextile()) {
            // année bissextile : février a 29 jours
            nbrJoursParMois[1]= 29;
          }
          iMoisPrecedent--; // pour se ramener à 0..11
          // Math.max keeps the count from going negative when date1's day exceeds the previous
          // month's length, for instance day 31 against a 30-day month.
          iJoursDiff=Math.max(nbrJoursParMois[iMoisPrecedent]-p_oDate1.getNumeroJour(),0)+p_oDate2.getNumeroJour();

          // Borrowing a month when none is left takes a year instead and sets 11 months.
          if (iMoisDiff != 0) {
            iMoisDiff--;
          } else {
            iAnneeDiff--;
            iMoisDiff=MOIS_PAR_ANNEE-1;
          }
        }
        // creation de la chaine de caracteres
        if ((iAnneeDiff > 9999) || (iMoisDiff >= MOIS_PAR_ANNEE) || (iJoursDiff>=31)) {
          sRes= "";
        } else {
          StringBuffer sb=new StringBuffer(8);
          sb.append(PathUtils.completerZeros(iAnneeDiff, 4));
          sb.append(PathUtils.completerZeros(iMoisDiff, 2));
          sb.append(PathUtils.completerZeros(iJoursDiff, 2));
          
          sRes= sb.toString();
        }
      }
    }
    return sRes;
  }

  /**
   * Renvoie l'année courante.
   *
   * @return l'année courante
   */
  public static final int anneeCourante() {
    // Year number of a WDDate built with no argument; moisCourant reads the month the same way.
    WDDate dateDuJour= new WDDate();
    return dateDuJour.getNumeroAnnee();
  }

  /**
   * Same clone-unless-internal rule as debutSemaine, then day 31 whatever the month; shorter
   * months are left to WDDate.setJour.
   */
  public static final WDDate fixerFinDeMois(WDDate p_oDate) {
    WDDate oDate=p_oDate;
    if (!p_oDate.isVariableInterne()) {
      oDate=(WDDate)p_oDate.getClone();
    }
    oDate.setJour(31);
    return oDate;
  }

  /**
   * Retourne le nom du mois passé en paramètre (1..12)
   *
   * @param p_iMois le numéro du mois (1..12)
   * @return le nom du mois
   */
  public static final String nomMois(int p_iMois) {
    // Names come first from the project's month list, split by StringUtils.decouper and read at
    // position p_iMois-1; when the list is missing or too short, the label keyed by a chaines
    // entry comes from Messages.getLibelle. A month outside 1..12 returns an empty string.
    String sMois = "";
    String sMoisAnnee = WDProjet.getInstance().getMoisAnnee();
    String[] moisAnnee = null;

    if (sMoisAnnee != null) {
      moisAnnee = StringUtils.decouper(sMoisAnnee);
    }

    switch (p_iMois) {
      case 1:
        // The chaines indexes are not in month order; each case pairs its month with its own
        // fallback key, so these pairs must stay together if cases are edited.
        sMois = (moisAnnee != null && moisAnnee.length >= 1) ? moisAnnee[0] : Messages.getLibelle(chaines[22]);
        break;
      case 2:
        sMois = (moisAnnee != null && moisAnnee.length >= 2) ? moisAnnee[1] : Messages.getLibelle(chaines[26]);
        break;
      case 3:
        sMois = (moisAnnee != null && moisAnnee.length >= 3) ? moisAnnee[2] : Messages.getLibelle(chaines[18]);
        break;
      case 4:
        sMois = (moisAnnee != null && moisAnnee.length >= 4) ? moisAnnee[3] : Messages.getLibelle(chaines[25]);
        break;
      case 5:
        sMois = (moisAnnee != null && moisAnnee.length >= 5) ? moisAnnee[4] : Messages.getLibelle(chaines[23]);
        break;
      case 6:
        sMois = (moisAnnee != null && moisAnnee.length >= 6) ? moisAnnee[5] : Messages.getLibelle(chaines[28]);
        break;
      case 7:
        sMois = (moisAnnee != null && moisAnnee.length >= 7) ? moisAnnee[6] : Messages.getLibelle(chaines[24]);
        break;
      case 8:
        sMois = (moisAnnee != null && moisAnnee.length >= 8) ? moisAnnee[7] : Messages.getLibelle(chaines[20]);
        break;
      case 9:
        sMois = (moisAnnee != null && moisAnnee.length >= 9) ? moisAnnee[8] : Messages.getLibelle(chaines[29]);
        break;
      case 10:
        sMois = (moisAnnee != null && moisAnnee.length >= 10) ? moisAnnee[9] : Messages.getLibelle(chaines[21]);
        break;
      case 11:
        sMois = (moisAnnee != null && moisAnnee.length >= 11) ? moisAnnee[10] : Messages.getLibelle(chaines[27]);
        break;
      case 12:
        sMois= (moisAnnee != null && moisAnnee.length >= 12) ? moisAnnee[11] : Messages.getLibelle(chaines[19]);
        break;
      default:
        break;
    }
    return sMois;
  }

  /**
   * Retourne le fuseau horaire java correspondant à la chaine passée en paramètre, null si la chaine est null
   * @param p_sNomFuseau
   * @return le fuseau horaire Java
   */
  public static final TimeZone fuseauHoraire(String p_sNomFuseau) {
    // A null name gives a null zone; any other name is trimmed first.
    TimeZone oFuseau=null;
    if (p_sNomFuseau!=null) {
      String sNomFuseau=p_sNomFuseau.trim();
      // chaines[1] is searched in an upper-cased copy, but the cut is made on the trimmed original
      // at the same index, so the match ignores case; the found text is replaced by chaines[0] and
      // the rest is kept.
      int iTiret=sNomFuseau.toUpperCase().indexOf(chaines[1]);
      if (iTiret!=-1) {
        sNomFuseau=new StringBuffer().append(sNomFuseau.substring(0, iTiret)).append(chaines[0]).append(sNomFuseau.substring(iTiret+chaines[1].length(), sNomFuseau.length())).toString();
      }
      // One alias lookup, not repeated: a target is used as is even if it is itself a key. A name
      // absent from the table goes straight to TimeZone.getTimeZone, which returns the GMT zone
      // for an ID it does not know rather than null.
      String sFuseau= tableFuseaux().get(sNomFuseau);
      if (sFuseau==null) {
        // C'est directement un fuseau à la java
        sFuseau=sNomFuseau;
      }
      oFuseau=TimeZone.getTimeZone(sFuseau);
    }
    return oFuseau;
  }

  /**
   * Récupération de l'index du mois (entre 1 et 12) en fonction de son nom passé en paramètre
   */
  public static final int indexMoisDeNom(String p_sMois) {
    // Same upper-case lookup as indexJourDeNom, against indexMois; -1 for an unknown name.
    Integer oIndex = indexMois.get(p_sMois.toUpperCase());
    if (oIndex == null) {
      return -1;
    } else {
      return oIndex;
    }
  }

  /**
   * Same clone-unless-internal rule as debutSemaine; day 1 then month 1 bring the date to the
   * first day of its year.
   */
  public static final WDDate debutAnnee(WDDate p_oDate) {
    WDDate oDate=p_oDate;
    if (!p_oDate.isVariableInterne()) {
      oDate=(WDDate)p_oDate.getClone();
    }
    oDate.setJour(1);
    oDate.setMois(1);
    return oDate;
  }

  /**
   * Writes year, then month and day each padded to two, from calculPaques; a year outside
   * 1584..9999 gives null there and an empty result here. The year is appended unpadded, but the
   * accepted range keeps it at four digits, giving 8 characters.
   */
  public static String datePaques(int p_iAnnee) {
    String sRes = "";
    short[] tAnneeJourMois= calculPaques(p_iAnnee);
    if (tAnneeJourMois != null) {
      StringBuffer sb=new StringBuffer(8);
      sb.append(tAnneeJourMois[0]);
      sb.append(PathUtils.completerZeros(tAnneeJourMois[1], 2));
      sb.append(PathUtils.completerZeros(tAnneeJourMois[2], 2));
      sRes = sb.toString();
    }
    return sRes;
  }

  /**
   * Builds the alias map on the first call and returns that same instance afterward; several names
   * map to one target, and a name may be both a key and a target.
   */
  private static HashMap<String, String> tableFuseaux() {
  
    if(fuseauxAlias==null){
      fuseauxAlias=new HashMap<String, String>(175);
      fuseauxAlias.put(chaines[232], chaines[194]);
      fuseauxAlias.put(chaines[126], chaines[194]);
      fuseauxAlias.put(chaines[215], chaines[143]);
      fuseauxAlias.put(chaines[104], chaines[102]);
      fuseauxAlias.put(chaines[256], chaines[102]);
      fuseauxAlias.put(chaines[133], chaines[102]);
      fuseauxAlias.put(chaines[251], chaines[71]);
      fuseauxAlias.put(chaines[84], chaines[140]);
      fuseauxAlias.put(chaines[261], chaines[140]);
      fuseauxAlias.put(chaines[201], chaines[153]);
      fuseauxAlias.put(chaines[134], chaines[153]);
      fuseauxAlias.put(chaines[243], chaines[153]);
      fuseauxAlias.put(chaines[58], chaines[153]);
      fuseauxAlias.put(chaines[138], chaines[92]);
      fuseauxAlias.put(chaines[225], chaines[92]);
      fuseauxAlias.put(chaines[79], chaines[190]);
      fuseauxAlias.put(chaines[109], chaines[190]);
      fuseauxAlias.put(chaines[113], chaines[97]);
      fuseauxAlias.put(chaines[93], chaines[54]);
      fuseauxAlias.put(chaines[150], chaines[54]);
      fuseauxAlias.put(chaines[105], chaines[190]);
      fuseauxAlias.put(chaines[146], chaines[190]);
      fuseauxAlias.put(chaines[158], chaines[249]);
      fuseauxAlias.put(chaines[263], chaines[249]);
      fuseauxAlias.put(chaines[76], chaines[195]);
      fuseauxAlias.put(chaines[62], chaines[195]);
      fuseauxAlias.put(chaines[131], chaines[66]);
      fuseauxAlias.put(chaines[234], chaines[66]);
      fuseauxAlias.put(chaines[85], chaines[78]);
      fuseauxAlias.put(chaines[166], chaines[53]);
      fuseauxAlias.put(chaines[144], chaines[136]);
      fuseauxAlias.put(chaines[203], chaines[136]);
      fuseauxAlias.put(chaines[111], chaines[123]);
      fuseauxAlias.put(chaines[170], chaines[123]);
      fuseauxAlias.put(chaines[106], chaines[123]);
      fuseauxAlias.put(chaines[135], chaines[247]);
      fuseauxAlias.put(chaines[141], chaines[247]);
      fuseauxAlias.put(chaines[204], chaines[218]);
      fuseauxAlias.put(chaines[172], chaines[218]);
      fuseauxAlias.put(chaines[235], chaines[160]);
      fuseauxAlias.put(chaines[64], chaines[160]);
      fuseauxAlias.put(chaines[125], chaines[200]);
      fuseauxAlias.put(chaines[265], chaines[200]);
      fuseauxAlias.put(chaines[99], chaines[221]);
      fuseauxAlias.put(chaines[231], chaines[221]);
      fuseauxAlias.put(chaines[95], chaines[91]);
      fuseauxAlias.put(chaines[164], chaines[233]);
      fuseauxAlias.put(chaines[114], chaines[233]);
      fuseauxAlias.put(chaines[197], chaines[198]);
      fuseauxAlias.put(chaines[257], chaines[198]);
      fuseauxAlias.put(chaines[171], chaines[198]);
      fuseauxAlias.put(chaines[46], chaines[198]);
      fuseauxAlias.put(chaines[245], chaines[117]);
      fuseauxAlias.put(chaines[132], chaines[117]);
      fuseauxAlias.put(chaines[230], chaines[162]);
      fuseauxAlias.put(chaines[142], chaines[162]);
      fuseauxAlias.put(chaines[205], chaines[108]);
      fuseauxAlias.put(chaines[187], chaines[175]);
      fuseauxAlias.put(chaines[156], chaines[175]);
      fuseauxAlias.put(chaines[115], chaines[108]);
      fuseauxAlias.put(chaines[208], chaines[108]);
      fuseauxAlias.put(chaines[258], chaines[59]);
      fuseauxAlias.put(chaines[87], chaines[59]);
      fuseauxAlias.put(chaines[61], chaines[147]);
      fuseauxAlias.put(chaines[121], chaines[147]);
      fuseauxAlias.put(chaines[98], chaines[151]);
      fuseauxAlias.put(chaines[212], chaines[151]);
      fuseauxAlias.put(chaines[173], chaines[185]);
      fuseauxAlias.put(chaines[168], chaines[185]);
      fuseauxAlias.put(chaines[229], chaines[255]);
      fuseauxAlias.put(chaines[103], chaines[255]);
      fuseauxAlias.put(chaines[191], chaines[148]);
      fuseauxAlias.put(chaines[236], chaines[211]);
      fuseauxAlias.put(chaines[213], chaines[211]);
      fuseauxAlias.put(chaines[90], chaines[184]);
      fuseauxAlias.put(chaines[176], chaines[211]);
      fuseauxAlias.put(chaines[73], chaines[211]);
      fuseauxAlias.put(chaines[174], chaines[50]);
      fuseauxAlias.put(chaines[259], chaines[157]);
      fuseauxAlias.put(chaines[163], chaines[157]);
      fuseauxAlias.put(chaines[51], chaines[122]);
      fuseauxAlias.put(chaines[96], chaines[122]);
      fuseauxAlias.put(chaines[77], chaines[240]);
      fuseauxAlias.put(chaines[177], chaines[240]);
      fuseauxAlias.put(chaines[139], chaines[193]);
      fuseauxAlias.put(chaines[196], chaines[193]);
      fuseauxAlias.put(chaines[250], chaines[107]);
      fuseauxAlias.put(chaines[74], chaines[107]);
      fuseauxAlias.put(chaines[128], chaines[49]);
      fuseauxAlias.put(chaines[70], chaines[49]);
      fuseauxAlias.put(chaines[207], chaines[223]);
      fuseauxAlias.put(chaines[57], chaines[223]);
      fuseauxAlias.put(chaines[241], chaines[192]);
      fuseauxAlias.put(chaines[47], chaines[192]);
      fuseauxAlias.put(chaines[183], chaines[110]);
      fuseauxAlias.put(chaines[224], chaines[110]);
      fuseauxAlias.put(chaines[118], chaines[55]);
      fuseauxAlias.put(chaines[180], chaines[55]);
      fuseauxAlias.put(chaines[63], chaines[226]);
      fuseauxAlias.put(chaines[167], chaines[226]);
      fuseauxAlias.put(chaines[219], chaines[55]);
      fuseauxAlias.put(chaines[209], chaines[222]);
      fuseauxAlias.put(chaines[220], chaines[222]);
      fuseauxAlias.put(chaines[262], chaines[264]);
      fuseauxAlias.put(chaines[94], chaines[264]);
      fuseauxAlias.put(chaines[137], chaines[239]);
      fuseauxAlias.put(chaines[186], chaines[239]);
      fuseauxAlias.put(chaines[238], chaines[161]);
      fuseauxAlias.put(chaines[68], chaines[161]);
      fuseauxAlias.put(chaines[67], chaines[119]);
      fuseauxAlias.put(chaines[182], chaines[119]);
      fuseauxAlias.put(chaines[69], chaines[159]);
      fuseauxAlias.put(chaines[130], chaines[159]);
      fuseauxAlias.put(chaines[179], chaines[89]);
      fuseauxAlias.put(chaines[154], chaines[89]);
      fuseauxAlias.put(chaines[83], chaines[217]);
      fuseauxAlias.put(chaines[188], chaines[127]);
      fuseauxAlias.put(chaines[216], chaines[127]);
      fuseauxAlias.put(chaines[254], chaines[178]);
      fuseauxAlias.put(chaines[246], chaines[178]);
      fuseauxAlias.put(chaines[120], chaines[189]);
      fuseauxAlias.put(chaines[124], chaines[189]);
      fuseauxAlias.put(chaines[145], chaines[242]);
      fuseauxAlias.put(chaines[52], chaines[242]);
      fuseauxAlias.put(chaines[45], chaines[82]);
      fuseauxAlias.put(chaines[116], chaines[82]);
      fuseauxAlias.put(chaines[210], chaines[101]);
      fuseauxAlias.put(chaines[155], chaines[101]);
      fuseauxAlias.put(chaines[80], chaines[237]);
      fuseauxAlias.put(chaines[72], chaines[237]);
      fuseauxAlias.put(chaines[65], chaines[129]);
      fuseauxAlias.put(chaines[149], chaines[129]);
      fuseauxAlias.put(chaines[86], chaines[165]);
      fuseauxAlias.put(chaines[81], chaines[165]);
      fuseauxAlias.put(chaines[214], chaines[152]);
      fuseauxAlias.put(chaines[253], chaines[152]);
      fuseauxAlias.put(chaines[56], chaines[260]);
      fuseauxAlias.put(chaines[227], chaines[206]);
      fuseauxAlias.put(chaines[248], chaines[206]);
      fuseauxAlias.put(chaines[75], chaines[169]);
      fuseauxAlias.put(chaines[228], chaines[169]);
      fuseauxAlias.put(chaines[112], chaines[181]);
      fuseauxAlias.put(chaines[48], chaines[202]);
      fuseauxAlias.put(chaines[252], chaines[202]);
      fuseauxAlias.put(chaines[88], chaines[199]);
      fuseauxAlias.put(chaines[60], chaines[199]);
      // Second put for chaines[121]; HashMap keeps this value, replacing the chaines[147] target
      // set earlier in this block.
      fuseauxAlias.put(chaines[121], chaines[61]);
      fuseauxAlias.put(chaines[100], chaines[61]);
      fuseauxAlias.put(chaines[244], chaines[61]);
      
    }
    return fuseauxAlias;
  }

  /**
   * Retourne la date positionnée au premier jour de son mois.
   */
  public static final WDDate debutMois(WDDate p_oDate) {
    // Same clone-unless-internal rule as debutSemaine; only the day is set, so month and year
    // stay.
    WDDate oDate = p_oDate;

    if (!p_oDate.isVariableInterne()) {
      oDate = (WDDate) p_oDate.getClone();
    }

    oDate.setJour(1);
    return oDate;
  }

  /**
   * @return Retourne la date du jour sous forme de chaîne.
   */
  public static final String dateDuJour() {

    // Current moment as a string through PathUtils.dateVersChaine, the same form dateDeSemaine
    // feeds to Allocateur.
    return PathUtils.dateVersChaine(new Date());
  }

  /**
   * Retourne l'abréviation d'un nom de mois
   */
  public static final String nomMoisAbrege(int p_iMois) {
    // Le choix des bonnes chaines de la langue courante
    String nomDuMois = nomMois(p_iMois);

    // Pour cette langue, les mois 6 et 7 sont abrégés sur quatre caractères
    if (WDProjet.getInstance().getLangueCourante()==5 &&
        (p_iMois == 6 || p_iMois == 7)) {
      // Names at or under the limit, four or three characters, pass unchanged.
      if (nomDuMois.length() > 4) {
        nomDuMois = nomDuMois.substring(0,4)+"";
      }
    } else {
      // Sinon, on tronque à trois caractères
      if (nomDuMois.length() > 3) {
        nomDuMois = nomDuMois.substring(0,3)+"";
      }
    }

    return nomDuMois;
  }

  /**
   * Renvoie le mois courant.
   * @return mois courant (1 .. 12).
   */
  public static final int moisCourant() {
    WDDate dateDuJour = new WDDate();
    return dateDuJour.getNumeroMois();
  }

  public static final WDDate finSemaine(WDDate p_oDate) {
    WDDate oDate=p_oDate;

    if (!p_oDate.isVariableInterne()) {
      oDate=(WDDate)p_oDate.getClone();
    }
    // Adds 7-weekday days (8-jour-1): weekday 4 moves forward 3, weekday 7 stays, so the result is
    // weekday 7 in the same numbering debutSemaine uses for weekday 1.
    final int jour = oDate.getNumeroJourSemaine();
    oDate.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(8-jour-1));
    return oDate;
  }
  /**
   * Retourne le nom du jour de la semaine demandé (entre 1 et 7)
   */
  public static final String nomJourSemaine(int p_iJour) {
    // Same scheme as nomMois: the project's day list read at position p_iJour-1, else a label from
    // Messages keyed by chaines[6] to chaines[12] in non-sequential order; a day outside 1..7
    // returns an empty string.
    String sJour = "";
    // Le choix des bonnes chaines de la langue courante
    String sJoursSemaine = WDProjet.getInstance().getJourSemaine();
    String[] joursSemaine = null;
    if (sJoursSemaine != null) {
      joursSemaine = StringUtils.decouper(sJoursSemaine);
    }
    switch (p_iJour) {
      case 1:
        sJour = (joursSemaine != null && joursSemaine.length >= 1) ? joursSemaine[0] : Messages.getLibelle(chaines[7]);
        break;
      case 2:
        sJour = (joursSemaine != null && joursSemaine.length >= 2) ? joursSemaine[1] : Messages.getLibelle(chaines[11]);
        break;
      case 3:
        sJour = (joursSemaine != null && joursSemaine.length >= 3) ? joursSemaine[2] : Messages.getLibelle(chaines[10]);
        break;
      case 4:
        sJour = (joursSemaine != null && joursSemaine.length >= 4) ? joursSemaine[3] : Messages.getLibelle(chaines[12]);
        break;
      case 5:
        sJour = (joursSemaine != null && joursSemaine.length >= 5) ? joursSemaine[4] : Messages.getLibelle(chaines[8]);
        break;
      case 6:
        sJour= (joursSemaine != null && joursSemaine.length >= 6) ? joursSemaine[5] : Messages.getLibelle(chaines[9]);
        break;
      case 7:
        sJour = (joursSemaine != null && joursSemaine.length >= 7) ? joursSemaine[6] : Messages.getLibelle(chaines[6]);
        break;
      default:
        break;
    }
    return sJour;
  }

  /**
   * Plain decrement with no wrap, unlike jourSuivant: 1 gives 0.
   */
  public static final int precedent(int p_iJour) {
    return p_iJour - 1;
  }

  /**
   * Returns {year, month, day} as shorts, or null for years up to 1583 and above 9999;
   * package-private and read by datePaques.
   */
  static short[] calculPaques(int p_iAnnee) {
    short[] tRes = null;
    // l'année doit être comprise entre 1584 et 9999
    if ((p_iAnnee <= 1583) || (p_iAnnee > 9999)) {
    } else {
      // Calcul de la date de Pâques
      int g= p_iAnnee % 19 + 1; // nombre d'or (années lunaires)
      int c= p_iAnnee / 100 + 1; // siècle
      int x= 3 * c / 4 - 12; // correction séculaire (années solaires)
      int z= (8 * c + 5) / 25 - 5; // correction lunaire (années lunaires)
      // d carries the weekday term used below to move from the paschal full moon to the following
      // Sunday.
      int d= 5 * p_iAnnee / 4 - x - 10;
      int e= (11 * g + 20 + z - x) % 30; // nombre d'épactes (années lunaires)
      // e equal to 25 with g above 11, or e equal to 24, counts as e+1 before l=44-e; l is a day
      // of March, values above 31 running into April.
      int l= 44 - ((e == 25) && (g > 11) || (e == 24) ? e + 1 : e); // date de la pleine lune pascale (années lunaires)
      // dimanche de Pâques (années solaires)
      if (l < 21) {
        l+=30;
      }
      // Moves to the next Sunday, 1 to 7 days later: l=40 with (l+d)%7=3 gives 40+7-3=44, which
      // exceeds 31, so month 4 and day 13.
      int iJourPaques=l + 7 - (l+d) % 7;
      int iMoisPaques;
      if (iJourPaques > 31) {
        iMoisPaques=4;
        iJourPaques-= 31;
      } else {
        iMoisPaques=3;
      }
      tRes=new short[] {(short) p_iAnnee, (short) iMoisPaques, (short) iJourPaques};
    }
    return tRes;
  }

  /**
   * Unlike dateDebutMois and dateFinDeMois, no range check is made; month and day are fixed at 1.
   */
  public static final WDDate premierJourAnnee(int p_iAnnee) {
    WDDate oRes=(WDDate)Allocateur.creer(Allocateur.TYPE_DATE);
    oRes.setAnnee(p_iAnnee);
    oRes.setMois(1);
    oRes.setJour(1);
    return oRes;
  }
  /**
   * Retourne le numéro du jour dans la semaine en commençant par lundi,
   * étant donné que la norme ISO 8601 pour une semaine débute avec le
   * lundi.
   *
   * @param p_iJour
   *          jour de la semaine commençant par 1 pour Dimanche (Calendar.DAY_OF_WEEK)
   * @return le numéro du jour dans la semaine commençant par lundi
   */
  public static final byte jourSemaineLundi(int p_iJour) {
    byte iRes;
    // Maps Calendar.DAY_OF_WEEK, Sunday=1 to Saturday=7, to Monday=1 to Sunday=7; any other value
    // also gives 7.
    switch (p_iJour) {
      case Calendar.SUNDAY:
        iRes=CODE_SEPT;
        break;
      case Calendar.MONDAY:
        iRes=UN;
        break;
      case Calendar.TUESDAY:
        iRes=DEUX;
        break;
      case Calendar.WEDNESDAY:
        iRes=TROIS;
        break;
      case Calendar.THURSDAY:
        iRes=CODE_QUATRE;
        break;
      case Calendar.FRIDAY:
        iRes=CINQ;
        break;
      case Calendar.SATURDAY:
        iRes=SIX;
        break;
      default:
        iRes=CODE_SEPT;
        break;
    }
    return iRes;
  }

  /**
   * Permet d'extraire la première initiale d'un jour.
   * @param p_iJour le jour à extraire.
   * @return l'initiale (ou le jour si déjà sur 1 lettre)
   */
  public static final String initialeJour(int p_iJour) {
    // First character of nomJourSemaine; formaterDate upper-cases it for the 'L' token.
    String sRes= nomJourSemaine(p_iJour);
    if (sRes.length() > 1) {
      sRes= sRes.substring(0, 1);
    }
    return sRes;
  }

  public static final int incrementer( int p_iValeur ) {
    return p_iValeur+1;
  }
  
  // Déchiffrement des chaînes par XOR avec une clé cyclique de cinq valeurs
  private static String decoderChaine(char[] strArr) {
    // Works in place on the array it receives and returns an interned String, so equal results are
    // the same object; each chaines entry and each key of indexMois and indexJours goes through it
    // once at class initialization.
    int length = strArr.length;
    for (int i = 0; length > i; ++i) {
      int key;
      // The key follows the character's position modulo 5: positions 0, 5, 10 use 83, positions 1,
      // 6 use 79, then 74, 121 and 53 in turn.
      switch (i % 5) {
        case 0:
          key = 83;
          break;
        case 1:
          key = 79;
          break;
        case 2:
          key = 74;
          break;
        case 3:
          key = 121;
          break;
        default:
          key = 53;
          break;
      }
      strArr[i] = (char) (strArr[i] ^ key);
    }
    return new String(strArr).intern();
  }
  
  /**
   * Copies the string to a new array; a one-character string has its character XORed with 53 here,
   * before decoderChaine applies key 83 at position 0, so such entries pass through two XORs.
   */
  private static char[] preparerChaine(String str) {
    char[] chars = str.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char) (chars[0] ^ 53);
    }
    return chars;
  }


}
