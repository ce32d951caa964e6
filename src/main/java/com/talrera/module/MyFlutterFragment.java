/*
 * A FlutterFragment that sets its Flutter view to opaque mode and attaches its engine to the host
 * Activity. It also keeps the root view that the base class creates. The nested builder makes
 * cached-engine fragments come out as this class rather than as a plain FlutterFragment.
 */
package com.talrera.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.TransparencyMode;

public class MyFlutterFragment extends FlutterFragment {

    public static class MyCachedEngineFragmentBuilder extends CachedEngineFragmentBuilder {

        public MyCachedEngineFragmentBuilder(@NonNull String engineId) {
            super(MyFlutterFragment.class, engineId);
        }
    }

    View rootView;
    /**
     * Any later setArguments call replaces this whole Bundle rather than merging into it.
     */
    public MyFlutterFragment() {
        Bundle bundle = new Bundle();
        // These keys are FlutterFragment argument names, so the base class reads them as its
        // transparency and engine-attachment settings.
        bundle.putString("flutterview_transparency_mode", TransparencyMode.opaque.name());
        bundle.putBoolean("should_attach_engine_to_activity", true);
        this.setArguments(bundle);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stores whatever view the base class returns, so other code can reach the Flutter view
        // later.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }
}
