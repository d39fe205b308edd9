/*
 * Builds a fresh MainViewModel on every get call by reading each of seven providers and casting
 * the result. Two new ActivityRefWrapper instances fill the fourth and fifth constructor
 * arguments.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

/**
 * Creates a {@link MainViewModel} from its providers.
 */
public final class ViewModelFactory2 implements ValueProvider {
  /**
   * ValueProvider and LazyValue fields are both read only through get(). Java evaluates arguments
   * left to right, so they are read in MainViewModel's argument order.
   */
  public final ValueProvider repositoryProvider;
  public final LazyValue mapProvider;
  public final ValueProvider dataSourceProvider;
  public final LazyValue settingsProvider;
  public final LazyValue applicationProvider;
  public final LazyValue taskRunnerProvider;
  public final ValueProvider eventLogProvider;

  public ViewModelFactory2(
      ValueProvider repositoryProvider,
      LazyValue mapProvider,
      ValueProvider dataSourceProvider,
      LazyValue settingsProvider,
      LazyValue applicationProvider,
      LazyValue taskRunnerProvider,
      ValueProvider eventLogProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapProvider = mapProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.applicationProvider = applicationProvider;
    this.taskRunnerProvider = taskRunnerProvider;
    this.eventLogProvider = eventLogProvider;
  }

  /**
   * Nothing is cached, so each call yields a new view model. A provider that returns the wrong
   * type makes its cast throw ClassCastException.
   */
  @Override
  public Object get() {
    return new MainViewModel(
        (Repository) repositoryProvider.get(),
        (Map) mapProvider.get(),
        (DataSource) dataSourceProvider.get(),
        new ActivityRefWrapper((byte) 2, false),
        new ActivityRefWrapper((byte) 2, false),
        (Settings) settingsProvider.get(),
        (Application) applicationProvider.get(),
        (TaskRunner) taskRunnerProvider.get(),
        (EventLog) eventLogProvider.get());
  }
}
