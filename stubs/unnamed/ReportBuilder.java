// Stand-in for the ad SDK's builder of its internal event reports.
package unnamed;

public interface ReportBuilder {
    ReportBuilder setLabel(String label);

    ReportBuilder begin();

    ReportBuilder setFlag(boolean flag);

    ReportBuilder setError(Throwable th);

    boolean isEnabled();

    ReportBuilder setMessage(String message);

    ReportBuilder end();

    boolean isDisabled();

    ReportBuilder setMetadata(AdMetadata metadata);

    ReportBuilder setConfig(ConfigBuilder2 config);

    ReportBuilder setCode(int code);

    Report build();

    ReportBuilder setCount(int count);

    ReportBuilder setDetail(String detail);
}
