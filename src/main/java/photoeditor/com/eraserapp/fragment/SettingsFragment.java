/*
 * Settings screen that lets the user pick the folder for saved images, choose the app language,
 * send feedback, open social pages, or go back to the editor. The preferences object is loaded in
 * onViewCreated and shared by the click handlers. The save path is kept both in the "save_image"
 * preference and in the static MainActivity.saveImagePath, and refreshPathText brings the two in
 * line whenever the screen resumes or a folder is picked. The edit button, the back key and a
 * language change all leave this screen by starting MainActivity on a cleared task rather than
 * popping this fragment.
 */
package photoeditor.com.eraserapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import clear.background.image.eraser.R;

import java.util.Locale;

import net.rdrei.android.dirchooser.DirectoryChooserConfig;
import net.rdrei.android.dirchooser.DirectoryChooserFragment;

import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.activity.BaseActivity;
import photoeditor.com.eraserapp.utils.FileUtils2;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Label showing the current save folder; only refreshPathText writes it, so it is filled on
     * every resume and after a folder is picked.
     */
    private TextView pathText;
    private TextView languageSummary;
    /**
     * Default shared preferences, assigned in onViewCreated; the path and language handlers read
     * it, so they can only run once the view exists.
     */
    private SharedPreferences preferences;
    private static final int REQUEST_CODE = 0x111;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void reset() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_setting, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        bindViews(view);
        // Only the language label is filled here; the path label waits for onResume, which runs
        // after this.
        showCurrentLanguage();
    }

    private void bindViews(View view) {
        pathText = (TextView) view.findViewById(R.id.path);
        languageSummary = (TextView) view.findViewById(R.id.language_summary);

        view.findViewById(R.id.language).setOnClickListener(this);
        view.findViewById(R.id.btn_path).setOnClickListener(this);
        view.findViewById(R.id.btn_feedback).setOnClickListener(this);
        view.findViewById(R.id.btn_facebook).setOnClickListener(this);
        view.findViewById(R.id.btn_tw).setOnClickListener(this);
        view.findViewById(R.id.btn_setting_edit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting_edit:
                // Clearing the task drops this screen and every other activity in the task, so the
                // editor starts again from a fresh MainActivity instead of resuming what was under
                // this screen.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);
                break;
            case R.id.language:
                showLanguageDialog();
                break;
            case R.id.btn_path:
                openDirectoryChooser(preferences);
                break;
            case R.id.btn_feedback:
                FileUtils2.sendFeedback(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.photoeditor_email));
                break;
            case R.id.btn_facebook:
                FileUtils2.openFacebook(getActivity());
                break;
            case R.id.btn_tw:
                FileUtils2.openTwitter(getActivity());
                break;
        }
    }

    /**
     * The stored preference wins and the static path only serves as its default. With neither set,
     * getString returns null and the static value is left unchanged, so the label then shows that
     * same value.
     */
    private void refreshPathText() {
        String savePath = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("save_image", MainActivity.saveImagePath);
        if (savePath != null) MainActivity.saveImagePath = savePath;
        pathText.setText(MainActivity.saveImagePath);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on every resume keeps the label current after the user returns from another
        // screen.
        refreshPathText();

        //when back pressed
        getView().setFocusableInTouchMode(true);
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isBackPressed = false;
                // Only the release of the back key acts and is consumed; the matching press
                // returns false and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getActivity().startActivity(intent);
                    isBackPressed = true;
                }
                return isBackPressed;
            }
        });
    }

    private void openDirectoryChooser(final SharedPreferences preferences) {
        // The chooser offers to create a folder named "Eraser", and the user may edit that name
        // before confirming.
        final DirectoryChooserFragment chooser = DirectoryChooserFragment.newInstance(DirectoryChooserConfig.builder()
                .newDirectoryName("Eraser")
                .allowNewDirectoryNameModification(true)
                .build());
        chooser.setDirectoryChooserListener(new DirectoryChooserFragment.OnFragmentInteractionListener() {
            @Override
            public void onSelectDirectory(@NonNull String path) {
                // apply() updates the preferences in memory at once, so refreshPathText sets the
                // label and MainActivity.saveImagePath from it.
                preferences.edit().putString("save_image", path).apply();
                refreshPathText();
                chooser.dismiss();
            }

            @Override
            public void onCancelChooser() {
                // Cancelling only closes the chooser; the preference and the label stay as they
                // were.
                chooser.dismiss();
            }
        });
        chooser.show(getActivity().getFragmentManager(), null);
    }

    private void showCurrentLanguage() {
        try {
            // With no stored code the device language is used, so a first run shows the system
            // language.
            String languageCode = preferences.getString("com.photoeditor.keys.LANG", null);
            if (null == languageCode) {
                languageCode = Locale.getDefault().getLanguage();
            }
            Locale locale = new Locale(languageCode);
            // getDisplayLanguage names the language in the device's current locale, so "fr" reads
            // "French" on an English device. Any exception is printed and the label keeps its old
            // text.
            languageSummary.setText(locale.getDisplayLanguage());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void showLanguageDialog() {
        try {
            String languageCode = preferences.getString("com.photoeditor.keys.LANG", null);
            if (null == languageCode) {
                languageCode = Locale.getDefault().getLanguage();
            }

            // The array holds language codes; languageNames gets their display names in the same
            // order, so a dialog index maps straight back to a code.
            final String[] languages = getResources().getStringArray(R.array.entries_list_language);
            String[] languageNames = new String[languages.length];

            int preSelected = 0;

            for (int i = 0; i < languages.length; i++) {
                Locale locale = new Locale(languages[i]);
                languageNames[i] = locale.getDisplayLanguage();
                // Case is ignored, so a stored "EN" still selects "en"; when no entry matches, the
                // first entry stays selected.
                if (languageCode.equalsIgnoreCase(languages[i])) {
                    preSelected = i;
                }
            }

            new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                    .setSingleChoiceItems(languageNames, preSelected, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The chosen code is saved before applyLanguage runs and before
                            // MainActivity is started on a cleared task, so every screen is
                            // created again after the change.
                            preferences.edit().putString("com.photoeditor.keys.LANG", languages[which]).apply();
                            BaseActivity.applyLanguage(getActivity());
                            dialog.dismiss();

                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getActivity().startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.dialog_btn_cancel, null)
                    .show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
