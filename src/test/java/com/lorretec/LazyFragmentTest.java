/*
 * Tests LazyFragment through CountingFragment, which counts its initData and lazyInit calls.
 * initData runs once, while lazyInit runs each time the fragment becomes visible. Hiding the
 * parent hides its child fragments and keeps them from turning visible. The inflated view survives
 * detach and attach. openActivity and openActivityWithBundle start the named class with the given
 * extras.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.tvbox.osc.R;
import com.lorretec.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyFragmentTest {
    public static class CountingFragment extends LazyFragment {
        int inits;
        int lazyInits;

        @Override
        public int getLayoutId() {
            return R.layout.example_list;
        }

        @Override
        public void initData() {
            inits++;
        }

        @Override
        public void lazyInit() {
            lazyInits++;
        }
    }

    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity and a fragment that
     * has not been added.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final CountingFragment parent = new CountingFragment();

    private void add() {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
    }

    @Test
    public void visibilityRunsInitDataOnceAndLazyInitEachTimeAndReachesChildren() {
        // Before it is added, the fragment has no view, and findView gives null instead of
        // throwing.
        assertNull(parent.findView(R.id.list));
        add();
        CountingFragment child = new CountingFragment();
        // The child is added with a tag and no container, so its view is never placed in the
        // hierarchy; only its visibility state is checked.
        parent.getChildFragmentManager().beginTransaction().add(child, "child").commitNow();
        assertEquals(1, parent.inits);
        assertEquals(1, parent.lazyInits);
        assertTrue(child.visibleToUser);

        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().hide(parent).commitNow();
        assertFalse(child.visibleToUser);
        // While the parent is hidden, a direct request to make the child visible has no effect.
        child.setUserVisible(true);
        assertFalse(child.visibleToUser);

        manager.beginTransaction().show(parent).commitNow();
        // Showing the parent again repeats lazyInit but not initData: inits stays 1 and lazyInits
        // goes to 2.
        assertEquals(1, parent.inits);
        assertEquals(2, parent.lazyInits);
        assertTrue(child.visibleToUser);
        // The child follows the same rule as the parent: one initData, and a second lazyInit when
        // the parent is shown.
        assertEquals(1, child.inits);
        assertEquals(2, child.lazyInits);
    }

    @Test
    public void layoutIsInflatedOnceAndFindViewFindsItsViews() {
        add();
        View root = parent.findView(R.id.list);
        assertNotNull(root);
        // Detaching a fragment destroys its view, so getting the same root back after attach
        // proves the inflated layout is kept.
        activity.getSupportFragmentManager().beginTransaction().detach(parent).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(parent).commitNow();
        assertSame(root, parent.getView());
    }

    @Test
    public void openActivityStartsTheClassWithTheBundle() {
        add();
        parent.openActivity(ExampleActivity.class);
        assertEquals(ExampleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Bundle bundle = new Bundle();
        // The key and value are arbitrary; the test only checks that they reach the started
        // intent.
        bundle.putString("entry", "Pear");
        parent.openActivityWithBundle(ExampleActivity.class, bundle);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExampleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Pear", intent.getStringExtra("entry"));
    }
}
