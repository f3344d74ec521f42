package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.jdbc.BaseJdbcDialect;

/**
 * Analyseur standard : celui que rend le dialecte pour ses requêtes.
 */
public class StandardQueryParser implements QueryParser
{
	private final BaseJdbcDialect m_dialecte;

	public StandardQueryParser(BaseJdbcDialect dialecte)
	{
		m_dialecte = dialecte;
	}
}
