package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.dateutil.StringUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Classe maintenant l'ensemble des threads WL créés par l'utilisateur 
 * (uniquement les threads secondaires)
 */
public class ThreadRegistry {
    private static final String[] messageKeys;
    /**
     * Si ce flag est positionné, le thread est déclaré auprès d'une classe
     * chargée par réflexion.
     */
    public static final int FLAG_BLOCK = 1;
    /**
     * Si ce flag est positionné, le thread n'est pas rattaché à la fenêtre
     * qui l'a créé.
     */
    public static final int FLAG_DETACH = 2;
    /**
     * Si ce flag est positionné, le thread rattaché à une fenêtre n'est pas démarré.
     */
    public static final int FLAG_DEFER_START = 4;
    
    private static HashMap/* < String,Semaphore > */semaphoreMap;
    private static HashMap/* < String,ThreadEvent > */eventMap;
    private static HashMap/* < String,Monitor > */monitorMap;
    private static HashMap/* < String,WorkerThread > */threadMap;
    private static final String reservedPrefix;
    private static final String defaultName;

    public static final String separator;

    public static final String EMPTY = "";

    /**
     * Cette méthode permet de créer un nouvel thread WL à partir d'un procédure
     *
     * @param name
     *            , le nom du thread
     * @param callback {@link WDCallback}
     * @param param
     *            , les paramètres du threads de type {@link WDObjet}
     * @param threadFlag un flag décrivant les paramètres du threads
     * @param threadPriority la priorité du threads
     * @param stackSize la taille de la pile d'exécution du threads
     * @return le nouveau thread
     * @throws IllegalArgumentException
     *             si le nom du threads est invalide
     */
    synchronized public static WorkerThread startThread(String name, WDCallback callback, WDObjet[] param, int threadFlag, int threadPriority, long stackSize) throws IllegalArgumentException {
        String sName = normalizeKey(name);
        if (!isValidName(sName)) {
            throw new IllegalArgumentException(Messages.format(messageKeys[1], name));
        }
        
        if (threadMap==null) {
        	threadMap = new HashMap();
        } else {
            if (threadMap.containsKey(sName)) {
                throw new IllegalArgumentException(Messages.format(messageKeys[4], name));
            }
        }
        DebugLog.check((threadPriority>=Thread.MIN_PRIORITY),messageKeys[2]);
        WDParametre.traiterParametreTraitementNonBloquant(param);
        WorkerThread thread = new ProcedureThread(name, threadPriority, stackSize, callback, param);
        thread.setState(1);
        if ((threadFlag&FLAG_BLOCK)>0) {
        	Class c = null;
        	try
        	{
        		c = Class.forName(messageKeys[6]);
        	} catch( ClassNotFoundException e)
        	{
        		// si on arrive là, le thread ne sera pas bloquant
        		DebugLog.log(messageKeys[5]);
        	}
        	
        	if( c!=null )
        	{
        		try {
        			c.getMethod(messageKeys[3], new Class[]{ThreadHook.class}).invoke(null, new Object[]{thread});
        		} catch (Exception e) {
        			WDErreurManager.handleException(e);
        		}
        	}
        }
        threadMap.put(sName, thread);
        
    	WDProjet.getInstance().notifCreationThreadWLSecondaire();
        
        Object oComposant = callback.getOwner();
        if ((threadFlag&FLAG_DETACH) <= 0 && oComposant != null && oComposant instanceof Fenetre) {
            Fenetre win = (Fenetre) oComposant;
            // on informe la fenetre, qu'elle a un threads en plus
            win.enregistrerThread(thread);
            // On informe le threads lui meme de qui il est attaché
            thread.setWindow(win);
            if ((threadFlag & FLAG_DEFER_START) == 0)
            	thread.launch();
            return thread;
        }
        fr.pcsoft.wdjava.core.service.LocalService service = WDProjet.getInstance().getServiceLocal(true);
        if (service != null)
        	service.runThread(thread);
        else
        	thread.launch();
        return thread;
    }
    /**
     * Cette méthode permet de créer un nouvel thread WL à partir d'un procédure
     *
     * @param name
     *            , le nom du thread
     * @param o
     *            , l'objet cible du procédure
     * @param param
     *            , les paramètres du threads de type {@link WDObjet}
     * @param threadFlag un flag décrivant les paramètres du threads
     * @param threadPriority la priorité du threads
     * @param stackSize la taille de la pile d'exécution du threads
     * @return le nouveau thread
     * @throws IllegalArgumentException
     *             si le nom du threads est invalide
     */
    public static WorkerThread startThread(String name, fr.pcsoft.wdjava.core.CallbackTarget o, WDObjet[] param, int threadFlag, int threadPriority, long stackSize) throws IllegalArgumentException {
        return startThread(name, WDCallback.create(o, (param != null ? param.length : 0)), param, threadFlag, threadPriority, stackSize);
    }
    public static Monitor findMonitor(String name, boolean create) {
        Monitor lock;
        Map map = getMonitorMap();
        synchronized (map) {
            lock = (Monitor) map.get(normalizeKey(name));
            if (lock==null && create)
            	lock = createMonitor(name);
        }
        return lock;
    }
    /**
     * Cette méthode renvoie le moniteur du nom donné, en le créant s'il n'existe pas encore
     * @param name
     *            , le nom du moniteur
     * @return le moniteur
     */
    public static Monitor createMonitor(String name) {
        Monitor monitor;
        String sName = normalizeKey(name);

        Map map = getMonitorMap();
        synchronized (map) {
            if (map.containsKey(sName)) {
                monitor = (Monitor) map.get(sName);
            } else {
                monitor = new Monitor();
                map.put(sName, monitor);
            }
        }
        return monitor;
    }
    
