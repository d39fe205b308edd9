package unnamed;

public interface ConfigProvider {
    AppConfig getConfig();
}
