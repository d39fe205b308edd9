/*
 * Thread factory whose byte type selects the thread it makes. Types 0 to 3 give named daemon
 * threads, 4 hands the work to TaskExecutor.a, and any other value gives a thread named for audio
 * track release.
 */
package unnamed;

import androidx.lantevik.TaskExecutor;

import java.util.concurrent.ThreadFactory;


public final class DaemonThreadFactory implements ThreadFactory {
    public final byte type;

    public DaemonThreadFactory(byte type) {
        this.type = type;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (type) {
            case 0: {
                Thread thread = new Thread(runnable, "nova-cat-filter");
                // A daemon thread does not keep the process alive, so pending work on it can be
                // cut off at exit.
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                Thread thread = new Thread(runnable, "");
                thread.setDaemon(true);
                return thread;
            }
            case 2: {
                Thread thread = new Thread(runnable, "nova-parental-gate");
                thread.setDaemon(true);
                return thread;
            }
            case 3: {
                Thread thread = new Thread(runnable, "nova-search");
                thread.setDaemon(true);
                return thread;
            }
            case 4:
                return TaskExecutor.a(runnable);
            default:
                // Unlike cases 0 to 3, this thread is left non-daemon.
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
        }
    }
}
