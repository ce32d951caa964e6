package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrera.module.base.BaseActivity;

/**
 * Full-screen host of the coin shop (BuyCoinFragment). BuyCoinFragment shows its back button, the
 * share view and posts the 2012 pay-success event only inside this activity.
 */
public class BuyActivity extends BaseActivity {

    private ViewBinding binding;

    /**
     * The page is a single container built in code, holding the fragment.
     */
    @Override
    public ViewBinding getViewBing() {
        if (binding == null) {
            final FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.primary);
            binding = new ViewBinding() {
                @NonNull
                @Override
                public View getRoot() {
                    return container;
                }
            };
        }
        return binding;
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(getViewBing().getRoot().getId()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(getViewBing().getRoot().getId(), new BuyCoinFragment())
                    .commitAllowingStateLoss();
        }
    }
}
