package com.example.wanhuhou.base;

import androidx.fragment.app.Fragment;

/**
 * Runs lazyload() once, the first time the fragment is shown to the user after its view exists.
 * Subclasses inflate their own view in onCreateView.
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadIfShown();
    }

    private void loadIfShown() {
        if (!loaded && getView() != null && !isHidden() && isResumed()) {
            loaded = true;
            lazyload();
        }
    }

    protected abstract void lazyload();
}
