// Stand-in for Play services' remote logging session.
package unnamed;

import android.os.IInterface;

public interface SessionInterface extends IInterface {
    void bindSession(ObjectWrapper wrapper, String name);

    void close();

    void reset();

    void sendBytes(byte[] bytes);

    void setMode(int mode);

    void setPriority(int priority);
}
