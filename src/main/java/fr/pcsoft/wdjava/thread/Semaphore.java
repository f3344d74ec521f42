package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 *
 * La classe permettant de modéliser un mutex
 */
public class Semaphore {
    private static final String[] messageKeys;
    private int limit = 1;
    protected int count = 0;

    /**
     * Le constructeur par défaut
     */
    public Semaphore() {
        limit = 1;
        count = 0;        
    }
    /**
     * Le constructeur principal de l'objet mutex
     *
     * @param limit
     *            le maximum de sémaphore parallèle pouvant être détenu par demande au même moment
     * @param count
     *            le nombre de sémaphore au départ
     * @throws IllegalArgumentException
     *             si les arguments sont invalides
     */
    public Semaphore(int limit, int count) throws IllegalArgumentException {
        if( limit>=1 && count>=0 && count<=limit ) {
            this.limit = limit;
            this.count = count;
        } else
            throw new IllegalArgumentException(Messages.get(messageKeys[0]));
    }
    /**
     * Cette méthode permet de détruire un mutex (fermmeture en cours du programme ou changement de projet par exemple)
     */
    public synchronized void terminate() {
        notifyAll();
        count=-1;
    }
    /**
     * Cette méthode permet de restituer un nombre spécifié de sémaphore du mutex
     *
     * @param token
     *            le nombre de sémaphore à restituer
     * @return le nombre de sémaphore restant dans le mutex
     * @throws IllegalArgumentException
     *             si le nombre de sémaphore est supérieur au nombre de sémaphore restant
     */
    public synchronized int release(int token) {
        if (token>count)
            throw new IllegalArgumentException(Messages.get(messageKeys[1]));
        if (count==limit) {
            for( int i=0;i<=token;i++)
                notify();
        }

        count -= token;

	    Thread thread = Thread.currentThread();
	    if (thread instanceof WorkerThread)
	    	((WorkerThread)thread).onSemaphoreReleased(this);
	    return count;
    }
    /**
     * Cette méthode permet d'acquérir un sémaphore du mutex
     *
     * @param timeout
     *            le timeout avant que la méthode ne rende la main (-1 attend indéfiniment, 0 ne bloque pas)
     * @return true si l'acquisition est réussie, false si le timeout est atteint
     * @throws InterruptedException
     *             en cas d'interruption du thread en cours
     */
    public synchronized boolean acquire(int timeout) throws InterruptedException {
        long tsStart = System.currentTimeMillis();
        Thread wdThread = Thread.currentThread();

        while (count>0 && count==limit) {
            if( !ThreadRegistry.waitOn(this, timeout) )
            	return false;
            if (timeout > 0) {
                // on ne retire que le temps écoulé depuis la dernière attente
                long now = System.currentTimeMillis();
                timeout = (int) Math.max(1, timeout - Math.max(0, now - tsStart));
                tsStart = now;
            }
        }
        if (count>=0) {
        	count++;
        	if (wdThread instanceof WorkerThread)
	            ((WorkerThread) wdThread).onSemaphoreAcquired(this);
        }
	    return count >= 0;
    }

    static {
        messageKeys = new String[]{
        		decrypt(toCharArray("")),
        		decrypt(toCharArray(""))
        };
    }
    private final static String decrypt(char[] cData) {
        int len = cData.length;
        for (int i=0;i<len;i++) {
        	char c = cData[i];
        	char mask;
        	
        	switch(i%5) {
        		case 0 : {
        			mask = 'i';
        			break;
        		}
        		case 1 : {
        			mask = 'M';
        			break;
        		}
        		case 2 : {
        			mask = 'T';
        			break;
        		}
        		case 3 : {
        			mask = '0';
        			break;
        		}
        		default :
        			mask = '}';
        	}
        	
        	cData[i] = (char)(mask^c);
        }
        
        return new String(cData).intern();
    }
    private final static char[] toCharArray(String s) {
        char[] cRet = s.toCharArray();
        if (cRet.length== 1)
        	cRet[0] = (char)(cRet[0] ^ '}');
        return cRet;
    }
}
