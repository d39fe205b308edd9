// Stand-in for the ad SDK's experiment-id flags (string flags, empty unless served).
package unnamed;

public final class ExperimentKeys {
    public static final ValueHolder EXPERIMENT_ID_1 = new ValueHolder("gad:experiment_id:1", "", 4);
    public static final ValueHolder EXPERIMENT_ID_2 = new ValueHolder("gad:experiment_id:2", "", 4);
    public static final ValueHolder EXPERIMENT_ID_3 = new ValueHolder("gad:experiment_id:3", "", 4);
    public static final ValueHolder EXPERIMENT_ID_4 = new ValueHolder("gad:experiment_id:4", "", 4);
    public static final ValueHolder EXPERIMENT_ID_5 = new ValueHolder("gad:experiment_id:5", "", 4);
    public static final ValueHolder EXPERIMENT_ID_6 = new ValueHolder("gad:experiment_id:6", "", 4);
    public static final ValueHolder EXPERIMENT_ID_7 = new ValueHolder("gad:experiment_id:7", "", 4);
    public static final ValueHolder EXPERIMENT_ID_8 = new ValueHolder("gad:experiment_id:8", "", 4);
    public static final ValueHolder EXPERIMENT_ID_9 = new ValueHolder("gad:experiment_id:9", "", 4);
    public static final ValueHolder EXPERIMENT_ID_10 = new ValueHolder("gad:experiment_id:10", "", 4);
    public static final ValueHolder EXPERIMENT_ID_11 = new ValueHolder("gad:experiment_id:11", "", 4);
    public static final ValueHolder EXPERIMENT_ID_12 = new ValueHolder("gad:experiment_id:12", "", 4);
    public static final ValueHolder EXPERIMENT_ID_13 = new ValueHolder("gad:experiment_id:13", "", 4);
    public static final ValueHolder EXPERIMENT_ID_14 = new ValueHolder("gad:experiment_id:14", "", 4);
    public static final ValueHolder EXPERIMENT_ID_15 = new ValueHolder("gad:experiment_id:15", "", 4);
    public static final ValueHolder EXPERIMENT_ID_16 = new ValueHolder("gad:experiment_id:16", "", 4);
    public static final ValueHolder EXPERIMENT_ID_17 = new ValueHolder("gad:experiment_id:17", "", 4);
    public static final ValueHolder EXPERIMENT_ID_18 = new ValueHolder("gad:experiment_id:18", "", 4);
    public static final ValueHolder EXPERIMENT_ID_19 = new ValueHolder("gad:experiment_id:19", "", 4);
    public static final ValueHolder EXPERIMENT_ID_20 = new ValueHolder("gad:experiment_id:20", "", 4);
    public static final ValueHolder EXPERIMENT_ID_21 = new ValueHolder("gad:experiment_id:21", "", 4);
}
