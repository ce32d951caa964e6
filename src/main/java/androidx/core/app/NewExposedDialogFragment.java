package androidx.core.app;

import androidx.fragment.app.ExposedDialogFragment;

/**
 * The newer dialog base of the ranking headwear dialogs: the same behaviour as
 * {@link ExposedDialogFragment} (animations, back key, outside taps, close button), under the
 * name those dialogs use.
 */
public class NewExposedDialogFragment extends ExposedDialogFragment {
}
