/*
 * View model that holds the main screen's collaborators. All of them are injected through the
 * constructor and never reassigned, so after a configuration change it still uses the same
 * repository, data source, settings and runners.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/** The main screen's view model and what it works with; the two flags start false. */
public final class MainViewModel extends ViewModel {
    public final Repository repository;
    public final Map map;
    public final DataSource dataSource;
    /**
     * firstFlag and secondFlag share one type and differ only by position, so callers must pass
     * them in this order.
     */
    public final ActivityRefWrapper firstFlag;
    public final ActivityRefWrapper secondFlag;
    public final Settings settings;
    /**
     * It holds the Application, not an activity, so the view model keeps no screen alive beyond
     * that screen's lifetime.
     */
    public final Application application;
    public final TaskRunner taskRunner;
    public final EventLog eventLog;

    public MainViewModel(Repository repository, Map map, DataSource dataSource, ActivityRefWrapper firstFlag,
            ActivityRefWrapper secondFlag, Settings settings, Application application, TaskRunner taskRunner,
            EventLog eventLog) {
        this.repository = repository;
        this.map = map;
        this.dataSource = dataSource;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.settings = settings;
        this.application = application;
        this.taskRunner = taskRunner;
        this.eventLog = eventLog;
    }
}
