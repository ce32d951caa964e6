package com.talrera.module.wawajiLive;

import androidx.fragment.app.Fragment;

/**
 * The live room page. Only its process-wide flag is read: whether the hold-machine (霸机) stanza
 * has already arrived for the current game.
 */
public class WaWaFragment extends Fragment {
    public static boolean hasReciveBajiIq;
}
