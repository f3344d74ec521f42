package fr.pcsoft.wdjava.core.dateutil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.SparseArray;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.errors.ControlError;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

import java.lang.reflect.Method;
import java.util.LinkedList;

/**
 * Traitement différé des messages de la {@link MessageQueue} du thread courant. <br>
 * Les messages des autres handlers sont distribués directement, ceux d'un autre traitement différé sont renvoyés au
 * handler, jusqu'à l'arrivée du message attendu.<br>
 */
public class MessageScheduler {
	private final static String[] lookupStrings = {
			decode(toEncodedChars("")),
			decode(toEncodedChars("")),
			decode(toEncodedChars("")),
			decode(toEncodedChars("")),
			decode(toEncodedChars(""))
																						 };
	// Id de message utilisé comme valeur de base
	public static final int MESSAGE_ID_BASE					= 5500;
	/** Dernier id de message attribué */
	public static int lastMessageId = MESSAGE_ID_BASE;

	public static final ThreadLocal<Handler> localHandler = new ThreadLocal<Handler>();
	/**
	 * Compteurs des traitements différés en cours, par id de message.
	 */                
	private final static SparseArray<Counter> pendingCounters = new SparseArray<Counter>();
	// Flag pour conserver les messages MSG_KEEP_DEFERRED et les renvoyer au handler à la fin du traitement.
	public static final int FLAG_KEEP_MESSAGES					= 2;
	public static final int MSG_ID_SECONDARY					= 5182;
	public static final int MSG_ID_TERTIARY						= 3183;
	// Pour permettre de bloquer le touch event pendant un traitement.
	public final static int FLAG_BLOCK_TOUCH					= 1;
	public final static int MSG_KEEP_DEFERRED					= 1108;
	
	// Méthode de recyclage des messages (si null, recycle() est utilisé)
	private static Method messageRecycleMethod					= null;

	static {
		// Récupération par réflexion de la méthode de recyclage des messages
		if (DeviceInfo.isVersionAtLeast(fr.pcsoft.wdjava.core.version.AndroidVersion.LOLLIPOP)) {
			try {
				messageRecycleMethod = Message.class.getDeclaredMethod(decode(toEncodedChars("")));
				messageRecycleMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
				WDErreurManager.signalerErreur(Messages.getMessage(lookupStrings[4]));
			}
		}
	}
	
						

	/**
	 * Renvoie un nouvel id de message. <br>
	 */
	public static synchronized final int nextMessageId() {
		if (lastMessageId == Integer.MAX_VALUE) {
			lastMessageId = MESSAGE_ID_BASE;
		} else {
			lastMessageId++;
		}
		return lastMessageId;
	}


