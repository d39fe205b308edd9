// Stand-in for the push SDK's config store: only the API base URL is kept.
package unnamed;

public final class ConfigModelStore {
    private final Model model;

    public ConfigModelStore(String apiUrl) {
        this.model = new Model(apiUrl);
    }

    public Model getModel() {
        return model;
    }

    public static final class Model {
        private final String apiUrl;

        public Model(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public String getApiUrl() {
            return apiUrl;
        }
    }
}
