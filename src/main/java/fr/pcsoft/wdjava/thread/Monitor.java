/*
 * Monitor is a one-slot Semaphore (limit 1, count 0 from the default constructor). Its release
 * rejects the call with a localized IllegalStateException when nothing is held, then lets
 * Semaphore.release check the token, wake waiters and update the count.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 *
 * Classe maintenant un sémaphore et son compteur...
 */
public class Monitor extends Semaphore {
   private static final String errorMessage;

    @Override
	public synchronized int release(int token) {
        // Both checks run under the same object lock, since synchronized is reentrant, so count
        // cannot change between this test and super.release.
        if (count==0)
            throw new IllegalStateException(Messages.get(errorMessage));
        return super.release(token);
    }
    /**
     * XORs each char in place with a mask picked by index modulo 5, so applying it twice restores
     * the input.
     */
    private final static String decrypt(char[] cData) {
        int len = cData.length;
        for (int i=0;i<len;i++) {
        	char c = cData[i];
        	char mask;
        	
        	switch(i%5) {
        		case 0 : {
        			mask = 'R';
        			break;
        		}
        		case 1 : {
        			mask = '5';
        			break;
        		}
        		case 2 : {
        			mask = 'u';
        			break;
        		}
        		case 3 : {
        			mask = '8';
        			break;
        		}
        		default :
        			mask = 0x16;
        	}
        	
        	cData[i] = (char)(mask^c);
        }
        
        return new String(cData).intern();
    }
    static {
    	errorMessage = decrypt(toCharArray(""));
    }
    private final static char[] toCharArray(String s) {
        char[] cRet = s.toCharArray();
        if (cRet.length== 1)
        	cRet[0] = (char)(cRet[0] ^ 0x16);
        return cRet;
    }
}