	/**
	 * Traite les messages de la queue du thread courant jusqu'à l'arrivée du message d'id pi_iId. <br>
	 * 
	 * @param pi_lSleepTime
	 *          délai (en ms, en valeur absolue) avant l'envoi du message d'id pi_iId ; 0 pour ne rien envoyer.
	 * @param pi_iId
	 *          Id de traitement de ce message.
	 * @param pi_iFlag
	 *          Drapeau de comportement.
	 * @param pi_fenetre
	 *          Fenêtre dont le touch est bloqué (si null, la fenêtre du contexte courant)
	 */
	public static void dispatchDelayed(final long pi_lSleepTime, final int pi_iId, final int pi_iFlag, Fenetre pi_fenetre) {
				        				
		final boolean bBlockTouch = (pi_iFlag & FLAG_BLOCK_TOUCH) > 0 && fr.pcsoft.wdjava.thread.ThreadHelper.isMainThread();
		boolean bOldBloqueTouch = false;
		Fenetre fenetre = pi_fenetre;
		// Blocage du touch de la fenêtre si on est sur le thread principal.
		if (bBlockTouch) {
			if (fenetre == null) {				
				fenetre = WDAppelContexte.getContexte().getFenetreCourante();
			}
			if (fenetre != null) {
				bOldBloqueTouch = fenetre.isBloqueTouchEvent();
				fenetre.setBloqueTouchEvent(true);
			}
		}

		final Handler handler = getHandler();
		final boolean bKeepMsg = (pi_iFlag & MessageScheduler.FLAG_KEEP_MESSAGES) > 0;
		LinkedList<Message> listKept = null;

		try {
			Counter nbWaitPool = pendingCounters.get(pi_iId);
			if (nbWaitPool != null) {
				nbWaitPool.increment();
			} else {
				pendingCounters.put(pi_iId, new Counter(1));
			}
			
			final MessageQueue messageQueue = Looper.myQueue();
			Method methodNext = null;
			try {
				methodNext = MessageQueue.class.getDeclaredMethod(lookupStrings[2]);				
				methodNext.setAccessible(true);
			} catch (NoSuchMethodException e) {
				WDErreurManager.signalerErreur(Messages.getMessage(lookupStrings[4]));
			}
								
			if (pi_lSleepTime != 0) {
				handler.postDelayed(new SendMessageTask(handler, pi_iId), Math.abs(pi_lSleepTime));
			}

			while (true) {
				Message msg;
				try
				{
					msg = (Message)methodNext.invoke(messageQueue);
				}catch(Exception e){
					WDErreurManager.signalerException(e);
					break;
				}
				if (msg == null) {
					break;
				}

				// Un message sans handler termine le traitement
				if (msg.getTarget() == null) {
					break;
				}

				// Message d'un autre handler ou non suivi : traité de la manière standard
				if (msg.getTarget() != handler || pendingCounters.indexOfKey(msg.what) < 0) {
					if (bKeepMsg && msg.what == MSG_KEEP_DEFERRED) 
					{							
						if(listKept == null)
						{
							// Au premier appel on créé la liste
							listKept = new LinkedList<Message>();
						}				
						// On ajoute une copie du message à la liste car le message est recyclé après
						listKept.add(Message.obtain(msg));				
						recycleMessage(msg);															
						continue;
					}
					try {
						msg.getTarget().dispatchMessage(msg);
					} catch(StackOverflowError e) {					
						DebugLog.log(lookupStrings[1], null);					
					}catch(ControlError e) {
						DebugLog.log(lookupStrings[3], null);					
					}				
					recycleMessage(msg);
					continue;
				}

				// Message d'un autre traitement différé : on le réenvoie au handler pour qu'il soit traité plus tard
				if (msg.what != pi_iId) {
					// Nouvelle copie du message avant son recyclage.
					handler.sendMessage(Message.obtain(msg));
					recycleMessage(msg);
					continue;
				}

				// Message attendu par ce traitement
				break;
			} //while
		} // try
		finally {
			Counter nbWaitPool = pendingCounters.get(pi_iId);
			if (nbWaitPool != null && nbWaitPool.getCount() > 1) {
				// Encore attendu par un autre traitement de dispatchDelayed : on décrémente seulement le compteur
				nbWaitPool.decrement();
			} else {
				// on supprime le pool tracké.
				pendingCounters.remove(pi_iId);
			}
			if (listKept != null
					&& ! listKept.isEmpty()) 
			{
				while(listKept.size() > 0)
				{
					handler.sendMessage(listKept.poll());
				}
					
			}// if listKept
			if (bBlockTouch && fenetre != null) {
				fenetre.setBloqueTouchEvent(bOldBloqueTouch);
			}
		}
	}	
	
	private static final void recycleMessage(Message msg) {
		if (messageRecycleMethod == null) {
			msg.recycle();
		} else {
			try {
				messageRecycleMethod.invoke(msg);
			} catch (Exception e) {
				DebugLog.log(lookupStrings[0], e);	
			}
		}
	}

	/**
	 * Prépare un Looper pour le thread courant s'il n'en a pas et s'il n'est pas le thread principal.
	 */
	public static final void prepareLooper() {
		if (!fr.pcsoft.wdjava.thread.ThreadHelper.isMainThread()) {
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}
		}
	}

	/**
	 * Postage direct d'un message. <br>
	 */
	public static final void postNow() {
		final int num = MessageScheduler.nextMessageId();
		Message.obtain(MessageScheduler.getHandler(), num).sendToTarget();
		dispatchDelayed(0, num, MessageScheduler.FLAG_BLOCK_TOUCH | MessageScheduler.FLAG_KEEP_MESSAGES, null);
	}

	/**
	 * Renvoie le handler du thread courant utilisé par {@link MessageScheduler}.
	 */
	public final static synchronized Handler getHandler() {
		Handler handler = localHandler.get();
		if (handler == null) {
			prepareLooper();
			handler = new Handler();
			localHandler.set(handler);
		}
		return handler;
	}
	
	
private static String decode(char[] data)
{
	final int nb = data.length;
	for(int i=0;i<nb;i++){
		final int key;
		switch(i%5)
		 {
		 
		case 0:
			key = 105;
			break;
		case 1:
			key = 120;
			break;
		case 2:
			key = 81;
			break;
		case 3:
			key = 42;
			break;
		default:
			key = 93;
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
		aValidationComputation[0] ^= 93;	
	}
	return aValidationComputation;
}	



}
