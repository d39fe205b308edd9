/*
 * Stores the application context, so holding this object does not keep an activity alive.
 */
package unnamed;

import android.content.Context;

/** The player's track selector: holds the selection parameters the player reads. */
public final class DatabaseProvider {
    public final Context context;
    public SelectorParameters parameters = new SelectorParameters(new ParametersBuilder());

    public DatabaseProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Starts a builder from the current parameters. Its changes take effect only once new
     * SelectorParameters(builder) is passed to setParameters.
     */
    public ParametersBuilder parametersBuilder() {
        return new ParametersBuilder(parameters);
    }

    public void setParameters(SelectorParameters parameters) {
        this.parameters = parameters;
    }
}
