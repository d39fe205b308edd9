package unnamed;

/** The launcher's activity base: BaseActivity as seen by the fragment-state consumers. */
public class BaseActivity2 extends BaseActivity {

    /** What ConfigOrIntentConsumer marks: this activity's fragment state. */
    public final BaseActivity2 fragments = this;

    /** FragmentActivity already notes its fragments unsaved on each configuration change and new intent. */
    public final void markStateNotSaved() {
    }
}