    public static String normalizeKey(String name) {
    	return StringUtils.normalize(name.toLowerCase());
    }

    private static boolean isValidName(String name) {
		return !name.equals(defaultName) && !name.startsWith(reservedPrefix); 
	}
    /**
     * Cette méthode permet d'obtenir la table des mutex
     *
     * @return {@link Map}
     */
    @SuppressWarnings({"unchecked"})
    private static final synchronized Map getSemaphoreMap() {
    	if( semaphoreMap==null )
    		semaphoreMap = new HashMap();
        return semaphoreMap;
    }
    @SuppressWarnings({"unchecked"})
    private static final synchronized Map getMonitorMap() {
    	if( monitorMap==null )
    		monitorMap = new HashMap();
        return monitorMap;
    }
    @SuppressWarnings({"unchecked"})
    private static final synchronized Map getEventMap() {
    	if( eventMap==null )
    		eventMap = new HashMap();
		return eventMap;
	}
    /**
     * Cette méthode recherche un thread par son nom.
     * @param threadName le nom du threads (vide pour le thread courant)
     * @return le thread trouvé ou null
     */
    public static WorkerThread findThread(String threadName) {
        Thread th;
        if (StringUtils.isEmpty(threadName) && (th = Thread.currentThread())!=null && th instanceof WorkerThread)
            return (WorkerThread) th;

        WorkerThread thread = null;
        if( threadMap!=null ) {
	        synchronized (ThreadRegistry.class) {
				thread = (WorkerThread)threadMap.get(normalizeKey(threadName));
			}
        }
        return thread;
    }

