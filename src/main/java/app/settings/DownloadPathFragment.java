/*
 * Bottom sheet that offers a choice between phone storage and the SD card path passed in the
 * "is_sd" argument. onCreateView inflates the layout, looks up eight required views in sequence
 * and builds a ResultItemBinding from them, throwing if any view is absent. It then checks one
 * radio icon by comparing the saved download path with the SD argument. It fills the two info
 * texts with SizeFormatter output for each path and attaches row click listeners that receive this
 * fragment. The two callback fields start as do-nothing singletons.
 */
package app.settings;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ResultItemBinding;
import app.common.PhoneRowClickListener;
import app.common.SdCardRowClickListener;
import app.util.SizeFormatter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.pref.Pref;

public final class DownloadPathFragment extends BottomSheetDialogFragment {

    /**
     * Assigned only in onCreateView once every lookup succeeds; until then it is null.
     */
    public ResultItemBinding binding;

    /**
     * Both callbacks are public and start as objects that only return Unit, so callers can replace
     * them with their own reactions.
     */
    public Function0<Unit> onPhoneSelected = DefaultCallback.INSTANCE;

    public Function0<Unit> onSdSelected = EmptyCallback.INSTANCE;

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        // attachToRoot is false because the method returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.fragment_download_path, container, false);
        // missingId always holds the id being looked up, so a missing view can be reported by name
        int missingId = R.id.imgArrowPhone;
        ImageView imgArrowPhone = (ImageView) view.findViewById(missingId);
        // Each lookup runs only if the previous one succeeded, so the first missing id ends the
        // chain and falls through to the throw at the end.
        if (imgArrowPhone != null) {
            missingId = R.id.imgArrowSD;
            ImageView imgArrowSD = (ImageView) view.findViewById(missingId);
            if (imgArrowSD != null) {
                missingId = R.id.imgPhone;
                ImageView imgPhone = (ImageView) view.findViewById(missingId);
                if (imgPhone != null) {
                    missingId = R.id.imgSD;
                    ImageView imgSD = (ImageView) view.findViewById(missingId);
                    if (imgSD != null) {
                        missingId = R.id.itemPhone;
                        ConstraintLayout itemPhone =
                            (ConstraintLayout) view.findViewById(missingId);
                        if (itemPhone != null) {
                            missingId = R.id.itemSD;
                            ConstraintLayout itemSD =
                                (ConstraintLayout) view.findViewById(missingId);
                            if (itemSD != null) {
                                missingId = R.id.tvPhoneInfo;
                                TextView tvPhoneInfo =
                                    (TextView) view.findViewById(missingId);
                                if (tvPhoneInfo != null) {
                                    missingId = R.id.tvSdInfo;
                                    TextView tvSdInfo =
                                        (TextView) view.findViewById(missingId);
                                    if (tvSdInfo != null) {
                                        binding = new ResultItemBinding((LinearLayout) view,
                                            imgArrowPhone, imgArrowSD, imgPhone, imgSD, itemPhone,
                                            itemSD, tvPhoneInfo, tvSdInfo, 1);

                                        // getArguments is null when the sheet was created without
                                        // arguments, and that case is handled the same as a
                                        // missing key.
                                        BaseBundle arguments = getArguments();
                                        String sdCardPath = arguments == null ? null
                                            : arguments.getString("is_sd");
                                        // A missing argument or key becomes "" rather than null,
                                        // so areEqual and SizeFormatter.format never get null. In
                                        // the check below, a saved path equal to the SD argument
                                        // checks secondView and clears firstView; any other saved
                                        // value does the reverse. Either way, exactly one icon
                                        // ends up checked.
                                        if (sdCardPath == null) {
                                            sdCardPath = "";
                                        }
                                        // Check the option that matches the saved download path
                                        if (Intrinsics.areEqual(Pref.instance.getDownloadPath(),
                                            sdCardPath)) {
                                            ((ImageView) binding.secondView).setImageResource(
                                                R.drawable.ic_radio_button_checked_black_24dp);
                                            ((ImageView) binding.firstView).setImageResource(
                                                R.drawable.ic_radio_button_unchecked_black_24dp);
                                        } else {
                                            ((ImageView) binding.firstView).setImageResource(
                                                R.drawable.ic_radio_button_checked_black_24dp);
                                            ((ImageView) binding.secondView).setImageResource(
                                                R.drawable.ic_radio_button_unchecked_black_24dp);
                                        }

                                        // The phone row always shows the primary external storage
                                        // directory, whatever the saved path; only the SD row
                                        // depends on the argument.
                                        String path = Environment.getExternalStorageDirectory()
                                            .getPath();
                                        // The phone result goes into titleText and the SD result
                                        // into subtitleText.
                                        String phonePath = SizeFormatter.format(path);
                                        binding.titleText.setText(phonePath);

                                        String sdPath = SizeFormatter.format(sdCardPath);
                                        binding.subtitleText.setText(sdPath);

                                        ((ConstraintLayout) binding.fifthView).setOnClickListener(
                                            new PhoneRowClickListener(13, this));
                                        ((ConstraintLayout) binding.sixthView).setOnClickListener(
                                            new SdCardRowClickListener(15, this));
                                        // Listeners are attached before returning: the phone row
                                        // listener goes on fifthView and the SD one on sixthView,
                                        // and each is built with this fragment.
                                        return binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the first lookup that failed, so the message names that exact
        // view.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
