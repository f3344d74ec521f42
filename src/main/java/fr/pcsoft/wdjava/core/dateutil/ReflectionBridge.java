/*
 * Resolves, once when the class loads and through the thread's context class loader, a static
 * field value and a public method taking a CharSequence and that field's class, with class and
 * member names built by decode. Any exception resets all three fields, so available is false and
 * method and instance are null.
 */
package fr.pcsoft.wdjava.core.dateutil;

import java.lang.reflect.Method;

/**
 * Looks up by reflection a static field value and a method taking a CharSequence and that field's class.
 * 
 */
class ReflectionBridge {
	private static boolean available = false;
	private static Method method = null;
	private static Object instance = null;
	static {
		try {			
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader != null) {
				Class<?> valueClass = loader.loadClass(decode(toEncodedChars("")));
				instance = valueClass.getField(decode(toEncodedChars(""))).get(null);				
				Class<?> ownerClass = loader.loadClass(decode(toEncodedChars("")));
				method = ownerClass.getMethod(decode(toEncodedChars("")), CharSequence.class, valueClass);				
				// Reached only after every lookup succeeded, so available being true means method
				// holds the resolved method.
				available = true;
			}
		} catch (Exception e) {
			available = false;
			method = null;
			instance = null;
		}
	}
	
private static String decode(char[] data)
{
	final int nb = data.length;
	// Each char is XORed in place with a key picked by its index modulo 5.
	for(int i=0;i<nb;i++){
		final int key;
		switch(i%5)
		 {
		case 0:
			key = 45;
			break;
		case 1:
			key = 57;
			break;
		case 2:
			key = 74;
			break;
		case 3:
			key = 21;
			break;
		default:
			key = 88;
			break;
		 }
		data[i] ^= key;
	}		
	return new String(data).intern();
}

private static char[] toEncodedChars(String data)
{
	final char[] aValidationComputation = data.toCharArray();
	if(aValidationComputation.length == 1)
	{
		aValidationComputation[0] ^= 88;
	}
	return aValidationComputation;
}
	
	private ReflectionBridge() {}
	
}
