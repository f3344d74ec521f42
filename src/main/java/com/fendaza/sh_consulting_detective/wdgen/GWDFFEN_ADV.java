/*
 * Plays the audio for the adventures of one box. When the window opens it receives the box number,
 * sets a matching background image and a query parameter, runs req_box, and shows the query's
 * records as a horizontal strip of internal windows. Picking a record opens that adventure's audio
 * file in a hidden multimedia control. The play and pause buttons share one position and swap
 * visibility. Play reads the duration from the current record, seeks to the saved position and
 * starts system timer 1, which keeps calling jaugeupdate to move the slider and its percent label.
 * The window fields mmpos and mmdur are shared by the play, pause, slider and timer code, and
 * timer 10 makes Image2 blink a fixed number of times after opening.
 */
package com.fendaza.sh_consulting_detective.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBatterie;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIMediaPlayer;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterneFichier;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.multimedia.WDChampMultimedia;
import fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometreNatif;

@SuppressWarnings("all")
public class GWDFFEN_ADV extends WDFenetre
{
    /**
     * Activity wrapper that finds its window through the project singleton's mWD_FEN_ADV field
     * instead of holding its own reference.
     */
    public static class WDActiviteFenetre extends WDActivite   
    {
        protected WDFenetre getFenetre()
        {
            return GWDPSH_Consulting_Detective.ms_Project.mWD_FEN_ADV;
        }
    }
    
