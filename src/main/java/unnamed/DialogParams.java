package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

/** What an {@link AlertDialogBuilder} collects for its dialog; the built dialog keeps it as {@code alert}. */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    public boolean isMultiChoice;
    public boolean[] checkedItems;
    public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    public boolean cancelable = true;
    /** The dialog's list, once the dialog is built with items. */
    public ListView listView;

    public DialogParams(Context context) {
        this.context = context;
    }
}
