/*
 * Shows a text entry and writes every edit into the text item currently selected in the collage,
 * which is then redrawn. The collage is reached through the parent TextEditFragment, so this page
 * only works when hosted inside it. startTyping copies the selected item's text into the entry and
 * raises the keyboard. It runs when the page is created with the parent's expand flag set, and
 * again when the parent switches to this tab.
 */
package photoeditor.com.eraserapp.text.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.modle.CollageItem;
import photoeditor.com.eraserapp.modle.CollageView;
import photoeditor.com.eraserapp.modle.TextItem;

/**
 * The typing tab: what is typed becomes the text of the selected text item.
 */
public class KeyboardFragment extends BaseSettingFragment implements TextWatcher {
    private EditText input;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_keyboard, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        input = (EditText) view.findViewById(R.id.text_input);
        input.addTextChangedListener(this);
        TextEditFragment editor = (TextEditFragment) getParentFragment();
        // The parent sets expand before its pager adapter builds this page, so the flag already
        // has its value here.
        if (editor.expand) {
            startTyping();
        }
    }

    /**
     * Loads the selected text into the entry, all of it selected so typing replaces it, and puts
     * the soft keyboard up.
     */
    void startTyping() {
        CollageItem item = collageView().getCurrentItem();
        if (!(item instanceof TextItem)) {
            return;
        }
        // The listener is detached while the entry is filled, so loading the text does not write
        // it straight back into the item and render it again.
        input.removeTextChangedListener(this);
        input.setText(((TextItem) item).getText());
        input.selectAll();
        input.addTextChangedListener(this);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    private CollageView collageView() {
        return ((TextEditFragment) getParentFragment()).getCollageView();
    }

    @Override
    public void afterTextChanged(Editable s) {
        CollageView collageView = collageView();
        // With no text item selected, typing changes only the entry.
        if (collageView.getCurrentItem() instanceof TextItem) {
            ((TextItem) collageView.getCurrentItem()).setText(s.toString());
            // setText has already rendered the new bitmap; invalidate makes the view draw it.
            collageView.invalidate();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