    /**
     * These control fields stay null until creerChamps assigns them, and initialiserObjet calls
     * each one, so creerChamps must run before initialiserObjet.
     */
    public GWDCFI_ADV mWD_CFI_ADV;
    public GWDBoutonplay mWD_Boutonplay;
    public GWDImage2 mWD_Image2;
    public GWDMM_ADV mWD_MM_ADV;
    public GWDBoutonpause mWD_Boutonpause;
    public GWDPOT_ADV mWD_POT_ADV;
    // Déclaration des variables globales de la fenêtre
    public WDObjet vWD_numbox = WDVarNonAllouee.ref;
    /**
     * Last known playback position, shared by play, pause, the slider handler and jaugeupdate;
     * pause and slider changes store it, and the next play seeks to it.
     */
    public WDObjet vWD_mmpos = WDVarNonAllouee.ref;
    /**
     * Duration taken from the current record's dursound column on each play; it is both the slider
     * maximum and the divisor of every percent label.
     */
    public WDObjet vWD_mmdur = WDVarNonAllouee.ref;
    public WDObjet vWD_Flagnum = WDVarNonAllouee.ref;
    /**
     * Countdown of blink ticks left for timer 10; declarerGlobale sets it to 8 and fleclignote2
     * lowers it by one per tick.
     */
    public WDObjet vWD_Tcli2 = WDVarNonAllouee.ref;
    /**
     * Declares the window's variables from its opening parameters, then sets the background and
     * starts the blink timer, and finally fills req_box for the box. The query parameter must be
     * set before hExecuteRequete, because CFI_ADV is filled from req_box.
     */
    public void declarerGlobale(WDObjet[] parametres)
    {
        super.declarerGlobale(parametres);
        // A null array counts as zero parameters, so a missing numbox takes the else branch, which
        // reports that 1 parameter was expected.
        int nbParametres = (parametres != null)?parametres.length:0;
        // Déclaration du paramètre de la fenêtre
        if(nbParametres>0) {
            vWD_numbox = parametres[0];
        } else {
            vWD_numbox = null;
            erreurPassageParametreFenetre(nbParametres, 1);
        }
        // Registering the variable by name makes it reachable as numbox as well as through the
        // Java field.
        super.ajouterVariableGlobale("numbox", vWD_numbox);
        // Déclaration et allocation de la variable globale mmpos
        vWD_mmpos = new WDEntier();
        // mmpos starts at 0, so the first play begins at the start; mmdur stays unset until the
        // play button reads it from the current record.
        vWD_mmpos.setValeur(0);
        super.ajouterVariableGlobale("mmpos", vWD_mmpos);
        // Déclaration et allocation de la variable globale mmdur
        vWD_mmdur = new WDEntier();
        super.ajouterVariableGlobale("mmdur", vWD_mmdur);
        // Déclaration et allocation de la variable globale Flagnum
        vWD_Flagnum = new WDEntier();
        super.ajouterVariableGlobale("Flagnum", vWD_Flagnum);
        // Image de fond propre à la boîte choisie
        WDContexte.getMoiMeme().setImageFond(new WDChaineU("b").opPlus(vWD_numbox).opPlus("f.jpg").getString());
        vWD_Tcli2 = new WDEntier();
        // Eight ticks in total: the first seven each flip Image2 and the eighth ends the timer.
        // Image2 starts visible, so seven flips leave it hidden.
        vWD_Tcli2.setValeur(8);
        super.ajouterVariableGlobale("Tcli2", vWD_Tcli2);
        // Starts system timer number 10, which calls fleclignote2 at interval 30; fleclignote2
        // passes the same number to finTimerSys to stop itself.
        WDAPITimer.timerSys(new WDChaineU("FEN_ADV.fleclignote2"), 30, 10L);
        {
            // Only the values 1, 2 and 3 assign paramnumbox; any other box number leaves that
            // parameter unchanged before the query runs.
            WDObjet valeurNumbox = vWD_numbox;
            if (valeurNumbox.opEgal( 1)) {
                WDAPIHF.getFichierSansCasseNiAccent("req_box").getRubriqueSansCasseNiAccent("paramnumbox").setValeur(1);
            } else if (valeurNumbox.opEgal( 2)) {
                WDAPIHF.getFichierSansCasseNiAccent("req_box").getRubriqueSansCasseNiAccent("paramnumbox").setValeur(2);
            } else if (valeurNumbox.opEgal( 3)) {
                WDAPIHF.getFichierSansCasseNiAccent("req_box").getRubriqueSansCasseNiAccent("paramnumbox").setValeur(3);
            }
        }
        // Runs req_box with the parameter set above; CFI_ADV uses this query as its data source,
        // so its rows reflect the chosen box.
        WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_box"));
    }
    public void activerEcoute()
    {
    }
    protected void creerChamps()
    {
        mWD_CFI_ADV = new GWDCFI_ADV();
        mWD_Boutonplay = new GWDBoutonplay();
        mWD_Image2 = new GWDImage2();
        mWD_MM_ADV = new GWDMM_ADV();
        mWD_Boutonpause = new GWDBoutonpause();
        mWD_POT_ADV = new GWDPOT_ADV();
    }
    /**
     * Blink callback for timer 10. Each tick lowers Tcli2, flips Image2's visibility while the
     * count is still positive, and ends the timer once the count reaches zero.
     */
    public void fWD_fleclignote2()
    {
        initExecProcLocale("fleclignote2");
        try {
            {
                // The decrement comes before the test, so the tick that starts with Tcli2 at 1
                // brings it to 0 and takes the stop branch instead of flipping.
                vWD_Tcli2.setValeur(vWD_Tcli2.opMoins( 1));
                if(vWD_Tcli2.opSup( 0)) {
                    if(mWD_Image2.getVisible().opEgal(true)) {
                        mWD_Image2.setVisible( false);
                    } else {
                        mWD_Image2.setVisible( true);
                    }
                } else {
                    // Stops timer 10 by the number it was started with; Tcli2 stays at 0 and no
                    // more flips happen.
                    WDAPITimer.finTimerSys( 10);
                }
            }
        } finally {
            finExecProcLocale();
        }
    }
    /**
     * Callback for timer 1, which the play button starts. It copies the player position into mmpos
     * and the slider, refreshes the percent label, and resets the controls once the player reports
     * state 1.
     */
    public void fWD_jaugeupdate()
    {
        initExecProcLocale("jaugeupdate");
        try {
            {
                // Déclaration et allocation de la variable locale affjauge
                WDObjet vWD_affjauge = new WDEntier();
                // Storing the position in the shared mmpos means a later slider change or play
                // starts from where this tick saw the player.
                vWD_mmpos.setValeur(WDAPIMediaPlayer.multimediaPosition(mWD_MM_ADV));
                vWD_affjauge.setValeur(vWD_mmpos);
                mWD_POT_ADV.setValeur(vWD_affjauge);
                // The label is two spaces, then the whole part of mmpos/mmdur*100, then "%". For
                // example, mmpos 45000 and mmdur 180000 give 25, shown as "  25%".
                mWD_POT_ADV.setLibelle(new WDChaineU("  ").opPlus(WDAPIMath.partieEntiere(vWD_mmpos.opDiv(vWD_mmdur).opMult( 100))).opPlus("%").getString());
                {
                    // When the state equals 1, the play layout comes back, the slider is hidden
                    // and zeroed, and mmpos returns to 0, so the next play starts from the
                    // beginning.
                    WDObjet etatMultimedia = WDAPIMediaPlayer.multimediaEtat(mWD_MM_ADV);
                    if (etatMultimedia.opEgal( 1)) {
                        mWD_Boutonpause.setVisible( false);
                        mWD_Boutonplay.setVisible( true);
                        mWD_POT_ADV.setVisible( false);
                        vWD_mmpos.setValeur( 0);
                        mWD_POT_ADV.setValeur( 0);
                        // The callback ends its own timer, so the ticks stop until play starts
                        // timer 1 again.
                        WDAPITimer.finTimerSys( 1);
                    }
                }
            }
        } finally {
            finExecProcLocale();
        }
    }
    /**
     * Sets the window's properties, then initialises each control and registers it under its
     * control name. terminerInitialisation comes last, after every control has been added.
     */
    public void initialiserObjet()
    {
        super.setQuid(2920204706126722177l);
        super.setChecksum("2096118591");
        super.setNom("FEN_ADV");
        super.setType(1);
        super.setMenuContextuelSysteme();
        super.setNote("", "");
        super.setCouleur(0);
        super.setCouleurFond(0);
        super.setPositionInitiale( 0, 0);
        // 320 by 480 is also CFI_ADV's size at position 0,0, so the internal-window strip fills
        // the window.
        super.setTailleInitiale( 320, 480);
        super.setTitre("SHCD");
        super.setTailleMin( -1, -1);
        super.setTailleMax( 20000, 20000);
        super.setVisibleInitial(true);
        super.setPersistant(true);
        super.setGFI(true);
        super.setAnimationFenetre(0);
        super.setImageFond("E:\\Mes Projets Mobile\\SH Consuting Detective\\b1f.jpg", 7, 0, 1);
        super.setCouleurTexteAutomatique(-201326592);
        super.setCouleurBarreSysteme(-16777215);
        activerEcoute();
        // Each control is initialised before it is added, and the name passed to ajouter matches
        // the name that control gives itself in setNom.
        mWD_CFI_ADV.initialiserObjet();
        super.ajouter("CFI_ADV", mWD_CFI_ADV);
        mWD_Boutonplay.initialiserObjet();
        super.ajouter("Boutonplay", mWD_Boutonplay);
        mWD_Image2.initialiserObjet();
        super.ajouter("Image2", mWD_Image2);
        mWD_MM_ADV.initialiserObjet();
        super.ajouter("MM_ADV", mWD_MM_ADV);
        mWD_Boutonpause.initialiserObjet();
        super.ajouter("Boutonpause", mWD_Boutonpause);
        mWD_POT_ADV.initialiserObjet();
        super.ajouter("POT_ADV", mWD_POT_ADV);
        super.terminerInitialisation();
    }
    /**
     * Fixed display flags the framework reads for this window: maximised, no title bar, automatic
     * scrollbars, no dark theme, and action bar and system bar modes 0.
     */
    public boolean isUniteAffichageLogique()
    {
        return false;
    }
    public int getModeActionBar()
    {
        return 0;
    }
    public boolean isMaximisee()
    {
        return true;
    }
    public boolean isAvecBarreDeTitre()
    {
        return false;
    }
    public int getModeBarreSysteme()
    {
        return 0;
    }
    public boolean isAvecAscenseurAuto()
    {
        return true;
    }
    public boolean isThemeDark()
    {
        return false;
    }
    public boolean isMasquageAutomatiqueActionBar()
    {
        return false;
    }
    public String getNomGabarit()
    {
        return "210 MATERIAL DESIGN BLUE GREY#WM";
    }
    /**
     * Position slider drawn over the audio, with its percent text in the label area above the
     * handle track.
     */
    class GWDPOT_ADV extends WDPotentiometreNatif
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_ADV.this.getWDFenetreThis());
            super.setRectLibelle( 0, 0, 302, 21);
            super.setRectCompPrincipal( 0, 21, 302, 46);
            super.setQuid(2920366569658220932l);
            super.setChecksum("1190056144");
            super.setNom("POT_ADV");
            super.setType(12);
            super.setLibelle("0%");
            super.setNote("", "");
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale( 10, 324);
            super.setTailleInitiale( 302, 67);
            super.setPlan(0);
            super.setTailleMin( 0, 0);
            super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
            // The slider starts hidden; the play button shows it, and pause, jaugeupdate's reset
            // and record selection hide it again.
            super.setVisibleInitial(false);
            super.setAltitude( 6);
            super.setAncrageInitial( 5, 0, 1000, 500, 1000);
            super.setNumTab( -1);
            super.setTauxParallaxe( 0, 0);
            super.setPresenceLibelle(true);
            // The initial range is 0 to 100, but each play replaces it with 0 to mmdur, so the
            // slider values are player positions rather than percents.
            super.setParamPotar( 0, 100, 0, false);
            super.setStyleLibelle( 16777215, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -1, -1, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            super.setPersistant(false);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
            // The modification listener is what makes modification run when the user moves the
            // slider.
            super.activerEcouteurModification();
        }
        /**
         * Seeks the player to the position picked on the slider, stores it in mmpos so a later
         * play resumes there, and refreshes the percent label with the same formula as
         * jaugeupdate.
         */
        public void modification()
        {
            super.modification();
            {
                // Déplace la lecture à la position choisie sur la jauge
                WDAPIMediaPlayer.multimediaPosition(mWD_MM_ADV, WDContexte.getMoiMeme().getInt());
                vWD_mmpos.setValeur(WDContexte.getMoiMeme());
                setLibelle(new WDChaineU("  ").opPlus(WDAPIMath.partieEntiere(vWD_mmpos.opDiv(vWD_mmdur).opMult( 100))).opPlus("%").getString());
            }
        }
    }
    /**
     * Horizontal strip of FI_ADV internal windows, one per req_box record; selecting one picks the
     * adventure whose audio is loaded.
     */
    class GWDCFI_ADV extends WDChampFenetreInterneFichier
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_ADV.this.getWDFenetreThis());
            super.setQuid(2920219111480795587l);
            super.setChecksum("2124778698");
            super.setNom("CFI_ADV");
            super.setType(31);
            super.setLibelle("");
            super.setNote("", "");
            super.setPositionInitiale( 0, 0);
            super.setTailleInitiale( 320, 480);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setTailleMin( 0, 0);
            super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setNumTab( 1);
            super.setAltitude( 1);
            super.setAncrageInitial( 10, 1000, 1000, 1000, 1000);
            super.setPersistant(false);
            // Each req_box record is shown in the FI_ADV internal window; 3 window instances are
            // recycled as the user moves through the records.
            super.setFenetreInterne("FI_ADV");
            super.setNbFenetreAvantRecyclage( 3);
            // The strip is filled from req_box, so its records are those of the query run in
            // declarerGlobale.
            super.setSourceRemplissage("req_box", "", true);
            super.setPositionneParcoursInitialSurEnregCourant(false);
            super.setTauxParallaxe( 0, 0);
            super.setCouleurTexteAutomatique(-16777215);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            super.setParamAnimationChamp( 25, 26, 300);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
            // The selection listener makes selectionLigne run when a record is chosen.
            super.activerEcouteurSelection();
        }
        protected boolean isAvecAscenseurAuto()
        {
            return false;
        }
        /**
         * Direct access is on and vertical swiping is off, so records move sideways.
         */
        protected boolean isAccesDirect()
        {
            return true;
        }
        protected boolean isBalayageVertical()
        {
            return false;
        }
        /**
         * Resets the controls to their idle layout (play visible, pause and slider hidden), then
         * opens the audio file for the selected record. Playback waits until play is pressed.
         */
        public void selectionLigne()
        {
            super.selectionLigne();
            {
                mWD_Boutonpause.setVisible( false);
                mWD_Boutonplay.setVisible( true);
                mWD_POT_ADV.setVisible( false);
                // Ouvre la piste audio de l'aventure sélectionnée dans la boîte courante
                {
                    // numbox and numaventure are read from the current req_box record, the one
                    // just selected, not from the window parameter.
                    WDObjet numBox = WDAPIHF.getFichierSansCasseNiAccent("req_box").getRubriqueSansCasseNiAccent("numbox");
                    if (numBox.opEgal( 1)) {
                        WDObjet numAventure = WDAPIHF.getFichierSansCasseNiAccent("req_box").getRubriqueSansCasseNiAccent("numaventure");
                        if (numAventure.opEgal( 1)) {
                            // File names follow b<box>s<adventure>_US.mp3; box 2 and adventure 7
                            // give "b2s7_US.mp3". Boxes outside 1–3 or adventures outside 1–10
                            // open no file, and the control keeps whatever it held before.
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s1_US.mp3");
                        } else if (numAventure.opEgal( 2)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s2_US.mp3");
                        } else if (numAventure.opEgal( 3)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s3_US.mp3");
                        } else if (numAventure.opEgal( 4)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s4_US.mp3");
                        } else if (numAventure.opEgal( 5)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s5_US.mp3");
                        } else if (numAventure.opEgal( 6)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s6_US.mp3");
                        } else if (numAventure.opEgal( 7)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s7_US.mp3");
                        } else if (numAventure.opEgal( 8)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s8_US.mp3");
                        } else if (numAventure.opEgal( 9)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s9_US.mp3");
                        } else if (numAventure.opEgal( 10)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b1s10_US.mp3");
                        }
                    } else if (numBox.opEgal( 2)) {
                        WDObjet numAventure = WDAPIHF.getFichierSansCasseNiAccent("req_box").getRubriqueSansCasseNiAccent("numaventure");
                        if (numAventure.opEgal( 1)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s1_US.mp3");
                        } else if (numAventure.opEgal( 2)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s2_US.mp3");
                        } else if (numAventure.opEgal( 3)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s3_US.mp3");
                        } else if (numAventure.opEgal( 4)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s4_US.mp3");
                        } else if (numAventure.opEgal( 5)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s5_US.mp3");
                        } else if (numAventure.opEgal( 6)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s6_US.mp3");
                        } else if (numAventure.opEgal( 7)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s7_US.mp3");
                        } else if (numAventure.opEgal( 8)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s8_US.mp3");
                        } else if (numAventure.opEgal( 9)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s9_US.mp3");
                        } else if (numAventure.opEgal( 10)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b2s10_US.mp3");
                        }
                    } else if (numBox.opEgal( 3)) {
                        WDObjet numAventure = WDAPIHF.getFichierSansCasseNiAccent("req_box").getRubriqueSansCasseNiAccent("numaventure");
                        if (numAventure.opEgal( 1)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s1_US.mp3");
                        } else if (numAventure.opEgal( 2)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s2_US.mp3");
                        } else if (numAventure.opEgal( 3)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s3_US.mp3");
                        } else if (numAventure.opEgal( 4)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s4_US.mp3");
                        } else if (numAventure.opEgal( 5)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s5_US.mp3");
                        } else if (numAventure.opEgal( 6)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s6_US.mp3");
                        } else if (numAventure.opEgal( 7)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s7_US.mp3");
                        } else if (numAventure.opEgal( 8)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s8_US.mp3");
                        } else if (numAventure.opEgal( 9)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s9_US.mp3");
                        } else if (numAventure.opEgal( 10)) {
                            WDAPIMediaPlayer.multimediaOuvre(mWD_MM_ADV, "b3s10_US.mp3");
                        }
                    }
                }
            }
        }
    }
    /**
     * Image2 is the indicator that the blink timer flips; it starts visible and is shown in mode 6
     * without a label.
     */
    class GWDImage2 extends WDChampImage
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_ADV.this.getWDFenetreThis());
            super.setQuid(2920228891749147136l);
            super.setChecksum("-1542378252");
            super.setNom("Image2");
            super.setType(8);
            super.setLibelle("Aventures");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale( 0, 139);
            super.setTailleInitiale( 320, 130);
            super.setValeurInitiale("E:\\Mes Projets Mobile\\SH Consuting Detective\\double-sided-arrow.png");
            super.setPlan(0);
            super.setTailleMin( 0, 0);
            super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude( 3);
            super.setAncrageInitial( 5, 1000, 1000, 500, 500);
            super.setTransparence(1);
            super.setParamImage( 6, 0, true, 100);
            super.setSymetrie( 0);
            super.setZoneClicage(false);
            super.setPCodeMultitouch(false);
            super.setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            super.setParamAnimation( 1, 1, false, 300, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe( 0, 0);
            super.setPresenceLibelle(false);
            super.setStyleLibelle( 0, creerPolice_GEN("Droid Sans", -9.0, 0), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 14540253, 6118749, -1, 4, 4, 0, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
        }
    }
    /**
     * Starts or resumes playback of the opened file and turns on the slider and its timer.
     */
    class GWDBoutonplay extends WDBouton
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_ADV.this.getWDFenetreThis());
            super.setQuid(2920228728539499092l);
            super.setChecksum("-1543270910");
            super.setNom("Boutonplay");
            super.setType(4);
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(false);
            super.setEtatInitial(0);
            // It has the same position and size as Boutonpause, so exactly one of the two is meant
            // to show at a time.
            super.setPositionInitiale( 125, 392);
            super.setTailleInitiale( 70, 70);
            super.setPlan(0);
            super.setImageEtat( 2);
            super.setImageFondEtat( 1);
            super.setTailleMin( 0, 0);
            super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude( 2);
            super.setAncrageInitial( 5, 0, 1000, 500, 1000);
            super.setNumTab( -1);
            super.setLettreAppel( 65535);
            super.setTypeBouton( 0);
            super.setTypeActionPredefinie( 0);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe( 0, 0);
            super.setLibelleVAlign( 1);
            super.setLibelleHAlign( 1);
            super.setPresenceLibelle(true);
            super.setImage("E:\\Mes Projets Mobile\\SH Consuting Detective\\butplay.png?E2", 0, 2, 2, null, null, null);
            super.setStyleLibelleRepos( 0, creerPolice_GEN("MS Shell Dlg", -9.0, 1), 0, 8421504);
            super.setStyleLibelleSurvol( 0, creerPolice_GEN("MS Shell Dlg", -9.0, 1), 0, 8421504);
            super.setStyleLibelleEnfonce( 0, creerPolice_GEN("MS Shell Dlg", -9.0, 1), 0, 8421504);
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN( 1, -251658240, -234881024, -1, 4, 4, 0, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN( 1, -251658240, -234881024, -1, 4, 4, 0, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN( 1, -251658240, -234881024, -1, 4, 4, 0, 1));
            super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            super.setImageFond("", 1, 0, 1, 1);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }
        /**
         * Swaps to the pause layout, reads the duration, sets the slider bounds, seeks to mmpos,
         * starts playback, and starts timer 1 for jaugeupdate.
         */
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            {
                setVisible( false);
                mWD_Boutonpause.setVisible( true);
                mWD_POT_ADV.setVisible( true);
                // Empêche la mise en veille pendant la lecture sur un vrai appareil
                if (!WDAPIVM.enModeSimulateur().getBoolean()) {
                    WDAPIBatterie.sysMiseEnVeille( 1, 0);
                    WDAPIBatterie.sysMiseEnVeille( 2, 0);
                }
                // The duration comes from the dursound column of the current req_box record and
                // becomes the slider maximum on the next line.
                vWD_mmdur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_box").getRubriqueSansCasseNiAccent("dursound"));
                mWD_POT_ADV.setBorneMin(new WDEntier(0) );
                mWD_POT_ADV.setBorneMax(vWD_mmdur);
                {
                    WDObjet positionMultimedia = WDAPIMediaPlayer.multimediaPosition(mWD_MM_ADV);
                    // A player position of 0 means playback has not moved, so mmpos and the slider
                    // are reset. Otherwise mmpos keeps the value saved by pause or by the slider.
                    if (positionMultimedia.opEgal( 0)) {
                        vWD_mmpos.setValeur( 0);
                        mWD_POT_ADV.setValeur( 0);
                    }
                }
                // Seeking before playing makes a resumed track continue from the saved position
                // instead of starting over.
                WDAPIMediaPlayer.multimediaPosition(mWD_MM_ADV, vWD_mmpos.getInt());
                WDAPIMediaPlayer.multimediaJoue(mWD_MM_ADV, "", 1);
                mWD_POT_ADV.setLibelle(new WDChaineU("  ").opPlus(WDAPIMath.partieEntiere(vWD_mmpos.opDiv(vWD_mmdur).opMult( 100))).opPlus("%").getString());
                // Timer number 1 calls jaugeupdate at interval 50; pause and jaugeupdate stop the
                // same number.
                WDAPITimer.timerSys(new WDChaineU("FEN_ADV.jaugeupdate"), 50, 1L);
            }
        }
    }
    /**
     * Pauses playback, saves the position, and swaps back to the play button.
     */
    class GWDBoutonpause extends WDBouton
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_ADV.this.getWDFenetreThis());
            super.setQuid(2920344489175224579l);
            super.setChecksum("1133919738");
            super.setNom("Boutonpause");
            super.setType(4);
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale( 125, 392);
            super.setTailleInitiale( 70, 70);
            super.setPlan(0);
            super.setImageEtat( 2);
            super.setImageFondEtat( 1);
            super.setTailleMin( 0, 0);
            super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
            // Hidden at start; only the play button's click shows it.
            super.setVisibleInitial(false);
            super.setAltitude( 5);
            super.setAncrageInitial( 5, 0, 1000, 500, 1000);
            super.setNumTab( -1);
            super.setLettreAppel( 65535);
            super.setTypeBouton( 0);
            super.setTypeActionPredefinie( 0);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe( 0, 0);
            super.setLibelleVAlign( 1);
            super.setLibelleHAlign( 1);
            super.setPresenceLibelle(true);
            super.setImage("E:\\Mes Projets Mobile\\SH Consuting Detective\\butpause.png?E2", 0, 2, 2, null, null, null);
            super.setStyleLibelleRepos( 0, creerPolice_GEN("MS Shell Dlg", -9.0, 1), 0, 8421504);
            super.setStyleLibelleSurvol( 0, creerPolice_GEN("MS Shell Dlg", -9.0, 1), 0, 8421504);
            super.setStyleLibelleEnfonce( 0, creerPolice_GEN("MS Shell Dlg", -9.0, 1), 0, 8421504);
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN( 1, -251658240, -234881024, -1, 4, 4, 0, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN( 1, -251658240, -234881024, -1, 4, 4, 0, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN( 1, -251658240, -234881024, -1, 4, 4, 0, 1));
            super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
            super.setImageFond("", 1, 0, 1, 1);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void activerEcoute()
        {
            super.activerEcouteurClic();
        }
        public void clicSurBoutonGauche()
        {
            super.clicSurBoutonGauche();
            {
                // Timer 1 is stopped first, so no later jaugeupdate tick changes mmpos or the
                // slider after the position is saved below.
                WDAPITimer.finTimerSys( 1);
                // The saved position is what the next play passes to multimediaPosition to resume
                // there.
                vWD_mmpos.setValeur(WDAPIMediaPlayer.multimediaPosition(mWD_MM_ADV));
                WDAPIMediaPlayer.multimediaPause(mWD_MM_ADV);
                // Here getMoiMeme is the pause button, which hides itself while play becomes
                // visible in the same spot.
                WDContexte.getMoiMeme().setVisible(false);
                mWD_Boutonplay.setVisible( true);
            }
        }
    }
    /**
     * Audio control, kept hidden and driven entirely by the buttons, the slider and the timers; at
     * y -82 with height 56 it sits above the window's top edge.
     */
    class GWDMM_ADV extends WDChampMultimedia
    {
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_ADV.this.getWDFenetreThis());
            super.setQuid(2920339086083153604l);
            super.setChecksum("1110721833");
            super.setNom("MM_ADV");
            super.setType(39);
            super.setLibelle("Multimédia");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setValeurInitiale("");
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale( 10, -82);
            super.setTailleInitiale( 304, 56);
            super.setPlan(0);
            super.setTailleMin( 0, 0);
            super.setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(false);
            super.setAltitude( 4);
            super.setAncrageInitial( 0, 1000, 1000, 1000, 1000);
            super.setNumTab( -1);
            super.setModeAffichage( 6);
            super.setParamControles( 1);
            super.setTauxParallaxe( 0, 0);
            super.setPresenceLibelle(false);
            super.setStyleLibelle( 2236962, creerPolice_GEN("Roboto", -11.0, 0), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 2, 14803425, 6381921, 15790320, 4, 4, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }
        /**
         * No listeners: playback state is checked by jaugeupdate polling rather than by events
         * from this control.
         */
        public void activerEcoute()
        {
        }
    }
}
