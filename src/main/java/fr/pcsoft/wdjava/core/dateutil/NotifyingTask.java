package fr.pcsoft.wdjava.core.dateutil;

/**
   Classe permettant d'avoir un suivi de l'exécution d'un thread de travail
   et de notifier la fin de son exécution.
 */
abstract public class NotifyingTask<T> extends ResultTask<T>
{

  @Override
  public void run()
  {
    try
    {
      super.run();
    }
    finally
    {
      synchronized(this)
      {
        notifyAll();
      }
    }
  }
}
