/*
 * Base for fragments. onCreateView inflates the layout id a subclass gives through
 * attachLayoutRes, keeps it as mRootView, calls initViews and returns that view, so initViews can
 * already look views up in the new root.
 */
package com.example.wanhuhou.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(attachLayoutRes(),container,false);
        initViews();
        return mRootView;
    }
    /**
     * Returns null before onCreateView has set the root.
     */
    protected <T extends View> T findViewById(@IdRes int viewId){
        if (mRootView == null){
            return null;
        }
        return mRootView.findViewById(viewId);
    }

    protected abstract void initViews();

    protected abstract int attachLayoutRes();
}
