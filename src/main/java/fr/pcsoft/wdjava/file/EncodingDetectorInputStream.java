package fr.pcsoft.wdjava.file;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Flux qui reconnaît l'encodage à la marque d'ordre des octets (BOM) du début.
 * La marque reconnue est sautée ; sans marque, les octets lus sont rendus au flux.
 */
public class EncodingDetectorInputStream extends FilterInputStream
{
	private FileEncoding m_encodage = FileEncoding.ANSI;

	public EncodingDetectorInputStream(InputStream in)
	{
		super(new PushbackInputStream(in, 3));
	}

	public void detect() throws IOException
	{
		PushbackInputStream flux = (PushbackInputStream) in;
		byte[] debut = new byte[3];
		int nb = 0;
		for (int c; nb < 3 && (c = flux.read()) != -1; )
		{
			debut[nb++] = (byte) c;
		}
		int marque = 0;
		if (nb == 3 && (debut[0] & 0xFF) == 0xEF && (debut[1] & 0xFF) == 0xBB && (debut[2] & 0xFF) == 0xBF)
		{
			m_encodage = FileEncoding.UTF8;
			marque = 3;
		}
		else if (nb >= 2 && (debut[0] & 0xFF) == 0xFF && (debut[1] & 0xFF) == 0xFE)
		{
			m_encodage = FileEncoding.UTF16LE;
			marque = 2;
		}
		else if (nb >= 2 && (debut[0] & 0xFF) == 0xFE && (debut[1] & 0xFF) == 0xFF)
		{
			m_encodage = FileEncoding.UTF16BE;
			marque = 2;
		}
		flux.unread(debut, marque, nb - marque);
	}

	public FileEncoding getEncoding()
	{
		return m_encodage;
	}
}
