// Stand-in for the analytics SDK's set of level loggers.
package unnamed;

import android.util.Log;

public final class LogRegistry {
    public final LevelLogger criticalLog = new LevelLogger(Log.ASSERT);
    public final LevelLogger errorLog = new LevelLogger(Log.ERROR);
    public final LevelLogger errorInternalLog = errorLog;
    public final LevelLogger errorServiceLog = errorLog;
    public final LevelLogger warningLog = new LevelLogger(Log.WARN);
    public final LevelLogger warningInternalLog = warningLog;
    public final LevelLogger warningServiceLog = warningLog;
    public final LevelLogger infoLog = new LevelLogger(Log.INFO);
    public final LevelLogger debugLog = new LevelLogger(Log.DEBUG);
}
