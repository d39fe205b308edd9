/*
 * Chained setters fill one shared DialogParams, and create() hands that object and the theme to
 * AlertDialogWrapper. Texts given as resource ids are resolved through the context at once.
 * Because the builder keeps the same params, setters called after a create() change what the next
 * create() sees.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialogBuilder {
    public final DialogParams params;
    private final int theme;

    public AlertDialogBuilder(Context context) {
        // Theme 0 goes to AppCompatDialog, which then takes its dialog theme from the context.
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int theme) {
        this.params = new DialogParams(context);
        this.theme = theme;
    }

    public Context getContext() {
        return params.context;
    }

    public AlertDialogBuilder setTitle(int titleId) {
        return setTitle(params.context.getText(titleId));
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setView(android.view.View view) {
        params.view = view;
        return this;
    }

    public AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.itemsListener = listener;
        return this;
    }

    public AlertDialogBuilder setItemList(CharSequence[] items, DialogInterface.OnClickListener listener) {
        return setItems(items, listener);
    }

    public AlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        // setItems never clears isSingleChoice. So after this call, a later plain setItems still
        // yields a single-choice list.
        setItems(items, listener);
        // This is the index checked at first. A negative value checks nothing, because the wrapper
        // only checks indexes of 0 or more.
        params.checkedItem = checkedItem;
        params.isSingleChoice = true;
        return this;
    }

    public AlertDialogBuilder setChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return setSingleChoiceItems(items, checkedItem, listener);
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        params.neutralText = params.context.getText(textId);
        params.neutralListener = listener;
        return this;
    }

    /**
     * Each call builds a separate dialog from the same params. The wrapper also writes the
     * ListView it builds back into them.
     */
    public AlertDialogWrapper create() {
        return new AlertDialogWrapper(params, theme);
    }

    public AlertDialogWrapper show() {
        AlertDialogWrapper dialog = create();
        dialog.show();
        return dialog;
    }

    public AlertDialogWrapper showDialog() {
        return show();
    }
}
