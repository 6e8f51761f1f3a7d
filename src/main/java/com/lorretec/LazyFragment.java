/*
 * Fragment base that defers data loading until the fragment is actually visible, tracking
 * visibility across hide and show, pause and resume, the user-visible hint and nested fragments.
 * Every path ends in setUserVisible, which acts only on a real change and refuses to become
 * visible under a LazyFragment parent that is not visible. It calls initData the first time the
 * fragment becomes visible and lazyInit every time, then forwards the new state to visible child
 * LazyFragments. It also applies AutoSize density from the host Activity and keeps the inflated
 * root view across view re-creation.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

public abstract class LazyFragment extends Fragment implements CustomAdapt {
    public Activity activity;
    public View rootView = null;
    public Context context;
    public boolean viewCreated = false;
    public boolean visibleToUser = false;
    public boolean firstResume = true;
    public LoadService loadService;

    @Override
    public final float getSizeInDp() {
        // Mirrors the Activity's CustomAdapt size, or returns 0 when the fragment is detached or
        // the Activity does not implement CustomAdapt.
        return getActivity() == null ? 0f : (getActivity() instanceof CustomAdapt ? ((CustomAdapt)getActivity()).getSizeInDp() : 0f);
    }

    @Override
    public final boolean isBaseOnWidth() {
        return getActivity() == null ? true : (getActivity() instanceof CustomAdapt ? ((CustomAdapt)getActivity()).isBaseOnWidth() : true);
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
    }

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AutoSize.autoConvertDensity(getActivity(), getSizeInDp(), isBaseOnWidth());
        // The root view is inflated once and reused, so a fragment whose view is destroyed and
        // re-created returns the same view tree.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(this.getLayoutId(), container, false);
        }
        this.viewCreated = true;
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.setUserVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When paused, a fragment is switched off only if it is currently counted as visible.
        if (this.visibleToUser && this.getUserVisibleHint()) {
            this.setUserVisible(false);
        }
    }

    @Override
    public void onResume() {
        AutoSize.autoConvertDensity(getActivity(), getSizeInDp(), isBaseOnWidth());
        super.onResume();
        // The first switch to visible comes from onViewCreated. Later resumes restore visibility
        // only if the fragment is not hidden, not already visible, and has the user-visible hint
        // set.
        if (!this.firstResume && !this.isHidden() && !this.visibleToUser && this.getUserVisibleHint()) {
            this.setUserVisible(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!this.isHidden() && this.getUserVisibleHint()) {
            this.setUserVisible(true);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are only stored; onViewCreated picks them up.
        if (!this.viewCreated) return;

        if (isVisibleToUser && !this.visibleToUser){
            setUserVisible(true);
            return;
        }

        if (!isVisibleToUser && this.visibleToUser){
            this.setUserVisible(false);
        }
    }

    public void lazyInit() {
    }

    public final void setUserVisible(boolean visibleToUser) {
        if (visibleToUser) {
            Fragment parent = this.getParentFragment();
            if (parent instanceof LazyFragment) {
                boolean parentVisible = ((LazyFragment)parent).visibleToUser;
                // A child cannot become visible while its LazyFragment parent is not; the parent's
                // dispatchVisibility turns it on later.
                if (!parentVisible) return;
            }
        }

        // A repeated call with the same state does nothing, so initData and lazyInit are not
        // rerun. For example, calling setUserVisible(true) twice runs lazyInit once.
        if (this.visibleToUser == visibleToUser) return;

        this.visibleToUser = visibleToUser;
        if (visibleToUser) {
            // initData runs only on the first switch to visible, while lazyInit runs on every
            // switch to visible.
            if (this.firstResume) {
                this.firstResume = false;
                this.initData();
            }
            this.lazyInit();
            this.dispatchVisibility(true);
            return;
        }
        this.dispatchVisibility(false);
    }

    public final void dispatchVisibility(boolean visible) {
        List<Fragment> children = this.getChildFragmentManager().getFragments();
        if (children == null) return;

        for (Fragment child : children) {
            // Skips children that are not LazyFragments, that are hidden, or that lack the
            // user-visible hint.
            if (!(child instanceof LazyFragment) || !(!child.isHidden() && child.getUserVisibleHint())) continue;
            ((LazyFragment)child).setUserVisible(visible);
        }
    }

    public final void openActivity(Class cls) {
        Intent intent = new Intent(this.context, cls);
        this.startActivity(intent);
    }

    public final void openActivityWithBundle(Class cls, Bundle bundle) {
        Intent intent = new Intent(this.context, cls);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    public final View findView(int id) {
        // Returns null until the root view has been inflated.
        return this.rootView != null ? this.rootView.findViewById(id) : null;
    }
}
