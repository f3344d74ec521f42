/*
 * Describes the saved query REQ_BOX, which selects seven columns from Aventure rows whose Numbox
 * equals the parameter ParamNumbox. getCodeSQLOriginal gives the query as SQL text, while
 * initArbre builds the same query as a tree of SELECT, FROM, WHERE and LIMIT clause objects.
 * getNomFichier and getAliasFichier report the one file the query reads, by index. The project
 * constructor registers an instance of this class.
 */
package com.fendaza.sh_consulting_detective.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description de la requête WDR "REQ_BOX".
 */
public class GWDRREQ_BOX extends WDDescRequeteWDR
{
	/**
	 * Logical name under which the query is known; it is the name quoted in the class comment.
	 */
	public String getNomLogique()
	{
		return "REQ_BOX";
	}

	/**
	 * Fixed SQL text. Its column list and WHERE test must match the tree built in initArbre, so
	 * editing one means editing the other.
	 */
	public String getCodeSQLOriginal()
	{
		return " SELECT  Aventure.IDAventure AS IDAventure,	 Aventure.Numbox AS Numbox,	 Aventure.Numaventure AS Numaventure,	 Aventure.Titaventure AS Titaventure,	 Aventure.IMGaventure AS IMGaventure,	 Aventure.Soundaventure AS Soundaventure,	 Aventure.Dursound AS Dursound  FROM  Aventure  WHERE   Aventure.Numbox = {ParamNumbox#0}";
	}

	/**
	 * Each selected column is a Rubrique with name, alias, file name and file alias all set, then
	 * appended to the SELECT clause in the same order as the SQL text. Adding a column to the SQL
	 * needs a matching Rubrique here.
	 */
	public Requete initArbre() 	throws WDInvalidSQLException 
	{
	Select varSelect=new Select();
	varSelect.setType(1);
	Rubrique rub_IDAventure=new Rubrique();
	rub_IDAventure.setNom("IDAventure");
	rub_IDAventure.setAlias("IDAventure");
	rub_IDAventure.setNomFichier("Aventure");
	rub_IDAventure.setAliasFichier("Aventure");
	varSelect.ajouterElement(rub_IDAventure);
	Rubrique rub_Numbox=new Rubrique();
	rub_Numbox.setNom("Numbox");
	rub_Numbox.setAlias("Numbox");
	rub_Numbox.setNomFichier("Aventure");
	rub_Numbox.setAliasFichier("Aventure");
	varSelect.ajouterElement(rub_Numbox);
	Rubrique rub_Numaventure=new Rubrique();
	rub_Numaventure.setNom("Numaventure");
	rub_Numaventure.setAlias("Numaventure");
	rub_Numaventure.setNomFichier("Aventure");
	rub_Numaventure.setAliasFichier("Aventure");
	varSelect.ajouterElement(rub_Numaventure);
	Rubrique rub_Titaventure=new Rubrique();
	rub_Titaventure.setNom("Titaventure");
	rub_Titaventure.setAlias("Titaventure");
	rub_Titaventure.setNomFichier("Aventure");
	rub_Titaventure.setAliasFichier("Aventure");
	varSelect.ajouterElement(rub_Titaventure);
	Rubrique rub_IMGaventure=new Rubrique();
	rub_IMGaventure.setNom("IMGaventure");
	rub_IMGaventure.setAlias("IMGaventure");
	rub_IMGaventure.setNomFichier("Aventure");
	rub_IMGaventure.setAliasFichier("Aventure");
	varSelect.ajouterElement(rub_IMGaventure);
	Rubrique rub_Soundaventure=new Rubrique();
	rub_Soundaventure.setNom("Soundaventure");
	rub_Soundaventure.setAlias("Soundaventure");
	rub_Soundaventure.setNomFichier("Aventure");
	rub_Soundaventure.setAliasFichier("Aventure");
	varSelect.ajouterElement(rub_Soundaventure);
	Rubrique rub_Dursound=new Rubrique();
	rub_Dursound.setNom("Dursound");
	rub_Dursound.setAlias("Dursound");
	rub_Dursound.setNomFichier("Aventure");
	rub_Dursound.setAliasFichier("Aventure");
	varSelect.ajouterElement(rub_Dursound);
	From varFrom=new From();
	Fichier fic_Aventure=new Fichier();
	fic_Aventure.setNom("Aventure");
	fic_Aventure.setAlias("Aventure");
	varFrom.ajouterElement(fic_Aventure);
	// Clauses are attached in SQL order: select, from, where, then limit.
	Requete varReqSelect=new Requete(1);
	varReqSelect.ajouterClause(varSelect);
	varReqSelect.ajouterClause(varFrom);
	// The equality test gets two operands, in order: the qualified column Aventure.Numbox, then
	// the parameter named ParamNumbox.
	Expression expr__=new Expression(9,"=","Aventure.Numbox = {ParamNumbox}");
	Rubrique rub_Numbox_1=new Rubrique();
	rub_Numbox_1.setNom("Aventure.Numbox");
	rub_Numbox_1.setAlias("Numbox");
	rub_Numbox_1.setNomFichier("Aventure");
	rub_Numbox_1.setAliasFichier("Aventure");
	expr__.ajouterElement(rub_Numbox_1);
	Parametre param_ParamNumbox=new Parametre();
	param_ParamNumbox.setNom("ParamNumbox");
	expr__.ajouterElement(param_ParamNumbox);
	Where varWhere=new Where();
	varWhere.ajouterElement(expr__);
	varReqSelect.ajouterClause(varWhere);
	Limit varLimit=new Limit();
	varLimit.setType(0);
	varLimit.setNbEnregs(0);
	varLimit.setOffset(0);
	varReqSelect.ajouterClause(varLimit);
	return varReqSelect;
	}

	/**
	 * Only index 0 is known and gives "Aventure"; any other index leaves sNomTable null, e.g.
	 * getNomFichier(1) returns null. getAliasFichier behaves the same way.
	 */
	public String getNomFichier(int nIndex) 
	{
		String sNomTable=null;
		switch(nIndex)
		{
			case 0 : sNomTable="Aventure"; break;
		}
		return sNomTable;
	}

	public String getAliasFichier(int nIndex) 
	{
		String sNomTable=null;
		switch(nIndex)
		{
			case 0 : sNomTable="Aventure"; break;
		}
		return sNomTable;
	}

}
