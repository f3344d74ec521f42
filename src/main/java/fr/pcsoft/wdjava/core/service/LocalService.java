package fr.pcsoft.wdjava.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import fr.pcsoft.wdjava.thread.WorkerThread;

/**
 * Service local de l'application : tant qu'il vit, le processus est gardé pour les threads WL qu'il lance.
 */
public class LocalService extends Service {

	public void runThread(WorkerThread thread) {
		thread.launch();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