    /**
     * Cette méthode recherche un mutex au sein de la liste des mutex WL
     * @param name
     *            , le nom du mutex
     * @return le mutex recherché ou null si non trouvé
     */
    public static Semaphore findSemaphore(String name, boolean create) {
        Semaphore sem;
        Map map = getSemaphoreMap();
        synchronized (map) {
            sem = (Semaphore) map.get(normalizeKey(name));
            if (sem==null && create)
            	sem = createSemaphore(name, 1, 0);
        }
        return sem;
    }
    /**
     * Cette méthode créé un nouvel mutex WL
     * @param name
     *            , le nom du mutex
     * @param limit
     *            , le nombre maximal de sémaphores pouvant être détenus en même temps
     * @param count
     *            , le nombre de sémaphores déjà détenus au départ
     * @return le nouveau mutex WL
     * @throws IllegalArgumentException
     *             si le mutex existe déjà
     */
    public static Semaphore createSemaphore(String name, int limit,
            int count) throws IllegalArgumentException {
        Semaphore mutex = null;
        String sName = normalizeKey(name);

        Map map = getSemaphoreMap();
        synchronized (map) {
	        if (map.containsKey(sName)) {
	            throw new IllegalArgumentException(Messages.format(messageKeys[0], name));
	        }
	        mutex = new Semaphore(limit, count);
	        map.put(sName, mutex);
        }
        return mutex;
    }
    private final static String decrypt(char[] cData) {
        int len = cData.length;
        for (int i=0;i<len;i++) {
        	char c = cData[i];
        	char mask;
        	
        	switch(i%5) {
        		case 0 : {
        			mask = 'S';
        			break;
        		}
        		case 1 : {
        			mask = 0x10;
        			break;
        		}
        		case 2 : {
        			mask = 0x20;
        			break;
        		}
        		case 3 : {
        			mask = '?';
        			break;
        		}
        		default :
        			mask = 'i';
        	}
        	
        	cData[i] = (char)(mask^c);
        }
        
        return new String(cData).intern();
    }
    private final static char[] toCharArray(String s) {
        char[] cRet = s.toCharArray();
        if (cRet.length== 1)
        	cRet[0] = (char)(cRet[0] ^ 'i');
        return cRet;
    }
    static {
    	reservedPrefix = decrypt(toCharArray(""));
    	separator = decrypt(toCharArray(""));
    	defaultName = decrypt(toCharArray(""));
    	
    	messageKeys = new String[]{
    			decrypt(toCharArray("")),
    			decrypt(toCharArray("")),
    			decrypt(toCharArray("")),
    			decrypt(toCharArray("")),
    			decrypt(toCharArray("")),
                decrypt(toCharArray("")),
    			decrypt(toCharArray("")),
    			decrypt(toCharArray(""))
    			};

    	WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener());
    }
    
    public static final Object lock = new Object();

    public static boolean waitForThreads(int iTimeout) throws InterruptedException {
        Thread thread = Thread.currentThread();
        Object lock;
        if( thread instanceof WorkerThread ) {
            WorkerThread wdThread = (WorkerThread) thread;
            lock = wdThread.getWaitLock();
        } else
            lock = ThreadRegistry.lock;

        return ThreadRegistry.waitOn(lock, iTimeout);
    }

    public static boolean joinThread(WorkerThread thread, int iTimeout) throws InterruptedException {
        if( iTimeout>=0 ) {
            if (iTimeout>0)
                thread.join(iTimeout);
            return !thread.isAlive();
        } else {
            thread.join();
            return true;
        }
    }
    public static boolean waitOn(Object lock, int iTimeout) throws InterruptedException {
        synchronized (lock) {
            if (iTimeout>=0) {
                if (iTimeout==0)
                	return false;
                
                long tsStart = System.currentTimeMillis();
                lock.wait(iTimeout);
                
                return (iTimeout<=0 || (System.currentTimeMillis()-tsStart) < iTimeout);
            } else {
                lock.wait();
                return true;
            }
        }
    }
    public static boolean isAvailable(String threadName) {
        return threadName.equals(EMPTY) ? true : StringUtils.compare(threadName, Thread.currentThread().getName(), StringUtils.SANS_CASSE | StringUtils.SANS_ACCENT)==0;
    }
    public final static String getCurrentThreadName() {
        Thread thread = Thread.currentThread();
        return (thread instanceof WorkerThread) ? thread.getName() : EMPTY;
    }
    public static ThreadEvent findEvent(String eventName, boolean manualReset, boolean set) {
        ThreadEvent event;
        Map map = getEventMap();
        
        synchronized (map) {
            event = (ThreadEvent)map.get(normalizeKey(eventName));
            if (event==null)
            	event = createEvent(eventName, manualReset, set);
        }
        
        return event;
    }
	public static void removeEvent(String eventName) {
        ThreadEvent event;
        Map map = getEventMap();
        synchronized (map) {
            event = (ThreadEvent)map.remove(normalizeKey(eventName));
        }
        if (event != null)
        	event.terminate();
		
	}
    public static ThreadEvent createEvent(String eventName, boolean manualReset, boolean set) throws IllegalArgumentException {
        ThreadEvent event;
        String sName = normalizeKey(eventName);

        Map map = getEventMap();
        synchronized (map) {
        	if (map.containsKey(sName)) {
                throw new IllegalArgumentException(Messages.format(messageKeys[7], eventName));
            }
        	event = new ThreadEvent(manualReset, set);
        	map.put(sName, event);
        }
        return event;
	}
	public static void removeSemaphore(String mutexName) {
        Semaphore mutex;
        Map map = getSemaphoreMap();
        synchronized (map) {
            mutex = (Semaphore)map.remove(normalizeKey(mutexName));
        }
        if (mutex!=null)
        	mutex.terminate();
	}
	public static synchronized void stopThreads(int threadMaxTime) {
    	if( threadMap!=null )
		{
    		Object[] aThread;
			aThread = threadMap.values().toArray();
			int len = aThread.length;
			WorkerThread thread;
			for (int i = 0; i < len; i++) {
				if( (thread = (WorkerThread)aThread[i])!=null )
					thread.requestStop(threadMaxTime);
			}
		}
	}
	public static synchronized void removeThread(WorkerThread thread) {
    	if( thread.getWindow()!=null )
    		thread.getWindow().supprimerThread(thread);
    	String sName = normalizeKey(thread.getThreadName());
		if( threadMap!=null )
			threadMap.remove(sName);
	}
	public static synchronized boolean hasRunningThreads() {
		if( threadMap==null )
			return false;
		for (WorkerThread thread : (Collection<WorkerThread>) threadMap.values()) {
			if( thread.isRunning() )
				return true;
		}
		return false;
	}
}
