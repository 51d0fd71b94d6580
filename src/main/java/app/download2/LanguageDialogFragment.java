/*
 * Builds the language sheet at runtime. It adds one radio button per entry of the language arrays
 * and pre-checks the button whose tag matches the saved language. On Confirm, the checked button's
 * tag is written back to the preference.
 */
package app.download2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.pref.Pref;

/**
 * Language picker: one choice per language the app has (an empty tag follows the system); Confirm saves the chosen
 * tag as Pref lang and then runs onConfirm.
 */
public final class LanguageDialogFragment extends BottomSheetDialogFragment {
    /**
     * Defaults to a no-op, so Confirm works even when no caller has set this.
     */
    public Function0<Unit> onConfirm = () -> Unit.INSTANCE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_language, container, false);
        RadioGroup group = view.findViewById(R.id.rgLanguage);
        String[] names = getResources().getStringArray(R.array.language_names);
        String[] tags = getResources().getStringArray(R.array.language_tags);
        String current = Pref.instance.getLang();
        // The loop runs over tags and reads names with the same index, so language_names must have
        // at least as many entries as language_tags.
        for (int i = 0; i < tags.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            // Each button needs its own id so that RadioGroup.check and exclusive checking can
            // tell the buttons apart.
            button.setId(View.generateViewId());
            button.setText(names[i]);
            button.setTag(tags[i]);
            group.addView(button);
            // A null saved language is compared as the empty tag, so with nothing saved the
            // empty-tag entry starts checked; when no tag matches, nothing starts checked.
            if (tags[i].equals(current == null ? "" : current)) {
                group.check(button.getId());
            }
        }
        Button confirm = view.findViewById(R.id.btnConfirm);
        confirm.setOnClickListener(v -> {
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            // With nothing checked, the id is -1 and no view is found, so the preference keeps its
            // value; onConfirm still runs.
            if (checked != null) {
                Pref.langProp.setValue(Pref.instance, Pref.delegatedProperties[8], (String) checked.getTag());
            }
            onConfirm.invoke();
        });
        return view;
    }
}
