/*
 * Thread whose run behavior is chosen by a byte fixed in the constructor: 2, 0 or 4 from the name,
 * name-only and group constructors, or any value through the byte constructor. Values 3 and 1 set
 * an Android thread priority before running the runnable.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class PriorityThread extends Thread {

  public final byte priority;

  public PriorityThread(Runnable runnable, String name) {
    super(runnable, name);
    priority = 2;
  }

  public PriorityThread(Runnable runnable, byte priority) {
    super(runnable);
    this.priority = priority;
  }

  public PriorityThread(String name) {
    super(name);
    priority = 0;
  }

  public PriorityThread(ThreadGroup group, String name) {
    super(group, name);
    priority = 4;
  }

  @Override
  public final void run() {
    switch (priority) {
      case 4:
      {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
          try {
            while(true) {
              // Only an interrupt leaves this loop, and the thread then returns.
              wait();
            }

          } catch (InterruptedException ex) {
            return;
          }
        }
      }
      case 3:
      {
        android.os.Process.setThreadPriority(10);
        super.run();
        return;
      }
      case 1:
      {
        android.os.Process.setThreadPriority(9);
        super.run();
        return;
      }

      case 0:
      {
        // Releases queued objects until the shared instance itself is returned.
        while(true) {
          try {
            ReentrantLock lock = PooledObject.lock;
            // The lock covers taking the next object and checking it against the shared instance;
            // onReleased runs after the lock is released, and interrupts are swallowed so the loop
            // continues.
            lock.lock();
            PooledObject event;
            try {
              event = PoolQueue.awaitNext();
              if (event == PooledObject.instance) {
                PooledObject.instance = null;
                return;
              }
            } finally {
              lock.unlock();
            }

            if (event != null) {
              event.onReleased();
            }
          } catch (InterruptedException ignore) {
          }
        }
      }
      default:
      {
        // Any value without its own case, such as 2, runs the runnable at an unchanged priority.
        super.run();
        return;
      }
    }
  }
}
